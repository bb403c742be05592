/*
 * Binds P2PUpdateAccountFragmentView's label, value, spinner and error fields to views found by
 * id, and gives the delete and save buttons UpdateAccountClickListener instances that hold the
 * target. unbind reverses this: it clears the fields and detaches both listeners.
 */
package com.welriren.mobilebanking.p2p.presentation.view;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.welriren.mobilebanking.views.CustomSpinner;
import com.mtb.mbanking.sc.retail.prod.R;

import app.p2p.ui3.UpdateAccountClickListener;

import binding.ViewFinder;

public class P2PUpdateAccountFragmentView_ViewBinding implements Unbinder {
    public P2PUpdateAccountFragmentView target;

    public View deleteButton;
    public View saveButton;

    public P2PUpdateAccountFragmentView_ViewBinding(final P2PUpdateAccountFragmentView target, View source) {
        this.target = target;

        target.tvTokenLabel = ViewFinder.findRequiredViewAsType(source, R.id.token_label, "field 'tvTokenLabel'", AppCompatTextView.class);
        target.tvTokenValue = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.token_value, "field 'tvTokenValue'"), R.id.token_value, "field 'tvTokenValue'", AppCompatTextView.class);
        target.accountSpinner = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.spinner_accounts, "field 'accountSpinner'"), R.id.spinner_accounts, "field 'accountSpinner'", CustomSpinner.class);
        target.tvAccountError = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tv_account_error, "field 'tvAccountError'"), R.id.tv_account_error, "field 'tvAccountError'", AppCompatTextView.class);
        // The delete button's listener gets the target and 0, and the save button's gets the
        // target and 1; both views are kept so unbind can detach them.
        View view = ViewFinder.findRequiredView(source, R.id.btn_delete, "method 'handleDeleteButton'");
        deleteButton = view;
        view.setOnClickListener(new UpdateAccountClickListener(target,0));
        view = ViewFinder.findRequiredView(source, R.id.btn_save, "method 'handleSaveButton'");
        saveButton = view;
        view.setOnClickListener(new UpdateAccountClickListener(target,1));
    }

    @Override
    public void unbind() {
        P2PUpdateAccountFragmentView target = this.target;
        // A second unbind throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTokenLabel = null;
        target.tvTokenValue = null;
        target.accountSpinner = null;
        target.tvAccountError = null;

        // Detaching the listeners stops the buttons from reaching the cleared target through them.
        deleteButton.setOnClickListener(null);
        deleteButton = null;
        saveButton.setOnClickListener(null);
        saveButton = null;
    }
}
