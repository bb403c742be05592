package app.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.google.android.material.R;

import androidx.appcompat.view.ContextThemeWrapper;

public abstract class MaterialThemeWrapper {
    public static final int[] overlayAttrs = {R.attr.materialThemeOverlay};
    public static final int[] themeAttrs = {android.R.attr.theme, R.attr.theme};

    /**
     * Wraps the context with the materialThemeOverlay of the view, unless no overlay is set
     * or the context is already wrapped with the same one.
     */
    public static Context createThemedContext(
            Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray a = context.obtainStyledAttributes(attrs, overlayAttrs, defStyleAttr, defStyleRes);
        // Index 0 because overlayAttrs has one entry. A value of 0 means no overlay is set.
        int themeOverlayId = a.getResourceId(0 /* index */, 0 /* defValue */);
        a.recycle();

        boolean themeOverlaySet = themeOverlayId != 0;
        // Skipping a context that already carries the same overlay keeps repeated calls from
        // stacking wrappers.
        boolean wrapperSet = (context instanceof ContextThemeWrapper) && ((ContextThemeWrapper) context).getThemeResId() == themeOverlayId;
        boolean shouldWrap = themeOverlaySet && !wrapperSet;
        if (!shouldWrap) {
            return context;
        }
        ContextThemeWrapper themedContext = new ContextThemeWrapper(context, themeOverlayId);

        // Inflation Theme support respects "theme" and "android:theme" attribs.
        a = context.obtainStyledAttributes(attrs, themeAttrs);
        // Indices follow themeAttrs: 0 is android:theme and 1 is the app's theme attribute, so
        // android:theme wins when both are set.
        int inflationLayoutTheme = a.getResourceId(0, 0);
        int inflationAndroidTheme = a.getResourceId(1, 0);
        a.recycle();

        int themeId = inflationLayoutTheme != 0 ? inflationLayoutTheme : inflationAndroidTheme;
        if (themeId != 0) {
            // Apply the inflation theme to the wrapped context.
            themedContext.getTheme().applyStyle(themeId, true);
        }

        return themedContext;
    }
}
