/*
 * Zero-argument callback that logs an AD_EXPIRED_BEFORE_PLAY metric tagged with the ad's
 * placement, creative and event ids, creating a new Metric on each call.
 */
package com.vungle.ads

import com.vungle.ads.internal.protos.MetricType

import kotlin.jvm.internal.Lambda

internal class ExpiredMetricLambda(private val ad: BaseAd) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        val expiredMetric = Metric(MetricType.AD_EXPIRED_BEFORE_PLAY)
        MetricsLogger.logMetric(
            expiredMetric,
            ad.placementId,
            ad.creativeId,
            ad.eventId
        )
    }
}
