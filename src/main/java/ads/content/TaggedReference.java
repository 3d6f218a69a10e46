/*
 * Weak reference registered on the given queue that keeps a strongly held tag, so the tag is still
 * reachable after the referent is collected.
 */
package ads.content;

import java.lang.ref.WeakReference;

public final class TaggedReference<T> extends WeakReference<T>
{
    public final Object tag;

    public TaggedReference(final Object tag, final T referent, final ReferenceQueue2 queue) {
        super(referent, queue);
        this.tag = tag;
    }
}
