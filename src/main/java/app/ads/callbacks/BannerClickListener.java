/*
 * Click listener bound to a q7_2, so one class serves two click actions on the same object. Kind 0
 * passes the clicked view to q7_2.b and any other kind passes it to q7_2.c.
 */
package app.ads.callbacks;

import android.view.View;

import com.my.target.q7_2;

public final class BannerClickListener implements View.OnClickListener {
    public final int kind;
    public final q7_2 banner;

    public BannerClickListener(q7_2 banner, int kind) {
        this.kind = kind;
        this.banner = banner;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        int i = this.kind;
        q7_2 banner = this.banner;
        switch (i) {
            case 0:
                q7_2.b(banner, v);
                return;
            default:
                q7_2.c(banner, v);
                return;
        }
    }
}
