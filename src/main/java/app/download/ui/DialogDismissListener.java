package app.download.ui;

import android.app.AlertDialog;
import android.view.View;

import com.pelvotor.newapp.refactered.vvm.download.DownloadPageFragment;

/**
 * Every kind value dismisses the captured dialog, so kind does not change what a click does.
 */
public final class DialogDismissListener implements View.OnClickListener {
    public final int kind;
    public final AlertDialog dialog;

    public DialogDismissListener(AlertDialog alertDialog, int i) {
        this.kind = i;
        this.dialog = alertDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i;
        switch (this.kind) {
            case 0:
                i = DownloadPageFragment.NONE;
                this.dialog.dismiss();
                return;
            default:
                i = DownloadPageFragment.NONE;
                this.dialog.dismiss();
                return;
        }
    }
}
