/*
 * Supplies the HelpViewModel scoped to the fragment's activity, so every fragment of that activity
 * gets the same instance; requireActivity throws if the fragment is detached.
 */
package com.lanlazo.misnap.workflow.fragment

import androidx.lifecycle.ViewModelProvider
import app.workflow.HelpViewModel

class HelpViewModelInitializer(private val fragment: HelpFragment) : () -> HelpViewModel {

    override operator fun invoke(): HelpViewModel = fragment.requireActivity().let { onEvent ->
        ViewModelProvider(onEvent.viewModelStore, onEvent.defaultViewModelProviderFactory, onEvent.defaultViewModelCreationExtras).get(HelpViewModel::class.java)
    }
}
