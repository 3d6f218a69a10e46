/*
 * Declares receive-side operations: cancel, receive with a registration, receive-or-null, and an
 * iterator over received elements.
 */
package app.channels;

import app.channels.b_2;

import java.util.concurrent.CancellationException;

import jd.Registration;

public interface ReceiveChannelView {
    void a(CancellationException cancellationException);

    Object receive(Registration registration);

    Object receiveOrNull();

    b_2 iterator();
}
