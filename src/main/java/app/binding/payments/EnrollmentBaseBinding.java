package app.binding.payments;

import android.view.View;

import binding.BindingComponent;
import binding.BindingHolder;

public abstract class EnrollmentBaseBinding extends BindingHolder {
    public final EnrollmentContainerBaseBinding containerLayout;

    public EnrollmentBaseBinding(BindingComponent bindingComponent, View _root, EnrollmentContainerBaseBinding containerLayout) {
        // Passes 1 for its one nested binding, containerLayout.
        super(bindingComponent, _root, 1);
        this.containerLayout = containerLayout;
    }
}
