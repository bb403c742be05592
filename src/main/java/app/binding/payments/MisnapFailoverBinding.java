/*
 * Concrete failover binding that binds no variables. Its only state is dirtyFlags: invalidateAll
 * sets it, executeBindings clears it and hasPendingBindings reads it, each under this object's
 * lock. A static table maps the screen's five view ids to the integers 1 through 5.
 */
package app.binding.payments;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.mtb.mbanking.sc.retail.prod.R;

import androidx.databinding.DataBindingComponent;

public final class MisnapFailoverBinding extends MisnapFailoverBaseBinding  {
    public static final SparseIntArray idIndexMap;
    static {
        idIndexMap = new SparseIntArray();
        idIndexMap.put(R.id.misnap_custom_failover_image_view, 1);
        idIndexMap.put(R.id.misnap_custom_failover_buttons_layout, 2);
        idIndexMap.put(R.id.misnap_custom_failover_retry_auto_button, 3);
        idIndexMap.put(R.id.misnap_custom_failover_cancel_button, 4);
        idIndexMap.put(R.id.misnap_custom_failover_retry_manual_button, 5);
    }
    /**
     * 0 means nothing is pending; invalidateAll stores 1.
     */
    public long dirtyFlags;

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // With no variables there is no view to update, so a rebind only resets the flag.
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
        // Called outside the lock with the flag already set; ViewDataBinding then schedules
        // executeBindings.
        requestRebind();
    }

    public MisnapFailoverBinding(DataBindingComponent _bindingComponent, View _root, Button retryButton,
            ImageView failoverImage, Button cancelButton,
            Button retryManualButton) {
        super(_bindingComponent, _root, retryButton, failoverImage, cancelButton, retryManualButton);
    }

}
