/*
 * Passes each emitted list of detail states on to the wrapped collector with only favorite entries
 * kept, and passes null through as null.
 */
package app.favorites

import kotlinx.coroutines.flow.FlowCollector
import mods.DetailsUiState

class FilteringCollector(
    private val upstream: FlowCollector<List<DetailsUiState>?>
) : FlowCollector<List<DetailsUiState>?> {

    override suspend fun emit(value: List<DetailsUiState>?) {
        val filteredList = value
            ?.filter { it.favorite.value }

        upstream.emit(filteredList)
    }
}
