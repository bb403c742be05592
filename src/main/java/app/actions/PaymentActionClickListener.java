/*
 * Handles taps on a payment detail action, with `action` choosing the flow: 0 cancels a payment, 1
 * cancels a request, and any other value declines a payment. Each flow wraps a two-button
 * confirmation dialog between TraceHelper start and end calls. The try/finally closes the trace
 * even if showing the dialog throws. Cancel-payment and decline pass a TransactionDialogAction
 * with action 0 and 1 respectively, whose positive button posts the matching sticky P2PRequest.
 * Cancel-request passes MultiTypeHandler(11, transaction) instead.
 */
package app.actions;

import android.view.View;

import com.welriren.mobilebanking.model.p2p.Transaction;
import com.welriren.mobilebanking.p2p.presentation.activity.P2PActivity;
import com.mtb.mbanking.sc.retail.prod.R;

import app.dispatch2.MultiTypeHandler;
import app.network.TraceHelper;
import app.ui.UiUtils;
import unnamed.ErrorLogger;

public final class PaymentActionClickListener implements View.OnClickListener {
    public final int                       action;
    public final P2PPaymentDetailsFragment fragment;
    public final Transaction               transaction;

    //CANCEL REQUEST
    private void cancelRequest(View view) {
        TraceHelper.startTrace(view);

        try {
            // view.getContext() is cast to P2PActivity, so the view must belong to that activity
            // or a ClassCastException is thrown before the dialog appears.
            UiUtils.showCharSequenceDialog(
                    (P2PActivity) view.getContext(),
                    ErrorLogger.getViewString(view, R.string.cancel_button_header_msg),
                    ErrorLogger.getViewString(view, R.string.p2p_cancel_request_msg),
                    ErrorLogger.getViewString(view, R.string.p2p_add_contact_alert_positive_button),
                    ErrorLogger.getViewString(view, R.string.btn_text_no),
                    new MultiTypeHandler(11, this.transaction)
            );
        } finally {
            TraceHelper.endTrace();
        }
    }

    //DECLINE
    private void declinePay(View view) {
        final P2PPaymentDetailsFragment fragment = this.fragment;
        TraceHelper.startTrace(view);

        try {
            // Unlike the two cancel flows, decline uses the fragment's activity, has no header,
            // and reads its strings directly from resources.
            UiUtils.showCharSequenceDialog(
                    fragment.getActivity(), "",
                    view.getContext().getResources().getString(R.string.p2p_decline_payment_msg),
                    view.getContext().getResources().getString(R.string.p2p_decline_payment_yes),
                    view.getContext().getResources().getString(R.string.cancel),
                    new TransactionDialogAction(transaction, 1)
            );
        } finally {
            TraceHelper.endTrace();
        }
    }

    //CANCEL PAYMENT
    private void cancelPayment(View view) {
        TraceHelper.startTrace(view);

        try {
            UiUtils.showCharSequenceDialog(
                    (P2PActivity) view.getContext(),
                    ErrorLogger.getViewString(view, R.string.cancel_button_header_msg),
                    ErrorLogger.getViewString(view, R.string.p2p_cancel_payment_msg),
                    ErrorLogger.getViewString(view, R.string.p2p_add_contact_alert_positive_button),
                    ErrorLogger.getViewString(view, R.string.btn_text_no),
                    new TransactionDialogAction(transaction, 0)
            );
        } finally {
            TraceHelper.endTrace();
        }
    }

    /**
     * Any action value other than 0 or 1 falls to declinePay.
     */
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                this.cancelPayment(view);
                return;
            case 1:
                this.cancelRequest(view);
                return;
            default:
                this.declinePay(view);
        }
    }

    public PaymentActionClickListener(P2PPaymentDetailsFragment fragment, Transaction transaction, int action) {
        super();
        this.action = action;
        this.fragment = fragment;
        this.transaction = transaction;
    }
}
