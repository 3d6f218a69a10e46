package ads.fullscreen;

import android.view.ViewGroup;

import ads.content.ContentChecks;

import androidx.work.StepChain;

import app.ads.overlay.OverlayCallback;

import arrays.ArrayUtils;

import adunits.AdStep;

import collections.CollectionUtils;

import java.util.List;

import callbacks.ShowCallback;

import steps.NextStep;

/**
 * A list of ad handlers that will be tried in order until one is able to show an ad.
 */
public final class AdHandlerChain {

    public final List <AdStep> steps;

    public AdHandlerChain(AdStep ... adHandlers) {
        steps = ArrayUtils.asList(adHandlers);
    }

    /**
     * For every step except the last, onClose is combined with a continuation to step index + 1 in an
     * OverlayCallback.
     */
    public static final void runStep(AdHandlerChain adHandlerChain, ViewGroup viewGroup, int index, ShowCallback onClose) {
        List list = adHandlerChain.steps;
        AdStep handler = (AdStep) CollectionUtils.getOrNull(index, list);
        ShowCallback onShowed = onClose;
        if (index != ContentChecks.lastIndex(list) && handler != null) {
            NextStep step = StepChain.createNext(new ChainLambda(adHandlerChain,0), viewGroup, index + 1, onClose);
            onShowed = new OverlayCallback(onClose, step);
        }
        // An index past the end, including any index on an empty list, reports FALSE without
        // running a handler.
        if (handler == null) {
            onShowed.invoke(Boolean.FALSE);
        } else {
            handler.run(viewGroup, onShowed);
        }
    }
}
