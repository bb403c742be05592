package app.binding.payments;

import android.view.View;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welriren.mobilebanking.views.CustomEditText;

/**
 * Views of the send and request review (activity_p2p_review): amount, recipient, enrolled name,
 * account, the memo with its counter and error, the hint and the send button.
 */
public abstract class PaymentBaseBinding extends ViewDataBinding {
    public final AppCompatButton sendButton;
    public final CustomEditText memoField;
    public final AppCompatTextView hintText;
    public final ScrollView scrollView;
    public final Toolbar toolbar;
    public final AppCompatTextView fromAccountText;
    public final AppCompatTextView contactText;
    public final AppCompatTextView characterCount;
    public final AppCompatTextView enrolledText;
    public final AppCompatTextView nameText;
    public final AppCompatTextView memoErrorText;
    public final AppCompatTextView amountLabel;
    public final AppCompatTextView recipientLabel;
    /** The same views under the names the review screens and the memo watcher use. */
    public final AppCompatButton actionButton, submitButton;
    public final CustomEditText memoInput, memoEditText;
    public final AppCompatTextView hintLabel, accountLabel, fromLabel, recipientText;

    public PaymentBaseBinding(DataBindingComponent bindingComponent, View root, AppCompatButton sendButton, CustomEditText memoField, AppCompatTextView hintText, ScrollView scrollView, Toolbar toolbar, AppCompatTextView fromAccountText, AppCompatTextView contactText, AppCompatTextView characterCount, AppCompatTextView enrolledText, AppCompatTextView nameText, AppCompatTextView memoErrorText, AppCompatTextView amountLabel, AppCompatTextView recipientLabel) {
        super(bindingComponent, root, 0);
        this.sendButton = sendButton;
        this.memoField = memoField;
        this.hintText = hintText;
        this.scrollView = scrollView;
        this.toolbar = toolbar;
        this.fromAccountText = fromAccountText;
        this.contactText = contactText;
        this.characterCount = characterCount;
        this.enrolledText = enrolledText;
        this.nameText = nameText;
        this.memoErrorText = memoErrorText;
        this.amountLabel = amountLabel;
        this.recipientLabel = recipientLabel;
        this.actionButton = this.submitButton = sendButton;
        this.memoInput = this.memoEditText = memoField;
        this.hintLabel = hintText;
        this.accountLabel = fromAccountText;
        this.fromLabel = this.recipientText = recipientLabel;
    }
}
