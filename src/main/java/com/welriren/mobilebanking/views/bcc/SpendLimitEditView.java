/*
 * Drives the edit-spend-limit screen, where the user enters a new limit for one card. The
 * constructor shows the card's nickname, its current limit and the maximum from the
 * totalCreditLimit intent extra. It then installs listeners that switch the input between plain
 * digits while typing and currency display once editing ends. The reformatPending flag links
 * finishEditing with the text watcher, so the next edit strips the formatting again. saveClick
 * checks the stripped amount against the current limit and the maximum before asking the activity
 * to save it.
 */
package com.welriren.mobilebanking.views.bcc;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welriren.mobilebanking.controllers.DialogActionListener;
import com.welriren.mobilebanking.controllers.activities.bcc.SpendLimitEditActivity;
import com.welriren.mobilebanking.model.bcc.SpendLimitViewListModel;
import com.welriren.mobilebanking.views.BaseView;
import com.welriren.mobilebanking.views.CustomEditText;
import com.welriren.mobilebanking.views.IView;
import com.mtb.mbanking.sc.retail.prod.R;

import app.ui.AppUtils;
import app.ui.DecimalInputFilter;
import app.ui.UiUtils;

public class SpendLimitEditView extends BaseView implements IView, TextView.OnEditorActionListener, View.OnFocusChangeListener {

    public final View rootView;
    public final SpendLimitViewListModel spendLimitModel;
    public final SpendLimitEditActivity activity;
    /**
     * The maximum is kept as a string and parsed only in saveClick. It defaults to "0.00" when the
     * intent extra is absent or empty.
     */
    public String totalCreditLimit = "0.00";
    /**
     * This flag is set once the field shows currency form. The next text change clears it and
     * reverts the field to plain digits.
     */
    public boolean reformatPending = false;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    @BindView(R.id.tv_account_nickname)
    AppCompatTextView accountNickNameTextView;

    @BindView(R.id.edt_new_limit)
    CustomEditText newLimitEditText;

    @BindView(R.id.tv_credit_spend_limit_value)
    AppCompatTextView spendLimitTextView;

    @BindView(R.id.tv_credit_limit)
    AppCompatTextView creditLimitTextView;

    @BindView(R.id.tv_spend_limit_amount_error)
    AppCompatTextView amountErrorTextView;

