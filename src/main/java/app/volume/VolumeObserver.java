/*
 * Reports music-stream volume changes to a listener. startObserving reads and reports the current
 * level, then registers for changes under the system settings URI. Each onChange re-reads the
 * level and notifies the listener only when it differs from the last reported value. stopObserving
 * must be called to unregister, since the content resolver otherwise keeps notifying this
 * observer.
 */
package app.volume;

import android.content.Context;
import android.database.ContentObserver;
import android.media.AudioManager;
import android.os.Handler;
import android.provider.Settings;

import app.cardview.VolumeListener;

import parser.AdResponseParser;

public final class VolumeObserver extends ContentObserver {

    // Records which constructor was used; both variants behave the same.
    public final int variant;
    public final Context context;
    public final AudioManager audioManager;
    public final AdResponseParser volumeCurve;
    public final VolumeListener volumeListener;

    /**
     * Last value sent to the listener, used to filter out setting changes that don't move the
     * volume.
     */
    public float volume;

    public VolumeObserver(Handler handler, Context context, AdResponseParser volumeCurve, VolumeListener volumeListener) {
        super(handler);
        this.variant = 0;
        this.context = context;
        this.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        this.volumeCurve = volumeCurve;
        this.volumeListener = volumeListener;
    }

    public VolumeObserver(Handler handler, Context context, AdResponseParser volumeCurve, VolumeListener volumeListener, int marker) {
        super(handler);
        this.variant = 1;
        this.context = context;
        this.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        this.volumeCurve = volumeCurve;
        this.volumeListener = volumeListener;
    }

    public final float readVolume() {
        // The current and maximum STREAM_MUSIC volume go through volumeCurve.ratio to give the
        // reported float.
        return volumeCurve.ratio(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC), audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
    }

    public final boolean isVolumeChanged(float current) {
        // Exact float comparison, so any difference at all counts as a change.
        return current != volume;
    }

    public final void notifyListener() {
        volumeListener.onVolumeChanged(volume);
    }

    public final void startObserving() {
        volume = readVolume();
        notifyListener();
        // notifyForDescendants is true, so any system setting change triggers onChange, not only
        // volume changes.
        context.getContentResolver().registerContentObserver(Settings.System.CONTENT_URI, true, this);
    }

    public final void stopObserving() {
        context.getContentResolver().unregisterContentObserver(this);
    }

    /**
     * Called on the handler given to the constructor, and then compared with the stored volume
     * before the listener hears of it.
     */
    @Override
    public final void onChange(boolean selfChange) {
        super.onChange(selfChange);
        float current = readVolume();
        if (isVolumeChanged(current)) {
            volume = current;
            notifyListener();
        }
    }
}
