/*
 * Single-method contract for objects that append their JSON text to a StringWriter.
 */
package ads.content;

import java.io.IOException;
import java.io.StringWriter;

public interface JsonEmitter
{
    void writeTo(final StringWriter writer) throws IOException;
}
