/*
 * Holds one private lock object while running the inherited a and e, so concurrent callers take
 * turns; maxPoolSize and 1 go to f_2.
 */
package pool;

import u.f_2;

public final class SynchronizedPool extends f_2 {

    public final Object lock = new Object();

    public SynchronizedPool(final int maxPoolSize) {
        super(maxPoolSize, 1);
    }

    @Override
    public final boolean a(Object instance) {
        synchronized (lock) {
            return super.a(instance);
        }
    }

    @Override
    public final Object e() {
        synchronized (lock) {
            return super.e();
        }
    }
}
