/*
 * Coroutine body that runs an AdHandlerChain from step 0 in a container, ending with a
 * HandlerWrapper over the view provider and container. Each invoke makes a fresh instance through
 * create, carrying over the same chain, container and provider, then runs invokeSuspend on it with
 * Unit.
 */
package ads.fullscreen;

import android.view.ViewGroup;

import ads.content.ContentChecks;

import handlers.HandlerWrapper;

import coroutine.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.ResultKt;

import callbacks.ViewProvider;

public final class ShowOverlayLambda extends SuspendLambda implements ViewProvider {
    public final AdHandlerChain handlerChain;
    public final ViewGroup container;
    public final ViewProvider viewProvider;

    public ShowOverlayLambda(Continuation continuation, AdHandlerChain handlerChain, ViewGroup container, ViewProvider viewProvider) {
        super(2, continuation);
        this.handlerChain = handlerChain;
        this.container = container;
        this.viewProvider = viewProvider;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ShowOverlayLambda(continuation, handlerChain, container, viewProvider);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ShowOverlayLambda) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // A null viewProvider fails this check before step 0 is started, instead of being captured
        // into the final callback.
        ContentChecks.checkNotNullParameter(viewProvider, "<this>");
        AdHandlerChain.runStep(handlerChain, container, 0, new HandlerWrapper(9, viewProvider, container));
        return Unit.INSTANCE;
    }
}
