/*
 * Zero-argument function that builds a new AdInternal from the ad's own context on each call.
 */
package com.vungle.ads

import com.vungle.ads.internal.AdInternal

import kotlin.jvm.internal.Lambda

internal class ConstructAdInternalLambda(private val ad: BaseAd) : Lambda<AdInternal>(0), () -> AdInternal {
    override fun invoke(): AdInternal {
        return ad.constructAdInternal(ad.context)
    }
}
