/*
 * Coroutine body that reacts to one update-check result inside the Main activity. create copies
 * the lambda and stores the result in event, and invoke runs that copy at once. invokeSuspend
 * branches on the result. For UpdateAvailable it finds the updateAppFragment view and requires a
 * NavController in a sequence built from it. For any other result it formats a server URL from the
 * package name and the default locale's country, queues a string request, and wires the binding's
 * button.
 */
package app.main;

import android.content.res.Resources;
import android.os.Build;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.i_2;
import androidx.core.app.j_2;
import androidx.lifecycle.v0_2;

import navigation.NavController;

import com.google.android.material.datepicker.u_2;
import com.pelvotor.newapp.refactered.Main;

import java.util.Locale;

import kotlin.Unit;

import network.Request;
import network.RequestQueue;

import net.sorokinapps.zombies.R;

import request.StringRequest;

import kotlin.coroutines.Continuation;

import result.ResultKt;

import coroutine.SuspendLambda;

import sequence.SequenceBuilders;
import sequence.SequenceTransforms;

import network.UpdateAvailable;
import network.UpdateResult;

import kotlin.jvm.functions.Function2;

import ads.content.Intrinsics;

public final class MainCoroutine extends SuspendLambda implements Function2 {
    /**
     * Holds the result passed to create; invokeSuspend reads it to choose a branch.
     */
    public Object event;
    public final Main activity;

    public MainCoroutine(Main main, Continuation continuation) {
        activity = main;
        super(2, continuation);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        MainCoroutine copy = new MainCoroutine(activity, continuation);
        copy.event = value;
        return copy;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        // The cast means a value that is not an UpdateResult fails here with ClassCastException;
        // the body runs synchronously and Unit is returned whatever it produces.
        MainCoroutine copy = (MainCoroutine) create((UpdateResult) value, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        copy.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the resumed result carries a failure, before any work is done.
        ResultKt.throwOnFailure(result);
        if ((UpdateResult) event instanceof UpdateAvailable) {
            AppCompatActivity activity = this.activity;
            Intrinsics.checkNotNullParameter(activity, "<this>");
            Object unit = j_2.a;
            View view;
            // On API 28 and above a helper looks the view up; below that, findViewById is used and
            // a null result is turned into IllegalArgumentException, so both paths give a non-null
            // view.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                view = (View) androidx.core.app.d_2.a(activity, R.id.updateAppFragment);
            } else {
                view = activity.findViewById(R.id.updateAppFragment);
                if (view == null) {
                    throw new IllegalArgumentException("ID does not reference a View inside this Activity");
                }
            }
            Intrinsics.checkNotNullExpressionValue(view, "requireViewById<View>(activity, viewId)");
            // Takes the first non-null NavController from the mapped sequence; if there is none,
            // the activity is treated as misconfigured and IllegalStateException is thrown.
            if ((NavController) SequenceTransforms.firstOrNull(SequenceTransforms.mapNotNull(SequenceBuilders.generate(view, v0_2.q), v0_2.r)) == null) {
                throw new IllegalStateException("Activity " + activity + " does not have a NavController set on 2131362595");
            }
        } else {
            Main main = this.activity;
            int mainId = Main.id;
            main.getClass();
            RequestQueue queue = com.bumptech.glide.d_2.y(main);
            Resources resources = main.getResources();
            // The two format arguments are the package name and the country code, so a default
            // locale of en_US passes "US" as the second argument.
            Object[] args = new Object[2];
            args[0] = main.getPackageName();
            String country = Locale.getDefault().getCountry();
            Intrinsics.checkNotNullExpressionValue(country, "getCountry(...)");
            args[1] = country;
            String string = resources.getString(R.string.server_ad, args);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            Request request = new StringRequest(string, new i_2(main, 12), new app.data.ActionDispatcher(19));
            // Enqueue the request: cached requests go to the cache queue, the rest to the network queue
            request.requestQueue = queue;
            // The request joins the queue's current set while holding that set's lock, before it
            // gets a sequence number.
            synchronized (queue.currentRequests) {
                queue.currentRequests.add(request);
            }
            // The atomic increment gives each request added to this queue a distinct, rising
            // sequence number.
            request.sequence = queue.sequenceGenerator.incrementAndGet();
            request.addMarker("add-to-queue");
            queue.onRequestAdded();
            if (!request.shouldCache) {
                queue.networkQueue.add(request);
            } else {
                queue.cacheQueue.add(request);
            }
            // The button listener is set only in this branch, after the request is queued.
            main.getBinding().button.setOnClickListener(new u_2(main, 4));
        }
        return Unit.INSTANCE;
    }
}
