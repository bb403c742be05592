/*
 * Binds HeaderView to the inflated header layout. Each input, layout, spinner and error text is
 * found by id, cast to its type and stored in the target's fields. Four controls also get
 * handlers. A click on the select-all checkbox calls handleSelectAllClick. An edit in either
 * check-number field calls setCheckStartNumber or setCheckEndNumber. A selection in either spinner
 * calls setSpinnerText or setWeeklySpinnerText. The views and watchers that carry these handlers
 * are also kept in this binding's own fields, so unbind can clear the target and then remove each
 * handler exactly once.
 */
package com.welriren.mobilebanking.views.alertsettings;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.google.android.material.textfield.TextInputLayout;
import com.welriren.mobilebanking.views.CustomEditText;
import com.welriren.mobilebanking.views.CustomTextViewWithTooltip;
import com.mtb.mbanking.sc.retail.prod.R;

import binding.DebouncedClickListener;
import binding.ViewFinder;

import app.network.TraceHelper;

public class AccAlertEditSettingsFragmentView$HeaderView_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value means the bindings were already released.
     */
    public AccAlertEditSettingsFragmentView.HeaderView target;

    /**
     * These fields keep the views that got listeners, so unbind can still detach the listeners
     * after the target's fields are set to null.
     */
    public View selectAllView;

    public View checkStartView;

    /**
     * The watcher instance is kept because removeTextChangedListener removes only the exact object
     * that was added.
     */
    public TextWatcher checkStartTextWatcher;

    public View checkEndView;

    public TextWatcher checkEndTextWatcher;

    public View spinnerView;

    public View weeklySpinnerView;

    public AccAlertEditSettingsFragmentView$HeaderView_ViewBinding(AccAlertEditSettingsFragmentView.HeaderView target,
            View source) {
        this.target = target;

        View view;
        // handleSelectAllClick receives the clicked view and casts it back to a checkbox to read
        // its new checked state.
        view = ViewFinder.findRequiredView(source, R.id.select_all_delivery_method, "field 'chkSelectAll' and method 'handleSelectAllClick'");
        target.chkSelectAll = ViewFinder.castView(view, R.id.select_all_delivery_method, "field 'chkSelectAll'", AppCompatCheckBox.class);
        selectAllView = view;
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View clicked) {
                target.handleSelectAllClick(clicked);
            }
        });
        // The layouts, the amount field and the error texts carry no handler here; they are only
        // assigned to the target.
        target.editAmountLayout = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.edit_amount_layout, "field 'editAmountLayout'"), R.id.edit_amount_layout, "field 'editAmountLayout'", TextInputLayout.class);
        target.checkStartLayout = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.check_start_layout, "field 'checkStartLayout'"), R.id.check_start_layout, "field 'checkStartLayout'", TextInputLayout.class);
        target.checkEndLayout = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.check_end_layout, "field 'checkEndLayout'"), R.id.check_end_layout, "field 'checkEndLayout'", TextInputLayout.class);
        target.spinnerLayout = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.spinner_layout, "field 'spinnerLayout'"), R.id.spinner_layout, "field 'spinnerLayout'", LinearLayout.class);
        target.editAmount = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.edit_amount, "field 'editAmount'"), R.id.edit_amount, "field 'editAmount'", CustomEditText.class);
        view = ViewFinder.findRequiredView(source, R.id.check_start_number, "field 'checkStartNumber' and method 'setCheckStartNumber'");
        target.checkStartNumber = ViewFinder.castView(view, R.id.check_start_number, "field 'checkStartNumber'", CustomEditText.class);
        checkStartView = view;
        // onTextChanged also fires when code calls setText, so HeaderView's own setText of the
        // saved check numbers runs setCheckStartNumber and setCheckEndNumber too.
        checkStartTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
                target.setCheckStartNumber();
            }

            // TextWatcher requires these callbacks, but only onTextChanged forwards to the target.
            @Override
            public void beforeTextChanged(CharSequence text, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        };
        ((TextView) view).addTextChangedListener(checkStartTextWatcher);
        view = ViewFinder.findRequiredView(source, R.id.check_end_number, "field 'checkEndNumber' and method 'setCheckEndNumber'");
        target.checkEndNumber = ViewFinder.castView(view, R.id.check_end_number, "field 'checkEndNumber'", CustomEditText.class);
        checkEndView = view;
        // Same pattern as the start field; this watcher instance is also saved for removal in
        // unbind.
        checkEndTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
                target.setCheckEndNumber();
            }

            @Override
            public void beforeTextChanged(CharSequence text, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        };
        ((TextView) view).addTextChangedListener(checkEndTextWatcher);
        // The spinner gets an item-selected listener rather than a click listener, because
        // selection changes drive the frequency controls.
        view = ViewFinder.findRequiredView(source, R.id.spinner_transfer_to_account, "field 'spinner' and method 'setSpinnerText'");
        target.spinner = ViewFinder.castView(view, R.id.spinner_transfer_to_account, "field 'spinner'", Spinner.class);
        spinnerView = view;
        ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View selected, int position, long id) {
                {
                    // The selected row view opens a trace before the handler runs; finally makes
                    // endTrace run even if setSpinnerText throws.
                    TraceHelper.beginTrace(selected);
                    try {
                        target.setSpinnerText();
                    }finally {
                        TraceHelper.endTrace();
                    }
                }
            }

            // No handler runs when the selection becomes empty.
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        view = ViewFinder.findRequiredView(source, R.id.delivery_weekly_frequency, "field 'weeklyFrequencySpinner' and method 'setWeeklySpinnerText'");
        target.weeklyFrequencySpinner = ViewFinder.castView(view, R.id.delivery_weekly_frequency, "field 'weeklyFrequencySpinner'", Spinner.class);
        weeklySpinnerView = view;
        ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View selected, int position, long id) {
                {
                    // Same trace wrapping as the frequency spinner, around setWeeklySpinnerText.
                    TraceHelper.beginTrace(selected);
                    try {
                        target.setWeeklySpinnerText();
                    }finally {
                        TraceHelper.endTrace();
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // The error texts and the limit description are only looked up and assigned here; the
        // header shows or hides them itself.
        target.localAmountErrorView = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.amount_error_view, "field 'localAmountErrorView'"), R.id.amount_error_view, "field 'localAmountErrorView'", AppCompatTextView.class);
        target.localCheckFromErrorView = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.check_start_error_view, "field 'localCheckFromErrorView'"), R.id.check_start_error_view, "field 'localCheckFromErrorView'", AppCompatTextView.class);
        target.localCheckToErrorView = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.check_end_error_view, "field 'localCheckToErrorView'"), R.id.check_end_error_view, "field 'localCheckToErrorView'", AppCompatTextView.class);
        target.localSpinnerErrorView = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.spinner_error_view, "field 'localSpinnerErrorView'"), R.id.spinner_error_view, "field 'localSpinnerErrorView'", AppCompatTextView.class);
        target.alertCheckLimitDescription = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.alert_check_limit_description, "field 'alertCheckLimitDescription'"), R.id.alert_check_limit_description, "field 'alertCheckLimitDescription'", AppCompatTextView.class);
        target.deliveryWeeklyFrequencyOn = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.delivery_weekly_frequency_on, "field 'deliveryWeeklyFrequencyOn'"), R.id.delivery_weekly_frequency_on, "field 'deliveryWeeklyFrequencyOn'", AppCompatTextView.class);
        // The divider is kept as a plain View, so it needs no cast.
        target.weeklyDivider = ViewFinder.findRequiredView(source, R.id.divider_weekly, "field 'weeklyDivider'");
        target.alertTypeTooltip = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.alertTypeTooltip, "field 'alertTypeTooltip'"), R.id.alertTypeTooltip, "field 'alertTypeTooltip'", CustomTextViewWithTooltip.class);
    }

    @Override
    public final void unbind() {
        AccAlertEditSettingsFragmentView.HeaderView target = this.target;
        // If unbind is called a second time, target is already null and the call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // This list must match the assignments in the constructor; a field left out here keeps its
        // view reachable after unbind.
        target.chkSelectAll = null;
        target.editAmountLayout = null;
        target.checkStartLayout = null;
        target.checkEndLayout = null;
        target.spinnerLayout = null;
        target.editAmount = null;
        target.checkStartNumber = null;
        target.checkEndNumber = null;
        target.spinner = null;
        target.weeklyFrequencySpinner = null;
        target.localAmountErrorView = null;
        target.localCheckFromErrorView = null;
        target.localCheckToErrorView = null;
        target.localSpinnerErrorView = null;
        target.alertCheckLimitDescription = null;
        target.deliveryWeeklyFrequencyOn = null;
        target.weeklyDivider = null;
        target.alertTypeTooltip = null;

        // Each handler is removed through the view reference saved at bind time, using the same
        // cast that was used to add it.
        selectAllView.setOnClickListener(null);
        selectAllView = null;
        ((TextView) checkStartView).removeTextChangedListener(checkStartTextWatcher);
        // The watcher fields are nulled only after removal, because removal needs the original
        // instance.
        checkStartTextWatcher = null;
        checkStartView = null;
        ((TextView) checkEndView).removeTextChangedListener(checkEndTextWatcher);
        checkEndTextWatcher = null;
        checkEndView = null;
        ((AdapterView<?>) spinnerView).setOnItemSelectedListener(null);
        // With its selection listener set to null, the spinner no longer calls back into the
        // header after unbind.
        spinnerView = null;
        ((AdapterView<?>) weeklySpinnerView).setOnItemSelectedListener(null);
        weeklySpinnerView = null;
    }
}
