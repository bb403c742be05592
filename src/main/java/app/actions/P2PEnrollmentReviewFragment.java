/*
 * Shows the review step of P2P enrollment and drives the enrollment and token calls through sticky
 * P2PRequest events on EventBus. onCreateView builds the review view and may read the enrollment
 * model from the arguments. onEvent then dispatches on the request type: 3032 stores a model and
 * calls callEnrollmentService, 3033 shows completion, and 3034 maps error codes to alerts and
 * overlays. A 3130 request starts a token delete that passes 3072 to the service manager's
 * register, and the 3072 case runs enrollment again. Subscription is renewed on each resume, so
 * sticky events posted while the fragment was stopped reach it once it is visible.
 */
package app.actions;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welriren.mobilebanking.controllers.activities.BaseActivity;
import com.welriren.mobilebanking.controllers.adapter.Payments.PaymentTextUtils;
import com.welriren.mobilebanking.controllers.fragments.NewBaseFragment;
import com.welriren.mobilebanking.businesslogic.p2p.P2PServiceManager;
import com.welriren.mobilebanking.model.p2p.P2PActivityModel;
import com.welriren.mobilebanking.model.p2p.P2PEnrollmentModel;
import com.welriren.mobilebanking.model.p2p.Transaction;
import com.welriren.mobilebanking.p2p.presentation.activity.P2PAddTokenActivity;
import com.welriren.mobilebanking.p2p.presentation.activity.P2PEnrollmentActivity;
import com.welriren.mobilebanking.p2p.presentation.activity.P2POverlayActivity;
import com.welriren.mobilebanking.p2p.presentation.view.P2PReviewInfoFragmentView;
import com.welriren.mobilebanking.views.BaseView;
import com.mtb.mbanking.sc.retail.prod.R;

import java.util.ArrayList;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.alerts.FeatureFlags;
import app.alerts.P2pActivityType;
import app.alerts.RequestStatus;
import app.dispatch2.MultiTypeHandler;
import app.events3.P2PRequest;
import app.logging.Logger;
import app.ui.UiUtils;
import unnamed.ErrorLogger;

public class P2PEnrollmentReviewFragment extends NewBaseFragment {

	/**
	 * This model is read by getSelectedContact and the error branches, and may be null. The 3049,
	 * 3050 and 3051 branches pass it to the view unchecked.
	 */
	public P2PEnrollmentModel	enrollmentModel;
    public final Logger         logger3;
	/**
	 * This view is created in onCreateView, and the display branches of onEvent depend on that
	 * having run.
	 */
	public P2PReviewInfoFragmentView reviewView;

	/**
	 * The logger is tagged with the runtime class's simple name, so a subclass would log under its
	 * own name.
	 */
	public P2PEnrollmentReviewFragment() {
        logger3 = Logger.initLogger(this.getClass().getSimpleName());
	}

