/*
 * Coroutine body that attaches the overlay frame to a captured activity by calling
 * OverlayActivityCallbacks.attachOverlay with a fresh weak reference to it. ensureOverlay launches
 * it from the activity's owner scope on DispatcherHolder.dispatcher when it is called off the main
 * looper and the activity is a LifecycleOwner.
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

public final class ActivityRefCoroutine extends SuspendLambda implements Function2 {

    public final OverlayActivityCallbacks callbacks;

    public final Activity activity;

    public ActivityRefCoroutine(Continuation completion, OverlayActivityCallbacks callbacks, Activity activity) {
        super(2, completion);
        this.callbacks = callbacks;
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ActivityRefCoroutine(completion, callbacks, activity);
    }

    @Override
    public final Object invoke(Object lifecycleScope, Object completion) {
        // create ignores the scope value and copies the captured callbacks and activity into a new
        // instance, whose body then runs at once through invokeSuspend.
        ActivityRefCoroutine coroutine = (ActivityRefCoroutine) create((CoroutineScope) lifecycleScope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failure carried by the resumed result is rethrown before any view is touched.
        ResultHelper.throwOnFailure(result);
        OverlayActivityCallbacks.attachOverlay(callbacks, new WeakReference(activity));
        return Unit.INSTANCE;
    }
}
