/*
 * Reference queue whose two poll methods both return the next enqueued reference cast to
 * TaggedReference.
 */
package ads.content;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;

public final class FinishedRefQueue extends ReferenceQueue {
	@Override
	public Reference poll() {
		return (TaggedReference) super.poll();
	}

	public TaggedReference pollPromoReference() {
		return (TaggedReference) super.poll();
	}
}
