/*
 * Supplies the WorkflowViewModel held in the host activity's ViewModelStore, so an
 * NfcReaderFragment gets the same instance as other callers in that activity. requireActivity
 * throws IllegalStateException if the fragment is not attached, so invoke must run only after
 * attachment.
 */
package com.lanlazo.misnap.workflow.fragment

import kotlin.jvm.internal.Lambda
import androidx.lifecycle.ViewModelProvider

class NfcReaderViewModelLazy(private val fragment: NfcReaderFragment) :
    Lambda<WorkflowViewModel>(0),
    () -> WorkflowViewModel {
    override fun invoke(): WorkflowViewModel {
        val owner = fragment.requireActivity()
        val viewModelStore = owner.viewModelStore
        val defaultViewModelProviderFactory = owner.defaultViewModelProviderFactory
        val defaultViewModelCreationExtras = owner.defaultViewModelCreationExtras
        val provider = ViewModelProvider(
                viewModelStore,
                defaultViewModelProviderFactory,
                defaultViewModelCreationExtras,
        )
        val modelClass = WorkflowViewModel::class
        val qualifiedName = modelClass.qualifiedName
                ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        // The default-key prefix plus the qualified name matches the key used for
        // DocumentAnalysisFragment, so both fragments reach one stored model.
        return provider.get (
                "androidx.lifecycle.ViewModelProvider.DefaultKey:" + qualifiedName,
                modelClass.java,
        ) as WorkflowViewModel
    }
}
