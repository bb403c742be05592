/*
 * Holds the three views of the enrollment container layout, the type EnrollmentBaseBinding keeps
 * as its included binding. It passes 0 to the base constructor, so it reserves no observed-field
 * slots.
 */
package app.binding.payments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.Toolbar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class EnrollmentContainerBaseBinding extends ViewDataBinding {
    public final LinearLayout contentLayout;

    public final ScrollView scrollView;

    public final Toolbar toolbar;

    public EnrollmentContainerBaseBinding(DataBindingComponent bindingComponent, View _root, LinearLayout contentLayout, ScrollView scrollView, Toolbar toolbar) {
        super(bindingComponent, _root, 0);
        this.contentLayout = contentLayout;
        this.scrollView = scrollView;
        this.toolbar = toolbar;
    }
}
