/*
 * Runs one of three background jobs chosen by the constructor through type: loading an ad unit's
 * web content on the main thread (0), keeping a ConnectionManager connected with retries and
 * backoff (1), or sending a FileQueue of analytics events to an EventSink in batches (2). The
 * fields are reused, so worker, parameter, source and flag mean different things in each branch.
 * The queue job starts its own thread from its constructor. Other threads add events through
 * enqueue and wake the sender through setWakeup, which notifies the monitor that waitFor sleeps
 * on. The connection job registers a connectivity receiver and unregisters it in a finally block
 * when its loop ends.
 */
package ads.webview;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.VideoView;

import androidx.appcompat.app.h0_2;

import com.tapjoy.TJAdUnitActivity;

import ads.content.AdLogger;
import ads.content.AnalyticsEvent;
import ads.content.AppFlags;
import ads.content.Bootstrap;
import ads.content.CampaignType;
import ads.content.ConnectionHelper;
import ads.content.ConnectionManager;
import ads.content.ConnectivityMonitor;
import ads.content.ConnectivityObserver;
import ads.content.EventBatch;
import ads.content.FileQueue;
import ads.content.RuntimeConfig;
import ads.content.UserData;

import app.data.ConnectionParams;
import app.data.ErrorReport;
import app.data.EventSink;

import java.io.File;
import java.util.Hashtable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;

public final class WorkerTask implements Runnable {
    /**
     * Selects the branch of run(): 0 loads the ad unit, 1 runs the connection loop, and any other
     * value runs the event queue loop.
     */
    public final int type;
    public Object worker;
    public final Object parameter;
    public Object source;
    /**
     * Set from lowPriority in job 0. In job 1 it is read after the connectivity latch opens, to
     * decide whether to disconnect. In job 2 it tells the sender to skip the batching delay.
     */
    public boolean flag;

    public WorkerTask(AdUnit adUnit, Context context, ServerUrl url, boolean lowPriority) {
        this.type = 0;
        this.source = adUnit;
        this.worker = context;
        this.parameter = url;
        this.flag = lowPriority;
    }

    public WorkerTask(ConnectionManager manager) {
        this.type = 1;
        this.source = manager;
        // Holds the receiver that run registers for connectivity broadcasts and unregisters when
        // the loop ends.
        this.parameter = new h0_2(this, 3);
    }

