/*
 * Serves two unrelated callback interfaces, and each reads the three captured objects with its own
 * casts. invoke passes them, with kind and the r9_2 argument, to pq.z. onSuccess passes them, with
 * kind and the delivered AppSetIdInfo, to z_2.a.
 */
package app.ads.callbacks;

import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.tasks.OnSuccessListener;
import com.my.target.i7_2;
import com.my.target.z_2;
import com.yandex.mobile.ads.impl.fc0;
import com.yandex.mobile.ads.impl.nx0;
import com.yandex.mobile.ads.impl.pq;
import com.yandex.mobile.ads.impl.r9_2;

public final class AppSetIdCallback implements OnSuccessListener, fc0.a_2 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public AppSetIdCallback(int kind, Object first, Object second, Object third) {
        this.first = first;
        this.kind = kind;
        this.second = second;
        this.third = third;
    }

    @Override // com.yandex.mobile.ads.impl.fc0.a_2
    public final void invoke(Object obj) {
        // This path needs first to be an r9_2.a_2 and second and third to be nx0.c_2; otherwise
        // the casts throw ClassCastException.
        r9_2.a_2 owner = (r9_2.a_2) this.first;
        nx0.c_2 firstState = (nx0.c_2) this.second;
        nx0.c_2 secondState = (nx0.c_2) this.third;
        pq.z(owner, this.kind, firstState, secondState, (r9_2) obj);
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public final void onSuccess(Object obj) {
        // This path needs first to be a z_2, second an i7_2 and third a String, and the Task
        // success value to be an AppSetIdInfo.
        z_2 owner = (z_2) this.first;
        i7_2 settings = (i7_2) this.second;
        String str = (String) this.third;
        z_2.a(owner, this.kind, settings, str, (AppSetIdInfo) obj);
    }
}
