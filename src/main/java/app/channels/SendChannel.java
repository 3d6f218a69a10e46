/*
 * Declares the sending side of a channel: close, with a cause that ChannelDelegate may pass as
 * null, and send an element with a continuation.
 */
package app.channels;

import nc.d_2;

public interface SendChannel {
    boolean close(Throwable cause);

    Object send(Object element, d_2 continuation);
}