    public WorkerTask(File file) {
        this.type = 2;
        this.worker = new FileQueue(file);
        // worker and parameter refer to the same FileQueue, and parameter is the monitor used by
        // waitFor and setWakeup.
        this.parameter = this.worker;

        ((FileQueue) this.parameter).size();
        // The thread starts before the constructor returns, so run can begin while source is still
        // null; until a sink is assigned, the loop only flushes and waits.
        Thread thread = new Thread(this, "5Rocks");
        thread.start();
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0: {
                ErrorCategory category = ErrorCategory.SDK_ERROR;
                AdUnit adUnit = (AdUnit) this.source;
                Context context = (Context) this.worker;
                boolean constructed;

                // Builds the ad unit's views once, on the main thread only
                construct: {
                    // Construction is skipped off the main thread, when the unit is already
                    // initialized, or when there is no context. In those cases constructed falls
                    // back to initialized, so a second call on a built unit still loads content.
                    if (Looper.myLooper() == Looper.getMainLooper() && !adUnit.initialized && context != null) {
                        AdLogger.log("TJAdUnit", "Constructing ad unit", 3);
                        // Set before the views are built, so a later call does not build them
                        // again.
                        adUnit.initialized = true;

                        try {
                            adUnit.backgroundView = new View(context);
                            adUnit.webView = new AdUnitWebView(context);
                            adUnit.webView.setWebViewClient(adUnit.webViewClient);
                            adUnit.webView.setWebChromeClient(adUnit.webChromeClient);
                        } catch (Exception e) {
                            AdLogger.log("TJAdUnit", e.getMessage(), 5);
                            constructed = false;
                            // Leaves the labelled block with constructed false, so no content is
                            // loaded on this call.
                            break construct;
                        }

                        adUnit.videoView = new VideoView(context);
                        adUnit.videoView.setOnCompletionListener(adUnit);
                        adUnit.videoView.setOnErrorListener(adUnit);
                        adUnit.videoView.setOnPreparedListener(adUnit);
                        // Starts hidden, since 4 is View.INVISIBLE.
                        adUnit.videoView.setVisibility(4);
                        AdUnitCallback callback = new AdUnitCallback(adUnit, 1);
                        adUnit.callback = callback;
                        adUnit.callbackWrapper = new CallbackWrapper(callback);

                        // activity is set only when the context is the ad unit activity itself.
                        if (context instanceof TJAdUnitActivity) {
                            adUnit.activity = (TJAdUnitActivity) context;
                        }
                    }
                    constructed = adUnit.initialized;
                }

                if (constructed) {
                    AdLogger.log("TJAdUnit", "Loading ad unit content", 4);

                    // loading is true while a request is in flight, and each failure path below
                    // clears it.
                    adUnit.loading = true;

                    try {
                        // A non-empty token is POSTed with a null body when enabled, or loaded
                        // with GET otherwise. With an empty token, host is used as the base URL
                        // and path as the HTML data.
                        if (!TextUtils.isEmpty(((ServerUrl) this.parameter).token) && ((ServerUrl) this.parameter).enabled)
                            adUnit.webView.postUrl(((ServerUrl) this.parameter).token, null);
                        else if (!TextUtils.isEmpty(((ServerUrl) this.parameter).token) && !((ServerUrl) this.parameter).enabled)
                            adUnit.webView.loadUrl(((ServerUrl) this.parameter).token);
                        else if (TextUtils.isEmpty(((ServerUrl) this.parameter).token) && ((ServerUrl) this.parameter).host != null && ((ServerUrl) this.parameter).path != null)
                            adUnit.webView.loadDataWithBaseURL(((ServerUrl) this.parameter).host, ((ServerUrl) this.parameter).path, "text/html", "utf-8", null);
                        else {
                            // Reached when token is empty and host or path is null; logs code 16
                            // under SDK_ERROR.
                            AdLogger.logError("TJAdUnit", new ErrorReport(category, "Error loading ad unit content", 16));

                            adUnit.loading = false;
                        }
                    } catch (Exception ex2) {
                        AdLogger.logError("TJAdUnit", new ErrorReport(category, "Error loading ad unit content", 16));

                        adUnit.loading = false;
                    }

                    boolean loading = adUnit.loading;
                }
                return;
            }

            case 1: {
                ((ConnectionManager) this.source).setState(3);
                final ConnectionManager manager = (ConnectionManager) this.source;
                ConnectionParams connectionParams;
                // Promotes any pending params to current under the lock, so a replacement queued
                // before start supplies the receiver's context.
                manager.lock.lock();

                try {
                    ConnectionParams pending = manager.pending;
                    if (pending != null) {
                        manager.current = pending;
                        manager.pending = null;
                    }
                    connectionParams = manager.current;
                } finally {
                    manager.lock.unlock();
                }

                this.worker = (Context) connectionParams.context;
                IntentFilter intentFilter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
                ((Context) this.worker).registerReceiver((h0_2) this.parameter, intentFilter);

                try {
                    while (true) {
                        // Each attempt gets a fresh latch, handed with this task to a new observer
                        // on the shared connectivity observable; the loop blocks on the latch
                        // after connecting.
                        CountDownLatch countDownLatch = new CountDownLatch(1);
                        ConnectivityMonitor.observable.addObserver(new ConnectivityObserver(this, countDownLatch));

                        ConnectionParams currentParams;
                        manager.lock.lock();

                        // Params are re-read on every attempt, so a replacement queued in pending
                        // takes effect on the next reconnect.
                        try {
                            ConnectionParams pending = manager.pending;
                            if (pending != null) {
                                manager.current = pending;
                                manager.pending = null;
                            }
                            currentParams = manager.current;
                        } finally {
                            manager.lock.unlock();
                        }

                        Context context1 = (Context) currentParams.context;
                        String urlString = (String) currentParams.url;
                        Hashtable paramList = (Hashtable) currentParams.headers;

                        // An immediate connect failure reports code 1 and ends the loop without
                        // retrying.
                        if (!ConnectionHelper.connect(manager.client, context1, urlString, paramList, null)) {
                            ConnectionManager.fail(manager, 1, "Failed to connect");
                            break;
                        }

                        try {
                            // Interruption is swallowed and falls through to the flag check, as if
                            // the latch had opened.
                            countDownLatch.await();
                        } catch (InterruptedException e) {
                        }

                        // A true flag ends the loop with state 5 and a disconnect; otherwise the
                        // wake counts as a lost connection and is retried.
                        if (this.flag) {
                            manager.setState(5);
                            manager.disconnect();
                            break;
                        }

                        ConnectionManager.fail(manager, 3, "Failed to connect");
                        // Exponential backoff, capped at one hour
                        long f = Math.max(manager.backoff, 1000L);
                        manager.backoff = Math.min(f << 2, 3600000L);

                        ReentrantLock lock = manager.lock;
                        lock.lock();

                        try {
                            manager.setState(4);
                            // Waits on the condition for f ms in state 4. A signal before the
                            // timeout resets backoff to 1000 so the next retry is quick, while a
                            // timeout keeps the grown value.
                            if (manager.condition.await(f, TimeUnit.MILLISECONDS)) {
                                manager.backoff = 1000L;
                            }
                        } catch (InterruptedException e) {
                        } finally {
                            manager.setState(3);
                            lock.unlock();
                        }
                    }
                } finally {
                    ((Context) this.worker).unregisterReceiver((h0_2) this.parameter);

                    // Clears the manager's worker reference only if it still points at this task,
                    // leaving any newer task alone.
                    if (manager.worker == this)
                        manager.worker = null;
                    if (manager.state == 3)
                        manager.setState(1);
                }
                return;
            }

            default: {
                final FileQueue queue = (FileQueue) this.worker;
                long delay = 0;

                while (true) {
                    EventBatch batch = null;

                    try {
                        // Sending is tried only with a sink, a non-empty queue and no pending
                        // delay; otherwise batch stays null and the loop waits.
                        if (this.source != null && queue.size() > 0 && delay <= 0) {
                            // Drops queue.size() - 10000 entries through the same remove(n) used
                            // below for sent events; for example, 10250 queued drops 250.
                            if (queue.size() > 10000)
                                queue.remove(queue.size() - 10000);

                            AnalyticsEvent event;

                            synchronized (queue.lock) {
                                try {
                                    // Peeks at the head without removing it; a read failure resets
                                    // the queue and skips this pass.
                                    event = (AnalyticsEvent) queue.queue.get(0);
                                } catch (Exception e) {
                                    queue.reset();
                                    event = null;
                                }
                            }

                            if (event != null) {
                                UserData user = event.user;
                                // An event whose user lacks an idfa waits up to 3 s on the loaded
                                // latch. Unless waitReady is set, it waits up to 3 s more on the
                                // ready latch. Timeouts are ignored.
                                if (user != null && user.idfa == null)
                                    Bootstrap.loadedLatch.await(3, TimeUnit.SECONDS);
                                if (!AppFlags.waitReady)
                                    Bootstrap.readyLatch.await(3, TimeUnit.SECONDS);

                                // Non-app events wait up to a minute so more can be sent together
                                if (this.flag || event.type == CampaignType.APP || queue.size() >= 100 || event.time > System.currentTimeMillis()) {
                                    delay = 0;
                                } else {
                                    // The delay is the time until the head event is 60 s old,
                                    // clamped to 0..60000 ms; for example, an event queued 20 s
                                    // ago gives 40000.
                                    delay = Math.max(event.time + 60000 - System.currentTimeMillis(), 0);
                                    delay = Math.min(delay, 60000);
                                }

                                if (delay <= 0) {
                                    batch = new EventBatch();

                                    // The head event fixes the batch type, and later events join
                                    // only while their type matches.
                                    if (batch.type == null) {
                                        batch.type = event.type;
                                        batch.group.events.add(event);
                                    } else if (event.type == batch.type) {
                                        batch.group.events.add(event);
                                    }

                                    // Starts at 1 because the head is already in the batch. Caps
                                    // the batch at 100 events and stops at the first null or type
                                    // change, so only a contiguous run from the head is sent.
                                    for (int i = 1; i < 100 && i < queue.size(); ++i) {
                                        AnalyticsEvent event1 = queue.get(i);
                                        if (event1 == null) {
                                            break;
                                        }
                                        boolean added = false;
                                        if (batch.type == null) {
                                            batch.type = event1.type;
                                            batch.group.events.add(event1);
                                            added = true;
                                        } else if (event1.type != batch.type) {
                                            break;
                                        } else {
                                            batch.group.events.add(event1);
                                            added = true;
                                        }

                                        if (!added) {
                                            break;
                                        }
                                    }
                                }
                            }
                        }

                        // With nothing to send, flushes, sleeps for delay or until notified, then
                        // resets delay so the next pass recomputes it.
                        if (batch == null) {
                            queue.flush();
                            waitFor(delay);
                            delay = 0;
                            continue;
                        }
                    } catch (Exception ev) {
                        // Any exception while preparing a batch ends the thread, including
                        // interruption of the latch waits or of waitFor.
                        return;
                    }

                    try {
                        batch.group.events.items.size();

                        ((EventSink) this.source).send(batch);

                        // Sent events are removed from the head only after a successful send, so a
                        // failed send keeps them for retry.
                        queue.remove(batch.group.events.items.size());

                        batch.group.events.items.size();
                    } catch (Exception ex) {
                        try {
                            batch.group.events.items.size();
                            // A failed send sets a 300000 ms delay. The next pass skips sending,
                            // flushes and waits that long, unless setWakeup notifies first; the
                            // pass after that sends again.
                            delay = 300000;
                        } catch (Exception ex2) {
                            return;
                        }
                    }
                }
            }
        }
    }

    /**
     * Sleeps the queue thread on the shared FileQueue monitor: a timed wait for a positive delay,
     * otherwise an open-ended wait that setWakeup ends.
     */
    public final void waitFor(long delay) throws InterruptedException {
        if (delay > 0) {
            final FileQueue queue = (FileQueue) this.parameter;
            synchronized (queue) {
                // Clearing flag under the monitor means only a setWakeup(true) that arrives during
                // the wait makes the next pass skip the batching delay.
                this.flag = false;
                queue.wait(delay);
            }
        } else {
            synchronized (this.parameter) {
                this.flag = false;

                // Waits with no timeout only when there is no sink or nothing is queued; otherwise
                // it returns so the loop tries again at once.
                if (this.source == null || ((FileQueue) this.worker).isEmpty()) {
                    this.parameter.wait();
                }
            }
        }
    }

    /**
     * Appends an event under the queue's own lock, then wakes the sender thread, or only flushes
     * when no sink is set.
     */
    public final void enqueue(AnalyticsEvent event) {
        try {
            FileQueue fileQueue = (FileQueue) this.worker;

            synchronized (fileQueue.lock) {
                try {
                    fileQueue.queue.add(event);
                } catch (Exception te) {
                    // A failed add resets the queue and tries once more; a second failure drops
                    // the event silently.
                    fileQueue.reset();

                    try {
                        fileQueue.queue.add(event);
                    } catch (Exception ignored) {
                    }
                }
            }
        } catch (Exception ev) {
            return;
        }

        if (this.source != null) {
            // Unless RuntimeConfig.debug is on, CUSTOM events wake the sender with flag false so
            // they are batched over the 60 s window. Every other type wakes it with flag true to
            // send at once.
            if (RuntimeConfig.debug || event.type != CampaignType.CUSTOM)
                setWakeup(true);
            else
                setWakeup(false);
        } else {
            ((FileQueue) this.worker).flush();
        }
    }

    /**
     * Notifies the thread sleeping in waitFor on the same monitor; flag tells that thread whether
     * its next pass should skip the batching delay.
     */
    public final void setWakeup(boolean flag) {
        synchronized (this.parameter) {
            this.flag = flag;
            this.parameter.notify();
        }
    }
}
