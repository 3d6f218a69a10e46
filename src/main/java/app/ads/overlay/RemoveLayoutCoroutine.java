/*
 * Coroutine body that hides an overlay frame and detaches it from its parent view group.
 * removeOverlayView launches it from the owner's scope when called off the main looper for an
 * activity that is a LifecycleOwner.
 */
package app.ads.overlay;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import kotlin.coroutines.Continuation;
import coroutine.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import util.ResultHelper;

public final class RemoveLayoutCoroutine extends SuspendLambda implements Function2 {

    public final FrameLayout overlay;

    public final ViewGroup container;

    public RemoveLayoutCoroutine(Continuation completion, FrameLayout overlay, ViewGroup container) {
        super(2, completion);
        this.overlay = overlay;
        this.container = container;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new RemoveLayoutCoroutine(completion, overlay, container);
    }

    @Override
    public final Object invoke(Object lifecycleScope, Object completion) {
        // The scope value is ignored; create copies the frame and container into a new instance,
        // whose body invoke then runs directly.
        RemoveLayoutCoroutine coroutine = (RemoveLayoutCoroutine) create((CoroutineScope) lifecycleScope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultHelper.throwOnFailure(result);
        FrameLayout frameLayout = overlay;
        // Hiding before removing means the frame stops drawing even if the removal does not
        // happen.
        frameLayout.setVisibility(View.GONE);
        container.removeView(frameLayout);
        return Unit.INSTANCE;
    }
}
