/*
 * Completes a load step once a Map arrives through a5_2.a_2. It unpacks the five captured values
 * as owner, name, j_2 item, Context and t.b_2 listener, then passes them with the map to t.a_2.b.
 * The argument order is the same one LoadRunnable uses for t.a_2.c.
 */
package app.ads.callbacks;

import android.content.Context;

import com.my.target.a5_2;
import com.my.target.j_2;
import com.my.target.t;

import java.util.Map;

public final class MapCallback implements a5_2.a_2 {
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;

    public MapCallback(Object first, Object second, Object third, Object fourth, Object fifth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    @Override // com.my.target.a5_2.a_2
    public final void a(Map map) {
        t.a_2 owner = (t.a_2) this.first;
        String str = (String) this.second;
        j_2 item = (j_2) this.third;
        t.a_2.b((Context) this.fourth, item, owner, (t.b_2) this.fifth, str, map);
    }
}
