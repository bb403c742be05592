/*
 * Runs one of nine actions chosen by kind on payload, whose type must match that kind or the cast
 * throws. Kinds 0 to 2 register a request code on a singleton manager or business object and send
 * a CallbackAdapter request carrying that code; kind 3 shows progress and posts a sticky error
 * event. Kinds 4 and 5 turn a contact form into JSON, and kinds 6, 7 and the default copy view
 * state into a model; each of these posts a P2PRequest on the default EventBus. call() returns 0
 * for kind 0 and 1 for every other kind.
 */
package app.p2p.ui;

import android.text.TextUtils;

import app.alerts.AlertSettingsUtils;
import app.alerts.FeatureFlags;
import app.binding.payments.AddContactBaseBinding;
import app.binding.payments.ContactEditBaseBinding;
import app.events3.ErrorResponse;
import app.events3.P2PRequest;
import app.logging.Logger;
import app.p2p.ui3.AddContactView;
import app.p2p.ui3.EditRecipientView;
import app.p2p.ui3.P2PReviewRequestView;
import app.p2p.ui3.P2PSendReviewView;
import app.ui.UiUtils;
import api.service.ServiceEndpoint;
import api.service.ServiceModule;

import com.welriren.mobilebanking.businesslogic.deposit.MCDBusinessLogic;
import com.welriren.mobilebanking.businesslogic.p2p.P2PServiceManager;
import com.welriren.mobilebanking.model.deposit.DepositSubmitModel;
import com.welriren.mobilebanking.model.deposit.MCDCache;
import com.welriren.mobilebanking.model.p2p.Transaction;
import com.welriren.mobilebanking.model.transfer.TransferSpinnerModel;
import com.welriren.mobilebanking.p2p.presentation.activity.P2PManageRecipientActivity;
import com.welriren.mobilebanking.p2p.presentation.view.P2PReviewInfoFragmentView;
import com.welriren.mobilebanking.views.login.LoginView;

import java.util.concurrent.Callable;

import formatting.CurrencyFormatter;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import app.adapter.CallbackAdapter;

import unnamed.ErrorLogger;

/**
 * Runs one of several P2P and deposit actions, selected by {@code kind}, on the given payload.
 */
public final class ServiceCallTask implements Callable<Object> {

    /**
     * Values 0 to 7 have their own case; any other value runs the default send-review action.
     */
    public final int kind;
    /**
     * Each case casts this to its own type, such as an activity, a Transaction, a LoginView or a
     * view class; kind 2 ignores it and reads MCDCache instead.
     */
    public final Object payload;

    /**
     * @param kind     selects the action to run.
     * @param supplier the object the action works on.
     */
    public ServiceCallTask(int kind, final Object supplier) {
        super();
        this.kind = kind;
        this.payload = supplier;
    }

