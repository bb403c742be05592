/*
 * Builds an AlertDialog whose button clicks do not dismiss it automatically. The overridden
 * setters only record each button's text and listener, and create() is refused. show() then builds
 * the dialog with placeholder button listeners, displays it, and afterwards replaces each button
 * view's click listener with a wrapper holding this builder and the dialog. The setters must
 * therefore all be called before show(), and the dialog is obtained only through show().
 */
package com.welriren.mobilebanking.views;

import android.app.AlertDialog;
import android.app.AlertDialog.Builder;
import android.content.Context;
import android.content.DialogInterface.OnClickListener;
import android.content.DialogInterface.OnDismissListener;

/**
 * The public fields are read by the wrapper listeners and by show(); a field left null means that
 * option is not applied.
 */
public class CustomAlertDialogBuilder extends Builder {

    public OnClickListener negativeListener;
    public OnClickListener neutralListener;
    public OnClickListener positiveListener;
    public OnDismissListener dismissListener;

    public CharSequence positiveText;
    public CharSequence negativeText;
    public CharSequence neutralText;

    /**
     * Boxed so that null can mean "keep the platform default"; show() applies it only when set.
     */
    public Boolean canceledOnTouchOutside;

    public CustomAlertDialogBuilder(Context context) {
        super(context);
    }

    @Override
    public final Builder setNegativeButton(CharSequence text, OnClickListener listener) {
        negativeListener = listener;
        negativeText = text;
        return this;
    }

    @Override
    public final Builder setNeutralButton(CharSequence text, OnClickListener listener) {
        neutralListener = listener;
        neutralText = text;
        return this;
    }

    @Override
    public final Builder setPositiveButton(CharSequence text, OnClickListener listener) {
        positiveListener = listener;
        positiveText = text;
        return this;
    }

    @Override
    public final Builder setNegativeButton(int textId, OnClickListener listener) {
        // The resource id is resolved to a string at once through the builder's context, so the
        // int overloads end in the same state as the CharSequence ones.
        String txt = getContext().getString(textId);
        negativeListener = listener;
        negativeText = txt;
        return this;
    }

    @Override
    public final Builder setNeutralButton(int textId, OnClickListener listener) {
        String txt = getContext().getString(textId);
        neutralListener = listener;
        neutralText = txt;
        return this;
    }

    @Override
    public final Builder setPositiveButton(int textId, OnClickListener listener) {
        String txt = getContext().getString(textId);
        positiveListener = listener;
        positiveText = txt;
        return this;
    }

    @Override
    public final AlertDialog create() {
        // Blocked because the base create() would return a dialog without the button rewiring done
        // in show().
        throw new UnsupportedOperationException("CustomAlertDialogBuilder.create(): use show() instead..");
    }

    @Override
    public final Builder setOnDismissListener(OnDismissListener listener) {
        dismissListener = listener;
        return this;
    }

    @Override
    public final AlertDialog show() {
        // The base create() is called directly because this class's create() throws.
        AlertDialog dialog = super.create();
        // The buttons get a placeholder listener here; the real listeners are attached
        // to the button views after show(), so a click does not dismiss the dialog by itself
        OnClickListener localListener = new NoOpDialogClickListener();

        // A button is added only when its text was set, so an unset button does not appear even if
        // a listener was given.
        if (positiveText != null) {
            dialog.setButton(AlertDialog.BUTTON_POSITIVE, positiveText, localListener);
        }

        if (negativeText != null) {
            dialog.setButton(AlertDialog.BUTTON_NEGATIVE, negativeText, localListener);
        }

        if (neutralText != null) {
            dialog.setButton(AlertDialog.BUTTON_NEUTRAL, neutralText, localListener);
        }

        if (null != dismissListener) {
            dialog.setOnDismissListener(dismissListener);
        }

        if (null != canceledOnTouchOutside) {
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        }

        // The dialog must be shown first, because AlertDialog creates its button views when it is
        // shown and getButton returns null before then.
        dialog.show();

        // Now wire up the buttons to the custom listeners, so that the caller controls
        // when the dialog is dismissed (or not)

        if (positiveListener != null) {
            // Setting the listener on the Button view replaces the dialog's own click handling,
            // which would otherwise dismiss the dialog after any click.
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new PositiveButtonClickListener(this, dialog));
        }

        if (negativeListener != null) {
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(new NegativeButtonClickListener(this, dialog));
        }

        if (neutralListener != null) {
            dialog.getButton(AlertDialog.BUTTON_NEUTRAL).setOnClickListener(new NeutralButtonClickListener(this, dialog));
        }

        return dialog;
    }

}
