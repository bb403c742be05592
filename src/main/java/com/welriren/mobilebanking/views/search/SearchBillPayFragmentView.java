/*
 * Builds and runs the bill-pay search form, which has two amount fields, two date fields with
 * calendar pickers, an account spinner and a payee spinner. The constructor inflates the layout,
 * binds the views, wires their listeners and restores any SearchCriteria passed in the fragment
 * arguments. It then posts an ActivityRequest on the default EventBus through the host
 * SearchTransactionActivity's callService. populateAccounts and populatePayees fill the spinners
 * afterwards. searchAction checks the order of the dates and of the amounts, then either posts a
 * filled SearchCriteria or shows an error popup; scrollToFirstError brings the first visible error
 * into view.
 */
package com.welriren.mobilebanking.views.search;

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
import com.welriren.mobilebanking.controllers.fragments.search.SearchBillPayFragment;
import com.welriren.mobilebanking.controllers.fragments.search.SearchCalendarDialogFragment;
import com.welriren.mobilebanking.controllers.fragments.search.SearchTransactionHelper;
import com.welriren.mobilebanking.model.search.SearchCriteria;
import com.welriren.mobilebanking.model.search.SearchDropDownData;
import com.welriren.mobilebanking.views.BaseView;
import com.welriren.mobilebanking.views.CustomEditText;
import com.welriren.mobilebanking.views.IPageLevelError;
import com.welriren.mobilebanking.views.IView;
import com.mtb.mbanking.sc.retail.prod.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

import app.events3.ActivityRequest;
import app.ui.DecimalInputFilter;
import app.ui.UiUtils;
import androidx.core.content.res.ResourcesCompat;

import unnamed.ErrorLogger;

public class SearchBillPayFragmentView extends BaseView implements IView, IPageLevelError {

    /**
     * Reset to 0 on each search tap and raised once per failed check (date order, amount order),
     * so it ends at 0, 1 or 2. It chooses between the singular and plural popup text.
     */
    public int errorCount = 0;

    /**
     * Both amount fields get a DecimalInputFilter and a SearchAmountListener in the constructor.
     */
    @BindView(R.id.from_amount)
    CustomEditText mFromAmountEditText;
    @BindView(R.id.to_amount)
    CustomEditText mToAmountEditText;
    @BindView(R.id.from_date)
    AppCompatEditText mFromDateEditText;
    @BindView(R.id.to_date)
    AppCompatEditText mToDateEditText;
    @BindView(R.id.from_account_spinner)
    AppCompatSpinner accountSpinner;
    @BindView(R.id.payee_spinner)
    AppCompatSpinner payeeSpinner;

    /**
     * These labels are shown or hidden by searchAction, resetSearch and the date end-icon clicks.
     * scrollToFirstError reads their visibility to pick where to scroll.
     */
    @BindView(R.id.amountError)
    AppCompatTextView amountError;
    @BindView(R.id.dateError)
    AppCompatTextView dateError;

    /**
     * Each end icon has two roles: it shows the calendar drawable and opens the picker while its
     * date is empty, and shows the close drawable and clears the date once one is set.
     */
    @BindView(R.id.from_calendar_end_icon)
    ImageView mFromDateEndIcon;
    @BindView(R.id.to_calendar_end_icon)
    ImageView mToDateEndIcon;

    /**
     * rootView supplies the Context for every resource and cast lookup below. fragment supplies
     * the activity, the arguments and the parent fragment manager.
     */
    public final View rootView;
    public final SearchBillPayFragment fragment;

