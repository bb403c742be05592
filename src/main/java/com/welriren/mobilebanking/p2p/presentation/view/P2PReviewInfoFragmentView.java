/*
 * Runs the review and completion screen of P2P enrollment, choosing its state from the keys in the
 * controller's arguments. The constructor can show a verified-contact message, switch straight to
 * the completion state, start background task 7, or fill the review rows from enrollmentModel with
 * argument values as fallbacks. showEnrollmentComplete swaps the review panel for the completion
 * panel and changes the main button's text. onAllDoneClick compares that text to decide whether to
 * open the P2P activity or continue enrollment. showPaymentReceived builds on the completion state
 * to show an incoming payment.
 */
package com.welriren.mobilebanking.p2p.presentation.view;

import app.p2p.ui.ServiceCallTask;

import android.app.Activity;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.actions.BackgroundActionTask;
import app.actions.P2PEnrollmentReviewFragment;

import com.welriren.mobilebanking.controllers.activities.BaseActivity;
import com.welriren.mobilebanking.model.auth.UserObject;
import com.welriren.mobilebanking.model.p2p.P2PEnrollmentModel;
import com.welriren.mobilebanking.model.p2p.Transaction;
import com.welriren.mobilebanking.p2p.presentation.activity.P2PActivity;
import com.welriren.mobilebanking.p2p.presentation.activity.P2PAddTokenActivity;
import com.welriren.mobilebanking.p2p.presentation.activity.P2PEnrollmentActivity;
import com.welriren.mobilebanking.views.BaseView;
import com.welriren.mobilebanking.views.IView;
import com.mtb.mbanking.sc.retail.prod.R;

import app.logging.Logger;
import app.prefs.AppSession;
import app.ui.AppUtils;

import formatting.CurrencyFormatter;

import base.ActivityContext;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import app.events3.P2PRequest;

/**
 * Review and completion screen for P2P enrollment. Its arguments are read by key from
 * controller.getArguments().
 */
public class P2PReviewInfoFragmentView extends BaseView implements IView {
    @BindView(R.id.scroll_review_info)
    ScrollView scrollReview;
    @BindView(R.id.btn_p2p_review_all_done)
    AppCompatButton btnAllDone;
    @BindView(R.id.layout_review_info)
    LinearLayout layoutReview;
    @BindView(R.id.layout_pending_transactions)
    LinearLayout layoutPendingTransactions;
    @BindView(R.id.layout_enrollment_complete)
    LinearLayout layoutEnrollment;

    @BindView(R.id.layout_contacts_mobile)
    LinearLayout layoutMobile;

    @BindView(R.id.layout_contacts_email)
    LinearLayout layoutEmail;

    @BindView(R.id.tv_initial)
    AppCompatTextView tvInitialText;

    @BindView(R.id.tv_mobile_number)
    AppCompatTextView tvMobileNumber;

    @BindView(R.id.tv_email)
    AppCompatTextView tvEmailAddress;

    @BindView(R.id.tv_account_info)
    AppCompatTextView tvAccountInfo;

    @BindView(R.id.tv_payment_received)
    AppCompatTextView tvPaymentReceived;

    @BindView(R.id.tv_amount_from)
    AppCompatTextView tvPaymentReceivedFrom;

    @BindView(R.id.tv_mobile_number_value)
    AppCompatTextView tvMobileNumberConfirmation;

    @BindView(R.id.tv_email_value)
    AppCompatTextView tvEmailConfirmation;

    @BindView(R.id.tv_no_pending_trans)
    AppCompatTextView tvNoPendingTransactions;

    @BindView(R.id.tv_zelle_third_party_message)
    AppCompatTextView tvNoThirdPartyZelle;

    @BindView(R.id.tv_account_received_payment)
    AppCompatTextView tvAccountReceivedPayment;
    @BindView(R.id.tv_activity_link)
    AppCompatTextView tvActivityLink;
    @BindView(R.id.add_button)
    AppCompatTextView tvAddToken;

