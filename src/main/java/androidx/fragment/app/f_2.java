package androidx.fragment.app;

import android.view.View;
import android.view.Window;

/**
 * An app class that the shrinker merged under this library package (not AndroidX's), written from its callers with
 * only the members they use: as the base of app.input's overlays, it holds a view and its window.
 */
public class f_2 {
    private final View view;
    private final Window window;

    public f_2(View view, Window window) {
        this.view = view;
        this.window = window;
    }

    /** The view this overlay stands for. */
    public final View n() {
        return view;
    }
}
