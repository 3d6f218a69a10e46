/*
 * Immutable value pair holding the show and close callbacks of one full-screen ad request, so both
 * can travel through every retry step as a single object. Null for either one is rejected at
 * construction, and equality, hash and text form come from the two fields in order.
 */
package ads.fullscreen;

import ads.content.ContentChecks;

import callbacks.CloseCallback;
import callbacks.ShowCallback;

public final class FullScreenAdCallback {

    public final ShowCallback onShowed;
    public final CloseCallback onClosed;

    public FullScreenAdCallback(ShowCallback onShowed, CloseCallback onClosed) {
        ContentChecks.checkNotNullParameter(onShowed, "onShowed");
        ContentChecks.checkNotNullParameter(onClosed, "onClosed");
        this.onShowed = onShowed;
        this.onClosed = onClosed;
    }

    @Override
    public final  boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FullScreenAdCallback)) {
            return false;
        }

        FullScreenAdCallback other = (FullScreenAdCallback) obj;
        if (!ContentChecks.areEqual(onShowed, other.onShowed)) {
            return false;
        }
        if (!ContentChecks.areEqual(onClosed, other.onClosed)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Gives 31 * onShowed hash + onClosed hash; no null guard is needed because the
        // constructor refuses null fields.
        int hashCode = this.onShowed.hashCode();
        return this.onClosed.hashCode() + (hashCode * 31);
    }

    @Override
    public final String toString() {
        return "FullScreenAdCallback(onShowed=" + this.onShowed + ", onClosed=" + this.onClosed + ")";
    }
}
