/*
 * A variant-0 tracker that tells web views about foreground changes and counts focused views as
 * foreground. On each change it dispatches "setState" with "foregrounded" or "backgrounded" to
 * every registered entry. Its hasWindowFocus lets getIsForeground report true when any active
 * tracked view has window focus, even if process importance says otherwise.
 */
package app.foreground;

import android.view.View;

import bridge.WebViewBridge;

import java.util.Collections;
import java.util.Iterator;

import tracking.TrackedView;
import util.StateFlows;

/**
 * Pushes the app's foreground/background state to all tracked views
 * and reports whether any active tracked view has window focus.
 */
public final class ForegroundStateSync extends ActivityLifecycleTracker {
    public ForegroundStateSync() {
        super(0);
    }

    @Override
    public final void onForegroundChanged(boolean foreground) {
        // All entries are walked, not only the active ones.
        Iterator<TrackedView> iterator = Collections.unmodifiableCollection(TrackedViewRegistry.INSTANCE.entries).iterator();

        while (true) {
            TrackedView trackedView;
            WebViewBridge bridge;

            do {
                if (!iterator.hasNext()) {
                    return;
                }

                trackedView = iterator.next();
                bridge = trackedView.bridge;
            } while (!(bridge.webViewRef.get() != null));
            if (foreground) {
                String string = "foregrounded";
                StateFlows.dispatch(bridge.getWebView(), "setState", string);
            } else {
                String string = "backgrounded";
                StateFlows.dispatch(bridge.getWebView(), "setState", string);
            }
        }
    }

    /**
     * @return true if any of the active tracked views has window focus
     */
    @Override
    public final boolean hasWindowFocus() {
        Iterator<TrackedView> iterator = TrackedViewRegistry.INSTANCE.getActiveViews().iterator();

        View view;
        TrackedView trackedView;

        do {
            if (!iterator.hasNext()) {
                return false;
            }
            trackedView = iterator.next();
            view = (View) trackedView.viewRef.get();
        } while (!(view != null && view.hasWindowFocus()));

        return true;
    }

    public static final ForegroundStateSync INSTANCE = new ForegroundStateSync();
}