    public SearchBillPayFragmentView(LayoutInflater inflater, ViewGroup container, SearchBillPayFragment presenter) {
        // With attachToRoot false, the container only supplies layout params, and the inflated
        // view is not added to it here.
        rootView = inflater.inflate(R.layout.search_billpay_fragment_view, container, false);
        this.fragment = presenter;
        final EventBus eventBus = EventBus.getDefault();
        // This binding must come before any use of the @BindView fields below; until it runs,
        // those fields are null.
        ButterKnife.bind(this, rootView);
        // Each listener is built with the other amount field and the shared amountError label. The
        // local variable is reassigned, so each field gets its own instance.
        SearchAmountListener searchAmountListener = new SearchAmountListener(mToAmountEditText, amountError, this.fragment.getActivity());
        mFromAmountEditText.setOnFocusChangeListener(searchAmountListener);
        mFromAmountEditText.setOnEditorActionListener(searchAmountListener);
        searchAmountListener = new SearchAmountListener(mFromAmountEditText, amountError, this.fragment.getActivity());
        mToAmountEditText.setOnFocusChangeListener(searchAmountListener);
        mToAmountEditText.setOnEditorActionListener(searchAmountListener);
        mFromAmountEditText.setFilters(new InputFilter[]{new DecimalInputFilter(9, 2,
                mFromAmountEditText)});
        mToAmountEditText.setFilters(new InputFilter[]{new DecimalInputFilter(9, 2,
                mToAmountEditText)});
        // The picker tagged "From" opens only while no dialog tagged "To" is in the parent
        // fragment manager, which keeps the two pickers from stacking. The dialog gets the field
        // to fill, the other date field, this field's end icon, the title, 730 and dateError.
        mFromDateEditText.setOnClickListener(view -> {
            if (fragment.getParentFragmentManager()
                    .findFragmentByTag("To")
                    == null) {
                UiUtils.hideSoftKeyboard2(fragment.getActivity());
                SearchCalendarDialogFragment searchCalendarDialogFragment = new SearchCalendarDialogFragment(rootView.getContext(),
                        mFromDateEditText,
                        mToDateEditText,
                        mFromDateEndIcon,
                        rootView.getContext()
                                .getResources()
                                .getString(R.string.search_from_calendar_title),
                        730,
                        dateError);
                searchCalendarDialogFragment.show(fragment.getParentFragmentManager(),
                        "From");
            }
        });
        // This mirrors the from-date handler with the roles swapped. It opens under the tag "To"
        // and is blocked while a "From" dialog is present.
        mToDateEditText.setOnClickListener(view -> {
            if (fragment.getParentFragmentManager()
                    .findFragmentByTag("From")
                    == null) {
                UiUtils.hideSoftKeyboard2(fragment.getActivity());

                SearchCalendarDialogFragment searchCalendarDialogFragment = new SearchCalendarDialogFragment(rootView.getContext(),
                        mToDateEditText,
                        mFromDateEditText,
                        mToDateEndIcon,
                        rootView.getContext()
                                .getResources()
                                .getString(R.string.search_to_calendar_title),
                        730,
                        dateError);
                searchCalendarDialogFragment.show(fragment.getParentFragmentManager(),
                        "To");
            }
        });
        // An empty from-date makes the icon open the picker, like tapping the field. Otherwise it
        // clears the date, puts back the calendar drawable and its "open calendar" description,
        // and hides dateError. The keyboard is hidden in both branches.
        mFromDateEndIcon.setOnClickListener(v -> {
            UiUtils.hideSoftKeyboard2(fragment.getActivity());
            if (mFromDateEditText.getText() == null || mFromDateEditText.getText().toString().isEmpty()) {
                if (fragment.getParentFragmentManager()
                        .findFragmentByTag("To")
                        == null) {

                    SearchCalendarDialogFragment searchCalendarDialogFragment = new SearchCalendarDialogFragment(rootView.getContext(),
                            mFromDateEditText,
                            mToDateEditText,
                            mFromDateEndIcon,
                            rootView.getContext()
                                    .getResources()
                                    .getString(R.string.search_from_calendar_title),
                            730,
                            dateError);
                    searchCalendarDialogFragment.show(fragment.getParentFragmentManager(),
                            "From");
                }
            } else {
                mFromDateEditText.setText("");
                mFromDateEndIcon.setImageDrawable(ResourcesCompat.getDrawable(rootView.getContext()
                        .getResources(), R.drawable.app_icon_calendar, null));
                mFromDateEndIcon.setContentDescription(rootView.getContext()
                        .getString(R.string.open_calendar));
                dateError.setVisibility(View.GONE);
            }
        });
        // This works the same as the from-date icon, applied to the to-date field with the "To"
        // tag.
        mToDateEndIcon.setOnClickListener(v -> {
            UiUtils.hideSoftKeyboard2(fragment.getActivity());
            if (mToDateEditText.getText() == null || mToDateEditText.getText().toString().isEmpty()) {
                if (fragment.getParentFragmentManager()
                        .findFragmentByTag("From")
                        == null) {

                    SearchCalendarDialogFragment searchCalendarDialogFragment = new SearchCalendarDialogFragment(rootView.getContext(),
                            mToDateEditText,
                            mFromDateEditText,
                            mToDateEndIcon,
                            rootView.getContext()
                                    .getResources()
                                    .getString(R.string.search_to_calendar_title),
                            730,
                            dateError);
                    searchCalendarDialogFragment.show(fragment.getParentFragmentManager(),
                            "To");
                }
            } else {
                mToDateEditText.setText("");
                mToDateEndIcon.setImageDrawable(ResourcesCompat.getDrawable(rootView.getContext()
                        .getResources(), R.drawable.app_icon_calendar, null));
                mToDateEndIcon.setContentDescription(rootView.getContext()
                        .getString(R.string.open_calendar));
                dateError.setVisibility(View.GONE);
            }
        });
        // The constructor restores the form from the "search_criteria" argument when present. The
        // amount and date texts are set directly. An end icon switches to the close drawable only
        // for a non-empty restored date, matching the clear-on-tap branch above.
        Bundle bundle = this.fragment.getArguments();
        SearchCriteria searchCriteria = null;
        if (bundle != null) {
            searchCriteria = (SearchCriteria) bundle.getSerializable("search_criteria");
        }
        if (searchCriteria != null) {
            mFromAmountEditText.setText(searchCriteria.getFromAmount());
            mToAmountEditText.setText(searchCriteria.getToAmount());
            mFromDateEditText.setText(searchCriteria.getFromDate());
            if (!TextUtils.isEmpty(searchCriteria.getFromDate())) {
                mFromDateEndIcon.setImageDrawable(ResourcesCompat.getDrawable(rootView.getContext()
                        .getResources(), R.drawable.menu_icon_close, null));
                mFromDateEndIcon.setContentDescription(rootView.getContext()
                        .getString(R.string.clear_date));
            }
            mToDateEditText.setText(searchCriteria.getToDate());
            if (!TextUtils.isEmpty(searchCriteria.getToDate())) {
                mToDateEndIcon.setImageDrawable(ResourcesCompat.getDrawable(rootView.getContext()
                        .getResources(), R.drawable.menu_icon_close, null));
                mToDateEndIcon.setContentDescription(rootView.getContext()
                        .getString(R.string.clear_date));
            }
        }
        ((SearchTransactionActivity) this.fragment.getActivity()).callService(() -> {
            // This is built and posted inside the callService callback, which returns 1. The true
            // passed to callService here differs from the false used in searchAction.
            ActivityRequest activityRequest = new ActivityRequest(813,
                    812);
            eventBus.post(activityRequest);
            return 1;
        }, true);
        // The keyboard-hiding touch handling is attached to the whole inflated layout.
        SearchTransactionHelper.hideKeyboardOnTouch(rootView,
                this.fragment.getActivity());
    }

