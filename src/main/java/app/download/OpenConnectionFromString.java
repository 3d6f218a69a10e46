/*
 * Opens a URLConnection for a URL given as text. l parses the string and opens the connection, i
 * returns a fresh copy for a new completion, and invoke runs that copy's l with x_2.a.
 */
package app.download;

import java.net.URL;

import fd.u_2;

import jc.x_2;

import nc.d_2;

import oc.a_2;

import p7.f_2;

import coroutine.g_2;

import vc.p_2;

public final class OpenConnectionFromString extends g_2 implements p_2 {
    public final String url;

    public OpenConnectionFromString(String url, d_2 completion) {
        super(2, completion);
        this.url = url;
    }

    @Override
    public final d_2 i(Object value, d_2 completion) {
        return new OpenConnectionFromString(url, completion);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((OpenConnectionFromString) i((u_2) value, (d_2) completion)).l(x_2.a);
    }

    @Override
    public final Object l(Object result) {
        try {
            a_2 suspended = a_2.COROUTINE_SUSPENDED;
            f_2.q0(result);
            // A malformed string, or null, makes new URL throw MalformedURLException, which
            // reaches the caller unchanged through sneakyThrow.
            return new URL(url).openConnection();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
