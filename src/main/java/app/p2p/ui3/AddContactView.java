/*
 * Builds the add-contact screen from a data-bound layout, prefills its nick name and
 * phone-or-email fields from the launching intent's extras, and checks the entry when the done
 * button is used. The constructor sets up the toolbar, puts a ContactFieldWatcher on each field
 * and registers this view as their focus listener, then uses either a "search_query" string or a
 * serialized "contact_model" to decide which field gets text, which gets focus and which hint
 * shows. submitContact shows a dialog when the supplied list already holds a matching contact;
 * otherwise it checks the name and the number or e-mail and hands a ServiceCallTask to the hosting
 * BaseActivity only when both pass. onPositiveAction hands over the same task without checking the
 * fields.
 */
package app.p2p.ui3;

import androidx.databinding.DataBindingUtil;

import android.app.AlertDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanlazo.misnap.workflow.fragment.DialogClickListener;
import com.welriren.mobilebanking.controllers.DialogActionListener;
import com.welriren.mobilebanking.controllers.activities.BaseActivity;
import com.welriren.mobilebanking.model.p2p.DeviceContacts;
import com.welriren.mobilebanking.p2p.presentation.activity.P2PAddContactActivity;
import com.welriren.mobilebanking.views.BaseView;
import com.welriren.mobilebanking.views.IView;
import com.mtb.mbanking.sc.retail.prod.R;

import app.actions.ClickHandler;
import app.binding.payments.AddContactBaseBinding;
import app.logging.Logger;
import app.p2p.ui.ServiceCallTask;
import app.ui.UiUtils;

import androidx.core.view.ViewCompat;


import unnamed.ErrorLogger;

import java.text.NumberFormat;
import java.text.ParsePosition;
import java.util.List;
import java.util.regex.Pattern;

public final class AddContactView extends BaseView implements IView, View.OnFocusChangeListener, DialogActionListener {

    public String contactToken;
    public String responseMessage = "";
    /**
     * Holds the same view as rootView. The constructor casts its context to P2PAddContactActivity
     * for the toolbar, the extras and service calls, so the layout must be inflated with that
     * activity's context.
     */
    public final View root;
    /** The root view, under the name the add-contact screen reads; value and displayName are set by the add task. */
    public final View rootView;
    public String value, displayName;
    /**
     * Whole-string match of one or more ASCII letters, apostrophes, whitespace or hyphens:
     * "O'Neil-Smith" and "Mary Ann" match, "Ann2" does not. It decides how a search query is
     * prefilled and whether a submitted name is accepted.
     */
    public final Pattern namePattern = Pattern.compile("^[a-zA-Z'\\s-]+$");
    public final AddContactBaseBinding binding;

    /**
     * Raw list of existing contacts used only for the duplicate check in submitContact; null or
     * empty means no duplicate can be found.
     */
    public final List contacts;

    static {
        Pattern.compile("[a-zA-Z0-9._%+-]+@[a-zA-Z0-9.-]+\\.[a-zA-Z]{2,}");
    }