    public final Logger logger = Logger.initLogger(this.getClass().getSimpleName());
    /**
     * Set from the "p2p_enrollment_model" argument or by showEnrollmentComplete. onAllDoneClick
     * and showPaymentReceived read it.
     */
    public P2PEnrollmentModel enrollmentModel;
    /**
     * Hosting fragment, and the source of the arguments, the activity and the page logging used
     * throughout.
     */
    public final P2PEnrollmentReviewFragment controller;
    public final View rootView;

    public P2PReviewInfoFragmentView(LayoutInflater inflater, ViewGroup container, P2PEnrollmentReviewFragment controller) {
        View rootView = inflater.inflate(R.layout.fragment_p2p_preview_info, container, false);
        this.rootView = rootView;
        unbinder = ButterKnife.bind(this, rootView);
        this.controller = controller;
        try {
            // The verify-token flag is used once. The message shows only when the host is
            // P2PAddTokenActivity, and the key is removed so that a later read of the arguments
            // does not repeat it.
            if (controller.getArguments() != null && controller.getArguments().containsKey("from_verify_token")) {
                if (controller.getActivity() instanceof P2PAddTokenActivity) {
                    ((P2PAddTokenActivity) controller.getActivity()).showMessage(controller.getActivity().getResources().getString(R.string.msg_p2p_contact_verified));
                }
                controller.getArguments().remove("from_verify_token");

            }
            if (controller.getActivity() != null) {
                // Default button text. showEnrollmentComplete later replaces it, and
                // onAllDoneClick branches on which text is present.
                btnAllDone.setText(controller.getActivity().getResources().getString(R.string.add_a_payee_continue));
            }
            // The skip path goes straight to the completion state as an error flow, so no pageLoad
            // event is logged. If the model key is also present, the next block runs as well.
            if (controller.getArguments() != null && controller.getArguments().containsKey("from_skip_button")) {
                enrollmentModel = (P2PEnrollmentModel) controller.getArguments().getSerializable("p2p_enrollment_model");
                showEnrollmentComplete(enrollmentModel, true);
            }
            if (controller.getArguments() != null
                    && controller.getArguments().containsKey("p2p_enrollment_model")) {
                enrollmentModel = (P2PEnrollmentModel) controller.getArguments().getSerializable("p2p_enrollment_model");


                // With "enroll_complete" the review rows and initials are hidden and background
                // task 7 is started through callService with false.
                if (controller.getArguments().containsKey("enroll_complete")) {
                    layoutReview.setVisibility(View.GONE);
                    tvInitialText.setVisibility(View.GONE);
                    ((BaseActivity) rootView.getContext()).callService(new BackgroundActionTask(7), false);

                } else {
                    // The initials are the first letters of the session user's first and last
                    // names, and an empty part is skipped. For example, "Ana" and "Lee" give "AL",
                    // and an empty last name gives "A".
                    UserObject usermodel = (UserObject) AppSession.getInstance().getObject("USER_MODEL");

                    if (usermodel != null) {
                        StringBuilder initials = new StringBuilder();
                        if (!TextUtils.isEmpty(usermodel.getFirstName())) {
                            initials.append(usermodel.getFirstName().charAt(0));
                        }
                        if (!TextUtils.isEmpty(usermodel.getLastName())) {
                            initials.append(usermodel.getLastName().charAt(0));
                        }
                        tvInitialText.setText(initials.toString());
                    }
                    // The model's phone number takes precedence over the "mobile_number" argument.
                    // The row is made visible only when at least one of them exists.
                    if ((enrollmentModel != null && !TextUtils.isEmpty(enrollmentModel.getSelectedPhoneNumber()))
                            || controller.getArguments().containsKey("mobile_number")) {
                        this.layoutMobile.setVisibility(View.VISIBLE);
                        if (enrollmentModel != null && !TextUtils.isEmpty(enrollmentModel.getSelectedPhoneNumber())) {
                            this.tvMobileNumber.setText(enrollmentModel.getSelectedPhoneNumber());
                        } else {
                            this.tvMobileNumber.setText(controller.getArguments().getString("mobile_number"));
                        }
                    }
                    // The email row follows the same rule, with the "email" argument as the
                    // fallback.
                    if ((enrollmentModel != null && !TextUtils.isEmpty(enrollmentModel.getSelectedEmail()))
                            || controller.getArguments().containsKey("email")) {
                        this.layoutEmail.setVisibility(View.VISIBLE);
                        if (enrollmentModel != null && !TextUtils.isEmpty(enrollmentModel.getSelectedEmail())) {
                            this.tvEmailAddress.setText(enrollmentModel.getSelectedEmail());
                        } else {
                            this.tvEmailAddress.setText(controller.getArguments().getString("email"));
                        }
                    }
                    // The account line is the nickname, a space and the balance summary. Without a
                    // model account, only the "account_nickname" argument is shown.
                    if (enrollmentModel != null && enrollmentModel.getSelectedAccount() != null) {
                        tvAccountInfo.setText(enrollmentModel.getSelectedAccount().getAccountNickName() + " " + enrollmentModel.getSelectedAccount().getBalanceSummary());
                    } else if (controller.getArguments().containsKey("account_nickname")) {
                        this.tvAccountInfo.setText(controller.getArguments().getString("account_nickname"));
                    }
                }

            }
        } catch (Exception e) {
            Map cache = AppUtils.regionZones;
        }
    }

