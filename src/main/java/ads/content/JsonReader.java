/*
 * Base JSON pull reader: subclasses supply token-level reads, and this class builds URL reading,
 * null handling and generic trees of lists, maps, strings, numbers and booleans on top of them.
 * The helpers cast this to JsonReaderImpl to match start and end tokens, so they work only on that
 * implementation, which createReader returns for a string source.
 */
package ads.content;

import java.io.Closeable;
import java.io.Serializable;
import java.io.StringReader;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import parser.AdResponseParser;
import parser.TimerState;

public abstract class JsonReader implements Closeable {
    /**
     * Optional settings; nextUrl looks up a URI under the key "BASE_URI", and a null map means no
     * base.
     */
    public HashMap properties;

    /**
     * Installs the JsonReaderImpl accessor into TimerState only on first use, leaving any existing
     * one in place, then reads from the given string.
     */
    public static JsonReaderImpl createReader(String str) {
        if (TimerState.accessor == null) {
            TimerState.accessor = JsonReaderImpl.ACCESSOR;
        }
        return new JsonReaderImpl(new StringReader(str));
    }

    public abstract boolean hasNext();

    public abstract boolean nextBoolean();

    public abstract double nextDouble();

    public abstract int nextInt();

    public abstract String nextName();

    /**
     * Consumes a JSON null and returns null; otherwise reads the next string.
     */
    public final String nextStringOrNull() {
        if (isNextNull()) {
            return null;
        }
        return nextString();
    }

    /**
     * With a base URI, the string is parsed as a URI and resolved against it, so a relative path
     * such as img/a.png lands in the base's directory, and bad syntax becomes a
     * JsonParseException. Without a base, the string must be an absolute URL or a
     * MalformedURLException results.
     */
    public final URL nextUrl() throws common.JsonParseException, MalformedURLException {
        HashMap props = this.properties;
        URI uri = props == null ? null : (URI) props.get("BASE_URI");
        // Relative URLs are resolved against the base URI, if one is set
        if (uri != null) {
            String nextString = nextString();
            try {
                URI resolve = new URI(nextString);
                return uri.resolve(resolve).toURL();
            } catch (URISyntaxException e) {
                throw new common.JsonParseException(e);
            }
        }
        return new URL(nextString());
    }

    /**
     * Reads any value into plain Java objects by token code: 1 gives a list, 3 a map, 6 a string,
     * 7 a StringNumber that keeps the number's text, 8 a boolean and 9 null. Other codes throw
     * IllegalStateException.
     */
    public final Serializable nextValue() {
        int peek = peek();
        if (peek != 0) {
            int i = peek - 1;
            if (i != 0) {
                if (i != 2) {
                    if (i != 5) {
                        if (i != 6) {
                            if (i != 7) {
                                if (i == 8) {
                                    JsonReaderImpl jsonReaderImpl = (JsonReaderImpl) this;
                                    jsonReaderImpl.peek();
                                    if (jsonReaderImpl.peeked == 9) {
                                        jsonReaderImpl.consumePeeked();
                                        return null;
                                    }
                                    throw new IllegalStateException("Expected null but was ".concat(AdLogger.tokenName(jsonReaderImpl.peeked)));
                                }
                                throw new IllegalStateException("Expected a value but was ".concat(AdLogger.tokenName(peek)));
                            }
                            return Boolean.valueOf(nextBoolean());
                        }
                        return new StringNumber(nextString());
                    }
                    return nextString();
                }
                return readMap();
            }
            return readList();
        }
        throw null;
    }

    /**
     * Consumes the token only when it is null; any other token is left for the next read.
     */
    public final boolean isNextNull() {
        if (peek() == 9) {
            JsonReaderImpl jsonReaderImpl = (JsonReaderImpl) this;
            jsonReaderImpl.peek();
            if (jsonReaderImpl.peeked == 9) {
                jsonReaderImpl.consumePeeked();
                return true;
            }
            throw new IllegalStateException("Expected null but was ".concat(AdLogger.tokenName(jsonReaderImpl.peeked)));
        }
        return false;
    }

    /**
     * Appends each array element, as read by the given parser, to the caller's list without
     * clearing the list first.
     */
    public final void readArray(ArrayList arrayList, AdResponseParser adResponseParser) {
        JsonReaderImpl jsonReaderImpl = (JsonReaderImpl) this;
        jsonReaderImpl.expectToken(1);
        while (hasNext()) {
            arrayList.add(adResponseParser.readValue(this));
        }
        jsonReaderImpl.expectToken(2);
    }

    public final LinkedList readList() {
        LinkedList linkedList = new LinkedList();
        JsonReaderImpl jsonReaderImpl = (JsonReaderImpl) this;
        jsonReaderImpl.expectToken(1);
        while (hasNext()) {
            linkedList.add(nextValue());
        }
        jsonReaderImpl.expectToken(2);
        return linkedList;
    }

    /**
     * The order of names is kept; a repeated name overwrites the earlier value but keeps its first
     * position.
     */
    public final LinkedHashMap readMap() {
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        JsonReaderImpl jsonReaderImpl = (JsonReaderImpl) this;
        jsonReaderImpl.expectToken(3);
        while (hasNext()) {
            linkedHashMap.put(nextName(), nextValue());
        }
        jsonReaderImpl.expectToken(4);
        return linkedHashMap;
    }

    /**
     * Returns the next token's code without consuming it; the value readers above branch on these
     * codes.
     */
    public abstract int peek();

    public abstract void skipValue();

    public abstract String nextString();
}
