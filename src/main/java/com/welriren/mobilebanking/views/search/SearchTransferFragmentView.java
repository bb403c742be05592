/*
 * Drives the transfer-search form. It binds the amount, date and account fields, refills them from
 * earlier criteria in the fragment's arguments, and validates input before posting a search
 * request on the default EventBus. The constructor wires listeners and restores values, and
 * populateAccountSpinner fills each account spinner once its list arrives. searchAction checks
 * that the from date is not after the to date and that compareAmounts does not return 1, then
 * either posts a SearchCriteria or shows an error popup. scrollToFirstError brings the first
 * visible error into view, and each date end icon switches between a calendar icon and a clear
 * icon to match whether its field holds text.
 */
package com.welriren.mobilebanking.views.search;

import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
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
import com.welriren.mobilebanking.controllers.fragments.search.SearchAmountListener;
import com.welriren.mobilebanking.controllers.fragments.search.SearchCalendarDialogFragment;
import com.welriren.mobilebanking.controllers.fragments.search.SearchTransactionHelper;
import com.welriren.mobilebanking.controllers.fragments.search.SearchTransferFragment;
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

import org.greenrobot.eventbus.EventBus;

import app.events3.ActivityRequest;
import app.alerts.FeatureFlags;
import app.ui.DecimalInputFilter;
import app.ui.UiUtils;

import androidx.core.content.res.ResourcesCompat;

public class SearchTransferFragmentView extends BaseView implements IView, IPageLevelError {

    public final SearchTransactionActivity activity;
    public final EventBus eventBus;
    public final Context context;
    public final SearchTransferFragment fragment;

    @BindView(R.id.from_amount)
    CustomEditText mFromAmountEditText;

    @BindView(R.id.to_amount)
    CustomEditText mToAmountEditText;

    @BindView(R.id.from_date)
    AppCompatEditText mFromDateEditText;

    @BindView(R.id.to_date)
    AppCompatEditText mToDateEditText;

    @BindView(R.id.from_calendar_end_icon)
    ImageView mFromDateEndIcon;

    @BindView(R.id.to_calendar_end_icon)
    ImageView mToDateEndIcon;

    @BindView(R.id.from_account_spinner)
    AppCompatSpinner fromAccountSpinner;

    @BindView(R.id.to_account_spinner)
    AppCompatSpinner toAccountSpinner;

    @BindView(R.id.amountError)
    AppCompatTextView amountError;

    @BindView(R.id.dateError)
    AppCompatTextView dateError;

    /**
     * Counts failed checks in the current searchAction run, picks singular or plural popup
     * wording, and is reset at the start of each run.
     */
    public int errorCount = 0;
    /**
     * The fragment's arguments as they were at construction; a "search_criteria" entry, when
     * present, refills the fields here and the spinner selections in populateAccountSpinner.
     */
    public final Bundle arguments;
    public final View rootView;