    /**
     * Casts the view's Context to SearchTransactionActivity to reach its scroll view, so this view
     * must live in that activity. The date error is checked first. For a date error it only
     * scrolls and sends an accessibility focus event; for an amount error it also takes focus and
     * shows the keyboard. With neither error visible it does nothing.
     */
    public final void scrollToFirstError() {
        ScrollView scrollView = ((SearchTransactionActivity) rootView.getContext()).activityView.mScrollView;
        if (dateError.getVisibility() == View.VISIBLE) {
            scrollView.smoothScrollTo(0, mFromDateEditText.getTop());
            // Screen readers announce the field.
            mFromDateEditText.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
        } else if (amountError.getVisibility() == View.VISIBLE) {
            scrollView.smoothScrollTo(0, mFromAmountEditText.getTop());
            mFromAmountEditText.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
            mFromAmountEditText.requestFocus();
            UiUtils.showSoftKeyboard((SearchTransactionActivity) rootView.getContext());
        }
    }

    /**
     * A null list becomes an empty one, and the "Select account" placeholder is inserted at index
     * 0, which changes the caller's list. For example, null or empty input gives a size of 1, so
     * the spinner is disabled on the placeholder; three accounts give 4 items and stay enabled.
     */
    public final void populateAccounts(ArrayList<SearchDropDownData> accountList) {
        if (accountList == null) {
            accountList = new ArrayList();
        }
        accountList.add(0, new SearchDropDownData("Select account"));
        DropDownAdapter adapter = new DropDownAdapter(rootView.getContext(), accountList, "Select account");
        accountSpinner.setAdapter(adapter);
        if (accountList.size() == 1) {
            accountSpinner.setEnabled(false);
            accountSpinner.setSelection(0);
        }
    }

