/*
 * Connects the intro screen to data binding without binding values. The flag set by invalidateAll
 * is what hasPendingBindings reports and what executeBindings clears.
 */
package app.binding.payments;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.mtb.mbanking.sc.retail.prod.R;

import androidx.databinding.DataBindingComponent;

public final class IntroBinding extends IntroBaseBinding {
    public static final SparseIntArray VIEW_IDS;

    public long dirtyFlags;

    static {
        // Five view ids map to indexes 1 to 5, but the base class keeps only three view fields, so
        // not every id listed here has a matching field.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.img_content, 1);
        VIEW_IDS.put(R.id.tv_welcome_msg, 2);
        VIEW_IDS.put(R.id.sub_text1, 3);
        VIEW_IDS.put(R.id.sub_text2, 4);
        VIEW_IDS.put(R.id.btn_start, 5);
    }

    /**
     * Forwards the three views unchanged and in order.
     */
    public IntroBinding(DataBindingComponent bindingComponent, View _root, AppCompatImageView imageView, AppCompatTextView welcomeText, AppCompatTextView subText) {
        super(bindingComponent, _root, imageView, welcomeText, subText);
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
