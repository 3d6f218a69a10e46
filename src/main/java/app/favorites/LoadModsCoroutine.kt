/*
 * Fetches mods from the source held in modsFlow and stores them in modsList as detail states, with
 * empty lists or strings for missing downloads and dates; a null fetch result stores null.
 */
package app.favorites

import mods.DetailsUiState

suspend fun loadModsCoroutine() {
    val modStateList = FavoritesStore.modsList

    modStateList.value = FavoritesStore.modsFlow.value.fetchMods()
        ?.map { mod ->
            DetailsUiState(
                id = mod.id,
                link = mod.link,
                title = mod.title?.rendered,
                content = mod.content?.rendered,
                downloads = mod.metaBox?.downloadFiles?.toList() ?: listOf(),
                image = mod.jetpackFeaturedMediaUrl,
                // The date part of the modified date-time, such as "2023-05-14".
                modified = mod.modified?.take(10) ?: ""
            )
        }
}
