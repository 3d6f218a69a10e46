/*
 * Relays presenter events for a fullscreen ad. It updates the ad's internal state, forwards each
 * event to the ad's listener on the UI thread and times the show-to-display and display-to-click
 * metrics. The state is set on the calling thread before the UI post, so the listener callback
 * runs after the new state is in place.
 */
package com.vungle.ads

import com.vungle.ads.internal.AdState
import com.vungle.ads.internal.presenter.PresenterListener
import com.vungle.ads.internal.util.ThreadUtil

internal class FullscreenAdPresenterListener(
    private val ad: FullscreenAd,
    private val placementId: String
) : PresenterListener {

    override fun onAdStart(referenceId: String?) {
        ad.adInternal.adState = AdState.PLAYING
        ThreadUtil.runOnUiThread {
            ad.adListener?.onAdStart(ad)
        }
    }

    override fun onAdEnd(referenceId: String?) {
        ad.adInternal.adState = AdState.FINISHED
        ThreadUtil.runOnUiThread {
            ad.adListener?.onAdEnd(ad)
        }
    }

    override fun onAdImpression(referenceId: String?) {
        ThreadUtil.runOnUiThread {
            ad.adListener?.onAdImpression(ad)
        }
        // The impression ends the show-to-display timer and starts the display-to-click timer,
        // which onAdClick later ends and logs.
        ad.showToDisplayMetric.markEnd()
        MetricsLogger.logMetric(
            ad.showToDisplayMetric, placementId,
            ad.creativeId, ad.eventId
        )
        ad.displayToClickMetric.markStart()
    }

    /**
     * Rewards cause no state change and no listener call here.
     */
    override fun onAdRewarded(referenceId: String?) {
    }

    override fun onAdLeftApplication(referenceId: String?) {
        ThreadUtil.runOnUiThread {
            ad.adListener?.onAdLeftApplication(ad)
        }
    }

    override fun onAdClick(referenceId: String?) {
        ThreadUtil.runOnUiThread {
            ad.adListener?.onAdClicked(ad)
        }
        // The listener is notified first; the click timing is then closed and logged with the same
        // ids as the impression metric.
        ad.displayToClickMetric.markEnd()
        MetricsLogger.logMetric(
            ad.displayToClickMetric, placementId,
            ad.creativeId, ad.eventId
        )
    }

    override fun onFailure(error: VungleError) {
        ad.adInternal.adState = AdState.ERROR
        ThreadUtil.runOnUiThread {
            ad.adListener?.onAdFailedToPlay(ad, error)
        }
    }

}
