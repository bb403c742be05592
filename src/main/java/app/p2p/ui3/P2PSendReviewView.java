/*
 * Shows the review screen before a payment is sent, built on AbstractP2PPaymentView: it fills the
 * amount, recipient, send button text and source account from inherited fields after bindLayout.
 * checkForKnownRecipient either asks the user to confirm an unconfirmed recipient, with this view
 * as the dialog listener, or submits at once; onPositiveAction submits after that confirmation.
 * While shown, the view listens on the default EventBus for a sticky P2PRequest and copies the
 * default account into the submission model.
 */
package app.p2p.ui3;

import android.content.res.Resources;
import android.view.LayoutInflater;

import com.welriren.mobilebanking.controllers.activities.BaseActivity;
import com.welriren.mobilebanking.controllers.adapter.Payments.PaymentTextUtils;
import com.welriren.mobilebanking.model.p2p.DefaultAccount;
import com.welriren.mobilebanking.model.p2p.P2PPaymentSubmissionModel;
import com.welriren.mobilebanking.p2p.presentation.activity.P2PSendReviewActivity;
import com.mtb.mbanking.sc.retail.prod.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.actions.ClickHandler;
import app.events3.P2PRequest;
import app.logging.Logger;
import app.p2p.ui.ServiceCallTask;
import app.ui.UiUtils;

import unnamed.ErrorLogger;

public final class P2PSendReviewView extends AbstractP2PPaymentView {

    /**
     * Used only to log exceptions caught in checkForKnownRecipient.
     */
    public final Logger logger76;

    public P2PSendReviewView(LayoutInflater inflater) {
        super();
        // Single format argument for R.string.send_amount; an amountText of "25.00" is passed as
        // "$25.00".
        Object[] objArr = new Object[1];
        this.logger76 = Logger.initLogger(P2PSendReviewView.class.getSimpleName());

        // Must run before the binding and rootView are read in the lines below.
        bindLayout(inflater.inflate(R.layout.activity_p2p_review, null));

        this.binding.toolbar.setTitle(this.rootView.getContext().getResources().getString(R.string.title_activity_review_send));
        Resources resources = this.rootView.getContext().getResources();
        objArr[0] = "$" + this.amountText;
        String formattedAmount = resources.getString(R.string.send_amount, objArr);

        this.binding.amountLabel.setText(formattedAmount);
        this.binding.recipientLabel.setText("to " + this.contactName);
        this.binding.sendButton.setText(formattedAmount);

        ErrorLogger.setTextFromResource(this.rootView, R.string.lbl_review_hint1, this.binding.hintText);

        P2PPaymentSubmissionModel paymentSubmissionModel = this.paymentSubmission;
        // The "From:" line is set only when both the submission and its selected account exist;
        // otherwise it keeps the layout's text until a default-account event fills it.
        if (paymentSubmissionModel != null && paymentSubmissionModel.getSelectedAccount() != null) {
            this.binding.fromAccountText.setText("From: " + this.paymentSubmission.getSelectedAccount().getAccountNickName());
        }

        this.binding.sendButton.setOnClickListener(new ClickHandler(17, this));
    }

    @Override
    public final void onPositiveAction() {
        // Runs after the user accepts the unconfirmed-recipient dialog: it hides the keyboard,
        // then starts the same ServiceCallTask that checkForKnownRecipient starts directly.
        UiUtils.hideSoftKeyboard2((P2PSendReviewActivity) this.rootView.getContext());
        ((BaseActivity) this.rootView.getContext()).callService(new ServiceCallTask(8, this), false);
    }

    @Override
    public final void onShow() {
        // The check prevents a second registration, which makes EventBus throw. Because the
        // subscriber is sticky, registering also delivers at once the most recent sticky
        // P2PRequest posted before the view was shown.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public final void onHide() {
        // Unregistering only when registered keeps repeated hide calls harmless.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public final void onNegativeAction() {
    }

    public final void checkForKnownRecipient() {
        // When fromActivity is true, all recipient checks are skipped and the payment is submitted
        // at once.
        if (!this.fromActivity) {
            try {
                // With no selected contact the method returns without submitting or showing
                // anything.
                if (this.paymentSubmission.getSelectedZelleContact() == null) {
                    return;
                }
                // An unconfirmed recipient must be acknowledged before sending
                if (!(this.paymentSubmission.getAddedContact() != null ? this.paymentSubmission.getAddedContact() : this.paymentSubmission.getSelectedZelleContact()).getIsConfirmed()) {
                    Resources resources = this.rootView.getContext().getResources();
                    UiUtils.showConfirmDialog((BaseActivity) this.rootView.getContext(), resources.getString(R.string.p2p_add_contact_alert_header), resources.getString(R.string.p2p_add_contact_alert_msg), this, resources.getString(R.string.p2p_add_contact_alert_next_button), resources.getString(R.string.p2p_add_contact_alert_cancel_button));
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Any exception during the check is printed and logged, and the method returns
                // without submitting.
                String message = PaymentTextUtils.appendExceptionMessage(e, new StringBuilder("checkForKnownRecipient: Some exception while checking the object: "));
                this.logger76.getClass();
                Logger.logMessage(message);
                return;
            }
        }
        // Reached when fromActivity is true or the recipient is already confirmed.
        UiUtils.hideSoftKeyboard2((P2PSendReviewActivity) this.rootView.getContext());
        ((BaseActivity) this.rootView.getContext()).callService(new ServiceCallTask(8, this), false);
    }

    @Subscribe(sticky = true)
    public void onEvent(P2PRequest p2PRequestNew) {
        // Default account response
        if (p2PRequestNew.type == 3065) {
            UiUtils.showProgress(this.rootView.getContext(), false, false);
            if (p2PRequestNew.customerDefaultAccount != null) {
                DefaultAccount defaultAccount = p2PRequestNew.customerDefaultAccount.getDefaultAccount();
                if (defaultAccount != null) {
                    String accountNickname = defaultAccount.getAccountNickname();
                    int accountIndex = defaultAccount.getAccountIndex();
                    // A default account without an account key gets an empty product code.
                    String productCode = defaultAccount.getAccountKey() != null ? defaultAccount.getAccountKey().getProductCode() : "";
                    this.binding.fromAccountText.setText(PaymentTextUtils.concatStrings("From: ", accountNickname));
                    // Nickname, index and product code are written together so that the submission
                    // matches the "From:" line just shown.
                    this.paymentSubmission.setAccountNickName(accountNickname);
                    this.paymentSubmission.setAccountIndex(accountIndex);
                    this.paymentSubmission.setProductCode(productCode);
                }
            }
            // Removing the sticky event stops it from being delivered again the next time onShow
            // registers this view.
            EventBus.getDefault().removeStickyEvent(p2PRequestNew);
        }
    }
}
