/*
 * Drives the activation-code step of payment enrollment inside a VerifyCodeFragment. The
 * constructor reads the enrollment model from the fragment's arguments, picks the phone number
 * over the e-mail as the contact to verify, sets matching labels and may post a P2PRequest with
 * code 3012 for that contact. showResendAlert reuses the stored selectionType to word its dialog.
 * submitActivationCode reuses selectedContact and validates the typed code before posting a
 * P2PRequest with code 3020. Taps on the button, header and notice texts go to ClickActionListener
 * instances told apart by mode.
 */
package app.p2p.ui3;

import androidx.databinding.DataBindingUtil;

import android.app.AlertDialog;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import app.actions.VerifyCodeFragment;
import app.binding.payments.ValidateAccountBaseBinding;
import app.binding.payments.ValidateAccountNoticeBaseBinding;
import app.events3.P2PRequest;
import app.ui.UiUtils;

import com.lanlazo.misnap.workflow.fragment.DialogClickListener;
import com.lanlazo.misnap.workflow.fragment.SimpleDialogClickListener;
import com.lanlazo.misnap.workflow.fragment.MultiModeTextWatcher;
import com.welriren.mobilebanking.model.p2p.P2PEnrollmentModel;
import com.welriren.mobilebanking.views.AdjustingViewGlobalLayoutListener;
import com.welriren.mobilebanking.views.BaseView;
import com.welriren.mobilebanking.views.IView;
import com.mtb.mbanking.sc.retail.prod.R;

import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

public final class P2PValidateAccountView extends BaseView implements IView
{
    public final ValidateAccountBaseBinding binding;
    public final VerifyCodeFragment fragment;
    /**
     * Defaults to 0 when the arguments carry no usable enrollment model, so the resend dialog then
     * uses the e-mail wording.
     */
    public int selectionType;
    /**
     * Null when no enrollment model matched, and in that case it is still posted along with the
     * code.
     */
    public String selectedContact;
    public boolean verifying;
    
    public P2PValidateAccountView(final LayoutInflater inflater, final ViewGroup parent, final VerifyCodeFragment codeFragment) {
        this.verifying = false;
        // Inflated against the parent for layout params but not attached to it.
        this.binding = (ValidateAccountBaseBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_p2p_validate_account, parent, false);
        this.fragment = codeFragment;
        binding.accountCodeField.addTextChangedListener(new MultiModeTextWatcher(2, this));
        final AppCompatButton validateButton = binding.validateButton;
        // The listener is registered with the validate button on the root's view tree observer, so
        // it runs on each global layout pass; this class never removes it.
        final AdjustingViewGlobalLayoutListener layoutListener = new AdjustingViewGlobalLayoutListener(validateButton);
        binding.getRoot().getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        final Bundle arguments = codeFragment.getArguments();
        final TextView errorText = binding.errorText;
        // Without arguments or an enrollment model key, only the e-mail label is set and no
        // request is posted; a present key holding a null model sets nothing at all.
        if (arguments != null && codeFragment.getArguments().containsKey("p2p_enrollment_model")) {
            final P2PEnrollmentModel enrollmentModel = (P2PEnrollmentModel)codeFragment.getArguments().getSerializable("p2p_enrollment_model");
            // Selection type 1 is a phone number, 0 an e-mail address
            if (!TextUtils.isEmpty((enrollmentModel != null) ? enrollmentModel.getSelectedPhoneNumber() : null)) {
                this.selectionType = 1;
                Objects.requireNonNull(enrollmentModel);
                this.selectedContact = enrollmentModel.getSelectedPhoneNumber();
                errorText.setText(this.fragment.requireActivity().getResources().getString(R.string.lbl_verify_mobile_number));
                binding.resendText.setText(this.fragment.requireActivity().getResources().getString(R.string.p2p_activate_info_text, new Object[] { this.selectedContact }));
                // The request is posted only for a number the model does not mark as other; an
                // other number gets the labels but no request, and the same rule holds for e-mail
                // below.
                if (!enrollmentModel.isOtherPhoneSelected()) {
                    EventBus.getDefault().post(new P2PRequest(3012, this.selectedContact));
                }
            }
            else if (!TextUtils.isEmpty((enrollmentModel != null) ? enrollmentModel.getSelectedEmail() : null)) {
                this.selectionType = 0;
                Objects.requireNonNull(enrollmentModel);
                this.selectedContact = enrollmentModel.getSelectedEmail();
                errorText.setText(this.fragment.requireActivity().getResources().getString(R.string.lbl_verify_email));
                binding.resendText.setText(this.fragment.requireActivity().getResources().getString(R.string.p2p_activate_info_text, new Object[] { this.selectedContact }));
                if (!enrollmentModel.isOtherEmailSelected()) {
                    EventBus.getDefault().post(new P2PRequest(3012, this.selectedContact));
                }
            }
        }
        else {
            errorText.setText(this.fragment.requireActivity().getResources().getString(R.string.lbl_verify_email));
        }
        // Modes 0 to 3 tell the four tappable views apart; each listener keeps a reference to this
        // view.
        validateButton.setOnClickListener(new ClickActionListener(this, 0));
        binding.headerText.setOnClickListener(new ClickActionListener(this, 1));
        final ValidateAccountNoticeBaseBinding noticeLayout = binding.noticeLayout;
        noticeLayout.noticeMessageText.setOnClickListener(new ClickActionListener(this, 2));
        noticeLayout.noticeTitleText.setOnClickListener(new ClickActionListener(this, 3));
    }
    