    public SearchTransferFragmentView(LayoutInflater inflater, ViewGroup container, SearchTransferFragment fragment) {
        this.rootView = inflater.inflate(R.layout.search_transfer_fragment_view, container, false);
        this.context = rootView.getContext();
        this.fragment = fragment;
        this.activity = (SearchTransactionActivity) rootView.getContext();
        this.eventBus = EventBus.getDefault();
        // Binding must come before the listener and filter setup below, because the bound fields
        // are null until then.
        ButterKnife.bind(this, rootView);
        this.arguments = fragment.getArguments();
        // Each amount field's listener receives the opposite amount field and the shared
        // amountError label, so both fields report through one label.
        SearchAmountListener fromAmountListener = new SearchAmountListener(mToAmountEditText, amountError, activity);
        mFromAmountEditText.setOnFocusChangeListener(fromAmountListener);
        mFromAmountEditText.setOnEditorActionListener(fromAmountListener);
        SearchAmountListener toAmountListener = new SearchAmountListener(mFromAmountEditText, amountError, activity);
        mToAmountEditText.setOnFocusChangeListener(toAmountListener);
        mToAmountEditText.setOnEditorActionListener(toAmountListener);
        // setFilters replaces any filters already on the field, so only this DecimalInputFilter
        // limits what can be typed.
        DecimalInputFilter filterFrom = new DecimalInputFilter(9, 2, mFromAmountEditText);
        mFromAmountEditText.setFilters(new InputFilter[]{filterFrom});
        DecimalInputFilter filterTo = new DecimalInputFilter(9, 2, mToAmountEditText);
        mToAmountEditText.setFilters(new InputFilter[]{filterTo});

        // only one calendar dialog may be open at a time
        mFromDateEditText.setOnClickListener(v -> {
            // The dialog opened here is shown under the "From" tag, which the to-date field and
            // icon look up to stay closed while it is open.
            if (fragment.getParentFragmentManager().findFragmentByTag("To") == null) {
                UiUtils.hideSoftKeyboard2(activity);
                // The dialog receives the field it fills, the opposite date field, this field's
                // end icon and the shared dateError label.
                SearchCalendarDialogFragment fromDatePickerDialogFragment =
                        new SearchCalendarDialogFragment(context, mFromDateEditText,
                                mToDateEditText, mFromDateEndIcon,
                                context.getResources().getString(R.string.search_from_calendar_title),
                                730, dateError);
                fromDatePickerDialogFragment.show(fragment.getParentFragmentManager(), "From");
            }
        });
        mToDateEditText.setOnClickListener(v -> {
            if (fragment.getParentFragmentManager().findFragmentByTag("From") == null) {
                UiUtils.hideSoftKeyboard2(activity);
                SearchCalendarDialogFragment toDatePickerDialogFragment =
                        new SearchCalendarDialogFragment(context, mToDateEditText,
                                mFromDateEditText, mToDateEndIcon,
                                context.getResources().getString(R.string.search_to_calendar_title),
                                730, dateError);
                toDatePickerDialogFragment.show(fragment.getParentFragmentManager(), "To");
            }
        });

        // the end icon clears a filled date, otherwise it opens the calendar
        mFromDateEndIcon.setOnClickListener(v -> {
            UiUtils.hideSoftKeyboard2(activity);
            // A null Editable and an empty one both count as no date, so the icon then opens the
            // calendar instead of clearing.
            if (mFromDateEditText.getText() != null && !mFromDateEditText.getText().toString().isEmpty()) {
                mFromDateEditText.setText("");
                // Resetting the icon and its description returns the field to the same empty state
                // that resetSearch sets.
                mFromDateEndIcon.setImageDrawable(ResourcesCompat.getDrawable(rootView.getContext().getResources(), R.drawable.app_icon_calendar, null));
                mFromDateEndIcon.setContentDescription(context.getString(R.string.open_calendar));
                // With one date gone, searchAction has no pair to compare, so the ordering error
                // is hidden at once.
                dateError.setVisibility(View.GONE);
            } else if (fragment.getParentFragmentManager().findFragmentByTag("To") == null) {
                SearchCalendarDialogFragment fromDatePickerDialogFragment =
                        new SearchCalendarDialogFragment(context, mFromDateEditText,
                                mToDateEditText, mFromDateEndIcon,
                                context.getResources().getString(R.string.search_from_calendar_title),
                                730, dateError);
                fromDatePickerDialogFragment.show(fragment.getParentFragmentManager(), "From");
            }
        });

        mToDateEndIcon.setOnClickListener(v -> {
            UiUtils.hideSoftKeyboard2(activity);
            if (mToDateEditText.getText() != null && !mToDateEditText.getText().toString().isEmpty()) {
                mToDateEditText.setText("");
                mToDateEndIcon.setImageDrawable(ResourcesCompat.getDrawable(rootView.getContext().getResources(), R.drawable.app_icon_calendar, null));
                mToDateEndIcon.setContentDescription(context.getString(R.string.open_calendar));
                dateError.setVisibility(View.GONE);
            } else if (fragment.getParentFragmentManager().findFragmentByTag("From") == null) {
                SearchCalendarDialogFragment toDatePickerDialogFragment =
                        new SearchCalendarDialogFragment(context, mToDateEditText,
                                mFromDateEditText, mToDateEndIcon,
                                context.getResources().getString(R.string.search_to_calendar_title),
                                730, dateError);
                toDatePickerDialogFragment.show(fragment.getParentFragmentManager(), "To");
            }
        });

        // criteria stays null when there are no arguments or no "search_criteria" entry, which
        // leaves every field blank.
        SearchCriteria criteria = null;
        if (arguments != null) {
            criteria = (SearchCriteria) arguments.getSerializable("search_criteria");
        }
        if (criteria != null) {
            mFromAmountEditText.setText(criteria.getFromAmount());
            mToAmountEditText.setText(criteria.getToAmount());

            mFromDateEditText.setText(criteria.getFromDate());
            // A restored date gets the clear icon and description, so tapping the icon clears it
            // rather than opening the calendar.
            if (!TextUtils.isEmpty(criteria.getFromDate())) {
                mFromDateEndIcon.setImageDrawable(ResourcesCompat.getDrawable(rootView.getContext().getResources(),
                        R.drawable.menu_icon_close, null));
                mFromDateEndIcon.setContentDescription(context.getString(R.string.clear_date));
            }
            mToDateEditText.setText(criteria.getToDate());
            if (!TextUtils.isEmpty(criteria.getToDate())) {
                mToDateEndIcon.setImageDrawable(ResourcesCompat.getDrawable(rootView.getContext().getResources(),
                        R.drawable.menu_icon_close, null));
                mToDateEndIcon.setContentDescription(context.getString(R.string.clear_date));
            }
        }

        // Runs through the activity's callService with true as its second argument; the lambda's
        // only effect is posting this ActivityRequest on the default EventBus.
        activity.callService(() -> {
            eventBus.post(new ActivityRequest(813, 812));
            return 1;
        }, true);

        SearchTransactionHelper.hideKeyboardOnTouch(rootView, activity);
    }