    /**
     * This follows the same placeholder rule as populateAccounts. searchAction compares the
     * selected payee's name with "Select payee" to spot the placeholder, so both strings must stay
     * equal.
     */
    public final void populatePayees(ArrayList<SearchDropDownData> payeeList) {
        if (payeeList == null) {
            payeeList = new ArrayList();
        }
        payeeList.add(0, new SearchDropDownData("Select payee"));
        DropDownAdapter adapter = new DropDownAdapter(rootView.getContext(), payeeList, "Select payee");
        payeeSpinner.setAdapter(adapter);
        if (payeeList.size() == 1) {
            payeeSpinner.setEnabled(false);
            payeeSpinner.setSelection(0);
        }
        // Saved positions for both spinners are reapplied here, after the payee adapter is set,
        // using the indices that searchAction stored in SearchCriteria.
        Bundle bundle = this.fragment.getArguments();
        SearchCriteria searchCriteria = null;
        if (bundle != null) {
            searchCriteria = (SearchCriteria) bundle.getSerializable("search_criteria");
        }
        if (searchCriteria != null) {
            accountSpinner.setSelection(searchCriteria.getFromAccountSpinnerIndex());
            payeeSpinner.setSelection(searchCriteria.getPayeeSpinnerIndex());
        }
    }

    /**
     * Returns every field to its empty state. The spinners go back to index 0, the placeholder,
     * and the icons go back to the calendar drawable with the "open calendar" description. Both
     * error labels are hidden.
     */
    @OnClick(R.id.clear_btn)
    public void resetSearch() {
        UiUtils.closePopup2();
        UiUtils.hideSoftKeyboard2(fragment.getActivity());
        mFromDateEditText.setText("");
        mToDateEditText.setText("");
        mFromAmountEditText.setText("");
        mToAmountEditText.setText("");
        accountSpinner.setSelection(0);
        payeeSpinner.setSelection(0);
        mFromDateEndIcon.setImageDrawable(ResourcesCompat.getDrawable(rootView.getContext()
                .getResources(), R.drawable.app_icon_calendar, null));
        mToDateEndIcon.setImageDrawable(ResourcesCompat.getDrawable(rootView.getContext()
                .getResources(), R.drawable.app_icon_calendar, null));
        mFromDateEndIcon.setContentDescription(rootView.getContext()
                .getString(R.string.open_calendar));
        mToDateEndIcon.setContentDescription(rootView.getContext()
                .getString(R.string.open_calendar));
        amountError.setVisibility(View.GONE);
        dateError.setVisibility(View.GONE);
    }

