/*
 * Runs one of several unrelated small jobs, chosen by taskId, on whichever thread executes it. The
 * three untyped slots (owner, param, data) mean something different in each case, and each case
 * casts them to the types it expects, so a task built with the wrong id or slot order fails with a
 * ClassCastException when run. Case 2 chains two instances: it runs a Callable here, then posts a
 * case-1 task to a Handler so that a consumer receives the result on that Handler's thread. Case
 * 10 is handled by notifyPlacementEvent, and any id without an explicit case runs the slider tick
 * check.
 */
package app.ads;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.mediation.MediationRewardedAdCallback;
import com.tapjoy.TJPlacement;

import da.Item;

import e.FontHolder;

import e6.StateFlows;

import f5.l_2;

import ga.SliderProxy;

import app.data.ErrorCallback;
import app.data.Event;
import app.data.Request;
import app.data.ViewAttacher;

import ja.SliderView;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;

import omid.bridge.WebViewScriptBridge;

import parser.TimerState;

import l4.ViewHolder;

import l6.ActionRequest;

import l8.PreDrawData;
import l8.PreDrawListener;

import la.ErrorList;

import n2.Failure;
import n2.Listener;
import n2.Result;

import p7.ExceptionReporter;

import q3.AdRegistry;

import validation.ValidationResult;

import ads.webview.PlacementListener;
import ads.webview.PlacementRegistry;

import vc.ShowCallback;

import ads.content.AppSetIdProvider;
import ads.content.CampaignConfig;
import ads.content.ConfigBase;
import ads.content.ContentObserver2;
import ads.content.JsonValue;
import ads.content.MainThreadProxyHandler;
import ads.content.PlacementMap;
import ads.content.PromoListener;
import ads.content.PurchaseData;
import ads.content.StringPair;
import ads.content.l2_2;

import y9.Binder;

import z1.Controller;
import z1.Dispatcher;
import z1.Message;

public final class DispatchTask implements Runnable {
    /**
     * Selects the branch in run(). Values 0 through 13 have explicit cases, and any other value
     * runs the slider tick-overlap check.
     */
    public final int taskId;
    public final Object owner;
    public final Object param;
    public final Object data;

    /**
     * Arguments come in the order id, owner, param, data. The constructor at the end of the class
     * takes param, data, owner, id, so callers must put each value in the slot that its case
     * reads.
     */
    public DispatchTask(int taskId, Object owner, Object param, Object data) {
        this.taskId = taskId;
        this.owner = owner;
        this.param = param;
        this.data = data;
    }

    /**
     * Handles case 10, where owner is a PromoListener, param is the placement name and data is the
     * config. A JsonValue config passes its two strings to the placement listener's f callback. A
     * ContentObserver2 config passes id, extra, name and amount to its e callback. Nothing happens
     * for a null config, any other config type, an unknown placement name or a placement with no
     * listener.
     */
    private final void notifyPlacementEvent() {
        TJPlacement placement;
        Object ownerObject = this.owner;
        PromoListener promoListener = (PromoListener) ownerObject;
        String placementName = (String) this.param;
        ConfigBase configBase = (ConfigBase) this.data;
        TimerState timerState = promoListener.timerState;
        // getClass() throws NullPointerException when the listener has no timer state, although
        // the value is not used afterwards.
        timerState.getClass();
        if (configBase != null) {
            CampaignConfig campaignConfig = (CampaignConfig) configBase;
            if (campaignConfig instanceof JsonValue) {
                StringPair stringPair = (StringPair) (JsonValue) campaignConfig;
                String first = stringPair.first;
                String second = stringPair.second;
                PlacementMap placementMap = PlacementRegistry.placements;
                // The lookup holds the map's monitor, which matches any writers that synchronize
                // on the same map.
                synchronized (placementMap) {
                    placement = (TJPlacement) placementMap.get(placementName);
                }
                if (placement != null) {
                    PlacementListener placementListener = placement.c;
                    if (placementListener != null) {
                        placementListener.f(placement, new AppSetIdProvider(first), second);
                        return;
                    }
                    return;
                }
                return;
            }
            if (!(campaignConfig instanceof ContentObserver2)) {
                return;
            }
            PurchaseData purchaseData = (PurchaseData) (ContentObserver2) campaignConfig;
            String id = purchaseData.id;
            String name = purchaseData.name;
            int amount = purchaseData.amount;
            String extra = purchaseData.extra;
            PlacementMap placementMap2 = PlacementRegistry.placements;
            synchronized (placementMap2) {
                placement = (TJPlacement) placementMap2.get(placementName);
            }
            if (placement != null) {
                PlacementListener placementListener2 = placement.c;
                if (placementListener2 != null) {
                    placementListener2.e(placement, new ActionRequest(id, extra, 2), name, amount);
                    return;
                }
                return;
            }
            return;
        }
        return;
    }

