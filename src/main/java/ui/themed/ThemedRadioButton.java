/*
 * Radio button that can tint its button from theme colors instead of a caller-set tint.
 * setUseMaterialThemeColors builds a four-state ColorStateList once, caches it in tintList and
 * applies it through CompoundButtonCompat. onAttachedToWindow reapplies it when the flag is on but
 * no tint is present.
 */
package ui.themed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

import androidx.core.widget.CompoundButtonCompat;

import colors.ColorUtils;

import com.google.android.material.R;

public final class ThemedRadioButton extends AppCompatRadioButton {
    public static final int widgetStyle = R.style.Widget_MaterialComponents_CompoundButton_RadioButton;
    /**
     * Rows are tried in order and the first match wins, and a negated attribute means that state
     * is absent. The rows cover enabled-checked, enabled-unchecked, disabled-checked and
     * disabled-unchecked, matching iArr indexes 0 to 3.
     */
    public static final int[][] stateColors = {
            {
                    android.R.attr.state_enabled,
                    android.R.attr.state_checked
            },
            {
                    android.R.attr.state_enabled,
                    -android.R.attr.state_checked
            },
            {
                    -android.R.attr.state_enabled,
                    android.R.attr.state_checked
            },
            {
                    -android.R.attr.state_enabled,
                    -android.R.attr.state_checked
            }
    };
    public ColorStateList tintList;
    public boolean useMaterialThemeColors;

    public ThemedRadioButton(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

    private ColorStateList getMaterialThemeColorsTintList() {
        // Built only on first use, so later theme changes do not refresh it. Each entry passes
        // colorSurface, a fraction and a color to ColorUtils.layer: colorControlActivated at 1 for
        // checked-enabled, colorOnSurface at 0.54 for unchecked-enabled, and colorOnSurface at
        // 0.38 for both disabled rows.
        if (tintList == null) {
            int[] iArr = new int[4];
            int r = ColorUtils.resolveColor(this, R.attr.colorControlActivated);
            int r2 = ColorUtils.resolveColor(this, R.attr.colorOnSurface);
            int r3 = ColorUtils.resolveColor(this, R.attr.colorSurface);
            iArr[0] = ColorUtils.layer(r3, 1F,  r);
            iArr[1] = ColorUtils.layer(r3, 0.54F,  r2);
            iArr[2] = ColorUtils.layer(r3, 0.38F,  r2);
            iArr[3] = ColorUtils.layer(r3, 0.38F,  r2);
            tintList = new ColorStateList(stateColors, iArr);
        }
        return tintList;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (useMaterialThemeColors && CompoundButtonCompat.getButtonTintList(this) == null) {
            setUseMaterialThemeColors(true);
        }
    }

    public void setUseMaterialThemeColors(boolean z) {
        useMaterialThemeColors = z;
        if (z) {
            CompoundButtonCompat.setButtonTintList(this, getMaterialThemeColorsTintList());
        } else {
            CompoundButtonCompat.setButtonTintList(this, null);
        }
    }
}
