/*
 * Holds the rating dialog's two buttons, rating bar and title for callers. It reserves no
 * observed-field slots, since it passes 0 to the base constructor.
 */
package app.binding.payments;

import android.view.View;
import android.widget.RatingBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class RatingFeedbackBaseBinding extends ViewDataBinding {
    public final AppCompatButton cancelButton;

    public final AppCompatButton sendButton;

    public final RatingBar ratingBar;

    public final AppCompatTextView titleText;

    /**
     * cancelButton and sendButton share a type, so swapping them here compiles but stores each
     * button in the other's field.
     */
    public RatingFeedbackBaseBinding(DataBindingComponent bindingComponent, View _root, AppCompatButton cancelButton, AppCompatButton sendButton, RatingBar ratingBar, AppCompatTextView titleText) {
        super(bindingComponent, _root, 0);
        this.cancelButton = cancelButton;
        this.sendButton = sendButton;
        this.ratingBar = ratingBar;
        this.titleText = titleText;
    }
}
