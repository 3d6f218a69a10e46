package omid.bridge;

import java.util.concurrent.Executor;

/** Executor that runs a task in the calling thread. */
public final class DirectExecutor implements Executor {
  /**
   * Runs each command on the calling thread. Any exception reaches the caller.
   */
  public static final DirectExecutor INSTANCE = new DirectExecutor();

  @Override
  public void execute(Runnable command) {
    command.run();
  }
}
