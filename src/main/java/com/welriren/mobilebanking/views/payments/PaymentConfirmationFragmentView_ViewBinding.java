/*
 * Connects PaymentConfirmationFragmentView's fields and click handlers to the views of an inflated
 * layout, and releases them again. The constructor looks up each view by id through ViewFinder and
 * casts it to the field's type. For the transfer-activity link, the make-transfer button and the
 * done button, it installs DebouncedClickListener instances that forward to the target's handlers.
 * Those three views are kept so unbind can detach their listeners. unbind clears the target
 * reference first, then nulls every bound field and view; a second call throws
 * IllegalStateException.
 */
package com.welriren.mobilebanking.views.payments;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.mtb.mbanking.sc.retail.prod.R;

import binding.DebouncedClickListener;
import binding.ViewFinder;

public class PaymentConfirmationFragmentView_ViewBinding implements Unbinder {
    /**
     * A null target marks the binding as already cleared; unbind tests it.
     */
    public PaymentConfirmationFragmentView target;
    /**
     * This and the next two fields exist only so unbind can remove the click listeners.
     */
    public View linkTransferClickView;
    public View makeTransferClickView;
    public View doneClickView;

    /**
     * Each lookup passes a text naming the field and, where there is one, the handler method the
     * view serves.
     */
    public PaymentConfirmationFragmentView_ViewBinding(PaymentConfirmationFragmentView target, View source) {
        this.target = target;

        // This field uses the combined lookup-and-cast call, while the others look up and cast in
        // two separate steps.
        target.tvConfirmationNumber = ViewFinder.findRequiredViewAsType(source, R.id.tv_confirmation_number, "field 'tvConfirmationNumber'",
                AppCompatTextView.class);
        target.tvFrom = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tv_transfer_from, "field 'tvFrom'"), R.id.tv_transfer_from,
                "field 'tvFrom'", AppCompatTextView.class);
        target.tvTo = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tv_transfer_to, "field 'tvTo'"), R.id.tv_transfer_to, "field 'tvTo'",
                AppCompatTextView.class);
        target.tvFromRunningBalance = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tv_from_newbalance, "field 'tvFromRunningBalance'"),
                R.id.tv_from_newbalance, "field 'tvFromRunningBalance'", AppCompatTextView.class);
        target.tvToRunningBalance = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tv_to_newbalance, "field 'tvToRunningBalance'"),
                R.id.tv_to_newbalance, "field 'tvToRunningBalance'", AppCompatTextView.class);
        target.tvAmount = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tv_amount, "field 'tvAmount'"), R.id.tv_amount, "field 'tvAmount'",
                AppCompatTextView.class);
        target.tvScheduledFor = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tv_scheduled_for, "field 'tvScheduledFor'"),
                R.id.tv_scheduled_for, "field 'tvScheduledFor'", AppCompatTextView.class);
        target.tvFrequency = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tv_frequency, "field 'tvFrequency'"), R.id.tv_frequency,
                "field 'tvFrequency'", AppCompatTextView.class);
        target.tvEnd = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tv_end, "field 'tvEnd'"), R.id.tv_end, "field 'tvEnd'",
                AppCompatTextView.class);
        target.layoutEnd = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.layout_end, "field 'layoutEnd'"), R.id.layout_end,
                "field 'layoutEnd'", LinearLayout.class);
        target.layoutConfirmationNumber = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.layout_confirmation_number,
                "field 'layoutConfirmationNumber'"), R.id.layout_confirmation_number,
                "field 'layoutConfirmationNumber'", LinearLayout.class);
        target.tvConfirmation = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tv_confirmation, "field 'tvConfirmation'"),
                R.id.tv_confirmation, "field 'tvConfirmation'", AppCompatTextView.class);
        target.tvConfirmationInfo = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tv_confirmation_info, "field 'tvConfirmationInfo'"),
                R.id.tv_confirmation_info, "field 'tvConfirmationInfo'", AppCompatTextView.class);
        // A single lookup serves both the field and its click listener, so the description names
        // both.
        View view = ViewFinder.findRequiredView(source, R.id.link_transfer_activity,
                "field 'linkTransferActivity' and method 'handleLinkTransfer'");
        target.linkTransferActivity = ViewFinder.castView(view, R.id.link_transfer_activity,
                "field 'linkTransferActivity'", AppCompatTextView.class);
        linkTransferClickView = view;
        // The anonymous listener captures target, so it keeps the view object reachable until
        // unbind detaches it.
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public final void doClick(View source) {
                target.handleLinkTransfer();
            }
        });
        target.layoutStatus = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.layout_status, "field 'layoutStatus'"),
                R.id.layout_status, "field 'layoutStatus'", LinearLayout.class);
        target.lblStatus = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.lbl_status, "field 'lblStatus'"), R.id.lbl_status,
                "field 'lblStatus'", AppCompatTextView.class);
        target.tvStatus = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tv_status, "field 'tvStatus'"), R.id.tv_status, "field 'tvStatus'",
                AppCompatTextView.class);
        // The same local variable is reused for the make-transfer button.
        view = ViewFinder.findRequiredView(source, R.id.btn_make_tranfer, "field 'btnMakeTransfer' and method 'handleMakeAnotherTransferButtonClickEvent'");
        target.btnMakeTransfer = ViewFinder.castView(view, R.id.btn_make_tranfer, "field 'btnMakeTransfer'",
                AppCompatButton.class);
        makeTransferClickView = view;
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public final void doClick(View source) {
                target.handleMakeAnotherTransferButtonClickEvent();
            }
        });
        // The done button has no field; only its click handler is bound, so the description names
        // just the method.
        View doneView = ViewFinder.findRequiredView(source, R.id.btn_done, "method 'handleDoneButtonClickEvent'");
        doneClickView = doneView;
        doneView.setOnClickListener(new DebouncedClickListener() {
            @Override
            public final void doClick(View source) {
                target.handleDoneButtonClickEvent();
            }
        });
    }

    @Override
    public final void unbind() {
        PaymentConfirmationFragmentView target = this.target;
        // A repeat call throws here instead of touching fields that were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields are nulled, so any later call fails at the guard
        // above.
        this.target = null;

        target.tvConfirmationNumber = null;
        target.tvFrom = null;
        target.tvTo = null;
        target.tvFromRunningBalance = null;
        target.tvToRunningBalance = null;
        target.tvAmount = null;
        target.tvScheduledFor = null;
        target.tvFrequency = null;
        target.tvEnd = null;
        target.layoutEnd = null;
        target.layoutConfirmationNumber = null;
        target.tvConfirmation = null;
        target.tvConfirmationInfo = null;
        target.linkTransferActivity = null;
        target.layoutStatus = null;
        target.lblStatus = null;
        target.tvStatus = null;
        target.btnMakeTransfer = null;

        // Removing the listeners drops their captured reference to the target, and nulling the
        // stored views ends this object's hold on the layout.
        linkTransferClickView.setOnClickListener(null);
        linkTransferClickView = null;
        makeTransferClickView.setOnClickListener(null);
        makeTransferClickView = null;
        doneClickView.setOnClickListener(null);
        doneClickView = null;
    }
}
