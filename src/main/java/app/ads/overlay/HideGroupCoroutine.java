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
 * Coroutine body that sets container to GONE and returns Unit. It never suspends.
 */
public final class HideGroupCoroutine extends SuspendLambda implements SuspendFunction2 {

    public final ViewGroup container;

    public HideGroupCoroutine(Continuation __completion, ViewGroup container) {
        super(2, __completion);
        this.container = container;
    }

    @Override
    public final Continuation create(Object value, Continuation __completion) {
        return new HideGroupCoroutine(__completion, container);
    }

    @Override
    public final Object invoke(Object lifecycleScope, Object completion) {
        // Creates a new instance per call and runs it inline; the result is always Unit.
        HideGroupCoroutine coroutine = (HideGroupCoroutine) create((Scope) lifecycleScope, (Continuation) completion);
        UnitResult unit = UnitResult.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure carried by the resume value before any view change.
        ResultHelper.throwOnFailure(obj);
        container.setVisibility(8);
        return UnitResult.INSTANCE;
    }
}
