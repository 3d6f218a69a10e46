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
public final class ShowAdInGroupLambda extends SuspendBlock implements ViewProvider {
    public final AdHandlerChain handlerChain;
    public final ViewGroup container;
    public final ViewProvider viewProvider;

    public ShowAdInGroupLambda(SuspendContinuation continuation, AdHandlerChain showCallback, ViewGroup viewGroup, ViewProvider provider) {
        super(2, continuation);
        handlerChain = showCallback;
        container = viewGroup;
        viewProvider = provider;
    }

    @Override
    public final SuspendContinuation create(Object obj, SuspendContinuation continuation) {
        ViewGroup group = container;
        ViewProvider provider = viewProvider;

        return new ShowAdInGroupLambda(continuation, handlerChain, group, provider);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invocation runs on a new instance created for its continuation, resumed with Unit.
        return ((ShowAdInGroupLambda) create((LaunchScope) obj, (SuspendContinuation) obj2)).invokeSuspend(UnitResult.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object suspend) {
        SuspendState coroutineSingletons = SuspendState.COROUTINE_SUSPENDED;
        // A failure result passed in is rethrown before any handler runs.
        ResultUtils.throwOnFailure(suspend);
        ViewProvider viewProvider = this.viewProvider;
        ContentChecks.checkNotNullParameter(viewProvider, "<this>");
        // Always starts at index 0, so the first handler in the chain is tried first.
        AdHandlerChain.runStep(handlerChain, container, 0, new HandlerWrapper(9, viewProvider, container));
        return UnitResult.INSTANCE;
    }
}
