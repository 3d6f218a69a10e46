package ads.content;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * A gesture listener that consumes all scroll events.
 */
public final class ScrollBlockingGestureListener extends GestureDetector.SimpleOnGestureListener {

  /** {@inheritDoc} */
  @Override
  public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {

    // Returning true marks every scroll as handled, so the detector reports it consumed.
    return true;
  }
}
