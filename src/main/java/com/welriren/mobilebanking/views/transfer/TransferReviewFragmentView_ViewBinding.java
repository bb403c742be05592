/*
 * Connects the layout of the transfer review screen to TransferReviewFragmentView. Ten views are
 * looked up by id and cast into its fields, and the edit, submit and cancel views also get click
 * listeners that call the matching handlers. unbind reverses both steps by nulling the fields and
 * detaching the three listeners, and it may run only once per binding.
 */
package com.welriren.mobilebanking.views.transfer;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.mtb.mbanking.sc.retail.prod.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TransferReviewFragmentView_ViewBinding implements Unbinder {


    public TransferReviewFragmentView target;

    /**
     * These hold the three clickable views so unbind can remove their listeners after the target's
     * own fields are cleared.
     */
    public View editButtonView;
    public View submitButtonView;
    public View cancelButtonView;

    public TransferReviewFragmentView_ViewBinding(TransferReviewFragmentView target, View source) {
        this.target = target;

        View view;
        // The description names both the field and the handler, and findRequiredView uses it in
        // the error raised when the id is absent from source.
        view = Utils.findRequiredView(source, R.id.btn_edit, "field 'btnEdit' and method 'handleEditButtonClicked'");
        target.btnEdit = Utils.castView(view, R.id.btn_edit, "field 'btnEdit'", AppCompatButton.class);
        editButtonView = view;
        // ButterKnife's debouncing wrapper ignores further clicks until a re-enable task posted on
        // the main thread has run, so a double tap calls the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.handleEditButtonClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'handleSubmitButtonClicked'");
        target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", AppCompatButton.class);
        submitButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.handleSubmitButtonClicked();
            }
        });
        // The seven display views take no listener, so only their fields are set.
        target.tvFrom = Utils.castView(Utils.findRequiredView(source, R.id.tv_transfer_from, "field 'tvFrom'"), R.id.tv_transfer_from, "field 'tvFrom'", AppCompatTextView.class);
        target.tvTo = Utils.castView(Utils.findRequiredView(source, R.id.tv_transfer_to, "field 'tvTo'"), R.id.tv_transfer_to, "field 'tvTo'", AppCompatTextView.class);
        target.tvAmount = Utils.castView(Utils.findRequiredView(source, R.id.tv_amount, "field 'tvAmount'"), R.id.tv_amount, "field 'tvAmount'", AppCompatTextView.class);
        target.tvScheduledFor = Utils.castView(Utils.findRequiredView(source, R.id.tv_scheduled_for, "field 'tvScheduledFor'"), R.id.tv_scheduled_for, "field 'tvScheduledFor'", AppCompatTextView.class);
        target.tvFrequency = Utils.castView(Utils.findRequiredView(source, R.id.tv_frequency, "field 'tvFrequency'"), R.id.tv_frequency, "field 'tvFrequency'", AppCompatTextView.class);
        target.tvEnd = Utils.castView(Utils.findRequiredView(source, R.id.tv_end, "field 'tvEnd'"), R.id.tv_end, "field 'tvEnd'", AppCompatTextView.class);
        target.layoutEnd = Utils.castView(Utils.findRequiredView(source, R.id.layout_end, "field 'layoutEnd'"), R.id.layout_end, "field 'layoutEnd'", LinearLayout.class);
        // The cancel control is an AppCompatTextView, not a button, yet it is bound and wired the
        // same way as the two buttons.
        view = Utils.findRequiredView(source, R.id.btn_cancel_transaction, "field 'btnCancelTransaction' and method 'handleCancelTransactionButtonClick'");
        target.btnCancelTransaction = Utils.castView(view, R.id.btn_cancel_transaction, "field 'btnCancelTransaction'", AppCompatTextView.class);
        cancelButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.handleCancelTransactionButtonClick();
            }
        });


    }

    @Override
    public final void unbind() {
        TransferReviewFragmentView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared first, so any later unbind call reaches the guard above and
        // throws.
        this.target = null;


        target.btnEdit = null;
        target.btnSubmit = null;
        target.tvFrom = null;
        target.tvTo = null;
        target.tvAmount = null;
        target.tvScheduledFor = null;
        target.tvFrequency = null;
        target.tvEnd = null;
        target.layoutEnd = null;
        target.btnCancelTransaction = null;


        // Removing the listeners matters because each one captured target, and the views would
        // otherwise keep the review view reachable after unbinding.
        editButtonView.setOnClickListener(null);
        editButtonView = null;
        submitButtonView.setOnClickListener(null);
        submitButtonView = null;
        cancelButtonView.setOnClickListener(null);
        cancelButtonView = null;


    }
}
