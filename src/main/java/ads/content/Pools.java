package ads.content;

import parser.TimerState;

/**
 * Holds shared static instances only; being abstract, it cannot be instantiated.
 */
public abstract class Pools {
  public static final MultiHolder bufferPool = new MultiHolder(28);

  /**
   * Its delegate holds a weak reference to a thread.
   *
   * @see MainThreadProxyHandler
   */
  public static final MultiHolder segmentPool = new MultiHolder(28);

  /**
   * Accepts tasks posted for the thread held by {@link #segmentPool}.
   *
   * @see MainThreadProxyHandler
   */
  public static final TimerState recyclePool = new TimerState(13, null);

}
