/*
 * Splash screen that shows a loading image and starts an update check through the activity-scoped
 * SplashViewModel. The check is wrapped by timedBlock with 8000 and 4000 and given a
 * SplashCallback built with 0.
 */
package com.pelvotor.newapp.refactered.vvm.splash

import android.os.Bundle
import android.view.View

import androidx.fragment.app.activityViewModels
import androidx.lifecycle.viewModelScope

import app.download.BindingFragment
import base.timedBlock

import common.loadImage

import databinding.SplashBinding

import kotlinx.coroutines.launch

import net.sorokinapps.zombies.R

import splash.SplashCallback
import splash.SplashInflater
import splash.SplashViewModel

class SplashFragment : BindingFragment<SplashBinding>(SplashInflater) {

    private val viewModel: SplashViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        viewModel.bind(this)

        loadImage(binding.image, R.drawable.loading_gif, false)
        val onFinished = SplashCallback(this, 0)
        // The splash sequence runs only once per view model
        if (!viewModel.isStarted) {
            // The flag is set before launching, so a second onViewCreated on the same view model
            // skips straight past this block.
            viewModel.isStarted = true
            // Launched in viewModelScope rather than the fragment's, so the check survives view
            // recreation and is cancelled only when the view model is cleared.
            viewModel.viewModelScope.launch(block = timedBlock(8000, 4000) { viewModel.checkForUpdate(onFinished) })
        }
    }
}
