/*
 * Takes an installation progress number, updates the dialog's bar and text, and at 100 turns the
 * action button into a close button. create reads the incoming value as a Number and stores it as
 * an int in progress, so each invocation carries its own value. invoke runs the body straight away
 * and returns its result.
 */
package app.download.ui;

import android.app.AlertDialog;
import android.widget.Button;

import app.ui.ClickActionListener;

import kotlin.coroutines.Continuation;

import coroutine.SuspendLambda;

import com.pelvotor.newapp.refactered.vvm.download.DownloadPageFragment;

import databinding.DownloadProgressView;

import details.Results;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import net.sorokinapps.zombies.R;

public final class ProgressUpdateCoroutine extends SuspendLambda implements Function2 {
    public final DownloadProgressView binding;
    /**
     * Not final because create sets it after construction, from the value passed to invoke.
     */
    public int progress;
    public final DownloadPageFragment fragment;
    public final AlertDialog dialog;

    public ProgressUpdateCoroutine(DownloadPageFragment downloadPageFragment, DownloadProgressView downloadProgressView, AlertDialog alertDialog, Continuation continuation) {
        super(2, continuation);
        this.fragment = downloadPageFragment;
        this.binding = downloadProgressView;
        this.dialog = alertDialog;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        DownloadProgressView downloadProgressView = this.binding;
        AlertDialog alertDialog = this.dialog;
        ProgressUpdateCoroutine progressUpdateCoroutine = new ProgressUpdateCoroutine(this.fragment, downloadProgressView, alertDialog, continuation);
        progressUpdateCoroutine.progress = ((Number) value).intValue();
        return progressUpdateCoroutine;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        // The value is narrowed to int and boxed again before create unboxes it. An argument that
        // isn't a Number fails with ClassCastException.
        return ((ProgressUpdateCoroutine) create(Integer.valueOf(((Number) value).intValue()), (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Results.throwOnFailure(result);
        int i = this.progress;
        DownloadPageFragment downloadPageFragment = this.fragment;
        // If the fragment is no longer added, the update is dropped. The resource lookups below
        // need an attached fragment.
        if (!downloadPageFragment.isAdded()) {
            return Unit.INSTANCE;
        }
        DownloadProgressView downloadProgressView = this.binding;
        downloadProgressView.progressBar.setProgress(i);
        downloadProgressView.progressText.setText(downloadPageFragment.getResources().getString(R.string.download_page_alert_text_progress_install, new Integer(i)));
        // Only exactly 100 changes the button; 99 or 101, for example, only update the bar and
        // text. The caller must report 100 for the close action to appear.
        if (i == 100) {
            Button actionButton = downloadProgressView.actionButton;
            actionButton.setClickable(true);
            actionButton.setText(downloadPageFragment.getString(R.string.download_page_alert_button_close));
            // The close action is a ClickActionListener of kind 4 with the fragment and dialog.
            // The button is re-enabled after being disabled when the download started.
            actionButton.setOnClickListener(new ClickActionListener(4, downloadPageFragment, this.dialog));
        }
        return Unit.INSTANCE;
    }
}
