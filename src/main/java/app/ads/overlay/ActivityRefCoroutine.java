package app.ads.overlay;

import android.app.Activity;

import continuation.Continuation;
import coroutine.SuspendLambda;
import func.SuspendFunction2;
import intrinsics.CoroutineSingletons;
import results.UnitResult;
import scope.Scope;
import util.ResultHelper;

import java.lang.ref.WeakReference;

/**
 * Runs attachOverlay with a weak reference to activity. ensureOverlay queues it off the main
 * thread when the activity is a LifecycleOwner.
 */
public final class ActivityRefCoroutine extends SuspendLambda implements SuspendFunction2 {

    public final OverlayActivityCallbacks callbacks;

    public final Activity activity;

    public ActivityRefCoroutine(Continuation completion, OverlayActivityCallbacks callbacks, Activity activity) {
        super(2, completion);
        this.callbacks = callbacks;
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object obj, Continuation __completion) {
        return new ActivityRefCoroutine(__completion, callbacks, activity);
    }

    @Override
    public final Object invoke(Object lifecycleScope, Object completion) {
        // A fresh instance runs its body inline, then Unit is returned.
        ActivityRefCoroutine coroutine = (ActivityRefCoroutine) create((Scope) lifecycleScope, (Continuation) completion);
        UnitResult unit = UnitResult.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value throws before the overlay is attached.
        ResultHelper.throwOnFailure(obj);
        OverlayActivityCallbacks.attachOverlay(callbacks, new WeakReference(activity));
        return UnitResult.INSTANCE;
    }
}
