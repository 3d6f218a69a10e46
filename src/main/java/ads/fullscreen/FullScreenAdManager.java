/*
 * Tries an ordered, fixed list of ad handlers for one show request. initialize passes the
 * Application only to handlers that also implement the lifecycle interface. show checks its
 * arguments and starts showFrom at index 0. showFrom takes the handler at the given index and,
 * unless it is the last, pairs the caller's show callback with a next step for index + 1 that
 * carries the same FullScreenAdCallback.
 */
package ads.fullscreen;

import android.app.Activity;
import android.app.Application;

import ads.content.ContentChecks;

import androidx.work.StepChain;

import app.ads.overlay.OverlayCallback;

import arrays.ArrayUtils;

import adunits.AdHandler;
import adunits.AppAdLifecycle;

import collections.CollectionUtils;

import java.util.Iterator;
import java.util.List;

import callbacks.CloseCallback;
import callbacks.ShowCallback;

/**
 * Unit that show ads using some given ad handlers. Show() will keep trying to show the next ad in the list until it shows one or all fail.
 */
public final class FullScreenAdManager implements AppAdLifecycle {

	public final List <AdHandler> adHandlers;

	public FullScreenAdManager(AdHandler... adHandlers) {
		this.adHandlers = ArrayUtils.asList(adHandlers);
	}

	@Override
	public final void initialize(Application app) {
		ContentChecks.checkNotNullParameter(app, "app");
		Iterator iterator = adHandlers.iterator();
		while (iterator.hasNext()) {
			AdHandler adHandler = (AdHandler) iterator.next();
			if (adHandler instanceof AppAdLifecycle) {
				((AppAdLifecycle) adHandler).initialize(app);
			}
		}
	}

	public final void show(Activity activity, ShowCallback onShowed, CloseCallback onClosed) {
		ContentChecks.checkNotNullParameter(activity, "activity");
		ContentChecks.checkNotNullParameter(onShowed, "onShowed");
		ContentChecks.checkNotNullParameter(onClosed, "onClosed");
		showFrom(activity, 0, new FullScreenAdCallback(onShowed, onClosed));
	}

	public final void showFrom(Activity activity, int startIndex, FullScreenAdCallback callback) {
		AdHandler adHandler = (AdHandler) CollectionUtils.getOrNull(startIndex, adHandlers);

		ShowCallback onShowed;
		// Example with three handlers: indices 0 and 1 get the wrapped callback built below, while
		// index 2 equals lastIndex and gets the caller's onShowed as is, so no step past the end
		// is ever built.
		if (adHandler == null || startIndex == ContentChecks.lastIndex(adHandlers)) {
			onShowed = callback.onShowed;
		} else {
			onShowed = new OverlayCallback(
				callback.onShowed,
				StepChain.createNext(new ChainLambda(this,1), activity, startIndex + 1, callback)
			);
		}
		// With nothing at startIndex, the caller's own onShowed receives FALSE and onClosed is not
		// called.
		if (adHandler == null) {
			callback.onShowed.invoke(Boolean.FALSE);
		} else {
			adHandler.handle(activity, onShowed, callback.onClosed);
		}
	}
}
