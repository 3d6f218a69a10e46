package app.download

import androidx.fragment.app.Fragment
import kotlinx.coroutines.delay

/** Ждёт 10 мс, вызывает первый колбэк из списка и удаляет его из списка. */
suspend fun pendingCallbackDrain(viewModel: ListViewModel, fragment: Fragment) {
    // Reads items.value again after invoke, so entries added during the callback are kept.
    delay(10)
    val items = viewModel.items
    val callback = items.value.firstOrNull()
    if (callback != null) {
        callback.invoke(fragment)
        // Removes only the first element equal to the callback.
        items.value = items.value - callback
    }
}
