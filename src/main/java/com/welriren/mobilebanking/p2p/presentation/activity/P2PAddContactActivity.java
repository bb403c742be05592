/*
 * Lets the user add a P2P recipient by name and phone or email, then sends them to the next
 * screen. onCreate reads the shared cached contact list for AddContactView, may start a
 * RecipientActionTask lookup for a device contact passed in the intent, and picks pageName from
 * the extras. The bus is first registered in onResume, so results arrive as sticky P2PRequest
 * events. For type 3041, addContact builds a ContactsModel, checks the token restriction and then
 * shows an overlay or a duplicate-name dialog, or calls handleContactAdded. handleContactAdded
 * either forwards the payment model to an enter-amount screen or loads or opens recipient details.
 * Back, home and a confirmed cancel all return to P2PLandingActivity.
 */
package com.welriren.mobilebanking.p2p.presentation.activity;

import app.dispatch.TaskDispatcher;

import app.p2p.ui.RecipientActionTask;
import app.p2p.ui.ZelleContactCache;
import app.p2p.ui.DialogClickListener;
import app.p2p.ui3.AddContactView;
import app.ui.UiUtils;
import app.alerts.FeatureFlags;
import app.alerts.ProductStatus;
import app.alerts.RestrictionStatus;
import app.events3.P2PRequest;
import app.logging.Logger;
import app.network.TraceHelper;
import androidx.collection.LruCache;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.PhoneNumberUtils;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;

