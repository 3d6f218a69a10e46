package app.foreground;

import android.content.Context;

/**
 * Holds an optional {@link Context}; two shared instances are kept.
 */
public final class ContextHolder {

    public static final ContextHolder EMPTY;
    public static final ContextHolder SHARED;
    static {
        EMPTY = new ContextHolder();
        SHARED = new ContextHolder();
    }
    /**
     * Starts null in both shared instances until assigned.
     */
    public Context context;
}
