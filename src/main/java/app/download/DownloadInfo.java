package app.download;

import com.monetization.ads.exo.offline.DownloadRequest;
import com.yandex.mobile.ads.impl.bu;
import com.yandex.mobile.ads.impl.nb_2;

/**
 * Informasi yang berkaitan dengan tugas unduhan.
 */
public final class DownloadInfo {

  public final long contentLength;
  public final int failureReason;
  public final int stopReason;
  public final int state;
  public final long startTimeUs;
  public final long updateTimeMs;
  public final DownloadRequest request;
  public final bu requirements;

  /**
   * Membuat objek {@link DownloadInfo} dengan parameter-parameter minimal.
   *
   * @param request Permintaan unduhan yang sesuai.
   * @param state Keadaan unduhan yang terkait dengan {@link #state}.
   * @param startTimeUs Waktu mulai.
   * @param contentLength Panjang konten.
   * @param stopReason Alasan berhenti unduhan yang terkait dengan {@link #stopReason}.
   */
  public DownloadInfo(
      DownloadRequest request,
      int state,
      long startTimeUs,
      long contentLength,
      int stopReason
  ) {
    // Defaults are updateTimeMs -1, failureReason 0 and a new bu. With failureReason 0, the state
    // condition below holds only when state is not 4.
    this(request, state, startTimeUs, contentLength, -1L, stopReason, 0, new bu());
  }

  /**
   * Membuat objek {@link DownloadInfo} dengan parameter-parameter yang diperlukan.
   *
   * @param request Permintaan unduhan yang sesuai.
   * @param state Keadaan unduhan yang terkait dengan {@link #state}.
   * @param startTimeUs Waktu mulai.
   * @param contentLength Panjang konten.
   * @param updateTimeMs Waktu pembaruan terakhir.
   * @param stopReason Alasan berhenti unduhan yang terkait dengan {@link #stopReason}.
   * @param failureReason Alasan kegagalan yang terkait dengan {@link #failureReason}.
   * @param requirements Objek {@link bu} untuk unduhan ini.
   */
  public DownloadInfo(
      DownloadRequest request,
      int state,
      long startTimeUs,
      long contentLength,
      long updateTimeMs,
      int stopReason,
      int failureReason,
      bu requirements
  ) {
    nb_2.a(requirements);
    // Alasan kegagalan hanya boleh ada pada keadaan 4
    nb_2.a((failureReason == 0) == (state != 4));
    // A non-zero stopReason is allowed only when state is neither 0 nor 2.
    if (stopReason != 0) {
      nb_2.a(state != 2 && state != 0);
    }
    this.request = request;
    this.state = state;
    this.startTimeUs = startTimeUs;
    this.contentLength = contentLength;
    this.updateTimeMs = updateTimeMs;
    this.stopReason = stopReason;
    this.failureReason = failureReason;
    this.requirements = requirements;
  }
}
