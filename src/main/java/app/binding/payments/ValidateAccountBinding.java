/*
 * Drives the account validation screen, whose notice section is an included layout with its own
 * binding. Every lifecycle call is passed on: invalidateAll marks both bindings and requests a
 * rebind, hasPendingBindings is true if either is dirty, and executeBindings clears this binding's
 * flag and then runs the notice binding. No values are set on the views themselves.
 */
package app.binding.payments;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import com.welriren.mobilebanking.views.CustomEditText;
import com.mtb.mbanking.sc.retail.prod.R;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class ValidateAccountBinding extends ValidateAccountBaseBinding {
    public static final ViewDataBinding.IncludedLayouts INCLUDES;

    public static final SparseIntArray VIEW_IDS;

    public long dirtyFlags;

    static {
        // Eleven slots are made and only slot 1 is filled, describing one include at index 2.
        // VIEW_IDS below then starts at 3, so the include and the mapped ids never share an index.
        INCLUDES = new ViewDataBinding.IncludedLayouts(11);
        // The privacy links layout is included at position 2.
        String[] layouts = {"p2p_privacy_links"};
        int[] indexes = {2};
        int[] layoutIds = {R.layout.p2p_privacy_links};
        INCLUDES.layouts[1] = layouts;
        INCLUDES.indexes[1] = indexes;
        INCLUDES.layoutIds[1] = layoutIds;
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.scroll_main, 3);
        VIEW_IDS.put(R.id.inner_layout, 4);
        VIEW_IDS.put(R.id.tv_validate_account_header, 5);
        VIEW_IDS.put(R.id.tv_validate_account_message, 6);
        VIEW_IDS.put(R.id.edt_validate_account_input_code, 7);
        VIEW_IDS.put(R.id.tv_validate_account_error, 8);
        VIEW_IDS.put(R.id.tv_resend_activation, 9);
        VIEW_IDS.put(R.id.btn_p2p_validate_continue, 10);
    }

    public ValidateAccountBinding(DataBindingComponent bindingComponent, View _root, AppCompatButton validateButton, CustomEditText accountCodeField, ValidateAccountNoticeBaseBinding noticeLayout, AppCompatTextView headerText, AppCompatTextView messageText, AppCompatTextView errorText, AppCompatTextView resendText) {
        super(bindingComponent, _root, validateButton, accountCodeField, noticeLayout, headerText, messageText, errorText, resendText);
    }

    /**
     * Uses flag value 2, as EnrollmentBinding does; any nonzero value counts as pending.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        this.noticeLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.noticeLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * The outer flag is cleared first, then the notice binding's bindings run through
     * executeBindingsInternal.
     */
    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        this.noticeLayout.executeBindingsInternal();
    }
}
