/*
 * Each kind wires up a different page action. Kind 0 inflates DownloadProgressView, fills its
 * texts, and shows it in an AlertDialog that a tap outside doesn't close. Kind 1 passes the
 * activity, the view model and a DownloadPageCallback to AdsConfig.launch. Any other kind sets the
 * view model's step back to START and navigates up. The dialog's action button gets a ClickHandler
 * holding the binding, fragment and dialog, which later download stages update.
 */
package app.download.ui;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Button;

import androidx.fragment.app.FragmentActivity;

import ads.content.NullChecks;

import app.ads.config.AdsConfig;
import app.billing.ClickHandler;

import com.pelvotor.newapp.refactered.vvm.download.DownloadPageFragment;

import databinding.DownloadProgressView;

import nav.NavFinder;

import net.sorokinapps.zombies.R;

// Handles the download page clicks; kind selects install dialog, ad launch or going back.
public final class DownloadDialogClickListener implements View.OnClickListener {
    public final int kind;
    public final DownloadPageFragment fragment;

    public DownloadDialogClickListener(DownloadPageFragment downloadPageFragment, int kind) {
        this.kind = kind;
        this.fragment = downloadPageFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        DownloadViewModel viewModel;
        DownloadStep downloadStep;
        int i2 = this.kind;
        DownloadPageFragment downloadPageFragment = this.fragment;
        switch (i2) {
            case 0:
                NullChecks.checkNotNullParameter(downloadPageFragment, "this$0");
                AlertDialog.Builder builder = new AlertDialog.Builder(downloadPageFragment.getContext());
                DownloadProgressView binding = DownloadProgressView.inflate(downloadPageFragment.getLayoutInflater());
                builder.setView(binding.root);
                // The dialog is created before the texts are set. This works because the views
                // belong to the binding that setView already received.
                AlertDialog dialog = builder.create();
                String title = downloadPageFragment.getString(R.string.download_page_alert_topic_install);
                binding.title.setText(title);
                String description = downloadPageFragment.getString(R.string.download_page_alert_description);
                binding.description.setText(description);
                String buttonText = downloadPageFragment.getString(R.string.download_page_alert_button_download);
                Button actionButton = binding.actionButton;
                actionButton.setText(buttonText);
                // The bar starts empty until progress updates arrive.
                binding.progressBar.setProgress(0);
                DialogDismissListener closeListener = new DialogDismissListener(dialog, 0);
                binding.closeButton.setOnClickListener(closeListener);
                // The close button only dismisses. The action button's ClickHandler is created
                // with kind 1 and gets the binding, fragment and dialog.
                actionButton.setOnClickListener(new ClickHandler(1, binding, downloadPageFragment, dialog));
                // A tap outside the dialog doesn't close it, so the close button is the visible
                // way out.
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
                return;
            case 1:
                NullChecks.checkNotNullParameter(downloadPageFragment, "this$0");
                AdsConfig adsConfig = AdsConfig.INSTANCE;
                // requireActivity throws IllegalStateException if the fragment isn't attached to
                // an activity, so this branch relies on the click happening while the page is
                // shown.
                FragmentActivity activity = downloadPageFragment.requireActivity();
                NullChecks.checkNotNullExpressionValue(activity, "requireActivity(...)");
                DownloadViewModel viewModel2 = downloadPageFragment.getViewModel();
                DownloadPageCallback callback = new DownloadPageCallback(downloadPageFragment, 1);
                adsConfig.launch(activity, viewModel2, callback);
                return;
            default:
                NullChecks.checkNotNullParameter(downloadPageFragment, "this$0");
                viewModel = downloadPageFragment.getViewModel();
                downloadStep = DownloadStep.START;
                // The step flow is set back to START before leaving, so anything observing it sees
                // the initial step after navigation.
                viewModel.mutableStep.setValue(downloadStep);
                NavFinder.findNavController(downloadPageFragment).navigateUp();
                return;
        }
    }
}
