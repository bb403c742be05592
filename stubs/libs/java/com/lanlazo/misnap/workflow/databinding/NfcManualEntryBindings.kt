/*
 * Stand-ins for part of the capture SDK (a vendor's, not served): the view bindings of its NFC manual-entry screens
 * (the MRZ data typed field by field, or the one-line MRZ), as the tree's binders (MrzManualEntryBinder,
 * NfcMrz1LineManualEntryBinder) build them from the views they look up. The app never starts an NFC session.
 */
package com.lanlazo.misnap.workflow.databinding

import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

class MisnapFragmentNfcMrzdataManualEntryBinding(
    val dateOfBirth: TextInputEditText,
    val dateOfBirthLabel: TextInputLayout,
    val documentCode: TextInputEditText,
    val documentCodeLabel: TextInputLayout,
    val documentNumber: TextInputEditText,
    val documentNumberLabel: TextInputLayout,
    val expirationDate: TextInputEditText,
    val expirationDateLabel: TextInputLayout,
    val issuingCountry: TextInputEditText,
    val issuingCountryLabel: TextInputLayout,
    val mrzFieldsContainer: LinearLayout,
    val needHelpButton: MaterialButton,
    val skipButton: MaterialButton,
    val submitButton: MaterialButton,
    val title: TextView,
)

class MisnapFragmentNfcMrz1lineManualEntryBinding(
    val mrzString: TextInputEditText,
    val mrzStringLabel: TextInputLayout,
    val needHelpButton: MaterialButton,
    val skipButton: MaterialButton,
    val submitButton: MaterialButton,
    val title: TextView,
)
