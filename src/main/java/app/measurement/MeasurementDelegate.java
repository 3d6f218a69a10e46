/*
 * Adapter that implements zzjz by forwarding each call unchanged to a wrapped zzdf and returning
 * its results as they are. It holds no state besides that delegate, so its behaviour, including
 * exceptions and null results, is entirely the delegate's.
 */
package app.measurement;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.zzdf;
import com.google.android.gms.measurement.internal.zzil;
import com.google.android.gms.measurement.internal.zzim;
import com.google.android.gms.measurement.internal.zzjz;

import java.util.List;
import java.util.Map;

public final class MeasurementDelegate implements zzjz {

    /**
     * The single target of every call; final, so it is never replaced after construction.
     */
    public final zzdf delegate;

    public MeasurementDelegate(zzdf delegate) {
        this.delegate = delegate;
    }

    @Override
    public int zza(String string) {
        return delegate.zza(string);
    }

    @Override
    public void zzb(zzil event) {
        delegate.zzb(event);
    }

    @Override
    public void zzc(String string) {
        delegate.zzc(string);
    }

    @Override
    public String zzf() {
        return delegate.zzf();
    }

    @Override
    public String zzg() {
        return delegate.zzg();
    }

    @Override
    public String zzh() {
        return delegate.zzh();
    }

    @Override
    public String zzi() {
        return delegate.zzi();
    }

    /**
     * The zza and zzb overloads differ only by parameter types, and each forwards to the delegate
     * overload with the same signature; changing a parameter type here would route the call to a
     * different delegate method.
     */
    @Override
    public long zza() {
        return delegate.zza();
    }

    @Override
    public void zzb(String string) {
        delegate.zzb(string);
    }

    @Override
    public Object zza(int i) {
        return delegate.zza(i);
    }

    @Override
    public void zzb(String s, String s1, Bundle bundle) {
        delegate.zzb(s, s1, bundle);
    }

    @Override
    public List zza(String s, String s1) {
        return delegate.zza(s, s1);
    }

    @Override
    public Map zza(String s, String s1, boolean b) {
        return delegate.zza(s, s1, b);
    }

    @Override
    public void zza(Bundle bundle) {
        delegate.zza(bundle);
    }

    @Override
    public void zza(zzil event) {
        delegate.zza(event);
    }

    @Override
    public void zza(zzim listener) {
        delegate.zza(listener);
    }

    /**
     * The three-argument and four-argument forms stay separate, with the long passed through
     * untouched rather than filled in with a default.
     */
    @Override
    public void zza(String s, String s1, Bundle bundle) {
        delegate.zza(s, s1, bundle);
    }

    @Override
    public void zza(String s, String s1, Bundle bundle, long l) {
        delegate.zza(s, s1, bundle, l);
    }
}
