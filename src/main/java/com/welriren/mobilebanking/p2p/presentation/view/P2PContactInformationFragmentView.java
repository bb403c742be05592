/*
 * Drives a contact-selection screen for P2P enrollment or token adding. It builds a radio group of
 * the user's phone numbers and email addresses, adds "other" entry fields, tracks the choice and
 * routes the flow onward. The constructor loads arguments, either from the host fragment's bundle
 * or by running ContactInfoTask. populateContacts then calls buildContactLists, which stores HTML
 * labels and tag strings on enrollmentModel and adds the buttons, and then showPendingPayments.
 * onCheckedChanged keeps the selection flags and isVerified current. onContinueClick validates the
 * choice and stores resultCode and argsBundle through prepareNavigation. navigateNext,
 * showExitAlert, onPositiveAction and handleTokenStatus read those shared fields to move to the
 * next step or show restriction dialogs.
 */
package com.welriren.mobilebanking.p2p.presentation.view;

import static com.welriren.mobilebanking.model.p2p.P2PEnrollmentModel.TOKEN_TYPE.additional;
import static com.welriren.mobilebanking.model.p2p.P2PEnrollmentModel.TOKEN_TYPE.primary;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.Html;
import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;

import app.actions.P2PEnrollContactFragment;
import app.alerts.AlertSettingsUtils;
import app.alerts.FeatureFlags;
import app.alerts.RestrictionStatus;
import app.sync.ActionHolder;
import base.ActivityContext;
import colors.ColorUtils;
import app.events3.P2PRequest;
import app.logging.Logger;
import app.p2p.ui3.ContactInfoTask;
import app.p2p.ui3.ViewTouchHandler;
import app.prefs2.AnalyticsSender;
import app.watchers.ErrorTextWatcher;
import app.ui.MaskedDigitsKeyListener;
import app.ui.UiUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.welriren.mobilebanking.analytics.AnalyticsEvent;
import com.welriren.mobilebanking.controllers.DialogActionListener;
import com.welriren.mobilebanking.controllers.activities.BaseActivity;
import com.welriren.mobilebanking.controllers.adapter.Payments.PaymentTextUtils;
import com.welriren.mobilebanking.model.alertsettings.ContactPreferencesModel;
import com.welriren.mobilebanking.model.alertsettings.ContactType;
import com.welriren.mobilebanking.model.p2p.ContactTokenStatus;
import com.welriren.mobilebanking.model.p2p.P2PEnrollmentModel;
import com.welriren.mobilebanking.model.p2p.P2PSettingsTokenModel;
import com.welriren.mobilebanking.model.p2p.TokenPendingActivityModel;
import com.welriren.mobilebanking.p2p.presentation.activity.P2PAddTokenActivity;
import com.welriren.mobilebanking.p2p.presentation.activity.P2PEnrollmentActivity;
import com.welriren.mobilebanking.p2p.presentation.activity.P2POverlayActivity;
import com.welriren.mobilebanking.views.BaseView;
import com.welriren.mobilebanking.views.CustomEditText;
import com.welriren.mobilebanking.views.IView;
import com.mtb.mbanking.sc.retail.prod.R;
import com.tealium.library.InstrumentationHooks;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

import unnamed.ErrorLogger;

/**
 * Acts as its own radio-group listener and as the confirm-dialog listener opened by showExitAlert,
 * whose positive action goes to onPositiveAction. The focus listener attached to the two "other"
 * fields does nothing.
 */
