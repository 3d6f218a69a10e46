/*
 * Coroutine body that hides a captured view group when it runs. It first rethrows a failed result,
 * then sets the container to GONE, and it returns Unit without suspending.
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

public final class HideGroupCoroutine extends SuspendLambda implements Function2 {

    public final ViewGroup container;

    public HideGroupCoroutine(Continuation completion, ViewGroup container) {
        super(2, completion);
        this.container = container;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new HideGroupCoroutine(completion, container);
    }

    @Override
    public final Object invoke(Object lifecycleScope, Object completion) {
        // create copies only the container into a new instance, and invoke then runs that
        // instance's body right away.
        HideGroupCoroutine coroutine = (HideGroupCoroutine) create((CoroutineScope) lifecycleScope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultHelper.throwOnFailure(result);
        // GONE rather than INVISIBLE, so the container also stops taking space in its parent's
        // layout.
        container.setVisibility(View.GONE);
        return Unit.INSTANCE;
    }
}
