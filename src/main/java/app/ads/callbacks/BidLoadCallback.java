/*
 * Bridges t.b_2 to l_2.c. It captures seven values of a pending load at construction. When the
 * response arrives, it passes them to the static l_2.c call unchanged and in the same order,
 * followed by the s_2 response and the string.
 */
package app.ads.callbacks;

import android.content.Context;

import com.my.target.e5_2;
import com.my.target.i7_2;
import com.my.target.l_2;
import com.my.target.s_2;
import com.my.target.t;

import java.util.ArrayList;
import java.util.List;

public final class BidLoadCallback implements t.b_2 {
    public final l_2 adLoader;
    public final l_2.b_2 loadListener;
    public final e5_2 adConfig;
    public final List adList;
    public final t adRequest;
    public final Context context;
    public final i7_2 settings;

    /**
     * The list is stored by reference, not copied, so changes the caller makes before the response
     * arrives are seen by l_2.c.
     */
    public BidLoadCallback(l_2 adLoader, l_2.b_2 loadListener, e5_2 adConfig, ArrayList adList, t adRequest, Context context, i7_2 settings) {
        this.adLoader = adLoader;
        this.loadListener = loadListener;
        this.adConfig = adConfig;
        this.adList = adList;
        this.adRequest = adRequest;
        this.context = context;
        this.settings = settings;
    }

    @Override // com.my.target.t.b_2
    public final void a(s_2 response, String str) {
        l_2.c(this.adLoader, this.loadListener, this.adConfig, this.adList, this.adRequest, this.context, this.settings, response, str);
    }
}
