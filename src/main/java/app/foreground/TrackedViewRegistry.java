package app.foreground;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

/**
 * Registry of tracked views: all entries and the currently active ones.
 */
public final class TrackedViewRegistry {
    /**
     * Returns a read-only view of activeEntries, not a copy. Later changes to the list show
     * through, but callers cannot modify it.
     */
    public final Collection getActiveViews() {
        Collection activeViews = Collections.unmodifiableCollection(activeEntries);
        return activeViews;
    }
    public static final TrackedViewRegistry INSTANCE = new TrackedViewRegistry();
    public final ArrayList entries = new ArrayList();
    public final ArrayList activeEntries = new ArrayList();
}
