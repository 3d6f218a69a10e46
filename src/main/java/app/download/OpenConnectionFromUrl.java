/*
 * Opens a URLConnection for an already parsed URL, built the same way as OpenConnectionFromString:
 * i copies the task for a new completion and invoke runs the copy's l at once.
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

public final class OpenConnectionFromUrl extends g_2 implements p_2 {
    public final URL url;

    public OpenConnectionFromUrl(URL url, d_2 continuation) {
        super(2, continuation);
        this.url = url;
    }

    @Override
    public final d_2 i(Object value, d_2 completion) {
        return new OpenConnectionFromUrl(url, completion);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((OpenConnectionFromUrl) i((u_2) value, (d_2) completion)).l(x_2.a);
    }

    @Override
    public final Object l(Object result) {
        try {
            a_2 suspended = a_2.COROUTINE_SUSPENDED;
            f_2.q0(result);
            URL url = this.url;
            // A null url yields null instead of an exception.
            if (url != null) {
                return url.openConnection();
            }
            return null;
        } catch (Throwable thrown) {
            // An IOException from openConnection reaches the caller as itself rather than wrapped,
            // because the generic cast in sneakyThrow is erased at run time.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
