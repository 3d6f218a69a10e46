/*
 * Adapts a SegmentTarget to the p1_2 interface by passing each segment and cell index straight to
 * it.
 */
package app.channels;

import fd.SegmentTarget;
import fd.p1_2;

import kd.y_2;

public final class ForwardingHandler implements p1_2 {
    public final SegmentTarget target;

    public ForwardingHandler(SegmentTarget segmentTarget) {
        this.target = segmentTarget;
    }

    @Override
    public final void a(y_2 segment, int index) {
        this.target.a(segment, index);
    }
}