import com.welriren.mobilebanking.businesslogic.p2p.P2PServiceManager;
import com.welriren.mobilebanking.controllers.DialogActionListener;
import com.welriren.mobilebanking.controllers.activities.BaseActivity;
import com.welriren.mobilebanking.controllers.activities.RecipientPayload;
import com.welriren.mobilebanking.model.alertsettings.ContactType;
import com.welriren.mobilebanking.model.p2p.ContactsModel;
import com.welriren.mobilebanking.model.p2p.DeviceContacts;
import com.welriren.mobilebanking.model.p2p.P2PManageRecipientModel;
import com.welriren.mobilebanking.model.p2p.P2PPaymentSubmissionModel;
import com.welriren.mobilebanking.model.p2p.TokenStatus;
import com.welriren.mobilebanking.model.p2p.ZelleContacts;
import com.welriren.mobilebanking.views.BaseView;
import com.mtb.mbanking.sc.retail.prod.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class P2PAddContactActivity extends BaseActivity implements DialogActionListener {

    public AddContactView contactScreen;
    /**
     * Used only when handleContactAdded finds an empty payee id string.
     */
    public final Logger logger = Logger.getLogger(P2PAddContactActivity.class.getSimpleName());
    public static final int DEFAULT_VALUE = 0;
    /**
     * The list stored under "ZELLE_CACHE" in the shared LruCache, or a new empty list when that
     * key is missing. It is handed to AddContactView.
     */
    public List zelleCache;
    /**
     * Set from a device contact passed in the intent. It fills the unknown-number message on event
     * 3141.
     */
    public String contactName;
    /**
     * The last 3041 event. In the no-duplicate branch, addContact reads its contacts' payee id, so
     * it must be set before addContact runs.
     */
    public P2PRequest pendingEvent;
    public String enteredName;
    public String enteredContact;

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        LruCache<String, Object> zelleContactCache = ZelleContactCache.cache;
        // The empty-list fallback means AddContactView never gets a null list, even on a first run
        // with an empty cache.
        zelleCache = zelleContactCache.get("ZELLE_CACHE")!=null?(List) zelleContactCache.get("ZELLE_CACHE"): new ArrayList<>();
        if(getIntent()!= null && getIntent().getExtras() != null && getIntent().getExtras() != null
                && getIntent().getExtras().containsKey("contact_model_device")){
            DeviceContacts contacts = (DeviceContacts)getIntent().getExtras().getSerializable("contact_model_device");
            // Runs only when getSendType() is false. The contact value is looked up with a
            // RecipientActionTask while progress shows, and the reply comes back as a sticky event
            // once onResume registers.
            if(contacts != null && !contacts.getSendType()){
                contactName = contacts.getContactName();
                RecipientPayload payload = new RecipientPayload(contacts.getContactValue(), 1, 0);
                UiUtils.showProgress(this, true, false);
                callService(new RecipientActionTask(Boolean.TRUE, 5, payload), false);
            }
        }
        // pageName is chosen before super.onCreate runs. A null model or any type other than
        // REQUEST gives the send page name. If neither extra is present, pageName is left
        // unchanged.
        if (getIntent() != null && getIntent().getExtras() != null && getIntent().getExtras().containsKey("payment_model")) {
            P2PPaymentSubmissionModel paymentSubmissionModel = (P2PPaymentSubmissionModel) getIntent().getExtras().getSerializable("payment_model");
            if (paymentSubmissionModel == null || paymentSubmissionModel.getTransactionType() != P2PPaymentSubmissionModel.TransactionType.REQUEST) {
                pageName = "p2pSendAddContact";
            } else {
                pageName = "p2pRequestAddContact";
            }
        }
        else if (getIntent() != null && getIntent().getExtras() != null && getIntent().getExtras().containsKey("manage_recipient_model")) {
            pageName = "p2pManageRecipientAddContact";
        }
        super.onCreate(savedInstanceState);
        // Uses the window's content view as the inflation parent for the add-contact layout.
        contactScreen = new AddContactView(getLayoutInflater(), (ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content),
                zelleCache);
        setContentView(contactScreen.rootView);
    }

    @Override
    public final BaseView getBaseView() {
        return contactScreen;
    }

    @Subscribe(sticky = true)
    public void onEvent(P2PRequest event) {
        String message;
        switch (event.type) {
            // Registers 3041 on the service manager, then passes the event's JSON response to
            // addPayee. Progress stays visible until a later event hides it.
            case 3040:
                UiUtils.showProgress(this, true, false);
                P2PServiceManager p2PServiceManager = P2PServiceManager.getInstance();
                p2PServiceManager.register(3041);
                p2PServiceManager.addPayee(event.responseJson);
                break;
            // This activity is the dialog listener, so the positive button goes to the landing
            // screen through onPositiveAction.
            case 3043:
                UiUtils.showProgress(getApplicationContext(), false, false);
                UiUtils.showDialog(this, "", event.contactToken, this);
                break;
            case 3042:
                UiUtils.showProgress(getApplicationContext(), false, false);
                message = event.contactToken;
                // The pageSize field is compared with two specific values. 401130 opens the
                // restriction overlay with request code 1, whose result always goes to landing.
                // 40195 shows a non-cancelable OK alert. Anything else shows a dialog that leaves
                // for landing on its positive action.
                if(event.pageSize == 401130){
                    Intent overlayIntent = new Intent(getApplicationContext(), P2POverlayActivity.class);
                    FeatureFlags.setOverlayContent(
                            this.getResources().getString(R.string.p2p_restrict_something_went_wrong),
                            this.getResources().getString(R.string.p2p_restrict_send_verbiage, contactScreen.displayName),
                            this.getResources().getString(R.string.btn_got_it), "", "");
                    startActivityForResult(overlayIntent, 1);
                }else if(event.pageSize == 40195){
                    AlertDialog dialog = new AlertDialog.Builder(this).setMessage(message)
                            .setCancelable(false)
                            .setPositiveButton("OK", new DialogClickListener(0,this))
                            .create();
                    dialog.show();
                } else {
                    UiUtils.showDialog(this, "", message, this);
                }
                break;
            // Both buttons of this dialog do nothing, so the user stays on the form.
            case 3120:
            case 3121:
                UiUtils.showProgress(getApplicationContext(), false, false);
                message = event.contactToken;
                UiUtils.showDialog(this, "", message, new DialogActionListener() {
                    @Override
                    public void onPositiveAction() {
                    }

                    @Override
                    public void onNegativeAction() {
                    }
                });
                break;

            // requireNonNull throws NullPointerException if either input has no Editable. The name
            // is trimmed but the contact value is kept as typed.
            case 3041:
                UiUtils.showProgress(getApplicationContext(), false, false);
                pendingEvent = event;
                Editable text = contactScreen.binding.nameInput.getText();
                Objects.requireNonNull(text);
                enteredName = text.toString().trim();
                Editable contact1 = contactScreen.binding.contactInput.getText();
                Objects.requireNonNull(contact1);
                enteredContact = contact1.toString();

                ContactsModel contacts = event.contacts;
                String firstName = contacts.getFirstName();
                String lastName = contacts.getLastName();
                // Builds the server-side full name. For example, " Ann " and " Lee " give "Ann
                // Lee"; a null or blank last name gives just "Ann".
                String fullName = firstName != null ? firstName.trim() : "";
                String trimmedLastName = lastName != null ? lastName.trim() : "";
                if (!trimmedLastName.isEmpty()) {
                    fullName = fullName + " " + trimmedLastName;
                }
                // A non-empty server name that differs from the entered name, ignoring case,
                // counts as a duplicate, and the server contacts are passed as duplicateRecipient.
                // For example, server "Ann Lee" with entered "ann lee" takes the plain path, while
                // entered "Annie" takes the duplicate path.
                if(!fullName.trim().isEmpty() && !fullName.equalsIgnoreCase(enteredName.trim())) {
                    if (contacts.getContact().getEmailAddress() == null) {
                        PhoneNumberUtils.formatNumber(contacts.getContact().getNumber());
                    } else {
                        contacts.getContact().getEmailAddress();
                    }
                    addContact(event, enteredName, enteredContact,
                                R.string.p2p_duplicated_recipient_alert_description,
                                R.string.p2p_duplicated_recipient_alert_YES, R.string.p2p_duplicated_recipient_alert_NO, event.contacts);
                }else{
                    addContact(event, enteredName, enteredContact,
                            R.string.p2p_review_alert_msg,
                            R.string.btn_text_yes, R.string.btn_text_no, null);
                    }
                break;
            case 3119:
                UiUtils.showProgress(getApplicationContext(), false, false);
                break;
            // Any description other than "Active" opens the unknown-number overlay with request
            // code 11. onActivityResult then exits on result 12 or reopens recipient selection.
            case 3141:
                if (!event.tokenStatus.getDescription().equals("Active")) {
                    Intent dialogIntent = new Intent(this, P2POverlayActivity.class);
                    // getting confirmation dialog for unknown number validations
                    dialogIntent.putExtra("overlayHead", 2);
                    dialogIntent.putExtra("should_finish", false);
                    FeatureFlags.setOverlayContent(
                            this.getResources().getString(R.string.unknown_number),
                            this.getResources().getString(R.string.request_money_from_unknown_number_alert_msg, contactName),
                            this.getResources().getString(R.string.Ok_btn),
                            "",
                            "");
                    startActivityForResult(dialogIntent, 11);
                } else {
                    UiUtils.showProgress(this, false, false);
                }
                break;
            // Other event types are ignored but still cleared from the sticky store below.
            default:
        }
        EventBus.getDefault().removeStickyEvent(event);
    }

    /**
     * The three int parameters are string resource ids: the dialog message, the positive label and
     * the negative label. They are used only in the duplicate-dialog branch.
     */
    public final void addContact(final P2PRequest event, String enteredName, String enteredContact, int p2p_duplicated_recipient_alert_description, int p2p_verification_alert_email, int btn_text_no, ContactsModel duplicateRecipient) {
        String firstName;
        String lastName;
        String nickName;
        ContactsModel contactModel = new ContactsModel();
        if(duplicateRecipient != null){
            // Joins the duplicate's names with one space. For example, "Ann" and "Lee" give "Ann
            // Lee"; a null last name gives "Ann".
            nickName = duplicateRecipient.getFirstName() + (duplicateRecipient.getLastName() != null ? " " + duplicateRecipient.getLastName() : "");
            String[] names = nickName.split(" ");
            // With a space in the name, the initials come from the first and last tokens, so "Ann
            // Marie Lee" gives "AL". With no space, lastName becomes " " and no initials are set.
            if(nickName.contains(" ")){
                contactModel.setFirstName(duplicateRecipient.getFirstName());
                contactModel.setLastName(duplicateRecipient.getLastName());
                contactModel.setNameForInitials(names[0].toUpperCase().charAt(0) +
                        String.valueOf(names[names.length - 1].toUpperCase().charAt(0)));
            } else {
                firstName = nickName;
                lastName = " ";
                contactModel.setFirstName(firstName);
                contactModel.setLastName(lastName);
            }
            contactModel.setNickName(nickName);
            contactModel.setName(nickName);
            contactModel.setOrganizationId(null);
            contactModel.setPayeeId(duplicateRecipient.getPayeeId());
            contactModel.setIsFavorite(false);
            contactModel.setIsConfirmed(false);
        }else {
            // The entered name is split on spaces and the middle tokens are dropped. For example,
            // "Ann Marie Lee" gives first "Ann", last "Lee" and initials "AL".
            nickName = enteredName;
            String[] names = nickName.split(" ");
            if(nickName.contains(" ")){
                firstName = names[0];
                lastName = names[names.length-1];
                contactModel.setFirstName(firstName);
                contactModel.setLastName(lastName);
                contactModel.setNameForInitials(firstName.toUpperCase().charAt(0) +
                        String.valueOf(lastName.toUpperCase().charAt(0)));
            } else {
                firstName = nickName;
                lastName = " ";
                contactModel.setFirstName(firstName);
                contactModel.setLastName(lastName);
            }
            contactModel.setNickName(nickName);
            contactModel.setName(nickName);
            contactModel.setOrganizationId(null);
            contactModel.setPayeeId(pendingEvent.contacts.getPayeeId());
            contactModel.setIsFavorite(false);
            contactModel.setIsConfirmed(false);
        }

        ZelleContacts zelleContacts= new ZelleContacts();
        ContactType contactType = new ContactType();
        zelleContacts.setId("");
        // contactScreen.value chooses the identifier. "phone" sets the number with an empty desc
        // and id 1; "email" sets the email with desc "EMAIL" and id 0. Any other value sets
        // neither.
        if (contactScreen.value.equalsIgnoreCase("phone")){
            zelleContacts.setNumber(enteredContact);
            contactType.setContactDesc("");
            contactType.setContactId(1);
        } else if (contactScreen.value.equalsIgnoreCase("email")){
            zelleContacts.setEmailAddress(enteredContact);
            contactType.setContactDesc("EMAIL");
            contactType.setContactId(0);
        }
        zelleContacts.setContactType(contactType);
        zelleContacts.setDnDSetting("");
        zelleContacts.setIsAutoActivate(false);
        contactModel.setContact(zelleContacts);
        // A null token status skips the restriction check and goes straight to the duplicate or
        // added handling.
        TokenStatus tokenStatus = event.contacts.getTokenStatus();

        // An active restriction opens the overlay with extra activeTokenrestricted=5 and request
        // code 12. An inactive restriction opens it with code 13. Both show the display name in
        // the error text.
        if(tokenStatus != null && (tokenStatus.getId().intValue() == RestrictionStatus.ACTIVE_RESTRICTION.getValue()
                || tokenStatus.getId().intValue() == RestrictionStatus.INACTIVE_RESTRICTION.getValue())){
            Intent overlayIntent = new Intent(this, P2POverlayActivity.class);
            overlayIntent.putExtra("token",contactScreen.displayName);
            if (tokenStatus != null && tokenStatus.getId().intValue() == (RestrictionStatus.ACTIVE_RESTRICTION.getValue()) ) {
                overlayIntent.putExtra("activeTokenrestricted", 5);
                FeatureFlags.setOverlayContent(
                        this.getResources().getString(R.string.p2p_restrict_there_was_problem),
                        this.getResources().getString(R.string.p2p_active_restriction_error_msg, contactScreen.displayName),
                        this.getResources().getString(R.string.ok),
                        "",
                        "");
                startActivityForResult(overlayIntent, 12);
            } else if (tokenStatus != null && tokenStatus.getId().intValue() == (RestrictionStatus.INACTIVE_RESTRICTION.getValue()) ) {
                FeatureFlags.setOverlayContent(
                        this.getResources().getString(R.string.p2p_restrict_there_was_problem),
                        this.getResources().getString(R.string.p2p_inactive_restriction_error_msg, contactScreen.displayName),
                        this.getResources().getString(R.string.ok),
                        "",
                        "");
                startActivityForResult(overlayIntent, 13);
            }
        }else{
            // The duplicate dialog formats its HTML message with the entered name, the entered
            // contact and the duplicate's nickname. Its buttons go to a TaskDispatcher built with
            // this event and 6. With no duplicate, the contact is handled at once.
            if(duplicateRecipient != null) {
                UiUtils.showCharSequenceDialog(this, Html.fromHtml(getString(R.string.p2p_duplicated_recipient_alert_title), Html.FROM_HTML_MODE_LEGACY),
                        Html.fromHtml(getString(p2p_duplicated_recipient_alert_description, enteredName, enteredContact, duplicateRecipient.getNickName()), Html.FROM_HTML_MODE_LEGACY)
                        , getString(p2p_verification_alert_email), getString(btn_text_no),
                        new TaskDispatcher(this, event, 6, false));
            }else{
                handleContactAdded(event);
            }
        }
    }

    public final void handleContactAdded(final P2PRequest event) {
        ContactsModel selectedZelleContact = event.contacts;
        // With no payment model in the intent, the flow goes straight to recipient details.
        if (getIntent() == null || getIntent().getExtras() == null || !getIntent().getExtras().containsKey("payment_model") ||
                getIntent().getExtras().getSerializable("payment_model") == null) {
            openRecipientDetails(selectedZelleContact);
            return;
        }
        Intent intent = getIntent();
        P2PPaymentSubmissionModel p2pPaymentSubmissionModel = (P2PPaymentSubmissionModel) getIntent().getExtras().getSerializable("payment_model");
        // Forwards to amount entry when the model is a SEND, the contact is an email, or the token
        // status id differs from INACTIVE. So only a non-SEND phone contact with an INACTIVE
        // status reaches the payee lookup below.
        if ((p2pPaymentSubmissionModel != null && P2PPaymentSubmissionModel.TransactionType.SEND == p2pPaymentSubmissionModel.getTransactionType()) || contactScreen.value.equalsIgnoreCase("email") || selectedZelleContact.getTokenStatus().getId() != ProductStatus.INACTIVE.getValue()) {
            p2pPaymentSubmissionModel.setSelectedZelleContact(selectedZelleContact);
            p2pPaymentSubmissionModel.setAddedContact(event.contacts);

            // Reuses this activity's own intent so its original extras carry over. contact_model
            // is set to null and the updated payment model is added.
            intent.putExtra("contact_added", true);
            Bundle bundle = new Bundle();
            bundle.putSerializable("contact_model", null);
            bundle.putSerializable("paymentModel", p2pPaymentSubmissionModel);
            intent.putExtras(bundle);

            if (p2pPaymentSubmissionModel.getTransactionType() == P2PPaymentSubmissionModel.TransactionType.REQUEST) {
                intent.setClass(P2PAddContactActivity.this, P2PRequestEnterAmountActivity.class);
            } else if (p2pPaymentSubmissionModel.getTransactionType() == P2PPaymentSubmissionModel.TransactionType.SEND) {
                intent.setClass(P2PAddContactActivity.this, P2PSendEnterAmountActivity.class);
            }
            startActivity(intent);
            // Finishing means back from the amount screen does not return to this form.
            finish();
        } else if (p2pPaymentSubmissionModel == null){
            openRecipientDetails(selectedZelleContact);
        } else {
            // A non-null payee id is looked up with a RecipientActionTask. A null id opens the
            // details screen directly.
            if(selectedZelleContact.getPayeeId()!=null) {
                String payeeId = String.valueOf(selectedZelleContact.getPayeeId());
                if (!TextUtils.isEmpty(payeeId)) {
                    callService(new RecipientActionTask(this, 0, payeeId), false);
                } else {
                    logger.d("recipient id is empty to get the recipient");
                }
            } else{
                openRecipientDetails(selectedZelleContact);
            }
        }
    }

    /**
     * Sets the initials and display name from the nickname, wraps the contact in a
     * manage-recipient model and reuses this intent. Request code 1 makes the result go to
     * landing.
     */
    public final void openRecipientDetails(ContactsModel contactsModel){
        Intent intent = getIntent();
        P2PManageRecipientModel manageRecipientModel = new P2PManageRecipientModel();
        contactsModel.setNameForInitials(FeatureFlags.getInitials(contactsModel.getNickName()));
        contactsModel.setName(contactsModel.getNickName());
        manageRecipientModel.setSelectedZelleContact(contactsModel);
        intent.setClass(this, P2PRecipientDetailsActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("recipientModel", manageRecipientModel);
        bundle.putSerializable("contact_model", null);
        intent.putExtras(bundle);
        startActivityForResult(intent, 1);
    }

    /**
     * Returns 20, the result code that P2PActivity checks for request code 1 to reload and go to
     * landing, then clears the stack down to the landing screen.
     */
    @Override
    public final void onPositiveAction() {
        setResult(20);
        Intent intent = new Intent(this, P2PLandingActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    public final void onNegativeAction() {

    }

    /**
     * Returns result 2 with this activity's intent and hides the keyboard before opening landing
     * and finishing.
     */
    public final void exitToLanding() {
        setResult(2, this.getIntent());
        UiUtils.hideSoftKeyboard2(this);
        Intent intent = new Intent(this, P2PLandingActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Any result for request code 1 sends the user to landing and finishes this screen.
            case 1:
                Intent intent = new Intent(this, P2PLandingActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
                break;
            case 11:
                    // Result 12 exits. Any other result reopens recipient selection with a new
                    // REQUEST-type payment model, again with request code 1.
                    if (resultCode == 12) {
                    exitToLanding();
                } else {
                    Intent selectRecipient = getIntent();
                    UiUtils.hideSoftKeyboard2(this);
                    selectRecipient.setClass(this, SelectRecipientActivity.class);
                    Bundle bundle = new Bundle();
                    P2PPaymentSubmissionModel p2pPaymentSubmissionModel = new P2PPaymentSubmissionModel();
                    p2pPaymentSubmissionModel.setTransactionType(P2PPaymentSubmissionModel.TransactionType.REQUEST);
                    bundle.putSerializable("payment_model", p2pPaymentSubmissionModel);
                    selectRecipient.putExtras(bundle);
                    startActivityForResult(selectRecipient, 1);
                }
                break;
        }
    }

    @Override
    public final void onBackPressed() {
        exitToLanding();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        TraceHelper.onMenuItemSelectedEnter(item);
        try {
            switch (item.getItemId()) {
                case android.R.id.home:
                    exitToLanding();
                    break;
                case R.id.menu_cancel:
                    UiUtils.hideSoftKeyboard2(this);
                    //Cancel Alert here
                    String cancelText = getResources().getString(R.string.cancel_button_alert_msg);
                    String cancelTitle = getResources().getString(R.string.cancel_button_header_msg);
                    String yesText = "Yes";
                    String noText = "No";
                    // This activity is the confirm-dialog listener, so "Yes" runs onPositiveAction
                    // and goes to landing, while "No" does nothing.
                    UiUtils.showConfirmDialog(this, cancelTitle,
                            cancelText, this, yesText, noText);
                    break;
            }
            // Every item is reported as handled, including ones not matched above.
            return true;
        } finally {
            TraceHelper.onMenuItemSelectedExit();
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_select_recipient, menu);
        return true;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The first registration happens here, after onCreate. Sticky results from the onCreate
        // lookup are delivered at this point.
        if (!EventBus.getDefault().isRegistered(P2PAddContactActivity.this)) {
            EventBus.getDefault().register(this);
        }
    }
}
