package ads.content;

import ads.webview2.AdUnit;
import ads.webview2.VideoEventListener;
import java.util.HashMap;

/**
 * The mode picks the job: 1 waits for playback to start, 2 reports progress, and any other value
 * reports a timeout error.
 */
public final class VideoProgressTask implements Runnable {

    public final int mode;
    public final AdUnit state;

    public VideoProgressTask(AdUnit adUnit, int i) {
        this.mode = i;
        this.state = adUnit;
    }

    @Override public final void run() {
        int i = this.mode;
        AdUnit adUnit = this.state;
        switch(i) {
            case 1:
                // Playback has not started yet: check again later unless paused
                if (adUnit.videoView.getCurrentPosition() == 0) {
                    if (adUnit.paused) {
                        // Polling stops while paused; this flag records that the start check still
                        // has to be restarted.
                        adUnit.resumePending = true;
                        return;
                    } else {
                        // Polls every 200 ms until the position moves off zero.
                        adUnit.handler.postDelayed(adUnit.startCheckRunnable, 200L);
                        return;
                    }
                }
                if (!adUnit.videoStarted) {
                    adUnit.videoStarted = true;
                }
                VideoEventListener webviewListener = adUnit.listener;
                // The start event reports the stored lastPosition, not the player's current
                // position.
                int i2 = adUnit.lastPosition;
                webviewListener.getClass();
                HashMap map = new HashMap();
                map.put("videoEventName", "videoStart");
                map.put("currentTime", Integer.valueOf(i2));
                webviewListener.sendEvent("videoEvent", map);
                // Starts the progress loop right after the start event is sent.
                adUnit.progressRunnable.run();
                return;
            case 2:
                VideoEventListener webviewListener2 = adUnit.listener;
                if (webviewListener2 != null) {
                    int currentPosition = adUnit.videoView.getCurrentPosition();
                    HashMap map2 = common.MapUtils.mapOf("videoEventName", "videoProgress");
                    map2.put("currentTime", Integer.valueOf(currentPosition));
                    webviewListener2.sendEvent("videoEvent", map2);
                }
                // Reposts even without a listener, so the loop runs until the runnable is removed
                // from the handler.
                adUnit.handler.postDelayed(adUnit.progressRunnable, 500L);
                return;
            default:
                VideoEventListener webviewListener3 = adUnit.listener;
                if (webviewListener3 != null) {
                    HashMap map3 = new HashMap();
                    map3.put("videoEventName", "videoError");
                    map3.put("error", "MEDIA_ERROR_TIMED_OUT");
                    webviewListener3.sendEvent("videoEvent", map3);
                    return;
                }
                return;
        }
    }
}
