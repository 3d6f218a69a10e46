/*
 * Stores the affiliates fetched through notificationFlow as the selected mod.
 */
package app.favorites

suspend fun loadStateCoroutine() {
    FavoritesStore.selectedMod.value = FavoritesStore.notificationFlow.value.fetchAffiliates()
}
