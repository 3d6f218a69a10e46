/*
 * Runs once the download stage has produced its result, possibly a null file. It logs a
 * download_file analytics event when the view model holds file details, then either reports
 * failure or turns the dialog's action button into an open-file button. create copies the captured
 * fragment, DownloadFile, local file, dialog and binding into a new instance for each
 * continuation. invoke builds that instance and runs invokeSuspend with Unit. The body has no
 * suspension point, so it finishes in one call.
 */
package app.download.ui;

import android.app.AlertDialog;
import android.os.Bundle;
import android.widget.Button;
import android.widget.Toast;

import app.ui.ClickActionListener;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.pelvotor.newapp.refactered.data.domains.DownloadFile;
import com.pelvotor.newapp.refactered.vvm.download.DownloadPageFragment;

import kotlin.coroutines.Continuation;

import coroutine.SuspendLambda;

import ads.content.AdLogger;
import ads.content.MultiHolder;

import databinding.DownloadProgressView;

import details.DetailsUiState;
import details.Results;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import java.io.File;

import net.sorokinapps.zombies.R;

public final class DownloadOpenCoroutine extends SuspendLambda implements Function2 {
    public final AlertDialog dialog;
    public final DownloadFile downloadFile;
    public final File localFile;
    public final DownloadPageFragment fragment;
    public final DownloadProgressView binding;

    public DownloadOpenCoroutine(DownloadPageFragment downloadPageFragment, DownloadFile downloadFile, File file, AlertDialog alertDialog, DownloadProgressView downloadProgressView, Continuation continuation) {
        super(2, continuation);
        this.fragment = downloadPageFragment;
        this.downloadFile = downloadFile;
        this.localFile = file;
        this.dialog = alertDialog;
        this.binding = downloadProgressView;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new DownloadOpenCoroutine(this.fragment, this.downloadFile, this.localFile, this.dialog, this.binding, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // invokeSuspend never suspends, so returning Unit directly matches what it produces.
        DownloadOpenCoroutine downloadOpenCoroutine = (DownloadOpenCoroutine) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        downloadOpenCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Results.throwOnFailure(result);
        DownloadPageFragment downloadPageFragment = this.fragment;
        // The event is sent only when the view model's file state is non-null. A null state skips
        // logging, but the button handling below still runs.
        DetailsUiState detailsUiState = (DetailsUiState) downloadPageFragment.getViewModel().file.getValue();
        if (detailsUiState != null) {
            String str = this.downloadFile.getName();
            // A missing file name becomes an empty item_variant rather than null.
            if (str == null) {
                str = "";
            }
            FirebaseAnalytics firebaseAnalytics = AdLogger.analytics;
            // No event is sent while AdLogger.analytics is null.
            if (firebaseAnalytics != null) {
                // Only the holder's value is used, as the Bundle of event parameters.
                MultiHolder multiHolder = new MultiHolder(22);
                ((Bundle) multiHolder.value).putLong("item_id", detailsUiState.itemId);
                String str2 = detailsUiState.title;
                if (str2 == null) {
                    str2 = "";
                }
                ((Bundle) multiHolder.value).putString("item_name", str2);
                ((Bundle) multiHolder.value).putString("content_type", "minecraft_mod");
                ((Bundle) multiHolder.value).putString("item_variant", str);
                Bundle bundle = (Bundle) multiHolder.value;
                // The event carries item_id, item_name (empty when the title is null),
                // content_type set to minecraft_mod, and item_variant set to the file name.
                firebaseAnalytics.a.zza("download_file", bundle);
            }
        }
        File file = this.localFile;
        // A null local file means there is nothing to open, so the dialog is dismissed and a long
        // toast reports the failure.
        if (file == null) {
            this.dialog.dismiss();
            Toast.makeText(downloadPageFragment.requireContext(), R.string.toast_unable_to_download_file, 1).show();
        } else {
            // Otherwise the dialog stays open. Its action button is relabelled, given a
            // ClickActionListener of kind 5 with the fragment and file, and made clickable again.
            DownloadProgressView downloadProgressView = this.binding;
            Button actionButton = downloadProgressView.actionButton;
            actionButton.setText(downloadPageFragment.getResources().getString(R.string.download_page_alert_button_open_file_text));
            actionButton.setOnClickListener(new ClickActionListener(5, downloadPageFragment, file));
            actionButton.setClickable(true);
        }
        return Unit.INSTANCE;
    }
}
