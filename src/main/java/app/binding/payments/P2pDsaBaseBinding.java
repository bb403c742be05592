/*
 * Holds final references to a notice screen's warning image, message text, two-button layout and
 * three buttons. P2pDsaBinding passes them in once. This class tracks no data and only stores the
 * views.
 */
package app.binding.payments;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class P2pDsaBaseBinding extends ViewDataBinding {
    public final AppCompatButton backButton;

    public final LinearLayoutCompat buttonLayout;

    public final AppCompatButton confirmButton;

    public final AppCompatButton ineligibleBackButton;

    public final AppCompatTextView messageText;

    public final AppCompatImageView warningImage;

    /**
     * The first three arguments are all AppCompatButtons (back, confirm, ineligible back). A
     * caller that swaps two of them still compiles, but the fields then name the wrong buttons.
     */
    public P2pDsaBaseBinding(DataBindingComponent _bindingComponent, View _root,
            AppCompatButton backButton, AppCompatButton confirmButton,
            AppCompatButton ineligibleBackButton, AppCompatImageView warningImage,
            LinearLayoutCompat buttonLayout, AppCompatTextView messageText) {
        super(_bindingComponent, _root, 0);
        this.backButton = backButton;
        this.confirmButton = confirmButton;
        this.ineligibleBackButton = ineligibleBackButton;
        this.warningImage = warningImage;
        this.buttonLayout = buttonLayout;
        this.messageText = messageText;
    }
}
