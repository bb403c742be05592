/*
 * Builds and drives the account search form: an account spinner, a keyword, a from/to amount range
 * and a from/to date range picked through calendar dialogs. The constructor inflates the layout,
 * binds the views, wires listeners and posts a request for the account list.
 * populateAccountSpinner fills the spinner and restores earlier criteria from the fragment
 * arguments. searchAction validates the form inside a Callable run by the activity's callService,
 * then either posts a SearchCriteria or shows an error popup whose link can lead to
 * scrollToFirstError. The error TextViews' visibility is the shared state read by
 * scrollToFirstError and reset by resetSearch and the spinner listener.
 */
package com.welriren.mobilebanking.views.search;

import android.content.Context;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welriren.mobilebanking.controllers.activities.search.SearchTransactionActivity;
import com.welriren.mobilebanking.controllers.adapter.search.DropDownAdapter;
import com.welriren.mobilebanking.controllers.fragments.search.SearchAccountFragment;
import com.welriren.mobilebanking.controllers.fragments.search.SearchAmountListener;
import com.welriren.mobilebanking.controllers.fragments.search.SearchCalendarDialogFragment;
import com.welriren.mobilebanking.controllers.fragments.search.SearchTransactionHelper;
import com.welriren.mobilebanking.model.accounts.AccountKey;
import com.welriren.mobilebanking.model.search.SearchCriteria;
import com.welriren.mobilebanking.model.search.SearchDropDownData;
import com.welriren.mobilebanking.views.BaseView;
import com.welriren.mobilebanking.views.CustomEditText;
import com.welriren.mobilebanking.views.IPageLevelError;
import com.welriren.mobilebanking.views.IView;
import com.mtb.mbanking.sc.retail.prod.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.Callable;

import org.greenrobot.eventbus.EventBus;

import app.events3.ActivityRequest;
import app.network.TraceHelper;
import app.alerts.FeatureFlags;
import app.ui.DecimalInputFilter;
import app.ui.UiUtils;

import androidx.core.content.res.ResourcesCompat;

/**
 * View half of the account search screen; the fragment supplies arguments and the host activity
 * supplies the scroll view, toolbar and callService.
 */
public class SearchAccountFragmentView extends BaseView implements IView, IPageLevelError {

    @BindView(R.id.account_spinner)
    AppCompatSpinner mAccountSpinner;

    @BindView(R.id.accountError)
    AppCompatTextView accountError;

    @BindView(R.id.amountError)
    AppCompatTextView amountError;

    @BindView(R.id.dateError)
    AppCompatTextView dateError;

    @BindView(R.id.keywordSearch)
    CustomEditText mKeywordText;

    @BindView(R.id.to_amount)
    CustomEditText mToAmountEditText;

    @BindView(R.id.from_amount)
    CustomEditText mFromAmountEditText;

    @BindView(R.id.to_calendar_end_icon)
    ImageView mToDateEndIcon;

    @BindView(R.id.from_calendar_end_icon)
    ImageView mFromDateEndIcon;

    @BindView(R.id.from_date)
    AppCompatEditText mFromDateEditText;

    @BindView(R.id.to_date)
    AppCompatEditText mToDateEditText;

    /**
     * Taken from the inflated root view, so the activity's theme and resources are used for
     * drawables and strings.
     */
    public final Context context;
    public final View rootView;

    /**
     * The root view's context cast to SearchTransactionActivity, so the inflater must come from
     * that activity or the constructor throws ClassCastException.
     */
    public final SearchTransactionActivity activity;

    public final SearchAccountFragment fragment;

    /**
     * Number of failed checks in the latest search; reset to 0 at the start of each search and
     * used to pick singular or plural popup wording.
     */
    public int errorCount = 0;

