/*
 * Drives the enrollment screen, whose content comes from an included layout with its own binding.
 * Each call is passed down: invalidateAll also invalidates the container, hasPendingBindings also
 * asks it, and executeBindings runs the container's bindings after clearing this binding's flag.
 */
package app.binding.payments;

import android.view.View;

import com.mtb.mbanking.sc.retail.prod.R;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class EnrollmentBinding extends EnrollmentBaseBinding {
    public static final ViewDataBinding.IncludedLayouts INCLUDES;

    public long dirtyFlags;

    static {
        // Two slots are made but only slot 0 is filled, naming one include placed at index 1; slot
        // 1 stays null.
        INCLUDES = new ViewDataBinding.IncludedLayouts(2);
        // The enrollment base view is included at position 1.
        String[] layouts = {"p2p_enrollment_base_view"};
        int[] indexes = {1};
        int[] layoutIds = {R.layout.p2p_enrollment_base_view};
        INCLUDES.layouts[0] = layouts;
        INCLUDES.indexes[0] = indexes;
        INCLUDES.layoutIds[0] = layoutIds;
    }

    public EnrollmentBinding(DataBindingComponent bindingComponent, View _root, EnrollmentContainerBaseBinding containerLayout) {
        super(bindingComponent, _root, containerLayout);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        this.containerLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // This binding's flag can be 0 while the container still has work, so this check keeps a
        // pending inner rebind visible.
        if (this.containerLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        this.containerLayout.executeBindingsInternal();
    }
}
