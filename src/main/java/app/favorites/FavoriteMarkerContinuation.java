/*
 * Keeps the resume state of FilteringCollector.emit. On resumption it saves the result, sets the
 * top bit of label while keeping its lower bits, and calls emit again with a null value and
 * itself.
 */
package app.favorites;

import kotlin.coroutines.Continuation;

import coroutine.ContinuationImpl;

/**
 * Continuation for {@link FilteringCollector#emit}.
 */
public final class FavoriteMarkerContinuation extends ContinuationImpl {
    public final FilteringCollector collector;
    public Object result;
    public int label;

    public FavoriteMarkerContinuation(FilteringCollector collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;

        return collector.emit(null, this);
    }
}
