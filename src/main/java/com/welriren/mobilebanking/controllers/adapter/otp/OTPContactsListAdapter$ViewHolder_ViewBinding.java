/*
 * Wires the five view fields of an OTP contact row holder to views in a row layout, and clears
 * them again on unbind. The constructor takes the holder and the row's root view, which is the
 * pair ButterKnife.bind passes when it looks up a class named after the target with a _ViewBinding
 * suffix. unbind must come after construction, and only once.
 */
package com.welriren.mobilebanking.controllers.adapter.otp;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.mtb.mbanking.sc.retail.prod.R;

import binding.ViewFinder;

public class OTPContactsListAdapter$ViewHolder_ViewBinding implements Unbinder {
    public OTPContactsListAdapter.ViewHolder target;

    /**
     * Assigns the holder's package-visible fields directly, so every field name here must match a
     * field declared in OTPContactsListAdapter.ViewHolder.
     */
    public OTPContactsListAdapter$ViewHolder_ViewBinding(OTPContactsListAdapter.ViewHolder target, View source) {
        this.target = target;

        target.contactType = ViewFinder.findRequiredViewAsType(source, R.id.contactType, "field 'contactType'", AppCompatTextView.class);
        target.value = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.value, "field 'value'"), R.id.value, "field 'value'", AppCompatTextView.class);
        target.radioButton = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.radioBtn, "field 'radioButton'"), R.id.radioBtn, "field 'radioButton'", RadioButton.class);
        target.rowItem = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.row_item, "field 'rowItem'"), R.id.row_item, "field 'rowItem'", LinearLayout.class);
        target.contactTypeDescription = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.contactTypeDescription, "field 'contactTypeDescription'"), R.id.contactTypeDescription, "field 'contactTypeDescription'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        // Copying target to a local and nulling this.target first means a second call reaches the
        // null check and throws IllegalStateException instead of clearing again.
        OTPContactsListAdapter.ViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            // Clearing each field stops the holder from keeping the row's views reachable after
            // unbind.
            target.contactType = null;
            target.value = null;
            target.radioButton = null;
            target.rowItem = null;
            target.contactTypeDescription = null;
        }
    }
}
