package ads.content;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.Flushable;
import java.io.IOException;
import java.io.InterruptedIOException;

import parser.TimerState;

/**
 * Sink which writes data from a {@link SegmentBuffer} to a {@link ByteArrayOutputStream}.
 */
public final class StreamSink implements Closeable, Flushable {

  public final TimerState timeout;

  public final ByteArrayOutputStream out;

  public StreamSink(ByteArrayOutputStream out, TimerState timeout) {
    this.timeout = timeout;
    this.out = out;
  }

  /**
   * Moves {@code byteCount} bytes from {@code source} to the output stream, recycling each
   * segment once it is fully consumed.
   */
  public final void write(SegmentBuffer source, long byteCount) {
    try {
      // Checks byteCount against source.size before any byte is moved.
      ByteUtils.checkOffsetAndCount(source.size, 0L, byteCount);

      while (byteCount > 0) {

        // Checked once per segment, so an interrupt stops between segments and the bytes already
        // copied stay written.
        if (Thread.interrupted()) {
          throw new InterruptedIOException("thread interrupted");
        }

        BufferSegment hold = source.head;
        // Copies at most one segment's readable bytes; for example, pos 100, limit 8192 and
        // byteCount 10000 copy 8092.
        int toCopy = (int) Math.min(byteCount, hold.limit - hold.pos);
        out.write(hold.data, hold.pos, toCopy);

        hold.pos += toCopy;
        byteCount -= toCopy;
        source.size -= toCopy;

        // A fully read segment is unlinked before it is recycled, so the buffer never points at a
        // recycled segment.
        if (hold.pos == hold.limit) {

          source.head = hold.pop();
          AdLogger.recycle(hold);
        }
      }
    } catch (Throwable thrown) {
      // Rethrows checked exceptions unwrapped even though the method declares none.
      throw sneakyThrow(thrown);
    }
  }

  /** {@inheritDoc} */
  @Override
  public final void close() {
    try {
      out.close();
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /** {@inheritDoc} */
  @Override
  public final void flush() throws IOException {
    out.flush();
  }

  /** {@inheritDoc} */
  @Override
  public final String toString() {
    return "sink(" + out + ")";
  }

  /** Rethrows {@code thrown} without declaring its checked type. */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
