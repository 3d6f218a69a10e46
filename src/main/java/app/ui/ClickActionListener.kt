/*
 * Routes a view click to one of several handlers, chosen by the integer action fixed at
 * construction. Each handler casts owner and payload to the types its action expects, so whoever
 * builds the listener must pair them correctly; a mismatch throws ClassCastException only when the
 * click happens. The handlers open an update URL, pass a chosen item to the download page through
 * an activity-scoped view model, show an install alert or a rating dialog, open a downloaded file
 * through a FileProvider URI, or forward the payload to an adapter's item callback.
 */
package app.ui

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.MimeTypeMap

import androidx.core.content.FileProvider
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.d_2
import androidx.navigation.fragment.findNavController

import com.pelvotor.newapp.databinding.DownloadAlertBinding
import com.pelvotor.newapp.refactered.data.domains.DownloadFile
import com.pelvotor.newapp.refactered.vvm.UpdateAppFragment
import com.pelvotor.newapp.refactered.vvm.details.DetailsFragment
import com.pelvotor.newapp.refactered.vvm.download.DownloadPageFragment
import com.my.target.common.menu.MenuAction
import com.my.target.g_2
import com.my.target.l3_2
import com.my.target.w3_2

import java.io.File

import net.sorokinapps.zombies.R

import app.download.BindingViewHolder

import app.download.ui.ActionClickListener
import app.download.ui.DialogDismissListener
import app.download.ui.DownloadStatus
import app.download.ui.DownloadViewModel

import lists.ContentGridAdapter
import lists.ContentListAdapter
import lists.FileListAdapter

import model.ContentItem

import rating.RateDialog
import rating.RateDialogConfig

import network.UpdateAvailable

// action selects the click handler; owner and payload are the values it works on
class ClickActionListener(private val action: Int, private val owner: Any, private val payload: Any) : View.OnClickListener {
    /**
     * Any action outside 1 to 9 falls to the else branch, which also casts owner and payload
     * without a check.
     */
    override fun onClick(view: View?) {
        when (action) {
            // Fragment.startActivity throws ActivityNotFoundException if no installed app can view
            // the parsed URI.
            1 -> (owner as UpdateAppFragment).startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse((payload as UpdateAvailable).url)
                )
            )

            2 -> {
                owner as DetailsFragment
                payload as ContentItem
                // activityViewModels returns the instance scoped to the host activity, so another
                // fragment of that activity that requests DownloadViewModel the same way sees the
                // file set here.
                val viewModel: DownloadViewModel by owner.activityViewModels()
                // The item is stored before navigating, so it is already in place when the
                // download page is created.
                viewModel.mutableFile.value = payload
                owner.findNavController().navigate(R.id.downloadPageFragment)
            }

            3 -> {
                owner as DownloadPageFragment
                payload as BindingViewHolder<*>
                // Throws NullPointerException if the holder has no item, and ClassCastException if
                // the item is not a DownloadFile.
                val file = payload.item!! as DownloadFile
                val alertDialog = AlertDialog.Builder(owner.context)
                val dialogLayout = DownloadAlertBinding.inflate(owner.layoutInflater)
                alertDialog.setView(dialogLayout.root)
                val dialog = alertDialog.create()
                val title = owner.getString(R.string.download_page_alert_topic_install)
                dialogLayout.titleText.text = title
                val description = owner.getString(R.string.download_page_alert_description)
                dialogLayout.descriptionText.text = description
                val positiveText = owner.getString(R.string.download_page_alert_button_install)
                dialogLayout.installButton.text = positiveText
                dialogLayout.progressBar.progress = 0
                val cancelClickListener = DialogDismissListener(dialog, 1)
                dialogLayout.closeButton.setOnClickListener(cancelClickListener)
                // The install handler receives the binding, the fragment, the file and this
                // dialog, while the close button's handler receives only the dialog.
                val installClickListener = ActionClickListener(dialogLayout, owner, file, dialog, 0)
                dialogLayout.installButton.setOnClickListener(installClickListener)
                // A touch outside the dialog does not close it, so the close and install buttons
                // are the on-screen ways to leave it.
                dialog.setCanceledOnTouchOutside(false)
                dialog.show()
            }

            4 -> {
                owner as DownloadPageFragment
                payload as AlertDialog
                // The step becomes DOWNLOADED before the alert passed as payload is dismissed and
                // the rating dialog opens.
                owner.viewModel.mutableStep.value = DownloadStatus.DOWNLOADED
                payload.dismiss()
                // This private preferences file is handed to the rating dialog's listener together
                // with the fragment.
                val sharedPreferences = owner.requireActivity()
                    .getSharedPreferences("app_n_prefs", Context.MODE_PRIVATE)
                val context = owner.requireContext()
                val rateDialog = RateDialogConfig(context).apply {
                    title = owner.getString(R.string.rate_dialog_title)
                    titleColor = R.color.myBlack
                    // The !! throws if the icon drawable cannot be loaded.
                    icon = ResourcesCompat.getDrawable(owner.resources, R.drawable.icon, null)!!
                    positiveText = owner.getString(R.string.rate_dialog_positive_button)
                    negativeText = owner.getString(R.string.rate_dialog_negative_button_text)
                    positiveColor = R.color.colorAccent
                    negativeColor = R.color.myBlack
                    highlightColor = R.color.colorAccent
                    listener = d_2(
                        4,
                        sharedPreferences,
                        owner
                    )
                }
                RateDialog(context, rateDialog).show()
            }

            5 -> {
                owner as DownloadPageFragment
                payload as File
                val file = payload
                val context = owner.requireContext()
                val intent = Intent(Intent.ACTION_VIEW)
                // getUriForFile throws IllegalArgumentException if the file lies outside the paths
                // configured for this provider authority.
                val fileUri = FileProvider.getUriForFile(
                    context, "net.exampleapps.zombies.provider", file
                )
                intent.type = ".mcpack"
                // Read permission lets the receiving app open the content URI.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                intent.putExtra(Intent.EXTRA_STREAM, fileUri)
                val type = MimeTypeMap.getSingleton()
                    .getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(fileUri.toString()))
                // When no MIME type is registered for the URI's extension, text/plain is used
                // instead.
                intent.setDataAndType(fileUri, type ?: "text/plain")
                // Only the named package can receive the intent, even though it is wrapped in a
                // chooser.
                intent.setPackage("com.mojang.minecraftpe")
                context.startActivity(Intent.createChooser(intent, "Open with"))
            }

            // Actions 6 and 8 pass the payload to the adapter's callback unchanged, while 7 first
            // unwraps the holder's item and throws if that item is null.
            6 -> {
                owner as ContentListAdapter
                owner.onItemClick.invoke(payload)
            }

            7 -> {
                owner as FileListAdapter
                payload as BindingViewHolder<*>
                val item = payload.item!!
                owner.onItemClick.invoke(item)
            }

            8 -> {
                owner as ContentGridAdapter
                owner.onItemClick.invoke(payload)
            }

            9 -> {
                owner as g_2
                payload as MenuAction
                g_2.a(owner, payload, view)
            }
            else -> {
                w3_2.a(owner as w3_2, payload as l3_2, view)
            }
        }
    }
}
