/*
 * Puts an adaptive banner into a ViewGroup once. If the group already holds an AdView, it reports
 * success at once. Otherwise it builds a new AdView sized to the screen width, chains the caller's
 * callback through wrapper objects, and starts a load whose outcome reaches the caller through
 * BannerAdListener.
 */
package app.ads;

import android.content.Context;
import android.content.res.Resources;
import android.view.ViewGroup;

import callbacks.CallbackWrapper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

import actions.AdViewFunction;
import adcontracts.AdStep;
import functions.ShowCallback;
import viewutils.ViewGroupUtils;

public final class BannerAdLoader implements AdStep {

    public final String adUnitId = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";

    @Override
    public final void load(final ViewGroup root, ShowCallback onLoaded) {
        AdView adView;

        // Check if an AdView is already present in the root ViewGroup
        int childCount = root.getChildCount();
        boolean isAdMissing = true;
        // Only direct children are scanned, so an AdView nested inside a child layout counts as
        // missing and a second banner is built.
        for (int index = 0; index < childCount; index++) {
            if (ViewGroupUtils.getChildAt(root, index) instanceof AdView) {
                isAdMissing = false;
                break;
            }
        }

        // Jika iklan sudah ada, langsung jalankan callback onLoaded
        if (!isAdMissing) {
            onLoaded.invoke(true);
        } else {
            // Buat ad baru dan atur ke dalam root
            adView = new AdView(root.getContext());
            AdMarker adViewHolder = new AdMarker();
            AdViewFunction onSuccess = new AdViewFunction(1, adViewHolder, root, adView);
            CallbackWrapper onSuccessWithParam = new CallbackWrapper(8, true, onSuccess);
            CallbackWrapper onLoadedWithFailure = new CallbackWrapper(6, onSuccessWithParam, onLoaded);
            AtomicBoolean isCompleted = new AtomicBoolean(false);
            CallbackWrapper safeCompleter = new CallbackWrapper(7, isCompleted, onLoadedWithFailure);
            Context context = adView.getContext();
            Objects.requireNonNull(context);
            Resources resources = context.getResources();
            float adWidthPixels = resources.getDisplayMetrics().widthPixels;
            float density = resources.getDisplayMetrics().density;
            // Converts physical pixels to a density-independent width and truncates it: a 1080 px
            // screen at density 2.75 gives 392.7, so 392 dp.
            int adWidth = (int) (adWidthPixels / density);
            // The second argument caps the inline adaptive banner height at 55 dp, and the SDK
            // picks the actual height within that cap.
            AdSize adaptiveAdSize = AdSize.getInlineAdaptiveBannerAdSize(adWidth, 55);

            // Konfigurasi parameter AdView
            adView.setAdUnitId(adUnitId);
            adView.setAdSize(adaptiveAdSize);
            adView.setAdListener(new BannerAdListener(safeCompleter));

            // Mulai memuat iklan
            AdRequest adRequest = new AdRequest.Builder().build();
            // Loading is asynchronous, so load returns before onLoaded is called, and the listener
            // set above delivers the result later.
            adView.loadAd(adRequest);
        }
    }
}
