/*
 * Groups four buttons into one LayoutBinding; the fields are final, so the set of buttons is fixed
 * once the constructor runs.
 */
package app.binding;

import com.google.android.material.button.MaterialButton;

import binding.LayoutBinding;

public final class FourButtonBinding implements LayoutBinding {

    public final MaterialButton firstButton;
    public final MaterialButton secondButton;
    public final MaterialButton thirdButton;
    public final MaterialButton fourthButton;

    /**
     * Arguments fill the fields in order, first to fourth, with no null check, so callers must
     * pass the buttons in the order they expect to read them back.
     */
    public FourButtonBinding(MaterialButton firstButton, MaterialButton secondButton,
                             MaterialButton thirdButton, MaterialButton fourthButton) {
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.fourthButton = fourthButton;
    }
}
