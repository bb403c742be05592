/*
 * A text watcher shared by three P2P screens, which picks its behaviour from kind and casts view
 * to the matching screen type on each edit. The block-requests screen hides its contact error once
 * the field is non-empty. The contact-information screen hides its contact error on every change.
 * Any other kind is treated as amount entry: it resets the amount field's input filter and hides
 * the amount error. The kind and view passed to the constructor must match, because a wrong
 * pairing throws ClassCastException on the first keystroke rather than when the watcher is built.
 */
package com.welriren.mobilebanking.p2p.presentation.view;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;

import com.welriren.mobilebanking.views.BaseView;

import app.ui.DecimalInputFilter;

public final class P2PInputWatcher implements TextWatcher {

    // 0: block requests, 1: contact information, otherwise amount entry
    public final int kind;
    /**
     * Holds the screen as the common base type, and each case casts it to the concrete screen that
     * kind selects.
     */
    public final BaseView view;

    public P2PInputWatcher(BaseView view, int kind) {
        this.kind = kind;
        this.view = view;
    }

    private final void ignoreChange(int start, int before, int count, CharSequence text) {
    }

    private final void ignoreEdit(int start, int before, int count, CharSequence text) {
    }

    private final void ignoreInput(int start, int before, int count, CharSequence text) {
    }

    private final void ignoreTyping(int start, int before, int count, CharSequence text) {
    }

    private final void ignoreUpdate(int start, int before, int count, CharSequence text) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        final BaseView view = this.view;
        switch (this.kind) {
            case 0:
                // Only a non-empty field clears the error, so deleting every character leaves an
                // error that is already showing in place.
                if (editable.length() > 0) {
                    ((P2PBlockRequestsFragmentView) view).tvContactError.setVisibility(View.GONE);
                }
                break;
            case 1:
                // On the Android text-watcher path onTextChanged runs before this and has already
                // hidden the error, so this check usually finds it GONE.
                if (((P2PContactInformationFragmentView) view).tvContactError.getVisibility() == View.VISIBLE) {
                    ((P2PContactInformationFragmentView) view).tvContactError.setVisibility(View.GONE);
                }
                break;
            default:
                if (editable.length() > 0) {
                    P2PEnterAmountBaseView amountView = (P2PEnterAmountBaseView) view;
                    // setFilters replaces the whole filter array, so this drops any other filter
                    // set on edtAmount, and a fresh DecimalInputFilter is built on every non-empty
                    // edit.
                    amountView.edtAmount.setFilters(new InputFilter[] { new DecimalInputFilter(5, 2, amountView.edtAmount) });
                    amountView.tvAmountError.setVisibility(View.GONE);
                }
                break;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
        int n = kind;
    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int before, int count) {
        // Only kind 1 acts here, and it hides the contact error on every change, including a
        // deletion that empties the field.
        switch (this.kind) {
            default:
                break;
            case 0:
                break;
            case 1:
                ((P2PContactInformationFragmentView) this.view).tvContactError.setVisibility(View.GONE);
                break;
        }
    }
}
