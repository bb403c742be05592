/*
 * Binding for the account-choosing layout that has no bound variables, so a rebind only clears a
 * dirty flag. viewsWithIds lists six view ids, and mDirtyFlags records whether a rebind is
 * pending.
 */
package app.binding.payments;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import com.welriren.mobilebanking.views.CustomSpinner;
import com.mtb.mbanking.sc.retail.prod.R;

import androidx.databinding.DataBindingComponent;

public final class P2pAccountBinding extends P2pAccountBindingBase {

    // Maps each view id of the layout to its index among the bound views.
    public static final SparseIntArray viewsWithIds;
    /**
     * 1 after invalidateAll and 0 after executeBindings, read and written only while synchronized
     * on this binding.
     */
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        // Indices 1 to 6 follow the layout order; keep each unique when adding a view.
        sparseIntArray.put(R.id.tv_choose_account, 1);
        sparseIntArray.put(R.id.tv_msg1, 2);
        sparseIntArray.put(R.id.tv_msg2, 3);
        sparseIntArray.put(R.id.spinner_p2p_from_account, 4);
        sparseIntArray.put(R.id.tv_p2p_from_error, 5);
        sparseIntArray.put(R.id.btn_p2p_account_confirm, 6);
    }

    public P2pAccountBinding(DataBindingComponent bindingComponent, View root, AppCompatButton button, CustomSpinner spinner, AppCompatTextView textView) {
        super(bindingComponent, root, button, spinner, textView);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // With no variables to push into views, binding only marks the state clean.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Set before requestRebind so hasPendingBindings reports true until executeBindings
            // runs.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }
}
