/*
 * Connects the payment confirmation screen's views to data binding without binding any values. The
 * constructor hands the ten view objects to the base class in the order it receives them.
 * invalidateAll raises dirtyFlags and asks for a rebind, hasPendingBindings reads the flag, and
 * executeBindings clears it, so a rebind leaves every view as it was inflated.
 */
package app.binding.payments;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import com.mtb.mbanking.sc.retail.prod.R;

import androidx.databinding.DataBindingComponent;

public final class ConfirmationBinding extends ConfirmationBaseBinding {
    public static final SparseIntArray VIEW_IDS;

    public long dirtyFlags;

    static {
        // Lists 14 view ids against indexes 1 through 14, one index per id; putting an id that is
        // already present would replace its earlier index.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.fdic_layout, 1);
        VIEW_IDS.put(R.id.tb_p2p_confirmation, 2);
        VIEW_IDS.put(R.id.sv_p2p_confirmation, 3);
        VIEW_IDS.put(R.id.inner_layout, 4);
        VIEW_IDS.put(R.id.ll_p2p_confirmation, 5);
        VIEW_IDS.put(R.id.tv_p2p_confirmation_send_amount, 6);
        VIEW_IDS.put(R.id.tv_p2p_confirmation_send_name_initial, 7);
        VIEW_IDS.put(R.id.tv_p2p_confirmation_send_contact, 8);
        VIEW_IDS.put(R.id.tv_p2p_confirmation_contact_value, 9);
        VIEW_IDS.put(R.id.tv_p2p_confirmation_account, 10);
        VIEW_IDS.put(R.id.tv_p2p_confirmation_sent_details1, 11);
        VIEW_IDS.put(R.id.tv_p2p_confirmation_sent_details, 12);
        VIEW_IDS.put(R.id.tv_p2p_confirmation_no, 13);
        VIEW_IDS.put(R.id.btn_p2p_confirmation_all_done, 14);
    }

    public ConfirmationBinding(DataBindingComponent bindingComponent, View _root, AppCompatButton btnP2pConfirmationAllDone, Toolbar tbP2pConfirmation, AppCompatTextView tvP2pConfirmationAccount, AppCompatTextView tvP2pConfirmationContactValue, AppCompatTextView tvP2pConfirmationNo, AppCompatTextView tvP2pConfirmationSendAmount, AppCompatTextView tvP2pConfirmationSendContact, AppCompatTextView tvP2pConfirmationSendNameInitial, AppCompatTextView tvP2pConfirmationSentDetails, AppCompatTextView tvP2pConfirmationSentDetails1) {
        super(bindingComponent, _root, btnP2pConfirmationAllDone, tbP2pConfirmation, tvP2pConfirmationAccount, tvP2pConfirmationContactValue, tvP2pConfirmationNo, tvP2pConfirmationSendAmount, tvP2pConfirmationSendContact, tvP2pConfirmationSendNameInitial, tvP2pConfirmationSentDetails, tvP2pConfirmationSentDetails1);
    }

    /**
     * The flag is written inside the lock and requestRebind is called after the lock is released.
     * executeBindings later takes the same lock to reset the flag to 0.
     */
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

    /**
     * Clears the flag and nothing more; this layout has no view values to update.
     */
    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
