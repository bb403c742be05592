package androidx.fragment.app;

import android.view.View;
import android.view.Window;

/**
 * An app class that the shrinker merged under this library package (not AndroidX's), written from its callers with
 * only the members they use: the base of app.input's overlays, it holds a view and its window.
 */
public class MaskedViewBase {
    private final View view;
    private final Window window;

    public MaskedViewBase(View view, Window window) {
        this.view = view;
        this.window = window;
    }

    /** The view this overlay stands for. */
    public final View getView() {
        return view;
    }
}
