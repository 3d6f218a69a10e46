/*
 * Calls the show callback when an activity of the same class starts again at least timeout
 * milliseconds after it was last paused or destroyed. Pauses and destroys of the remembered class
 * stamp lastTime, and onActivityStarted compares the elapsed time with timeout. register must be
 * called first so the application delivers these lifecycle events.
 */
package app.ads.overlay;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import app.ads.config.OpenAdShowAction;
import app.ads.lifecycle.AppAdLifecycle;
import ads.content.Checks;
import func.ShowCallback;

public final class InactivityTracker implements AppAdLifecycle, Application.ActivityLifecycleCallbacks {

	public final ShowCallback callback;
	/**
	 * Milliseconds, since it is compared against differences of System.currentTimeMillis.
	 */
	public final int timeout;
	public long lastTime;
	/**
	 * Class name of the activity that last started without triggering the callback; null until the
	 * first start.
	 */
	public String lastActivityName;

	public InactivityTracker(OpenAdShowAction onShow) {
		this.callback = onShow;
		this.timeout = 1000;
	}

	@Override
	public final void register(Application app) {
		Checks.requireParam(app, "app");
		app.registerActivityLifecycleCallbacks(this);
	}

	@Override
	public final void onActivityCreated(Activity p0, Bundle p1) {
		Checks.requireParam(p0, "p0");
	}

	@Override
	public final void onActivityDestroyed(Activity p0) {
		Checks.requireParam(p0, "p0");
		if (Checks.isEqual(this.lastActivityName, p0.getClass().getName()))
			this.lastTime = System.currentTimeMillis();
	}

	@Override
	public final void onActivityPaused(Activity p0) {
		Checks.requireParam(p0, "p0");
		if (Checks.isEqual(this.lastActivityName, p0.getClass().getName())) {
			this.lastTime = System.currentTimeMillis();
		}

	}

	@Override
	public final void onActivityResumed(Activity p0) {
		Checks.requireParam(p0, "p0");
	}

	@Override
	public final void onActivitySaveInstanceState(Activity p0, Bundle p1) {
		Checks.requireParam(p0, "p0");
		Checks.requireParam(p1, "p1");
	}

	@Override
	public final void onActivityStarted(Activity activity) {
		Checks.requireParam(activity, "activity");
		String name = activity.getClass().getName();
		activity.getResources().getConfiguration().hashCode();
		// Example: paused at 5000 and started at 6200 gives 1200, which is at least 1000, so the
		// callback fires; a start at 5500 gives 500 and falls to the reset branch.
		long timeSince = System.currentTimeMillis() - lastTime;
		if (Checks.isEqual(lastActivityName, name) && timeSince >= timeout) {
			callback.invoke(activity);
		} else {
			// Because lastTime becomes 0, a later start of this same class with no pause or
			// destroy in between also passes the timeout check.
			lastActivityName = name;
			lastTime = 0L;
		}
	}

	@Override
	public final void onActivityStopped(Activity p0) {
		Checks.requireParam(p0, "p0");
	}
}
