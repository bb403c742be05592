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
 * Holds the views of the add-contact layout; the subclass tracks dirty state.
 */
public abstract class AddContactBaseBinding extends ViewDataBinding {
    public final AppCompatEditText nickNameField;
    public final AppCompatEditText phoneOrEmailField;
    public final AppCompatButton doneButton;
    public final ScrollView scrollView;
    public final Toolbar toolbar;
    public final AppCompatTextView nickNameErrorText;
    public final AppCompatTextView numberEmailErrorText;
    public final AppCompatTextView verbiageText;
    /** The name and the phone or e-mail fields under the names the add-contact task reads. */
    public final AppCompatEditText nameInput, contactInput;

    /**
     * nickNameField and phoneOrEmailField share a type, as do the three text views, so swapped
     * arguments still compile but bind the wrong views.
     */
    public AddContactBaseBinding(DataBindingComponent bindingComponent, View _root, AppCompatEditText nickNameField, AppCompatEditText phoneOrEmailField, AppCompatButton doneButton, ScrollView scrollView, Toolbar toolbar, AppCompatTextView nickNameErrorText, AppCompatTextView numberEmailErrorText, AppCompatTextView verbiageText) {
        // Passes 0, like the other bindings here that hold no nested binding.
        super(bindingComponent, _root, 0);
        this.nickNameField = nickNameField;
        this.phoneOrEmailField = phoneOrEmailField;
        this.doneButton = doneButton;
        this.scrollView = scrollView;
        this.toolbar = toolbar;
        this.nickNameErrorText = nickNameErrorText;
        this.numberEmailErrorText = numberEmailErrorText;
        this.verbiageText = verbiageText;
        this.nameInput = nickNameField;
        this.contactInput = phoneOrEmailField;
    }
}
