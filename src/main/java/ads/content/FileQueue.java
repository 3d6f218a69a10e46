/*
 * Guards a file-backed queue with a single lock and falls back to an in-memory queue whenever
 * opening it or any operation throws. reset deletes the file, closes the old queue if it is
 * Closeable and installs an empty LinkedQueue. Each public method locks, runs its operation and,
 * on failure, resets and answers as an empty queue would (true, 0 or null).
 */
package ads.content;

import java.io.Closeable;
import java.io.File;
import java.io.Flushable;
import java.util.LinkedList;

import parser.AdResponseParser;

/** Implementation of the FIFO queue collection type persisted in a file. */
public final class FileQueue implements Flushable {

  public final FileQueue lock;
  public final File file;
  public ItemQueue queue;

  public FileQueue(File file) {
    this.file = file;
    // The lock is the instance itself, so outside code that synchronizes on this FileQueue shares
    // the same monitor.
    this.lock = this;

    try {
      final QueueStorageFile queueFile = new QueueStorageFile(file,
                                                                          new AdResponseParser(17));
      queue = new FileBackedQueue(queueFile);
    } catch (Exception e) {
      // If opening fails, the object still starts with an empty in-memory queue.
      reset();
    }
  }

  public final boolean isEmpty() {
    boolean result;
    synchronized (lock) {
      try {
        result = queue.isEmpty();
      } catch (Exception e) {
        reset();
        result = true;
      }
    }
    return result;
  }

  /**
   * reset takes no lock itself; its callers are the constructor and code already holding the lock.
   */
  public final void reset() {
    file.delete();

    if (queue instanceof Closeable) {
      try {
        ((Closeable) queue).close();
      } catch (Exception ignored) {
      }
    }

    queue = new LinkedQueue(new LinkedList());
  }

  public final int size() {
    int result;
    synchronized (lock) {
      try {
        result = queue.size();
      } catch (Exception e) {
        reset();
        result = 0;
      }
    }
    return result;
  }

  public final void remove(int index) {
    synchronized (lock) {
      try {
        queue.removeAt(index);
      } catch (Exception e) {
        reset();
      }
    }
  }

  public final AnalyticsEvent get(int index) {
    AnalyticsEvent result;
    synchronized (lock) {
      try {
        // A ClassCastException from a stored item that is not an AnalyticsEvent is caught too, so
        // it also resets the queue and yields null.
        result = (AnalyticsEvent) queue.get(index);
      } catch (Exception e) {
        reset();
        result = null;
      }
    }
    return result;
  }

  @Override
  public final void flush() {
    synchronized (lock) {
      if (queue instanceof Flushable) {
        try {
          ((Flushable) queue).flush();
        } catch (Exception e) {
          reset();
        }
      }
    }
  }
}
