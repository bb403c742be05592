package app.binding.payments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.Toolbar;

import binding.BindingComponent;
import binding.BindingHolder;

/**
 * Holds the toolbar, scroll view and content layout of the enrollment container.
 */
public abstract class EnrollmentContainerBaseBinding extends BindingHolder {
    public final LinearLayout contentLayout;

    public final ScrollView scrollView;

    public final Toolbar toolbar;

    public EnrollmentContainerBaseBinding(BindingComponent bindingComponent, View _root, LinearLayout contentLayout, ScrollView scrollView, Toolbar toolbar) {
        // Passes 0; it holds no nested binding.
        super(bindingComponent, _root, 0);
        this.contentLayout = contentLayout;
        this.scrollView = scrollView;
        this.toolbar = toolbar;
    }
}
