package app.binding.payments;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the payment and request confirmation (activity_p2p_confirmation).
 */
public abstract class ConfirmationBaseBinding extends ViewDataBinding {
    public final AppCompatButton doneButton;
    public final Toolbar toolbar;
    public final AppCompatTextView accountText;
    public final AppCompatTextView enrolledText;
    public final AppCompatTextView confirmationNumberText;
    public final AppCompatTextView amountText;
    public final AppCompatTextView sendToText;
    public final AppCompatTextView initialsText;
    public final AppCompatTextView sentMessageText;
    public final AppCompatTextView receivedMessageText;
    /** The "to" or "from" line under the names the confirmation screens use. */
    public final AppCompatTextView recipientLabel, fromLabel;

    public ConfirmationBaseBinding(DataBindingComponent bindingComponent, View root, AppCompatButton doneButton, Toolbar toolbar, AppCompatTextView accountText, AppCompatTextView enrolledText, AppCompatTextView confirmationNumberText, AppCompatTextView amountText, AppCompatTextView sendToText, AppCompatTextView initialsText, AppCompatTextView sentMessageText, AppCompatTextView receivedMessageText) {
        super(bindingComponent, root, 0);
        this.doneButton = doneButton;
        this.toolbar = toolbar;
        this.accountText = accountText;
        this.enrolledText = enrolledText;
        this.confirmationNumberText = confirmationNumberText;
        this.amountText = amountText;
        this.sendToText = sendToText;
        this.initialsText = initialsText;
        this.sentMessageText = sentMessageText;
        this.receivedMessageText = receivedMessageText;
        this.recipientLabel = this.fromLabel = sendToText;
    }
}