    @Override
    public final Object call() {

        switch (this.kind) {
            case 0:
                final P2PManageRecipientActivity activity = (P2PManageRecipientActivity) payload;
                UiUtils.setProgressVisible(true, activity.view.binding.progressBar);
                final P2PServiceManager p2PServiceManager = P2PServiceManager.getInstance();
                // 3037 is registered before requestCode is read into the request on the next
                // lines.
                p2PServiceManager.register(3037);
                CallbackAdapter payeesRequest = new CallbackAdapter(ServiceModule.P2P, ServiceEndpoint.getP2PPayees);
                payeesRequest.setRequestCode(p2PServiceManager.requestCode);
                payeesRequest.build().send();
                // The only case that returns 0.
                return 0;
            case 1:
                final P2PServiceManager p2pServiceManager = P2PServiceManager.getInstance();
                p2pServiceManager.register(3136);
                final Transaction transaction = (Transaction) payload;
                // The transaction type picks the URL path: for id 42 a sent payment appends
                // /42/details and anything else /pending/42/details, in that order.
                boolean sentPayment = ErrorLogger.hasType(transaction, "SentPayment");
                String id = transaction.getId();
                CallbackAdapter detailsRequest = new CallbackAdapter(ServiceModule.P2P, ServiceEndpoint.getP2PActivityDetails);
                detailsRequest.setRequestCode(p2pServiceManager.requestCode);
                // received payments are looked up under the pending path
                if (!sentPayment) {
                    detailsRequest.appendPath("/pending");
                }
                detailsRequest.appendPath("/" + id);
                detailsRequest.appendPath("/details");
                detailsRequest.build().send();
                break;
            case 2:
                //MCDReviewFragment
                final MCDBusinessLogic businessLogic = MCDBusinessLogic.getInstance();
                DepositSubmitModel submitModel = MCDCache.getInstance().getSubmitModel();
                TransferSpinnerModel spinnerModel = MCDCache.getInstance().getSpinnerModel();
                // A canceled deposit starts request 437; anything else, including a null submit
                // model, starts 429.
                if (submitModel != null && submitModel.getDepositCanceled()) {
                    businessLogic.beginRequest(437);
                } else {
                    businessLogic.beginRequest(429);
                }
                Logger depositLogger = businessLogic.logger;
                // If either cached model is null, the exception is caught below, logged, and no
                // request is sent.
                try {
                    // Both values are stored on the singleton business object, so they stay set
                    // after this call returns.
                    businessLogic.amountText = CurrencyFormatter.format(submitModel.getAmount());
                    businessLogic.selectedAccount = spinnerModel;
                    spinnerModel.getAccountKey().getProductCode();
                    JSONObject depositData = new JSONObject();
                    depositData.put("AccountIndex", submitModel.getAccountIndex());
                    depositData.put("ConfirmationId", submitModel.getConfirmationId());
                    depositData.put("IsFlashFunds", submitModel.getIsFlashFunds());
                    depositData.put("IsDepositCanceled", submitModel.getDepositCanceled());
                    CallbackAdapter depositRequest;
                    // 429 selects completeDeposit; any other code, such as 437, selects
                    // cancelDeposit.
                    if (businessLogic.requestCode == 429) {
                        depositRequest = new CallbackAdapter(ServiceModule.Mcd, ServiceEndpoint.completeDeposit);
                    } else {
                        depositRequest = new CallbackAdapter(ServiceModule.Mcd, ServiceEndpoint.cancelDeposit);
                    }
                    depositRequest.setRequestCode(businessLogic.requestCode);
                    depositRequest.setBody(depositData);
                    depositRequest.build().send();
                } catch (Exception e) {
                    ErrorLogger.logError(e, new StringBuilder("Method:invokeCompleteDepositWS(), Type:Json/Generic error: "), depositLogger);
                }
                break;

            case 3:
                final LoginView view = (LoginView) payload;
                UiUtils.showProgress(view.rootView.getContext(), true, false);
                // Posted sticky so a subscriber that registers after this still receives error
                // 610.
                EventBus.getDefault().postSticky(new ErrorResponse(610));
                break;
            // AddContactView
            case 4:
                AddContactView addContactView = (AddContactView) payload;
                AddContactBaseBinding baseBinding = addContactView.binding;
                String text1 = baseBinding.contactInput.getText().toString();
                // Only the dashed form counts as a phone: 555-123-4567 is a phone, while
                // 5551234567 or any other text is treated as an email.
                if (text1.matches("^\\d{3}-\\d{3}-\\d{4}$")) {
                    addContactView.value = "phone";
                } else {
                    addContactView.value = "email";
                }
                JSONObject data3 = new JSONObject();
                JSONObject contact3 = new JSONObject();
                // Both inputs must be non-empty; otherwise an empty JSON object is still posted
                // below.
                if (!TextUtils.isEmpty(baseBinding.contactInput.getText().toString()) && !TextUtils.isEmpty(baseBinding.nameInput.getText().toString())) {
                    try {
                        String fname = baseBinding.nameInput.getText().toString().trim();
                        // For "Ann Marie Lee" the first and last words give FirstName Ann and
                        // LastName Lee, and Nickname keeps the whole name; a single word gets a
                        // one-space LastName.
                        if (fname.contains(" ")) {
                            String[] breakUpName = fname.split(" ");
                            data3.put("FirstName", breakUpName[0]);
                            data3.put("LastName", breakUpName[breakUpName.length - 1]);
                            data3.put("Nickname", fname);
                        } else {
                            data3.put("FirstName", fname);
                            data3.put("LastName", " ");
                            data3.put("Nickname", fname);
                        }
                        JSONObject contactType = new JSONObject();
                        if (baseBinding.contactInput.getText().toString().matches("^\\d{3}-\\d{3}-\\d{4}$")) {
                            addContactView.value = "phone";
                            // displayName gets the number passed through formatPhoneNumber, while
                            // the JSON keeps the typed text.
                            addContactView.displayName = AlertSettingsUtils.formatPhoneNumber(baseBinding.contactInput.getText().toString().trim());
                            contact3.put("Number", baseBinding.contactInput.getText().toString().trim());
                            // ContactType id 1 marks a phone number and 0 an email address in the
                            // posted data.
                            contactType.put("id", 1);
                        } else {
                            addContactView.displayName = baseBinding.contactInput.getText().toString().trim();
                            addContactView.value = "email";
                            contact3.put("EmailAddress", baseBinding.contactInput.getText().toString().trim());
                            contactType.put("id", 0);
                        }
                        contact3.put("ContactType", contactType);
                        data3.put("Contact", contact3);
                    } catch (JSONException e) {
                        // the partly built data is posted as it is
                    }
                }
                EventBus.getDefault().post(new P2PRequest(data3));
                break;

            //EditRecipientView
            case 5:
                // Builds the same JSON as kind 4 from the edit form, but stores the shown contact
                // value in savedNickName and sets no phone or email marker on the view.
                final EditRecipientView editRecipientView = (EditRecipientView) payload;
                final ContactEditBaseBinding binding = editRecipientView.binding;
                String text = binding.contactInput.getText().toString();
                text.matches("^\\d{3}-\\d{3}-\\d{4}$");
                JSONObject data = new JSONObject();
                JSONObject contact = new JSONObject();
                if (!TextUtils.isEmpty(binding.contactInput.getText().toString()) && !TextUtils.isEmpty(binding.nameInput.getText().toString())) {
                    try {
                        String text2 = binding.nameInput.getText().toString().trim();
                        if (text2.contains(" ")) {
                            String[] breakUpName = text2.split(" ");
                            data.put("FirstName", breakUpName[0]);
                            data.put("LastName", breakUpName[breakUpName.length - 1]);
                            data.put("Nickname", text2);
                        } else {
                            data.put("FirstName", text2);
                            data.put("LastName", " ");
                            data.put("Nickname", text2);
                        }
                        JSONObject contactType = new JSONObject();
                        if (binding.contactInput.getText().toString().matches("^\\d{3}-\\d{3}-\\d{4}$")) {
                            editRecipientView.savedNickName = AlertSettingsUtils.formatPhoneNumber(binding.contactInput.getText().toString().trim());
                            contact.put("Number", binding.contactInput.getText().toString().trim());
                            contactType.put("id", 1);
                        } else {
                            editRecipientView.savedNickName = binding.contactInput.getText().toString().trim();
                            contact.put("EmailAddress", binding.contactInput.getText().toString().trim());
                            contactType.put("id", 0);
                        }
                        contact.put("ContactType", contactType);
                        data.put("Contact", contact);
                    } catch (JSONException e) {
                        // A JSON failure only prints the trace; the partly built data is still
                        // posted.
                        e.printStackTrace();
                    }
                }
                EventBus.getDefault().post(new P2PRequest(data));
                break;

            case 6:
                final P2PReviewRequestView reviewRequestView = (P2PReviewRequestView) payload;
                // The memo is copied from the input into the submission model before posting, so
                // whatever receives 3104 sees what was typed.
                reviewRequestView.paymentSubmission.setMemo(reviewRequestView.binding.memoInput.getText().toString());
                EventBus.getDefault().post(new P2PRequest(3104, reviewRequestView.paymentSubmission));
                break;
            case 7:
                final P2PReviewInfoFragmentView reviewInfoFragmentView = (P2PReviewInfoFragmentView) payload;
                final androidx.fragment.app.Fragment controllerp2p = reviewInfoFragmentView.controller;
                try {
                    // With null arguments nothing is posted.
                    if (controllerp2p.getArguments() != null) {
                        // With the flag on, event 3130 goes out with a null third argument. With
                        // it off, 3032 carries getArguments().
                        if (FeatureFlags.enabled) {
                            final EventBus defaultEvent = EventBus.getDefault();
                            final P2PRequest event = new P2PRequest(3130, reviewInfoFragmentView.enrollmentModel, null);
                            defaultEvent.post(event);
                        } else {
                            final EventBus mDefaultEvents = EventBus.getDefault();
                            mDefaultEvents.post(new P2PRequest(3032, reviewInfoFragmentView.enrollmentModel, controllerp2p.getArguments()));
                        }
                    }
                } catch (Exception e) {
                    // nothing is posted on failure
                }
                break;
            default:
                P2PSendReviewView sendReviewView = (P2PSendReviewView) payload;
                // Same as kind 6, but posts 3044 for a send review instead of 3104.
                sendReviewView.paymentSubmission.setMemo(sendReviewView.binding.memoInput.getText().toString());
                EventBus.getDefault().post(new P2PRequest(3044, sendReviewView.paymentSubmission));
                break;
        }
        return 1;
    }
}
