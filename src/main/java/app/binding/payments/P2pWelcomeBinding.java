/*
 * Connects the welcome pager screen to data binding without binding values. invalidateAll sets
 * dirtyFlags and requests a rebind, and executeBindings resets the flag that hasPendingBindings
 * reads.
 */
package app.binding.payments;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.viewpager.widget.ViewPager;

import com.welriren.mobilebanking.views.CirclePageIndicator;
import com.mtb.mbanking.sc.retail.prod.R;

import androidx.databinding.DataBindingComponent;

public final class P2pWelcomeBinding extends P2pWelcomeBaseBinding {
    public static final SparseIntArray VIEW_IDS;

    /**
     * Any nonzero value counts as pending.
     */
    public long dirtyFlags;

    static {
        // Three ids map to indexes 1 to 3, and each is named like one of the base class's three
        // view fields.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.vp_p2p_welcome, 1);
        VIEW_IDS.put(R.id.cpi_p2p_welcome, 2);
        VIEW_IDS.put(R.id.btn_p2p_welcome_start, 3);
    }

    public P2pWelcomeBinding(DataBindingComponent bindingComponent, View _root, AppCompatButton btnP2pWelcomeStart, CirclePageIndicator cpiP2pWelcome, ViewPager vpP2pWelcome) {
        super(bindingComponent, _root, btnP2pWelcomeStart, cpiP2pWelcome, vpP2pWelcome);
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

    /**
     * Leaves the pager, indicator and button untouched; only the flag changes.
     */
    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
