/*
 * Gives payment review and confirmation screens a shared base that reacts to payment events on the
 * default EventBus and moves between screens. A sticky P2PRequest either starts a send or request
 * call, storing the submission in paymentModel, or reports an outcome by opening a confirmation
 * screen, an overlay or an alert. Later cases build the confirmation intent and read the recipient
 * token from that stored model. PayeeRequest events open a review or confirmation screen and then
 * unregister the activity, and onResume registers it again. Result codes 20 and 11 travel back
 * through onActivityResult so that a cancel or settings choice can close the chain of screens.
 */
package app.p2p.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.welriren.mobilebanking.controllers.DialogActionListener;
import com.welriren.mobilebanking.controllers.activities.BaseActivity;
import com.welriren.mobilebanking.businesslogic.p2p.P2PServiceManager;
import com.welriren.mobilebanking.model.p2p.P2PPaymentSubmissionModel;
import com.welriren.mobilebanking.model.p2p.ZelleContacts;
import com.welriren.mobilebanking.p2p.presentation.activity.P2PLandingActivity;
import com.welriren.mobilebanking.p2p.presentation.activity.P2POverlayActivity;
import com.welriren.mobilebanking.p2p.presentation.activity.P2PRequestConfirmationActivity;
import com.welriren.mobilebanking.p2p.presentation.activity.P2PRequestReviewActivity;
import com.welriren.mobilebanking.p2p.presentation.activity.P2PSendConfirmationActivity;
import com.welriren.mobilebanking.p2p.presentation.activity.P2PSendReviewActivity;
import com.mtb.mbanking.sc.retail.prod.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.alerts.FeatureFlags;
import app.events3.P2PRequest;
import app.events3.PayeeRequest;
import app.logging.Logger;
import app.network.TraceHelper;
import app.ui.UiUtils;
import unnamed.ErrorLogger;

public abstract class P2PBaseActivity extends BaseActivity implements DialogActionListener {

    /**
     * Tagged with the runtime subclass's simple name, so each screen logs under its own name.
     */
    public final Logger logger;
    /**
     * Assigned when a send (3044) or a request (3104) starts, and read by the later cases that
     * build the confirmation intent or the overlay token.
     */
    public P2PPaymentSubmissionModel paymentModel;

    public P2PBaseActivity() {
        logger = Logger.initLogger(getClass().getSimpleName());
    }

