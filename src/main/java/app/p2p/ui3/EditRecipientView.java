/*
 * Drives the edit-recipient screen: the constructor inflates the layout, sets up the toolbar,
 * wires the field watchers, focus handling and the save and delete buttons, and prefills the form
 * from a DeviceContacts passed in the intent extras. Save and delete each run in two steps:
 * saveRecipient or deleteRecipient records the intended action in pendingAction and shows a
 * confirmation dialog with this object as listener, and onPositiveAction then reads pendingAction
 * to decide what to send. payeeId is filled from the ContactsModel in the "zelle_contacts" extra
 * just before each dialog, and that dialog appears only when that extra is present.
 */
package app.p2p.ui3;

import androidx.databinding.DataBindingUtil;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.binding.payments.ContactEditBaseBinding;
import app.logging.Logger;
import app.p2p.ui.ServiceCallTask;
import app.ui.UiUtils;
import unnamed.ErrorLogger;
import app.events3.P2PRequest;

import com.welriren.mobilebanking.controllers.DialogActionListener;
import com.welriren.mobilebanking.controllers.activities.BaseActivity;
import com.welriren.mobilebanking.model.p2p.ContactsModel;
import com.welriren.mobilebanking.model.p2p.DeviceContacts;
import com.welriren.mobilebanking.p2p.presentation.activity.P2PEditRecipientActivity;
import com.welriren.mobilebanking.views.BaseView;
import com.welriren.mobilebanking.views.IView;
import com.mtb.mbanking.sc.retail.prod.R;

import java.text.NumberFormat;
import java.text.ParsePosition;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

public final class EditRecipientView extends BaseView implements IView, View.OnFocusChangeListener, DialogActionListener
{
    public final ContactEditBaseBinding binding;
    public final View rootView;

    /**
     * Accepts a name of one or more ASCII letters, apostrophes, whitespace characters and hyphens;
     * for example "O'Neil-Smith" matches and "Ann2" does not.
     */
    public final java.util.regex.Pattern NAME_PATTERN = Pattern.compile("^[a-zA-Z'\\s-]+$");

    /**
     * SAVE_ACTION and DELETE_ACTION are the only values ever stored in pendingAction, and
     * onPositiveAction compares against them with equals.
     */
    public final String SAVE_ACTION = "SAVE";
    public final String DELETE_ACTION = "DELETE";

    /**
     * Null until a save or delete button is pressed; while it matches neither action,
     * onPositiveAction does nothing.
     */
    public String pendingAction;
    /**
     * String form of the payee id from the "zelle_contacts" extra; it keeps its earlier value when
     * that extra holds null.
     */
    public String payeeId;
    public String savedNickName;

