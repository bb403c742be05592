/*
 * Concrete binding for the screen whose views P2pDsaBaseBinding holds. It binds no variables, so
 * its only rebind state is dirtyFlags. invalidateAll sets the flag and requests a rebind,
 * executeBindings clears it and hasPendingBindings reports it, each under this object's lock. A
 * static table maps six view ids to 1 through 6.
 */
package app.binding.payments;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.mtb.mbanking.sc.retail.prod.R;

import androidx.databinding.DataBindingComponent;

public final class P2pDsaBinding extends P2pDsaBaseBinding  {
    public static final SparseIntArray idIndexMap;
    static {
        idIndexMap = new SparseIntArray();
        idIndexMap.put(R.id.img_warning, 1);
        idIndexMap.put(R.id.tv_p2p_dsa_msg, 2);
        idIndexMap.put(R.id.layout_two_buttons, 3);
        idIndexMap.put(R.id.btn_p2p_dsa_back, 4);
        idIndexMap.put(R.id.btn_p2p_dsa_confirm, 5);
        idIndexMap.put(R.id.btn_p2p_ineligible_back, 6);
    }
    /**
     * 0 means up to date; 1 means invalidateAll has run and executeBindings has not yet.
     */
    public long dirtyFlags;

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // No view takes a bound value, so clearing the flag is the whole rebind.
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1;
        }
        // Runs outside the lock, after the flag is set.
        requestRebind();
    }

    public P2pDsaBinding(DataBindingComponent _bindingComponent, View _root, AppCompatButton backButton,
            AppCompatButton confirmButton, AppCompatButton ineligibleBackButton,
            AppCompatImageView warningImage, LinearLayoutCompat buttonLayout,
            AppCompatTextView messageText) {
        super(_bindingComponent, _root, backButton, confirmButton, ineligibleBackButton, warningImage, buttonLayout, messageText);
    }

}
