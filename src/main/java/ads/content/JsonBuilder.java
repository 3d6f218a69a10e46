/*
 * Builds JSON text in memory by driving a JsonWriter over a StringWriter buffer. Each write method
 * forwards to the writer and passes any IOException to Errors.rethrow. writeTo and toString flush
 * the writer before reading the buffer, so they see all output written so far. beginObject and
 * endObject work on the writer's nesting stack directly, so calls must pair up: endObject needs an
 * object on top of the stack.
 */
package ads.content;

import java.io.IOException;
import java.io.StringWriter;
import java.util.ArrayList;

import util.Errors;

public final class JsonBuilder implements JsonEmitter
{
    public final StringWriter buffer;
    /**
     * Writes into buffer through an inner writer that must be flushed before buffer is read.
     */
    public final JsonWriter writer;

    public JsonBuilder() {
        super();
        this.buffer = new StringWriter();
        this.writer = new JsonWriter(this.buffer);
    }

    @Override
    public final void writeTo(final StringWriter stringWriter) {
        final JsonWriter writer = this.writer;
        try {
            writer.writer.flush();
            stringWriter.write(this.buffer.toString());
        }
        catch (IOException ex) {
            Errors.rethrow(ex);
            throw null;
        }
    }

    public final void beginObject() {
        final JsonWriter writer = this.writer;
        final JsonTokenType emptyObject = JsonTokenType.EMPTY_OBJECT;
        try {
            writer.beforeValue(true);
            // Pushing EMPTY_OBJECT is what lets a later endObject pass its nesting check.
            writer.stack.add(emptyObject);
            writer.writer.write("{");
        }
        catch (IOException ex) {
            Errors.rethrow(ex);
            throw null;
        }
    }

    public final void endObject() {
        final JsonWriter writer = this.writer;
        final JsonTokenType emptyObject = JsonTokenType.EMPTY_OBJECT;
        final JsonTokenType nonemptyObject = JsonTokenType.NONEMPTY_OBJECT;
        final ArrayList stack = writer.stack;
        // Reads the top without popping; on an empty stack get(-1) throws
        // IndexOutOfBoundsException.
        final JsonTokenType top = (JsonTokenType) stack.get(stack.size() - 1);
        try {
            // Both object states are accepted, so an empty object and one with members both close;
            // any other state on top is reported with the whole stack.
            if (top != nonemptyObject && top != emptyObject) {
                throw new IllegalStateException("Nesting problem: " + stack);
            }
            // Pops only after the check, so a failed close leaves the stack unchanged.
            stack.remove(stack.size() - 1);
            writer.writer.write("}");
        }
        catch (IOException ex) {
            Errors.rethrow(ex);
            throw null;
        }
    }

    public final void writeNumber(final Number n) {
        final JsonWriter writer = this.writer;
        try {
            writer.numberValue(n);
        }
        catch (IOException ex) {
            Errors.rethrow(ex);
            throw null;
        }
    }

    public final void writeString(final String s) {
        final JsonWriter writer = this.writer;
        try {
            writer.stringValue(s);
        }
        catch (IOException ex) {
            Errors.rethrow(ex);
            throw null;
        }
    }

    public final void writeName(final String s) {
        final JsonWriter writer = this.writer;
        try {
            writer.name(s);
        }
        catch (IOException ex) {
            Errors.rethrow(ex);
            throw null;
        }
    }

    public final void writeLong(final long n) {
        final JsonWriter writer = this.writer;
        try {
            writer.beforeValue(false);
            // Writes the digits with no quoting, so -42 becomes the text -42.
            writer.writer.write(Long.toString(n));
        }
        catch (IOException ex) {
            Errors.rethrow(ex);
            throw null;
        }
    }

    @Override
    public final String toString() {
        final JsonWriter writer = this.writer;
        try {
            writer.writer.flush();
            return this.buffer.toString();
        }
        catch (IOException ex) {
            Errors.rethrow(ex);
            throw null;
        }
    }
}
