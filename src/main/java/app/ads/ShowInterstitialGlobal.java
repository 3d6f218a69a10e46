/*
 * A coroutine body that shows the manager's current interstitial ad on the given activity.
 * InterstitialAdManager.show uses it when it runs off the main thread and the activity is not a
 * LifecycleOwner.
 */
package app.ads;

import android.app.Activity;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import runtime.ResultKt;

import coroutine.SuspendLambda;

import functions.CoroutineAction;

public final class ShowInterstitialGlobal extends SuspendLambda implements CoroutineAction {

    public final InterstitialAdManager manager;
    public final Activity activity;

    /**
     * Konstruktor untuk ShowInterstitialGlobal.
     * @param completion Continuation untuk coroutine.
     * @param manager Instance dari InterstitialAdManager.
     * @param activity Activity yang menampilkan iklan.
     */
    public ShowInterstitialGlobal(Continuation completion, InterstitialAdManager manager, Activity activity) {
        super(2, completion);
        this.manager = manager;
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Each run gets a fresh instance bound to the new continuation, keeping the same manager
        // and activity.
        return new ShowInterstitialGlobal(completion, manager, activity);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ShowInterstitialGlobal) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows an exception carried in the resumed result before any work runs.
        ResultKt.throwOnFailure(result);

        // Pastikan iklan siap sebelum menampilkannya
        InterstitialAd interstitialAd = manager.interstitialAd;
        if (interstitialAd != null) {
            interstitialAd.show(activity);
        }

        return Unit.INSTANCE;
    }
}
