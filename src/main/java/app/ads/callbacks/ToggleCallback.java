/*
 * Boolean callback bound to a j6_2, so one class serves two toggle handlers. Kind 0 forwards the
 * flag to j6_2.a and any other kind forwards it to j6_2.b.
 */
package app.ads.callbacks;

import com.my.target.h2_2;
import com.my.target.j6_2;

public final class ToggleCallback implements h2_2.a_2 {
    public final int kind;
    public final j6_2 view;

    public ToggleCallback(j6_2 view, int kind) {
        this.kind = kind;
        this.view = view;
    }

    @Override // com.my.target.h2_2.a_2
    public final void a(boolean z) {
        int i = this.kind;
        j6_2 view = this.view;
        switch (i) {
            case 0:
                j6_2.a(view, z);
                return;
            default:
                j6_2.b(view, z);
                return;
        }
    }
}