    /**
     * The extras are read without a null check, so the intent must carry a bundle even when
     * neither key is present.
     */
    public AddContactView(LayoutInflater inflater, ViewGroup container, List contacts) {
        Logger.initLogger(AddContactView.class.getSimpleName());
        // Letters, digits, '.', '_', '@' and '-' only; because the pattern is anchored at both
        // ends, find() at the query check acts as a whole-string match.
        Pattern compile = Pattern.compile("^[a-zA-Z0-9._@-]+$");

        // attachToRoot is false, so the caller must add root to the container itself.
        this.binding = (AddContactBaseBinding) DataBindingUtil.inflate(inflater, R.layout.activity_p2p_add_contact, container, false);
        View view = this.binding.getRoot();

        this.root = view;
        this.rootView = view;
        this.contacts = contacts;
        ((P2PAddContactActivity) view.getContext()).setSupportActionBar(this.binding.toolbar);
        ((P2PAddContactActivity) this.root.getContext()).getSupportActionBar().setDisplayShowTitleEnabled(true);
        ((P2PAddContactActivity) this.root.getContext()).setSupportActionBar(this.binding.toolbar);
        ((P2PAddContactActivity) this.root.getContext()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((P2PAddContactActivity) this.root.getContext()).getSupportActionBar().setDisplayShowHomeEnabled(true);
        ViewCompat.setAccessibilityHeading(this.binding.toolbar, true);

        // Mode 0 makes each watcher cast its owner to AddContactView and hide this screen's error
        // texts as the user types.
        this.binding.phoneOrEmailField.addTextChangedListener(new ContactFieldWatcher(this, this.binding.phoneOrEmailField, 0));
        this.binding.nickNameField.addTextChangedListener(new ContactFieldWatcher(this, this.binding.nickNameField, 0));
        this.binding.phoneOrEmailField.setOnFocusChangeListener(this);
        this.binding.nickNameField.setOnFocusChangeListener(this);
        Bundle extras = ((P2PAddContactActivity) this.root.getContext()).getIntent().getExtras();
        // A missing key is read as an empty string and handled as if there were no query.
        String string = extras.containsKey("search_query") ? extras.getString("search_query") : "";
        if (!TextUtils.isEmpty(string)) {
            // A name-like query fills the nick name, anything else the phone or e-mail field
            if (!this.namePattern.matcher(string).matches() || string.contains("@") && string.contains(".")) {
                if (compile.matcher(string).find() || string.contains("@") || string.contains(".") || string.contains(" ")) {
                    this.binding.phoneOrEmailField.setText(string);
                    // Focus moves to whichever field is still empty, and the hint names what the
                    // user still has to enter.
                    this.binding.nickNameField.requestFocus();
                    this.binding.numberEmailErrorText.setText(this.root.getContext().getResources().getString(R.string.add_contact_verbiage_name));
                } else {
                    this.binding.phoneOrEmailField.requestFocus();
                    this.binding.nickNameField.setText(string);
                    this.binding.numberEmailErrorText.setText(this.root.getContext().getResources().getString(R.string.add_contact_verbiage_number_or_email));
                }
            } else {
                this.binding.phoneOrEmailField.requestFocus();
                this.binding.nickNameField.setText(string);
                this.binding.numberEmailErrorText.setText(this.root.getContext().getResources().getString(R.string.add_contact_verbiage_number_or_email));
            }
        } else if (!extras.containsKey("contact_model") || extras.getSerializable("contact_model") == null) {
            ErrorLogger.setTextFromResource(this.root, R.string.add_contact_verbiage_name, this.binding.numberEmailErrorText);
        } else {
            DeviceContacts deviceContacts = (DeviceContacts) extras.getSerializable("contact_model");
            StringBuilder sb = new StringBuilder();
            // Composes "First Last"; with an empty last name "Ann" becomes "Ann ", which the trim
            // calls below turn back into "Ann".
            sb.append(!TextUtils.isEmpty(deviceContacts.getFirstName()) ? deviceContacts.getFirstName() + " " : "");
            sb.append(!TextUtils.isEmpty(deviceContacts.getLastName()) ? deviceContacts.getLastName() : "");
            String str = "";
            // A nick name takes precedence over the composed first and last name.
            if (!TextUtils.isEmpty(deviceContacts.getNickName())) {
                this.binding.nickNameField.setText(deviceContacts.getNickName());
            } else if (!TextUtils.isEmpty(sb.toString().trim())) {
                this.binding.nickNameField.setText(sb.toString().trim());
            }
            // Hint choice: no name of any kind gives the name hint, a name without a contact value
            // gives the number-or-email hint, and a name plus a value gives the device-contacts
            // hint.
            if (TextUtils.isEmpty(deviceContacts.getNickName()) && TextUtils.isEmpty(sb.toString().trim())) {
                ErrorLogger.setTextFromResource(this.root, R.string.add_contact_verbiage_name, this.binding.numberEmailErrorText);
            } else if (TextUtils.isEmpty(deviceContacts.getContactValue())) {
                ErrorLogger.setTextFromResource(this.root, R.string.add_contact_verbiage_number_or_email, this.binding.numberEmailErrorText);
            } else {
                ErrorLogger.setTextFromResource(this.root, R.string.add_contact_verbiage_os_contacts, this.binding.numberEmailErrorText);
            }
            if (TextUtils.isEmpty(deviceContacts.getContactValue())) {
                // No number or e-mail to prefill; the field stays empty.
            } else if (UiUtils.isValidEmail(deviceContacts.getContactValue())) {
                this.binding.phoneOrEmailField.setText(deviceContacts.getContactValue());
            } else {
                // Phone numbers are stripped of formatting and the leading country code
                if (deviceContacts.getContactValue().startsWith("1")) {
                    str = deviceContacts.getContactValue().replace("(", "").replace(")", "").replace("-", "").replace(" ", "").substring(1);
                } else {
                    String contactValue = deviceContacts.getContactValue();
                    str = contactValue.replace("(", "").replace(")", "").replace("-", "").replace(" ", "").replace("+1", "");
                }
                // The watcher added earlier fires on this setText and regroups digit-only text, so
                // "5551234567" appears as "555-123-4567".
                this.binding.phoneOrEmailField.setText(str);
            }
        }
        this.binding.doneButton.setOnClickListener(new ClickHandler(13, this));
    }

    @Override
    public final void onPositiveAction() {
        // Starts the same service call that a valid submitContact starts, but runs none of the
        // field checks itself.
        BaseActivity baseActivity = (BaseActivity) this.root.getContext();
        baseActivity.callService(new ServiceCallTask(4, this), false);
    }

    public final void submitContact() {
        // These char values act as flags. formValid stays 0 unless the number or e-mail passes,
        // and it then copies nameValid, so the service call needs both checks to pass.
        char formValid = 0;
        UiUtils.hideSoftKeyboard2((P2PAddContactActivity) this.root.getContext());
        char nameValid = 1;
        // The duplicate check runs first and short-circuits: a null or empty list, or no element
        // matched by ContactMatchPredicate, leads into validation; any match skips straight to the
        // error dialog below.
        if (this.contacts == null || this.contacts.isEmpty() || !this.contacts.stream().anyMatch(new ContactMatchPredicate(0, this))) {
            // Both error texts are hidden first so that only problems from this attempt are shown;
            // verbiageText carries name errors and nickNameErrorText carries number or e-mail
            // errors.
            this.binding.verbiageText.setVisibility(View.GONE);
            this.binding.nickNameErrorText.setVisibility(View.GONE);
            // A name that is blank after trimming gets the "name invalid" message; a non-blank
            // name that fails namePattern gets the separate "invalid name" message.
            if (TextUtils.isEmpty(this.binding.nickNameField.getText().toString().trim())) {
                this.binding.verbiageText.setVisibility(View.VISIBLE);
                this.binding.verbiageText.setText(this.root.getContext().getResources().getString(R.string.err_msg_name_invalid));
                nameValid = 0;
            } else if (!this.namePattern.matcher(this.binding.nickNameField.getText().toString().trim()).matches()) {
                this.binding.verbiageText.setVisibility(View.VISIBLE);
                this.binding.verbiageText.setText(this.root.getContext().getResources().getString(R.string.err_msg_invalid_name));
                nameValid = 0;
            }
            if (TextUtils.isEmpty(this.binding.phoneOrEmailField.getText().toString().trim())) {
                this.binding.nickNameErrorText.setVisibility(View.VISIBLE);
                this.binding.nickNameErrorText.setText(this.root.getContext().getResources().getString(R.string.err_msg_number_email_invalid));
            } else {
                // Input that parses as a number is checked as a phone number, otherwise as an e-mail
                String replaceFirst = this.binding.phoneOrEmailField.getText().toString().replaceFirst("^([^\\-]*\\-){2}", "");
                NumberFormat integerInstance = NumberFormat.getInstance();
                ParsePosition parsePosition = new ParsePosition(0);
                integerInstance.parse(replaceFirst, parsePosition);
                if (replaceFirst.length() == parsePosition.getIndex()) {
                    if (!this.binding.phoneOrEmailField.getText().toString().matches("^\\d{3}-\\d{3}-\\d{4}$")) {
                        this.binding.nickNameErrorText.setVisibility(View.VISIBLE);
                        this.binding.nickNameErrorText.setText(this.root.getContext().getResources().getString(R.string.err_msg_number_email_invalid));
                    } else {
                        formValid = nameValid;
                    }
                } else if (UiUtils.isValidEmail(this.binding.phoneOrEmailField.getText().toString()) && !this.binding.phoneOrEmailField.getText().toString().trim().contains(" ")) {
                    formValid = nameValid;
                } else {
                    this.binding.nickNameErrorText.setVisibility(View.VISIBLE);
                    this.binding.nickNameErrorText.setText(this.root.getContext().getResources().getString(R.string.err_msg_number_email_invalid));
                }
            }
            // When this test fails, the method returns with the error texts already visible and
            // makes no service call.
            if (formValid != 0) {
                ((BaseActivity) this.root.getContext()).callService(new ServiceCallTask(4, this), false);
                return;
            }
            return;
        }
        P2PAddContactActivity p2pAddContactActivity = (P2PAddContactActivity) this.root.getContext();
        DialogClickListener dialogClickListener = new DialogClickListener(4, this);
        if (p2pAddContactActivity != null) {
            // setCancelable(false) stops the back key or an outside touch from closing the dialog,
            // so only the OK button dismisses it and reaches DialogClickListener.
            AlertDialog.Builder builder = new AlertDialog.Builder(p2pAddContactActivity);
            builder.setTitle("Error Adding Contact").setMessage("The contact you are trying to add already exists");
            builder.setCancelable(false);
            builder.setPositiveButton("OK", dialogClickListener);
            AlertDialog create = builder.create();
            create.show();
        }
    }

    /**
     * Does nothing, so a negative dialog choice leaves the form as it is.
     */
    @Override
    public final void onNegativeAction() {
    }

    /**
     * Gaining focus scrolls the form so that the focused area shows: the nick name field scrolls
     * to its own bottom edge, and the phone-or-email field scrolls to the done button's bottom so
     * the button stays visible. A view with any other id does not scroll. Losing focus on any
     * watched field scrolls back to the top.
     */
    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            if (view.getId() == R.id.edit_nick_name) {
                this.binding.scrollView.scrollTo(0, this.binding.nickNameField.getBottom());
                return;
            } else {
                if (view.getId() == R.id.edit_phone_or_email) {
                    this.binding.scrollView.scrollTo(0, this.binding.doneButton.getBottom());
                    return;
                }
                return;
            }
        }
        this.binding.scrollView.scrollTo(0, 0);
    }
}
