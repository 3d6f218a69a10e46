/*
 * Sends calls into a page's omidBridge JavaScript object, and also implements several small
 * interfaces whose methods are mostly one-liners or empty. callOmidMethod turns a function name
 * and arguments into a guarded script, then either evaluates it at once or posts it to the
 * WebView's handler thread; evaluateScript does the evaluating. No instance fields exist, so the
 * static instances all behave alike.
 */
package omid.bridge;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebView;

import androidx.appcompat.widget.ComponentSource;

import ads.content.ContentChecks;

import app.ads.DispatchTask;

import converters.BodyConverter;

import listeners.StateListener;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.measurement.api.AppMeasurementSdk;
import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar;

import database.DatabaseSession;

import java.util.concurrent.ConcurrentHashMap;

import state.CallbackHolder;
import state.SessionState;

import defaults.DefaultValueProvider;

import callables.OmidCallable;

import markers.TypeMarker;

import omid.logging.OmidLogger;

import session.Session;
import session.SessionConfig;
import session.SessionFactory;

import validation.Validator;

import resources.ClosableResource;

/**
 * Bridge used to communicate between the SDK and the WebView.
 */
public class WebViewScriptBridge implements BitmapAllocator, CallbackHolder, BodyConverter, StateListener, DefaultValueProvider, OmidCallable, SessionFactory, Validator {

    public static final WebViewScriptBridge defaultInstance = new WebViewScriptBridge();
    public static final WebViewScriptBridge secondInstance = new WebViewScriptBridge();
    public static final WebViewScriptBridge thirdInstance = new WebViewScriptBridge();
    public static final WebViewScriptBridge fourthInstance = new WebViewScriptBridge();
    public static volatile WebViewScriptBridge instance;
    public static final TypeMarker ZERO_TYPE = new TypeMarker(0);
    public static final TypeMarker ONE_TYPE = new TypeMarker(1);

    public WebViewScriptBridge() {
    }

    public WebViewScriptBridge(AppMeasurementSdk sdk) {
        Preconditions.checkNotNull(sdk);
        new ConcurrentHashMap<>();
    }

    /**
     * A null WebView or an empty script does nothing. If evaluateJavascript throws
     * IllegalStateException, the same script is run by loading it as a javascript: URL, with no
     * result callback on either path.
     */
    public static void evaluateScript(WebView webView, String script) {
        if (webView != null && !TextUtils.isEmpty(script)) {
            try {
                webView.evaluateJavascript(script, null);
            } catch (final IllegalStateException e) {
                webView.loadUrl("javascript: " + script);
            }
        }
    }

    @Override
    public void recycleBitmap(Bitmap bitmap) {
        bitmap.recycle();
    }

    @Override
    public Bitmap createBitmap(int width, int height, Bitmap.Config config) {
        return Bitmap.createBitmap(width, height, config);
    }

    @Override
    public void onStateChanged(SessionState newState, boolean ensureRenew) {
    }

    /**
     * Closes the given resource and returns null; an argument that is not a ClosableResource makes
     * the cast throw.
     */
    @Override
    public Object convert(Object x) {
        ((ClosableResource) x).close();
        return null;
    }

    @Override
    public Bitmap createBitmapFallback(int width, int height, Bitmap.Config config) {
        return Bitmap.createBitmap(width, height, config);
    }

    @Override
    public Object getDefaultLong() {
        // Boxed Long zero, so isLong returns true for it.
        return 0L;
    }

    @Override
    public Session buildSession(SessionConfig sessionConfig) {
        return new DatabaseSession(sessionConfig.context, sessionConfig.name, sessionConfig.callback, sessionConfig.useNoBackupDirectory, sessionConfig.allowDataLossOnRecovery);
    }

    @Override
    public Object getRegistrarComponents(ComponentSource componentContainer) {
        return AnalyticsConnectorRegistrar._lambda$getComponents$0(componentContainer);
    }

    @Override
    public void onVisibilityChanged(int i) {
    }

    @Override
    public boolean canHandle(SessionState state) {
        return false;
    }

    @Override
    public boolean isLong(Object t) {
        // A null value fails here rather than yielding false.
        ContentChecks.checkNotNullParameter(t, "value");
        return t instanceof Long;
    }

    @Override
    public void reset() {
    }

    public void callOmidMethod(WebView webView, String functionName, Object... params) {
        if (webView != null) {
            // 128 is only the starting capacity; longer calls make the buffer grow.
            StringBuilder sb = new StringBuilder(128);
            sb.append("if(window.omidBridge!==undefined){omidBridge.");
            sb.append(functionName);
            sb.append("(");
            // Example: name f with params "a", null, 5 and {"k":1} yields
            // if(window.omidBridge!==undefined){omidBridge.f("a","",5,{"k":1})}; strings starting
            // with { go in unquoted so JSON objects stay objects.
            if (params.length > 0) {
                for (Object param : params) {
                    if (param == null) {
                        sb.append('\"').append('\"');
                    } else if (param instanceof String) {
                        String s = param.toString();
                        if (s.startsWith("{")) {
                            sb.append(s);
                        } else {
                            sb.append('\"').append(s).append('\"');
                        }
                    } else {
                        sb.append(param);
                    }

                    sb.append(",");
                }
                // Removes the comma after the last argument; skipped for no params, so the call
                // reads f().
                sb.setLength(sb.length() - 1);
            }

            sb.append(")}");
            String methodAsString = sb.toString();
            Handler handler = webView.getHandler();
            // With no handler (view not attached) or when already on that handler's looper, the
            // script runs in this thread; otherwise it is posted so it runs on the WebView's own
            // thread.
            if (handler == null || Looper.myLooper() == handler.getLooper()) {
                evaluateScript(webView, methodAsString);
            } else {
                handler.post(new DispatchTask(8, this, webView, methodAsString));
            }
        } else {
            // A null WebView only logs, and only when OmidLogger.enabled is set; nothing is
            // evaluated or queued.
            String message = "The WebView is null for ".concat(functionName);
            if (OmidLogger.enabled && !TextUtils.isEmpty(message)) {
                Log.i("OMIDLIB", message);
            }
        }

    }

}