    @Override
    public final void run() {
        int taskId = this.taskId;
        // flag starts true. Case 3 sets it false when the future fails, and case 5 uses it as the
        // base for the success test.
        boolean flag = true;
        // In the default case, found becomes 1 once an overlap error with the same message is
        // already in the list.
        int found = 0;
        // result stays null when case 2's Callable throws, so the consumer then receives null.
        Object result = null;
        switch (taskId) {
            // Delivers a loaded Typeface to the holder's callback. If the holder has no callback,
            // the typeface is dropped.
            case 0:
                {
                    FontHolder holder = (FontHolder) this.param;
                    Typeface typeface = (Typeface) this.data;
                    StateFlows callback = (StateFlows) holder.callback;
                    if (callback != null) {
                        callback.onTypefaceLoaded(typeface);
                    }
                    return;
                }
            // This is the second half of case 2: param holds the consumer and data holds the value
            // passed to it.
            case 1:
                ((k0.a_2) this.param).accept(this.data);
                return;
            case 2:
                {
                    // Any Exception from the Callable is swallowed, so the follow-up task is still
                    // posted.
                    try {
                        result = ((Callable) this.param).call();
                    } catch (Exception e) {}
                    // The follow-up task goes to the Handler in owner, so the consumer runs on
                    // that Handler's thread while the call itself ran on this one.
                    k0.a_2 consumer = (k0.a_2) this.data;
                    ((Handler) this.owner).post(new DispatchTask(1, this, consumer, result));
                    return;
                }
            case 3:
                try {
                    // An interrupted or failed future sets flag false, and onFinished still runs.
                    flag = (Boolean) ((l_2) this.owner).get();
                } catch (InterruptedException | ExecutionException e) {
                    flag = false;
                    if (e instanceof InterruptedException) {
                        // Catching InterruptedException clears the thread's interrupt status, so
                        // it is set again here for later code on this thread to see.
                        Thread.currentThread().interrupt();
                    }
                }
                ((Dispatcher) this.param).onFinished((Request) this.data, flag);
                return;
            case 4:
                {
                    ((Controller) this.param).processor.process((Message) this.data, (Event) this.owner);
                    return;
                }
            // The steps run in a fixed order: onDelivered, then either the value or the error,
            // then either a marker or finish, then the optional Runnable in owner. Example: a
            // Result with a null error and intermediate false calls deliver(value), then
            // finish("done"), then the Runnable.
            case 5:
                {
                    ((Listener) this.param).onDelivered();
                    Object response = this.data;
                    // A non-null error always takes the error path. With no error, flag (still
                    // true at this point) selects deliver.
                    if ((Failure) ((Result) response).error != null ? false : flag) {
                        ((Listener) this.param).deliver(((Result) response).value);
                    } else {
                        Listener listener = (Listener) this.param;
                        Object error = ((Result) response).error;
                        ErrorCallback errorCallback;
                        // The callback is read under the listener's lock but invoked after the
                        // lock is released.
                        synchronized (listener.lock) {
                            errorCallback = listener.errorCallback;
                        }
                        // If no error callback is set, the error is dropped.
                        if (errorCallback != null) {
                            errorCallback.onErrorResponse((Failure) error);
                        }
                    }
                    // An intermediate result only records a marker and does not call finish.
                    if (((Result) this.data).intermediate) {
                        ((Listener) this.param).addMarker("intermediate-response");
                    } else {
                        ((Listener) this.param).finish("done");
                    }
                    Runnable runnable = (Runnable) this.owner;
                    if (runnable != null) {
                        runnable.run();
                    }
                    return;
                }
            // Reports a failed show. The placement is removed from the active set under the key
            // returned by a(), an AdError with code 105 and the message from data is logged as a
            // warning, and the rewarded callback, if one is set, receives onAdFailedToShow.
            case 6:
                {
                    AdRegistry.activePlacements.remove(((TJPlacement) this.param).a());
                    AdError adError = new AdError(105, (String) this.data, "com.google.ads.mediation.tapjoy");
                    Log.w("TapjoyMediationAdapter", adError.getMessage());
                    MediationRewardedAdCallback rewardedCallback = ((AdRegistry) this.owner).rewardedCallback;
                    if (rewardedCallback != null) {
                        rewardedCallback.onAdFailedToShow(adError);
                    }
                    return;
                }
            case 7:
                if ((View) this.data != null) {
                    ((ViewHolder) this.owner).getClass();
                }
                return;
            case 8:
                {
                    // Evaluates the script in data on the WebView in param through the bridge's
                    // static evaluate. getClass() makes a null owner throw first.
                    WebViewScriptBridge bridge = (WebViewScriptBridge) this.owner;
                    WebView webView = (WebView) this.param;
                    String script = (String) this.data;
                    bridge.getClass();
                    WebViewScriptBridge.evaluate(webView, script);
                    return;
                }
            // Adds the view in param to the attacher's container, centred at wrap-content size,
            // then makes both visible. The add happens only when the container still exists and
            // does not already hold the view.
            case 9:
                {
                    ViewAttacher attacher = (ViewAttacher) this.owner;
                    // The container is held through a WeakReference. If it has been collected, the
                    // add is skipped, but the pre-draw listener below is still registered.
                    ViewGroup group = (ViewGroup) ((WeakReference) attacher.containerRef).get();
                    Object child = this.param;
                    if (group != null) {
                        View view = (View) child;
                        // indexOfChild returns -1 only when the view is not a direct child, so
                        // running this task again does not add the view twice.
                        if (group.indexOfChild(view) == -1) {
                            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            params.addRule(RelativeLayout.CENTER_IN_PARENT);
                            group.addView(view, params);
                            group.setVisibility(View.VISIBLE);
                            view.setVisibility(View.VISIBLE);
                        }
                    }
                    View view = (View) child;
                    PreDrawData preDrawData = (PreDrawData) this.data;
                    // The listener is registered on every run, whether or not the view was added
                    // here.
                    view.getViewTreeObserver().addOnPreDrawListener(new PreDrawListener(attacher, view, preDrawData));
                    return;
                }
            case 10:
                notifyPlacementEvent();
                return;
            // Invokes the Method in param on the handler's target, with the argument array from
            // data. Each reflective failure is passed to ExceptionReporter.report, and then throw
            // null raises a NullPointerException, so the task does not return normally.
            case 11:
                try {
                    ((Method) this.param).invoke(((MainThreadProxyHandler) this.owner).target, (Object[]) this.data);
                    return;
                } catch (IllegalArgumentException e) {
                    ExceptionReporter.report(e);
                    throw null;
                } catch (IllegalAccessException e) {
                    ExceptionReporter.report(e);
                    throw null;
                } catch (InvocationTargetException e) {
                    ExceptionReporter.report(e);
                    throw null;
                }
            case 12:
                {
                    // Binds the validation message from data to the Item held in owner.
                    Binder binder = (Binder) this.param;
                    String message = ((ValidationResult) this.data).message;
                    binder.bind((Item) this.owner, message);
                    return;
                }
            // Passes the current width of the view in owner to the callback in data. Before
            // layout, getWidth() returns 0.
            case 13:
                {
                    ((ShowCallback) this.data).invoke(((View) this.owner).getWidth());
                    return;
                }
            // Adds a warning to the slider proxy's error list when the tick drawables would
            // overlap, meaning the widest tick times the value range exceeds the slider width.
            // Example: ticks 12 px wide with min 0 and max 100 give 12 * 100 = 1200, which is more
            // than a 1000 px slider, so the warning is added.
            default:
                {
                    SliderView slider = (SliderView) this.data;
                    if (slider.getActiveTickMarkDrawable() != null || slider.getInactiveTickMarkDrawable() != null) {
                        float range = slider.getMaxValue() - slider.getMinValue();
                        Drawable activeTickMarkDrawable = slider.getActiveTickMarkDrawable();
                        // A missing drawable counts as width 0, so a single tick drawable is
                        // enough to trigger the check.
                        int activeWidth = activeTickMarkDrawable == null ? 0 : activeTickMarkDrawable.getIntrinsicWidth();
                        Drawable inactiveTickMarkDrawable = slider.getInactiveTickMarkDrawable();
                        if (Math.max(activeWidth,
                                inactiveTickMarkDrawable == null ? 0 : inactiveTickMarkDrawable.getIntrinsicWidth()) * range
                                > slider.getWidth()) {
                            SliderProxy proxy = (SliderProxy) this.owner;
                            ErrorList errorList = proxy.errorList;
                            if (errorList != null) {
                                // Existing errors are scanned for the same message so that this
                                // path does not add a second copy.
                                Iterator iterator = errorList.errors.listIterator();
                                while (iterator.hasNext()) {
                                    if (l2_2.m(((Throwable) iterator.next()).getMessage(),
                                            "Slider ticks overlap each other.")) {
                                        found = 1;
                                    }
                                }
                                if (found == 0) {
                                    ErrorList currentList = proxy.errorList;
                                    if (currentList != null) {
                                        currentList.add(new Throwable("Slider ticks overlap each other."));
                                    }
                                }
                            }
                        }
                    }
                    return;
                }
        }
    }

    /**
     * Fills the same fields as the first constructor, but takes its arguments in the order param,
     * data, owner, taskId.
     */
    public DispatchTask(Object param, Object data, Object owner, int taskId) {
        this.taskId = taskId;
        this.param = param;
        this.data = data;
        this.owner = owner;
    }
}
