/*
 * Shows a download percentage in the progress dialog. It sets the bar to the captured percent and
 * fills the progress text from a string resource formatted with that number. create rebuilds the
 * instance with the same binding, percent and fragment for a new continuation. invoke runs it once
 * straight away and returns Unit, because nothing in the body suspends.
 */
package app.download.ui;

import kotlin.coroutines.Continuation;

import coroutine.SuspendLambda;

import com.pelvotor.newapp.refactered.vvm.download.DownloadPageFragment;

import databinding.DownloadProgressView;

import details.Results;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import net.sorokinapps.zombies.R;

public final class ProgressPercentCoroutine extends SuspendLambda implements Function2 {
    public final int percent;
    public final DownloadProgressView binding;
    public final DownloadPageFragment fragment;

    public ProgressPercentCoroutine(DownloadProgressView downloadProgressView, int percent, DownloadPageFragment downloadPageFragment, Continuation continuation) {
        super(2, continuation);
        this.binding = downloadProgressView;
        this.percent = percent;
        this.fragment = downloadPageFragment;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        int i = this.percent;
        DownloadPageFragment downloadPageFragment = this.fragment;
        return new ProgressPercentCoroutine(this.binding, i, downloadPageFragment, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        ProgressPercentCoroutine progressPercentCoroutine = (ProgressPercentCoroutine) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        progressPercentCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Results.throwOnFailure(result);
        DownloadProgressView downloadProgressView = this.binding;
        int i = this.percent;
        // The percent is applied to the bar as given, so values outside the bar's range are
        // handled by ProgressBar itself.
        downloadProgressView.progressBar.setProgress(i);
        // For example, percent 42 sets the bar to 42 and passes 42 as the format argument of
        // download_page_alert_text_progress_download_in_percents. The fragment's resources are
        // read here, so the fragment has to be attached to a context when this runs.
        downloadProgressView.progressText.setText(this.fragment.getResources().getString(R.string.download_page_alert_text_progress_download_in_percents, new Integer(i)));
        return Unit.INSTANCE;
    }
}
