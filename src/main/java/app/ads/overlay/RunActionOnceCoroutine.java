/*
 * Coroutine body that invokes a captured close callback each time its body runs, after rethrowing
 * any failure in the incoming result, and returns Unit without suspending.
 */
package app.ads.overlay;

import kotlin.coroutines.Continuation;
import coroutine.SuspendLambda;
import func.CloseCallback;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import util.ResultHelper;

public final class RunActionOnceCoroutine extends SuspendLambda implements Function2 {

    public final CloseCallback action;

    public RunActionOnceCoroutine(Continuation completion, CloseCallback action) {
        super(2, completion);
        this.action = action;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new RunActionOnceCoroutine(completion, action);
    }

    @Override
    public final Object invoke(Object lifecycleScope, Object completion) {
        // The scope argument is discarded; create copies the callback into a new instance, whose
        // body runs immediately.
        RunActionOnceCoroutine coroutine = (RunActionOnceCoroutine) create((CoroutineScope) lifecycleScope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultHelper.throwOnFailure(result);
        // Each run of the body calls the action exactly once; an exception it throws propagates to
        // the caller.
        action.invoke();
        return Unit.INSTANCE;
    }
}
