/*
 * Coroutine body that runs a captured close callback once per run of its body. It rethrows a
 * failed result first, invokes the callback, and returns Unit without suspending.
 */
package app.ads.overlay;

import kotlin.coroutines.Continuation;
import coroutine.SuspendLambda;
import func.CloseCallback;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import util.ResultHelper;

public final class RunActionCoroutine extends SuspendLambda implements Function2 {

    public final CloseCallback action;

    public RunActionCoroutine(Continuation completion, CloseCallback action) {
        super(2, completion);
        this.action = action;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new RunActionCoroutine(completion, action);
    }

    @Override
    public final Object invoke(Object lifecycleScope, Object completion) {
        // create copies only the callback into a new instance, and invoke runs its body right
        // away.
        RunActionCoroutine coroutine = (RunActionCoroutine) create((CoroutineScope) lifecycleScope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultHelper.throwOnFailure(result);
        // An exception thrown by the callback propagates out of invokeSuspend.
        action.invoke();
        return Unit.INSTANCE;
    }
}
