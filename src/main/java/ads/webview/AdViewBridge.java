/*
 * Declares the calls a host makes on an ad web view: property and visibility updates, consent
 * data, and registration of error, MRAID and observer callbacks.
 */
package ads.webview;

import observer.WebViewObserver;

public interface AdViewBridge {
    void notifyPropertiesChange(boolean sync);

    void setAdVisibility(boolean visible);

    void setConsentStatus(boolean allowed, String purposes, String vendors, String config, String restrict);

    void setErrorHandler(WebViewErrorListener webViewErrorListener);

    void setMraidDelegate(MraidCommandHandler mraidCommandHandler);

    void setWebViewObserver(WebViewObserver webViewObserver);
}