    public final AppCompatSpinner getFromAccountSpinner() {
        return this.fromAccountSpinner;
    }

    public final AppCompatSpinner getToAccountSpinner() {
        return this.toAccountSpinner;
    }

    /**
     * The date error takes precedence: when both labels are visible, only the date field is
     * scrolled to and announced.
     */
    public final void scrollToFirstError() {
        // The scroll view belongs to the activity's view, not to this form, and is reached through
        // activityView.
        ScrollView scrollView = activity.activityView.mScrollView;
        if (dateError.getVisibility() == View.VISIBLE) {
            scrollView.smoothScrollTo(0, mFromDateEditText.getTop());
            mFromDateEditText.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
        } else if (amountError.getVisibility() == View.VISIBLE) {
            // Unlike the date case, which only scrolls and announces, the amount case also moves
            // input focus and raises the keyboard.
            scrollView.smoothScrollTo(0, mFromAmountEditText.getTop());
            mFromAmountEditText.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
            mFromAmountEditText.requestFocus();
            UiUtils.showSoftKeyboard(activity);
        }
    }

    /**
     * The placeholder is inserted into the list passed in, so the caller's list grows by one, and
     * a null list becomes a new list holding only the placeholder. Example: two accounts give a
     * three-entry adapter with the placeholder at position 0 and the accounts at positions 1 and
     * 2.
     */
    public final void populateAccountSpinner(AppCompatSpinner spinner, ArrayList accounts) {
        if (accounts == null) {
            accounts = new ArrayList();
        }
        accounts.add(0, new SearchDropDownData("Select account"));
        DropDownAdapter accountAdapter = new DropDownAdapter(context, accounts, "Select account");
        SearchCriteria criteria = null;
        if (arguments != null) {
            criteria = (SearchCriteria) arguments.getSerializable("search_criteria");
        }

        // The spinner is identified by its id: the from-account spinner restores
        // fromAccountSpinnerIndex, and any other spinner is handled as the to-account spinner.
        if (spinner.getId() == R.id.from_account_spinner) {
            spinner.setAdapter(accountAdapter);
            if (criteria != null) {
                fromAccountSpinner.setSelection(criteria.getFromAccountSpinnerIndex());
            } else {
                spinner.setSelection(0);
            }
            // Only filling the from spinner posts a request; postSticky keeps the event on the
            // bus, so a subscriber that registers afterwards still receives it.
            activity.callService(() -> {
                context.getString(R.string.spinner_text_to);
                eventBus.postSticky(new ActivityRequest());
                return 1;
            }, true);
        } else {
            spinner.setAdapter(accountAdapter);
            // The to spinner is re-enabled on every fill, which undoes an earlier disable from a
            // list that held only the placeholder.
            spinner.setEnabled(true);
            if (criteria != null) {
                toAccountSpinner.setSelection(criteria.getToAccountSpinnerIndex());
            } else {
                spinner.setSelection(0);
            }
        }

        // only the placeholder entry: nothing to choose
        if (accounts.size() == 1) {
            spinner.setEnabled(false);
            spinner.setSelection(0);
        }
    }

    /**
     * Bound to the clear button through ButterKnife; it returns every field, spinner, icon and
     * error label to its empty state without posting anything or touching the arguments.
     */
    @OnClick(R.id.clear_btn)
    public void resetSearch() {
        UiUtils.closePopup2();
        UiUtils.hideSoftKeyboard2(activity);
        mFromDateEditText.setText("");
        mToDateEditText.setText("");
        mFromAmountEditText.setText("");
        mToAmountEditText.setText("");
        fromAccountSpinner.setSelection(0);
        toAccountSpinner.setSelection(0);
        mFromDateEndIcon.setImageDrawable(ResourcesCompat.getDrawable(rootView.getContext().getResources(), R.drawable.app_icon_calendar, null));
        mToDateEndIcon.setImageDrawable(ResourcesCompat.getDrawable(rootView.getContext().getResources(), R.drawable.app_icon_calendar, null));
        mFromDateEndIcon.setContentDescription(context.getString(R.string.open_calendar));
        mToDateEndIcon.setContentDescription(context.getString(R.string.open_calendar));
        amountError.setVisibility(View.GONE);
        dateError.setVisibility(View.GONE);
    }