    public SpendLimitEditView(LayoutInflater inflater, SpendLimitViewListModel cardInfo) {
        rootView = inflater.inflate(R.layout.activity_spend_limit_edit, null);
        activity = (SpendLimitEditActivity) rootView.getContext();
        unbinder = ButterKnife.bind(this, rootView);

        spendLimitModel = cardInfo;

        activity.setSupportActionBar(toolbar);
        if (activity.getSupportActionBar() != null) {
            activity.getSupportActionBar().setTitle("Edit Spend Limit");
            activity.getSupportActionBar().setDisplayShowHomeEnabled(true);
            activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        accountNickNameTextView.setText(AppUtils.formatParenthesizedNumber(cardInfo.getCardNickName()));
        // Any ".00" is removed from the formatted amount, so whole-dollar limits show no cents.
        spendLimitTextView.setText(AppUtils.formatCurrencyIfNumeric(AppUtils.formatCurrencyIfNumeric("" + cardInfo.getSpendLimitAmount())).replace(".00", ""));

        totalCreditLimit = activity.getIntent().getStringExtra("totalCreditLimit");
        if (TextUtils.isEmpty(totalCreditLimit)) {
            totalCreditLimit = "0.00";
        }
        creditLimitTextView.setText("Maximum " + AppUtils.formatCurrencyIfNumeric(AppUtils.formatCurrencyIfNumeric("" + totalCreditLimit)).replace(".00", "") + " limit per individual card");
        // The decimal filter applies while the user types. It is removed before each programmatic
        // setText below and restored by the text watcher.
        newLimitEditText.setFilters(new InputFilter[]{new DecimalInputFilter(12, 2, newLimitEditText)});
        newLimitEditText.setOnEditorActionListener(this);
        newLimitEditText.setOnFocusChangeListener(this);

        rootView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                UiUtils.hideSoftKeyboard2(activity);
                // Returning false lets the touch carry on to other handlers after the keyboard is
                // hidden.
                return false;
            }
        });

        // when user clicks into the input field, strip the $ and commas
        newLimitEditText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                String input = stripCurrency(newLimitEditText.getText().toString());
                // The filters are cleared first because TextView.setText runs new text through any
                // installed InputFilters.
                newLimitEditText.setFilters(new InputFilter[]{});
                newLimitEditText.setText(input);
                return false;
            }
        });

        newLimitEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // After finishEditing, the next change, whether typing or a touch, reverts the
                // field to plain digits and moves the cursor to the end. The flag is cleared
                // before setText, so the nested callback that setText triggers takes the else
                // branch, restores the filter and hides the error instead of recursing again.
                if (reformatPending) {
                    reformatPending = false;

                    String input = stripCurrency(newLimitEditText.getText().toString());
                    newLimitEditText.setFilters(new InputFilter[]{});
                    newLimitEditText.setText(input);
                    newLimitEditText.setSelection(newLimitEditText.getText().length());
                } else {
                    // re-enable the decimal filter
                    newLimitEditText.setFilters(new InputFilter[]{new DecimalInputFilter(12, 2, newLimitEditText)});
                    // Every text change hides the error, which is why callers show errors only
                    // after their own setText.
                    amountErrorTextView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
    }

    @OnClick(R.id.btn_spend_limit_cancel)
    public void backClick() {
        UiUtils.hideSoftKeyboard2(activity);
        UiUtils.showConfirmDialog(this.activity,
                activity.getString(R.string.spend_limit_cancel_header),
                activity.getString(R.string.spend_limit_cancel_mess),
                new DialogActionListener() {
                    @Override
                    public void onPositiveAction() {
                        // Only the confirmed positive action leaves the screen, and the negative
                        // action keeps the user editing.
                        activity.onBackPressed();
                    }

                    @Override
                    public void onNegativeAction() {
                    }
                },
                activity.getString(R.string.spend_limit_cancel_ok),
                activity.getString(R.string.spend_limit_cancel_no));
    }

    public final void showAmountExceededError() {
        amountErrorTextView.setText(activity.getString(R.string.error_mess_spend_limit_exceed));
        amountErrorTextView.setVisibility(View.VISIBLE);
    }

    /**
     * Order matters here. The filters go first so the formatted text is set unfiltered, and the
     * flag is set last, after setText has already fired the watcher with the flag still false.
     */
    public final void finishEditing(TextView textView) {
        textView.setFilters(new InputFilter[]{});
        textView.clearFocus();

        UiUtils.hideSoftKeyboard2(activity);

        // strip the decimals now that it's entered
        String display = AppUtils.formatCurrencyIfNumeric(textView.getText().toString());
        display = display.replace(".00", "");
        textView.setText(display);
        newLimitEditText.setSelection(newLimitEditText.getText().length());

        // the next text change strips the currency formatting again
        reformatPending = true;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Either a hardware Enter key or the keyboard's Done action ends editing, and the event is
        // consumed only in that case.
        if ((event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) || actionId == EditorInfo.IME_ACTION_DONE) {
            finishEditing(v);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (v.getId() == R.id.edt_new_limit) {
            String newValue = newLimitEditText.getText().toString();
            // Gaining focus shows the value without $ and commas, while losing focus leaves the
            // text as it is.
            if (hasFocus) {
                String unformattedText = stripCurrency(newValue);
                newLimitEditText.setText(unformattedText);
            }
        }
    }

    @OnClick(R.id.btn_spend_limit_save)
    public void saveClick() {
        // isRapidClick comes from BaseView and drops repeated taps, in addition to the debounced
        // listener in the binding.
        if (isRapidClick()) {
            return;
        }

        amountErrorTextView.setVisibility(View.GONE);
        UiUtils.hideSoftKeyboard2(activity);

        // The text is stripped before the empty check, so "$1,500" becomes "1500" and a field
        // holding only "$" counts as empty.
        String newSpendLimit = stripCurrency(newLimitEditText.getText().toString());

        if (!TextUtils.isEmpty(newSpendLimit)) {

            // finishEditing reformats the display, while the comparisons below still use the
            // stripped string.
            finishEditing(newLimitEditText);

            // An unchanged limit closes the screen without saving.
            if (Double.parseDouble(newSpendLimit) == spendLimitModel.getSpendLimitAmount()) {
                activity.finish();
            }
            else if (Double.parseDouble(newSpendLimit) > Double.parseDouble(totalCreditLimit)){
                // With a maximum of "5000.00" and an input of "6000", the check 6000 > 5000 shows
                // this error. It appears after finishEditing's setText, so the watcher does not
                // hide it again.
                showAmountExceededError();
                newLimitEditText.setSelection(newLimitEditText.getText().length());

                // the next text change strips the currency formatting again
                reformatPending = true;
            }
            else {
                // This branch is the only path that hands the stripped amount to the activity for
                // saving, and it shows a progress indicator first.
                UiUtils.showProgress(activity, true, false);
                activity.saveSpendLimit(newSpendLimit);
            }

        } else {
            String reset = stripCurrency(newLimitEditText.getText().toString());
            newLimitEditText.setFilters(new InputFilter[]{});
            newLimitEditText.setText(reset);
            // The error is shown after setText for the same reason as above: the watcher hides it
            // on every text change.
            amountErrorTextView.setText(activity.getString(R.string.spend_limit_empty_error));
            amountErrorTextView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Removes every "$" and ",", so "$1,250.50" becomes "1250.50". Null or empty input is returned
     * unchanged.
     */
    public static String stripCurrency(String value) {
        if (!TextUtils.isEmpty(value)) {
            value = value.replace("$", "");
            value = value.replace(",", "");
        }

        return value;
    }

}
