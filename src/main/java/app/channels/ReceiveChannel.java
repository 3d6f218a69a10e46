/*
 * Declares a channel type that combines fd.u_2 with the close and send operations of SendChannel.
 */
package app.channels;

public interface ReceiveChannel extends fd.u_2, SendChannel {
}
