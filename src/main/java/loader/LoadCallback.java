/*
 * Receives an asset load's outcome: a bare failure signal, or a result code with a payload.
 */
package loader;

public interface LoadCallback {

    void onFailure();

    void onSuccess(final int result, final Object encryptedPayload);
}
