/*
 * Exposes MoreAppItem's equals as a function value for list adapters.
 */
package app.ui

import model.MoreAppItem

val EqualsFunction: (MoreAppItem, Any?) -> Boolean = MoreAppItem::equals
