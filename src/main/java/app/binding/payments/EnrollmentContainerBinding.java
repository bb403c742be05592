/*
 * Serves as the enrollment container layout's binding and binds no values: invalidateAll flags it
 * dirty and requests a rebind, hasPendingBindings reports the flag, and executeBindings clears it.
 * When EnrollmentBinding holds it as containerLayout, EnrollmentBinding's own invalidate, pending
 * check and execute steps call into it.
 */
package app.binding.payments;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.Toolbar;

import com.mtb.mbanking.sc.retail.prod.R;

import androidx.databinding.DataBindingComponent;

public final class EnrollmentContainerBinding extends EnrollmentContainerBaseBinding {
    public static final SparseIntArray VIEW_IDS;

    /**
     * Set to 1 by invalidateAll and reset to 0 by executeBindings.
     */
    public long dirtyFlags;

    static {
        // Indexes start at 2 here, not 1; no id in this map gets index 0 or 1.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.fdic_layout, 2);
        VIEW_IDS.put(R.id.tb_p2p_enrollment, 3);
        VIEW_IDS.put(R.id.p2p_enrollment_toolbar_title, 4);
        VIEW_IDS.put(R.id.sv_p2p_enrollment, 5);
        VIEW_IDS.put(R.id.p2p_enrollment_container, 6);
    }

    public EnrollmentContainerBinding(DataBindingComponent bindingComponent, View _root, LinearLayout contentLayout, ScrollView scrollView, Toolbar toolbar) {
        super(bindingComponent, _root, contentLayout, scrollView, toolbar);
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