    /**
     * Because the subscription is sticky, the last posted P2PRequest is delivered again each time
     * this activity registers. The branches that finish handling an outcome remove it, so coming
     * back to the screen does not repeat an alert or a navigation.
     */
    @Subscribe(sticky = true)
    public void onEvent(P2PRequest request) {
        int id = request.type;
        String message = request.contactToken;
        if (id == 3066 || id == 3067) {
            // show alert
            UiUtils.showProgress(this, false, false);
            showAlert(message);
            EventBus.getDefault().removeStickyEvent(request);
            return;
        }
        // This type only shows progress and starts the default-account lookup, and it leaves the
        // sticky event in place.
        if (id == 3095) {
            UiUtils.showProgress(this, true, false);
            P2PServiceManager serviceManager = P2PServiceManager.getInstance();
            serviceManager.register(3065);
            serviceManager.getCustomerDefaultAccount();
            return;
        }
        Intent intent;
        // Request fields and extra names differ: referenceId goes out as isExpeditedPayment, memo
        // as isEnrolled, lastName as dynamic_verbiage and firstName as confirmation_number.
        String isExpeditedPayment = request.referenceId;
        String isEnrolled = request.memo;
        String dynamicVerbiage = request.lastName;
        String confirmationNumber = request.firstName;
        P2PPaymentSubmissionModel paymentSubmission = request.paymentSubmission;
        int statusCode = request.pageSize;
        switch (id) {
            case 3044:
                UiUtils.showProgress(this, true, false);
                // Stored before the call so that the 3045 and 3046/3047 cases can still reach the
                // submission in a later event.
                paymentModel = paymentSubmission;
                // A failure to start the call is logged, progress is hidden, an alert is shown and
                // the sticky event is removed.
                try {
                    P2PServiceManager serviceManager = P2PServiceManager.getInstance();
                    // 3045 is the type that the next case turns into the send confirmation screen.
                    serviceManager.register(3045);
                    serviceManager.sendPayment(paymentSubmission);
                } catch (Exception e) {
                    ErrorLogger.logServiceError(e, new StringBuilder("Method:callSendPaymentWS(), Type:Service error: "), this.logger);
                    UiUtils.showProgress(this, false, false);
                    showAlert(getResources().getString(R.string.p2p_restrict_there_was_problem));
                    EventBus.getDefault().removeStickyEvent(request);
                }
                return;
            case 3045:
                UiUtils.showProgress(this, false, false);
                // The activity's own intent is reused, so any extras it already carries travel on
                // to the confirmation screen together with the new ones.
                intent = getIntent();
                intent.putExtra("paymentModel", paymentModel);
                intent.putExtra("confirmation_number", confirmationNumber);
                intent.putExtra("dynamic_verbiage", dynamicVerbiage);
                intent.putExtra("isEnrolled", isEnrolled);
                intent.putExtra("isExpeditedPayment", isExpeditedPayment);
                Class<P2PSendConfirmationActivity> clazz = P2PSendConfirmationActivity.class;
                // getIntent() returns the same Intent object held in intent, so setting the class
                // here retargets the intent started below.
                getIntent().setClass(getApplicationContext(), clazz);
                startActivityForResult(intent, 1);
                EventBus.getDefault().removeStickyEvent(request);
                return;
            case 3046:
            case 3047:
                UiUtils.showProgress(this, false, false);
                // Only this status code opens the overlay, started with request code 22. Any other
                // status falls back to a plain alert with the request's message: status 401130
                // leads to the overlay, while 500 shows the alert.
                if (statusCode == 401130) {
                    intent = new Intent(getApplicationContext(), P2POverlayActivity.class);
                    // A contact added during this flow takes precedence over the selected one.
                    // Contact type id 0 sends the email address as the token and any other id
                    // sends the phone number, which matches the ids that ContactLookupTask writes.
                    if (this.paymentModel.getAddedContact() != null) {
                        ZelleContacts contact = this.paymentModel.getAddedContact()
                                          .getContact();
                        intent.putExtra("token", 
                            contact.getContactType().getContactId() == 0 ? contact.getEmailAddress(): contact.getNumber());
                    } else {
                        ZelleContacts contact = this.paymentModel.getSelectedZelleContact()
                            .getContact();
                        intent.putExtra("token", 
                            contact.getContactType().getContactId() == 0 ? contact.getEmailAddress(): contact.getNumber());
                    }
                    intent.putExtra("restrictedSendRequestPayment", 0);
                    intent.putExtra("status_code", statusCode);
                    FeatureFlags.setOverlayContent(getResources().getString(R.string.p2p_restrict_there_was_problem),
                        getResources().getString(R.string.p2p_restrict_send_verbiage1),
                        getResources().getString(R.string.ok), "", "");
                    // Request code 22 makes onActivityResult treat result 11 from the overlay as a
                    // reason to finish with result 20.
                    startActivityForResult(intent, 22);
                } else {
                    showAlert(message);
                }
                EventBus.getDefault().removeStickyEvent(request);
                return;
            case 3104:
                UiUtils.showProgress(this, true, false);
                // Follows the same pattern as 3044, but for a payment request whose outcome is
                // handled by the 3105 and 3106/3107 cases.
                paymentModel = paymentSubmission;
                try {
                    P2PServiceManager serviceManager = P2PServiceManager.getInstance();
                    serviceManager.register(3105);
                    serviceManager.requestPayment(paymentSubmission);
                } catch (Exception e) {
                    ErrorLogger.logServiceError(e, new StringBuilder("Method:callSendPaymentWS(), Type:Service error: "), this.logger);
                    UiUtils.showProgress(this, false, false);
                    showAlert(getResources().getString(R.string.p2p_restrict_there_was_problem));
                    EventBus.getDefault().removeStickyEvent(request);
                }
                return;
            case 3105:
                UiUtils.showProgress(this, false, false);
                intent = getIntent();
                intent.putExtra("paymentModel", paymentModel);
                intent.putExtra("confirmation_number", confirmationNumber);
                intent.putExtra("dynamic_verbiage", dynamicVerbiage);
                intent.putExtra("isEnrolled", isEnrolled);
                intent.putExtra("isExpeditedPayment", isExpeditedPayment);
                getIntent().setClass(getApplicationContext(), P2PRequestConfirmationActivity.class);
                startActivityForResult(intent, 1);
                EventBus.getDefault().removeStickyEvent(request);
                return;
            case 3106:
            case 3107:
                UiUtils.showProgress(this, false, false);
                // Unlike the send branch, this overlay is started with request code 1. Result 11
                // from it therefore leads onActivityResult to openP2PSettings, and result 20
                // finishes this screen too.
                if (statusCode == 401132) {
                    intent = new Intent(getApplicationContext(), P2POverlayActivity.class);
                    if (this.paymentModel.getAddedContact() != null) {
                        ZelleContacts contact = this.paymentModel.getAddedContact()
                        .getContact();
                        intent.putExtra("token", 
                            contact.getContactType().getContactId() == 0 ? contact.getEmailAddress(): contact.getNumber());
                    } else {
                        ZelleContacts contact = this.paymentModel.getSelectedZelleContact()
                            .getContact();
                        intent.putExtra("token", 
                            contact.getContactType().getContactId() == 0 ? contact.getEmailAddress(): contact.getNumber());
                    }
                    intent.putExtra("inactiverestrictedRequestPayment", 7);
                    intent.putExtra("status_code", statusCode);
                    FeatureFlags.setOverlayContent(getResources().getString(R.string.p2p_restrict_there_was_problem),
                            getResources().getString(R.string.msg_alert_no_reg_tokens),
                            "",
                            getResources().getString(R.string.btn_go_to_settings), "");
                    startActivityForResult(intent, 1);
                } else {
                    showAlert(message);
                }
                EventBus.getDefault().removeStickyEvent(request);
                return;
        }
    }

