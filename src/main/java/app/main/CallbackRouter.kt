/*
 * Routes values from collected flows into UI updates, and kind picks both the handler and the type
 * the receiver is cast to. invoke sends kinds 0 and 5 to handleFlag, kinds 1, 3 and 4 to
 * handleList, and kinds 2 and 6 to handleMod. Kind 7 renders download state, and any other kind
 * switches between the home and feed tabs. When a new Mod or tab arrives, the handler cancels the
 * job stored on the fragment and starts nested collections under a fresh job, so collectors left
 * from the previous value stop. Handlers that write to a fragment binding skip the update when
 * that binding is null.
 */
package app.main

import androidx.core.app.j_2
import androidx.core.view.isVisible
import androidx.fragment.app.i_2
import androidx.lifecycle.v0_2
import androidx.navigation.fragment.findNavController

import app.actions.ModActionListener
import app.download.BindingAdapter
import app.details.DetailsClickListener
import app.text.bindText
import app.toggle.ModCheckedListener
import app.util.collectFlow
import app.util.loadImage

import com.bumptech.glide.c_2
import com.google.android.material.datepicker.u_2
import com.pelvotor.newapp.refactered.data.domains.Mod
import com.pelvotor.newapp.refactered.data.domains.ModImage
import com.pelvotor.newapp.refactered.vvm.details.DetailsFragment
import com.pelvotor.newapp.refactered.vvm.download.DownloadPageFragment
import com.pelvotor.newapp.refactered.vvm.download.DownloadState
import com.pelvotor.newapp.refactered.vvm.list.ContentListFragment
import com.pelvotor.newapp.refactered.vvm.list.ContentListState
import com.pelvotor.newapp.refactered.vvm.list.HomeItemsCollector
import com.pelvotor.newapp.refactered.vvm.list.SubscribedItemsCollector
import com.pelvotor.newapp.refactered.vvm.list.TabClickListener

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow

import net.sorokinapps.zombies.R

