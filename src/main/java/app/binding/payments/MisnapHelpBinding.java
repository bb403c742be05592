/*
 * Concrete help-screen binding with no bound variables, so a rebind only clears dirtyFlags.
 * invalidateAll sets the flag and requests a rebind, and hasPendingBindings reports it, each under
 * this object's lock. A static table maps the screen's four view ids to 1 through 4.
 */
package app.binding.payments;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.mtb.mbanking.sc.retail.prod.R;

import androidx.databinding.DataBindingComponent;

public final class MisnapHelpBinding extends MisnapHelpBaseBinding  {
    public static final SparseIntArray idIndexMap;
    static {
        idIndexMap = new SparseIntArray();
        idIndexMap.put(R.id.misnap_custom_help_image_view, 1);
        idIndexMap.put(R.id.misnap_custom_help_buttons_layout, 2);
        idIndexMap.put(R.id.misnap_custom_help_cancel_button, 3);
        idIndexMap.put(R.id.misnap_custom_help_continue_button, 4);
    }
    /**
     * 0 when up to date; 1 after invalidateAll until executeBindings runs.
     */
    public long dirtyFlags;

    @Override
    public final void executeBindings() {
        synchronized (this) {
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
        // Requested after leaving the lock, with the flag already set to 1.
        requestRebind();
    }

    public MisnapHelpBinding(DataBindingComponent _bindingComponent, View _root, Button cancelButton,
            Button continueButton, ImageView helpImage) {
        super(_bindingComponent, _root, cancelButton, continueButton, helpImage);
    }

}
