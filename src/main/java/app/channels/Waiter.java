/*
 * Wraps a p1_2 waiter in a distinct type so that ChannelSegment can recognise a cell state as this
 * kind of waiter; toString labels it WaiterEB.
 */
package app.channels;

import fd.p1_2;

public final class Waiter {
    public final p1_2 continuation;

    public Waiter(p1_2 waiter) {
        this.continuation = waiter;
    }

    @Override
    public final String toString() {
        return "WaiterEB(" + this.continuation + ')';
    }
}
