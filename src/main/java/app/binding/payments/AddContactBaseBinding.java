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
    public final AppCompatEditText addNickName;

    public final AppCompatEditText addPhoneOrEmail;

    public final AppCompatButton btnAddContactDone;

    public final ScrollView svAddContact;

    public final Toolbar tbAddContact;

    public final AppCompatTextView tvP2pAddContactVerbiage;

    public final AppCompatTextView tvNickNameError;

    public final AppCompatTextView tvNumberEmailError;

    /**
     * addNickName and addPhoneOrEmail share a type, as do the three text views, so swapped
     * arguments still compile but bind the wrong views.
     */
    public AddContactBaseBinding(DataBindingComponent bindingComponent, View _root, AppCompatEditText addNickName, AppCompatEditText addPhoneOrEmail, AppCompatButton btnAddContactDone, ScrollView svAddContact, Toolbar tbAddContact, AppCompatTextView tvP2pAddContactVerbiage, AppCompatTextView tvNickNameError, AppCompatTextView tvNumberEmailError) {
        // Passes 0, like the other bindings here that hold no nested binding.
        super(bindingComponent, _root, 0);
        this.addNickName = addNickName;
        this.addPhoneOrEmail = addPhoneOrEmail;
        this.btnAddContactDone = btnAddContactDone;
        this.svAddContact = svAddContact;
        this.tbAddContact = tbAddContact;
        this.tvP2pAddContactVerbiage = tvP2pAddContactVerbiage;
        this.tvNickNameError = tvNickNameError;
        this.tvNumberEmailError = tvNumberEmailError;
    }
}
