/*
 * Coroutine body that hides an overlay frame and removes it from its parent container.
 * removeOverlayView launches it when called off the main looper for an activity that is not a
 * LifecycleOwner, passing the frame and the parent it found.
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

public final class RemoveFrameCoroutine extends SuspendLambda implements Function2 {

    public final FrameLayout overlay;

    public final ViewGroup container;

    public RemoveFrameCoroutine(Continuation completion, FrameLayout overlay, ViewGroup container) {
        super(2, completion);
        this.overlay = overlay;
        this.container = container;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new RemoveFrameCoroutine(completion, overlay, container);
    }

    @Override
    public final Object invoke(Object lifecycleScope, Object completion) {
        // create copies the captured frame and container into a new instance, and invoke runs that
        // instance's body immediately with Unit.
        RemoveFrameCoroutine coroutine = (RemoveFrameCoroutine) create((CoroutineScope) lifecycleScope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultHelper.throwOnFailure(result);
        FrameLayout frameLayout = overlay;
        // The frame is hidden before removal, so it stops drawing even if the removal does not
        // happen.
        frameLayout.setVisibility(View.GONE);
        container.removeView(frameLayout);
        return Unit.INSTANCE;
    }
}