// kind selects which target the collected value is handed to
class CallbackRouter(
    private val receiver: Any, val kind: Int
) : suspend (Any?) -> Unit {
    /**
     * Kind 3 only shows or hides the details more button and wires its click. Every other kind
     * that reaches here (1 and 4 through invoke) hands the list, possibly null, to the
     * BindingAdapter receiver.
     */
    fun handleList(list: List<*>?) {
        when (kind) {
            1 -> {
                (receiver as BindingAdapter).submitList(list)
            }

            3 -> {
                val fragment = receiver as DetailsFragment
                val binding = fragment.binding
                if (binding != null) with(binding) {
                    // A null or empty list hides the button, and a list of two mods shows it.
                    moreBtn.isVisible = !list.isNullOrEmpty()
                    moreBtn.setOnClickListener(DetailsClickListener(fragment, 1))
                }
            }

            else -> {
                (receiver as BindingAdapter).submitList(list)
            }
        }
    }


    /**
     * Kind 2 binds a Mod onto the details screen, and kind 6 (the else branch) binds it onto the
     * download page. In both, a null Mod pops the screen off the back stack.
     */
    fun handleMod(content: Mod?) {
        when (kind) {
            2 -> {
                val fragment = receiver as DetailsFragment
                val binding = fragment.binding
                if (binding != null) with(binding) {
                    // Cancelling the previous job first stops its text bindings and collections,
                    // so an older Mod cannot keep writing into these views. A fresh job is stored
                    // even when content is null.
                    fragment.modJob?.cancel(null)
                    val job = Job()
                    fragment.modJob = job

                    if (content == null) fragment.findNavController().popBackStack() else {
                        // This starts as a single-image list built from the Mod's image, and the
                        // kind-4 router below submits each emitted list to the adapter.
                        val activeValue = MutableStateFlow(listOf(ModImage(content.image)))
                        title.bindText(
                            content.title,
                            CoroutineScope(c_2.r(fragment).coroutineContext + job),
                            v0_2.w
                        )
                        desc.bindText(
                            content.desc,
                            CoroutineScope(c_2.r(fragment).coroutineContext + job),
                            i_2(activeValue, 5)
                        )
                        state.adapter = fragment.adapter
                        fragment.collectFlow(activeValue, job, CallbackRouter(fragment.adapter, 4))
                        // Kind 5 keeps the subscribe label and the toggle in step with the Mod's
                        // subscribed flow for as long as this job lives.
                        fragment.collectFlow(content.subscribed, job, CallbackRouter(fragment, 5))
                        subs.setOnClickListener(ModActionListener(2, fragment, content))
                        close.setOnClickListener(u_2(content, 6))
                        // The previous Mod's listener is dropped and the state set before the new
                        // listener is attached, so this initial sync invokes no ModCheckedListener.
                        toggle.setOnCheckedChangeListener(null)
                        toggle.isChecked = content.subscribed.value
                        toggle.setOnCheckedChangeListener(ModCheckedListener(content, 1))
                        items.setOnClickListener(DetailsClickListener(fragment, 0))
                    }
                }
            }

            else -> {
                // The null check runs before the binding is read, so a null Mod pops the page even
                // when the binding is gone.
                val fragment = receiver as DownloadPageFragment
                if (content == null) fragment.findNavController().popBackStack() else {
                    val binding = fragment.binding
                    if (binding != null) with(binding) {
                        downloadPageImage.loadImage(content.image, true)
                        vPages.currentItem = 0
                        fragment.adapter.submitList(content.files)
                    }
                }
            }
        }
    }

    /**
     * Kind 0 forwards the flag to a VisibilityBinding. The else branch (kind 5) picks the
     * subscribed or subscribe label and sets the toggle.
     */
    fun handleFlag(value: Boolean) {
        when (kind) {
            0 -> {
                (receiver as VisibilityBinding).setVisible(value)
            }

            else -> {
                val fragment = receiver as DetailsFragment
                val binding = fragment.binding
                if (binding != null) with(binding) {
                    subsText.text =
                        fragment.getString(if (value) R.string.subscribed else R.string.subscribe)
                    toggle.isChecked = value
                }
            }
        }
    }

    /**
     * The value is cast to the type its kind expects. A value of another type fails the cast with
     * an exception, and so does null where Boolean or ContentListState is expected.
     */
    override suspend fun invoke(value: Any?) {
        when (kind) {
            0 -> handleFlag(value as Boolean)
            1 -> handleList(value as List<*>?)
            2 -> handleMod(value as Mod?)
            3 -> handleList(value as List<*>?)
            4 -> handleList(value as List<*>?)
            5 -> handleFlag(value as Boolean)
            6 -> handleMod(value as Mod?)
            // Each of the three controls is visible in one DownloadState: READED shows the
            // download button, START shows next, and DOWNLOADED shows the file list. A null status
            // hides all three, and only DOWNLOADED switches the topic to the install text.
            7 -> {
                val status = value as DownloadState?
                val fragment = receiver as DownloadPageFragment
                val binding = fragment.binding
                if (binding != null) with(binding) {
                    downloadPageCardButtonDownload.isVisible = status == DownloadState.READED
                    btnNext.isVisible = status == DownloadState.START
                    recyclerViewFiles.isVisible = status == DownloadState.DOWNLOADED
                    vTopic.text =
                        fragment.getString(if (status == DownloadState.DOWNLOADED) R.string.download_page_topic_install else R.string.download_page_topic_download)
                    // On READED the pager jumps to the last page, for example index 2 when pages
                    // holds three entries.
                    if (status == DownloadState.READED) vPages.currentItem = fragment.pages.value.lastIndex
                }
            }

            else -> {
                // Any unlisted kind lands here. Every state other than Home is rendered as the
                // feed tab.
                val listState = value as ContentListState
                val fragment = receiver as ContentListFragment
                val binding = fragment.binding
                if (binding != null) with(binding) {
                    val isHome = listState == ContentListState.Home
                    val isFeed = !isHome
                    val colorActiveTab = j_2.c(fragment.requireContext(), R.color.white)
                    val colorInactiveTab = j_2.c(fragment.requireContext(), R.color.white).withAlpha(50)
                    homeBtnDivider.isVisible = isHome
                    subscribeBtnDivider.isVisible = isFeed
                    topic_home.setTextColor(if (isHome) colorActiveTab else colorInactiveTab)
                    topic_feed.setTextColor(if (isFeed) colorActiveTab else colorInactiveTab)
                    // Both listeners are cleared, then only the inactive tab gets one, so tapping
                    // the selected tab does nothing.
                    homeBtn.setOnClickListener(null)
                    subscribeBtn.setOnClickListener(null)
                    if (isFeed) homeBtn.setOnClickListener(TabClickListener(fragment, 0))
                    if (isHome) subscribeBtn.setOnClickListener(TabClickListener(fragment, 1))
                    // Cancelling the old listJob means only one of homeItems or subscribedItems
                    // feeds the list under listJob.
                    val job = Job()
                    fragment.listJob?.cancel(null)
                    fragment.listJob = job
                    if (isHome) fragment.collectFlow(fragment.viewModel.homeItems, job, HomeItemsCollector(binding, fragment, null))
                    else fragment.collectFlow(fragment.viewModel.subscribedItems, job, SubscribedItemsCollector(binding, fragment, null))
                }
            }
        }
    }
}
