/*
 * Draws one quarter-turn arc step: the path is reset at the scaled size, then a line runs to (size
 * × interpolation, 0), since sin 90° is 1 and sin 0° is 0.
 */
package app.cardview;

import path.PathStep;

public final class ArcPathStep extends PathStep {
    @Override
    public final void appendArc(float interpolation, float size, ShapePath path) {
        path.reset(interpolation * size, 180.0f, 90.0f);
        double length = size;
        path.lineTo(
                (float) (Math.sin(Math.toRadians(90.0f)) * length * interpolation),
                (float) (Math.sin(Math.toRadians(0.0f)) * length * interpolation));
    }
}
