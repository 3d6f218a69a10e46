package app.foreground;

import android.view.View;

import tracking.ViewCallback;
import views.ViewWrapper;

/**
 * A wrapped view together with its class name, a callback and an optional tag.
 */
public final class ViewEntry {
    public final ViewWrapper viewHolder;
    public final String className;
    public final ViewCallback callback;
    public final String tag;

    public ViewEntry(android.view.View view, ViewCallback callback) {
        this.viewHolder = new ViewWrapper(view);
        // getCanonicalName returns null for anonymous and local classes, so className may be null.
        String cannonicalName = view.getClass().getCanonicalName();
        this.className = cannonicalName;
        this.callback = callback;
        // Always null when built through this constructor.
        this.tag = null;
    }
}
