/*
 * Binds the contact edit screen's views, including its save and delete controls, to data binding
 * while setting no values. invalidateAll marks the screen dirty and schedules a rebind,
 * hasPendingBindings reports the mark, and executeBindings only resets it.
 */
package app.binding.payments;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import com.mtb.mbanking.sc.retail.prod.R;

import androidx.databinding.DataBindingComponent;

public final class ContactEditBinding extends ContactEditBaseBinding {
    public static final SparseIntArray VIEW_IDS;

    /**
     * Nonzero means a rebind is pending. In this class only the three overrides below read or
     * write it, each under this object's lock.
     */
    public long dirtyFlags;

    static {
        // Maps 14 view ids to indexes 1 through 14. The done button's id gets 12 here but 11 in
        // the add-contact map, because layout_save takes 11 in this one; each map stands on its
        // own.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.fdic_layout, 1);
        VIEW_IDS.put(R.id.tb_add_contact, 2);
        VIEW_IDS.put(R.id.sv_add_contact, 3);
        VIEW_IDS.put(R.id.tv_p2p_add_contact_verbiage, 4);
        VIEW_IDS.put(R.id.til_nick_name, 5);
        VIEW_IDS.put(R.id.edit_nick_name, 6);
        VIEW_IDS.put(R.id.tv_nick_name_error, 7);
        VIEW_IDS.put(R.id.til_number_email, 8);
        VIEW_IDS.put(R.id.edit_phone_or_email, 9);
        VIEW_IDS.put(R.id.tv_number_email_error, 10);
        VIEW_IDS.put(R.id.layout_save, 11);
        VIEW_IDS.put(R.id.btn_add_contact_done, 12);
        VIEW_IDS.put(R.id.layout_delete, 13);
        VIEW_IDS.put(R.id.btn_recipient_delete, 14);
    }

    /**
     * The delete control arrives as a text view, not a button. Every argument is forwarded in the
     * order received.
     */
    public ContactEditBinding(DataBindingComponent bindingComponent, View _root, AppCompatButton btnAddContactDone, AppCompatTextView btnRecipientDelete, AppCompatEditText editNickName, AppCompatEditText editPhoneOrEmail, ScrollView svAddContact, Toolbar tbAddContact, AppCompatTextView tvNickNameError, AppCompatTextView tvNumberEmailError, AppCompatTextView tvP2pAddContactVerbiage) {
        super(bindingComponent, _root, btnAddContactDone, btnRecipientDelete, editNickName, editPhoneOrEmail, svAddContact, tbAddContact, tvNickNameError, tvNumberEmailError, tvP2pAddContactVerbiage);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
