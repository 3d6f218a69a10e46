/*
 * Covers a tracked activity with a full-screen FrameLayout and later removes it. trackActivity
 * sets paused, adds the overlay and registers these callbacks; onActivityCreated re-adds the
 * overlay when an activity of the tracked class is recreated while paused is true.
 * removeOverlayView clears paused, unregisters and detaches the frame, and onActivityResumed calls
 * it only when paused is false. View changes run directly on the main looper; otherwise they are
 * launched as coroutines, from the owner's scope when the activity is a LifecycleOwner, else from
 * a scope over DispatcherHolder.dispatcher.
 */
package app.ads.overlay;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.lifecycle.LifecycleOwner;
import androidx.work.b0_2;

import com.yandex.mobile.ads.impl.fy1;

import dispatch.DispatcherHolder;
import scheduler.SchedulerDispatcher;
import scope.Dispatchers;
import util.ResultHelper;

import ads.content.Checks;

import java.lang.ref.WeakReference;

public final class OverlayActivityCallbacks implements Application.ActivityLifecycleCallbacks {

    /**
     * Fixed id from the class name's hash, so the frame can still be found with findViewById after
     * the weak overlayRef has been cleared.
     */
    public final int overlayId = OverlayActivityCallbacks.class.getName().hashCode();

    /**
     * Weak references do not keep the activity or frame from being collected; both start out
     * empty.
     */
    public WeakReference<Activity> activityRef = new WeakReference<>(null);

    public WeakReference<FrameLayout> overlayRef = new WeakReference<>(null);
    public String activityName;
    /**
     * True from trackActivity until removeOverlayView; while true, resumes keep the overlay and
     * recreations of the tracked class add it again.
     */
    public boolean paused;

    public static final void attachOverlay(OverlayActivityCallbacks overlayActivityCallbacks, WeakReference reference) {
        // The stored activity is replaced even if the referent is already gone, so a cleared
        // reference also wipes the previously stored activity.
        overlayActivityCallbacks.activityRef = new WeakReference((Activity) reference.get());
        Activity activity = (Activity) reference.get();
        if (activity != null) {
            View overlay = new FrameLayout(activity);
            overlay.setId(overlayActivityCallbacks.overlayId);
            overlayActivityCallbacks.overlayRef = new WeakReference((FrameLayout) overlay);
            // addContentView places the frame above the existing content, filling the window in
            // both directions.
            activity.addContentView(overlay, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // The background colour is set only on API 23 and above; on older versions the frame
            // keeps its default background.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                overlay.setBackgroundColor(fy1.a(activity));
            }
        }
    }

    public final void removeOverlayView(Activity activity) {
        Checks.requireParam(activity, "activity");
        paused = false;
        // The activity the overlay was attached to takes precedence over the argument, so removal
        // looks in the right window.
        Activity activity2 = (Activity) activityRef.get();
        if (activity2 != null) {
            activity = activity2;
        }
        // Unregistration happens before the frame lookup, so the callbacks stop even when no frame
        // is found.
        activity.getApplication().unregisterActivityLifecycleCallbacks(this);
        FrameLayout frameLayout = (FrameLayout) overlayRef.get();
        if (frameLayout == null) {
            // Fallback lookup by the fixed id when the weak reference has been cleared; with no
            // frame there is nothing to remove.
            frameLayout = (FrameLayout) activity.findViewById(overlayId);
            if (frameLayout == null) {
                return;
            }
        }
        ViewParent parent = frameLayout.getParent();
        ViewGroup removeOverlayView = parent instanceof ViewGroup ? (ViewGroup) parent : null;
        if (removeOverlayView == null) {
            return;
        }
        LifecycleOwner owner = activity instanceof LifecycleOwner ? (LifecycleOwner) activity : null;
        // On the main looper the frame is hidden and detached at once; on other threads the same
        // two steps are deferred to a coroutine.
        if (Checks.isEqual(Looper.myLooper(), Looper.getMainLooper())) {
            frameLayout.setVisibility(View.GONE);
            removeOverlayView.removeView(frameLayout);
        } else if (owner != null) {
            SchedulerDispatcher defaultDispatcher = Dispatchers.DEFAULT;
            b0_2.f0(com.bumptech.glide.c_2.r(owner), DispatcherHolder.dispatcher, 0, new RemoveLayoutCoroutine(null, frameLayout, removeOverlayView), 2);
        } else {
            SchedulerDispatcher defaultDispatcher = Dispatchers.DEFAULT;
            b0_2.f0(ResultHelper.scopeOf(DispatcherHolder.dispatcher), null, 0, new RemoveFrameCoroutine(null, frameLayout, removeOverlayView), 3);
        }
    }

    public final void ensureOverlay(Activity activity) {
        LifecycleOwner owner = activity instanceof LifecycleOwner ? (LifecycleOwner) activity : null;
        if (Checks.isEqual(Looper.myLooper(), Looper.getMainLooper())) {
            // Called on the main looper, the frame is added synchronously.
            attachOverlay(this, new WeakReference(activity));
        } else if (owner != null) {
            SchedulerDispatcher defaultDispatcher = Dispatchers.DEFAULT;
            b0_2.f0(com.bumptech.glide.c_2.r(owner), DispatcherHolder.dispatcher, 0, new ActivityRefCoroutine(null, this, activity), 2);
        } else {
            SchedulerDispatcher defaultDispatcher = Dispatchers.DEFAULT;
            b0_2.f0(ResultHelper.scopeOf(DispatcherHolder.dispatcher), null, 0, new ActivityRefFallbackCoroutine(null, this, activity), 3);
        }
    }

    public final void trackActivity(Activity activity) {
        Checks.requireParam(activity, "activity");
        paused = true;
        ensureOverlay(activity);
        // Unregistering before registering keeps repeated trackActivity calls from adding these
        // callbacks to the application twice.
        activity.getApplication().unregisterActivityLifecycleCallbacks(this);
        activity.getApplication().registerActivityLifecycleCallbacks(this);
        activityName = activity.getClass().getName();
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        Checks.requireParam(activity, "activity");
        String name = activity.getClass().getName();
        // Both the class match and paused are required, so recreations after removeOverlayView no
        // longer add an overlay.
        if (Checks.isEqual(name, this.activityName) && this.paused) {
            ensureOverlay(activity);
        }
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        Checks.requireParam(activity, "activity");
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        Checks.requireParam(activity, "activity");
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        Checks.requireParam(activity, "activity");
        // While tracking is active, resumes leave the overlay in place.
        if (!this.paused) {
            removeOverlayView(activity);
        }
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        Checks.requireParam(activity, "activity");
        Checks.requireParam(outState, "outState");
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        Checks.requireParam(activity, "activity");
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        Checks.requireParam(activity, "activity");
    }
}
