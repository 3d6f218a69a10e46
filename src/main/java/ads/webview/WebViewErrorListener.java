/*
 * Callbacks a web view host reports to: load errors with a fatal flag, an unresponsive render
 * process, and a render process that has gone.
 */
package ads.webview;

import android.webkit.WebView;
import android.webkit.WebViewRenderProcess;

public interface WebViewErrorListener {
    void onReceivedError(String message, boolean fatal);

    void onRenderProcessUnresponsive(WebView webView, WebViewRenderProcess webViewRenderProcess);

    boolean onWebRenderingProcessGone(WebView webView, Boolean didCrash);
}
