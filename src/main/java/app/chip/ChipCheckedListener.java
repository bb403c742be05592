/*
 * Passes a chip's checked-state changes on to the listener stored in the chip's field i, if that
 * field is set.
 */
package app.chip;

import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;

public final class ChipCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final Chip chip;

    public ChipCheckedListener(Chip chip) {
        this.chip = chip;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean z) {
        Chip chip = this.chip;
        CompoundButton.OnCheckedChangeListener instance = chip.i;
        // A null listener means the change is dropped without error.
        if (instance != null) {
            instance.onCheckedChanged(button, z);
        }
    }
}
