package ads.content;

import java.io.Closeable;
import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

/** I/O utilities. */
public abstract class IoUtils {

  /** A shared logger. */
  public static final Logger LOG = Logger.getLogger(IoUtils.class.getName());

  /**
   * Closes 'closeable' and logs any {@link IOException}. Does nothing if 'closeable' is null.
   */
  public static void closeQuietly(Closeable closeable) {
    if (closeable != null) {
      try {
        closeable.close();
      } catch (RuntimeException rethrown) {
        // Runtime exceptions from close() propagate unchanged; only checked exceptions are caught
        // and logged.
        throw rethrown;
      } catch (IOException e) {
        LOG.log(Level.WARNING, "IOException thrown while closing Closeable.", e);
      } catch (Exception e) {
        // Any other checked exception is logged as severe rather than rethrown.
        LOG.log(Level.SEVERE, "IOException should not have been thrown.", e);
      }
    }
  }
}
