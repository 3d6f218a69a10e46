/*
 * Coroutine body that shows or hides a captured container and, when it is shown with children,
 * trims it to its last child and makes its height wrap its content. With visible false it only
 * hides the container and leaves children and layout untouched.
 */
package app.ads.overlay;

import android.view.ViewGroup;

import kotlin.coroutines.Continuation;
import coroutine.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import util.ResultHelper;

public final class ShowAndTrimCoroutine extends SuspendLambda implements Function2 {

    public final ViewGroup container;
    public final boolean visible;

    public ShowAndTrimCoroutine(Continuation completion, ViewGroup container, boolean visible) {
        super(2, completion);
        this.container = container;
        this.visible = visible;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ShowAndTrimCoroutine(completion, container, visible);
    }

    @Override
    public final Object invoke(Object lifecycleScope, Object completion) {
        // create copies the container and flag into a new instance, and invoke runs that
        // instance's body directly.
        ShowAndTrimCoroutine coroutine = (ShowAndTrimCoroutine) create((CoroutineScope) lifecycleScope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultHelper.throwOnFailure(result);
        // 0 is View.VISIBLE and 8 is View.GONE.
        container.setVisibility(visible ? 0 : 8);
        if (container.getChildCount() >= 1 && visible) {
            // Keep only the last child
            int childCount = container.getChildCount() - 1;
            for (int i10 = 0; i10 < childCount; i10++) {
                container.removeViewAt(0);
            }
            ViewGroup.LayoutParams layoutParams = container.getLayoutParams();
            // -2 is ViewGroup.LayoutParams.WRAP_CONTENT; layout is requested again only when the
            // height actually changes.
            if (layoutParams.height != -2) {
                layoutParams.height = -2;
                container.setLayoutParams(layoutParams);
            }
        }
        return Unit.INSTANCE;
    }
}
