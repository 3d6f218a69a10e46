/*
 * Details screen that binds the activity-scoped DetailsViewModel to itself once its view exists.
 * It then collects two FavoritesStore flows, the selected mod and the favorites list, each through
 * its own CallbackRouter.
 */
package com.pelvotor.newapp.refactered.vvm.details

import android.os.Bundle
import android.view.View

import androidx.fragment.app.activityViewModels

import app.download.BindingFragment

import app.main.CallbackRouter

import common.collectFlow

import databinding.DetailsBinding

import details.DetailsFragmentInflater
import details.DetailsViewModel

import kotlinx.coroutines.Job

import shared.AdapterSuppliers

import app.favorites.FavoritesStore

class DetailsFragment : BindingFragment<DetailsBinding>(DetailsFragmentInflater) {

    var job: Job? = null
    /**
     * Scoped to the host activity, so every fragment of that activity that asks for it gets this
     * same instance.
     */
    private val viewModel: DetailsViewModel by activityViewModels()

    private val adapter by lazy(AdapterSuppliers.details)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.bind(this)
        // The numbers 2 and 3 are the only difference between the two routers, so they must stay
        // distinct for each flow to keep its own handling.
        collectFlow(this, FavoritesStore.selectedModFlow, CallbackRouter(this, 2))
        collectFlow(this, FavoritesStore.favoritesFlow, CallbackRouter(this, 3))
    }
}
