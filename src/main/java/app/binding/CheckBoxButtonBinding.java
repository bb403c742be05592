/*
 * Holds a button and a check box together as one LayoutBinding, so callers can reach both views
 * through a single object.
 */
package app.binding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;

import binding.LayoutBinding;

public final class CheckBoxButtonBinding implements LayoutBinding {

    public final MaterialButton button;
    public final MaterialCheckBox checkBox;

    /**
     * Both references are stored as given, with no null check.
     */
    public CheckBoxButtonBinding(MaterialButton button, MaterialCheckBox checkBox) {
        this.button = button;
        this.checkBox = checkBox;
    }
}
