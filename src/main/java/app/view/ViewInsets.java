package app.view;

import androidx.core.view.WindowInsetsCompat;

/**
 * The system window insets of a view, in pixels.
 */
public class ViewInsets {
    public final WindowInsetsCompat insets;

    public ViewInsets(WindowInsetsCompat insets) {
        this.insets = insets;
    }

    public int getLeftInset() {
        return insets.getInsets(WindowInsetsCompat.Type.systemBars()).left;
    }

    public int getRightInset() {
        return insets.getInsets(WindowInsetsCompat.Type.systemBars()).right;
    }

    public int getBottomInset() {
        return insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom;
    }
}
