/*
 * Abstract base for ad lifecycle trackers that adds no members of its own.
 */
package app.ads.overlay;

import app.ads.lifecycle.AppAdLifecycle;

public abstract class AbstractActivityTracker implements AppAdLifecycle {}
