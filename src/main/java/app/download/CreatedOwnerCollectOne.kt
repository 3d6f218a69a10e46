package app.download

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

// Пока владелец не ниже CREATED, передаёт значения [stateFlow] в [action].
suspend fun createdOwnerCollectOne(
    owner: LifecycleOwner,
    stateFlow: Flow<Any>,
    action: suspend (Any) -> Unit,
) {
    // CREATED is lost only on DESTROYED, so collection runs once and this call returns then.
    owner.lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
        stateFlow.collect(action)
    }
}
