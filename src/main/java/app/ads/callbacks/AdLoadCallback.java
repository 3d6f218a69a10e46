/*
 * Receives a load result through l_2.b_2 and forwards it to one of two static handlers, together
 * with the target, ad and float value captured at construction. Kind 0 selects the first handler
 * and any other kind selects the second.
 */
package app.ads.callbacks;

import com.my.target.j2_2;
import com.my.target.m_2;
import com.my.target.n2_2;
import com.my.target.q_2;
import com.my.target.r2_2;
import com.my.target.s4_2;
import com.my.target.v2_2;

public final class AdLoadCallback implements com.my.target.l_2.b_2 {
    public final int kind;
    public final s4_2 ad;
    public final float value;
    public final Object target;

    public AdLoadCallback(Object target, s4_2 ad, float value, int kind) {
        this.kind = kind;
        this.target = target;
        this.ad = ad;
        this.value = value;
    }

    @Override // com.my.target.l_2.b_2
    public final void a(q_2 section, m_2 result) {
        int i = this.kind;
        s4_2 ad = this.ad;
        float value = this.value;
        Object target = this.target;
        // Kind 0 casts target to j2_2 and section to n2_2. Any other kind casts them to r2_2 and
        // v2_2. If kind and target don't match, the failure comes as a ClassCastException when the
        // callback fires, not when the object is built.
        switch (i) {
            case 0:
                j2_2.b((j2_2) target, ad, value, (n2_2) section, result);
                return;
            default:
                r2_2.a((r2_2) target, ad, value, (v2_2) section, result);
                return;
        }
    }
}
