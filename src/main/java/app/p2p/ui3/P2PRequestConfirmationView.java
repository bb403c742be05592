/*
 * Shows the confirmation screen for a payment request. It reuses the layout, extras and payment
 * data prepared by P2PConfirmationView and only adjusts the toolbar title and the sender label.
 */
package app.p2p.ui3;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.ActionBar;

import com.welriren.mobilebanking.controllers.activities.BaseActivity;
import com.mtb.mbanking.sc.retail.prod.R;

public final class P2PRequestConfirmationView extends P2PConfirmationView {

    public final int mode;

    public P2PRequestConfirmationView(final LayoutInflater inflater, final int mode) {
        super(inflater);
        this.mode = mode;

        // Mode 1 adds nothing beyond the parent's setup. Every other mode sets the request title
        // and sender label, and only when the extras hold a paymentModel entry.
        switch (mode) {
            case 1 -> {
            }
            default -> {
                if (extras != null && extras.containsKey("paymentModel")) {

                    ((BaseActivity) rootView.getContext()).setSupportActionBar(binding.toolbar);

                    final ActionBar actionBar = ((BaseActivity) rootView.getContext()).getSupportActionBar();
                    if (actionBar != null) {
                        actionBar.setDisplayShowTitleEnabled(true);
                        actionBar.setTitle(rootView.getContext().getResources().getString(R.string.title_p2p_request_confirmation));
                    }

                    // The from label changes only when a contact has been selected on the payment
                    // model; otherwise it keeps the text it already had.
                    if (this.paymentModel != null && this.paymentModel.getSelectedZelleContact() != null) {
                        final String from = "from " + super.recipientName;
                        binding.fromLabel.setText(from);
                    }
                }
            }
        }
    }

    @Override
    public final View getContentView() {
        // Every mode returns the same rootView.
        return switch (mode) {
            case 0 -> rootView;
            default -> rootView;
        };
    }
}
