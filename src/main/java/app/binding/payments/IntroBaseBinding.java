/*
 * Keeps three of the intro layout's views as public fields for callers. It passes 0 to the base
 * constructor, so no observed-field slots are reserved.
 */
package app.binding.payments;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class IntroBaseBinding extends ViewDataBinding {
    public final AppCompatImageView imageView;

    public final AppCompatTextView welcomeText;

    public final AppCompatTextView subText;

    /**
     * welcomeText and subText share a type, so swapping them in a call compiles but stores each
     * view in the other's field.
     */
    public IntroBaseBinding(DataBindingComponent bindingComponent, View _root, AppCompatImageView imageView, AppCompatTextView welcomeText, AppCompatTextView subText) {
        super(bindingComponent, _root, 0);
        this.imageView = imageView;
        this.welcomeText = welcomeText;
        this.subText = subText;
    }
}