public class P2PContactInformationFragmentView extends BaseView implements IView, RadioGroup.OnCheckedChangeListener,
        DialogActionListener, View.OnFocusChangeListener {
    /**
     * Fragment that owns this view; its arguments bundle is read at construction and then reused
     * and mutated as the bundle passed to the next step.
     */
    public final P2PEnrollContactFragment host;
    @BindView(R.id.btn_p2p_contact_continue)
    AppCompatButton btnContinue;
    @BindView(R.id.layout_contacts)
    LinearLayoutCompat innerLayout;
    @BindView(R.id.inner_scroll)
    NestedScrollView innerScrollView;
    @BindView(R.id.rg_p2p_contacts)
    RadioGroup rgContactInfo;
    @BindView(R.id.tv_contact_error)
    AppCompatTextView tvContactError;
    @BindView(R.id.tv_contact_limit_verbiage)
    AppCompatTextView tvContactLimitVerbiage;
    @BindView(R.id.tv_contact_info_verbiage1)
    AppCompatTextView tvVerbiage1;
    @BindView(R.id.tv_contact_info_verbiage2)
    AppCompatTextView tvVerbiage2;
    /**
     * Carries the screen's lists and selection. buildContactLists writes the label and tag lists
     * that the radio-button loop reads back by index, so both lists of a kind must stay the same
     * length.
     */
    public P2PEnrollmentModel enrollmentModel;
    public ContactPreferencesModel contactPrefs;
    /**
     * Last phone number picked. For a listed contact it is the second text line of its radio
     * button; for "other phone" it is the typed text.
     */
    public String phoneNumber;
    /**
     * Last email address picked, taken the same way as phoneNumber from the button text or from
     * otherEmailField.
     */
    public String emailAddress;
    /**
     * Set by updateSelectedContact and shown inside the restriction dialogs and the overlay intent
     * built by handleTokenStatus.
     */
    public String selectedContact;
    /**
     * 1 when the selection is a phone, 0 when it is an email, as set by updateSelectedContact.
     */
    public int selectedContactType;
    /**
     * resultCode, parentFragment, argsBundle and returnToCaller are stored by prepareNavigation or
     * handlePendingPayment, then read later by navigateNext, showExitAlert and handleTokenStatus
     * when they call showStep.
     */
    public int resultCode;
    public FragmentActivity parentFragment;
    public Bundle argsBundle;
    /**
     * True only when the chosen contact was verified. showExitAlert then goes straight to showStep
     * instead of asking for confirmation.
     */
    public boolean returnToCaller;
    public final View rootView;
    /**
     * Comes from the "//"-separated tag of a listed contact's button. It is forced to false
     * whenever an "other" button is chosen.
     */
    public boolean isVerified = false;
    /**
     * At most one of the four flags is set by onCheckedChanged, and onPositiveAction,
     * showExitAlert and updateSelectedContact branch on them. handleTokenStatus clears
     * phoneSelected and emailSelected after a restriction.
     */
    public boolean phoneSelected = false, otherPhoneSelected = false, emailSelected = false, otherEmailSelected = false;
    public AppCompatRadioButton otherPhoneButton, otherEmailButton;
    /**
     * Pending-payment records, each with a contact and its payments. They feed the pending-payment
     * counts in labels and the single-contact dialog.
     */
    public TokenPendingActivityModel[] pendingActivities;
    /**
     * Contacts already registered as tokens, read from the settings_token_Model argument. A
     * non-null value also marks the add-token flow in the layout index logic.
     */
    public P2PSettingsTokenModel[] settingsTokens;
    /**
     * addTokenType is 1 for the mobile add-token action and 0 otherwise. radioCount counts contact
     * buttons added and is then turned into a child index in the radio group; it must be reset to
     * 0 before any rebuild.
     */
    public int addTokenType, radioCount = 0;
    /**
     * True when contact preferences came in the arguments rather than from the service. While it
     * is true, the primary-flow pending-payment dialog is skipped.
     */
    public boolean prefsLoaded = false;
    /**
     * Formatted phone numbers in the add-token flow that are not yet settings tokens.
     * showPendingPayments matches pending activity against this list.
     */
    public ArrayList unusedPhoneNumbers;
    /**
     * The "other" field whose typed value was submitted without verification. handleTokenStatus
     * empties it when that value comes back restricted.
     */
    public CustomEditText pendingEditField;
    /**
     * The pending activity chosen by showPendingPayments. handlePendingPayment reads it, so it
     * must be set before that runs.
     */
    public TokenPendingActivityModel pendingActivity;
    public final Logger logger = Logger.initLogger(getClass().getSimpleName());
    public ArrayList unusedEmailAddresses;
    /**
     * Model entries matched to the checked button by onCheckedChanged. handleTokenStatus updates
     * their token status and then clears them to null.
     */
    public ContactPreferencesModel.Email selectedEmail;
    public ContactPreferencesModel.Phone selectedPhone;
    /**
     * Free-entry fields inflated by buildContactLists. onCheckedChanged, validateSelection and
     * onPositiveAction use them, so those calls assume buildContactLists has already run.
     */
    public CustomEditText otherPhoneField, otherEmailField;

    /**
     * Inflates the layout without attaching it to the container, binds the annotated views and
     * then fills the contact list. If the arguments already hold an enrollment model with contact
     * preferences, it fills the list at once. Otherwise it starts ContactInfoTask, which is given
     * this view. Any exception is printed and logged, and the view is left in whatever state it
     * had reached.
     */
    public P2PContactInformationFragmentView(LayoutInflater inflater, ViewGroup container, P2PEnrollContactFragment host) {
        this.rootView = inflater.inflate(R.layout.fragment_p2p_contact_information, container, false);
        // Binding must come before any use of the annotated views below, because they stay null
        // until ButterKnife fills them.
        unbinder = ButterKnife.bind(this, rootView);
        this.host = host;
        try {
            FeatureFlags.enabled = false;
            parentFragment = host.getActivity();
            // Registers this view for checked-state changes, which is how onCheckedChanged learns
            // of each selection.
            InstrumentationHooks.setOnCheckedChangeListener(rgContactInfo, this);
            innerScrollView.scrollTo(0, 0);
            setupTouchListeners(rootView);
            // Runs before the enrollment model is read from the arguments. If the arguments also
            // carry p2p_enrollment_model, the deserialized model below replaces the one
            // loadSettingsTokens may have created.
            loadSettingsTokens();

            if (host.getArguments() != null && host.getArguments().containsKey("p2p_enrollment_model")) {
                enrollmentModel = (P2PEnrollmentModel) host.getArguments().getSerializable("p2p_enrollment_model");

                // Both a missing model and a model without contact preferences fall through to the
                // service call with mode 0, just like a missing key.
                if (enrollmentModel != null && enrollmentModel.getmContactPrefs() != null) {
                    contactPrefs = enrollmentModel.getmContactPrefs();
                    if (host.getArguments().containsKey("token_pending_activity")) {
                        // Pending activities are only read here, when preferences arrive with the
                        // arguments. On the service path they must be supplied some other way
                        // before populateContacts runs.
                        pendingActivities = (TokenPendingActivityModel[]) host.getArguments().get("token_pending_activity");
                    }

                    // Set before populateContacts so that showPendingPayments skips the
                    // primary-flow dialog for preloaded preferences.
                    prefsLoaded = true;
                    populateContacts(contactPrefs);
                } else {
                    ((BaseActivity) host.getActivity()).callService(new ContactInfoTask(this, 0), false);
                }
            } else {
                ((BaseActivity) host.getActivity()).callService(new ContactInfoTask(this, 0), false);
            }
            // Only changes the title and verbiage when the model exists and is of the additional
            // type; otherwise the layout's defaults remain.
            updateTitle();
        } catch (Exception e) {
            // Errors are printed and logged at debug level only; the constructor never rethrows.
            e.printStackTrace();
            logger.debug(e.getMessage());
        }

    }

    /**
     * Marks the add-token flow when the arguments hold settings tokens. It sets the token type to
     * additional on the model, creating one if needed, and derives addTokenType from the "key"
     * action string.
     */
    public final void loadSettingsTokens() {
        if (host.getArguments() != null && host.getArguments().containsKey("settings_token_Model")) {
            Bundle bundle = host.getArguments();
            String action = bundle.getString("key");
            settingsTokens = (P2PSettingsTokenModel[]) bundle.getSerializable("settings_token_Model");

            if (enrollmentModel == null) {
                enrollmentModel = new P2PEnrollmentModel();
            }
            enrollmentModel.setToken_type(additional);
            // For example, action "ADD_TOKEN_MOBILE" gives 1 because the comparison ignores case,
            // while a null or empty action gives 0, which the rest of the class treats as the
            // email flow.
            addTokenType = !TextUtils.isEmpty(action) && action.equalsIgnoreCase("add_token_mobile") ? 1 : 0;
        }
    }

    /**
     * Walks the view tree depth-first and attaches a ViewTouchHandler to every view except edit
     * texts and the continue button, so taps there reach this view. Only the children present at
     * construction are walked; buttons added later by buildContactLists are not visited.
     */
    public final void setupTouchListeners(View rootView) {
        if (!(rootView instanceof AppCompatEditText) && rootView != btnContinue)
            rootView.setOnTouchListener(new ViewTouchHandler(0, this));
        if (rootView instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) rootView).getChildCount(); i++)
            setupTouchListeners(((ViewGroup) rootView).getChildAt(i));
    }

    /**
     * Does nothing beyond scrolling when validation fails. Otherwise it writes the chosen phone or
     * email into the model and bundle, then calls prepareNavigation. Exceptions are swallowed, so
     * a failure leaves the screen unchanged.
     */
    @OnClick(R.id.btn_p2p_contact_continue)
    public void onContinueClick() {
        try {
            if (validateSelection()) {
                logContinueAnalytics();
                Bundle bundle = host.getArguments();
                // Verified contacts clear pendingEditField and empty the other kind of contact, so
                // the model never carries both a phone and an email.
                if (isVerified) {
                    pendingEditField = null;
                    if (emailSelected) {
                        enrollmentModel.setSelectedEmail(emailAddress);
                        enrollmentModel.setSelectedPhoneNumber("");
                        enrollmentModel.setmContactPrefs(contactPrefs);
                        bundle.putSerializable("p2p_enrollment_model", enrollmentModel);
                        // The step number depends only on whether the bundle holds settings
                        // tokens: 5 for the add-token flow, 3 otherwise. The same rule repeats in
                        // each branch below.
                        if (bundle.containsKey("settings_token_Model"))
                            prepareNavigation(host.getActivity(), 5, bundle, isVerified);
                        else
                            prepareNavigation(host.getActivity(), 3, bundle, isVerified);
                    } else {
                        enrollmentModel.setSelectedPhoneNumber(phoneNumber);
                        enrollmentModel.setSelectedEmail("");
                        enrollmentModel.setmContactPrefs(contactPrefs);
                        bundle.putSerializable("p2p_enrollment_model", enrollmentModel);
                        if (bundle.containsKey("settings_token_Model"))
                            prepareNavigation(host.getActivity(), 5, bundle, isVerified);
                        else
                            prepareNavigation(host.getActivity(), 3, bundle, isVerified);
                    }
                } else {
                    // Unverified path. Typed text wins over the listed value whenever the matching
                    // "other" field is visible and non-empty, and that field is remembered for
                    // handleTokenStatus.
                    enrollmentModel.setmContactPrefs(contactPrefs);
                    if (phoneSelected || otherPhoneSelected) {
                        // otherPhoneField is created by buildContactLists, so this line assumes
                        // the list has already been built.
                        if (otherPhoneField.getVisibility() == View.VISIBLE && !TextUtils.isEmpty(otherPhoneField.getText().toString())) {
                            phoneNumber = otherPhoneField.getText().toString();
                            pendingEditField = otherPhoneField;
                        }
                        enrollmentModel.setSelectedPhoneNumber(phoneNumber);
                        bundle.putSerializable("p2p_enrollment_model", enrollmentModel);
                        if (bundle.containsKey("settings_token_Model"))
                            prepareNavigation(host.getActivity(), 5, bundle, isVerified);
                        else
                            prepareNavigation(host.getActivity(), 3, bundle, isVerified);
                    } else if (emailSelected || otherEmailSelected) {
                        if (otherEmailField.getVisibility() == View.VISIBLE && !TextUtils.isEmpty(otherEmailField.getText().toString())) {
                            emailAddress = otherEmailField.getText().toString();
                            pendingEditField = otherEmailField;
                        }
                        enrollmentModel.setSelectedEmail(emailAddress);
                        bundle.putSerializable("p2p_enrollment_model", enrollmentModel);
                        if (bundle.containsKey("settings_token_Model"))
                            prepareNavigation(host.getActivity(), 5, bundle, isVerified);
                        else
                            prepareNavigation(host.getActivity(), 3, bundle, isVerified);
                    }
                }
            } else {
                // Waits 100 ms so the error text shown by validateSelection is laid out before
                // ScrollToFieldRunnable scrolls to it.
                innerScrollView.postDelayed(new ScrollToFieldRunnable(P2PContactInformationFragmentView.this), 100);
            }
        } catch (Exception e) {
            // ignored
        }
    }

    /**
     * Both link handlers run the same ContactInfoTask and differ only in the mode number, 1 here
     * and 2 below.
     */
    @OnClick(R.id.txt_privacy)
    public void privacyTV() {
        ((BaseActivity) rootView.getContext()).callService(new ContactInfoTask(this, 1), false);
    }

    @OnClick(R.id.txt_dsa)
    public void dsaTV() {
        ((BaseActivity) rootView.getContext()).callService(new ContactInfoTask(this, 2), false);
    }

    /**
     * Calls showStep with the stored resultCode and argsBundle on whichever enrollment or
     * add-token activity hosts the fragment. It does nothing when the host is neither type.
     */
    public final void navigateNext() {
        if (parentFragment instanceof P2PEnrollmentActivity)
            ((P2PEnrollmentActivity) host.getActivity()).showStep(resultCode, argsBundle);
        else if (parentFragment instanceof P2PAddTokenActivity)
            ((P2PAddTokenActivity) host.getActivity()).showStep(resultCode, argsBundle);
    }

    /**
     * Stores the navigation target and then publishes the selection. The step is not shown here; a
     * later call to navigateNext, showExitAlert or handleTokenStatus uses these stored fields.
     */
    public final void prepareNavigation(FragmentActivity parentFragment, int resultCode, Bundle argsBundle, boolean returnToCaller) {
        this.resultCode = resultCode;
        this.parentFragment = parentFragment;
        this.argsBundle = argsBundle;
        this.returnToCaller = returnToCaller;
        updateSelectedContact();
    }

    /**
     * Fills selectedContact from the current field, or from the model when the field is empty. Any
     * state other than an email selection counts as a phone. The event is posted even when the
     * model is null.
     */
    public final void updateSelectedContact() {
        if (enrollmentModel != null) {
            if (!emailSelected && !otherEmailSelected) {
                selectedContactType = 1;
                selectedContact = TextUtils.isEmpty(phoneNumber) ? enrollmentModel.getSelectedPhoneNumber() : phoneNumber;
            } else {
                selectedContactType = 0;
                selectedContact = TextUtils.isEmpty(emailAddress) ? enrollmentModel.getSelectedEmail() : emailAddress;
            }
        }
        // Posted through the default EventBus, so whichever subscriber handles this request code
        // runs after the fields above are set.
        EventBus.getDefault().post(new P2PRequest(3126));
    }

    /**
     * In the additional flow, addTokenType 1 gets the phone title and verbiage and anything else
     * gets the email ones. Both branches reuse the same second verbiage string.
     */
    public final void updateTitle() {
        if (enrollmentModel != null && enrollmentModel.getToken_type() == additional) {
            if (addTokenType == 1) // mobile
            {
                ((ActivityContext) host.getActivity()).getSupportActionBar().setTitle(host.getActivity().getResources().getString(R.string.title_contact_information_phone));
                tvVerbiage1.setText(host.getActivity().getResources().getString(R.string.add_phone_secondary_verbiage1));
                tvVerbiage2.setText(host.getActivity().getResources().getString(R.string.add_phone_secondary_verbiage2));
            } else // email
            {
                ((ActivityContext) host.getActivity()).getSupportActionBar().setTitle(host.getActivity().getResources().getString(R.string.title_contact_information_email));
                tvVerbiage1.setText(host.getActivity().getResources().getString(R.string.add_email_secondary_verbiage1));
                tvVerbiage2.setText(host.getActivity().getResources().getString(R.string.add_phone_secondary_verbiage2));
            }
        }
    }

    /**
     * Returns true when any settings token's contact appears inside value. tokenType 1 compares
     * formatted phone numbers and any other value compares email addresses; callers pass the
     * contact's contactId here. A null array, null tokens and tokens with empty fields never
     * match.
     */
    public static boolean isContactInSettingsTokens(String value, P2PSettingsTokenModel[] contacts, int tokenType)

    {
        boolean match = false;
        if (contacts != null) {
            for (P2PSettingsTokenModel contact : contacts) {
                if (tokenType == 1) // phone
                {
                    if (contact != null && !TextUtils.isEmpty(contact.getZelleContact().getNumber())) {
                        String number = contact.getZelleContact().getNumber();
                        // contains rather than equals: a formatted number such as "555-123-4567"
                        // matches a value that includes it anywhere.
                        if (!TextUtils.isEmpty(value) && value.contains(AlertSettingsUtils.formatPhoneNumber(number)))
                            match = true;
                    }
                } else // email
                {
                    if (contact != null && !TextUtils.isEmpty(contact.getZelleContact().getEmailAddress())) {
                        String email = contact.getZelleContact().getEmailAddress();
                        if (!TextUtils.isEmpty(value) && value.contains(email)) match = true;
                    }
                }
            }
        }
        return match;
    }

    /**
     * Stores the preferences and then builds the radio list. Any exception is printed and
     * swallowed, so a partly built group can remain on screen.
     */
    public final void populateContacts(ContactPreferencesModel contactPreferencesModel) {
        try {
            contactPrefs = contactPreferencesModel;
            float scale = rootView.getContext().getResources().getDisplayMetrics().density;
            int margin10dp = (int) (10 * scale);
            RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(margin10dp, margin10dp, margin10dp, margin10dp);

            // Order matters: showPendingPayments needs unusedPhoneNumbers and
            // unusedEmailAddresses, which buildContactLists fills in the additional flow.
            buildContactLists();
            showPendingPayments();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Decides whether to open the pending-payment dialog and stores the chosen activity in
     * pendingActivity for handlePendingPayment. In the primary flow this needs exactly one pending
     * activity with non-null payments. In the additional flow it needs exactly one match between
     * pending contacts and unused tokens of the current kind.
     */
    public final void showPendingPayments() {
        if (enrollmentModel.getToken_type() == primary) {
            if (pendingActivities != null && pendingActivities.length > 0 && pendingActivities[0].getPayments() != null) {
                if (pendingActivities.length == 1) {
                    pendingActivity = pendingActivities[0];

                    // Contact type 0 is handled as an email and 1 as a phone. Other type ids, or
                    // preloaded preferences, open no dialog.
                    if (pendingActivity.getContact().getContactType().getId() == 0 && !prefsLoaded) {
                        String emailStr = pendingActivity.getContact().getEmailAddress();
                        showPendingPaymentDialog(pendingActivity.getContact().getContactType().getId(), emailStr);
                    } else if (pendingActivity.getContact().getContactType().getId() == 1 && !prefsLoaded) {
                        String mobStr = pendingActivity.getContact().getNumber();
                        showPendingPaymentDialog(pendingActivity.getContact().getContactType().getId(), mobStr);
                    }
                }
            }
        } else if (enrollmentModel.getToken_type() == additional) {
            if (addTokenType == 1) // mobile
            {
                // Each phone activity is compared with every unused number after formatting. Two
                // activities for one number therefore count twice, and any count other than 1
                // skips the dialog.
                if (pendingActivities != null && pendingActivities.length > 0 && unusedPhoneNumbers != null && unusedPhoneNumbers.size() > 0) {
                    ArrayList<String> listOfActivePhoneTokens = new ArrayList<>();
                    ArrayList<TokenPendingActivityModel> pendingActivityModels = new ArrayList<>();

                    int count = 0;
                    for (TokenPendingActivityModel pendingActivity : pendingActivities) {
                        if (pendingActivity.getContact().getContactType().getId() == 1) {

                            for (int i = 0; i < unusedPhoneNumbers.size(); i++) {
                                String value = (String) unusedPhoneNumbers.get(i);

                                if (AlertSettingsUtils.formatPhoneNumber(pendingActivity.getContact().getNumber()).equalsIgnoreCase(value)) {
                                    pendingActivityModels.add(pendingActivity);
                                    listOfActivePhoneTokens.add(AlertSettingsUtils.formatPhoneNumber(pendingActivity.getContact().getNumber()));
                                    count = count + 1;
                                }
                            }
                        }
                    }

                    // With a single match, that activity becomes pendingActivity and its formatted
                    // number is shown in the dialog.
                    if (count == 1) {
                        pendingActivity = pendingActivityModels.get(0);
                        showPendingPaymentDialog(1, listOfActivePhoneTokens.get(0));
                    }
                }
            } else // email
            {
                if (pendingActivities != null && pendingActivities.length > 0 && unusedEmailAddresses != null && unusedEmailAddresses.size() > 0) {
                    logger.debug(unusedEmailAddresses.toString());
                    ArrayList<String> listOfActiveEmailTokens = new ArrayList<>();
                    ArrayList<TokenPendingActivityModel> pendingActivityModels = new ArrayList<>();

                    int count = 0;
                    for (TokenPendingActivityModel pendingActivity : pendingActivities) {
                        if (pendingActivity.getContact().getContactType().getId() == 0) {

                            for (int i = 0; i < unusedEmailAddresses.size(); i++) {
                                String value = (String) unusedEmailAddresses.get(i);

                                if (pendingActivity.getContact().getEmailAddress().equalsIgnoreCase(value)) {
                                    pendingActivityModels.add(pendingActivity);
                                    listOfActiveEmailTokens.add(pendingActivity.getContact().getEmailAddress());
                                    count = count + 1;
                                }
                            }
                        }
                    }

                    if (count == 1) {
                        pendingActivity = pendingActivityModels.get(0);
                        showPendingPaymentDialog(0, listOfActiveEmailTokens.get(0));
                    }
                }
            }
        }
    }

    /**
     * Turns the contact preferences into HTML labels and "kind//verified//restricted" tags, stores
     * them on enrollmentModel and adds one radio button and divider per entry. It then appends the
     * "other" buttons and their entry fields, writes the limit verbiage and restores any earlier
     * selection. Calling it again without clearing rgContactInfo and radioCount would add a second
     * set of views.
     */
    public final void buildContactLists() {
        ArrayList<String> phoneTokenList = new ArrayList<>(), mobileTokenList = new ArrayList<>();
        ArrayList<String> listOfActivePhoneTokens = new ArrayList<>(), phoneActiveTokens = new ArrayList<>();

        if (contactPrefs.getPhoneList() != null && contactPrefs.getPhoneList().size() > 0) {
            int index = 0;
            for (int i = 0; i < contactPrefs.getPhoneList().size(); i++) {
                ContactPreferencesModel.Phone phoneValue = contactPrefs.getPhoneList().get(i);

                index = index + 1;
                // Labels and matching both use this formatted form, and onCheckedChanged later
                // compares button text against it.
                String phone = AlertSettingsUtils.formatPhoneNumber(phoneValue.getNumber());
                String restricted;
                if (contactPrefs.getPhoneList().size() == 1) {
                    String text;
                    // Contacts whose token status is the inactive restriction get grey text and
                    // the "restricted" tag, which later disables their button. Everything else is
                    // drawn in black.
                    if (phoneValue.getContactType().getTokenStatus() != null && phoneValue.getContactType().getTokenStatus().getId() == RestrictionStatus.INACTIVE_RESTRICTION.getValue()) {
                        text = fontHtml("Mobile Number", "#767676", true) + fontHtml(phone, "#767676", true) + fontHtml(getPendingPaymentInfo(phone), "#767676", false);
                        restricted = "restricted";
                    } else {
                        text = fontHtml("Mobile Number", "#000000", true) + fontHtml(phone, "#000000", true) + fontHtml(getPendingPaymentInfo(phone), "#767676", false);
                        restricted = "";
                    }
                    phoneTokenList.add(text);

                    int contactId = phoneValue.getContactType().getContactId();

                    // In the additional flow only contacts not yet registered as settings tokens
                    // are kept, with their tag stored in the same position.
                    if (enrollmentModel.getToken_type() == additional && !isContactInSettingsTokens(phone, settingsTokens, contactId)) {
                        phoneActiveTokens.add(phone);
                        listOfActivePhoneTokens.add("phone//" + phoneValue.getIsVerified() + "//" + restricted);
                    }

                } else {
                    String text;
                    if (phoneValue.getContactType().getTokenStatus() != null && phoneValue.getContactType().getTokenStatus().getId() == RestrictionStatus.INACTIVE_RESTRICTION.getValue()) {
                        text = fontHtml("Mobile Number " + index, "#767676", true) + fontHtml(phone, "#767676", true) + fontHtml(getPendingPaymentInfo(phone), "#767676", false);
                        restricted = "restricted";
                    } else {
                        text = fontHtml("Mobile Number " + index, "#000000", true) + fontHtml(phone, "#000000", true) + fontHtml(getPendingPaymentInfo(phone), "#767676", false);
                        restricted = "";
                    }
                    phoneTokenList.add(text);

                    if (enrollmentModel.getToken_type() == additional) {
                        int contactId = phoneValue.getContactType().getContactId();
                        if (!isContactInSettingsTokens(phone, settingsTokens, contactId)) {
                            phoneActiveTokens.add(phone);
                            listOfActivePhoneTokens.add("phone//" + phoneValue.getIsVerified() + "//" + restricted);
                        }
                    }

                }
                // Tag format, for example "phone//true//restricted" or "phone//false//". A tag
                // with an empty last part splits into two pieces, because split drops trailing
                // empty strings.
                mobileTokenList.add("phone//" + phoneValue.getIsVerified() + "//" + restricted);
            }

            // Rebuilds the visible list from unregistered numbers only and renumbers them from 1.
            // For example, with three phones of which the second is already a token, the two left
            // are labelled "Mobile Number 1" and "Mobile Number 2". A single survivor gets no
            // number.
            if (enrollmentModel.getToken_type() == additional) {
                unusedPhoneNumbers = new ArrayList<>();
                unusedPhoneNumbers.addAll(phoneActiveTokens);
                phoneTokenList.clear();
                mobileTokenList.clear();
                int count = 0;
                for (int i = 0; i < phoneActiveTokens.size(); i++) {
                    count = count + 1;
                    String phoneNumber = phoneActiveTokens.get(i);
                    String phoneToken = listOfActivePhoneTokens.get(i);
                    String typeLabel = "";
                    // "phone//true//" splits into two pieces, so the length-3 check fails and the
                    // entry is drawn as unrestricted; only "phone//x//restricted" has three
                    // pieces.
                    String[] splitVal_a = phoneToken.split("//");
                    String rest = "";
                    if (phoneActiveTokens.size() == 1) {
                        if (splitVal_a.length == 3 && !TextUtils.isEmpty(splitVal_a[2])) {
                            rest = splitVal_a[2];
                            if (rest.equalsIgnoreCase("restricted"))
                                typeLabel = fontHtml("Mobile Number", "#767676", true) + fontHtml(phoneNumber, "#767676", true) + fontHtml(getPendingPaymentInfo(phoneNumber), "#767676", false);
                            else
                                typeLabel = fontHtml("Mobile Number", "#000000", true) + fontHtml(phoneNumber, "#000000", true) + fontHtml(getPendingPaymentInfo(phoneNumber), "#767676", false);
                        } else
                            typeLabel = fontHtml("Mobile Number", "#000000", true) + fontHtml(phoneNumber, "#000000", true) + fontHtml(getPendingPaymentInfo(phoneNumber), "#767676", false);

                        phoneTokenList.add(typeLabel);

                    } else {
                        if (splitVal_a.length == 3 && !TextUtils.isEmpty(splitVal_a[2])) {
                            rest = splitVal_a[2];
                            if (rest.equalsIgnoreCase("restricted"))
                                phoneTokenList.add(fontHtml("Mobile Number " + count, "#767676", true) + fontHtml(phoneNumber, "#767676", true) + fontHtml(getPendingPaymentInfo(phoneNumber), "#767676", false));
                            else
                                phoneTokenList.add(fontHtml("Mobile Number " + count, "#000000", true) + fontHtml(phoneNumber, "#000000", true) + fontHtml(getPendingPaymentInfo(phoneNumber), "#767676", false));
                        } else
                            phoneTokenList.add(fontHtml("Mobile Number " + count, "#000000", true) + fontHtml(phoneNumber, "#000000", true) + fontHtml(getPendingPaymentInfo(phoneNumber), "#767676", false));
                    }
                    mobileTokenList.addAll(listOfActivePhoneTokens);
                }
                // The label list and tag list are read back by the same index in the radio-button
                // loop.
                enrollmentModel.setPhoneList(phoneTokenList);
                enrollmentModel.setPhoneTagList(mobileTokenList);
            } else {
                enrollmentModel.setPhoneList(phoneTokenList);
                enrollmentModel.setPhoneTagList(mobileTokenList);
            }
        }

        // Emails follow the same steps as phones: numbered labels, grey and restricted entries,
        // and in the additional flow only addresses not already registered as settings tokens.
        if (contactPrefs.getEmailList() != null && contactPrefs.getEmailList().size() > 0) {
            ArrayList<String> emailTokenList = new ArrayList<>(), emailTagList = new ArrayList<>();
            ArrayList<String> emailActiveTokens = new ArrayList<>(), listOfActiveEmailTokens = new ArrayList<>();
            int index = 0;

            for (ContactPreferencesModel.Email emailValue : contactPrefs.getEmailList()) {
                index = index + 1;
                String restricted;

                if (contactPrefs.getEmailList().size() == 1) {
                    String email = contactPrefs.getEmailList().get(0).getEmailAddress();
                    int contactId = contactPrefs.getEmailList().get(0).getContactType().getContactId();

                    String emailLabel;
                    if (emailValue.getContactType().getTokenStatus() != null && emailValue.getContactType().getTokenStatus().getId() == RestrictionStatus.INACTIVE_RESTRICTION.getValue()) {
                        emailLabel = fontHtml("Email Address ", "#767676", true) + fontHtml(emailValue.getEmailAddress(), "#767676", true) + fontHtml(getPendingPaymentInfo(emailValue.getEmailAddress()), "#767676", false);
                        restricted = "restricted";
                    } else {
                        emailLabel = fontHtml("Email Address", "#000000", true) + fontHtml(email, "#000000", true) + fontHtml(getPendingPaymentInfo(email), "#767676", false);
                        restricted = "";
                    }
                    emailTokenList.add(emailLabel);

                    if (enrollmentModel.getToken_type() == additional && !isContactInSettingsTokens(email, settingsTokens, contactId)) {
                        emailActiveTokens.add(email);
                        listOfActiveEmailTokens.add("email//" + contactPrefs.getEmailList().get(0).isVerified() + "//" + restricted);
                    }
                } else {
                    String emailLabel;
                    if (emailValue.getContactType().getTokenStatus() != null && emailValue.getContactType().getTokenStatus().getId() == RestrictionStatus.INACTIVE_RESTRICTION.getValue()) {
                        emailLabel = fontHtml("Email Address " + index, "#767676", true) + fontHtml(emailValue.getEmailAddress(), "#767676", true) + fontHtml(getPendingPaymentInfo(emailValue.getEmailAddress()), "#767676", false);
                        restricted = "restricted";
                    } else {
                        emailLabel = fontHtml("Email Address " + index, "#000000", true) + fontHtml(emailValue.getEmailAddress(), "#000000", true) + fontHtml(getPendingPaymentInfo(emailValue.getEmailAddress()), "#767676", false);
                        restricted = "";
                    }
                    emailTokenList.add(emailLabel);

                    if (enrollmentModel.getToken_type() == additional) {
                        int contactId = emailValue.getContactType().getContactId();
                        if (!isContactInSettingsTokens(emailValue.getEmailAddress(), settingsTokens, contactId)) {
                            emailActiveTokens.add(emailValue.getEmailAddress());
                            listOfActiveEmailTokens.add("email//" + emailValue.isVerified() + "//" + restricted);
                        }
                    }
                }
                // Same tag format as phones with an "email" kind, for example
                // "email//false//restricted".
                emailTagList.add("email//" + emailValue.isVerified() + "//" + restricted);
            }

            // Renumbers the unregistered addresses from 1 and keeps them in unusedEmailAddresses
            // for showPendingPayments.
            if (enrollmentModel.getToken_type() == additional) {
                unusedEmailAddresses = new ArrayList<>();
                unusedEmailAddresses.addAll(emailActiveTokens);
                emailTokenList.clear();
                emailTagList.clear();
                int count = 0;

                for (int i = 0; i < emailActiveTokens.size(); i++) {
                    count = count + 1;
                    String email = emailActiveTokens.get(i);
                    String emailToken = listOfActiveEmailTokens.get(i);
                    String[] splitVal_a = emailToken.split("//");

                    String rest = "";
                    String label = "";
                    if (emailActiveTokens.size() == 1) {
                        if (splitVal_a.length == 3 && !TextUtils.isEmpty(splitVal_a[2])) {
                            rest = splitVal_a[2];
                            if (rest.equalsIgnoreCase("restricted"))
                                label = fontHtml("Email Address", "#767676", true) + fontHtml(email, "#767676", true) + fontHtml(getPendingPaymentInfo(email), "#767676", false);
                            else
                                label = fontHtml("Email Address", "#000000", true) + fontHtml(email, "#000000", true) + fontHtml(getPendingPaymentInfo(email), "#767676", false);
                        } else
                            label = fontHtml("Email Address", "#000000", true) + fontHtml(email, "#000000", true) + fontHtml(getPendingPaymentInfo(email), "#767676", false);
                        emailTokenList.add(label);
                    } else {
                        if (splitVal_a.length == 3 && !TextUtils.isEmpty(splitVal_a[2])) {
                            rest = splitVal_a[2];
                            if (rest.equalsIgnoreCase("restricted"))
                                emailTokenList.add(fontHtml("Email Address " + count, "#767676", true) + fontHtml(email, "#767676", true) + fontHtml(getPendingPaymentInfo(email), "#767676", false));
                            else
                                emailTokenList.add(fontHtml("Email Address " + count, "#000000", true) + fontHtml(email, "#000000", true) + fontHtml(getPendingPaymentInfo(email), "#767676", false));
                        } else
                            emailTokenList.add(fontHtml("Email Address " + count, "#000000", true) + fontHtml(email, "#000000", true) + fontHtml(getPendingPaymentInfo(email), "#767676", false));
                    }
                    emailTagList.addAll(listOfActiveEmailTokens);
                }

                enrollmentModel.setEmailList(emailTokenList);
                enrollmentModel.setEmailTagList(emailTagList);
            } else {
                enrollmentModel.setEmailList(emailTokenList);
                enrollmentModel.setEmailTagList(emailTagList);
            }
        }


        // Holds the button to check at the end, which is the last one whose label contains the
        // model's stored selection.
        RadioButton radioButton;
        // last generated id, reused as the base for the "other" buttons' ids
        int lastId = 0;

        // Phone buttons appear in the primary flow and in the mobile add-token flow.
        if ((addTokenType == 1 || (enrollmentModel != null && enrollmentModel.getToken_type() == primary))) {
            if (enrollmentModel.getPhoneList().size() > 0) {
                radioButton = null;
                int scale;
                for (int i = 0; i < enrollmentModel.getPhoneList().size(); i++) {
                    AppCompatRadioButton phones = new AppCompatRadioButton(this.rootView.getContext(), null);
                    String phoneVals = enrollmentModel.getPhoneList().get(i);
                    String try_val = enrollmentModel.getPhoneTagList().get(i);
                    // fontHtml's <br> tags become line breaks here, so the second line of each
                    // button's text is the bare number or address that onCheckedChanged extracts.
                    SpannableStringBuilder s = (SpannableStringBuilder) Html.fromHtml(phoneVals);
                    phones.setText(UiUtils.trimNewlines(s), TextView.BufferType.SPANNABLE);
                    phones.setTag(try_val);
                    View divider = new View(this.rootView.getContext());
                    // The divider height is the display density truncated to whole pixels, for
                    // example 2 px at density 2.75.
                    scale = (int) rootView.getResources().getDisplayMetrics().density;
                    divider.setLayoutParams(new RadioGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, scale));
                    divider.setBackgroundColor(ColorUtils.getColor(this.rootView.getContext(), R.color.grey_background));
                    // Phone buttons get ids 1000, 1001, and so on; lastId keeps the last id used
                    // and feeds the "other" button ids below.
                    lastId = i + 1000;
                    phones.setId(lastId);
                    String[] splitVal = enrollmentModel.getPhoneTagList().get(i).split("//");
                    // Restricted contacts stay visible but are disabled, so they cannot be chosen.
                    if (splitVal.length == 3 && !TextUtils.isEmpty(splitVal[2])) {
                        String splitV = splitVal[2];
                        if (splitV.equalsIgnoreCase("restricted"))
                            phones.setEnabled(false);
                    }

                    rgContactInfo.addView(phones);
                    radioCount = radioCount + 1;
                    applyMargins(phones, 10);
                    rgContactInfo.addView(divider);

                    // If the selected email also matches a later button, the email overrides this
                    // choice.
                    if (!TextUtils.isEmpty(enrollmentModel.getSelectedPhoneNumber()) && phoneVals.contains(enrollmentModel.getSelectedPhoneNumber())) {
                        radioButton = phones;
                    }
                }
            } else {
                radioButton = null;
            }
        } else {
            radioButton = null;
        }

        // Email buttons appear in the primary flow and whenever addTokenType is 0.
        if ((addTokenType == 0 || (enrollmentModel != null && enrollmentModel.getToken_type() == primary))) {
            if (enrollmentModel != null && enrollmentModel.getEmailList().size() > 0) {
                for (int i = 0; i < enrollmentModel.getEmailList().size(); i++) {
                    AppCompatRadioButton emails = new AppCompatRadioButton(this.rootView.getContext(), null);
                    String emailVals = enrollmentModel.getEmailList().get(i);
                    SpannableStringBuilder s = (SpannableStringBuilder) Html.fromHtml(emailVals);
                    emails.setText(UiUtils.trimNewlines(s));
                    emails.setTag(enrollmentModel.getEmailTagList().get(i));
                    View divider = new View(rootView.getContext());
                    int scale = (int) rootView.getResources().getDisplayMetrics().density;
                    divider.setLayoutParams(new RadioGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, scale));
                    divider.setBackgroundColor(ColorUtils.getColor(this.rootView.getContext(), R.color.grey_background));
                    lastId = i + 2000;
                    // lastId is set to i + 2000 and the id adds i again, giving 2000, 2002, 2004
                    // for three emails.
                    emails.setId(lastId + i);
                    String[] splitVal = enrollmentModel.getEmailTagList().get(i).split("//");
                    if (splitVal.length == 3 && !TextUtils.isEmpty(splitVal[2])) {
                        String splitV = splitVal[2];
                        if (splitV.equalsIgnoreCase("restricted"))
                            emails.setEnabled(false);
                    }
                    rgContactInfo.addView(emails);
                    applyMargins(emails, 10);
                    rgContactInfo.addView(divider);
                    radioCount = radioCount + 1;
                    if (!TextUtils.isEmpty(enrollmentModel.getSelectedEmail()) && emailVals.contains(enrollmentModel.getSelectedEmail()))
                        radioButton = emails;
                }
            }
        }

        // Both "other" buttons and dividers are created every time, but each is added to the group
        // only when its condition below holds.
        otherPhoneButton = new AppCompatRadioButton(this.rootView.getContext(), null);
        otherEmailButton = new AppCompatRadioButton(this.rootView.getContext(), null);

        View otherPhoneDivider = new View(this.rootView.getContext());
        View otherEmailDivider = new View(this.rootView.getContext());

        LinearLayoutCompat phoneEditTextLayout = (LinearLayoutCompat) LayoutInflater.from(this.rootView.getContext()).inflate(R.layout.p2p_phone_dynamic_view, rgContactInfo, false);
        otherPhoneField = (CustomEditText) phoneEditTextLayout.findViewById(R.id.other_phone_edit_field);
        // A 12-character limit fits the "ddd-ddd-dddd" pattern checked by validateSelection: 3 + 1
        // + 3 + 1 + 4 = 12.
        otherPhoneField.setFilters(new InputFilter[]{new InputFilter.LengthFilter(12), new MaskedDigitsKeyListener(0)});
        otherPhoneField.addTextChangedListener(new ErrorTextWatcher(tvContactError));
        // Each "other" field reports edits to a P2PInputWatcher; the phone field also clears the
        // shared error text through ErrorTextWatcher.
        otherPhoneField.addTextChangedListener(new P2PInputWatcher(this, 1));
        otherPhoneField.setOnFocusChangeListener(this);
        LinearLayoutCompat emailEditTextLayout = (LinearLayoutCompat) LayoutInflater.from(this.rootView.getContext()).inflate(R.layout.p2p_email_dynamic_view, rgContactInfo, false);
        otherEmailField = (CustomEditText) emailEditTextLayout.findViewById(R.id.other_email_edit_field);
        otherEmailField.addTextChangedListener(new P2PInputWatcher(this, 1));
        otherEmailField.setOnFocusChangeListener(this);
        // The "other phone" choice is offered only when fewer than three phones exist, or none are
        // listed.
        if ((addTokenType == 1 || enrollmentModel.getToken_type() == primary) && (contactPrefs.getPhoneList() == null || contactPrefs.getPhoneList().size() < 3)) {
            int scale = (int) rootView.getResources().getDisplayMetrics().density;
            otherPhoneDivider.setLayoutParams(new RadioGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, scale));
            otherPhoneDivider.setBackgroundColor(ColorUtils.getColor(this.rootView.getContext(), R.color.grey_background));
            // For example, two phones and one email leave lastId at 2000, giving the other-phone
            // button id 7000 and the other-email button id 8000.
            otherPhoneButton.setId(lastId + lastId + 3000);
            otherPhoneButton.setTag("other_phone//true");
            otherPhoneButton.setText(rootView.getResources().getString(R.string.lbl_rb_other_mobile));
            rgContactInfo.addView(otherPhoneButton);
            applyMargins(otherPhoneButton, 0);
            rgContactInfo.addView(otherPhoneDivider);
            applyMargins(otherPhoneDivider, 0);
            // Each contact adds a button and a divider, so n contacts fill children 0 to 2n-1, and
            // the other-phone button and divider sit at 2n and 2n+1. With n = 3, radioCount
            // becomes 7, and the entry layout inserted there sits directly after the button at
            // index 6.
            radioCount = radioCount * 2 + 1;

            // The entry layout is left out only when there are exactly three phones and settings
            // tokens are present.
            if (!(enrollmentModel.getPhoneList().size() == 3 && settingsTokens != null))
                rgContactInfo.addView(phoneEditTextLayout, radioCount);
        }

        // The "other email" choice is offered only when fewer than three emails exist, or none are
        // listed.
        if ((addTokenType == 0 || enrollmentModel.getToken_type() == primary) && (contactPrefs.getEmailList() == null || contactPrefs.getEmailList().size() < 3)) {
            int scale = (int) rootView.getResources().getDisplayMetrics().density;
            otherEmailDivider.setLayoutParams(new RadioGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, scale));
            otherEmailDivider.setBackgroundColor(ColorUtils.getColor(this.rootView.getContext(), R.color.grey_background));
            otherEmailButton.setId(lastId + lastId + 4000);
            otherEmailButton.setTag("other_email//true");
            otherEmailButton.setText(rootView.getResources().getString(R.string.lbl_rb_other_email));
            rgContactInfo.addView(otherEmailButton);
            applyMargins(otherEmailButton, 0);
            rgContactInfo.addView(otherEmailDivider);
            applyMargins(otherEmailDivider, 0);
            // The insert index puts the entry layout directly under the other-email button. With
            // no contacts the button is child 0, so the index is 1. In the primary example above
            // (radioCount 7, phone layout at 7), the email button lands at 9 and radioCount + 3 =
            // 10 puts the layout right after it.
            if (radioCount == 0)
                rgContactInfo.addView(emailEditTextLayout, radioCount + 1);
            else if (contactPrefs.getPhoneList() == null || contactPrefs.getPhoneList().size() != 3) {
                if (addTokenType == 0 && settingsTokens != null) {
                    radioCount = radioCount * 2 + 1;
                    rgContactInfo.addView(emailEditTextLayout, radioCount);
                } else
                    rgContactInfo.addView(emailEditTextLayout, radioCount + 3);
            } else {
                radioCount = radioCount * 2 + 1;
                rgContactInfo.addView(emailEditTextLayout, radioCount);
            }
        }

        // Checks run in order: both kinds at three contacts in the primary flow, then emails at
        // three, then phones at three. Only the first match sets the verbiage.
        Resources res = host.getActivity().getResources();
        if (contactPrefs.getEmailList() != null && contactPrefs.getEmailList().size() == 3 && contactPrefs.getPhoneList() != null && contactPrefs.getPhoneList().size() == 3 && enrollmentModel.getToken_type() == primary) {
            tvContactLimitVerbiage.setText(res.getString(R.string.p2p_contact_limit_verbiage, "email addresses/mobile numbers"));
        } else if (contactPrefs.getEmailList() != null && contactPrefs.getEmailList().size() == 3 && (addTokenType == 0 || enrollmentModel.getToken_type() == primary))
            tvContactLimitVerbiage.setText(res.getString(R.string.p2p_contact_limit_verbiage, "email addresses"));
        else if (contactPrefs.getPhoneList() != null && contactPrefs.getPhoneList().size() == 3 && (addTokenType == 1 || enrollmentModel.getToken_type() == primary))
            tvContactLimitVerbiage.setText(res.getString(R.string.p2p_contact_limit_verbiage, "mobile numbers"));
        // The span is added whether or not a limit message was set; its action code and this view
        // are handed to ActionHolder.
        UiUtils.addClickableSpan(tvContactLimitVerbiage, "Alert Settings", new ActionHolder(18, this));
        // Checking the restored button fires onCheckedChanged, which refills the selection flags
        // and phoneNumber or emailAddress.
        if (radioButton != null)
            radioButton.setChecked(true);
        // In the additional flow the "other" button of the kind not being added is hidden.
        if (enrollmentModel.getToken_type() == additional && addTokenType == 0) {
            otherPhoneButton.setVisibility(View.GONE);
            otherPhoneDivider.setVisibility(View.GONE);
        } else if (enrollmentModel.getToken_type() == additional && addTokenType == 1) {
            otherEmailButton.setVisibility(View.GONE);
            otherEmailDivider.setVisibility(View.GONE);
        }

    }

    /**
     * Wraps text in a font tag whose size comes from UiUtils.pxToDp: 42 with a trailing <br> when
     * withBreak is set, 38 without. The breaks are what put each label part on its own line.
     */
    public final String fontHtml(String text, String color, boolean withBreak) {
        return withBreak ? "<font size = " + UiUtils.pxToDp(42.0F, host.getActivity()) + " color=" + color + ">" + text + "<br></font>"
                : "<font size = " + UiUtils.pxToDp(38.0F, host.getActivity()) + " color=" + color + ">" + text + "</font>";
    }

    /**
     * Builds the pending-payment note for a label. A count of 0 gives "", 1 gives the singular
     * string, 2 to 99 give the number, and anything above 99 gives "99+"; for example 150 shows
     * "99+". Exceptions yield "".
     */
    public final String getPendingPaymentInfo(String input) {
        String str = "";
        try {
            if (pendingActivities != null && pendingActivities.length >= 1) {
                int pending = countPaymentsFor(input);
                if (pending >= 1)
                    str = pending > 1 ? (pending > 99 ? rootView.getContext().getResources().getString(R.string.p2p_token_pending_payment_info1, "99+") : (rootView.getContext().getResources().getString(R.string.p2p_token_pending_payment_info1, "" + pending))) : rootView.getContext().getResources().getString(R.string.p2p_token_pending_payment_info2);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return str;
    }

    /**
     * Looks for pending activities whose contact matches input: phones (type 1) after formatting,
     * emails (type 0) directly, both ignoring case. The result is the payment-list size of the
     * last matching activity. It reads pendingActivities without a null check, so callers check it
     * first.
     */
    public final int countPaymentsFor(String input) {
        int count = 0;
        for (TokenPendingActivityModel pendingActivity : pendingActivities) {
            if (pendingActivity.getContact().getContactType().getId() == 1 && AlertSettingsUtils.formatPhoneNumber(pendingActivity.getContact().getNumber()).equalsIgnoreCase(input))
                count = pendingActivity.getPayments().size();
            else if (pendingActivity.getContact().getContactType().getId() == 0 && pendingActivity.getContact().getEmailAddress().equalsIgnoreCase(input))
                count = pendingActivity.getPayments().size();
        }
        return count;
    }

    /**
     * Updates the selection state for every checked change: which field is shown, which flags are
     * set, the chosen phone or email, and isVerified. It does nothing beyond hiding the keyboard
     * when no button is checked, as happens after clearCheck.
     */
    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        // The keyboard is hidden first; the "other" branches then reopen it for their own field.
        UiUtils.hideSoftKeyboard2(host.getActivity());
        if (rgContactInfo.getCheckedRadioButtonId() != -1) {
            // Choosing "other phone" shows its field, clears and hides the email field, and treats
            // the typed number as unverified.
            if (i == otherPhoneButton.getId()) {
                otherPhoneField.setVisibility(View.VISIBLE);
                otherEmailField.setText("");
                otherEmailField.setVisibility(View.GONE);
                otherPhoneField.setFocusableInTouchMode(true);
                otherPhoneField.requestFocus();
                tvContactError.setVisibility(View.GONE);
                UiUtils.showSoftKeyboard(host.getActivity());
                phoneSelected = false;
                emailSelected = false;
                otherPhoneSelected = true;
                otherEmailSelected = false;
                // The field can hold text from an earlier choice; onContinueClick reads the field
                // again when the user continues.
                phoneNumber = otherPhoneField.getText().toString();
                isVerified = false;
            } else if (i == otherEmailButton.getId()) {
                otherPhoneField.setVisibility(View.GONE);
                otherPhoneField.setText("");
                otherEmailField.setVisibility(View.VISIBLE);
                otherEmailField.setFocusableInTouchMode(true);
                otherEmailField.requestFocus();
                UiUtils.showSoftKeyboard(host.getActivity());
                emailSelected = false;
                phoneSelected = false;
                otherPhoneSelected = false;
                otherEmailSelected = true;
                emailAddress = otherEmailField.getText().toString();
                isVerified = false;
            } else {
                // A listed contact was chosen, so both free-entry fields are cleared and hidden
                // and the model's "other" flags are reset.
                otherPhoneField.setText("");
                otherEmailField.setText("");
                otherPhoneField.setVisibility(View.GONE);
                otherEmailField.setVisibility(View.GONE);
                int selectedId = rgContactInfo.getCheckedRadioButtonId();
                View radioButton = rgContactInfo.findViewById(selectedId);
                enrollmentModel.setOtherPhoneSelected(false);
                enrollmentModel.setOtherEmailSelected(false);
                // The tag's first part, "phone" or "email", decides the kind; any kind other than
                // phone is treated as an email.
                if (radioButton.getTag().toString().split("//")[0].equalsIgnoreCase("phone")) {
                    phoneSelected = true;
                    emailSelected = false;
                    otherEmailSelected = false;
                    otherPhoneSelected = false;
                    // Button text is "label\nvalue\n…" after the HTML breaks, so index 1 is the
                    // formatted number. A label without a second line would throw here.
                    phoneNumber = ((RadioButton) radioButton).getText().toString().split("\n")[1];
                    // Starts from an empty Phone so the id lookups below still have an object when
                    // no listed number matches.
                    selectedPhone = contactPrefs.new Phone();
                    for (int i1 = 0; i1 < contactPrefs.getPhoneList().size(); i1++) {
                        ContactPreferencesModel.Phone phone = contactPrefs.getPhoneList().get(i1);
                        String lphone = AlertSettingsUtils.formatPhoneNumber(phone.getNumber());
                        if (lphone.equalsIgnoreCase(phoneNumber))
                            selectedPhone = phone;
                    }
                    enrollmentModel.setSelectedContactId(selectedPhone.getId());
                    enrollmentModel.setSelectedContactTypeId(selectedPhone.getContactType().getContactId());
                } else {
                    emailSelected = true;
                    phoneSelected = false;
                    otherPhoneSelected = false;
                    emailAddress = ((RadioButton) radioButton).getText().toString().split("\n")[1];
                    selectedEmail = contactPrefs.new Email();
                    for (int i2 = 0; i2 < contactPrefs.getEmailList().size(); i2++) {
                        ContactPreferencesModel.Email email = contactPrefs.getEmailList().get(i2);
                        String lemail = email.getEmailAddress();
                        if (lemail.equalsIgnoreCase(emailAddress))
                            selectedEmail = email;
                    }
                    enrollmentModel.setSelectedContactId(selectedEmail.getId());
                    enrollmentModel.setSelectedContactTypeId(selectedEmail.getContactType().getContactId());
                }
                // The tag's second part gives the contact's verified state, for example
                // "email//true//" gives true.
                isVerified = Boolean.parseBoolean(radioButton.getTag().toString().split("//")[1]);
                tvContactError.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Returns false and shows the error text when nothing is checked or when a visible "other"
     * field is empty or badly formed. Listed contacts always pass.
     */
    public final boolean validateSelection() {
        boolean status = true;
        if (rgContactInfo.getCheckedRadioButtonId() != -1) {
            Resources res = host.getActivity().getResources();
            tvContactError.setVisibility(View.GONE);
            if (rgContactInfo.getCheckedRadioButtonId() == otherPhoneButton.getId()) {
                UiUtils.hideSoftKeyboard2(host.getActivity());
                if (otherPhoneField.getVisibility() == View.VISIBLE && TextUtils.isEmpty(otherPhoneField.getText())) {
                    tvContactError.setVisibility(View.VISIBLE);
                    tvContactError.setText(res.getString(R.string.error_msg_p2p_invalid_number));
                    status = false;
                } else if (otherPhoneField.getVisibility() == View.VISIBLE && !otherPhoneField.getText().toString().matches("^\\d{3}-\\d{3}-\\d{4}$")) {
                    tvContactError.setVisibility(View.VISIBLE);
                    tvContactError.setText(res.getString(R.string.error_msg_p2p_invalid_number));
                    status = false;

                } else tvContactError.setVisibility(View.GONE);
            } else if (rgContactInfo.getCheckedRadioButtonId() == otherEmailButton.getId()) {
                UiUtils.hideSoftKeyboard2(host.getActivity());
                if (otherEmailField.getVisibility() == View.VISIBLE && TextUtils.isEmpty(otherEmailField.getText())) {
                    tvContactError.setVisibility(View.VISIBLE);
                    tvContactError.setText(Html.fromHtml(res.getString(R.string.alerts_email_incorrect_format)));
                    status = false;

                } else if (otherEmailField.getVisibility() == View.VISIBLE && !UiUtils.isValidEmail(otherEmailField.getText().toString())) {
                    tvContactError.setVisibility(View.VISIBLE);
                    tvContactError.setText(Html.fromHtml(res.getString(R.string.alerts_email_incorrect_format)));
                    status = false;

                } else tvContactError.setVisibility(View.GONE);
            }
        } else {
            // No selection at all also fails and shows the select-an-option message.
            tvContactError.setVisibility(View.VISIBLE);
            tvContactError.setText(host.getActivity().getResources().getString(R.string.err_msg_option_select));
            status = false;
        }
        return status;
    }

    /**
     * Sends one continue event as Gson JSON. The filter is "All" for the primary flow, "E-Mail"
     * for the additional flow when addTokenType is 0, and "Mobile" otherwise. Failures are only
     * logged.
     */
    public final void logContinueAnalytics() {
        try {
            AnalyticsEvent event = new AnalyticsEvent("p2pEnrollContact", "p2pEnrollAddressContinue", "", "", "");
            if (enrollmentModel != null) {
                if (enrollmentModel.getToken_type() == primary) {
                    event.setFilter("All");
                } else if (enrollmentModel.getToken_type() == additional) {
                    if (addTokenType == 0) event.setFilter("E-Mail");
                    else event.setFilter("Mobile");
                }
            }
            AnalyticsSender.send(new Gson().toJson(event), "PageAnalytics");
        } catch (Exception e) {
            logger.error(PaymentTextUtils.appendExceptionMessage(e, new StringBuilder("Method:logButtonActionAnalytics(), Type:Gson Exception: ")));
        }
    }

    /**
     * Confirm-dialog handler from showExitAlert. A listed phone or email goes to step 4 through
     * navigateNext; a typed value is posted on the EventBus with the bundle instead. The bundle
     * always gets the contact preferences under "contacts_model".
     */
    @Override
    public final void onPositiveAction() {
        Bundle bundle = host.getArguments();
        enrollmentModel.setmContactPrefs(contactPrefs);
        bundle.putSerializable("contacts_model", contactPrefs);
        // The checks run in order phoneSelected, otherPhoneSelected, emailSelected. Every other
        // state, including otherEmailSelected, takes the last branch and reads otherEmailField.
        if (phoneSelected) {
            bundle.putString("token_phone", phoneNumber);
            enrollmentModel.setSelectedPhoneNumber(phoneNumber);
            enrollmentModel.setSelectedEmail("");
            bundle.putSerializable("p2p_enrollment_model", enrollmentModel);
            parentFragment = host.getActivity();
            resultCode = 4;
            argsBundle = bundle;
            navigateNext();
        } else if (otherPhoneSelected) {
            enrollmentModel.setOtherPhoneSelected(true);
            phoneNumber = otherPhoneField.getText().toString();
            enrollmentModel.setSelectedPhoneNumber(phoneNumber);
            enrollmentModel.setSelectedEmail("");
            bundle.putSerializable("p2p_enrollment_model", enrollmentModel);
            // The typed number travels with the bundle in a P2PRequest; this view does not
            // navigate for this case.
            EventBus.getDefault().post(new P2PRequest(phoneNumber, bundle));
        } else if (emailSelected) {
            bundle.putBoolean("isVerified", false);
            enrollmentModel.setSelectedEmail(emailAddress);
            enrollmentModel.setSelectedPhoneNumber("");
            bundle.putSerializable("p2p_enrollment_model", enrollmentModel);
            parentFragment = host.getActivity();
            resultCode = 4;
            argsBundle = bundle;
            navigateNext();
        } else {
            // Marks the email as typed and posts it with the bundle, the same way as the
            // other-phone branch.
            enrollmentModel.setOtherEmailSelected(true);
            emailAddress = otherEmailField.getText().toString();
            enrollmentModel.setSelectedEmail(emailAddress);
            enrollmentModel.setSelectedPhoneNumber("");
            bundle.putSerializable("p2p_enrollment_model", enrollmentModel);
            EventBus.getDefault().post(new P2PRequest(emailAddress, bundle));
        }
    }

    /**
     * Cancelling the confirm dialog leaves the selection and the screen as they are.
     */
    @Override
    public final void onNegativeAction() {
    }

    /**
     * No focus handling is done, even though both "other" fields register this listener.
     */
    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
    }

    /**
     * Verified selections go straight to showStep with the stored result code. Unverified ones get
     * a confirm dialog naming the phone or email, whose OK button calls onPositiveAction. With no
     * selection flag set, nothing happens.
     */
    public final void showExitAlert() {
        if (returnToCaller) {
            if (parentFragment instanceof P2PEnrollmentActivity)
                ((P2PEnrollmentActivity) host.getActivity()).showStep(resultCode, argsBundle);
            else if (parentFragment instanceof P2PAddTokenActivity)
                ((P2PAddTokenActivity) host.getActivity()).showStep(resultCode, argsBundle);
        } else {
            // Uses parentFragment, which must already be set by prepareNavigation or the
            // constructor.
            Resources res = parentFragment.getResources();
            if (phoneSelected || otherPhoneSelected)
                UiUtils.showConfirmDialog(host.getActivity(), res.getString(R.string.title_p2p_alert_phone), res.getString(R.string.message_p2p_alert_phone, "" + phoneNumber)
                        , this, res.getString(R.string.ok), res.getString(R.string.cancel_button));
            else if (emailSelected || otherEmailSelected)
                UiUtils.showConfirmDialog(host.getActivity(), res.getString(R.string.title_p2p_alert_email), res.getString(R.string.message_p2p_alert_dmail, "" + emailAddress),
                        this, res.getString(R.string.ok), res.getString(R.string.cancel_button));
        }
    }

    /**
     * Runs after the pending-payment dialog: it flags the model, checks the matching radio button
     * and stores the contact and pending activities in the bundle. For a verified contact it also
     * sets resultCode (3 in the primary flow, 5 in the additional flow), sets returnToCaller and
     * calls updateSelectedContact. Unverified contacts only get the radio selection.
     */
    public final void handlePendingPayment() {
        try {
            if (pendingActivity.getContact() != null) {
                Bundle bundle = host.getArguments();
                enrollmentModel.setPendingPaymentExists(true);
                enrollmentModel.setPendingPaymentContactVerified(pendingActivity.getContact().getIsVerified());
                enrollmentModel.setmContactPrefs(contactPrefs);

                // Type 0 is handled as an email and gets an "email" bundle entry; any other type
                // is a phone, formatted before matching and stored as "mobile_number".
                if (pendingActivity.getContact().getContactType().getId() == 0) {
                    selectRadioByText(pendingActivity.getContact().getEmailAddress());
                    bundle.putString("email", pendingActivity.getContact().getEmailAddress());
                } else {
                    String number = AlertSettingsUtils.formatPhoneNumber(pendingActivity.getContact().getNumber());
                    selectRadioByText(number);
                    bundle.putString("mobile_number", number);
                }

                bundle.putSerializable("token_pending_activity", pendingActivities);
                bundle.putSerializable("p2p_enrollment_model", enrollmentModel);

                // returnToCaller makes a later showExitAlert go straight to showStep.
                if (pendingActivity.getContact().getIsVerified() && enrollmentModel.getToken_type() == primary) {
                    resultCode = 3;
                    returnToCaller = true;
                    argsBundle = bundle;
                    updateSelectedContact();
                } else if (pendingActivity.getContact().getIsVerified() && enrollmentModel.getToken_type() == additional) {
                    resultCode = 5;
                    returnToCaller = true;
                    argsBundle = bundle;
                    updateSelectedContact();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Checks each radio button whose text contains input, so when several match, the last one
     * stays checked. Each check fires onCheckedChanged.
     */
    public final void selectRadioByText(String input) {
        int childCount = rgContactInfo.getChildCount();
        if (childCount > 0) {
            for (int i = 0; i < childCount; i++) {
                View view = rgContactInfo.getChildAt(i);
                if (view instanceof AppCompatRadioButton) {
                    AppCompatRadioButton radioButton = (AppCompatRadioButton) view;
                    if (radioButton.getText().toString().contains(input))
                        rgContactInfo.check(radioButton.getId());
                }
            }
        }
    }

    /**
     * Sets up the shared dialog text for an email (type 0) or a phone (any other type), then opens
     * P2POverlayActivity with request code 11. The dialog's text must be set before the overlay is
     * started.
     */
    public final void showPendingPaymentDialog(int type, String contact) {
        Intent intent = new Intent(host.getActivity(), P2POverlayActivity.class);
        if (type == 0)
            FeatureFlags.showDialog(ErrorLogger.getString(rootView, R.string.lbl_pending_payment), rootView.getContext().getResources().getString(R.string.p2p_token_pending_payment_verbiage, contact, "email"), "",
                    rootView.getContext().getResources().getString(R.string.p2p_token_pending_payment_ok_btn, "EMAIL"), rootView.getResources().getString(R.string.p2p_token_pending_payment_cancel_btn));
        else
            FeatureFlags.showDialog(rootView.getResources().getString(R.string.lbl_pending_payment), rootView.getResources().getString(R.string.p2p_token_pending_payment_verbiage, contact, "mobile"), "",
                    rootView.getContext().getResources().getString(R.string.p2p_token_pending_payment_ok_btn, "MOBILE"), rootView.getResources().getString(R.string.p2p_token_pending_payment_cancel_btn));

        // The overlay receives the extra "tokenPendingPayments" with value 3, alongside the text
        // prepared above.
        intent.putExtra("tokenPendingPayments", 3);
        host.startActivityForResult(intent, 11, null);
    }

    /**
     * Acts on the token status returned for selectedContact. An active restriction shows an error
     * overlay (request 12). An inactive restriction marks the contact, rebuilds the list, clears
     * the selection and opens an overlay with request 13. Any other status, including null,
     * continues to the stored step through showStep.
     */
    public final void handleTokenStatus(ContactTokenStatus tokenStatus) {
        Intent intent = new Intent(host.getActivity(), P2POverlayActivity.class);
        intent.putExtra("token", selectedContact);
        // Only an exact match with the active-restriction value takes this branch; the selection
        // is kept.
        if (tokenStatus != null && tokenStatus.getId() == RestrictionStatus.ACTIVE_RESTRICTION.getValue()) {
            intent.putExtra("activeTokenrestricted", 5);
            FeatureFlags.showDialog(rootView.getResources().getString(R.string.p2p_restrict_there_was_problem), rootView.getResources().getString(R.string.p2p_active_restriction_error_msg, selectedContact),
                    rootView.getResources().getString(R.string.ok), "", "");
            host.startActivityForResult(intent, 12, null);
        } else if (tokenStatus != null && tokenStatus.getId() == RestrictionStatus.INACTIVE_RESTRICTION.getValue()) {
            // tempPrefs is the model's own preferences object, so the list updates below change it
            // in place.
            ContactPreferencesModel tempPrefs = enrollmentModel.getmContactPrefs();
            // For a listed phone or email, the status is written onto the matching contact, found
            // by id, and the whole radio group is rebuilt so that contact appears grey and
            // disabled. A typed "other" value is instead simply cleared from pendingEditField.
            if (phoneSelected || emailSelected) {
                // Only the contact of the kind currently selected is updated.
                if (emailSelected && selectedEmail != null) {
                    ContactType conType = selectedEmail.getContactType();
                    conType.setTokenStatus(tokenStatus);
                    selectedEmail.setContactType(conType);
                    ArrayList<ContactPreferencesModel.Email> email_alt_list = enrollmentModel.getmContactPrefs().getEmailList();

                    // Ids are compared ignoring case; every entry with the selected id gets the
                    // new status.
                    for (int i = 0; i < email_alt_list.size(); i++)
                        if (email_alt_list.get(i).getId().equalsIgnoreCase(selectedEmail.getId()))
                            email_alt_list.get(i).getContactType().setTokenStatus(tokenStatus);

                    tempPrefs.setEmailList(email_alt_list);

                } else if (phoneSelected && selectedPhone != null) {
                    ContactType conType = selectedPhone.getContactType();
                    conType.setTokenStatus(tokenStatus);
                    selectedPhone.setContactType(conType);
                    ArrayList<ContactPreferencesModel.Phone> phone_alt_list = enrollmentModel.getmContactPrefs().getPhoneList();

                    for (int i = 0; i < phone_alt_list.size(); i++)
                        if (phone_alt_list.get(i).getId().equalsIgnoreCase(selectedPhone.getId()))
                            phone_alt_list.get(i).setContactType(conType);

                    tempPrefs.setPhoneList(phone_alt_list);

                }
                // radioCount must be reset before the rebuild because buildContactLists both adds
                // to it and uses it as a child index.
                radioCount = 0;
                rgContactInfo.removeAllViews();
                enrollmentModel.setmContactPrefs(tempPrefs);
                populateContacts(enrollmentModel.getmContactPrefs());
            } else if (pendingEditField != null && !TextUtils.isEmpty(pendingEditField.getText().toString()))
                pendingEditField.setText("");

            // The general restriction dialog is set up first; the "add new" dialog below is set up
            // only when at most one contact of the relevant kinds remains.
            FeatureFlags.showDialog(rootView.getResources().getString(R.string.p2p_restrict_there_was_problem), rootView.getResources().getString(R.string.p2p_inactive_restriction_error_msg, selectedContact),
                    rootView.getResources().getString(R.string.ok), "", "");

            // In the primary flow phones and emails are counted together; in the additional flow
            // only the kind being added counts, for example one remaining phone when addTokenType
            // is 1.
            if (enrollmentModel.getToken_type() == primary) {
                if (enrollmentModel.getPhoneList().size() + enrollmentModel.getEmailList().size() <= 1)
                    FeatureFlags.showDialog(rootView.getResources().getString(R.string.p2p_restrict_there_was_problem), rootView.getContext().getResources().getString(R.string.p2p_inactive_restriction_error_msg_one, selectedContact),
                            rootView.getResources().getString(R.string.btn_add_new), "", "");
            } else if ((addTokenType == 1 && enrollmentModel.getPhoneList().size() <= 1) || (addTokenType == 0 && enrollmentModel.getEmailList().size() <= 1))
                FeatureFlags.showDialog(rootView.getResources().getString(R.string.p2p_restrict_there_was_problem), rootView.getResources().getString(R.string.p2p_inactive_restriction_error_msg_one, selectedContact),
                        rootView.getResources().getString(R.string.btn_add_new), "", "");

            // The listener is detached while clearing so clearCheck does not run onCheckedChanged
            // and reset the fields again.
            if (phoneSelected || emailSelected) {
                InstrumentationHooks.setOnCheckedChangeListener(rgContactInfo, null);
                rgContactInfo.clearCheck();
                InstrumentationHooks.setOnCheckedChangeListener(rgContactInfo, this);
            }
            // Only one "other" flag is cleared per call: otherPhoneSelected when the other-phone
            // button is not checked, otherwise otherEmailSelected when the other-email button is
            // not checked.
            emailSelected = false;
            phoneSelected = false;
            if (otherPhoneButton != null && (rgContactInfo.getCheckedRadioButtonId() != otherPhoneButton.getId()))
                otherPhoneSelected = false;
            else if (otherEmailButton != null && (rgContactInfo.getCheckedRadioButtonId() != otherEmailButton.getId()))
                otherEmailSelected = false;
            enrollmentModel.setSelectedEmail("");
            selectedEmail = null;
            enrollmentModel.setSelectedPhoneNumber("");
            selectedPhone = null;
            // The selection is cleared before the overlay opens, so returning from it leaves
            // nothing chosen.
            host.startActivityForResult(intent, 13, null);
        } else {
            // Unrestricted result: continue with the step stored earlier by prepareNavigation or
            // handlePendingPayment.
            if (parentFragment instanceof P2PEnrollmentActivity)
                ((P2PEnrollmentActivity) host.getActivity()).showStep(resultCode, argsBundle);
            else if (parentFragment instanceof P2PAddTokenActivity)
                ((P2PAddTokenActivity) host.getActivity()).showStep(resultCode, argsBundle);
        }
    }

    /**
     * Sets left and right margins to 0, top to 10 dp and bottom to the given dp, converted with
     * the display density; at density 2.0 a bottom of 10 gives 20 px. Views whose layout params
     * lack margins are left as they are.
     */
    public final void applyMargins(View view, int bottom) {
        float scale = this.rootView.getContext().getResources().getDisplayMetrics().density;
        int remainLeft = (int) (0 * scale);
        int top = (int) (10 * scale);
        int bottomDp = (int) (bottom * scale);
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            p.setMargins(remainLeft, top, remainLeft, bottomDp);
            view.requestLayout();
        }
    }

}
