package app.ads.overlay;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import continuation.Continuation;
import coroutine.SuspendLambda;
import func.SuspendFunction2;
import intrinsics.CoroutineSingletons;
import results.UnitResult;
import scope.Scope;
import util.ResultHelper;

/**
 * Hides overlay and detaches it from container. This is the queued removal used when the activity
 * is not a LifecycleOwner.
 */
public final class RemoveFrameCoroutine extends SuspendLambda implements SuspendFunction2 {

    public final FrameLayout overlay;

    public final ViewGroup container;

    public RemoveFrameCoroutine(Continuation completion, FrameLayout overlay, ViewGroup container) {
        super(2, completion);
        this.overlay = overlay;
        this.container = container;
    }

    @Override
    public final Continuation create(Object value, Continuation __completion) {
        return new RemoveFrameCoroutine(__completion, overlay, container);
    }

    @Override
    public final Object invoke(Object lifecycleScope, Object completion) {
        // Builds a new instance and runs its body at once, returning Unit.
        RemoveFrameCoroutine coroutine = (RemoveFrameCoroutine) create((Scope) lifecycleScope, (Continuation) completion);
        UnitResult unit = UnitResult.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Any failure in the resume value is rethrown before views change.
        ResultHelper.throwOnFailure(obj);
        FrameLayout frameLayout = overlay;
        frameLayout.setVisibility(8);
        container.removeView(frameLayout);
        return UnitResult.INSTANCE;
    }
}
