/*
 * Holds the account validation screen's views plus the binding of an included notice layout. The
 * subclass invalidates, checks and executes that notice binding together with its own state. The 1
 * passed to the base constructor reserves one observed-field slot, as in EnrollmentBaseBinding,
 * the other base here that holds an included binding.
 */
package app.binding.payments;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import com.welriren.mobilebanking.views.CustomEditText;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ValidateAccountBaseBinding extends ViewDataBinding {
    public final AppCompatButton validateButton;

    public final CustomEditText accountCodeField;

    public final ValidateAccountNoticeBaseBinding noticeLayout;

    public final AppCompatTextView headerText;

    public final AppCompatTextView messageText;

    public final AppCompatTextView errorText;

    public final AppCompatTextView resendText;

    /**
     * The four text views share a type and must arrive in header, message, error, resend order; a
     * swap still compiles.
     */
    public ValidateAccountBaseBinding(DataBindingComponent bindingComponent, View _root, AppCompatButton validateButton, CustomEditText accountCodeField, ValidateAccountNoticeBaseBinding noticeLayout, AppCompatTextView headerText, AppCompatTextView messageText, AppCompatTextView errorText, AppCompatTextView resendText) {
        super(bindingComponent, _root, 1);
        this.validateButton = validateButton;
        this.accountCodeField = accountCodeField;
        this.noticeLayout = noticeLayout;
        this.headerText = headerText;
        this.messageText = messageText;
        this.errorText = errorText;
        this.resendText = resendText;
    }
}
