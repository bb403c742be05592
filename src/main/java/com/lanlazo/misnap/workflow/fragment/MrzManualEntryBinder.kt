/*
 * Builds the view binding for the MRZ manual entry layout from an already-inflated root view,
 * acting as a function from View to the binding object. Each required view is looked up by ID, and
 * a missing one throws a NullPointerException naming its resource, so a layout mismatch fails at
 * bind time rather than on first use. The buttons guideline is checked first but not kept in the
 * binding. The root is cast to ScrollView after the lookups, so a root of another type throws
 * ClassCastException even when every view is present.
 */
package com.lanlazo.misnap.workflow.fragment

import android.view.View
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.Guideline
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.lanlazo.misnap.workflow.R.id as Ids
import com.lanlazo.misnap.workflow.databinding.MisnapFragmentNfcMrzdataManualEntryBinding

/**
 * A single stateless instance, so callers can pass it directly wherever a View-to-binding function
 * value is expected.
 */
object MrzManualEntryBinder : (View) -> MisnapFragmentNfcMrzdataManualEntryBinding {
    override fun invoke(root: View): MisnapFragmentNfcMrzdataManualEntryBinding {
        // Only presence is checked; the found view is discarded because the binding has no field
        // for it, but its absence still aborts binding.
        root.findViewById<Guideline>(Ids.buttonsGuideline) ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(Ids.buttonsGuideline))
        // Named arguments are evaluated in the order written, so when several views are missing
        // the exception names the first one in this list, e.g. dateOfBirth before title.
        val binding = MisnapFragmentNfcMrzdataManualEntryBinding(
            dateOfBirth = root.findViewById<TextInputEditText>(Ids.dateOfBirth) ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(Ids.dateOfBirth)),
            dateOfBirthLabel = root.findViewById<TextInputLayout>(Ids.dateOfBirthLabel) ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(Ids.dateOfBirthLabel)),
            documentCode = root.findViewById<TextInputEditText>(Ids.documentCode) ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(Ids.documentCode)),
            documentCodeLabel = root.findViewById<TextInputLayout>(Ids.documentCodeLabel) ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(Ids.documentCodeLabel)),
            documentNumber = root.findViewById<TextInputEditText>(Ids.documentNumber) ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(Ids.documentNumber)),
            documentNumberLabel = root.findViewById<TextInputLayout>(Ids.documentNumberLabel) ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(Ids.documentNumberLabel)),
            expirationDate = root.findViewById<TextInputEditText>(Ids.expirationDate) ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(Ids.expirationDate)),
            expirationDateLabel = root.findViewById<TextInputLayout>(Ids.expirationDateLabel) ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(Ids.expirationDateLabel)),
            issuingCountry = root.findViewById<TextInputEditText>(Ids.issuingCountry) ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(Ids.issuingCountry)),
            issuingCountryLabel = root.findViewById<TextInputLayout>(Ids.issuingCountryLabel) ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(Ids.issuingCountryLabel)),
            mrzFieldsContainer = root.findViewById<LinearLayout>(Ids.mrzFieldsContainer) ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(Ids.mrzFieldsContainer)),
            needHelpButton = root.findViewById<MaterialButton>(Ids.needHelpButton) ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(Ids.needHelpButton)),
            skipButton = root.findViewById<MaterialButton>(Ids.skipButton) ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(Ids.skipButton)),
            submitButton = root.findViewById<MaterialButton>(Ids.submitButton) ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(Ids.submitButton)),
            title = root.findViewById<TextView>(Ids.title) ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(Ids.title)),
        )
        // The layout's root view is expected to be a ScrollView
        root as ScrollView
        // The returned binding holds references to views under root; nothing is inflated here.
        return binding
    }
}
