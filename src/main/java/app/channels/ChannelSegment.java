/*
 * Represents one fixed-size segment of a buffered channel's cells, keeping each cell's element and
 * state in a single AtomicReferenceArray. g handles a cell whose waiter was cancelled. It re-reads
 * the cell's state until it can act, swaps a waiter for an interrupted marker by compare-and-set,
 * clears the element, and notifies the segment and, for receivers, the channel. For senders, it
 * hands the undelivered element to the channel's callback. Indices below SEGMENT_SIZE denote
 * receivers, and indices of SEGMENT_SIZE and above denote senders.
 */
package app.channels;

import androidx.fragment.app.a0_2;
import androidx.work.b0_2;

import e6.StateFlows;

import fd.p1_2;

import app.channels.e_2;

import java.util.concurrent.atomic.AtomicReferenceArray;

import kd.WaitingSlot;
import kd.y_2;

import nc.h_2;

import vc.ShowCallback;

import ads.content.l2_2;

public final class ChannelSegment extends y_2 {
    public final e_2 channel;
    // Two cells per slot: the element at 2 * index, its state at 2 * index + 1.
    public final AtomicReferenceArray states;

    public ChannelSegment(long id, ChannelSegment previous, e_2 bufferedChannel, int i) {
        super(id, previous, i);
        this.channel = bufferedChannel;
        // The array has twice SEGMENT_SIZE entries so that each cell has an element slot and a
        // state slot.
        this.states = new AtomicReferenceArray(ChannelConstants.SEGMENT_SIZE * 2);
    }

    @Override
    public final int f() {
        return ChannelConstants.SEGMENT_SIZE;
    }

    @Override
    public final void g(int index, h_2 context) {
        int size = ChannelConstants.SEGMENT_SIZE;
        boolean isSender;
        if (index >= size) {
            isSender = true;
        } else {
            isSender = false;
        }
        if (isSender) {
            index -= size;
        }
        Object element = this.states.get(index * 2);
        while (true) {
            Object state = getState(index);
            boolean isWaiter = state instanceof p1_2;
            e_2 bufferedChannel = this.channel;
            if (!isWaiter && !(state instanceof Waiter)) {
                if (state != ChannelConstants.INTERRUPTED_SEND && state != ChannelConstants.INTERRUPTED_RCV) {
                    if (state != ChannelConstants.RESUMING_BY_EB && state != ChannelConstants.RESUMING_BY_RCV) {
                        // Done, poisoned, buffered and closed slots need no work. Any state not
                        // listed here throws.
                        if (state != ChannelConstants.DONE_RCV && state != ChannelConstants.POISONED
                                && state != ChannelConstants.BUFFERED) {
                            if (state != ChannelConstants.CHANNEL_CLOSED) {
                                throw new IllegalStateException(("unexpected state: " + state).toString());
                            }
                            return;
                        }
                        return;
                    }
                    // Another party is resuming this slot; retry.
                    continue;
                }
                // The cell already holds an interrupted marker, so only its element slot needs
                // clearing.
                lazySetState(index, null);
                if (isSender) {
                    l2_2.s(bufferedChannel);
                    ShowCallback callback = bufferedChannel.c;
                    if (callback != null) {
                        // b0_2.u runs the channel's callback on the undelivered element. A failure
                        // it returns is dispatched in the context rather than thrown.
                        a0_2 failure = b0_2.u(callback, element, null);
                        if (failure != null) {
                            StateFlows.dispatchResume(context, failure);
                        }
                    }
                }
                return;
            }
            // Only a waiter state (p1_2 or Waiter) reaches this point. A successful CAS to the
            // interrupted marker claims the cell; otherwise the state has changed and the loop
            // reads it again.
            if (casState(index, state, isSender ? ChannelConstants.INTERRUPTED_SEND : ChannelConstants.INTERRUPTED_RCV)) {
                lazySetState(index, null);
                // Receiver cancellations pass true, which reports the absolute cell number d *
                // SEGMENT_SIZE + index to the channel's H. Both kinds then call h().
                advanceIndex(index, !isSender);
                if (isSender) {
                    l2_2.s(bufferedChannel);
                    ShowCallback callback = bufferedChannel.c;
                    if (callback != null) {
                        a0_2 failure = b0_2.u(callback, element, null);
                        if (failure != null) {
                            StateFlows.dispatchResume(context, failure);
                        }
                    }
                }
                return;
            }
        }
    }

    /**
     * compareAndSet is retried while the slot still holds expected, so false is returned only when
     * the value really differs. AtomicReferenceArray compares by reference.
     */
    public final boolean casState(int index, Object expected, Object update) {
        boolean z;
        AtomicReferenceArray atomicReferenceArray = this.states;
        int stateIndex = (index * 2) + 1;
        loop0: while (true) {
            z = true;
            while (true) {
                if (atomicReferenceArray.compareAndSet(stateIndex, expected, update)) {
                    break loop0;
                }
                if (atomicReferenceArray.get(stateIndex) != expected) {
                    z = false;
                    break loop0;
                }
            }
        }
        return z;
    }

    public final Object getState(int index) {
        return this.states.get((index * 2) + 1);
    }

    public final void advanceIndex(int index, boolean z) {
        if (z) {
            e_2 bufferedChannel = this.channel;
            l2_2.s(bufferedChannel);
            bufferedChannel.H((this.d * (long) ChannelConstants.SEGMENT_SIZE) + index);
        }
        h();
    }

    /**
     * Reads the element and clears its slot. The state slot is left unchanged.
     */
    public final Object takeElement(int index) {
        Object element = this.states.get(index * 2);
        lazySetState(index, null);
        return element;
    }

    /**
     * Writes the element slot (index * 2), not the state slot, using a lazy write.
     */
    public final void lazySetState(int index, Object value) {
        this.states.lazySet(index * 2, value);
    }

    /**
     * Stores the waiter in the state slot with a volatile write and does not compare the previous
     * state.
     */
    public final void setWaiter(int index, WaitingSlot waitingSlot) {
        this.states.set((index * 2) + 1, waitingSlot);
    }
}
