/*
 * Connects the overlay's two buttons to OverlayView's click handlers and later disconnects them.
 * The constructor looks up each button by id in the given root view and stores it. It gives each a
 * DebouncedClickListener whose doClick forwards to makePaymentAction or makeTransferAction. unbind
 * clears the target and both listeners and works once; a second call finds target null and throws
 * IllegalStateException.
 */
package com.welriren.mobilebanking.views.payments;

import android.view.View;

import butterknife.Unbinder;

import com.mtb.mbanking.sc.retail.prod.R;

import binding.DebouncedClickListener;
import binding.ViewFinder;

public class OverlayView_ViewBinding implements Unbinder {
    public OverlayView target;
    public View makePaymentButton;
    public View makeTransferButton;

    public OverlayView_ViewBinding(final OverlayView overlayView, final View view) {
        this.target = overlayView;
        // The description string names the handler method that needs this view and is passed to
        // ViewFinder with the id.
        View paymentView = ViewFinder.findRequiredView(view, R.id.btn_make_payment, "method 'makePaymentAction'");
        this.makePaymentButton = paymentView;
        // The anonymous listener holds a reference to overlayView until unbind removes it.
        paymentView.setOnClickListener(new DebouncedClickListener() {
            @Override
            public final void doClick(final View view) {
                overlayView.makePaymentAction(view);
            }
        });
        View transferView = ViewFinder.findRequiredView(view, R.id.btn_make_transfer, "method 'makeTransferAction'");
        this.makeTransferButton = transferView;
        transferView.setOnClickListener(new DebouncedClickListener() {
            @Override
            public final void doClick(final View view) {
                overlayView.makeTransferAction(view);
            }
        });
    }


    @Override
    public final void unbind() {
        OverlayView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes any later unbind call fail at the null check above.
        this.target = null;
        // Removing the listeners drops the references they hold to the OverlayView.
        this.makePaymentButton.setOnClickListener(null);
        this.makePaymentButton = null;
        this.makeTransferButton.setOnClickListener(null);
        this.makeTransferButton = null;
    }
}