    /**
     * Reads the product code of the selected spinner row and returns an empty string when that row
     * has no account key; the calendar listeners pass the result to
     * SearchTransactionHelper.getMaxDays.
     */
    public static String getSelectedProductCode(SearchAccountFragmentView me) {
        int selectedPosition = me.mAccountSpinner.getSelectedItemPosition();
        AccountKey selectedAccountKey =
                ((SearchDropDownData) me.mAccountSpinner.getItemAtPosition(selectedPosition)).getAccountKey();

        String selectedProductCode = "";

        if (selectedAccountKey != null) {
            selectedProductCode = selectedAccountKey.getProductCode();
        }

        return selectedProductCode;
    }

    public SearchAccountFragmentView(final LayoutInflater inflater, final ViewGroup container, final SearchAccountFragment fragment) {

        // Inflated without attaching to the container, since the fragment returns rootView and the
        // framework attaches it.
        this.rootView = inflater.inflate(R.layout.search_account_fragment_view, container, false);

        this.context = this.rootView.getContext();

        this.fragment = fragment;

        this.activity = (SearchTransactionActivity) this.rootView.getContext();

        final EventBus eventBus = EventBus.getDefault();

        // Must run before any use of the @BindView fields below; until then they are null.
        ButterKnife.bind(this, this.rootView);

        // Each amount field gets a listener that holds the opposite amount field and the shared
        // amountError view, so either edit can check the pair.
        SearchAmountListener amountListener = new SearchAmountListener(mToAmountEditText, amountError, activity);
        mFromAmountEditText.setOnFocusChangeListener(amountListener);
        mFromAmountEditText.setOnEditorActionListener(amountListener);

        SearchAmountListener amountListener1 = new SearchAmountListener(mFromAmountEditText, amountError, activity);
        mToAmountEditText.setOnFocusChangeListener(amountListener1);
        mToAmountEditText.setOnEditorActionListener(amountListener1);

        // Both amount fields share the same DecimalInputFilter settings; setFilters replaces any
        // filters set in the layout.
        mFromAmountEditText.setFilters(new InputFilter[]{new DecimalInputFilter(9, 2, mFromAmountEditText)});
        mToAmountEditText.setFilters(new InputFilter[]{new DecimalInputFilter(9, 2, mToAmountEditText)});

        this.mFromDateEditText.setOnClickListener(view -> {
            TraceHelper.enterClick(view);
            try {
                // The From dialog is not opened while a dialog tagged "To" is still in the
                // fragment manager, which keeps the two calendars from being shown together.
                if (fragment.getParentFragmentManager().findFragmentByTag("To") == null) {
                    UiUtils.hideSoftKeyboard2(activity);
                    // The calendar gets the opposite date field and dateError so it can check the
                    // range, and a day limit that depends on the selected account's product code.
                    new SearchCalendarDialogFragment(context, mFromDateEditText, mToDateEditText, mFromDateEndIcon, context.getResources().getString(R.string.search_from_calendar_title), SearchTransactionHelper.getMaxDays(getSelectedProductCode(this)), dateError).show(fragment.getParentFragmentManager(), "From");
                }
            } finally {
                TraceHelper.exitClick();
            }
        });

        this.mToDateEditText.setOnClickListener(view -> {
            TraceHelper.enterClick(view);
            try {
                // Mirror of the From handler: blocked while a "From" dialog exists, and the field
                // roles are swapped in the dialog arguments.
                if (fragment.getParentFragmentManager().findFragmentByTag("From") == null) {
                    UiUtils.hideSoftKeyboard2(activity);
                    new SearchCalendarDialogFragment(context, mToDateEditText, mFromDateEditText, mToDateEndIcon, context.getResources().getString(R.string.search_to_calendar_title), SearchTransactionHelper.getMaxDays(getSelectedProductCode(this)), dateError).show(fragment.getParentFragmentManager(), "To");
                }
            } finally {
                TraceHelper.exitClick();
            }
        });

        // The end icon has two roles: when the field holds a date it clears it and restores the
        // calendar icon and its accessibility text, and otherwise it opens the From calendar like
        // a tap on the field.
        this.mFromDateEndIcon.setOnClickListener(view -> {
            TraceHelper.enterClick(view);
            try {
                UiUtils.hideSoftKeyboard2(activity);
                if (mFromDateEditText.getText() != null && !mFromDateEditText.getText().toString().isEmpty()) {
                    this.mFromDateEditText.setText("");
                    this.mFromDateEndIcon.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.app_icon_calendar, null));
                    this.mFromDateEndIcon.setContentDescription(context.getString(R.string.open_calendar));
                    // Clearing one end of the range can no longer leave from after to, so the date
                    // error is hidden.
                    dateError.setVisibility(View.GONE);
                } else if (fragment.getParentFragmentManager().findFragmentByTag("To") == null) {
                    new SearchCalendarDialogFragment(context, mFromDateEditText, mToDateEditText, mFromDateEndIcon, context.getResources().getString(R.string.search_from_calendar_title), SearchTransactionHelper.getMaxDays(getSelectedProductCode(this)), dateError).show(fragment.getParentFragmentManager(), "From");
                }
            } finally {
                TraceHelper.exitClick();
            }
        });

        // Same clear-or-open behaviour as the From icon, for the To date.
        this.mToDateEndIcon.setOnClickListener(view -> {
            TraceHelper.enterClick(view);
            try {
                UiUtils.hideSoftKeyboard2(activity);
                if (mToDateEditText.getText() != null && !mToDateEditText.getText().toString().isEmpty()) {
                    this.mToDateEditText.setText("");
                    this.mToDateEndIcon.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.app_icon_calendar, null));
                    this.mToDateEndIcon.setContentDescription(context.getString(R.string.open_calendar));
                    dateError.setVisibility(View.GONE);
                } else if (fragment.getParentFragmentManager().findFragmentByTag("From") == null) {
                    new SearchCalendarDialogFragment(context, mToDateEditText, mFromDateEditText, mToDateEndIcon, context.getResources().getString(R.string.search_to_calendar_title), SearchTransactionHelper.getMaxDays(getSelectedProductCode(this)), dateError).show(fragment.getParentFragmentManager(), "To");
                }
            } finally {
                TraceHelper.exitClick();
            }
        });

        // Any editor action on the keyword field drops focus and hides the keyboard; returning
        // false lets the default action handling still run.
        this.mKeywordText.setOnEditorActionListener((textView, i, keyEvent) -> {

            textView.clearFocus();

            UiUtils.hideSoftKeyboard2(this.activity);

            return false;
        });

        // Posts the account list request on the default EventBus; it runs through the activity's
        // callService instead of being posted directly.
        Callable<Object> populateSpinner = new Callable<Object>() {
            @Override
            public Object call() {
                ActivityRequest getSpinnerRequest = new ActivityRequest(805, 800);

                eventBus.post(getSpinnerRequest);

                return 1;
            }
        };

        this.activity.callService(populateSpinner, true);

        // Lets touches outside the inputs dismiss the soft keyboard for the whole form.
        SearchTransactionHelper.hideKeyboardOnTouch(this.rootView, this.activity);

    }

    /**
     * Checks errors in the same order searchAction validates them: account, then dates, then
     * amounts; only the first visible one is handled.
     */
    public final void scrollToFirstError() {

        SearchTransactionActivity activity = this.activity;

        ScrollView scrollView = activity.activityView.mScrollView;

        if (this.accountError.getVisibility() == View.VISIBLE) {
            // Scrolls to the field's top within its parent and sends a focus accessibility event
            // so screen readers land on the field with the error.
            scrollView.smoothScrollTo(0, mAccountSpinner.getTop());
            mAccountSpinner.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
        } else if (this.dateError.getVisibility() == View.VISIBLE) {
            scrollView.smoothScrollTo(0, mFromDateEditText.getTop());
            mFromDateEditText.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
        } else if (this.amountError.getVisibility() == View.VISIBLE) {
            scrollView.smoothScrollTo(0, mFromAmountEditText.getTop());
            mFromAmountEditText.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
            // Only the amount error also takes real focus and opens the keyboard, since that field
            // is typed into; the spinner and date fields open pickers.
            mFromAmountEditText.requestFocus();
            UiUtils.showSoftKeyboard(activity);
        }
    }

    /**
     * Called with the loaded account rows; null is treated as an empty list so the spinner still
     * shows its placeholder row.
     */
    public final void populateAccountSpinner(ArrayList result) {

        if (result == null) {
            result = new ArrayList();
        }

        // Inserts the placeholder into the passed list itself, shifting every account one
        // position; an empty list becomes a list of size one.
        result.add(0, new SearchDropDownData("Select account"));

        DropDownAdapter spinnerArrayAdapter = new DropDownAdapter(context, result, "Select account");

        this.mAccountSpinner.setAdapter(spinnerArrayAdapter);

        SearchCriteria searchCriteria = null;

        // Saved criteria in the arguments take priority over an "accountIndex" preselection; only
        // one of the two branches below applies.
        if (this.fragment.getArguments() != null) {
            searchCriteria = (SearchCriteria) this.fragment.getArguments().getSerializable("search_criteria");
        }

        if (searchCriteria != null) {
            // The stored spinner position is reused as is, so it only matches when the account
            // list has the same order as when searchAction saved it.
            this.mAccountSpinner.setSelection(searchCriteria.getSpinnerAccountIndex());
            this.mFromAmountEditText.setText(searchCriteria.getFromAmount());
            this.mToAmountEditText.setText(searchCriteria.getToAmount());
            this.mFromDateEditText.setText(searchCriteria.getFromDate());
            // A restored date switches its end icon to the close drawable, so the next icon tap
            // clears the date instead of opening a calendar.
            if (!TextUtils.isEmpty(searchCriteria.getFromDate())) {
                this.mFromDateEndIcon.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.menu_icon_close, null));
                this.mFromDateEndIcon.setContentDescription(context.getString(R.string.clear_date));
            }
            this.mToDateEditText.setText(searchCriteria.getToDate());
            if (!TextUtils.isEmpty(searchCriteria.getToDate())) {
                this.mToDateEndIcon.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.menu_icon_close, null));
                this.mToDateEndIcon.setContentDescription(context.getString(R.string.clear_date));
            }
            this.mKeywordText.setText(searchCriteria.getKeywordText());
        } else {
            // Preselect the account passed in the arguments, if any
            int spinnerSelection = 0;
            if (this.fragment.getArguments() != null && this.fragment.getArguments().containsKey("accountIndex")) {
                int selectedAccountIndex = this.fragment.getArguments().getInt("accountIndex");
                // Looks for the row whose account key index equals the requested index; for
                // example, with accountIndex 3 and rows [placeholder, key index 5, key index 3]
                // the selection becomes 2, and with no match it stays 0.
                for (int i = 0; i < result.size(); i++) {
                    SearchDropDownData item = (SearchDropDownData) result.get(i);
                    if (item.getAccountKey() != null && selectedAccountIndex == item.getAccountKey().getAccountIndex()) {
                        spinnerSelection = i;
                        break;
                    }
                }
            }
            this.mAccountSpinner.setSelection(spinnerSelection);
        }

        // A size of one means only the placeholder was added, so the spinner is disabled and left
        // on it.
        if (result.size() == 1) {
            this.mAccountSpinner.setEnabled(false);
            this.mAccountSpinner.setSelection(0);
        }

        this.mAccountSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            // Starts as null, so the first selection never clears the dates; it only changes when
            // a row with an account key is selected.
            private String lastProductCode = null;

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                TraceHelper.enterItemSelected(view);
                try {
                    // Remove dates if user switches away from an RCC_R account
                    SearchDropDownData selectedRow = (SearchDropDownData) parent.getSelectedItem();
                    if (selectedRow != null && selectedRow.getAccountKey() != null) {
                        // Dates are cleared only when the previous product code was "RCC_R" (any
                        // case) and the new one differs; a row without an account key neither
                        // clears nor updates lastProductCode, so going from RCC_R to such a row
                        // and then to another account still clears.
                        if (!TextUtils.isEmpty(lastProductCode) && lastProductCode.equalsIgnoreCase("RCC_R")
                                && !lastProductCode.equalsIgnoreCase(selectedRow.getAccountKey().getProductCode())) {
                            mFromDateEditText.setText("");
                            mToDateEditText.setText("");

                            mFromDateEndIcon.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.app_icon_calendar, null));
                            mToDateEndIcon.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.app_icon_calendar, null));
                            mFromDateEndIcon.setContentDescription(context.getString(R.string.open_calendar));
                            mToDateEndIcon.setContentDescription(context.getString(R.string.open_calendar));
                        }
                        // Recorded after the comparison so the next selection is compared with
                        // this one.
                        lastProductCode = selectedRow.getAccountKey().getProductCode();
                        // Remove account error if new account is selected
                        if (accountError.getVisibility() == View.VISIBLE) {
                            accountError.setVisibility(View.GONE);
                        }
                    }
                } finally {
                    TraceHelper.exitItemSelected();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

    }

    @OnClick(R.id.search_btn)
    public void searchAction() {

        // Returns early when isRapidClick reports a repeated tap, so a double tap does not queue
        // two searches.
        if (isRapidClick()) return;

        final SearchAccountFragmentView me = this;

        Callable<Object> searchTransactionCall = new Callable<Object>() {
            @Override
            public Object call() {
                boolean validSearchForm = true;

                // Closes any popup from an earlier search before the checks decide whether to show
                // a new one.
                UiUtils.closePopup();

                me.errorCount = 0;

                SearchTransactionActivity activity = me.activity;

                UiUtils.hideSoftKeyboard2(activity);

                // Clearing focus makes the amount listeners' focus handlers run on the current
                // text before the comparison below.
                me.mFromAmountEditText.clearFocus();
                me.mToAmountEditText.clearFocus();

                try {
                    int selectedPosition = me.mAccountSpinner.getSelectedItemPosition();

                    // Dates are parsed as month/day/year with a US locale; text in another shape
                    // makes parse throw and sends control to the catch below.
                    SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy", Locale.US);

                    String fromDateText = me.mFromDateEditText.getText().toString();
                    String toDateText = me.mToDateEditText.getText().toString();

                    Date fromDate = null;
                    Date toDate = null;

                    if (!TextUtils.isEmpty(fromDateText)) {
                        fromDate = sdf.parse(fromDateText);
                    }

                    if (!TextUtils.isEmpty(toDateText)) {
                        toDate = sdf.parse(toDateText);
                    }

                    // The placeholder row is found by its name, compared without case, rather than
                    // by position.
                    if (((SearchDropDownData) me.mAccountSpinner.getItemAtPosition(selectedPosition)).getName().equalsIgnoreCase("Select account")) {
                        me.accountError.setVisibility(View.VISIBLE);
                        validSearchForm = false;
                        me.errorCount++;
                    } else {
                        me.accountError.setVisibility(View.GONE);
                    }

                    // A missing end of the range skips this check, and equal dates pass because
                    // after is strict.
                    if (fromDate != null && toDate != null && fromDate.after(toDate)) {
                        me.dateError.setVisibility(View.VISIBLE);
                        validSearchForm = false;
                        me.errorCount++;
                    } else {
                        me.dateError.setVisibility(View.GONE);
                    }

                    // A compareAmounts result of 1 is treated as an amount error; any other result
                    // hides the error.
                    if (SearchTransactionHelper.compareAmounts(me.mFromAmountEditText.getText().toString(), me.mToAmountEditText.getText().toString()) == 1) {
                        validSearchForm = false;
                        me.amountError.setVisibility(View.VISIBLE);
                        me.errorCount++;
                    } else {
                        me.amountError.setVisibility(View.GONE);
                    }

                } catch (Exception e) {
                    // A failed validation does not block the search
                    validSearchForm = true;
                }

                if (validSearchForm) {
                    // The criteria carry the spinner position as well as the account index so
                    // populateAccountSpinner can restore the same row later.
                    SearchCriteria searchCriteria = new SearchCriteria();
                    searchCriteria.setSearchType("Account");
                    int selectedPosition = me.mAccountSpinner.getSelectedItemPosition();
                    SearchDropDownData spinnerObject = (SearchDropDownData) me.mAccountSpinner.getItemAtPosition(selectedPosition);
                    searchCriteria.setSpinnerAccountIndex(selectedPosition);
                    // Reads the selected row's account key; the account check above has ruled out
                    // the placeholder when the form was marked valid by the checks.
                    searchCriteria.setAccountIndex(spinnerObject.getAccountKey().getAccountIndex());
                    searchCriteria.setFromAmount(me.mFromAmountEditText.getText().toString());
                    searchCriteria.setToAmount(me.mToAmountEditText.getText().toString());
                    searchCriteria.setFromDate(me.mFromDateEditText.getText().toString());
                    searchCriteria.setToDate(me.mToDateEditText.getText().toString());
                    searchCriteria.setKeywordText(me.mKeywordText.getText().toString());

                    // Sends the criteria on the default EventBus as an ActivityRequest.
                    EventBus.getDefault().post(new ActivityRequest(806, searchCriteria, 807));

                } else if (me.errorCount > 1) {
                    // With two or more errors the message uses "There are" and plural wording;
                    // buildErrorMessage combines the count with these parts.
                    UiUtils.showErrorPopup(
                            activity,
                            activity.activityView.toolbar,
                            FeatureFlags.buildErrorMessage(me.errorCount,
                                    " errors that need to be fixed before you can proceed to the next step.",
                                    new StringBuilder("There are ")),
                            activity.getResources().getString(R.string.link_first_error),
                            true,
                            false
                    );

                } else {
                    // Covers an error count of one, using singular wording.
                    UiUtils.showErrorPopup(
                            activity,
                            activity.activityView.toolbar,
                            FeatureFlags.buildErrorMessage(me.errorCount,
                                    " error that needs to be fixed before you can proceed to the next step.",
                                    new StringBuilder("There is ")),
                            activity.getResources().getString(R.string.link_first_error),
                            true,
                            false
                    );
                }
                return 1;
            }
        };

        // Validation and posting run inside the Callable handed to callService, not directly in
        // the click handler.
        this.activity.callService(searchTransactionCall, false);

    }

    /**
     * Returns every field, icon and error message to the empty state, including the spinner's
     * placeholder row and calendar icons with their accessibility text.
     */
    @OnClick(R.id.clear_btn)
    public void resetSearch() {

        // Closes any error popup still shown from the last search, since all errors are hidden
        // below.
        UiUtils.closePopup();

        UiUtils.hideSoftKeyboard2(this.activity);

        // Selecting position 0 fires the spinner listener; a row without an account key leaves
        // lastProductCode and the dates alone there, and the dates are cleared below anyway.
        this.mAccountSpinner.setSelection(0);
        this.mKeywordText.setText("");
        this.mFromDateEditText.setText("");
        this.mToDateEditText.setText("");
        this.mFromAmountEditText.setText("");
        this.mToAmountEditText.setText("");
        this.mFromDateEndIcon.setImageDrawable(ResourcesCompat.getDrawable(this.context.getResources(), R.drawable.app_icon_calendar, null));
        this.mToDateEndIcon.setImageDrawable(ResourcesCompat.getDrawable(this.context.getResources(), R.drawable.app_icon_calendar, null));
        this.mFromDateEndIcon.setContentDescription(this.context.getString(R.string.open_calendar));
        this.mToDateEndIcon.setContentDescription(this.context.getString(R.string.open_calendar));
        this.amountError.setVisibility(View.GONE);
        this.dateError.setVisibility(View.GONE);
        this.accountError.setVisibility(View.GONE);

    }

}
