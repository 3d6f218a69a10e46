/*
 * Holds five captured objects plus a name, and replays one of two calls when run. Kind 0 runs the
 * t.a_2.c load step with a Context, a j_2 item, an owner, a t.b_2 listener, the name and a Map.
 * Any other kind forwards a command handler, the name, a payload, a Handler, a k_2 and a WebView
 * to k_2.a.
 */
package app.ads.callbacks;

import android.content.Context;
import android.os.Handler;
import android.webkit.WebView;

import ads.webview.MraidCommandHandler;

import com.my.target.j_2;
import com.my.target.t;
import com.vungle.ads.internal.ui.k_2;

import java.util.Map;

import payload.Payload;

public final class LoadRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final String name;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;

    public LoadRunnable(Object first, String name, Object second, Object third, Object fourth, Object fifth, int kind) {
        this.kind = kind;
        this.first = first;
        this.name = name;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        // Values are matched by position. In kind 0, fourth is the Context and fifth the listener.
        // In the other kind, first is the MraidCommandHandler and fifth the WebView.
        Object obj = this.fifth;
        Object obj2 = this.fourth;
        Object obj3 = this.third;
        Object obj4 = this.second;
        Object obj5 = this.first;
        switch (i) {
            case 0:
                t.a_2 owner = (t.a_2) obj5;
                String str = this.name;
                j_2 item = (j_2) obj4;
                Map map = (Map) obj3;
                t.a_2.c((Context) obj2, item, owner, (t.b_2) obj, str, map);
                return;
            default:
                k_2.a((MraidCommandHandler) obj5, this.name, (Payload) obj4, (Handler) obj3, (k_2) obj2, (WebView) obj);
                return;
        }
    }
}
