/*
 * Formats the from and to amount fields of transaction search and manages a hint view shown next
 * to them. On the IME next action the from field is reformatted. On done or go the to field is
 * reformatted, then focus is cleared and the keyboard hidden. When either field loses or gains
 * focus, its text is reformatted and the two amounts are compared through
 * SearchTransactionHelper.compareAmounts. The hint is hidden when the comparison is not 1, or when
 * the field losing focus is empty while the other one is filled. A lone "." becomes a zero amount
 * on editor actions but is left as typed on focus change.
 */
package com.welriren.mobilebanking.controllers.fragments.search;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentActivity;

import com.welriren.mobilebanking.views.CustomEditText;
import com.mtb.mbanking.sc.retail.prod.R;

import formatting.CurrencyFormatter;
import app.ui.UiUtils;

/**
 * Event Listener class that handles editor action events and focus change events for the amount fields
 * Perform appropriate validations
 */
public class SearchAmountListener implements View.OnFocusChangeListener, TextView.OnEditorActionListener {

    /**
     * Despite the name, onFocusChange treats this field's text as the to amount in the from_amount
     * case and as the from amount in the to_amount case.
     */
    public final CustomEditText fromField;
    public final AppCompatTextView hintView;
    /**
     * Used only to hide the soft keyboard.
     */
    public final FragmentActivity fragmentManager;

    public SearchAmountListener(CustomEditText fromField,AppCompatTextView hintView, FragmentActivity fragmentManager){
        this.fromField = fromField;
        this.hintView = hintView;
        this.fragmentManager = fragmentManager;

    }

    /**
     * Hides the hint view when the field that lost focus is empty while the other amount field
     * is filled
     *
     * @param toAmountString amount filled in the field whose focus changed
     * @param fromAmountString amount filled in the other amount field
     * @param isFocused is focus available on the field whose focus changed
     */
    public final void updateHint(String toAmountString,String fromAmountString,boolean isFocused){
        // Acts only when focus is lost and the hint is showing. For example, leaving a field with
        // "" while the other holds "10.00" hides the hint.
        if (!isFocused) {
            if (hintView.getVisibility() == View.VISIBLE) {
                if (TextUtils.isEmpty(toAmountString) && !TextUtils.isEmpty(fromAmountString)) {
                    hintView.setVisibility(View.GONE);
                }
            }
        }
    }


    /**
     * Always returns false, so the IME action is not marked as consumed and its default handling
     * still runs.
     */
    @Override public final boolean onEditorAction(TextView view, int imeType, KeyEvent event) {
        switch (imeType) {
            case EditorInfo.IME_ACTION_NEXT: {
                // The next action formats only the from_amount field; other views fall through
                // unchanged.
                if (view.getId() == R.id.from_amount) {

                    if (!TextUtils.isEmpty(view.getText().toString())) {
                        // A lone "." cannot be parsed as an amount, so it becomes the formatted
                        // value of 0.0. Any other text has its currency symbols stripped and is
                        // formatted again.
                        if((view.getText().toString().length() == 1) && (view.getText().toString().equalsIgnoreCase("."))) {
                            view.setText(CurrencyFormatter.formatAmount(0.0));
                        }else {
                            view.setText(SearchTransactionHelper.formatCurrency(UiUtils.stripCurrency(view.getText().toString())));
                        }
                    }
                }
                break;
            }

            case EditorInfo.IME_ACTION_DONE:
            case EditorInfo.IME_ACTION_GO: {
                if (view.getId() == R.id.to_amount) {
                    if (!TextUtils.isEmpty(view.getText().toString())) {
                        if((view.getText().toString().length() == 1) && (view.getText().toString().equalsIgnoreCase("."))) {
                            view.setText(CurrencyFormatter.formatAmount(0.0));
                        } else {
                            view.setText(SearchTransactionHelper.formatCurrency(UiUtils.stripCurrency(view.getText().toString())));
                        }
                    }
                }
                // Runs for every view that reaches done or go, not only to_amount.
                view.clearFocus();
                UiUtils.hideSoftKeyboard2(fragmentManager);
                break;
            }

        }
        return false;
    }

    @Override
    public final void onFocusChange(View view, boolean isFocused) {
        switch (view.getId()) {
            case R.id.from_amount: {

                CustomEditText amountEditText = (CustomEditText) view;
                String fromAmountString = (amountEditText).getText().toString();
                String toAmountString = fromField.getText().toString();
                if (!TextUtils.isEmpty(fromAmountString)) {
                    // A lone "." is neither formatted nor compared, but updateHint below still
                    // runs.
                    if((fromAmountString.length() == 1) && (fromAmountString.equalsIgnoreCase("."))) {
                        // do not do anything
                    } else {
                        amountEditText.setText(SearchTransactionHelper.formatCurrency(UiUtils.stripCurrency(fromAmountString)));
                        if (!TextUtils.isEmpty(toAmountString)) {
                            if(hintView.getVisibility() == View.VISIBLE) {
                                // Compares the text read before formatting. Any result other than
                                // 1 hides the hint.
                                int comparisonHint = SearchTransactionHelper.compareAmounts(fromAmountString, toAmountString);
                                if (comparisonHint != 1) {
                                    hintView.setVisibility(View.GONE);
                                }
                            }
                        }
                    }
                }
                // The focused field's text goes first, so the hint hides when that field is empty
                // and the other is not.
                updateHint(fromAmountString, toAmountString, isFocused);
                break;
            }
            case R.id.to_amount: {
                CustomEditText amountEditText = (CustomEditText) view;
                String toAmountString = (amountEditText).getText().toString();
                String fromAmountString = fromField.getText().toString();
                if (!TextUtils.isEmpty(toAmountString)) {
                    if((toAmountString.length() == 1) && (toAmountString.equalsIgnoreCase("."))) {
                        // do not do anything
                    } else {
                    // Mirrors the from_amount case, and compareAmounts keeps the same from-then-to
                    // argument order.
                    amountEditText.setText(SearchTransactionHelper.formatCurrency(UiUtils.stripCurrency(toAmountString)));
                    if (!TextUtils.isEmpty(fromAmountString)) {
                        if(hintView.getVisibility() == View.VISIBLE) {
                            int comparisonHint = SearchTransactionHelper.compareAmounts(fromAmountString, toAmountString);
                            if (comparisonHint != 1) {
                                hintView.setVisibility(View.GONE);
                            }
                        }
                    }
                    }
                }
                // Passes the to_amount text first, because this is the field whose focus changed.
                updateHint(toAmountString, fromAmountString, isFocused);
                break;
            }
        }




    }
}
