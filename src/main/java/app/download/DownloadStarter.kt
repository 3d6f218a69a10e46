package app.download

import android.app.Activity
import android.os.Build
import android.webkit.MimeTypeMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.io.IOException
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
            // The MIME type follows the extension, the text after the last dot; an unknown one is
            // stored as plain binary data.
            val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(filePath.substringAfterLast('.'))
            val outputStream = openDownloadStream(activity, filePath, mimeType ?: "application/octet-stream")
            val buffer = ByteArray(8 * 1024)
            var downloaded = 0L
            try {
                // Without an entry to write to nothing can be saved, so the download fails.
                if (outputStream == null) throw IOException("no download entry for $filePath")
                var read = inputStream.read(buffer)
                // Удаление адреса из downloadedUrls прерывает загрузку между чанками.
                while (read >= 0 && downloadedUrls.contains(urlString)) {
                    outputStream.write(buffer, 0, read)
                    downloaded += read
                    lastProgress.element = downloaded
                    onProgress(downloaded, length)
                    read = inputStream.read(buffer)
                }
            } finally {
                outputStream?.close()
                inputStream.close()
            }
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
