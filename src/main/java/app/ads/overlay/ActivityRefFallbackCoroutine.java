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
 * Runs attachOverlay with a weak reference to activity. This is the queued path that ensureOverlay
 * uses for activities that are not a LifecycleOwner.
 */
public final class ActivityRefFallbackCoroutine extends SuspendLambda implements SuspendFunction2 {

    public final OverlayActivityCallbacks callbacks;

    public final Activity activity;

    public ActivityRefFallbackCoroutine(Continuation completion, OverlayActivityCallbacks callbacks, Activity activity) {
        super(2, completion);
        this.callbacks = callbacks;
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object obj, Continuation __completion) {
        return new ActivityRefFallbackCoroutine(__completion, callbacks, activity);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Builds a new instance and runs it immediately, always returning Unit.
        ActivityRefFallbackCoroutine coroutine = (ActivityRefFallbackCoroutine) create((Scope) scope, (Continuation) completion);
        UnitResult unit = UnitResult.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Throws on a failure result before any overlay is created.
        ResultHelper.throwOnFailure(obj);
        OverlayActivityCallbacks.attachOverlay(callbacks, new WeakReference(activity));
        return UnitResult.INSTANCE;
    }
}
