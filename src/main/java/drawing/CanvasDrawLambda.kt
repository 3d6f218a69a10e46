/*
 * Draws one indicator line on a canvas at a given position, with classId choosing the orientation
 * and the view's padding and offsets giving the bounds. Each call passes one rectangle to
 * DrawView.drawIndicator.
 */
package drawing

import android.graphics.Canvas
import kotlin.jvm.internal.Lambda

class CanvasDrawLambda(
    @JvmField val view: DrawView,
    @JvmField val canvas: Canvas,
    @JvmField val classId: Int
) : Lambda<Unit>(1), (Int) -> Unit {

    // classId 0 draws a horizontal indicator at the given y, any other a vertical one at the given x.
    override fun invoke(position: Int) {
        when (classId) {
            // The line spans the padded width. For example, position 100, offset 10, offsetTop 4
            // and offsetBottom 2 give top 86 and bottom 102.
            0 -> DrawView.drawIndicator(
                view.indicator,
                canvas,
                view.paddingLeft + view.offsetX,
                position - DrawView.offset(view) - view.offsetTop,
                view.width - view.paddingRight - view.offsetRight,
                position + view.offsetBottom
            )
            else -> DrawView.drawIndicator(
                view.indicator,
                canvas,
                position - DrawView.offset(view) + view.offsetX,
                view.paddingTop - view.offsetTop,
                position - view.offsetRight,
                view.height - view.paddingBottom + view.offsetBottom
            )
        }
    }
}
