/*
 * Builds a Material-styled alert dialog. The constructor wraps the caller's context in the dialog
 * theme and an optional overlay. It then reads four background insets from styled attributes,
 * falling back to dimension resources, and mirrors them for right-to-left layouts. Last, it
 * prepares a surface-coloured background whose corners follow the platform dialog radius when one
 * is available. createDialog puts that background on the window inside an InsetDrawable and
 * attaches a touch listener given the same insets. The res setters write text and listeners into
 * the DialogParams in the inherited data field.
 */
package app.dialog;

import app.camera.CalendarAdapter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.InsetDrawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AlertDialog;

import app.imaging.BackgroundDrawable;
import app.alerts.AnalyticsTracker;
import app.theme.MaterialThemeWrapper;

import com.lanlazo.misnap.workflow.fragment.v2_2;

import views.ViewCompat;
import viewutil.ViewUtils;

import dialogs.DialogParams;

import themes.ThemeContextWrapper;

import attributes.ResourceDrawables;

import material.AttrIds;
import material.DimenIds;
import material.StyleIds;
import material.StyleableIds;

import colors.ColorUtils;

import java.util.WeakHashMap;

public final class MaterialAlertDialog extends CalendarAdapter {

    /**
     * This style attribute and default style are used to wrap the theme, to read the inset
     * attributes and to create the background drawable, so all three see the same defaults.
     */
    public static final int defaultStyleAttr = AttrIds.alertDialogStyle;
    public static final int defaultStyleRes = StyleIds.MaterialAlertDialog_MaterialComponents;
    public static final int themeOverlayAttr = AttrIds.materialAlertDialogTheme;

    /**
     * Holds physical left, top, right and bottom after the right-to-left swap; createDialog passes
     * this same Rect to the InsetDrawable and the touch listener.
     */
    public final Rect backgroundInsets;
    public final BackgroundDrawable background;

    /**
     * A theme id of 0 means the overlay is looked up from the caller's own theme. Because super
     * receives the wrapped context, the code below reads DialogParams.context rather than the
     * argument.
     */
    public MaterialAlertDialog(Context context, int i) {
        super(
                createThemedContext(context),
                i == 0 ? resolveOverlayTheme(context) : i);

        Context dialogContext = ((DialogParams) data).context;
        Resources.Theme theme = dialogContext.getTheme();

        int[] attrs = StyleableIds.MaterialAlertDialog;
        AnalyticsTracker.validateThemeContext(dialogContext, null, defaultStyleAttr, defaultStyleRes);
        AnalyticsTracker.validateStyledAttributes(dialogContext, null, attrs, defaultStyleAttr, defaultStyleRes, new int[0]);

        // With a null AttributeSet, only the theme and the default style supply values; each read
        // below falls back to the matching mtrl dimension when its attribute is absent.
        TypedArray styledAttrs = dialogContext.obtainStyledAttributes(null, attrs, defaultStyleAttr, defaultStyleRes);

        int start = styledAttrs
                .getDimensionPixelSize(StyleableIds.MaterialAlertDialog_backgroundInsetStart,
                        dialogContext.getResources().getDimensionPixelSize(DimenIds.mtrl_alert_dialog_background_inset_start));

        int top = styledAttrs
                .getDimensionPixelSize(StyleableIds.MaterialAlertDialog_backgroundInsetTop,
                        dialogContext.getResources().getDimensionPixelSize(DimenIds.mtrl_alert_dialog_background_inset_top));

        int end = styledAttrs
                .getDimensionPixelSize(StyleableIds.MaterialAlertDialog_backgroundInsetEnd,
                        dialogContext.getResources().getDimensionPixelSize(DimenIds.mtrl_alert_dialog_background_inset_end));

        int bottom = styledAttrs
                .getDimensionPixelSize(StyleableIds.MaterialAlertDialog_backgroundInsetBottom,
                        dialogContext.getResources().getDimensionPixelSize(DimenIds.mtrl_alert_dialog_background_inset_bottom));

        // Recycled only after all four reads, since a TypedArray must not be used after recycle.
        styledAttrs.recycle();

        // Layout direction 1 is right-to-left, where start is the right edge, so start and end
        // swap into Rect left and right. Example: start 24 and end 16 give left 16 and right 24.
        if (dialogContext.getResources().getConfiguration().getLayoutDirection() == 1) {
            int temp = start;
            start = end;
            end = temp;
        }

        this.backgroundInsets = new Rect(start, top, end, bottom);

        // Build background drawable
        TypedValue colorSurfaceValue = ResourceDrawables.resolveThemeValueByName(
                dialogContext,
                MaterialAlertDialog.class.getCanonicalName(),
                AttrIds.colorSurface);
        // A non-zero resourceId means colorSurface points at a colour resource for ColorUtils to
        // resolve; otherwise data already holds the literal colour.
        int surfaceColorRes = colorSurfaceValue.resourceId;
        int surfaceColor;
        if (surfaceColorRes != 0) {
            surfaceColor = ColorUtils.resolveColor(dialogContext, surfaceColorRes);
        } else {
            surfaceColor = colorSurfaceValue.data;
        }

        BackgroundDrawable bgDrawable = new BackgroundDrawable(dialogContext, null, defaultStyleAttr, defaultStyleRes);
        bgDrawable.initializeWithContext(dialogContext);
        bgDrawable.setFillColor(ColorStateList.valueOf(surfaceColor));

        // dialogCornerRadius exists only from API 28, so older devices keep the drawable's own
        // corner shape.
        if (Build.VERSION.SDK_INT >= 28) {
            TypedValue cornerRadiusVal = new TypedValue();
            theme.resolveAttribute(android.R.attr.dialogCornerRadius, cornerRadiusVal, true);
            float radius = cornerRadiusVal.getDimension(((DialogParams) data).context.getResources().getDisplayMetrics());
            // Type 5 is TypedValue.TYPE_DIMENSION. A missing or non-dimension value leaves the
            // corners untouched, and so does a negative radius.
            if (cornerRadiusVal.type == 5 && radius >= 0.0f) {
                bgDrawable.setCornerRadius(radius);
            }
        }

        this.background = bgDrawable;
    }

