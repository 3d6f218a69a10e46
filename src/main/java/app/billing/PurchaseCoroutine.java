/*
 * Suspend lambda run for each ProductState value of the purchase screen. NoProduct calls the close
 * action, Loaded attaches a buy-button listener that launches the billing flow for this fragment
 * and product info, and Loading changes nothing. Each invoke builds a fresh copy holding the
 * received state and runs its body at once.
 */
package app.billing;

import com.pelvotor.newapp.refactered.billing.BillingFragment;

import ads.content.Checks;

import coroutine.SuspendLambda;

import databinding.PurchaseBinding;

import core.Done;

import continuations.Continuation;

import suspension.SuspendState;

import common.Failures;

import functions.CloseCallback;
import functions.SuspendAction;

public final class PurchaseCoroutine extends SuspendLambda implements SuspendAction {
    public final CloseCallback action;
    public final PurchaseBinding binding;
    public final BillingFragment fragment;
    public final ProductInfo productInfo;

    public Object value;

    public PurchaseCoroutine(CloseCallback action, PurchaseBinding binding, BillingFragment fragment, ProductInfo productInfo, Continuation continuation) {
        super(2, continuation);
        this.action = action;
        this.binding = binding;
        this.fragment = fragment;
        this.productInfo = productInfo;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        PurchaseCoroutine coroutine = new PurchaseCoroutine(this.action, this.binding, this.fragment, this.productInfo, continuation);
        coroutine.value = value;
        return coroutine;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        PurchaseCoroutine coroutine = (PurchaseCoroutine) create((ProductState) value, (Continuation) continuation);
        Done done = Done.instance;
        coroutine.invokeSuspend(done);
        return done;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        SuspendState suspendState = SuspendState.COROUTINE_SUSPENDED;
        Failures.checkFailure(result);

        ProductState state = (ProductState) this.value;

        // With no product to sell, the screen's action is invoked.
        if (Checks.areEqual(state, NoProduct.instance)) {
            this.action.invoke();
        }

        // Each Loaded value replaces the button's listener with a kind 0 ClickHandler. That
        // handler casts its third object to Loaded, which is why it is built only in this branch.
        if (state instanceof Loaded) {
            this.binding.buyButton.setOnClickListener(
                    new ClickHandler(0, this.fragment, this.productInfo, state));
        }

        return Done.instance;
    }
}
