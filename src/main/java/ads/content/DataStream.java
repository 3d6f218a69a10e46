/*
 * A closeable byte source read in bytes, ints, strings and records sized by byte count, with
 * position, seek, skip and an end-of-data check.
 */
package ads.content;

import java.io.Closeable;
import java.io.EOFException;
import java.io.InterruptedIOException;

public interface DataStream extends Closeable
{
    byte readByte();

    DataRecord readRecord(long byteCount);

    String readString(long byteCount);

    void skipTo(long byteCount) throws EOFException;

    void seek(long byteCount) throws EOFException, InterruptedIOException;

    boolean hasMore() throws InterruptedIOException;

    int readInt();

    long position();
}
