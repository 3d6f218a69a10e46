/*
 * Provides helpers over a segmented byte buffer: a hex digit table, a trie-driven prefix match and
 * a line reader. selectPrefix walks the buffer's circular list of segments from its head while
 * following the trie encoded in options. It returns the last option matched along the way, -1 if
 * none matched, or -2 when the buffer ends mid-match and truncated selection was requested.
 * readUtf8Line reads up to a known newline position and drops a carriage return that comes just
 * before it.
 */
package app.buffer;

import ge.h_2;
import ge.s_2;
import ge.v_2;

import ads.content.l2_2;

public abstract class BufferUtils {
    /**
     * Holds the lowercase hex digits as bytes in the charset dd.a_2.a, indexed by a nibble value
     * from 0 to 15.
     */
    public static final byte[] HEX_DIGITS;

    static {
        byte[] bytes = "0123456789abcdef".getBytes(dd.a_2.a);
        l2_2.u(bytes, "(this as java.lang.String).getBytes(charset)");
        HEX_DIGITS = bytes;
    }

    // Walks the options trie across the buffer's segments and returns the index of the matching option.
    public static final int selectPrefix(h_2 buffer, s_2 options, boolean selectTruncated) {
        l2_2.w(buffer, "<this>");
        l2_2.w(options, "options");
        v_2 head = buffer.b;
        // An empty buffer matches nothing, so the result is -2 when truncated matches are
        // requested and -1 otherwise.
        if (head == null) {
            if (!selectTruncated) {
                return -1;
            }
            return -2;
        }
        int pos = head.b;
        int limit = head.c;
        byte[] data = head.a;
        v_2 segment = head;
        int triePos = 0;
        int prefixIndex = -1;
        navigate: while (true) {
            // Each trie node begins with two ints. The first, scanOrSelect, is negative for a scan
            // of that many bytes and positive for a select among that many bytes. The second is
            // the index of the option that ends at this node, or -1.
            int next = triePos + 1;
            int[] trie = options.c;
            int scanOrSelect = trie[triePos];
            int cursor = next + 1;
            int possiblePrefixIndex = trie[next];
            // Remembering the option that ends here lets a later mismatch still return the longest
            // match reached so far.
            if (possiblePrefixIndex != -1) {
                prefixIndex = possiblePrefixIndex;
            }
            // A null segment means the previous step consumed the whole buffer.
            if (segment == null) {
                break;
            }
            int nextStep;
            int nextPos;
            if (scanOrSelect < 0) {
                // Scan node: the following bytes must match in sequence.
                int trieLimit = scanOrSelect * -1 + cursor;
                while (true) {
                    nextPos = pos + 1;
                    int value = data[pos] & 0xff;
                    int nextCursor = cursor + 1;
                    if (value != trie[cursor]) {
                        return prefixIndex;
                    }
                    boolean scanComplete = nextCursor == trieLimit;
                    // At the end of a segment, reading continues in the next one. Arriving back at
                    // head means the whole buffer has been consumed.
                    if (nextPos == limit) {
                        l2_2.s(segment);
                        segment = segment.f;
                        l2_2.s(segment);
                        nextPos = segment.b;
                        limit = segment.c;
                        data = segment.a;
                        if (segment == head) {
                            // If the buffer runs out in the middle of a scan, the outer loop exits
                            // to the truncation handling below.
                            if (!scanComplete) {
                                break navigate;
                            }
                            segment = null;
                        }
                    }
                    if (scanComplete) {
                        nextStep = trie[nextCursor];
                        break;
                    }
                    pos = nextPos;
                    cursor = nextCursor;
                }
            } else {
                // Select node: the next byte picks one of the candidates.
                nextPos = pos + 1;
                int value = data[pos] & 0xff;
                // A select node lists scanOrSelect candidate bytes, followed by the same number of
                // next steps. The step for the candidate at cursor is therefore at cursor +
                // scanOrSelect.
                int selectLimit = cursor + scanOrSelect;
                while (true) {
                    if (cursor == selectLimit) {
                        return prefixIndex;
                    }
                    if (value == trie[cursor]) {
                        nextStep = trie[cursor + scanOrSelect];
                        if (nextPos == limit) {
                            segment = segment.f;
                            l2_2.s(segment);
                            nextPos = segment.b;
                            limit = segment.c;
                            data = segment.a;
                            if (segment == head) {
                                segment = null;
                            }
                        }
                        break;
                    }
                    cursor++;
                }
            }
            // A non-negative step is a final option index. A negative step is the negated trie
            // position of the next node.
            if (nextStep >= 0) {
                return nextStep;
            }
            triePos = -nextStep;
            pos = nextPos;
        }
        // This point is reached only when the buffer ended before the trie did.
        if (selectTruncated) {
            return -2;
        }
        return prefixIndex;
    }

    public static final String readUtf8Line(h_2 buffer, long newline) {
        l2_2.w(buffer, "<this>");
        // When the byte before the newline is a carriage return (13), the line leaves it out and
        // both bytes are skipped. Example: "ab\r\n" with newline 3 reads "ab" and skips 2 bytes.
        if (newline > 0L) {
            long lastIndex = newline - 1L;
            if (buffer.k(lastIndex) == (byte) 13) {
                String line = buffer.readString(lastIndex, dd.a_2.a);
                buffer.skip(2L);
                return line;
            }
        }
        // Otherwise this reads newline bytes and skips the single newline byte. A newline of 0
        // yields an empty line.
        String line = buffer.readString(newline, dd.a_2.a);
        buffer.skip(1L);
        return line;
    }
}
