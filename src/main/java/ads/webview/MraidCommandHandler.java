/*
 * Contract for handling an MRAID command string together with a scheme handler, returning a
 * boolean.
 */
package ads.webview;

import scheme.SchemeHandler;

public interface MraidCommandHandler {
    boolean processCommand(String command, SchemeHandler schemeHandler);
}
