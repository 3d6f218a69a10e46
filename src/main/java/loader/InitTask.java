/*
 * Runs one of several start-up calls with a stored Context, chosen by action. Action 0 does no
 * setup itself: it queues an action-1 task on a new thread pool so that call leaves the calling
 * thread. Actions 2 and 3 call static methods that take the context, and any other action calls
 * a0_2.e.
 */
package loader;

import android.content.Context;

import com.my.target.common.MyTargetManager;
import com.my.target.m8_2;
import com.my.tracker.obfuscated.a0_2;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import sd.n_2;

public final class InitTask implements Runnable {

    public final int action;
    public final Context context;

    public InitTask(Context context, int action) {
        this.action = action;
        this.context = context;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:
                // Core size 0, maximum 1 and an unbounded queue give at most one worker, and with
                // zero keep-alive that thread ends once the queue is empty.
                new ThreadPoolExecutor(0, 1, 0, TimeUnit.MILLISECONDS, new LinkedBlockingQueue()).execute(
                        new InitTask(context, 1));
                return;

            case 1:
                n_2.m(context, new l.a_2(12), n_2.c, false);
                return;

            case 2:
                MyTargetManager.a(context);
                return;

            case 3:
                m8_2.a(context);
                return;

            default:
                a0_2.e(context);
                return;
        }
    }
}
