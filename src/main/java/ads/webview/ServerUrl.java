/*
 * Holds a labelled server url and keeps host derived from it, which setUrl does on every change,
 * including the one the constructor makes.
 */
package ads.webview;

import android.text.TextUtils;

import java.io.Serializable;

public final class ServerUrl implements Serializable {
    public boolean cached;
    public boolean enabled;
    public String host;
    public String label;
    public String path;
    public String port;
    public String query;
    public String region;
    public String scheme;
    public boolean secure;
    public String token;
    public String url= null;
    public boolean verified;

    public ServerUrl(final String label, final String url) {
        this.enabled = false;
        this.label = label;
        this.setUrl(url);
    }

    public final void setUrl(final String url) {
        this.url= url;
        // A null or empty url is stored, but host keeps its previous value.
        if (!TextUtils.isEmpty(url)) {
            // A url with no path after the host is a host on its own.
            final int hostEnd = url.indexOf('/', url.indexOf("//") + 3);
            this.host= hostEnd < 0 ? url : url.substring(0, hostEnd);
        }
    }
}
