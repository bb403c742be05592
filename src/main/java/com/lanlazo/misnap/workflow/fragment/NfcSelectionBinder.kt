/*
 * Binds the NFC selection layout by finding four required buttons by ID and wrapping them in a
 * FourButtonBinding, imported here under the MisnapFragmentNfcSelectionBinding alias. The first
 * absent button stops binding with a NullPointerException naming its resource, and a root that is
 * not a LinearLayout fails the cast.
 */
package com.lanlazo.misnap.workflow.fragment

import android.view.View
import android.widget.LinearLayout
import com.google.android.material.button.MaterialButton
import com.lanlazo.misnap.workflow.R
import app.binding.FourButtonBinding as MisnapFragmentNfcSelectionBinding

public class NfcSelectionBinder : Function1<
        View,
        MisnapFragmentNfcSelectionBinding> {
    public override fun invoke(view: View): MisnapFragmentNfcSelectionBinding {
        var missingId: Int

        val driversLicense: MaterialButton? = view.findViewById(R.id.driversLicense)

        // Checks run in the order driversLicense, idCard, passport, skipButton, so when several
        // are missing only the earliest is reported.
        if (driversLicense == null) {
            missingId = R.id.driversLicense
            throw NullPointerException("Missing required view with ID: ".plus(
                view.resources.getResourceName(missingId)
            ))
        }

        val idCard: MaterialButton? = view.findViewById(R.id.idCard)

        if (idCard == null) {
            missingId = R.id.idCard
            throw NullPointerException("Missing required view with ID: ".plus(
                view.resources.getResourceName(missingId)
            ))
        }

        val passport: MaterialButton? = view.findViewById(R.id.passport)

        if (passport == null) {
            missingId = R.id.passport
            throw NullPointerException("Missing required view with ID: ".plus(
                view.resources.getResourceName(missingId)
            ))
        }

        val skipButton: MaterialButton? = view.findViewById(R.id.skipButton)

        if (skipButton == null) {
            missingId = R.id.skipButton
            throw NullPointerException("Missing required view with ID: ".plus(
                view.resources.getResourceName(missingId)
            ))
        }

        // the root view must be a LinearLayout
        val root: LinearLayout = view as LinearLayout

        // All four parameters are MaterialButton, so the compiler cannot catch a swapped order
        // here.
        return MisnapFragmentNfcSelectionBinding(driversLicense, idCard, passport, skipButton)
    }

    public companion object {
        /**
         * One stateless instance is shared through BINDER.
         */
        @JvmField
        public val BINDER: NfcSelectionBinder = NfcSelectionBinder()
    }
}
