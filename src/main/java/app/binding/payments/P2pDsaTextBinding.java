/*
 * Passes a layout's two text views to ValidateAccountNoticeBaseBinding as its notice title and
 * message. It binds no variables, so dirtyFlags is its only state: invalidateAll sets it and
 * executeBindings clears it. A static table maps the two view ids to 1 and 2.
 */
package app.binding.payments;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.mtb.mbanking.sc.retail.prod.R;

import androidx.databinding.DataBindingComponent;

public final class P2pDsaTextBinding extends ValidateAccountNoticeBaseBinding  {
    public static final SparseIntArray idIndexMap;
    static {
        idIndexMap = new SparseIntArray();
        idIndexMap.put(R.id.txt_dsa, 1);
        idIndexMap.put(R.id.txt_privacy, 2);
    }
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
        requestRebind();
    }

    /**
     * Both arguments are AppCompatTextViews, so their order alone decides which one becomes the
     * title and which the message.
     */
    public P2pDsaTextBinding(DataBindingComponent _bindingComponent, View _root, AppCompatTextView noticeTitleText,
            AppCompatTextView noticeMessageText) {
        super(_bindingComponent, _root, noticeTitleText, noticeMessageText);
    }
}
