/*
 * Run dispatches on the kind chosen at construction to pick which static helper gets target and
 * argument and what types they are cast to. There are eleven numbered cases plus a default branch.
 * A mismatch between kind and the stored objects only shows up as a ClassCastException when run
 * executes.
 */
package app.ads.callbacks;

import android.content.Context;
import android.graphics.Bitmap;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.my.target.q9_2;
import com.my.target.y5_2;
import com.vungle.ads.d1_2;
import com.vungle.ads.e1_2;
import com.vungle.ads.f0_2;
import com.vungle.ads.i0_2;
import com.vungle.ads.i1_2;
import com.vungle.ads.internal.u0_2;
import com.vungle.ads.j0_2;
import com.vungle.ads.r0_2;
import com.vungle.ads.v2_2;
import com.yandex.mobile.ads.mediation.base.MyTargetBidderTokenLoader;

import consumers.ValueConsumer;

import results.ResultPoster;

import tokens.BidderTokenListener;

import java.io.Serializable;

// Runs one of several deferred calls, selected by kind, on the two captured values.
public final class DispatchRunnable implements Runnable {
    /**
     * Values 0 to 10 each have their own case; every other value, 11 included, takes the default
     * branch.
     */
    public final int kind;
    public final Object target;
    public final Object argument;

    /**
     * General constructor. The target and argument must have the types that the chosen kind's case
     * casts them to.
     */
    public DispatchRunnable(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Bidder-token constructor. It fixes kind at 11 so run takes the default branch, and it stores
     * the context as argument and the listener as target.
     */
    public DispatchRunnable(Context context, BidderTokenListener listener) {
        this.kind = 11;
        this.argument = context;
        this.target = listener;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        // In each case the argument is the second value handed to the helper. For example, kind 5
        // casts target to ImageView and argument to Bitmap and calls e1_2.b(imageView, bitmap).
        Object obj = this.argument;
        Object obj2 = this.target;
        switch (i) {
            case 0:
                q9_2.b((q9_2) obj2, (Context) obj);
                return;
            case 1:
                y5_2.a((y5_2) obj2, (ProgressBar) obj);
                return;
            case 2:
                f0_2.b((f0_2) obj2, (v2_2) obj);
                return;
            case 3:
                i0_2.a((j0_2) obj2, (v2_2) obj);
                return;
            case 4:
                d1_2.b((i1_2) obj2, (v2_2) obj);
                return;
            case 5:
                e1_2.b((ImageView) obj2, (Bitmap) obj);
                return;
            case 6:
                u0_2.a((r0_2) obj2, (v2_2) obj);
                return;
            case 7:
                com.vungle.ads.internal.load.h_2.a((com.vungle.ads.internal.load.h_2) obj2,
                        (com.vungle.ads.internal.load.a_2) obj);
                return;
            case 8:
                ResultPoster.post((ResultPoster) obj2, (Serializable) obj);
                return;
            case 9:
                com.vungle.ads.internal.platform.b_2.a((com.vungle.ads.internal.platform.b_2) obj2, (ValueConsumer) obj);
                return;
            case 10:
                com.vungle.ads.internal.ui.k_2.b((com.vungle.ads.internal.ui.k_2) obj2, (WebView) obj);
                return;
            // Reached for kind 11 and for any unlisted kind. Argument is cast to Context and
            // target to BidderTokenListener, which matches the two-argument constructor.
            default:
                MyTargetBidderTokenLoader.a((Context) obj, (BidderTokenListener) obj2);
                return;
        }
    }
}
