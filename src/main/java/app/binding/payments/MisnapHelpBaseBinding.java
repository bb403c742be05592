/*
 * Keeps final references to the help screen's image and its cancel and continue buttons. The
 * concrete MisnapHelpBinding passes them in once.
 */
package app.binding.payments;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class MisnapHelpBaseBinding extends ViewDataBinding {
    public static final int noIndex = 0;

    public final Button cancelButton;

    public final Button continueButton;

    public final ImageView helpImage;

    /**
     * cancelButton and continueButton are both Buttons, so passing them in swapped order still
     * compiles.
     */
    public MisnapHelpBaseBinding(DataBindingComponent _bindingComponent, View _root,
            Button cancelButton, Button continueButton, ImageView helpImage) {
        super(_bindingComponent, _root, 0);
        this.cancelButton = cancelButton;
        this.continueButton = continueButton;
        this.helpImage = helpImage;
    }
}
