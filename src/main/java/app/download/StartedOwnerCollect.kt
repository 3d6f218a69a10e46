package app.download

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

// Пока владелец не ниже STARTED, передаёт значения [sharedFlow] в [action].
suspend fun startedOwnerCollect(
    owner: LifecycleOwner,
    sharedFlow: Flow<Any>,
    action: suspend (Any) -> Unit,
) {
    // Collection is cancelled on each stop and restarts from scratch on each start.
    owner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
        sharedFlow.collect(action)
    }
}
