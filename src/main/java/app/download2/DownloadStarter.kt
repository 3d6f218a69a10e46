package app.download2

import android.app.Activity
import android.os.Build
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.net.URL
import kotlin.jvm.internal.Ref

/**
 * Скачивает [urlString] в [filePath], пока адрес остаётся в `downloadedUrls`.
 * Прогресс передаётся в [onProgress] и в [lastProgress]; итог (файл или null
 * при ошибке) — в [onDone], если адрес ещё не был убран из `downloadedUrls`.
 */
suspend fun downloadStarter(
    urlString: String,
    activity: Activity,
    filePath: String,
    lastProgress: Ref.LongRef,
    onProgress: suspend (low: Long, high: Long) -> Unit,
    onDone: (File?) -> Unit,
) {
    withContext(Dispatchers.IO) {
        try {
            val url = URL(urlString)
            val connection = url.openConnection()
            connection.connect()
            // contentLengthLong needs API 24. Both return -1 without a length header, and that -1
            // reaches onProgress as high.
            val length = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                connection.contentLengthLong
            } else {
                connection.contentLength.toLong()
            }

            val inputStream = url.openStream()
            // The extension is the text after the last dot, or the whole path if there is none.
            val outputStream = openDownloadStream(activity, filePath, filePath.split('.').last())
            val buffer = ByteArray(8 * 1024)
            var downloaded = 0L
            var read = inputStream.read(buffer)
            // Удаление адреса из downloadedUrls прерывает загрузку между чанками.
            while (read >= 0 && downloadedUrls.contains(urlString)) {
                // With a null stream the body is still read and progress reported, but nothing is
                // written.
                outputStream?.write(buffer, 0, read)
                downloaded += read
                lastProgress.element = downloaded
                onProgress(downloaded, length)
                read = inputStream.read(buffer)
            }
            outputStream?.close()
            inputStream.close()
            // onDone runs at most once, from whichever path removes the URL. A download stopped by
            // removal reports nothing.
            if (downloadedUrls.contains(urlString)) {
                downloadedUrls.remove(urlString)
                val savedFile = try {
                    File(downloadFilePath(activity, filePath))
                } catch (_: Exception) {
                    null
                }
                onDone(savedFile)
            }
        } catch (_: Exception) {
            // Any failure, such as a bad URL or an I/O error, reports null unless the URL was
            // already removed.
            if (downloadedUrls.contains(urlString)) {
                downloadedUrls.remove(urlString)
                onDone(null)
            }
        }
    }
}