    @Subscribe
    public void onEvent(PayeeRequest eventResponse) {
        int type = eventResponse.type;
        Object payload = eventResponse.payload;
        // Because of the casts, types 29 and 46 need payload to be a P2PPaymentSubmissionModel.
        // Type 30 reuses the current intent unchanged, and any other type navigates nowhere.
        if (type != 29) {
            if (type == 30) {
                Intent intent = getIntent();
                intent.setClass(getApplicationContext(), P2PSendConfirmationActivity.class);
                startActivityForResult(intent, 1);
            } else if (type == 46) {
                Intent intent = getIntent();
                intent.setClass(getApplicationContext(), P2PRequestReviewActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("paymentModel", (P2PPaymentSubmissionModel) payload);
                intent.putExtras(bundle);
                startActivityForResult(intent, 1);
            }
        } else {
            Intent intent = getIntent();
            Class<P2PSendReviewActivity> clazz = P2PSendReviewActivity.class;
            intent.setClass(getApplicationContext(), clazz);
            Bundle bundle = new Bundle();
            bundle.putSerializable("paymentModel", (P2PPaymentSubmissionModel) payload);
            intent.putExtras(bundle);
            startActivityForResult(intent, 1);
        }
        // Unregistering runs for every type, so this screen receives no further events until
        // onResume registers it again.
        EventBus.getDefault().unregister(this);
    }

    /**
     * The dialog cannot be cancelled, so it closes only through its OK button.
     */
    public final void showAlert(String message) {
        new AlertDialog.Builder(this).setMessage(message)
                .setCancelable(false)
                .setPositiveButton("OK", new DialogClickListener(3, this))
                .create()
                .show();
    }

    public final void returnToLanding() {
        UiUtils.hideSoftKeyboard2(this);
        // When a contact_added extra is present, the full intent is returned marked with
        // from_enter_amount; otherwise only result 1 is returned, with no data.
        if (getIntent().hasExtra("contact_added")) {
            getIntent().putExtra("from_enter_amount", true);
            setResult(1, getIntent());
        } else {
            setResult(1);
        }
        Intent intent = new Intent(this, P2PLandingActivity.class);
        intent.setFlags(335544320);
        startActivity(intent);
        finish();
    }

    @Override
    public final void onPositiveAction() {
        // Result 20 makes a parent started with request code 1 finish in turn through
        // onActivityResult, so confirming a cancel unwinds each screen built on this class in the
        // chain.
        setResult(20);
        finish();
    }

    @Override
    public final void onNegativeAction() {}

    @Override
    public final void onActivityResult(int requestCode, int result, Intent data) {
        super.onActivityResult(requestCode, result, data);
        // For request code 1, result 20 is passed up and this screen finishes, while 11 opens the
        // settings. For request code 22, result 11 becomes 20 so the parent finishes as well. Any
        // other result is ignored.
        if (requestCode == 1) {
            if (result == 20) {
                setResult(result);
                finish();
            } else if (result == 11) {
                openP2PSettings();
            }
        } else if (requestCode == 22) {
            if (result == 11) {
                setResult(20);
                finish();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here makes EventBus deliver any pending sticky P2PRequest right away.
        EventBus.getDefault().register(this);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_select_recipient, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // traceExit sits in finally so that it pairs with traceEnter on every return or exception.
        TraceHelper.traceEnter(item);
        try {
            int itemId = item.getItemId();
            //noinspection SimplifiableIfStatement
            if (itemId == android.R.id.home) {
                // Review screens return their own intent with show_keyboard set instead of going
                // through returnToLanding, so the contact_added handling does not apply to them.
                if (this instanceof P2PRequestReviewActivity || this instanceof P2PSendReviewActivity) {
                    UiUtils.hideSoftKeyboard2(this);
                    Intent intent = getIntent();
                    intent.putExtra("show_keyboard", true);
                    setResult(1, intent);
                    intent = new Intent(this, P2PLandingActivity.class);
                    intent.setFlags(335544320);
                    startActivity(intent);
                    finish();
                } else {
                    returnToLanding();
                }
            } else if (itemId == R.id.menu_cancel) {
                UiUtils.hideSoftKeyboard2(this);
                // This activity is passed as the listener, so the answer reaches its
                // onPositiveAction or onNegativeAction.
                UiUtils.showConfirmDialog(this, getResources().getString(R.string.cancel_button_header_msg),
                        getResources().getString(R.string.cancel_button_alert_msg), this, "Yes", "No");
            }
            return true;
        } finally {
            TraceHelper.traceExit();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Registration is needed here because the PayeeRequest handler unregisters. The check
        // avoids registering twice, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }
}
