/*
 * Turns activity lifecycle events into foreground/background transitions. Once registered on the
 * Application, a started activity reports foreground, and a stopped one triggers a fresh check of
 * process importance and the overridable hasWindowFocus. setForeground keeps the last state in
 * active and acts only on a change. A change reaches the onForegroundChanged hook and the listener
 * only after start() has run, and variant decides whether the listener is called as a
 * ForegroundListener or an AppStateListener.
 */
package app.foreground;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import monitor.AppStateListener;

/**
 * Tracks activity lifecycle and emits foreground/background transitions to a listener.
 */
public class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {
    public boolean started;
    public boolean active;
    /**
     * Must hold the type that variant selects, or the cast in setForeground fails; null means no
     * listener is told.
     */
    public Object listener;
    // Selects which listener type the listener field holds
    public final int variant;

    public ActivityLifecycleTracker(int variant) {
        this.variant = variant;
    }

    public final void register(Context context) {
        // Other contexts are ignored, so no callbacks are registered.
        if (context instanceof Application) {
            Application application = (Application) context;
            application.registerActivityLifecycleCallbacks(this);
        }
    }

    public final void start() {
        started = true;
        // start reads the current state directly instead of waiting for an event, and it calls
        // only the hook, not the listener.
        boolean foreground = this.getIsForeground();
        this.active = foreground;
        onForegroundChanged(foreground);
    }

    public void onForegroundChanged(boolean foreground) {}

    public boolean hasWindowFocus() {
        return false;
    }

    public final void setForeground(boolean foreground) {
        switch (variant) {
            case 0:
                // Repeated reports are dropped: two activities starting in a row both pass true,
                // but only the first is forwarded.
                if (this.active != foreground) {
                    this.active = foreground;
                    if (this.started) {
                        onForegroundChanged(foreground);
                        ForegroundListener listener = (ForegroundListener) this.listener;
                        if (listener != null) {
                            listener.onStateChanged(foreground);
                        }
                    }
                }
                return;
            default:
                if (this.active != foreground) {
                    this.active = foreground;
                    if (this.started) {
                        onForegroundChanged(foreground);
                        AppStateListener listener = (AppStateListener) this.listener;
                        if (listener != null) {
                            listener.onAppStateChanged(foreground);
                        }
                    }
                }
                return;
        }
    }

    public final boolean getIsForeground() {
        // 100 is RunningAppProcessInfo.IMPORTANCE_FOREGROUND. Below that importance, the result
        // rests on hasWindowFocus, which is false here unless a subclass overrides it.
        final boolean importance = getProcessInfo().importance == 100;
        return importance || hasWindowFocus();
    }

    public final ActivityManager.RunningAppProcessInfo getProcessInfo() {
        ActivityManager.RunningAppProcessInfo processInfo = new ActivityManager.RunningAppProcessInfo();
        ActivityManager.getMyMemoryState(processInfo);
        return processInfo;
    }

    /**
     * Lifecycle interface
     */
    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {}
    @Override
    public final void onActivityDestroyed(Activity activity) {}
    @Override
    public final void onActivityPaused(Activity activity) {}
    @Override
    public final void onActivityResumed(Activity activity) {}
    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {}
    @Override
    public final void onActivityStarted(Activity activity) {
        setForeground(true);
    }
    @Override
    public final void onActivityStopped(Activity activity) {
        // Another activity may still be visible when one stops, so the state is recomputed rather
        // than set to false.
        setForeground(getIsForeground());
    }
}
