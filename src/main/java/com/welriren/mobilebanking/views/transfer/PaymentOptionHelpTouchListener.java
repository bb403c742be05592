package com.welriren.mobilebanking.views.transfer;

import android.view.MotionEvent;
import android.view.View;
import android.widget.RadioButton;

import com.mtb.mbanking.sc.retail.prod.R;

/**
 * Touch handler for the payment-option radio buttons. A tap on the trailing drawable opens
 * contextual help instead of toggling the button.
 */
class PaymentOptionHelpTouchListener implements View.OnTouchListener {
    public final TransferDetailsFragmentView fragmentView;

    public PaymentOptionHelpTouchListener(TransferDetailsFragmentView fragmentView) {
        this.fragmentView = fragmentView;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Index 2 of getCompoundDrawables() is the
        // right-hand drawable.
        final TransferDetailsFragmentView transferDetailsFragmentView = this.fragmentView;
        // Touch released over the right-hand drawable of the radio button: show its contextual help
        if (motionEvent.getAction() == MotionEvent.ACTION_UP && ((RadioButton) view).getCompoundDrawables()[2] != null && motionEvent.getRawX() >= view.getRight() - ((RadioButton) view).getCompoundDrawables()[2].getBounds().width()) {
            String productCode = transferDetailsFragmentView.toModel != null ? transferDetailsFragmentView.toModel.getAccountKey().getProductCode() : null;
            switch (view.getId()) {
                // For last balance, the help key follows the product code in this order: ILN_R or
                // personal ILN_B, RVL_R or personal RVL_B, HQL_R or personal HQL_B, codes
                // containing RCC or SCC, then BCC. Earlier tests win, and anything else falls back
                // to the string-resource key.
                case R.id.rb_last_balance:
                    if (transferDetailsFragmentView.toModel != null) {
                        if (!productCode.equalsIgnoreCase("ILN_R") && (!productCode.equalsIgnoreCase("ILN_B") || !transferDetailsFragmentView.toModel.isPersonal())) {
                            if (!productCode.equalsIgnoreCase("RVL_R") && !productCode.equalsIgnoreCase("RVL_R") && (!productCode.equalsIgnoreCase("RVL_B") || !transferDetailsFragmentView.toModel.isPersonal())) {
                                if (!productCode.equalsIgnoreCase("HQL_R") && (!productCode.equalsIgnoreCase("HQL_B") || !transferDetailsFragmentView.toModel.isPersonal())) {
                                    if (!productCode.contains("RCC") && !productCode.contains("SCC")) {
                                        if (productCode.contains("BCC")) {
                                            transferDetailsFragmentView.showContextualHelp("MBCCLastStatementBalance");
                                        } else {
                                            transferDetailsFragmentView.showContextualHelp(transferDetailsFragmentView.rootView.getResources().getString(R.string.key_transfer_last_balance));
                                        }
                                    } else {
                                        transferDetailsFragmentView.showContextualHelp("MRCCLastStatementBalance");
                                    }
                                } else {
                                    transferDetailsFragmentView.showContextualHelp("MHomeOutStandingBalance");
                                }
                            } else {
                                transferDetailsFragmentView.showContextualHelp("PayoffAmountRVL");
                            }
                        } else {
                            transferDetailsFragmentView.showContextualHelp("MPayoffAmountILN");
                        }
                    }
                    return true;
                // Retail ILN and personal ILN_B get the installment help key, and every other
                // product uses the resource key.
                case R.id.rb_minimum_payment:
                    if (transferDetailsFragmentView.toModel != null) {
                        if (!productCode.equalsIgnoreCase("ILN_R") && (!productCode.equalsIgnoreCase("ILN_B") || !transferDetailsFragmentView.toModel.isPersonal())) {
                            transferDetailsFragmentView.showContextualHelp(transferDetailsFragmentView.fragment.f().getResources().getString(R.string.key_transfer_minimum_payment));
                        } else {
                            transferDetailsFragmentView.showContextualHelp("IlnMonthlyPaymentAmt");
                        }
                    }
                    return true;
                // Outstanding balance always uses the same key, whatever the product.
                case R.id.rb_outstanding_balance:
                    transferDetailsFragmentView.showContextualHelp("Outstanding");
                    return true;
                // Every release over the drawable is consumed, so the button is never toggled by
                // it.
                default:
                    return true;
            }
        }
        // Other touches return false so the radio button handles them normally.
        return false;
    }
}
