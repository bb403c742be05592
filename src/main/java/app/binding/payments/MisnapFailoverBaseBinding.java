/*
 * Keeps final references to the failover screen's image and its three buttons. The concrete
 * MisnapFailoverBinding sets them once, so screen code reaches them without view lookups.
 */
package app.binding.payments;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class MisnapFailoverBaseBinding extends ViewDataBinding {
    public static final int noIndex = 0;

    public final Button cancelButton;

    public final ImageView failoverImage;

    public final Button retryButton;

    public final Button retryManualButton;

    /**
     * Three of the arguments are Buttons, so swapping retry, cancel or manual retry still compiles
     * but puts the wrong button in each field.
     */
    public MisnapFailoverBaseBinding(DataBindingComponent _bindingComponent, View _root,
            Button retryButton, ImageView failoverImage,
            Button cancelButton, Button retryManualButton) {
        super(_bindingComponent, _root, 0);
        this.retryButton = retryButton;
        this.failoverImage = failoverImage;
        this.cancelButton = cancelButton;
        this.retryManualButton = retryManualButton;
    }
}
