/*
 * Kind 0 starts a file download from the download dialog. Any other kind runs a list of actions
 * bound to a view. Each branch casts the four fields by position and passes its values to
 * NullChecks under their parameter names before using them. The constructor arguments must
 * therefore be ordered the way the intended branch expects.
 */
package app.download.ui;

import android.app.AlertDialog;
import android.view.View;

import androidx.work.b0_2;

import actions.ActionBinder;

import ads.content.NullChecks;

import com.pelvotor.newapp.refactered.data.domains.DownloadFile;
import com.pelvotor.newapp.refactered.vvm.download.DownloadPageFragment;

import databinding.DownloadProgressView;

import scope.Dispatchers;

import views.DivView;

import java.util.List;

// Click listener whose four captured values are interpreted according to kind.
public final class ActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object fourth;
    public final Object third;

    public ActionClickListener(Object first, Object second, Object third, Object fourth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Object obj = this.fourth;
        Object obj2 = this.third;
        Object obj3 = this.second;
        Object obj4 = this.first;
        int i2 = this.kind;
        switch (i2) {
            case 0:
                // Kind 0 expects first to be the binding, second the fragment, third the
                // DownloadFile and fourth the AlertDialog.
                DownloadProgressView downloadProgressView = (DownloadProgressView) obj4;
                DownloadPageFragment downloadPageFragment = (DownloadPageFragment) obj3;
                DownloadFile downloadFile = (DownloadFile) obj2;
                AlertDialog alertDialog = (AlertDialog) obj;
                NullChecks.checkNotNullParameter(downloadProgressView, "$alertDialogBinding");
                NullChecks.checkNotNullParameter(downloadPageFragment, "this$0");
                NullChecks.checkNotNullParameter(downloadFile, "$file");
                // The action button is disabled before the download starts so repeated taps don't
                // launch another one. It becomes clickable again when ProgressUpdateCoroutine sees
                // 100 or when DownloadOpenCoroutine installs the open-file action.
                downloadProgressView.actionButton.setClickable(false);
                // Launches DownloadStartCoroutine on the main dispatcher. It receives the
                // fragment, file, binding and dialog, with null as the continuation.
                b0_2.f0(com.bumptech.glide.c_2.r(downloadPageFragment), Dispatchers.Main, 0, new DownloadStartCoroutine(downloadPageFragment, downloadFile, downloadProgressView, alertDialog, null), 2);
                return;
            default:
                // Any other kind expects first to be the ActionBinder, second the DivView, third
                // the target View and fourth the action list.
                ActionBinder actionBinder = (ActionBinder) obj4;
                DivView divView = (DivView) obj3;
                View view2 = (View) obj2;
                List list = (List) obj;
                NullChecks.checkNotNullParameter(actionBinder, "this$0");
                NullChecks.checkNotNullParameter(divView, "$divView");
                NullChecks.checkNotNullParameter(view2, "$target");
                // The actions are handled under the trigger name "click" for the captured target
                // view.
                actionBinder.handleActions(divView, view2, list, "click");
                return;
        }
    }
}
