/*
 * Runs one of three video-ad jobs on an AdUnit, chosen by mode: 1 waits for playback to begin, 2
 * reports progress, and any other mode reports a timeout error. Modes 1 and 2 post the unit's
 * startCheckRunnable and progressRunnable on its handler, forming polling loops whose events go
 * out through the unit's listener.
 */
package ads.content;

import ads.webview.AdUnit;
import ads.webview.VideoEventListener;
import java.util.HashMap;

public final class VideoProgressTask implements Runnable {

    public final int mode;
    public final AdUnit adUnit;

    public VideoProgressTask(AdUnit adUnit, int mode) {
        this.mode = mode;
        this.adUnit = adUnit;
    }

    @Override public final void run() {
        AdUnit adUnit = this.adUnit;
        switch(this.mode) {
            case 1:
                // Playback has not started yet: check again later unless paused
                if (adUnit.videoView.getCurrentPosition() == 0) {
                    if (adUnit.paused) {
                        adUnit.resumePending = true;
                        return;
                    } else {
                        adUnit.handler.postDelayed(adUnit.startCheckRunnable, 200L);
                        return;
                    }
                }
                if (!adUnit.videoStarted) {
                    adUnit.videoStarted = true;
                }
                VideoEventListener startListener = adUnit.listener;
                // Unlike the other modes, this one requires a listener: getClass() throws
                // NullPointerException if it is null. The start event reports lastPosition rather
                // than the current position.
                startListener.getClass();
                HashMap startEvent = new HashMap();
                startEvent.put("videoEventName", "videoStart");
                startEvent.put("currentTime", Integer.valueOf(adUnit.lastPosition));
                startListener.sendEvent("videoEvent", startEvent);
                // Starts progress reporting at once instead of waiting for the first delay.
                adUnit.progressRunnable.run();
                return;
            case 2:
                VideoEventListener progressListener = adUnit.listener;
                if (progressListener != null) {
                    int currentPosition = adUnit.videoView.getCurrentPosition();
                    HashMap progressEvent = common.MapUtils.mapOf("videoEventName", "videoProgress");
                    progressEvent.put("currentTime", Integer.valueOf(currentPosition));
                    progressListener.sendEvent("videoEvent", progressEvent);
                }
                // Reposts every 500 ms whether or not a listener is set.
                adUnit.handler.postDelayed(adUnit.progressRunnable, 500L);
                return;
            default:
                // Any other mode sends a single timed-out error event and does not reschedule.
                VideoEventListener errorListener = adUnit.listener;
                if (errorListener != null) {
                    HashMap errorEvent = new HashMap();
                    errorEvent.put("videoEventName", "videoError");
                    errorEvent.put("error", "MEDIA_ERROR_TIMED_OUT");
                    errorListener.sendEvent("videoEvent", errorEvent);
                    return;
                }
                return;
        }
    }
}
