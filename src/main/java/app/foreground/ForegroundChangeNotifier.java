/*
 * Listens for foreground changes and timestamps each move from background to foreground. The new
 * time is kept in lastChange only when it is later than the previous one. While active is true, a
 * copy goes to the bridge of every active tracked view. lastState is updated on every call, so
 * only the transition itself counts.
 */
package app.foreground;

import java.util.Collection;
import java.util.Date;

import parser.TimerState;
import tracking.TrackedView;

public final class ForegroundChangeNotifier implements ForegroundListener {
    public final ActivityLifecycleTracker tracker;
    public final TimerState mode = new TimerState(4, null);
    public boolean active;
    public Date lastChange = null;
    public boolean lastState;

    public ForegroundChangeNotifier(ActivityLifecycleTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public void onStateChanged(boolean foreground) {
        if (!lastState && foreground) {
            Date date = null;
            switch (mode.type) {
                case 0:
                case 1:
                case 2:
                case 3:
                default:
                    date = new Date();
                    break;
                case 4:
                    date = new Date();
            }
            if (lastChange == null || date.after(lastChange)) {
                lastChange = date;
                if (active) {
                    Collection<TrackedView> activeViews = TrackedViewRegistry.INSTANCE.getActiveViews();
                    for (TrackedView trackedView : activeViews) {
                        // Each view gets its own clone, so no bridge can alter lastChange.
                        trackedView.bridge.setLastChange(lastChange != null ? (Date) lastChange.clone() : null);
                    }
                }
            }
        }
        lastState = foreground;
    }

    public static final ForegroundChangeNotifier instance = new ForegroundChangeNotifier(new ActivityLifecycleTracker(0));
}
