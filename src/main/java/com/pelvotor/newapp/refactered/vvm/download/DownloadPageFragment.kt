/*
 * Download screen that binds the activity-scoped DownloadViewModel and collects its file and step
 * flows through CallbackRouters 6 and 7. It then attaches two adapters to the main and secondary
 * lists, fills the secondary one from a lazily built item list, and wires the download, install
 * and back buttons to DownloadDialogClickListener instances told apart by 0, 1 and 2.
 */
package com.pelvotor.newapp.refactered.vvm.download

import android.os.Bundle
import android.view.View

import androidx.fragment.app.activityViewModels

import app.download.BindingAdapter
import app.download.BindingFragment

import app.main.CallbackRouter

import common.collectFlow

import databinding.DownloadBinding

import app.download.ui.DownloadDialogClickListener
import app.download.ui.DownloadFragmentInflater
import app.download.ui.DownloadPageSupplier
import app.download.ui.DownloadViewModel

import shared.AdapterSuppliers

class DownloadPageFragment : BindingFragment<DownloadBinding>(DownloadFragmentInflater) {

    private val viewModel: DownloadViewModel by activityViewModels()
    /**
     * items and adapter come from the same supplier type and differ only by the index 1 or 0; both
     * are built lazily on first use inside onViewCreated.
     */
    private val items: List<*> by lazy(DownloadPageSupplier(this, 1))
    private val adapter: BindingAdapter by lazy(DownloadPageSupplier(this, 0))
    private val secondaryAdapter: BindingAdapter by lazy(AdapterSuppliers.download)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // With no binding the method stops here, before the view model is bound or any flow
        // collected.
        val binding = binding ?: return
        viewModel.bind(this)

        collectFlow(this, viewModel.file, CallbackRouter(this, 6))
        collectFlow(this, viewModel.step, CallbackRouter(this, 7))
        binding.mainList.adapter = adapter
        binding.secondaryList.adapter = secondaryAdapter
        // Only the secondary list gets rows here; the main list's adapter is attached without any
        // items being set.
        secondaryAdapter.setItems(items)

        binding.downloadButton.setOnClickListener(DownloadDialogClickListener(this, 0))
        binding.installButton.setOnClickListener(DownloadDialogClickListener(this, 1))
        binding.backButton.setOnClickListener(DownloadDialogClickListener(this, 2))
    }
}