    public EditRecipientView(LayoutInflater layoutInflater, ViewGroup viewGroup)
    {
        Logger.initLogger(this.getClass().getSimpleName());
        Pattern.compile("^[a-zA-Z0-9._@-]+$");

        // Inflated without attaching to viewGroup; the root view's context is cast to
        // P2PEditRecipientActivity throughout, so this view must be created inside that activity
        // or a ClassCastException follows.
        binding = (ContactEditBaseBinding)
            DataBindingUtil.inflate(layoutInflater, R.layout.activity_p2p_edit_recipient, viewGroup, false);
        rootView = binding.getRoot();

        ((P2PEditRecipientActivity) rootView.getContext()).setSupportActionBar(binding.toolbar);
        ((P2PEditRecipientActivity) rootView.getContext()).getSupportActionBar().setDisplayShowTitleEnabled(true);
        ((P2PEditRecipientActivity) rootView.getContext()).setSupportActionBar(binding.toolbar);
        ((P2PEditRecipientActivity) rootView.getContext()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((P2PEditRecipientActivity) rootView.getContext()).getSupportActionBar().setDisplayShowHomeEnabled(true);
        androidx.core.view.ViewCompat.setAccessibilityHeading(binding.toolbar, true);

        binding.editPhoneOrEmail
            .addTextChangedListener(new ContactFieldWatcher(this, binding.editPhoneOrEmail, 1));
        binding.editNickName
            .addTextChangedListener(new ContactFieldWatcher(this, binding.editNickName, 1));

        binding.editPhoneOrEmail.setOnFocusChangeListener(this);
        binding.editNickName.setOnFocusChangeListener(this);

            final Bundle args = ((P2PEditRecipientActivity) (this.rootView.getContext())).getIntent().getExtras();
        // Prefilling happens only when the launching intent carries a "contact_model" extra;
        // otherwise both fields start empty and the verbiage text is not set.
        if (args != null && args.containsKey("contact_model")) {
            final DeviceContacts model = (DeviceContacts) args.getSerializable("contact_model");

            // The verbiage follows what the contact lacks: no nickname gives the name prompt, a
            // nickname without a contact value gives the number-or-email prompt, and a contact
            // with both gives the OS-contacts text.
            if (TextUtils.isEmpty(model.getNickName())) {
                ErrorLogger.setText(rootView, R.string.add_contact_verbiage_name, binding.verbiageText);
            } else {
                if (TextUtils.isEmpty(model.getContactValue())) {
                    ErrorLogger.setText(rootView, R.string.add_contact_verbiage_number_or_email, binding.verbiageText);

                } else {
                    ErrorLogger.setText(rootView, R.string.add_contact_verbiage_os_contacts, binding.verbiageText);
                }
            }
            binding.editNickName.setText(model.getNickName());
            // for email only
            if (UiUtils.isValidEmail(model.getContactValue())) {
                binding.editPhoneOrEmail.setText(model.getContactValue());

            } else {
                // for phno
                if (model.getContactValue().startsWith("1")) {// phno with stdCode
                    // Strips parentheses, hyphens and spaces, then drops the leading 1; for
                    // example "1 (716) 555-1234" becomes "17165551234" and then "7165551234".
                    binding.editPhoneOrEmail.setText(
                        model.getContactValue().replace("(", "").replace(")", "").replace("-", "")
                            .replace(" ", "").substring(1));

                } else {// phno without code
                    // Strips the same characters, then removes "+1"; "+1 716-555-1234" becomes
                    // "+17165551234" and then "7165551234", while "(716) 555-1234" becomes
                    // "7165551234".
                    binding.editPhoneOrEmail.setText(
                        model.getContactValue().replace("(", "").replace(")", "").replace("-", "")
                            .replace(" ", "").replace("+1",""));
                }
            }
        }

        // Code 0 makes ButtonClickHandler call saveRecipient and code 1 makes it call
        // deleteRecipient.
        ButtonClickHandler saveListener = new ButtonClickHandler(this, 0);
        binding.saveButton.setOnClickListener(saveListener);

        ButtonClickHandler deleteListener = new ButtonClickHandler(this, 1);
        binding.deleteButton.setOnClickListener(deleteListener);
    }

    /**
     * pendingAction is set before the dialog so that a positive answer posts the delete request;
     * without the "zelle_contacts" extra no dialog is shown, but pendingAction still reads DELETE.
     */
    public final void deleteRecipient()
    {
        pendingAction = DELETE_ACTION;
        final Bundle args = ((P2PEditRecipientActivity) (this.rootView.getContext())).getIntent().getExtras();
        if (args != null && args.containsKey("zelle_contacts")) {
            final ContactsModel contact =
                    (ContactsModel) args.getSerializable("zelle_contacts");

                    if (contact != null)
                        payeeId = String.valueOf(contact.getPayeeId());

            String dialogTitle, dialogText, deleteText, cancelText;
            dialogTitle = ErrorLogger.getString(rootView, R.string.tile_alert_delete_contact);
            dialogText = ErrorLogger.getString(rootView, R.string.msg_alert_delete_contact);
            deleteText = ErrorLogger.getString(rootView, R.string.btn_positive_alert_delete_contact);
            cancelText = ErrorLogger.getString(rootView, R.string.btn_negative_alert_delete_contact);
            UiUtils.showCharSequenceDialog(
                (BaseActivity) rootView.getContext(),
                dialogTitle,
                dialogText,
                deleteText,
                cancelText,
                this);
        }
    }

    /**
     * Validates both fields and shows the matching error under each one that fails, stopping
     * unless both pass; on success it trims the fields, builds the review message from the trimmed
     * values and asks for confirmation.
     */
    public final void saveRecipient()
    {
        pendingAction = SAVE_ACTION;

        UiUtils.hideSoftKeyboard2((P2PEditRecipientActivity) (this.rootView.getContext()));
        binding.nameError.setVisibility(View.GONE);
        binding.contactError.setVisibility(View.GONE);
        // Only a name that passes NAME_PATTERN sets this to true, and every failing contact check
        // sets it back to false, so both fields must pass.
        boolean isValidated = false;

        if (TextUtils.isEmpty(binding.editNickName.getText().toString().trim())) {
            binding.nameError.setVisibility(View.VISIBLE);
            binding.nameError.setText(rootView.getContext().getResources()
                .getString(R.string.err_msg_name_invalid));
        } else {
            String name = binding.editNickName.getText().toString().trim();
            Matcher matcher = NAME_PATTERN.matcher(name);
            if (matcher.matches()) {
                isValidated = true;
            } else {
                binding.nameError.setVisibility(View.VISIBLE);
                binding.nameError.setText(rootView.getContext().getResources()
                    .getString(R.string.err_msg_invalid_name));
            }
        }

        if (TextUtils.isEmpty(binding.editPhoneOrEmail.getText().toString().trim())) {
            binding.contactError.setVisibility(View.VISIBLE);
            binding.contactError.setText(rootView.getContext().getResources()
                .getString(R.string.err_msg_number_email_invalid));
            isValidated = false;

        } else {
            String phno = binding.editPhoneOrEmail.getText().toString().replaceFirst("^([^\\-]*\\-){2}", "");
            NumberFormat nf = NumberFormat.getInstance();
            ParsePosition pos = new ParsePosition(0);
            nf.parse(phno, pos);

            // A fully read remainder marks the entry as a phone number, which must then match
            // ddd-ddd-dddd exactly; "7165551234" has no hyphens, so it is read whole but fails
            // that pattern and shows the error.
            if (phno.length() == pos.getIndex()) {
                if (!binding.editPhoneOrEmail.getText().toString().matches("^\\d{3}-\\d{3}-\\d{4}$")) {
                    binding.contactError.setVisibility(View.VISIBLE);
                    binding.contactError.setText(rootView.getContext().getResources()
                        .getString(R.string.err_msg_number_email_invalid));
                    isValidated = false;
                }

            } else if (!UiUtils.isValidEmail(binding.editPhoneOrEmail.getText().toString()) || binding.editPhoneOrEmail.getText().toString().trim().contains(" ")
    ) {
                // Reached when the entry is not fully numeric, so it is treated as an email and
                // fails if UiUtils.isValidEmail rejects it or the trimmed text still contains a
                // space.
                binding.contactError.setVisibility(View.VISIBLE);
                binding.contactError.setText(rootView.getContext().getResources()
                    .getString(R.string.err_msg_number_email_invalid));
                isValidated = false;
            }
        }

        if (isValidated) {
            // Writes the trimmed text back into the fields so the review message shows the trimmed
            // values.
            binding.editNickName.setText(binding.editNickName.getText().toString().trim());
            binding.editPhoneOrEmail.setText(binding.editPhoneOrEmail.getText().toString().trim());
        } else {
            return;
        }

        String dialogTitle, dialogText, btnPositive, btnNegative;
        dialogTitle = rootView.getContext().getResources().getString(R.string.p2p_review_alert_header);
        // The review text is an HTML resource string filled with the nickname and contact value,
        // then turned into plain text by calling String.valueOf on the Spanned result.
        dialogText = String.valueOf(Html.fromHtml(rootView.getContext().getResources()
            .getString(R.string.p2p_review_alert_msg,
                binding.editNickName.getText().toString(), binding.editPhoneOrEmail.getText().toString())));
        btnPositive = rootView.getContext().getResources().getString(R.string.btn_text_yes);
        btnNegative = rootView.getContext().getResources().getString(R.string.btn_text_no);

        final Bundle args = ((P2PEditRecipientActivity) (this.rootView.getContext())).getIntent().getExtras();
        // As in deleteRecipient, the confirmation dialog appears only when the "zelle_contacts"
        // extra exists; without it, a valid form shows no dialog and sends nothing from here.
        if (args != null && args.containsKey("zelle_contacts")) {
            final ContactsModel model = (ContactsModel) args.getSerializable("zelle_contacts");

                    if (model != null)
                        payeeId = String.valueOf(model.getPayeeId());

            UiUtils.showCharSequenceDialog(
                (BaseActivity) (rootView.getContext()),
                dialogTitle,
                dialogText,
                btnPositive,
                btnNegative,
                this);
        }
    }

    /**
     * When a field gains focus, scrolls to the bottom of the nickname field or of the save button;
     * when a field loses focus, scrolls back to the top.
     */
    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            if ((v.getId() == R.id.edit_nick_name)) {
                binding.scrollView.scrollTo(0, binding.editNickName.getBottom());
            } else if (v.getId() == R.id.edit_phone_or_email) {
                binding.scrollView.scrollTo(0, binding.saveButton.getBottom());
            }
        } else {
            binding.scrollView.scrollTo(0, 0);
        }
    }

    /**
     * Declining the dialog leaves pendingAction and payeeId unchanged.
     */
    @Override // com.welriren.mobilebanking.controllers.DialogActionListener
    public final void onNegativeAction() {}

    @Override // com.welriren.mobilebanking.controllers.DialogActionListener
    public final void onPositiveAction()
    {
        // SAVE starts ServiceCallTask mode 5. DELETE posts request 3118 with payeeId.
        final String pendingActionStr = pendingAction;
        final String saveStr = SAVE_ACTION;
        // Each save or delete press overwrites pendingAction first, so a positive answer acts on
        // the most recently pressed button.
        if (saveStr.equals(pendingActionStr)) {
            pendingAction = saveStr;
            ((BaseActivity) rootView.getContext())
                .callService(new ServiceCallTask(5, this), false);
        } else {
            final String deleteStr = DELETE_ACTION;
            if (deleteStr.equals(pendingAction)) {
                pendingAction = deleteStr;

                        // payeeId is whatever deleteRecipient last stored, or null if no value was
                        // ever set.
                        EventBus.getDefault().post(new P2PRequest(3118, payeeId));
            }
        }
    }
}
