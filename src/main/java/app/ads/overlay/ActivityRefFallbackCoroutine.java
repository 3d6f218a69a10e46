/*
 * Coroutine body that attaches the overlay frame to a captured activity through
 * OverlayActivityCallbacks.attachOverlay. ensureOverlay launches it when called off the main
 * looper and the activity is not a LifecycleOwner, using a scope built over
 * DispatcherHolder.dispatcher instead of a lifecycle scope.
 */
package app.ads.overlay;

import android.app.Activity;

import kotlin.coroutines.Continuation;
import coroutine.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import util.ResultHelper;

import java.lang.ref.WeakReference;

public final class ActivityRefFallbackCoroutine extends SuspendLambda implements Function2 {

    public final OverlayActivityCallbacks callbacks;

    public final Activity activity;

    public ActivityRefFallbackCoroutine(Continuation completion, OverlayActivityCallbacks callbacks, Activity activity) {
        super(2, completion);
        this.callbacks = callbacks;
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ActivityRefFallbackCoroutine(completion, callbacks, activity);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // The scope argument is unused by create, which only copies the captured callbacks and
        // activity into a new instance before running its body directly.
        ActivityRefFallbackCoroutine coroutine = (ActivityRefFallbackCoroutine) create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed result is rethrown here, so attachOverlay runs only on success.
        ResultHelper.throwOnFailure(result);
        OverlayActivityCallbacks.attachOverlay(callbacks, new WeakReference(activity));
        return Unit.INSTANCE;
    }
}
