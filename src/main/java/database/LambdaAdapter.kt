/*
 * Runs one of two four-argument bodies chosen by classId: branch 0 builds a cursor from driver,
 * table and query, and any other value stores four ints as insets on an InsetLayout target and
 * asks for a new layout.
 */
package database

import android.database.sqlite.SQLiteCursor
import android.database.sqlite.SQLiteCursorDriver
import android.database.sqlite.SQLiteQuery
import kotlin.jvm.internal.Lambda
import l1.u_2
import p1.f_2
import widget.InsetLayout

class LambdaAdapter(
    @JvmField val target: Any,
    @JvmField val classId: Int
) : Lambda<Any>(4), Function4<Any?, Any?, Any?, Any?, Any> {

    // classId selects which of the merged lambda bodies runs.
    override fun invoke(first: Any?, second: Any?, third: Any?, fourth: Any?): Any {
        when (classId) {
            0 -> {
                val driver = second as SQLiteCursorDriver?
                val editTable = third as String?
                val query = fourth as SQLiteQuery
                val supportQuery = target as f_2
                // The target receives the wrapped query before the cursor is created over that
                // same query.
                supportQuery.f(u_2(query))
                return SQLiteCursor(driver, editTable, query)
            }
            else -> {
                // Arguments arrive as left, right, top, bottom, so the second one is the right
                // inset and the third the top.
                val left = (first as Number).toInt()
                val right = (second as Number).toInt()
                val top = (third as Number).toInt()
                val bottom = (fourth as Number).toInt()
                val layout = target as InsetLayout
                layout.insetLeft = left
                layout.insetTop = top
                layout.insetRight = right
                layout.insetBottom = bottom
                layout.requestLayout()
                return Unit
            }
        }
    }
}
