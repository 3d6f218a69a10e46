package ads.fullscreen;

import android.view.ViewGroup;

import ads.content.ContentChecks;

import handlers.HandlerWrapper;

import coroutine.SuspendBlock;

import scopes.LaunchScope;

import values.UnitResult;

import continuations.SuspendContinuation;

import suspension.SuspendState;

import results.ResultUtils;

import callbacks.ViewProvider;

/**
 * A two-argument suspend block. It starts the handler chain for one container and never suspends.
 */
public final class ShowOverlayLambda extends SuspendBlock implements ViewProvider {
    public final AdHandlerChain handlerChain;
    public final ViewGroup container;
    public final ViewProvider viewProvider;

    public ShowOverlayLambda(SuspendContinuation continuation, AdHandlerChain showCallback, ViewGroup viewGroup, ViewProvider provider) {
        super(2, continuation);
        handlerChain = showCallback;
        container = viewGroup;
        viewProvider = provider;
    }

    @Override
    public final SuspendContinuation create(Object obj, SuspendContinuation continuation) {
        ViewGroup group = container;
        ViewProvider provider = viewProvider;

        return new ShowOverlayLambda(continuation, handlerChain, group, provider);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs a new instance for each call, resumed with Unit.
        return ((ShowOverlayLambda) create((LaunchScope) obj, (SuspendContinuation) obj2)).invokeSuspend(UnitResult.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object suspend) {
        SuspendState coroutineSingletons = SuspendState.COROUTINE_SUSPENDED;
        // A failed result is rethrown before the chain is started.
        ResultUtils.throwOnFailure(suspend);
        ViewProvider viewProvider = this.viewProvider;
        ContentChecks.checkNotNullParameter(viewProvider, "<this>");
        // Always starts at index 0, the first handler in the chain.
        AdHandlerChain.runStep(handlerChain, container, 0, new HandlerWrapper(9, viewProvider, container));
        return UnitResult.INSTANCE;
    }
}
