package app.ads.overlay;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import continuation.Continuation;
import coroutine.SuspendLambda;
import func.SuspendFunction2;
import intrinsics.CoroutineSingletons;
import results.UnitResult;
import scope.Scope;
import util.ResultHelper;

/**
 * Hides overlay, then removes it from container. removeOverlayView queues it when called off the
 * main thread for a LifecycleOwner activity.
 */
public final class RemoveLayoutCoroutine extends SuspendLambda implements SuspendFunction2 {

    public final FrameLayout overlay;

    public final ViewGroup container;

    public RemoveLayoutCoroutine(Continuation __completion, FrameLayout overlay, ViewGroup container) {
        super(2, __completion);
        this.overlay = overlay;
        this.container = container;
    }

    @Override
    public final Continuation create(Object value, Continuation __completion) {
        return new RemoveLayoutCoroutine(__completion, overlay, container);
    }

    @Override
    public final Object invoke(Object lifecycleScope, Object completion) {
        // A fresh instance runs inline, so the removal completes before Unit is returned.
        RemoveLayoutCoroutine coroutine = (RemoveLayoutCoroutine) create((Scope) lifecycleScope, (Continuation) completion);
        UnitResult unit = UnitResult.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value throws before the overlay is hidden.
        ResultHelper.throwOnFailure(obj);
        FrameLayout frameLayout = overlay;
        frameLayout.setVisibility(8);
        container.removeView(frameLayout);
        return UnitResult.INSTANCE;
    }
}