    /**
     * A detached fragment does nothing. Unless the host already is P2PActivity, P2PActivity is
     * started with request code 1, and the current activity is finished in both cases.
     */
    @OnClick(R.id.tv_activity_link)
    public void activityClick() {
        if (controller.getActivity() == null) {
            return;
        }
        BaseActivity baseActivity = ((BaseActivity) controller.getActivity());
        if (!(baseActivity instanceof P2PActivity)) {
            Intent intent = new Intent(baseActivity.getApplicationContext(), P2PActivity.class);
            baseActivity.startActivityForResult(intent, 1);

        }
        controller.getActivity().finish();
    }

    /**
     * The activity is finished first, and then openP2PSettings is called on that same activity
     * instance.
     */
    @OnClick(R.id.add_button)
    public void onAddButtonClick() {
        if (controller.getActivity() != null) {
            controller.getActivity().finish();
            ((BaseActivity) controller.getActivity()).openP2PSettings();
        }
    }

    /**
     * Shows the completion state as a normal flow, so pageLoad is logged, and then the
     * pending-payment section.
     */
    public void showPaymentReceived(P2PEnrollmentModel model, Transaction transaction) {
        showEnrollmentComplete(model, false);
        try {
            tvNoPendingTransactions.setVisibility(View.GONE);
            layoutPendingTransactions.setVisibility(View.VISIBLE);
            // The nickname comes from the field, which showEnrollmentComplete has just replaced
            // with model unless it failed before that assignment.
            String accountNickname = enrollmentModel.getSelectedAccount().getAccountNickName();
            tvAccountReceivedPayment.setText(accountNickname);
            // The amount goes through doubleValue before formatting. The sender label reads, for
            // example, "from Sam".
            tvPaymentReceived.setText(CurrencyFormatter.formatAmount(transaction.getAmount().doubleValue()));
            String receivedFrom = "from " + transaction.getSenderName();
            tvPaymentReceivedFrom.setText(receivedFrom);
            tvActivityLink.setVisibility(View.VISIBLE);
            tvActivityLink.setText(Html.fromHtml(rootView.getContext().getResources().getString(R.string.tv_activity_link)));
        } catch (Exception e) {
            Map cache = AppUtils.regionZones;
            Log.e(getClass().getSimpleName(), "Unable to show received payment", e);
        }
    }

