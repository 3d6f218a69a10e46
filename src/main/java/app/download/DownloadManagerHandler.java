package app.download;

import android.os.Handler;
import android.os.Message;

import java.util.Collections;
import java.util.List;

/**
 * Applies manager messages on the handler's thread. Code 0 sets the initial list, 1 lowers
 * activeCount by arg1, and 2 applies an update. Any other code throws.
 */
public final class DownloadManagerHandler implements Handler.Callback {

  public final DownloadManager downloadManager;

  public DownloadManagerHandler(DownloadManager downloadManager) {
    this.downloadManager = downloadManager;
  }

  @Override
  public final boolean handleMessage(Message msg) {
    switch (msg.what) {
      case 0:
        onInitialized((List) msg.obj);
        break;
      case 1:
        int processedCount = msg.arg1;
        onActiveCountChanged(processedCount);
        break;
      case 2:
        DownloadUpdate update = (DownloadUpdate) msg.obj;
        onDownloadUpdate(update);
        break;
      default:
        throw new IllegalStateException();
    }
    return true;
  }

  /**
   * Metode yang dipanggil saat inisialisasi selesai.
   *
   * @param downloads Daftar unduhan awal.
   */
  private void onInitialized(List downloads) {
    // unmodifiableList wraps rather than copies, so later changes to the sent list still show
    // through.
    downloadManager.downloads = Collections.unmodifiableList(downloads); // Simpan sebagai daftar yang tidak dapat diubah
    downloadManager.updateDownloads(); // Perbarui status unduhan
  }

  /**
   * Metode yang dipanggil saat jumlah unduhan aktif berkurang.
   *
   * @param processedCount Jumlah yang dikurangkan dari unduhan aktif.
   */
  private void onActiveCountChanged(int processedCount) {
    // arg1 is subtracted whole, so one message can account for several downloads.
    downloadManager.activeCount -= processedCount; // Kurangi jumlah unduhan aktif
  }

  /**
   * Metode yang dipanggil saat terjadi pembaruan unduhan.
   *
   * @param update Informasi tentang pembaruan unduhan.
   */
  private void onDownloadUpdate(DownloadUpdate update) {
    downloadManager.downloads = Collections.unmodifiableList(update.downloads); // Update daftar unduhan
    // The list is replaced before listeners run, so they see the updated downloads.
    downloadManager.updateDownloads(); // Perbarui status unduhan
    // A removal refreshes the list but notifies no listener.
    if (!update.isRemove) {
      for (DownloadListener listener : downloadManager.listeners) {
        listener.onDownloadChanged(downloadManager, update.download);
      }
    }
  }
}
