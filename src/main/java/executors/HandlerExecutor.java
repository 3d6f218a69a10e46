/*
 * Runs each task through one of three targets, chosen by mode and fixed at construction; the
 * no-argument constructor uses mode 2 with a new main-looper Handler.
 */
package executors;

import android.os.Handler;
import android.os.Looper;

import androidx.activity.i_2;

import app.data.v_2;

import java.util.concurrent.Executor;

public final class HandlerExecutor implements Executor {

    public final int mode;
    public final Object target;

    public HandlerExecutor(final Object target, final int mode) {
        this.mode = mode;
        this.target = target;
    }

    public HandlerExecutor() {
        mode = 2;
        target = new Handler(Looper.getMainLooper());
    }

    @Override
    public final void execute(final Runnable task) {
        // Mode 0 posts to the Handler in field d of a v_2 target, mode 1 wraps the task in an i_2
        // for another Executor, and any other mode posts straight to a Handler target.
        switch (mode) {
            case 0:
                ((Handler) ((v_2) target).d).post(task);
                return;

            case 1:
                ((Executor) target).execute(new i_2(task, 11));
                return;

            default:
                ((Handler) target).post(task);
                return;
        }
    }
}
