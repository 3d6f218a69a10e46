/*
 * IOException whose message is built either from a file pair with an optional reason, or from an
 * error text with a status code and a cause.
 */
package io.fileops;

import java.io.File;
import java.io.IOException;

import ads.content.ContentChecks;

public class FileTransferException extends IOException {
    public FileTransferException(File file, File otherFile, String value) {
        super(buildMessage(file, otherFile, value));
    }

    public FileTransferException(int statusCode, String errorMessage, IOException cause) {
        // Produces a message such as "timeout, status code: 404" and keeps the IOException as
        // cause.
        super(errorMessage + ", status code: " + statusCode, cause);
    }

    /**
     * Example: a.txt, b.txt and "busy" give "a.txt -> b.txt: busy"; with both optional parts null
     * the result is just "a.txt".
     */
    private static String buildMessage(File call, File responseBody, String cause) {
        ContentChecks.checkNotNullParameter(call, "file");
        StringBuilder sb = new StringBuilder(call.toString());
        if (responseBody != null) {
            sb.append(" -> " + responseBody);
        }
        if (cause != null) {
            sb.append(": " + cause);
        }

        String w = sb.toString();
        ContentChecks.checkNotNullExpressionValue(w, "sb.toString()");
        return w;
    }

}
