/*
 * Ties the payments landing screen to data binding, including its drawer, send and request cards
 * and bottom controls; no values are bound. invalidateAll records that the screen is dirty and
 * requests a rebind, hasPendingBindings reports it, and executeBindings only resets it. The base
 * class holds the nine views passed in.
 */
package app.binding.payments;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.google.android.material.navigation.NavigationView;
import com.mtb.mbanking.sc.retail.prod.R;

import androidx.databinding.DataBindingComponent;

public final class LandingBinding extends LandingBaseBinding {
    public static final SparseIntArray VIEW_IDS;

    public long dirtyFlags;

    static {
        // Eleven ids map to indexes 2 through 12; no id in this map gets index 0 or 1.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.fdic_layout, 2);
        VIEW_IDS.put(R.id.account_summary_drawer_layout, 3);
        VIEW_IDS.put(R.id.tb_p2p_landing, 4);
        VIEW_IDS.put(R.id.cv_p2p_landing_send, 5);
        VIEW_IDS.put(R.id.cv_p2p_landing_request, 6);
        VIEW_IDS.put(R.id.layout_p2p_landing_bottom, 7);
        VIEW_IDS.put(R.id.layout_activity, 8);
        VIEW_IDS.put(R.id.lbl_activity, 9);
        VIEW_IDS.put(R.id.tv_pending_activity_count, 10);
        VIEW_IDS.put(R.id.ib_manage_recipients, 11);
        VIEW_IDS.put(R.id.ib_p2p_settings, 12);
    }

    /**
     * The drawer view arrives as a NavigationView, and all nine views are forwarded in the order
     * received.
     */
    public LandingBinding(DataBindingComponent bindingComponent, View _root, NavigationView accountSummaryDrawerLayout, CardView cvP2pLandingRequest, CardView cvP2pLandingSend, ImageButton ibManageRecipients, ImageButton ibP2pSettings, LinearLayout layoutActivity, LinearLayout layoutP2pLandingBottom, Toolbar tbP2pLanding, AppCompatTextView tvPendingActivityCount) {
        super(bindingComponent, _root, accountSummaryDrawerLayout, cvP2pLandingRequest, cvP2pLandingSend, ibManageRecipients, ibP2pSettings, layoutActivity, layoutP2pLandingBottom, tbP2pLanding, tvPendingActivityCount);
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
     * After this runs, hasPendingBindings returns false until invalidateAll is called again.
     */
    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
