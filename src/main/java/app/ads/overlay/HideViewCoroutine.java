package app.ads.overlay;

import android.view.ViewGroup;

import continuation.Continuation;
import coroutine.SuspendLambda;
import func.SuspendFunction2;
import intrinsics.CoroutineSingletons;
import results.UnitResult;
import scope.Scope;
import util.ResultHelper;

/**
 * Coroutine body that hides container (GONE) and returns Unit without suspending.
 */
public final class HideViewCoroutine extends SuspendLambda implements SuspendFunction2 {

    public final ViewGroup container;

    public HideViewCoroutine(Continuation __completion, ViewGroup container) {
        super(2, __completion);
        this.container = container;
    }

    @Override
    public final Continuation create(Object value, Continuation __completion) {
        return new HideViewCoroutine(__completion, container);
    }

    @Override
    public final Object invoke(Object lifecycleScope, Object completion) {
        // Each call builds a fresh instance and runs its body immediately, always returning Unit.
        HideViewCoroutine coroutine = (HideViewCoroutine) create((Scope) lifecycleScope, (Continuation) completion);
        UnitResult unit = UnitResult.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result throws here, before the view is touched.
        ResultHelper.throwOnFailure(obj);
        container.setVisibility(8);
        return UnitResult.INSTANCE;
    }
}
