package ads.content;

import android.content.DialogInterface;

/** Notifies the {@link PromoListener} with the placement when the dialog is canceled. */
public final class DialogCancelListener implements DialogInterface.OnCancelListener {
  public final ContentDisplay holder;
  public final PromoListener callback;

  public DialogCancelListener(ContentDisplay holder, PromoListener callback) {
    this.holder = holder;
    this.callback = callback;
  }

  /** {@inheritDoc} */
  @Override
  public final void onCancel(DialogInterface dialog) {
    // The placement is read when the cancel happens, so its value at that time is what gets
    // reported.
    final String placement = this.holder.placement;
    callback.onClosed(placement);
  }
}
