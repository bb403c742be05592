/*
 * Ties the add-contact screen's views to data binding without binding any values. invalidateAll
 * marks the screen dirty and asks for a rebind, hasPendingBindings reports that mark, and
 * executeBindings only clears it. Every view object comes in through the constructor and is stored
 * in the base class fields.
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

public final class AddContactBinding extends AddContactBaseBinding {
    /**
     * Pairs each view id in the layout with an index from 1 to 11; no id here is given index 0.
     */
    public static final SparseIntArray VIEW_IDS;

    /**
     * Set to 1 by invalidateAll and reset to 0 by executeBindings; any nonzero value counts as
     * pending. Every read and write in this class happens under this object's lock.
     */
    public long dirtyFlags;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.fdic_layout, 1);
        VIEW_IDS.put(R.id.tb_add_contact, 2);
        VIEW_IDS.put(R.id.sv_add_contact, 3);
        VIEW_IDS.put(R.id.tv_p2p_add_contact_verbiage, 4);
        VIEW_IDS.put(R.id.til_nick_name, 5);
        VIEW_IDS.put(R.id.add_nick_name, 6);
        VIEW_IDS.put(R.id.tv_nick_name_error, 7);
        VIEW_IDS.put(R.id.til_number_email, 8);
        VIEW_IDS.put(R.id.add_phone_or_email, 9);
        VIEW_IDS.put(R.id.tv_number_email_error, 10);
        VIEW_IDS.put(R.id.btn_add_contact_done, 11);
    }

    /**
     * The verbiage view is the sixth argument here but is forwarded last, to match the base order
     * of nick-name error, number-or-email error, verbiage; keep that reordering if either
     * parameter list changes.
     */
    public AddContactBinding(DataBindingComponent bindingComponent, View _root, AppCompatEditText addNickName, AppCompatEditText addPhoneOrEmail, AppCompatButton btnAddContactDone, ScrollView svAddContact, Toolbar tbAddContact, AppCompatTextView tvP2pAddContactVerbiage, AppCompatTextView tvNickNameError, AppCompatTextView tvNumberEmailError) {
        super(bindingComponent, _root, addNickName, addPhoneOrEmail, btnAddContactDone, svAddContact, tbAddContact, tvNickNameError, tvNumberEmailError, tvP2pAddContactVerbiage);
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
