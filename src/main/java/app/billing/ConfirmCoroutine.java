/*
 * Suspend lambda run for each AccessState value it receives. It calls its action once access is
 * Yes and does nothing for other states.
 */
package app.billing;

import coroutine.SuspendLambda;

import core.Done;

import continuations.Continuation;

import suspension.SuspendState;

import common.Failures;

import functions.CloseCallback;
import functions.SuspendAction;

public final class ConfirmCoroutine extends SuspendLambda implements SuspendAction {
    public final CloseCallback action;

    public Object value;

    public ConfirmCoroutine(Continuation continuation, CloseCallback action) {
        super(2, continuation);
        this.action = action;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Each call gets a fresh copy carrying the same action, with the received state stored in
        // its value field.
        ConfirmCoroutine coroutine = new ConfirmCoroutine(continuation, this.action);
        coroutine.value = value;
        return coroutine;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        // The body runs immediately and Done is returned; nothing here suspends.
        ConfirmCoroutine coroutine = (ConfirmCoroutine) create((AccessState) value, (Continuation) continuation);
        Done done = Done.instance;
        coroutine.invokeSuspend(done);
        return done;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        SuspendState suspendState = SuspendState.COROUTINE_SUSPENDED;
        Failures.checkFailure(result);

        AccessState state = (AccessState) this.value;

        // Yes is the only state that triggers the action; every other AccessState is ignored.
        if (state == AccessState.Yes) {
            this.action.invoke();
        }

        return Done.instance;
    }
}
