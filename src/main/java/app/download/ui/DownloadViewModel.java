/*
 * Holds two state flows for the download page, each with a read-only view: the file details,
 * initially null, and the current DownloadStep, initially START. DownloadDialogClickListener
 * writes the step, and DownloadOpenCoroutine reads the file.
 */
package app.download.ui;

import app.download.ListViewModel;

import flow.MutableStateFlow;
import flow.ReadonlyStateFlow;

import states.StateFlows;

public final class DownloadViewModel extends ListViewModel {
    public final MutableStateFlow mutableFile = StateFlows.create(null);
    public final ReadonlyStateFlow file = new ReadonlyStateFlow(mutableFile);
    public final MutableStateFlow mutableStep = StateFlows.create(DownloadStep.START);
    public final ReadonlyStateFlow step = new ReadonlyStateFlow(mutableStep);

}