    // Theme overlay resource from the context's theme, or 0 when not set.
    private static int resolveOverlayTheme(Context context) {
        TypedValue value = ResourceDrawables.resolveAttribute(context, themeOverlayAttr);
        if (value == null) {
            return 0;
        }
        return value.data;
    }

    // Wraps the context with the dialog's theme, then applies the overlay theme if one is set.
    private static Context createThemedContext(Context context) {
        // The overlay is looked up on the unwrapped context. ThemeContextWrapper is applied last,
        // so overlay values override the wrapped dialog theme.
        int overlayTheme = resolveOverlayTheme(context);
        Context themedContext = MaterialThemeWrapper.wrap(context, null, defaultStyleAttr, defaultStyleRes);
        if (overlayTheme != 0) {
            themedContext = new ThemeContextWrapper(themedContext, overlayTheme);
        }
        return themedContext;
    }

    @Override
    public final AlertDialog createDialog() {
        AlertDialog dialog = super.createDialog();
        Window window = dialog.getWindow();
        View decorView = window.getDecorView();
        BackgroundDrawable bg = this.background;
        // Elevation is copied from the decor view into the background so its shadow matches the
        // window.
        if (bg != null) {
            WeakHashMap viewMap = ViewUtils.viewMap;
            float elevation = ViewCompat.getElevation(decorView);
            bg.setElevation(elevation);
        }
        Rect insets = this.backgroundInsets;
        // The InsetDrawable leaves margins around the surface, and the listener gets the dialog
        // and the same insets the background is drawn with.
        InsetDrawable insetDrawable = new InsetDrawable(bg, insets.left, insets.top, insets.right, insets.bottom);
        window.setBackgroundDrawable(insetDrawable);
        decorView.setOnTouchListener(new InsetTouchListener(dialog, insets));
        return dialog;
    }

    @Override
    public final CalendarAdapter setNegativeButton(CharSequence charSequence, DialogInterface.OnClickListener onClickListener) {
        throw null;
    }

    @Override
    public final CalendarAdapter setPositiveButton(CharSequence charSequence, DialogInterface.OnClickListener onClickListener) {
        throw null;
    }

    /**
     * Each setter below writes into the shared DialogParams and returns void, so calls cannot be
     * chained.
     */
    public final void setNotCancelable() {
        ((DialogParams) data).cancelable = false;
    }

    public final void setMessageRes(int i) {
        DialogParams params = (DialogParams) data;
        // getText on the themed context keeps any styling spans in the string resource.
        params.message = params.context.getText(i);
    }

    /**
     * Text and listener are stored together, so a later call for the same button replaces both.
     */
    public final void setNegativeButtonRes(int i, DialogInterface.OnClickListener onClickListener) {
        DialogParams params = (DialogParams) data;
        params.negativeButtonText = params.context.getText(i);
        params.negativeButtonListener = onClickListener;
    }

    public final void setNeutralButtonRes(int i, v2_2 onClickListener) {
        DialogParams params = (DialogParams) data;
        params.neutralButtonText = params.context.getText(i);
        params.neutralButtonListener = onClickListener;
    }

    public final void setPositiveButtonRes(int i, DialogInterface.OnClickListener onClickListener) {
        DialogParams params = (DialogParams) data;
        params.positiveButtonText = params.context.getText(i);
        params.positiveButtonListener = onClickListener;
    }

    public final void setTitleRes(int i) {
        DialogParams params = (DialogParams) data;
        params.title = params.context.getText(i);
    }
}
