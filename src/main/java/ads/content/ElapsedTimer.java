/*
 * Pairs a duration in milliseconds with a start time on the elapsedRealtime clock.
 */
package ads.content;

import android.os.SystemClock;

public final class ElapsedTimer
{
    public final long duration;
    public final long startedAt;

    static {
        new ElapsedTimer(-1L);
    }

    public ElapsedTimer() {
        super();
        // Default is one hour (3600000 ms), started one hour before now, so start plus duration
        // equals the current time.
        this.duration = 3600000L;
        long startedAt;
        try {
            startedAt = SystemClock.elapsedRealtime() - 3600000L;
        }
        catch (NullPointerException ex) {
            // If the clock call throws NullPointerException, startedAt falls back to -1.
            startedAt = -1L;
        }
        this.startedAt = startedAt;
    }

    public ElapsedTimer(final long duration) {
        super();
        this.duration = duration;
        this.startedAt = SystemClock.elapsedRealtime();
    }
}
