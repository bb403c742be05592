/*
 * Builds the review step for a money request on top of AbstractP2PPaymentView. It fills the labels
 * from the amount, contact and payment submission held by the parent. On confirmation it hides the
 * keyboard and asks the host activity to run a service call.
 */
package app.p2p.ui3;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import app.actions.ClickHandler;
import app.logging.Logger;
import app.p2p.ui.ServiceCallTask;
import app.ui.UiUtils;

import com.welriren.mobilebanking.controllers.activities.BaseActivity;
import com.mtb.mbanking.sc.retail.prod.R;

import unnamed.ErrorLogger;

public final class P2PReviewRequestView extends AbstractP2PPaymentView {

    public final Logger LOG = Logger.initLogger(P2PReviewRequestView.class.getSimpleName());

    public P2PReviewRequestView(final LayoutInflater inflater) {
        super();

        final View ui = inflater.inflate(R.layout.activity_p2p_review, null);
        // bindLayout must run first, because binding and rootView are read right after it.
        bindLayout(ui);

        binding.toolbar.setTitle(rootView.getContext().getResources().getString(R.string.title_activity_review_request));

        final Resources resources = rootView.getContext().getResources();
        // The amount gets a dollar-sign prefix and is formatted into the request string. For
        // amountText 25.00 the argument is $25.00, and the same text goes on both the amount label
        // and the action button.
        final String request = resources.getString(R.string.request_amount, "$" + amountText);

        binding.amountLabel.setText(request);

        final String recipient = "from " + contactName;
        binding.fromLabel.setText(recipient);

        binding.actionButton.setText(request);
        binding.hintLabel.setVisibility(View.VISIBLE);

        final AppCompatTextView infoText = binding.hintLabel;
        ErrorLogger.setHintText(rootView, R.string.hint_request_review, infoText);

        infoText.setTextColor(rootView.getContext().getResources().getColor(R.color.copyright_txt_bg));

        // The account line is set only when a submission with a selected account exists; otherwise
        // it keeps its layout text.
        if (paymentSubmission != null && paymentSubmission.getSelectedAccount() != null) {
            final String accountTo = "To: " + paymentSubmission.getSelectedAccount().getAccountNickName();
            binding.accountLabel.setText(accountTo);
        }

        // Clicks on the button go through a ClickHandler with code 16, bound to this view.
        binding.actionButton.setOnClickListener(new ClickHandler(16, this));
    }

    @Override
    public final void onPositiveAction() {
        // Hides the keyboard first, then asks the host BaseActivity to run a ServiceCallTask with
        // code 6 for this view.
        UiUtils.hideSoftKeyboard2((BaseActivity) rootView.getContext());
        ((BaseActivity) rootView.getContext()).callService(new ServiceCallTask(6, this), false);
    }
    /**
     * Cancelling does nothing on this screen.
     */
    @Override
    public final void onNegativeAction() { }
}
