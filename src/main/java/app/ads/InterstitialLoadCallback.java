/*
 * Receives the outcome of an interstitial load and writes it back onto the manager, clearing
 * isLoading either way so that initialize can start another load.
 */
package app.ads;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {

    public final InterstitialAdManager manager;

    /**
     * Konstruktor untuk InterstitialLoadCallback.
     *
     * @param manager Referensi ke InterstitialAdManager untuk status internal.
     */
    public InterstitialLoadCallback(InterstitialAdManager manager) {
        super();
        this.manager = manager;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError p0) {
        super.onAdFailedToLoad(p0);
        manager.isLoading = false;
        // Clearing the ad makes a later show call report false instead of showing an older ad.
        manager.interstitialAd = null;
    }

    @Override
    public final void onAdLoaded(InterstitialAd p0) {
        super.onAdLoaded(p0);
        manager.isLoading = false;
        manager.interstitialAd = p0;
    }
}
