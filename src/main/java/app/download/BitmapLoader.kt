/*
 * Fetches an image on the IO dispatcher, scales it to the text view's width with its aspect ratio
 * kept, sets it as the holder's delegate, then calls imageLoadedContinuation on the main
 * dispatcher.
 */
package app.download

import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Загружает картинку по [urlString], масштабирует её по ширине текстового поля
 * и подставляет в [holder].
 */
suspend fun bitmapLoader(
    getter: HtmlImageGetter,
    holder: DelegatingDrawable,
    urlString: String,
) {
    // При любой ошибке загрузки или декодирования картинка просто не показывается.
    val bitmap = try {
        withContext(Dispatchers.IO) {
            val connection = withContext(Dispatchers.IO) { openConnectionFromString(urlString) }
            connection.inputStream
        }.use { BitmapFactory.decodeStream(it) }
    } catch (_: Exception) {
        // A failed fetch, or decodeStream returning null, ends the function here before the holder
        // is changed.
        null
    } ?: return

    val screenWidth = getter.textView.width

    val resizedImage = BitmapDrawable(getter.resources, bitmap)
    val ratio = resizedImage.intrinsicWidth.toFloat() / resizedImage.intrinsicHeight.toFloat()
    // A 400x200 image has ratio 2.0, so a 1000-pixel-wide view gives a height of 500.
    val newHeight = (screenWidth / ratio).toInt()
    resizedImage.setBounds(10, 20, screenWidth, newHeight)

    holder.delegate = resizedImage
    holder.setBounds(10, 20, screenWidth, newHeight)
    getter.scope.launch(Dispatchers.Main) {
        imageLoadedContinuation(getter, resizedImage)
    }
}