    @OnClick(R.id.search_btn)
    public void searchAction() {
        // isRapidClick comes from BaseView; a tap it flags does nothing at all.
        if (isRapidClick()) {
            return;
        }
        activity.callService(() -> {
            // Reset on each run, because every failed check adds one and the popup wording depends
            // on the total.
            errorCount = 0;

            UiUtils.closePopup2();
            UiUtils.hideSoftKeyboard2(activity);
            // Clearing focus delivers a focus-lost callback to the focused view's listener, such
            // as the SearchAmountListener on an amount field, before validation reads the fields.
            View currView = activity.getCurrentFocus();
            if (currView != null) {
                currView.clearFocus();
            }

            boolean actionAllowed = true;
            try {
                String strFromDate;
                String strToDate;
                // Dates are parsed in the US month/day/year pattern; text that does not match
                // makes parse throw ParseException, which lands in the catch below.
                SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
                strFromDate = mFromDateEditText.getText().toString();
                strToDate = mToDateEditText.getText().toString();

                Date fromDate = null;
                Date toDate = null;
                if (!TextUtils.isEmpty(strFromDate)) {
                    fromDate = sdf.parse(strFromDate);
                }
                if (!TextUtils.isEmpty(strToDate)) {
                    toDate = sdf.parse(strToDate);
                }

                // The dates are compared only when both are present, and an empty field skips the
                // check and hides the error. Example: a from date later than the to date shows
                // dateError, sets errorCount to 1 and blocks the search.
                if (fromDate != null && toDate != null && fromDate.after(toDate)) {
                    dateError.setVisibility(View.VISIBLE);
                    errorCount++;
                    actionAllowed = false;
                } else {
                    dateError.setVisibility(View.GONE);
                }
                // A result of 1 marks the amounts as out of order and shows amountError; any other
                // result hides it.
                int compare = SearchTransactionHelper.compareAmounts(mFromAmountEditText.getText().toString(),
                        mToAmountEditText.getText().toString());
                if (compare == 1) {
                    amountError.setVisibility(View.VISIBLE);
                    errorCount++;
                    actionAllowed = false;
                } else {
                    amountError.setVisibility(View.GONE);
                }
            } catch (Exception ignored) {
                // a failed validation does not block the search
                actionAllowed = true;
            }

            // After the catch runs, any label it did not reach keeps its previous visibility, and
            // errorCount holds only the checks finished before the exception.
            if (actionAllowed) {

                // The criteria keep the spinner positions, which populateAccountSpinner reads back
                // from a SearchCriteria in the arguments, and also the account indexes taken from
                // each entry's account key.
                SearchCriteria criteria = new SearchCriteria();
                criteria.setSearchType("Transfer");
                int fsIndex = fromAccountSpinner.getSelectedItemPosition();
                SearchDropDownData fromData = (SearchDropDownData) fromAccountSpinner.getItemAtPosition(fsIndex);
                criteria.setFromAccountSpinnerIndex(fsIndex);
                // An entry without an account key leaves that account index unset, while its
                // spinner position is still stored.
                if (fromData.getAccountKey() != null) {
                    criteria.setFromAccountIndex(fromData.getAccountKey().getAccountIndex());
                }

                int tsIndex = toAccountSpinner.getSelectedItemPosition();
                SearchDropDownData toData = (SearchDropDownData) toAccountSpinner.getItemAtPosition(tsIndex);
                criteria.setToAccountSpinnerIndex(tsIndex);
                if (toData.getAccountKey() != null) {
                    criteria.setToAccountIndex(toData.getAccountKey().getAccountIndex());
                }
                // Amounts and dates are stored as the raw field text, empty strings included.
                criteria.setFromAmount(mFromAmountEditText.getText().toString());
                criteria.setToAmount(mToAmountEditText.getText().toString());
                criteria.setFromDate(mFromDateEditText.getText().toString());
                criteria.setToDate(mToDateEditText.getText().toString());

                EventBus.getDefault().post(new ActivityRequest(806, criteria, 816));
            } else {
                // errorCount is 1 or 2 here, because only two checks can fail; a count of 2
                // selects the plural wording.
                if (errorCount > 1) {
                    // The popup is anchored to the activity's toolbar and carries the
                    // link_first_error text alongside the message.
                    UiUtils.showErrorPopup(
                            activity,
                            activity.activityView.toolbar,
                            FeatureFlags.buildErrorMessage(errorCount, " errors that need to be fixed before you can proceed to the next step.",
                                    new StringBuilder("There are ")), activity.getResources().getString(R.string.link_first_error), true, false);
                } else {
                    UiUtils.showErrorPopup(
                            activity,
                            activity.activityView.toolbar,
                            FeatureFlags.buildErrorMessage(errorCount, " error that needs to be fixed before you can proceed to the next step.",
                                    new StringBuilder("There is ")), activity.getResources().getString(R.string.link_first_error), true, false);
                }
            }
            // The lambda returns 1 whether or not the search request was posted.
            return 1;
        }, false);
    }
}
