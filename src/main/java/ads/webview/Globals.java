package ads.webview;

import ads.content.DefaultInstanceHolder;
import ads.content.EventObserver;
import ads.content.Registry;

public abstract class Globals {

    /**
     * Volatile, so a change by one thread is seen by others without locking.
     */
    public volatile boolean ready;

    public static final Registry helper;

    static {
        // Read only for their side effect of loading both classes first
        int holderValue = DefaultInstanceHolder.defaultValue;
        int observerValue = EventObserver.defaultValue;
        helper = new Registry();
    }

    public Globals() {
        ready = false;
    }
}
