package app.binding.payments;

import android.view.View;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the edit-recipient screen (activity_p2p_edit_recipient).
 */
public abstract class ContactEditBaseBinding extends ViewDataBinding {
    public final AppCompatButton saveButton;
    public final AppCompatTextView deleteButton;
    public final AppCompatEditText editNickName;
    public final AppCompatEditText editPhoneOrEmail;
    public final ScrollView scrollView;
    public final Toolbar toolbar;
    public final AppCompatTextView nameError;
    public final AppCompatTextView contactError;
    public final AppCompatTextView verbiageText;
    /** The name and the phone or e-mail fields under the names the save task reads. */
    public final AppCompatEditText nameInput, contactInput;
    /** The error texts under the names the field watcher reads. */
    public final AppCompatTextView nickNameErrorText, phoneOrEmailErrorText;

    public ContactEditBaseBinding(DataBindingComponent bindingComponent, View root, AppCompatButton saveButton, AppCompatTextView deleteButton, AppCompatEditText editNickName, AppCompatEditText editPhoneOrEmail, ScrollView scrollView, Toolbar toolbar, AppCompatTextView nameError, AppCompatTextView contactError, AppCompatTextView verbiageText) {
        super(bindingComponent, root, 0);
        this.saveButton = saveButton;
        this.deleteButton = deleteButton;
        this.editNickName = editNickName;
        this.editPhoneOrEmail = editPhoneOrEmail;
        this.scrollView = scrollView;
        this.toolbar = toolbar;
        this.nameError = nameError;
        this.contactError = contactError;
        this.verbiageText = verbiageText;
        this.nameInput = editNickName;
        this.contactInput = editPhoneOrEmail;
        this.nickNameErrorText = nameError;
        this.phoneOrEmailErrorText = contactError;
    }
}
