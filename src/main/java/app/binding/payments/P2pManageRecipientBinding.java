/*
 * Concrete binding for the manage-recipient contact screen. It builds on P2pContactsBaseBinding
 * and forwards its seven views unchanged. Its id table holds the same ids and integers as
 * P2pSelectRecipientBinding's, except for the toolbar id. It binds no variables, so dirtyFlags is
 * its only rebind state: invalidateAll sets it and requests a rebind, executeBindings clears it
 * and hasPendingBindings reports it, each under this object's lock.
 */
package app.binding.payments;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;

import com.mtb.mbanking.sc.retail.prod.R;

import androidx.databinding.DataBindingComponent;

public final class P2pManageRecipientBinding extends P2pContactsBaseBinding  {
    public static final SparseIntArray idIndexMap;
    static {
        idIndexMap = new SparseIntArray();
        idIndexMap.put(R.id.fdic_layout, 1);
        idIndexMap.put(R.id.tb_p2p_manage_recipient, 2);
        idIndexMap.put(R.id.search_view, 3);
        idIndexMap.put(R.id.center_loader, 4);
        idIndexMap.put(R.id.rv_suggested_contacts, 5);
        idIndexMap.put(R.id.tv_add_contact_verbiage, 6);
        idIndexMap.put(R.id.btn_p2p_access_contacts, 7);
    }
    /**
     * 0 when up to date; 1 from invalidateAll until the next executeBindings.
     */
    public long dirtyFlags;

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // No view takes a bound value, so the rebind is just clearing the flag.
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
        // Requested after releasing the lock, with the flag already set to 1.
        requestRebind();
    }

    public P2pManageRecipientBinding(DataBindingComponent _bindingComponent, View _root, RelativeLayout relativeLayout,
            AppCompatButton button, ContentLoadingProgressBar progressBar,
            RecyclerView recyclerView, SearchView searchView,
            Toolbar toolbar, AppCompatTextView titleText) {
        super(_bindingComponent, _root, relativeLayout, button, progressBar, recyclerView, searchView, toolbar, titleText);
    }
}
