/*
 * Launches the mods load and the affiliate load in parallel, sets up preferences and the update
 * status while they run, and starts UpdateCheckAction in its own scope without waiting for it. It
 * then sets the progress state from both load results.
 */
package app.favorites

import android.content.Context
import fd.d0_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import network.InitialUpdateState
import network.UpdateCheckAction
import network.UpdateStatus

suspend fun CoroutineScope.initAppCoroutine(context: Context) {
    val progressStateValue = FavoritesStore.progressState
    // Only Loading and Loaded block a rerun, so a call after Error starts loading again.
    if (progressStateValue.value == LoadState.Loading || progressStateValue.value == LoadState.Loaded) return

    progressStateValue.value = LoadState.Loading
    val loadMods = launch { loadModsCoroutine() }
    val loadState = launch { loadStateCoroutine() }

    PrefsStore.init(context)
    UpdateStatus.state.value = InitialUpdateState

    CoroutineScope(d0_2.b).launch {
        UpdateCheckAction(context)
    }
    loadMods.join()
    loadState.join()

    progressStateValue.value =
        if (FavoritesStore.modsList.value != null && FavoritesStore.selectedMod.value != null) LoadState.Loaded
        else LoadState.Error
}
