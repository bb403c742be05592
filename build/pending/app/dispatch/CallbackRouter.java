package app.dispatch;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/**
 * Placeholder until its part brings the real class in (see build/prepare.py), with the one kind the login and
 * session screens use: 22, which keeps a layout (the FDIC banner) below the status bar.
 */
public class CallbackRouter implements OnApplyWindowInsetsListener {
    public final Object target;

    public CallbackRouter(int kind, Object target) {
        this.target = target;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        Insets statusBarInsets = insets.getInsets(WindowInsetsCompat.Type.statusBars());
        View layout = (View) target;
        if (layout.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) layout.getLayoutParams();
            layoutParams.topMargin = statusBarInsets.top;
            layout.setLayoutParams(layoutParams);
        }
        return insets;
    }
}
