/*
 * Defines an unchecked exception with a fixed message, signalling that a channel was closed.
 */
package app.channels;

public final class ChannelClosedException extends IllegalStateException {
    public ChannelClosedException() {
        super("Channel was closed");
    }
}
