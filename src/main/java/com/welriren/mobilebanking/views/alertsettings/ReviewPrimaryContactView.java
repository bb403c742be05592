/*
 * Builds and drives a screen where the user reviews which mobile number receives alerts, either by
 * picking a listed phone or by typing another one. The constructor inflates and binds the layout,
 * then fills the radio group from a ContactPreferencesModel found in the launch intent; onEvent
 * can later rebuild the group from a contact-preferences response. Each radio button carries a tag
 * of the form label//flag//number, and onCheckedChanged parses that tag into phoneNumber,
 * primarySelected and selectedPhone, which onSumbitClick and onPositiveAction then read. Events
 * are only received between onShow and onHide. onSumbitClick either posts a sticky request or
 * opens a confirmation dialog whose confirmation is handled in onPositiveAction.
 */
package com.welriren.mobilebanking.views.alertsettings;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;


import com.welriren.mobilebanking.controllers.DialogActionListener;
import com.welriren.mobilebanking.controllers.activities.BaseActivity;
import com.welriren.mobilebanking.controllers.activities.alertsettings.AddContactActivity;
import com.welriren.mobilebanking.controllers.activities.alertsettings.ReviewPrimaryContactActivity;
import com.welriren.mobilebanking.controllers.adapter.Payments.PaymentTextUtils;
import com.welriren.mobilebanking.model.alertsettings.AccAlertSettingsModel;
import com.welriren.mobilebanking.model.alertsettings.ContactPreferencesModel;
import com.welriren.mobilebanking.views.BaseView;
import com.welriren.mobilebanking.views.CustomEditText;
import com.welriren.mobilebanking.views.IView;
import com.mtb.mbanking.sc.retail.prod.R;
import com.tealium.library.InstrumentationHooks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Map;
import java.util.concurrent.Callable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.alerts.AlertSettingsUtils;
import app.alerts.ContactTypeId;
import app.alerts.FeatureFlags;
import app.events3.AlertSettingsRequest;
import app.logging.Logger;
import app.prefs.AppSession;
import app.ui.AppUtils;
import app.ui.MaskedDigitsKeyListener;
import app.ui.Refreshable;
import app.ui.UiUtils;
import app.watchers.ErrorTextWatcher;

import colors.ColorUtils;

import unnamed.ErrorLogger;

/**
 * Acts as its own radio-group, focus and dialog listener, so onCheckedChanged, onFocusChange,
 * onPositiveAction and onNegativeAction are all called on this instance.
 */
public class ReviewPrimaryContactView extends BaseView implements IView, RadioGroup.OnCheckedChangeListener, View.OnFocusChangeListener, DialogActionListener {

    @BindView(R.id.tv_contact_error)
    AppCompatTextView tvContactError;

    @BindView(R.id.lbl_disclosure_general_sms)
    AppCompatTextView tvFooterDisclosure_general_sms;

    @BindView(R.id.lbl_disclosure_security_sms)
    AppCompatTextView tvFooterDisclosure_security_sms;

    @BindView(R.id.lbl_disclosure_one)
    AppCompatTextView tvFooterDisclosure_one;

    @BindView(R.id.rg_phones)
    RadioGroup rgPhone;

    @BindView(R.id.lbl_affirmation_msg)
    AppCompatTextView tvAffirmationMsg;

    @BindView(R.id.btn_remind_me)
    AppCompatButton btnRemindMe;