    /**
     * Returns at once when isRapidClick reports a repeated tap. The validation and posting run
     * inside callService with the false flag.
     */
    @OnClick(R.id.search_btn)
    public void searchAction() {
        if (isRapidClick()) {
            return;
        }
        ((SearchTransactionActivity) fragment.getActivity()).callService(() -> {
            // A final value of 0 blocks the search. It becomes 1 only when the date check passes,
            // and an amount failure sets it back to 0. So the search is posted only when both
            // checks pass, or when an exception sets it to 1.
            int errorFlag = 0;
            // The count is reset on every tap so that the popup reflects only this run's failures.
            SearchBillPayFragmentView.this.errorCount = 0;
            UiUtils.closePopup2();
            UiUtils.hideSoftKeyboard2(fragment.getActivity());
            // Clearing focus fires the focus-change listener of any focused amount field before
            // the checks below read the fields.
            View currentFocus = fragment.getActivity()
                    .getCurrentFocus();
            if (currentFocus != null) {
                currentFocus.clearFocus();
            }
            try {
                // Dates are parsed with the MM/dd/yyyy pattern in Locale.US. An empty field leaves
                // its Date null, which skips the order check.
                DateFormat sdf = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
                String fromDateString = mFromDateEditText.getText()
                        .toString();
                String toDateString = mToDateEditText.getText()
                        .toString();
                Date fromDate = null;
                Date toDate = null;
                if (!TextUtils.isEmpty(fromDateString)) {
                    fromDate = sdf.parse(fromDateString);
                }
                if (!TextUtils.isEmpty(toDateString)) {
                    toDate = sdf.parse(toDateString);
                }
                // Date.after is strict, so equal from and to dates pass. Only a from date later
                // than the to date shows dateError and counts an error.
                if (fromDate != null && toDate != null && fromDate.after(toDate)) {
                    dateError.setVisibility(View.VISIBLE);
                    errorCount++;
                    errorFlag = 0;
                } else {
                    errorFlag = 1;
                    dateError.setVisibility(View.GONE);
                }
                // A compareAmounts result of 1 is treated as an amount error. For example, if both
                // checks fail, errorCount is 2 and errorFlag ends at 0, which leads to the plural
                // popup.
                if (SearchTransactionHelper.compareAmounts(mFromAmountEditText.getText()
                        .toString(), mToAmountEditText.getText()
                        .toString()) == 1) {
                    amountError.setVisibility(View.VISIBLE);
                    errorCount++;
                    errorFlag = 0;
                } else {
                    amountError.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                // Any exception from parsing or comparing sets errorFlag to 1, which takes the
                // posting branch.
                errorFlag = 1;
            }
            // The criteria record the spinner positions as well as the values, so populatePayees
            // can restore the selections later.
            if (errorFlag != 0) {
                SearchCriteria searchCriteria = new SearchCriteria();
                searchCriteria.setSearchType("BillPay");
                int accountIndex = accountSpinner.getSelectedItemPosition();
                // The from-account index is set only when the selected item carries an account
                // key.
                SearchDropDownData s = (SearchDropDownData) accountSpinner.getItemAtPosition(accountIndex);
                searchCriteria.setFromAccountSpinnerIndex(accountIndex);
                if (s.getAccountKey() != null) {
                    searchCriteria.setFromAccountIndex(s.getAccountKey()
                            .getAccountIndex());
                }
                int payeeIndex = payeeSpinner.getSelectedItemPosition();
                SearchDropDownData p = (SearchDropDownData) payeeSpinner.getItemAtPosition(payeeIndex);
                searchCriteria.setPayeeSpinnerIndex(payeeIndex);
                // The payee name is set only when the selected item is not the placeholder; the
                // comparison ignores case.
                if (!p.getName()
                        .equalsIgnoreCase("Select payee")) {
                    searchCriteria.setPayeeName(p.getName());
                }
                // The raw field texts are stored, empty strings included; the constructor restores
                // these same strings.
                searchCriteria.setFromAmount(this.mFromAmountEditText.getText()
                        .toString());
                searchCriteria.setToAmount(this.mToAmountEditText.getText()
                        .toString());
                searchCriteria.setFromDate(this.mFromDateEditText.getText()
                        .toString());
                searchCriteria.setToDate(this.mToDateEditText.getText()
                        .toString());
                // The filled criteria travel with this request on the default EventBus.
                ActivityRequest activityRequest = new ActivityRequest(806,
                        searchCriteria,
                        817);
                EventBus.getDefault().post(activityRequest);
            } else if (SearchBillPayFragmentView.this.errorCount > 1) {
                // This branch runs when more than one check failed, which here means exactly 2,
                // and uses the plural wording.
                UiUtils.showErrorPopup(rootView.getContext(),
                        ((SearchTransactionActivity) rootView.getContext()).activityView.toolbar,
                        "There are " + SearchBillPayFragmentView.this.errorCount + " errors that need to be fixed before you can proceed to the next step.",
                        ErrorLogger.getString(rootView, R.string.link_first_error),
                        true,
                        false);
            } else {
                // This is reached with errorCount equal to 1, since a blocked search always
                // counted at least one failure, so the wording is singular.
                UiUtils.showErrorPopup(rootView.getContext(),
                        ((SearchTransactionActivity) rootView.getContext()).activityView.toolbar,
                        "There is " + SearchBillPayFragmentView.this.errorCount + " error that needs to be fixed before you can proceed to the next step.",
                        ErrorLogger.getString(rootView, R.string.link_first_error),
                        true,
                        false);
            }
            // The callback returns 1 on every path, whether or not the search was posted.
            return 1;
        }, false);
    }
}
