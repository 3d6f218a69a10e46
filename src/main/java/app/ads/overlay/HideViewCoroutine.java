/*
 * Coroutine body that hides a captured view group by setting it to GONE once the incoming result
 * has been checked for failure, then returns Unit without suspending.
 */
package app.ads.overlay;

import android.view.View;
import android.view.ViewGroup;

import kotlin.coroutines.Continuation;
import coroutine.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import util.ResultHelper;

public final class HideViewCoroutine extends SuspendLambda implements Function2 {

    public final ViewGroup container;

    public HideViewCoroutine(Continuation completion, ViewGroup container) {
        super(2, completion);
        this.container = container;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new HideViewCoroutine(completion, container);
    }

    @Override
    public final Object invoke(Object lifecycleScope, Object completion) {
        // create discards the scope value and copies the container into a new instance, whose body
        // invoke runs immediately.
        HideViewCoroutine coroutine = (HideViewCoroutine) create((CoroutineScope) lifecycleScope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultHelper.throwOnFailure(result);
        // With GONE the container neither draws nor occupies layout space.
        container.setVisibility(View.GONE);
        return Unit.INSTANCE;
    }
}
