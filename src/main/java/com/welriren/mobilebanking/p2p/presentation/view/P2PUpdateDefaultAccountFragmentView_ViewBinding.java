/*
 * Binds P2PUpdateDefaultAccountFragmentView's spinner and error fields to views found by id, and
 * gives the save button a ViewClickAction built with 5 and the target. unbind clears the fields
 * and detaches that listener.
 */
package com.welriren.mobilebanking.p2p.presentation.view;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import app.p2p.ui2.ViewClickAction;

import butterknife.Unbinder;

import com.welriren.mobilebanking.views.CustomSpinner;
import com.mtb.mbanking.sc.retail.prod.R;

import binding.ViewFinder;

public class P2PUpdateDefaultAccountFragmentView_ViewBinding implements Unbinder {
    public P2PUpdateDefaultAccountFragmentView target;

    public View saveButton;

    public P2PUpdateDefaultAccountFragmentView_ViewBinding(final P2PUpdateDefaultAccountFragmentView target, View source) {
        this.target = target;

        target.defaultAccountSpinner = ViewFinder.findRequiredViewAsType(source, R.id.spinner__default_account, "field 'defaultAccountSpinner'", CustomSpinner.class);
        target.tvAccountError = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tv_account_error, "field 'tvAccountError'"), R.id.tv_account_error, "field 'tvAccountError'", AppCompatTextView.class);
        View view = ViewFinder.findRequiredView(source, R.id.btn_save, "method 'handleSaveButton'");
        // The button is kept so unbind can remove its listener.
        saveButton = view;
        view.setOnClickListener(new ViewClickAction(5,target));
    }

    @Override
    public void unbind() {
        P2PUpdateDefaultAccountFragmentView target = this.target;
        // A second unbind throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.defaultAccountSpinner = null;
        target.tvAccountError = null;

        // Removing the listener releases the button's path to the cleared target.
        saveButton.setOnClickListener(null);
        saveButton = null;
    }
}