    /**
     * Hides the keyboard, then picks the message by selectionType: 1 gives the activation-code
     * wording, and any other value gives the e-mail wording.
     */
    public final void showResendAlert() {
        final VerifyCodeFragment fragment = this.fragment;
        UiUtils.hideSoftKeyboard2(fragment.requireActivity());
        Resources resources;
        String message;
        if (this.selectionType == 1) {
            resources = fragment.requireActivity().getResources();
            message = resources.getString(R.string.p2p_message_alert_resend_activation_code);
        }
        else {
            resources = fragment.requireActivity().getResources();
            message = resources.getString(R.string.p2p_message_alert_resend_email_activation_code);
        }
        final AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivity()).setTitle(resources.getString(R.string.header_alert_resend_activation_code)).setMessage(message);
        // Not cancelable, so back presses and outside taps do not dismiss it and the user must
        // pick one of the two buttons; the positive button's DialogClickListener holds this view.
        builder.setCancelable(false).setPositiveButton(resources.getString(R.string.positive_btn_resend_alert), new DialogClickListener(5, this)).setNegativeButton(resources.getString(R.string.neagative_btn_resend_alert), new SimpleDialogClickListener(9));
        builder.create().show();
    }
    
    /**
     * Moves focus to the code field and hides the keyboard before checking the code, and posts the
     * code only if it passes.
     */
    public final void submitActivationCode() {
        final ValidateAccountBaseBinding binding = this.binding;
        binding.accountCodeField.requestFocus();
        final VerifyCodeFragment fragment = this.fragment;
        UiUtils.hideSoftKeyboard2(fragment.getActivity());
        final AppCompatEditText accountCodeField = binding.accountCodeField;
        final Editable text = accountCodeField.getText();
        Objects.requireNonNull(text);
        // Checks run in order: blank after trimming gives the no-code error, and fewer than six
        // characters after removing spaces gives the too-short error. Each error is also announced
        // for accessibility. E.g. "123 45" becomes "12345", five characters, and is rejected.
        if (TextUtils.isEmpty(text.toString().trim())) {
            final AppCompatTextView messageText = binding.messageText;
            messageText.setVisibility(View.VISIBLE);
            messageText.setText(fragment.requireActivity().getResources().getString(R.string.error_msg_noactivation_code));
            messageText.announceForAccessibility(fragment.requireActivity().getResources().getString(R.string.error_msg_noactivation_code));
        }
        else if (accountCodeField.getText().toString().replaceAll(" ", "").length() < 6) {
            final AppCompatTextView messageText2 = binding.messageText;
            messageText2.setVisibility(View.VISIBLE);
            messageText2.setText(fragment.requireActivity().getResources().getString(R.string.error_msg_activation_code_lesser));
            messageText2.announceForAccessibility(fragment.requireActivity().getResources().getString(R.string.error_msg_activation_code_lesser));
        }
        else {
            // A valid code clears any earlier error and is posted without spaces, e.g. "123 456"
            // as "123456"; no upper length limit is checked here.
            binding.messageText.setVisibility(View.GONE);
            final EventBus eventBus = EventBus.getDefault();
            final String selectedContact = this.selectedContact;
            final Editable text2 = accountCodeField.getText();
            Objects.requireNonNull(text2);
            eventBus.post(new P2PRequest(3020, selectedContact, text2.toString().replaceAll(" ", "")));
        }
    }
}
