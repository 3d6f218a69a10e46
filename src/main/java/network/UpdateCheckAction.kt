/*
 * Asks the api for an update for this app's package and publishes one of three results to
 * updateState: NoUpdate, UpdateAvailable with a non-empty url, or UpdateError on any exception.
 */
package network

import android.content.Context

class UpdateCheckAction(
    private val context: Context,
) {
    suspend operator fun invoke() {
        try {
            val appPackage = context.packageName

            val response = api.checkUpdate(updatePath, appPackage)
            val dto = response.b
            val url = dto?.url

            updateState.value = when {
                dto == null || !dto.needUpdate || url.isNullOrEmpty() -> NoUpdate
                else -> UpdateAvailable(url)
            }

        } catch (e: Exception) {

            updateState.value = UpdateError
        }
    }
}