    /**
     * Inflated without a parent. Its Context is cast to ReviewPrimaryContactActivity throughout,
     * so this view only works when created inside that activity.
     */
    public final View rootView;
    /**
     * Created only by populatePhoneOptions when fewer than three phones are listed. Otherwise it
     * stays null, and code that uses it without a check depends on that option existing.
     */
    public CustomEditText otherPhoneField;
    /**
     * Number the user chose: the formatted number from a tag, the text typed into otherPhoneField,
     * or the phone_number intent extra. A non-empty value also decides which button
     * populatePhoneOptions checks.
     */
    public String phoneNumber;
    public ContactPreferencesModel contactPrefs;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    /**
     * Counts the radio buttons built for listed phones, then is rewritten to the insertion index
     * of the other-phone input row.
     */
    public int childCount = 0;
    public boolean otherPhoneSelected = false;
    /**
     * Set true when populatePhoneOptions preselects a button, and overwritten by onCheckedChanged
     * with the second part of the checked tag. When it is true and the other option is not
     * selected, submit skips the confirmation dialog.
     */
    public boolean primarySelected = false;


    /**
     * The phone in contactPrefs whose formatted number equals the checked tag's number, or a new
     * empty Phone when none matches.
     */
    public ContactPreferencesModel.Phone selectedPhone;
    public AppCompatRadioButton otherPhoneRadio;



