/*
 * List screen that binds the activity-scoped ListViewModel and shows a ContentAdapter in a
 * RecyclerView with a vertical LinearLayoutManager. It collects the view model's items through
 * CallbackRouter 8 and finally marks AppState.listOpened as true.
 */
package com.pelvotor.newapp.refactered.vvm.list

import android.os.Bundle
import android.view.View

import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager

import app.download.BindingFragment

import app.main.CallbackRouter

import common.collectFlow

import databinding.ListBinding

import kotlinx.coroutines.Job

import list.ContentAdapter
import list.ListFragmentInflater
import list.ListViewModel

import shared.AppState

class ContentListFragment : BindingFragment<ListBinding>(ListFragmentInflater) {

    var job: Job? = null
    /**
     * Created on first access and kept for the fragment's lifetime, so a recreated view reuses
     * this same adapter.
     */
    private val adapter by lazy { ContentAdapter(this) }
    private val viewModel: ListViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        viewModel.bind(this)

        val layoutManager = LinearLayoutManager(context)
        binding.recyclerView.apply {
            this.layoutManager = layoutManager
            this.adapter = this@ContentListFragment.adapter
        }
        collectFlow(this, viewModel.items, CallbackRouter(this, 8))
        // Set on every view creation, after the list and collector are in place.
        AppState.listOpened.value = true
    }
}
