/*
 * Builds the view binding for the one-line MRZ manual entry screen. It looks up each required
 * child of the root view in turn and throws on the first one that is missing.
 */
package com.lanlazo.misnap.workflow.fragment

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.lanlazo.misnap.workflow.R.id as Ids
import com.lanlazo.misnap.workflow.databinding.MisnapFragmentNfcMrz1lineManualEntryBinding

class NfcMrz1LineManualEntryBinder : (View) -> MisnapFragmentNfcMrz1lineManualEntryBinding {
    override fun invoke(
        view: View
    ): MisnapFragmentNfcMrz1lineManualEntryBinding {
        // The id being looked up is kept so the error names the first missing view.
        var id = Ids.buttonsGuideline
        // The do-while(false) runs once: break@missing skips to the throw, and success returns
        // from inside the loop.
        missing@ do {
            // This guideline must exist but is not kept in the binding.
            view.findViewById<Guideline>(id) ?: break@missing
            id = Ids.mrzString
            val mrzString = view.findViewById<TextInputEditText>(id) ?: break@missing
            id = Ids.mrzStringLabel
            val mrzStringLabel = view.findViewById<TextInputLayout>(id) ?: break@missing
            id = Ids.needHelpButton
            val needHelpButton = view.findViewById<MaterialButton>(id) ?: break@missing
            id = Ids.skipButton
            val skipButton = view.findViewById<MaterialButton>(id) ?: break@missing
            id = Ids.submitButton
            val submitButton = view.findViewById<MaterialButton>(id) ?: break@missing
            id = Ids.title
            val title = view.findViewById<TextView>(id) ?: break@missing
            // A root that is not a ConstraintLayout throws ClassCastException here, after all
            // lookups succeed.
            view as ConstraintLayout
            return MisnapFragmentNfcMrz1lineManualEntryBinding(
                mrzString,
                mrzStringLabel,
                needHelpButton,
                skipButton,
                submitButton,
                title,
            )
        } while (false)
        // For example, with mrzString found but mrzStringLabel absent, id still holds
        // mrzStringLabel, so the message gives that resource name.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }
}
