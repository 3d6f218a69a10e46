/*
 * Forwards an event to its host. Branch 0 first adds the host's observer to the event's observers,
 * so it is in that list before onEvent runs.
 */
package observer

import events.Event
import kotlin.jvm.internal.Lambda

class ObserverLambda(
    @JvmField val host: ObserverHost,
    @JvmField val classId: Int
) : Lambda<Unit>(1), (Event) -> Unit {

    // classId selects which of the merged lambda bodies runs.
    override fun invoke(event: Event) {
        when (classId) {
            0 -> {
                val observer = host.observer
                event.observers.add(observer)
                host.onEvent(event)
            }
            else -> host.onEvent(event)
        }
    }
}
