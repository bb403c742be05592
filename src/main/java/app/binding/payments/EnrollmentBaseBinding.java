/*
 * Holds the one included container binding for the enrollment screen. The 1 passed to the base
 * constructor reserves one observed-field slot, where most bases here pass 0.
 */
package app.binding.payments;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class EnrollmentBaseBinding extends ViewDataBinding {
    public final EnrollmentContainerBaseBinding containerLayout;

    public EnrollmentBaseBinding(DataBindingComponent bindingComponent, View _root, EnrollmentContainerBaseBinding containerLayout) {
        super(bindingComponent, _root, 1);
        this.containerLayout = containerLayout;
    }
}
