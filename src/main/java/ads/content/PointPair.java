/*
 * Holds a BitmapLoader and two Points, set once in the constructor. The Points are stored as
 * given, not copied, so later changes to them show through.
 */
package ads.content;

import android.graphics.Point;

import parser.AdResponseParser;

/** Holds a {@link BitmapLoader} together with two points. */
public final class PointPair {

  public static final AdResponseParser POOL = new AdResponseParser(12);
  public final BitmapLoader key;
  public final Point min;
  public final Point max;

  public PointPair(BitmapLoader key, Point min, Point max) {
    this.key = key;
    this.min = min;
    this.max = max;
  }

}
