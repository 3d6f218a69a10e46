package app.download

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

// Пока владелец не ниже CREATED, передаёт значения [sharedFlow] в [action].
suspend fun createdOwnerCollectTwo(
    owner: LifecycleOwner,
    sharedFlow: Flow<Any>,
    action: suspend (Any) -> Unit,
) {
    // CREATED is lost only on DESTROYED, so collection runs once and this call returns then.
    owner.lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
        sharedFlow.collect(action)
    }
}
