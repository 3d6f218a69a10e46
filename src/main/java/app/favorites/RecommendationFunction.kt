/*
 * Bundles four list transforms behind one three-argument function, with kind choosing the branch.
 * One branch cuts mods down to a visible share, one ranks similar mods, and two merge an extra
 * value into a list. The continuation argument is never read, so each branch runs synchronously
 * and returns its result directly.
 */
package app.favorites

import app.billing.Loaded
import mods.DetailsUiState
import kotlin.coroutines.Continuation

// Bound function reference: 0 calculateVisibleMods, 1 generateRecommendations,
// 2 createContentList with a product state, anything else createContentList with an inserted list.
class RecommendationFunction(private val receiver: Any, private val kind: Int) :
    Function3<List<DetailsUiState>?, Any?, Continuation<Any?>?, Any?> {
    override fun invoke(items: List<DetailsUiState>?, secondArg: Any?, continuation: Continuation<Any?>?): Any? {
        return when (kind) {
            0 -> {
                // Mods beyond the visible share are stored for notifications and cut off the list
                if (items == null || secondArg == null) return null
                val percentDecimal = if (items.size < 14) 0.5 else 0.6
                // For 10 items the factor is 0.5, giving visibleCount 5; for 20 items it is 0.6,
                // giving (0.4 * 20).toInt() = 8.
                val visibleCount = ((1 - percentDecimal) * items.size).toInt()
                // secondArg must be an Int here.
                val shownCount = secondArg as Int
                if (shownCount >= visibleCount) return items
                // With visibleCount 8 and shownCount 3, hiddenCount is 5, so the first five items
                // are saved and items 5 to 19 are returned.
                val hiddenCount = visibleCount - shownCount
                val customersIds = items.subList(0, hiddenCount).toList()
                val prefs = PrefsStore.prefs
                // Saves only when the stored count is not above the new batch size, so a smaller
                // batch never overwrites a larger one; keys are 1-based, such as
                // 1NOTIFICATION_TITLE_KEY.
                if (prefs != null && prefs.getInt("NOTIFICATION_COUNT", 0) <= customersIds.size) {
                    prefs.edit().putInt("NOTIFICATION_COUNT", customersIds.size).apply()
                    customersIds.forEachIndexed { idx, item ->
                        val i = idx + 1
                        val e = prefs.edit()
                        e.putString(i.toString() + "NOTIFICATION_TITLE_KEY", item.title)
                        e.putString(i.toString() + "NOTIFICATION_IMAGE_KEY", item.image)
                        e.apply()
                    }
                }
                return items.subList(hiddenCount, items.size)
            }
            1 -> {
                // Picks the mods whose titles have the most in common with the selected one
                if (items == null) return null
                if (secondArg == null) {
                    // Without a selected mod, every item comes back in random order.
                    return items.shuffled().toMutableList()
                }
                val selected = secondArg as DetailsUiState
                // The selected mod is excluded by id, and each remaining item is paired with its
                // title similarity score.
                val custom = items.filter { it.id != selected.id }.map { Pair(it, commonLength(selected.title, it.title)) }

                val sortedList = custom.toMutableList()
                val recommended = ArrayList<DetailsUiState>()
                // One third of the other items, rounded down: 10 items give 3 picks, and fewer
                // than 4 items give none, which returns null below.
                val quantityCustomers = ((items.size - 1) / 3.0).toInt()

                repeat(quantityCustomers) {
                    // maxByOrNull keeps the first of equal scores, so ties go to the earlier item;
                    // the throw is reached only when more picks are asked for than candidates
                    // remain.
                    val recommend = sortedList.maxByOrNull { it.second } ?: throw NoSuchElementException()
                    sortedList.remove(recommend)
                    recommended.add(recommend.first)
                }

                return if (recommended.isNotEmpty()) recommended else null
            }
            2 -> {
                val result = ArrayList<Any?>()
                // A Loaded state puts its product first, followed by all items; any other second
                // argument is dropped.
                if (secondArg is Loaded) {
                    result.add(secondArg.product)
                }
                if (items != null) {
                    result.addAll(items)
                }
                return result
            }
            else -> {
                // The value goes right after the first item, so [a, b, c] with x gives [a, x, b,
                // c]; a null or empty list, or a null value, returns items unchanged.
                if (items.isNullOrEmpty() || secondArg == null) return items
                val listState: MutableList<Any?> = mutableListOf(items.first())
                listState.add(secondArg)
                if (items.size > 1) listState.addAll(items.subList(1, items.size))
                return listState
            }
        }
    }

    // Longest diagonal run of matching characters, not counting the match that ends it
    private fun commonLength(x: String?, y: String?): Int {
        // A null title on either side scores 0.
        if (x == null || y == null) return 0
        var maxLen = 0
        val listX = ArrayList<List<Int>>()
        for (i in x.indices) {
            val dimLenght = ArrayList<Int>()
            for (j in y.indices) {
                val valueTwo: Int = when {
                    x[i] != y[j] -> 0 // characters differ
                    else -> {
                        // maxLen reads only the previous row's run, so "ab" against "ab" builds a
                        // run of 2 but returns 1.
                        val previousDiagonalLength = listX.getOrNull(i - 1)?.getOrNull(j - 1) ?: 0
                        if (previousDiagonalLength > maxLen) maxLen = previousDiagonalLength
                        previousDiagonalLength + 1
                    }
                }
                dimLenght.add(valueTwo)
            }
            listX.add(dimLenght)
        }
        return maxLen
    }
}
