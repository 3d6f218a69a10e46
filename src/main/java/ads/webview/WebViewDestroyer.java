/*
 * Runnable that tears down one WebView: stops loading, runs an extra step on newer platforms,
 * loads empty data, then destroys it.
 */
package ads.webview;

import android.os.Build;
import android.webkit.WebView;

import com.my.tracker.obfuscated.b1_2;

import ads.content.Intrinsics;

public final class WebViewDestroyer implements Runnable {
    private final WebView webView;

    public WebViewDestroyer(WebView webView) {
        Intrinsics.checkNotNullParameter(webView, "webView");
        this.webView = webView;
    }

    @Override
    public void run() {
        // Any exception from the teardown calls is swallowed, so run never throws to whoever
        // executes it.
        try {
            this.webView.stopLoading();
            // The extra call runs only on Android 10 (API 29) and above.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                b1_2.t(this.webView);
            }
            this.webView.loadData("", null, null);
            this.webView.destroy();
        } catch (Exception ignored) {
        }
    }
}
