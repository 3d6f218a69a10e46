package app.ads.overlay;

import continuation.Continuation;
import coroutine.SuspendLambda;
import func.CloseCallback;
import func.SuspendFunction2;
import intrinsics.CoroutineSingletons;
import results.UnitResult;
import scope.Scope;
import util.ResultHelper;

/**
 * Coroutine body that calls action once per run and returns Unit without suspending.
 */
public final class RunActionCoroutine extends SuspendLambda implements SuspendFunction2 {

    public final CloseCallback action;

    public RunActionCoroutine(Continuation __completion, CloseCallback action) {
        super(2, __completion);
        this.action = action;
    }

    @Override
    public final Continuation create(Object value, Continuation __completion) {
        return new RunActionCoroutine(__completion, action);
    }

    @Override
    public final Object invoke(Object lifecycleScope, Object completion) {
        // Each call creates a fresh instance and runs it inline; the result is always Unit.
        RunActionCoroutine coroutine = (RunActionCoroutine) create((Scope) lifecycleScope, (Continuation) completion);
        UnitResult unit = UnitResult.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value throws here, so the action is not called.
        ResultHelper.throwOnFailure(obj);
        action.invoke();
        return UnitResult.INSTANCE;
    }
}
