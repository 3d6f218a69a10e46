/*
 * Acts as several callbacks around one stored value. adaptCall enqueues a RemoteCall and returns a
 * CallFuture at once, and getType returns the value as a Type. onSuccess logs the App Set ID and
 * its scope, stores the ID in a static field of SdkContext and queues an SdkTask on that context's
 * executor.
 */
package ads.content;

import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.tasks.OnSuccessListener;
import com.tapjoy.TJActionRequest;

import java.lang.reflect.Type;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import ads.webview.SdkContext;
import ads.webview.SdkTask;
import app.favorites.ProgressHolder;
import net.CallConverter;
import net.CallFuture;
import net.CallResultHandler;
import net.RemoteCall;
import pool.TimedPool;
import scheduler.Scheduler;

public final class AppSetIdProvider implements TJActionRequest, OnSuccessListener, androidx.viewpager.widget.g_2,
        com.yandex.metrica.e_2, CallConverter {

    /**
     * Set only by the constructors; getType and onSuccess cast it to different types, so each
     * instance suits only the callbacks that match what it was built with.
     */
    public final Object value;

    public AppSetIdProvider() {
        this.value = new TimedPool(Scheduler.DEFAULT, TimeUnit.MINUTES);
    }

    public AppSetIdProvider(Object value) {
        this.value = value;
    }

    public AppSetIdProvider(ProgressHolder progressHolder) {
        this.value = progressHolder;
    }

    @Override
    public final Type getType() {
        return (Type) this.value;
    }

    @Override
    public final Object adaptCall(RemoteCall call) {
        // The future is returned before the call finishes; the handler receives this converter and
        // the future.
        CallFuture future = new CallFuture(call);
        call.enqueue(new CallResultHandler(1, this, future));
        return future;
    }

    @Override
    public final void onSuccess(Object result) {
        AppSetIdInfo appSetIdInfo = (AppSetIdInfo) result;
        int scope = appSetIdInfo.getScope();
        String id = appSetIdInfo.getId();
        AdLogger.log("TJAppSetId", String.format(Locale.ENGLISH, "Scope: %d. AppSetId: %s", Integer.valueOf(scope), id), 3);
        SdkContext sdkContext = (SdkContext) ((com.my.target.nativeads.b_2) this.value).c;
        // The field is static, so every SdkContext sees the same ID, and it is written before the
        // task is queued.
        SdkContext.appSetId = id;
        SdkTask task = new SdkTask(sdkContext, 1);
        sdkContext.executor.execute(task);
    }
}
