/*
 * Continuation that stores state for NotificationWorker.runWork and re-enters runWork with itself
 * on resume.
 */
package app.main;

import com.pelvotor.newapp.refactered.NotificationWorker;

public final class NotificationWorkerContinuation extends coroutine.ContinuationImpl {
    public int savedValue;
    public Object result;
    public final NotificationWorker worker;
    public int label;

    public NotificationWorkerContinuation(NotificationWorker worker, continuation.Continuation continuation) {
        this.worker = worker;
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the top bit of label and keeps its low bits, then calls runWork again with this
        // same object.
        this.label |= Integer.MIN_VALUE;
        return this.worker.runWork(this);
    }
}