	@Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		// This subscribes early, so sticky events are seen from creation onward. onStop
		// unregisters, and onResume subscribes again.
		EventBus.getDefault().register(this);
	}

	@Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        super.onCreateView(inflater, parent, savedInstanceState);
		reviewView = new P2PReviewInfoFragmentView(inflater, parent, this);

		// The model is loaded only when the key is present and "from_skip_button" is absent. On
		// the skip path the field stays null until an event sets it.
		if (this.getArguments() != null && this.getArguments().containsKey("p2p_enrollment_model") && !this.getArguments().containsKey("from_skip_button"))
		{
			enrollmentModel = (P2PEnrollmentModel) this.getArguments().getSerializable("p2p_enrollment_model");
			// adobePageName is set only for the primary and additional token types. Other token
			// types keep whatever value the base class holds.
			if (enrollmentModel != null && (enrollmentModel.getToken_type()==P2PEnrollmentModel.TOKEN_TYPE.primary || enrollmentModel.getToken_type()==P2PEnrollmentModel.TOKEN_TYPE.additional))
			{
				adobePageName = "p2pEnrollReview";
			}
		}

		return reviewView.rootView;
	}

    @Override
    public final void onStop() {
        super.onStop();
		// While unregistered, sticky events stay stored on the bus and are replayed on
		// re-registration in onResume.
		EventBus.getDefault().unregister(this);
	}

    @Override
    public final void onResume() {
		super.onResume();
		String announcement = null;
        // Either "from_skip_button" or "enroll_complete" selects the completion title; a null getArguments()
        // falls through to the review title.
        if ((this.getArguments() != null && this.getArguments().containsKey("from_skip_button")) || (this.getArguments() != null && this.getArguments().containsKey("enroll_complete")))
		{
			announcement = getString(R.string.title_p2p_enrollment_complete);
			((P2PEnrollmentActivity) this.requireActivity()).enrollmentView.titleView.setText(announcement);

			androidx.appcompat.app.ActionBar actionBar = ((androidx.appcompat.app.AppCompatActivity) this.requireActivity()).getSupportActionBar();
			// This throws NullPointerException when the host has no support action bar, before the
			// up arrow and close item are hidden.
			Objects.requireNonNull(actionBar);
            actionBar.setDisplayHomeAsUpEnabled(false);
			((P2PEnrollmentActivity) requireActivity()).closeMenuItem.setVisible(false);

		}
		else
		{
			announcement = requireContext().getString(R.string.title_p2p_review_information);
		}

		// Announce the screen title for accessibility
		((View) requireActivity().getWindow().getDecorView().findViewById(R.id.tb_p2p_enrollment).getParent())
				.announceForAccessibility(announcement);
		// The check is needed because the first onResume follows onCreate's registration, and
		// EventBus rejects registering the same subscriber twice.
		if (!EventBus.getDefault().isRegistered(this))
		EventBus.getDefault().register(this);
	}

    @Override
    public final BaseView getBaseView() {
		// There is no BaseView for this fragment; its view is the reviewView created in
		// onCreateView.
		return null;
	}

	/**
	 * Shows a blocking progress indicator, passes 3033 (the type that onEvent's completion branch
	 * handles) to register, and then calls addToken on the current enrollmentModel. Any exception
	 * is only logged.
	 */
	public final void callEnrollmentService() {
		try {
			UiUtils.showProgress(getActivity(), true, false);
			P2PServiceManager p2pServiceManager = P2PServiceManager.getInstance();
			p2pServiceManager.register(3033);
			p2pServiceManager.addToken(enrollmentModel, Boolean.FALSE);
		} catch (Exception exception) {
            ErrorLogger.logError(exception, new StringBuilder("Method:callP2PEnrollmentWS(), Type:Service error: "), this.logger3);
		}
	}

	/**
	 * As a sticky subscriber, registration immediately delivers the most recent P2PRequest still
	 * held on the bus.
	 */
	@Subscribe(sticky = true)
    public void onEvent(final P2PRequest request) {
		final int type = request.type;
        final P2PEnrollmentModel enrollmentModel = request.enrollment;
        // Type 3130 goes to the else branch, where it starts the token delete.
        if (type != 3130) {

            // The error code travels in pageSize and the server message in contactToken.
            final int errorCode = request.pageSize;
            final String message = request.contactToken;

            // These four types are removed up front so a later re-registration does not replay
            // them. Types 3049, 3050 and 3051 are removed inside their own cases, and the others
            // stay sticky.
            if (type == 3032 || type == 3033 || type == 3034 || type == 3048)
                EventBus.getDefault().removeStickyEvent(request);

            switch (type) {
                case 3032:
                    this.enrollmentModel = enrollmentModel;
                    this.callEnrollmentService();
                    break;

                // On success, the host is flagged tokenAdded only when it is a
                // P2PAddTokenActivity. Both "other contact" flags are cleared before the
                // completion screen is shown.
                case 3033:
                    UiUtils.showProgress(getActivity(), false, false);

                    if (this.enrollmentModel != null) {
                        if (this.getActivity() instanceof P2PAddTokenActivity) {
                            ((P2PAddTokenActivity) this.getActivity()).tokenAdded = true;
                        }

                        this.enrollmentModel.setOtherPhoneSelected(false);
                        this.enrollmentModel.setOtherEmailSelected(false);

                        this.reviewView.showEnrollmentComplete(this.enrollmentModel, false);
                    }

                    break;
                // Codes 40186 and 40185 show a dialog handled by MultiTypeHandler(12, this). Codes
                // 40194, 401305 and 401130 each show an alert and then an overlay. Any other code
                // shows the server message with links enabled.
                case 3034:
                    UiUtils.showProgress(getActivity(), false, false);

                    if (errorCode != 40186 && errorCode != 40185) {
                        if (errorCode == 40194) {
                            String restrictionReason = this.requireContext().getString(R.string.p2p_contact_already_inuse_verbiage1);
                            final Resources resources = this.requireContext().getResources();
                            // The label stays empty when neither phone nor email is set, and the
                            // phone number wins when both are set.
                            String contactType = "";

                            if (this.enrollmentModel != null && !TextUtils.isEmpty(this.enrollmentModel.getSelectedPhoneNumber())) {
                                contactType = this.requireContext().getString(R.string.p2p_str_mobile_number);
                            } else if (this.enrollmentModel != null && !TextUtils.isEmpty(this.enrollmentModel.getSelectedEmail())) {
                                contactType = this.requireContext().getString(R.string.p2p_str_email);
                            }

                            final String message2 = resources.getString(R.string.p2p_contact_already_inuse_verbiage2, contactType);
                            final String okButtonText = this.requireContext().getString(R.string.Ok_btn);
                            FeatureFlags.showErrorAlert(restrictionReason, message2, okButtonText, "", "");

                            final String contact = this.getSelectedContact();
                            final Intent intent = new Intent(this.getActivity(), P2POverlayActivity.class);
                            intent.putExtra("token", contact);
                            intent.putExtra("overlayHead", 0);
                            // This is started from the activity with request code 11, so the
                            // result goes to the activity's onActivityResult first.
                            this.requireActivity().startActivityForResult(intent, 11);
                        } else if (errorCode == 401305) {
                            // Unlike the 40194 branch, this falls back to the email label whenever
                            // the phone number is empty, even if no email is set.
                            final String str = this.enrollmentModel != null && !TextUtils.isEmpty(this.enrollmentModel.getSelectedPhoneNumber())
                                    ? this.getString(R.string.p2p_str_mobile_number)
                                    : this.getString(R.string.p2p_str_email);

                            FeatureFlags.showErrorAlert(this.requireContext().getString(R.string.p2p_restrict_there_was_problem),
                                    this.requireContext().getString(R.string.p2p_payfone_rejected_token_error_msg, str),
                                    this.requireContext().getString(R.string.Ok_btn), "", "");
                            this.openP2POverlay();
                        } else if (errorCode == 401130) {
                            final Intent intent = new Intent(this.getActivity(), P2POverlayActivity.class);
                            intent.putExtra("token", this.getSelectedContact());
                            intent.putExtra("restrictedSendRequestPayment", 0);
                            FeatureFlags.showErrorAlert(this.requireContext().getString(R.string.p2p_restrict_there_was_problem),
                                    this.requireContext().getString(R.string.p2p_restrict_send_verbiage1),
                                    this.requireContext().getString(R.string.ok), "", "");
                            // This is started from the fragment itself with request code 22.
                            this.startActivityForResult(intent, 22, null);
                        } else {
                            UiUtils.showLinkifiedAlert("", message, this.getActivity());
                        }
                    } else {
                        UiUtils.showDialog(this.getActivity(), "", message, new MultiTypeHandler(12, this));
                    }
                    break;

                case 3035:
                    UiUtils.showProgress(this.getActivity(), false, false);
                    UiUtils.showLinkifiedAlert("", message, this.getActivity());
					break;
                // Progress stays shown after this case: it marks the request "pending" and runs
                // BackgroundActionTask(1), and the 3049 case later hides the progress.
                case 3048:
                    UiUtils.showProgress(this.getActivity(), true, false);
                    request.searchText = "pending";
                    ((BaseActivity) this.requireActivity()).callService(new BackgroundActionTask(1), false);
					break;
                // Keeps received payments whose status is completed or pending and shows the first
                // one in list order. For example, [sent/completed, received/pending,
                // received/completed] shows received/pending. A null history, an empty list or no
                // match falls through to the completion screen.
                case 3049: {
                    UiUtils.showProgress(this.getActivity(), false, false);
                    EventBus.getDefault().removeStickyEvent(request);

                    final P2PActivityModel activity = request.transactionHistory;
                    if (activity != null && activity.getTransactions().size() > 0) {
                        final ArrayList<Transaction> receivedPayments = new ArrayList<>();
                        for (final Transaction transaction : activity.getTransactions()) {
                            if (transaction.getType().getId() == P2pActivityType.RECEIVED_PAYMENT.getValue()
                                    && (transaction.getStatus().getId() == RequestStatus.COMPLETED.getValue()
                                    || transaction.getStatus().getId() == RequestStatus.PENDING.getValue())) {
                                receivedPayments.add(transaction);
                            }
                        }

                        if (receivedPayments.size() > 0) {
                            this.reviewView.showPaymentReceived(this.enrollmentModel, receivedPayments.get(0));
                            // This break leaves the switch, so the completion screen below is
                            // skipped.
                            break;
                        }
                    }

                    this.reviewView.showEnrollmentComplete(this.enrollmentModel, false);
                    break;
                }

                case 3050:
                case 3051:
                    UiUtils.showProgress(this.getActivity(), false, false);
                    this.reviewView.showEnrollmentComplete(this.enrollmentModel, false);
                    EventBus.getDefault().removeStickyEvent(request);
					break;

                // This re-runs enrollment with the model stored by the 3130 branch after the
                // delete call returns.
                case 3072:
                    UiUtils.showProgress(getActivity(), false, false);
                    callEnrollmentService();
                    break;

                // Code 40048 shows an alert and opens overlay head 9 with request code 48, which
                // onActivityResult routes to P2PAddTokenActivity step 3. Codes 50022, 401104 and
                // 4003 show the plain message, and any other code only hides progress.
                case 3073:
                case 3074:
                    UiUtils.showProgress(getActivity(), false, false);
                    if (errorCode == 40048) {
                        final String restrictedText = requireContext().getString(R.string.p2p_restrict_there_was_problem);
                        final String errorMessage = requireContext().getString(R.string.p2p_additional_token_transfer_error_desc, getSelectedContact());
                        final String okButtonText = requireContext().getString(R.string.Ok_btn);
                        FeatureFlags.showErrorAlert(restrictedText, errorMessage, okButtonText, "", "");
                        final Bundle bundle2 = new Bundle();
                        bundle2.putInt("overlayHead", 9);
                        final Intent transferErrorIntent = new Intent(getActivity(), P2POverlayActivity.class);
                        transferErrorIntent.putExtras(bundle2);
                        this.startActivityForResult(transferErrorIntent, 48, null);
                    } else if (errorCode != 50022 && errorCode != 401104 && errorCode != 4003) {
                    } else {
                        UiUtils.showAlert("", message, getActivity());
                    }
					break;

                default:
            }
        } else {

            // The model is stored first so that the later 3072 case can call callEnrollmentService
            // with it. The contact id and type id are sent as strings.
            this.enrollmentModel = enrollmentModel;
            try {
                UiUtils.showProgress(getActivity(), true, false);
                final P2PServiceManager p2pServiceManager = P2PServiceManager.getInstance();
                p2pServiceManager.register(3072);
                if (enrollmentModel != null) {
                    p2pServiceManager.deleteToken(String.valueOf(enrollmentModel.getSelectedContactId()), String.valueOf(enrollmentModel.getSelectedContactTypeId()), Boolean.TRUE);
                }
            } catch (final Exception exception) {
                // Failures here are only logged, with the exception text appended to a fixed
                // prefix.
                final String logMessage = PaymentTextUtils.appendExceptionMessage(exception, new StringBuilder("Token transfer failed on request ==>"));
                Logger.logMessage(logMessage);
            }
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request 28 finishes the host only for result 11. Request 48 with result 11 moves
		// P2PAddTokenActivity to step 3. Request 11 moves P2PEnrollmentActivity to step 3 whatever
		// the result. The casts assume the host is of that type.
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 28 && resultCode == 11) {
			requireActivity().finish();
		} else if (requestCode == 48 && resultCode == 11) {
			((P2PAddTokenActivity) requireActivity()).showStep(3, this.getArguments());
		} else if (requestCode == 11) {
			((P2PEnrollmentActivity) requireActivity()).showStep(3, this.getArguments());
		}
	}

	/**
	 * The phone number is preferred, then the email, then "". For example, an empty phone with
	 * email "a@b" returns "a@b".
	 */
	public final String getSelectedContact() {
		String str = "";
		if (enrollmentModel != null && !TextUtils.isEmpty(enrollmentModel.getSelectedPhoneNumber())) {
			str = enrollmentModel.getSelectedPhoneNumber();
		} else if (enrollmentModel != null && !TextUtils.isEmpty(enrollmentModel.getSelectedEmail())) {
			str = enrollmentModel.getSelectedEmail();
		}
		return str;
	}
}
