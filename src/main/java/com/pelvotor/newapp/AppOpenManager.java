package com.pelvotor.newapp;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import c.o.e_2;
import c.o.i_2;
import c.o.r;
import c.o.s;

import com.pelvotor.newapp.activities.Main;

import d.f.b.c.a.l;
import d.f.b.c.a.m;
import d.f.b.c.a.u.a;
import d.f.b.c.e.a.ah;
import d.f.b.c.e.a.an;
import d.f.b.c.e.a.aq;
import d.f.b.c.e.a.in;
import d.f.b.c.e.a.ko;
import d.f.b.c.e.a.nn;
import d.f.b.c.e.a.pn;
import d.f.b.c.e.a.r10;
import d.f.b.c.e.a.rm;
import d.f.b.c.e.a.sm;
import d.f.b.c.e.a.zp;

import java.util.Date;
import java.util.Objects;

import net.sorokinapps.zombies.R;

public class AppOpenManager implements Application.ActivityLifecycleCallbacks, i_2 {

    /**
     * Static, so it is shared across instances. It is set once an ad reports it is shown and
     * cleared on dismissal, which stops a second ad from showing over the first.
     */
    public static boolean isShowingAd;
    public final ApplicationC application;
    public Activity currentActivity;
    public a appOpenAd = null;
    public a.a_2 loadCallback;
    public long loadTime = 0;
    /**
     * Only the first load outcome may show an ad or route onward. After that, loads just cache the
     * ad.
     */
    public boolean shouldShowAd = true;
    public String pendingActivityName = "";

    public AppOpenManager(ApplicationC myApplication) {
        this.application = myApplication;

        this.application.registerActivityLifecycleCallbacks(this);
        s.a_4.g.a(this);
    }

    public void loadAd() {
        if (isAdAvailable()) return;

        // currentActivity must be set here; a null throws before any request is made.
        Log.d("KEK", "fetching ad in " + currentActivity.getClass().toString());
        // Called when app open ad is loaded.
        loadCallback =
                new a.a_2() {
                    @Override
                    public void b(Object loadedAd) {
                        a ad = (a) loadedAd;
                        Log.d("KEK", "loaded");
                        appOpenAd = ad;
                        loadTime = (new Date()).getTime();
                        // The flag is cleared only after the first successful load has tried to
                        // show the ad.
                        if(shouldShowAd) {
                            showAdIfAvailable();
                            shouldShowAd = false;
                        }
                    }
                    // Called when app open ad has failed to load.
                    @Override
                    public void a(@androidx.annotation.NonNull m loadAdError) {
                        Log.d("KEK", "error: "+loadAdError.toString());
                        if(shouldShowAd) {
                            Log.d("KEK", "inter");
                            // The name is captured before routing, because openNextActivity
                            // decides by this name.
                            pendingActivityName = currentActivity.getClass().toString();
                            application.c(currentActivity);
                            shouldShowAd = false;
                            openNextActivity();
                        }
                    }
                };

        zp rc = new zp();
        rc.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
        aq rq = new aq(rc);

        // Load an app open ad in portrait orientation
        String adUnitId = application.getApplicationContext().getResources()
                .getString(R.string.app_open_id);
        a.a_2 callback = loadCallback;
        d.f.b.c.a.w.a.e(application, "Context cannot be null.");
        d.f.b.c.a.w.a.e(adUnitId, "adUnitId cannot be null.");
        r10 adapter = new r10();
        rm requestConverter = rm.a;
        try {
            sm adSize = sm.e();
            nn clientFactory = pn.a.c;
            Objects.requireNonNull(clientFactory);
            // If no loader is returned, nothing is requested and neither load callback ever fires.
            ko adLoader = (ko) new in(clientFactory, application, adSize, adUnitId, adapter).d(application, false);
            an orientation = new an(1);
            if (adLoader != null) {
                adLoader.b2(orientation);
                adLoader.s0(new ah(callback, adUnitId));
                adLoader.Q(requestConverter.a(application, rq));
            }
        } catch (RemoteException remoteException) {
            d.f.b.c.a.w.a.M3("#007 Could not call remote method.", remoteException);
        }
    }

    public boolean isAdAvailable() {
        // An ad is usable for 14400000 ms after loading, which is 4 × 3600 × 1000, or four hours.
        return appOpenAd != null && (new Date()).getTime() - loadTime < 14400000L;
    }

    public void openNextActivity() {
        Log.d("KEK", "openNextActivity buf "+ pendingActivityName);
        // Only a class name containing "Splash" leads on to Main. From any other screen the user
        // stays where they are.
        if(pendingActivityName.contains("Splash"))
        {
            Log.d("KEK", "openNextActivity startIntent");
            // NEW_TASK is needed because this starts from the application context. CLEAR_TASK
            // drops the splash from the back stack.
            Intent startIntent = new Intent(application, Main.class)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            application.startActivity(startIntent);
        }

    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        Log.d("AppOpenManager", "created: "+activity.toString());

    }

    @Override
    public void onActivityStarted(@androidx.annotation.NonNull Activity activity) {
        Log.d("AppOpenManager", "started: "+activity.toString());
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(@androidx.annotation.NonNull Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(@androidx.annotation.NonNull Activity activity) {

    }

    @Override
    public void onActivityPaused(@androidx.annotation.NonNull Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(@androidx.annotation.NonNull Activity activity, @androidx.annotation.NonNull Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(@androidx.annotation.NonNull Activity activity) {
        // Any activity's destruction clears this, even one that is not current, so it may be null
        // until the next start.
        currentActivity = null;
    }

    @r(e_2.a.ON_START)
    public void onStart() {
        showAdIfAvailable();

    }
    @r(e_2.a.ON_RESUME)
    public void onResume() {

    }

    public final void showAdIfAvailable() {
        // Only show ad if there is not already an app open ad currently showing
        // and an ad is available.
        if (!isShowingAd) {
            if (isAdAvailable()) {

                Log.d("KEK", "showAd()" + appOpenAd.toString());
                // This is captured before showing, so the dismiss and failure callbacks route from
                // the screen that showed the ad.
                pendingActivityName = currentActivity.getClass().toString();
                l fscb =
                        new l() {
                            @Override
                            public void a() {
                                // Set the reference to null so isAdAvailable() returns false.
                                appOpenAd = null;
                                isShowingAd = false;
                                openNextActivity();
                                // This must follow clearing appOpenAd; otherwise isAdAvailable
                                // would still be true and the reload would be skipped.
                                loadAd();
                                Log.d("KEK", "dismissed");

                            }

                            @Override
                            public void b(@androidx.annotation.NonNull d.f.b.c.a.a adError) {
                                Log.d("KEK", "failed to show: "+adError.toString());
                                application.c(currentActivity);
                                openNextActivity();
                            }

                            @Override
                            public void c() {
                                isShowingAd = true;
                                Log.d("KEK", "showed");
                            }
                        };
                appOpenAd.a(fscb);
                appOpenAd.b(currentActivity);
                Log.d("KEK", "could be showed");

            } else {
                // While shouldShowAd is still true, the ad from this load is shown as soon as it
                // arrives.
                loadAd();
            }
        }
    }

}