    /**
     * Registering only when not already registered avoids EventBus throwing on a second
     * registration. Because onEvent is a sticky subscriber, the latest sticky AlertSettingsRequest
     * is delivered right after registration.
     */
    @Override
    public void onShow() {
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onHide() {
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }
    /**
     * phoneNumber is still null here, so options built from the intent are preselected only by the
     * Primary Mobile label.
     */
    public ReviewPrimaryContactView(LayoutInflater inflater) {
        this.rootView = inflater.inflate(R.layout.activity_review_primary_contact, null);
        this.unbinder = ButterKnife.bind(this, this.rootView);
        ((ReviewPrimaryContactActivity)this.rootView.getContext()).setSupportActionBar(this.toolbar);
        ((ReviewPrimaryContactActivity)this.rootView.getContext()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((ReviewPrimaryContactActivity)this.rootView.getContext()).getSupportActionBar().setDisplayShowHomeEnabled(true);
        InstrumentationHooks.setOnCheckedChangeListener(this.rgPhone, this);
        Intent intent = ((ReviewPrimaryContactActivity) this.rootView.getContext()).getIntent();
        // Without a contacts extra the group stays empty until a 2005 event supplies contact
        // preferences.
        if (intent.hasExtra("contacts")) {
            ContactPreferencesModel contactPrefs = (ContactPreferencesModel) intent.getSerializableExtra("contacts");
            this.contactPrefs = contactPrefs;
            populatePhoneOptions(buildPhoneItems(contactPrefs));
        }
        this.tvFooterDisclosure_security_sms.setText(Html.fromHtml(this.rootView.getContext().getResources().getString(R.string.review_primary_disclosure_part1), Html.FROM_HTML_MODE_LEGACY));
        this.tvAffirmationMsg.setText(Html.fromHtml(this.rootView.getContext().getResources().getString(R.string.review_primary_affirmation), Html.FROM_HTML_MODE_LEGACY));
        // Underlines the whole remind-me label by spanning from 0 to its length.
        SpannableString content = new SpannableString(this.rootView.getResources().getString(R.string.remind_me_later_btn));
        content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
        this.btnRemindMe.setText(content);
        // Makes the phrases Digital Services Agreement and Privacy inside the general disclosure
        // clickable. Each click calls openWebViewWithTitle on the hosting BaseActivity with a
        // title and an address.
        UiUtils.addClickableSpan(this.tvFooterDisclosure_general_sms, "Digital Services Agreement", new Refreshable() {
            @Override
            public final void refresh() {
                ((BaseActivity) UiUtils.getActivity(ReviewPrimaryContactView.this.tvFooterDisclosure_general_sms)).openWebViewWithTitle("Digital Services Agreement", "https://docs.bank.example/Documents/html/DSA.htm", false);
            }
        });
        UiUtils.addClickableSpan(this.tvFooterDisclosure_general_sms, "Privacy", new Refreshable() {
            @Override
            public final void refresh() {
                ((BaseActivity) UiUtils.getActivity(ReviewPrimaryContactView.this.tvFooterDisclosure_general_sms)).openWebViewWithTitle("Privacy Notice", "https://www.bank.example/privacy", false);
            }
        });
    }


    /**
     * Wraps text in a black font tag whose size comes from UiUtils.pxToDp of 42 for the heading
     * and 38 for the number. Only the heading form ends in a br, so the number renders on the line
     * below the label.
     */
    public final String buildFontHtml(String str, boolean fontStyle) {
        View view = this.rootView;
        if (fontStyle) {
            return "<font size = " + UiUtils.pxToDp(42.0f, view.getContext()) + " color=#000000>" + str + "<br></font>";
        }
        return "<font size = " + UiUtils.pxToDp(38.0f, view.getContext()) + " color=#000000>" + str + "</font>";
    }


    // Each item has the form "<label html>//<verified>//<formatted number>"
    public final ArrayList buildPhoneItems(ContactPreferencesModel contactPrefs) {
        // Returns an empty list when the phone list is null or empty. The phones are sorted in
        // place, so contactPrefs keeps the primary-first order that onCheckedChanged later
        // searches.
        ArrayList<String> arrayList = new ArrayList<>();
        // Label counter that advances for every phone, primary included. With the primary sorted
        // first, the next phone is numbered with 2.
        int i = 1;
        if (!(contactPrefs.getPhoneList() == null || contactPrefs.getPhoneList().size() <= 0)) {
            // Primary phone first
            Collections.sort(contactPrefs.getPhoneList(), new Comparator<ContactPreferencesModel.Phone>() {
                @Override
                public final int compare(ContactPreferencesModel.Phone obj, ContactPreferencesModel.Phone obj2) {
                    // Comparing obj2 against obj puts true before false. The sort is stable, so
                    // non-primary phones keep their relative order.
                    return Boolean.compare(obj2.isPrimary(), obj.isPrimary());
                }
            });
            for (ContactPreferencesModel.Phone next : contactPrefs.getPhoneList()) {
                String str;
                String formatPhoneNumber = AlertSettingsUtils.formatPhoneNumber(next.getNumber());
                if (next.isPrimary()) {
                    str = "Primary Mobile Phone";
                } else {
                    str = PaymentTextUtils.concatInt(i, "Mobile Phone ");
                }
                // Label html is the heading followed by the formatted number, for example Primary
                // Mobile Phone, a line break, then the number.
                String str2 = buildFontHtml(str, true) + buildFontHtml(formatPhoneNumber, false);
                // populatePhoneOptions reads part 0 of this tag, and onCheckedChanged reads parts
                // 1 and 2.
                StringBuilder newBuilderWithStrings = PaymentTextUtils.newBuilderWithStrings(str2, "//");
                newBuilderWithStrings.append(next.getIsVerified());
                newBuilderWithStrings.append("//");
                newBuilderWithStrings.append(formatPhoneNumber);
                arrayList.add(newBuilderWithStrings.toString());
                i++;
            }
        }
        return arrayList;
    }


    /**
     * Sets only the top margin (fixed at 10dp) and the bottom margin (marginDP), converted with
     * display density. At density 3.0 and marginDP 10, both become 30px; left and right become 0.
     */
    public final void setViewMargins(View view, int marginDP) {
        Resources r = this.rootView.getContext().getResources();
        float scale = r.getDisplayMetrics().density;
        int leftDP = 0;
        int topDP = 10;
        int rightDP = 0;
        int bottomDP = marginDP;

        // convert the DP into pixel
        int l = (int) (leftDP * scale + 0);
        int t = (int) (topDP * scale + 0);
        int r1 = (int) (rightDP * scale + 0);
        int b = (int) (bottomDP * scale + 0);

        // Views get layout params when they are added to the group, so callers invoke this after
        // addView. A view without margin params is left unchanged.
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            p.setMargins(l, t, r1, b);
            view.requestLayout();
        }
    }

    /**
     * Clears the group and rebuilds it: one radio button and one divider per item, then, for fewer
     * than three items, an other-phone button, its divider and an input row.
     */
    public final void populatePhoneOptions(ArrayList arrayList) {
        this.rgPhone.removeAllViews();
        this.childCount = 0;
        AppCompatRadioButton appCompatRadioButton = null;
        View view = null;
        int rbId = 0;

        for (int i = 0; i < arrayList.size(); i++) {
                AppCompatRadioButton radioButton = new AppCompatRadioButton(this.rootView.getContext(), null);
                // Part 0 of the tag is the label html shown on the button. The full tag is kept on
                // the button for onCheckedChanged.
                String label = ((String) arrayList.get(i)).split("//")[0];

                Spanned span = Html.fromHtml(label);
                radioButton.setText(UiUtils.trimNewlines((SpannableStringBuilder) span), TextView.BufferType.SPANNABLE);
                view = new View(this.rootView.getContext());
                // The divider is about 1dp tall: density truncated to px, so 3.0 gives 3px.
                int height = (int) this.rootView.getResources().getDisplayMetrics().density;
                view.setLayoutParams(new RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT, height));
                view.setBackgroundColor(ColorUtils.getColor(this.rootView.getContext(), R.color.grey_background));
                // Ids start at 1000, so item 0 gets 1000 and item 2 gets 1002. rbId keeps the last
                // one, which the other-phone id is derived from below.
                rbId = i + 1000;
                radioButton.setId(rbId);
                radioButton.setTag(arrayList.get(i));
                // A button is preselected when its label contains the current phoneNumber or is
                // the primary phone. If several match, the last one wins because the variable is
                // overwritten.
                if ((!TextUtils.isEmpty(this.phoneNumber) && label.contains(this.phoneNumber)) || label.contains("Primary Mobile")) {
                    appCompatRadioButton = radioButton;
                    primarySelected = true;
                }
                this.rgPhone.addView(radioButton);
                this.childCount++;
                // Called after addView so the radio button already holds RadioGroup layout params
                // with margins.
                setViewMargins(radioButton, 10);
                this.rgPhone.addView(view);
            }
        // Three or more listed phones leave no other-phone option, so otherPhoneSelected can only
        // become true when fewer are listed.
        if (arrayList.size() < 3) {
            this.otherPhoneRadio = new AppCompatRadioButton(this.rootView.getContext(), null);
            view = new View(this.rootView.getContext());
            LayoutInflater inflater = LayoutInflater.from(this.rootView.getContext());
            View otherPhoneView = (LinearLayoutCompat) inflater.inflate(R.layout.p2p_phone_dynamic_view, this.rgPhone, false);
            otherPhoneField = otherPhoneView.findViewById(R.id.other_phone_edit_field);
            // Twelve characters fit the ###-###-#### form that onSumbitClick requires, for example
            // 555-123-4567.
            otherPhoneField.setFilters(new InputFilter[]{new InputFilter.LengthFilter(12), new MaskedDigitsKeyListener(0)});
            // Both watchers hide tvContactError as the user types.
            otherPhoneField.addTextChangedListener(new ErrorTextWatcher(tvContactError));
            otherPhoneField.addTextChangedListener(new CustomTextWatcher());
            otherPhoneField.setOnFocusChangeListener(this);
            int height2 = (int) this.rootView.getResources().getDisplayMetrics().density;
            view.setLayoutParams(new RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT, height2));
            view.setBackgroundColor(ColorUtils.getColor(this.rootView.getContext(), R.color.grey_background));
            // Derived from the last listed id. With two phones rbId is 1001, giving 5002; with
            // none it is 0, giving 3000. Either way it stays clear of the 1000-range item ids.
            this.otherPhoneRadio.setId(rbId + rbId + 3000);
            // This tag has no number part. onCheckedChanged handles this button in its own branch
            // and never splits this tag for parts 1 and 2.
            this.otherPhoneRadio.setTag("other_phone//true");
            this.otherPhoneRadio.setText(this.rootView.getResources().getString(R.string.lbl_rb_other_mobile_superscript));
            this.rgPhone.addView(this.otherPhoneRadio);
            setViewMargins(this.otherPhoneRadio, 0);
            this.rgPhone.addView(view);
            setViewMargins(view, 0);
            // Each listed phone added two children, so index childCount*2+1 is just after the
            // other-phone button and before its divider. With two phones the row goes in at 5.
            int i2 = (this.childCount * 2) + 1;
            this.childCount = i2;
            this.rgPhone.addView(otherPhoneView, i2);
        }
        if (appCompatRadioButton != null) {
            appCompatRadioButton.setChecked(true);
        }
    }


    /**
     * "Remind me later" returns RESULT_OK with the unchanged launch intent.
     */
    @OnClick(R.id.btn_remind_me)
    public void onCancelClick() {
        ((ReviewPrimaryContactActivity)this.rootView.getContext()).logAnalytics("interstitialRemindMe", ((ReviewPrimaryContactActivity)this.rootView.getContext()).pageName);
        ((ReviewPrimaryContactActivity)this.rootView.getContext()).setResult(Activity.RESULT_OK, ((ReviewPrimaryContactActivity)this.rootView.getContext()).getIntent());
        ((ReviewPrimaryContactActivity)this.rootView.getContext()).finish();
    }


    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        // Any exception here is caught and only its message is logged, leaving the fields as far
        // as they were set.
        try {
                UiUtils.hideSoftKeyboard2((ReviewPrimaryContactActivity)this.rootView.getContext());
                int checkedRadioButtonId = this.rgPhone.getCheckedRadioButtonId();
                View findViewById = this.rgPhone.findViewById(checkedRadioButtonId);
                // For any button other than the other-phone one, the typed number is cleared and
                // its field hidden before the tag is read.
                if (this.otherPhoneRadio == null || checkedId != this.otherPhoneRadio.getId()) {
                    this.otherPhoneSelected = false;
                    if (this.otherPhoneField != null) {
                        this.otherPhoneField.setText("");
                        this.otherPhoneField.setVisibility(View.GONE);
                    }
                    // primarySelected takes the tag's second part, which buildPhoneItems filled
                    // with the phone's verified flag, not its primary flag.
                    this.primarySelected = Boolean.parseBoolean(findViewById.getTag().toString().split("//")[1]);
                    String str = findViewById.getTag().toString().split("//")[2];
                    this.phoneNumber = str;
                    // Starts as a new empty Phone, so selectedPhone is never null after a listed
                    // button is chosen. The loop keeps the last phone whose formatted number
                    // equals the tag number, ignoring case.
                    ContactPreferencesModel.Phone matchedPhone = this.contactPrefs.new Phone();
                    for (int i = 0; i < this.contactPrefs.getPhoneList().size(); i++) {
                        ContactPreferencesModel.Phone phone = this.contactPrefs.getPhoneList().get(i);
                        if (AlertSettingsUtils.formatPhoneNumber(phone.getNumber()).equalsIgnoreCase(str)) {
                            matchedPhone = phone;
                        }
                    }
                    this.selectedPhone = matchedPhone;
                    return;
                }
            // In the other-phone branch, this shows and focuses the input, hides any error and
            // opens the keyboard. phoneNumber takes whatever is typed so far, and onSumbitClick
            // reads the field again.
            this.otherPhoneField.setVisibility(View.VISIBLE);
                this.otherPhoneField.setFocusableInTouchMode(true);
                this.otherPhoneField.requestFocus();
                this.tvContactError.setVisibility(View.GONE);
                UiUtils.showSoftKeyboard((ReviewPrimaryContactActivity)this.rootView.getContext());
                this.otherPhoneSelected = true;
                this.phoneNumber = this.otherPhoneField.getText().toString();

        } catch (Exception e) {
            Map values = AppUtils.valueMap;
            Logger.initLogger(getClass().getName());
            Logger.logMessage(e.getMessage());
        }
    }

    /**
     * Sticky subscriber that reacts to three request codes and ignores any other.
     */
    @Subscribe(sticky = true)
    public void onEvent(AlertSettingsRequest request) {
        // Clears the stored mandatory settings, then calls addMandatoryAlerts for every account
        // whose product code is not DDA, compared ignoring case. Other codes get 2, while RCC and
        // BCC get 5 only when their feature flag is on and -1 otherwise. It then posts a sticky
        // 2085 request.
        if (request.code == 2002) {
            AppSession.getInstance();
            AppSession.removeObject("mandatoryAlertSettings");
            for (AccAlertSettingsModel model : request.accountAlertSettingsList) {
                int value = -1;
                if (!model.getAccountkey().getProductCode().equalsIgnoreCase("DDA")) {
                    if (model.getAccountkey().getProductCode().equalsIgnoreCase("RCC")) {
                        if (FeatureFlags.isEnabled("MobileRCCAlerts")) {
                            value = 5;
                        }
                    } else if (!model.getAccountkey().getProductCode().equalsIgnoreCase("BCC")) {
                        value = 2;
                    } else if (FeatureFlags.isEnabled("MobileBCCAlerts")) {
                        value = 5;
                    }
                    AlertSettingsUtils.addMandatoryAlerts(model, value);
                }
            }
            EventBus.getDefault().postSticky(new AlertSettingsRequest(2085));
        } else if (request.code == 2005) {
            // Hides progress, takes phone_number from the launch intent as the preselect target,
            // and rebuilds the options from the response's contact preferences, which replace
            // contactPrefs.
            UiUtils.showProgress((ReviewPrimaryContactActivity)this.rootView.getContext(), false, false);
            Intent intent = ((ReviewPrimaryContactActivity) this.rootView.getContext()).getIntent();
            if (intent != null && intent.hasExtra("phone_number")) {
                this.phoneNumber = intent.getStringExtra("phone_number");
            }
            this.contactPrefs = request.contactPreferences;
            populatePhoneOptions(buildPhoneItems(request.contactPreferences));
        } else if (request.code == 2037) {
            // Shows the request message as html with clickable links and announces it for
            // accessibility. It then returns focus to the other-phone field with the caret at the
            // end, so this branch needs otherPhoneField to exist.
            this.tvContactError.setVisibility(View.VISIBLE);
            this.tvContactError.setText(UiUtils.htmlToLinkedText(request.message));
            this.tvContactError.setLinksClickable(true);
            this.tvContactError.setMovementMethod(LinkMovementMethod.getInstance());
            this.tvContactError.announceForAccessibility(this.tvContactError.getText());
            this.otherPhoneField.requestFocus();
            this.otherPhoneField.setSelection(this.otherPhoneField.getText().length());
            UiUtils.showSoftKeyboard((ReviewPrimaryContactActivity)this.rootView.getContext());
        }
    }



    /**
     * Focus changes on the other-phone field arrive here and are ignored.
     */
    @Override
    public void onFocusChange(View view, boolean z) {

    }



    /**
     * Shows an error when no button is checked. A typed number is validated only while the other
     * option is selected and its field is visible.
     */
    @OnClick(R.id.btn_submit)
    public void onSumbitClick() {
        UiUtils.hideSoftKeyboard2((ReviewPrimaryContactActivity)this.rootView.getContext());
        Resources resources = this.rootView.getContext().getResources();
        if (this.rgPhone.getCheckedRadioButtonId() != -1) {
            if (!this.otherPhoneSelected || this.otherPhoneField == null || this.otherPhoneField.getVisibility() != View.VISIBLE) {

            } else {
                this.phoneNumber = this.otherPhoneField.getText().toString();
                if (TextUtils.isEmpty(this.phoneNumber)) {
                    this.tvContactError.setVisibility(View.VISIBLE);
                    ErrorLogger.setErrorText(this.rootView, R.string.error_msg_no_number, this.tvContactError);
                    return;
                } else if (!this.phoneNumber.matches("^\\d{3}-\\d{3}-\\d{4}$")) {
                    this.tvContactError.setVisibility(View.VISIBLE);
                    ErrorLogger.setErrorText(this.rootView, R.string.error_msg_p2p_invalid_number, this.tvContactError);
                    return;
                }
            }
            ((ReviewPrimaryContactActivity)this.rootView.getContext()).logAnalytics("reviewPrimaryAction", ((ReviewPrimaryContactActivity)this.rootView.getContext()).pageName);
            // When a listed button with a true flag is chosen, no dialog is shown. The callable
            // passed to callService shows progress and posts a sticky 2001 request.
            if (!this.otherPhoneSelected && this.primarySelected) {
                if (this.selectedPhone != null) {
                    this.selectedPhone.isPrimary();
                }
                ((ReviewPrimaryContactActivity)this.rootView.getContext()).callService(new Callable() {
                    @Override
                    public Object call() {
                        UiUtils.showProgress((ReviewPrimaryContactActivity)ReviewPrimaryContactView.this.rootView.getContext(), true, false);
                        EventBus.getDefault().postSticky(new AlertSettingsRequest(2001));
                        return 1;
                    }
                }, true);
            } else {
                // Otherwise the user confirms the number in a dialog. This view is passed as the
                // dialog listener, so the confirmation is handled in onPositiveAction.
                UiUtils.showConfirmDialog((ReviewPrimaryContactActivity)this.rootView.getContext(), resources.getString(R.string.title_p2p_alert_phone), resources.getString(R.string.message_alert_interstitial_phone, new Object[]{"" + this.phoneNumber}), this, resources.getString(R.string.ok), resources.getString(R.string.cancel_button));
            }
        } else {
            this.tvContactError.setVisibility(View.VISIBLE);
            ErrorLogger.setErrorText(this.rootView, R.string.err_msg_option_select, this.tvContactError);
        }
    }

    /**
     * For a typed number, posts a non-sticky request with the mobile-phone contact type and the
     * entered text. Otherwise it starts AddContactActivity for the chosen number with request code
     * 11, passing contactPrefs and fixed verify and enrollment flags.
     */
    @Override
    public void onPositiveAction() {
        this.tvContactError.setVisibility(View.GONE);
        if (this.otherPhoneSelected) {
            EventBus.getDefault().post(new AlertSettingsRequest(ContactTypeId.MOBILE_PHONE.getValue(), this.otherPhoneField.getText().toString()));
            return;
        }
        Intent intent = new Intent(this.rootView.getContext(), AddContactActivity.class);
        intent.putExtra("profile", "phone");
        intent.putExtra("phone_number", this.phoneNumber);
        intent.putExtra("verify", true);
        intent.putExtra("show_suspicious_enroll_check", false);
        intent.putExtra("fromInterstitial", true);
        intent.putExtra("isSuspiciousEnrollChecked", true);
        intent.putExtra("contact_prefs_model", this.contactPrefs);
        ((ReviewPrimaryContactActivity)this.rootView.getContext()).startActivityForResult(intent, 11);
    }

    @Override
    public void onNegativeAction() {

    }

    /**
     * Hides tvContactError on every text change, alongside the ErrorTextWatcher added next to it.
     */
    public class CustomTextWatcher implements TextWatcher {
        @Override
        public final void afterTextChanged(Editable editable) {
            if (ReviewPrimaryContactView.this.tvContactError.getVisibility() == View.VISIBLE) {
                ReviewPrimaryContactView.this.tvContactError.setVisibility(View.GONE);
            }
        }

        @Override
        public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        }

        @Override
        public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            ReviewPrimaryContactView.this.tvContactError.setVisibility(View.GONE);
        }
    }


}
