package app.binding.payments;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import binding.BindingComponent;
import binding.BindingHolder;

public abstract class IntroBaseBinding extends BindingHolder {
    public final AppCompatImageView imageView;

    public final AppCompatTextView welcomeText;

    public final AppCompatTextView subText;

    /**
     * welcomeText and subText share a type, so swapped arguments still compile.
     */
    public IntroBaseBinding(BindingComponent bindingComponent, View _root, AppCompatImageView imageView, AppCompatTextView welcomeText, AppCompatTextView subText) {
        // Passes 0; there is no nested binding.
        super(bindingComponent, _root, 0);
        this.imageView = imageView;
        this.welcomeText = welcomeText;
        this.subText = subText;
    }
}