    /**
     * The button carries the send-or-request text only after showEnrollmentComplete, so that text
     * means enrollment is done. The screen then returns RESULT_OK, finishes and opens the P2P
     * activity.
     */
    @OnClick(R.id.btn_p2p_review_all_done)
    public void onAllDoneClick() {
        if (controller.getActivity() != null && btnAllDone.getText().toString()
                .equalsIgnoreCase(controller.getActivity().getResources().getString(R.string.p2p_send_or_request_money))) {
            controller.getActivity().setResult(Activity.RESULT_OK);
            controller.getActivity().finish();
            ((BaseActivity) rootView.getContext()).openP2PActivity(null);
        } else {
            // This branch reads enrollmentModel, so it expects the model from the arguments. An
            // additional token runs ServiceCallTask 7 with true, and any other token type posts a
            // sticky P2PRequest of type 3093.
            if (enrollmentModel.getToken_type() == P2PEnrollmentModel.TOKEN_TYPE.additional) {
                ((BaseActivity) rootView.getContext()).callService(new ServiceCallTask(7, this), true);
            } else {
                EventBus.getDefault().postSticky(new P2PRequest(3093));
            }
        }
    }

    /**
     * isErrorFlow suppresses only the pageLoad event, while pageUnLoad is always logged. The page
     * name changes between those two calls.
     */
    public void showEnrollmentComplete(P2PEnrollmentModel enrollmentModel, boolean isErrorFlow) {
        try {
            controller.logPageEvent("pageUnLoad");
            controller.adobePageName = "p2pEnrollComplete";
            if (!isErrorFlow)
                controller.logPageEvent("pageLoad");
            btnAllDone.setText(controller.getActivity().getResources().getString(R.string.p2p_send_or_request_money));
            this.enrollmentModel = enrollmentModel;
            scrollReview.setVisibility(View.GONE);
            layoutEnrollment.setVisibility(View.VISIBLE);
            // The enrollment activity has its own title view, and any other host gets the title on
            // its support action bar. Both then get a close icon as the up indicator.
            if (controller.getActivity() instanceof P2PEnrollmentActivity) {
                ((P2PEnrollmentActivity) controller.getActivity()).enrollmentView.titleView.setText(controller.getActivity().getResources().getString(R.string.title_p2p_enrollment_complete));
            } else {
                ((ActivityContext) controller.getActivity()).getSupportActionBar().setTitle(controller.getActivity().getResources().getString(R.string.title_p2p_enrollment_complete));
            }
            ((ActivityContext) controller.getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            ((ActivityContext) controller.getActivity()).getSupportActionBar().setHomeAsUpIndicator(R.drawable.icon_close_button);
            // The host's extra menu item is hidden on the completion screen.
            if (controller.getActivity() instanceof P2PEnrollmentActivity) {
                ((P2PEnrollmentActivity) controller.getActivity()).closeMenuItem.setVisible(false);
            }
            if (controller.getActivity() instanceof P2PAddTokenActivity) {
                ((P2PAddTokenActivity) controller.getActivity()).menuItem.setVisible(false);
            }
            // A confirmation row becomes visible only for a non-empty phone number or email. The
            // no-pending-transactions text appears only for a primary token, while the add button
            // and third-party message are always shown.
            if (this.enrollmentModel != null) {
                if (!TextUtils.isEmpty(this.enrollmentModel.getSelectedPhoneNumber())) {
                    this.tvMobileNumberConfirmation.setVisibility(View.VISIBLE);
                    this.tvMobileNumberConfirmation.setText(this.enrollmentModel.getSelectedPhoneNumber());
                }
                if (!TextUtils.isEmpty(this.enrollmentModel.getSelectedEmail())) {
                    this.tvEmailConfirmation.setVisibility(View.VISIBLE);
                    this.tvEmailConfirmation.setText(this.enrollmentModel.getSelectedEmail());
                }
            }
            tvAddToken.setVisibility(View.VISIBLE);
            if (enrollmentModel != null && enrollmentModel.getToken_type() == P2PEnrollmentModel.TOKEN_TYPE.primary) {
                this.tvNoPendingTransactions.setVisibility(View.VISIBLE);
            }
            this.tvNoThirdPartyZelle.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            Map cache = AppUtils.regionZones;
        }
    }

}
