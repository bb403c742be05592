/*
 * Bundles an image view, two buttons and a title text view into one LayoutBinding, so callers can
 * pass the group around as a single value.
 */
package app.binding;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import binding.LayoutBinding;

public final class ImageTextButtonBinding  implements LayoutBinding {

    public final AppCompatImageView imageView;
    public final MaterialButton leftButton;
    public final MaterialTextView titleView;
    public final MaterialButton rightButton;

    /**
     * Each argument lands in the field of the same role, so swapping leftButton and rightButton at
     * a call site is not caught here, and nothing is checked for null.
     */
    public ImageTextButtonBinding(AppCompatImageView imageView,
                                  MaterialButton leftButton,
                                  MaterialTextView titleView,
                                  MaterialButton rightButton) {
        this.imageView = imageView;
        this.leftButton = leftButton;
        this.titleView = titleView;
        this.rightButton = rightButton;
    }
}
