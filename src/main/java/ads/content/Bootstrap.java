/*
 * Holds static state shared across the process, set up once when the class loads: a one-thread
 * scheduled executor, two one-shot latches that start closed, a q_2 built with 5, an init flag and
 * a version string.
 */
package ads.content;

import androidx.emoji2.text.q_2;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public abstract class Bootstrap
{
    public static final ScheduledExecutorService scheduler;
    public static final CountDownLatch readyLatch;
    public static final q_2 lock;
    public static final CountDownLatch loadedLatch;
    public static boolean initialized;
    public static String sdkVersion;

    static {
        // With a single thread, scheduled tasks run one after another.
        scheduler = Executors.newScheduledThreadPool(1);
        lock = new q_2(5);
        loadedLatch = new CountDownLatch(1);
        readyLatch = new CountDownLatch(1);
    }
}
