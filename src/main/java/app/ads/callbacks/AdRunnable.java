/*
 * Defers one call on a captured aa_2. When run, kind 0 invokes b() and any other kind invokes c().
 */
package app.ads.callbacks;

import com.my.target.aa_2;

public final class AdRunnable implements Runnable {
    public final int kind;
    public final aa_2 target;

    public AdRunnable(aa_2 target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        aa_2 target = this.target;
        // The choice of method is fixed when the task is created, not when it runs.
        switch (i) {
            case 0:
                target.b();
                return;
            default:
                target.c();
                return;
        }
    }
}
