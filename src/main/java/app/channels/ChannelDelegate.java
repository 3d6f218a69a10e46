/*
 * Wraps a buffered channel in a coroutine that has its own job state. Send, receive, iteration and
 * close are forwarded to the wrapped channel. Completion closes the channel with no cause, failure
 * closes it with the failure's cause, and cancellation cancels the channel before the job.
 */
package app.channels;

import e6.StateFlows;

import fd.p_2;
import fd.t0_2;
import fd.z0_2;

import app.channels.b_2;
import app.channels.e_2;

import java.util.concurrent.CancellationException;

import jc.ReceiveResult;

import jd.Registration;

import nc.d_2;
import nc.h_2;

import oc.SuspendMarker;

public final class ChannelDelegate extends fd.a_2 implements ReceiveChannel, DuplexChannel {
    public final DuplexChannel delegate;

    public ChannelDelegate(h_2 coroutineContext, e_2 bufferedChannel) {
        super(coroutineContext, true);
        this.delegate = bufferedChannel;
    }

    @Override
    public final void Y(boolean handled, Throwable cause) {
        if (this.delegate.close(cause) || handled) {
            return;
        }
        StateFlows.dispatchResume(this.d, cause);
    }

    @Override
    public final void Z(Object value) {
        ReceiveResult receiveResult = (ReceiveResult) value;
        this.delegate.close(null);
    }

    @Override
    public final void a(CancellationException cancellationException) {
        boolean alreadyCancelled;
        Object state = G();
        if (!(state instanceof p_2) && (!(state instanceof z0_2) || !((z0_2) state).d())) {
            alreadyCancelled = false;
        } else {
            alreadyCancelled = true;
        }
        if (alreadyCancelled) {
            return;
        }
        if (cancellationException == null) {
            cancellationException = new t0_2(w(), null, this);
        }
        t(cancellationException);
    }

    @Override
    public final Object receive(Registration registration) {
        Object result = this.delegate.receive(registration);
        SuspendMarker suspendMarker = SuspendMarker.COROUTINE_SUSPENDED;
        return result;
    }

    @Override
    public final Object receiveOrNull() {
        return this.delegate.receiveOrNull();
    }

    @Override
    public final boolean isActive() {
        return super.isActive();
    }

    @Override
    public final b_2 iterator() {
        return this.delegate.iterator();
    }

    @Override
    public final boolean close(Throwable cause) {
        return this.delegate.close(cause);
    }

    @Override
    public final Object send(Object element, d_2 continuation) {
        return this.delegate.send(element, continuation);
    }

    @Override
    public final void t(CancellationException cancellationException) {
        this.delegate.a(cancellationException);
        s(cancellationException);
    }
}
