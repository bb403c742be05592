package com.welriren.mobilebanking.views.billpay;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputLayout;
import com.welriren.mobilebanking.controllers.activities.BaseActivity;
import com.welriren.mobilebanking.controllers.activities.billpay.PayBillActivity;
import com.welriren.mobilebanking.controllers.fragments.SimpleCalendarDialogFragment;
import com.welriren.mobilebanking.controllers.fragments.billpay.PayBillDetailFragment;
import com.welriren.mobilebanking.model.billpay.BillPayPaymentModel;
import com.welriren.mobilebanking.model.billpay.DeliverDateModel;
import com.welriren.mobilebanking.model.billpay.PayeeModelObject;
import com.welriren.mobilebanking.model.billpay.PaymentSubmissionModel;
import com.welriren.mobilebanking.model.transfer.TransferSpinnerModel;
import com.welriren.mobilebanking.views.BaseView;
import com.welriren.mobilebanking.views.CustomEditText;
import com.welriren.mobilebanking.views.CustomSpinner;
import com.welriren.mobilebanking.views.CustomTextViewWithTooltip;
import com.welriren.mobilebanking.views.IView;
import com.mtb.mbanking.sc.retail.prod.R;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import app.events3.BillPayFormState;
import app.ui.AppUtils;
import app.ui.DecimalInputFilter;
import app.ui.UiUtils;
import formatting.CurrencyFormatter;

/**
 * The details step of paying a bill (step 1 of PayBillView), and of editing a scheduled payment (mode 1): the account
 * to pay from (BillPayFormState 507/508), the amount, the deliver-by date (513/514, the earliest date the payee can be
 * paid by, and the date the money leaves the account), how often and until when, and a memo. Next checks the fields
 * and hands a PaymentSubmissionModel to the review step; the last payment to the payee can be copied with a tap.
 */
public class PayBillDetailFragmentView extends BaseView implements IView, CompoundButton.OnCheckedChangeListener {
    /** The most an amount may be, and the longest memo the bank takes. */
    public static final double MAX_AMOUNT = 999999999.99;
    public static final int MAX_MEMO_LENGTH = 32;

    @BindView(R.id.tv_billpay_to)
    AppCompatTextView tvPayToAccName;
    @BindView(R.id.edt_billpay_date)
    AppCompatEditText tvDeliverDate;
    @BindView(R.id.spinner_billpay_from_account)
    public CustomSpinner spinnerPayBillFrom;
    @BindView(R.id.spinner_billpay_frequency)
    AppCompatSpinner spinnerBillPayFrequency;
    @BindView(R.id.edt_memo)
    AppCompatEditText edtMemo;
    @BindView(R.id.edt_billpay_amount)
    CustomEditText billPayAmountEditText;
    @BindView(R.id.tv_billpay_single_amount_error)
    AppCompatTextView tvBillPayAmountError;
    @BindView(R.id.tv_billpay_from_error)
    AppCompatTextView tvBillPayFromError;
    @BindView(R.id.tv_billpay_limit_error)
    AppCompatTextView tvBillPayLimitError;
    @BindView(R.id.tv_billpay_memo_error)
    AppCompatTextView tvBillPayMemoError;
    @BindView(R.id.edt_billpay_frequency_end)
    AppCompatEditText frequencyEndEditText;
    @BindView(R.id.rb_billpay_times)
    RadioButton rbTransferTimes;
    @BindView(R.id.rb_no_end)
    RadioButton rbNoEnd;
    @BindView(R.id.layout_recurring_frequency)
    RelativeLayout layoutRecurringFrequency;
    @BindView(R.id.billpay_date_lastpaid)
    AppCompatTextView tvBillPayDateLastPaid;
    @BindView(R.id.billpay_amount_lastpaid)
    AppCompatTextView tvBillPayAmountLastPaid;
    @BindView(R.id.billpay_from_lastpaid_account)
    AppCompatTextView tvBillPayFromLastPaidAccount;
    @BindView(R.id.layout_lastpaid_from)
    LinearLayout layoutLastPaidFrom;
    @BindView(R.id.layout_billpay_amount_lastpay)
    LinearLayout layoutLastPaidAmount;
    @BindView(R.id.billpay_amount_lastpaid3)
    AppCompatTextView tvBillPayAmountLastPaidDate;
    @BindView(R.id.layout_withdraw_on)
    LinearLayout withdrawOnLayout;
    @BindView(R.id.layout_delivery)
    LinearLayout deliveryLayout;
    @BindView(R.id.memo_layout)
    TextInputLayout memoLayout;
    @BindView(R.id.tv_recurring_description)
    AppCompatTextView tvRecurringDescription;
    @BindView(R.id.recurring_text)
    LinearLayout recurringLayout;
    @BindView(R.id.layout_deliveryby)
    LinearLayout layoutDeliveryBy;
    @BindView(R.id.layout_payto)
    LinearLayout layoutPayTo;
    @BindView(R.id.layout_payto_edit)
    LinearLayout layoutPayToEdit;
    @BindView(R.id.layout_deliveryby_edit)
    LinearLayout layoutDeliverByedit;
    @BindView(R.id.tv_billpay_to_edit)
    AppCompatTextView tvBillpayEdit;
    @BindView(R.id.layout_frequency_edit)
    LinearLayout layoutFrequencyEdit;
    @BindView(R.id.layout_frequency)
    LinearLayout layoutFrequency;
    @BindView(R.id.layout_end_edit)
    LinearLayout layoutEndEdit;
    @BindView(R.id.tv_deliveryby_edit)
    AppCompatTextView tvDeliverByEdit;
    @BindView(R.id.tv_delivery_method)
    AppCompatTextView tvDeliveryMethod;
    @BindView(R.id.tv_end_edit)
    AppCompatTextView tvEndEdit;
    @BindView(R.id.tv_frequency_edit)
    AppCompatTextView tvFrequencyEdit;
    @BindView(R.id.tv_withdraw_on)
    AppCompatTextView tvWithdrawOn;
    @BindView(R.id.layout_paybill_detail)
    LinearLayoutCompat layoutCompatPaybillDetail;
    @BindView(R.id.layout_amt)
    LinearLayout layoutAmt;
    @BindView(R.id.layout_from_list)
    LinearLayout layoutFromList;
    @BindView(R.id.layout_withdraw)
    RelativeLayout withdrawInfoLayout;
    @BindView(R.id.tv_billpay_cancel)
    AppCompatTextView btnCancelBillPay;
    @BindView(R.id.paybill_tooltip)
    CustomTextViewWithTooltip payBillTooltip;

    public final View rootView;
    public final PayBillDetailFragment fragment;
    public final Bundle arguments;
    /** 1 while a scheduled payment is edited (the host was started with its BillPayPaymentModel), else 0. */
    public int mode;
    public PayeeModelObject payee;
    /** Business days the payee needs: 2 electronic, 4 paper check. */
    public int daysToPay;
    /** The scheduled payment being edited (mode 1). */
    public BillPayPaymentModel paymentModel;
    /** What Next handed to the review step, given back when the user returns from it. */
    public PaymentSubmissionModel previousSubmission;
    public String earliestDeliverDate;
    public String withdrawDate;
    /** A shown date to ask for once the earliest date is known. */
    private String pendingDeliverDate;
    public final String[] frequencyLabels;
    public final String[] frequencyCodes;

    public PayBillDetailFragmentView(LayoutInflater inflater, ViewGroup container, PayBillDetailFragment fragment) {
        this.fragment = fragment;
        rootView = inflater.inflate(R.layout.fragment_billpay_details, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        arguments = fragment.getArguments() != null ? fragment.getArguments() : new Bundle();
        frequencyLabels = rootView.getResources().getStringArray(R.array.array_frequency_key);
        frequencyCodes = rootView.getResources().getStringArray(R.array.array_frequency_value);

        spinnerBillPayFrequency.setAdapter(new ArrayAdapter<>(rootView.getContext(),
                android.R.layout.simple_spinner_dropdown_item, frequencyLabels));
        spinnerBillPayFrequency.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // One Time (position 0) has no end; a repeating payment ends after a count of payments or never.
                layoutRecurringFrequency.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
                tvBillPayLimitError.setVisibility(View.GONE);
                if (position != 0 && !rbNoEnd.isChecked()) {
                    rbTransferTimes.setChecked(true);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        rbTransferTimes.setOnCheckedChangeListener(this);
        rbNoEnd.setOnCheckedChangeListener(this);
        billPayAmountEditText.setFilters(new InputFilter[]{new DecimalInputFilter(9, 2, billPayAmountEditText)});
        tvDeliverDate.setFocusable(false);
        tvDeliverDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCalendar();
            }
        });
        payBillTooltip.setmTooltipKey("PaymentWithdrawAndDeliveryDateHelp");
        payBillTooltip.setTitleEnabled(true);

        previousSubmission = (PaymentSubmissionModel) arguments.getSerializable("PaymentSubmitModel");
        paymentModel = (BillPayPaymentModel) arguments.getSerializable("BILLPAY_MODEL");
        if (paymentModel != null) {
            mode = 1;
            showPaymentToEdit();
        } else {
            showPayee();
        }
        if (previousSubmission != null) {
            restore(previousSubmission);
        }
        EventBus.getDefault().postSticky(new BillPayFormState(507));
    }

    /** A new payment: the payee chosen on the first step, its delivery method and the last payment made to it. */
    public final void showPayee() {
        payee = (PayeeModelObject) arguments.getSerializable("PayeeModel");
        layoutPayToEdit.setVisibility(View.GONE);
        layoutFrequencyEdit.setVisibility(View.GONE);
        layoutEndEdit.setVisibility(View.GONE);
        recurringLayout.setVisibility(View.GONE);
        withdrawOnLayout.setVisibility(View.GONE);
        tvPayToAccName.setText(arguments.getString("PayeeName"));
        daysToPay = payee.getDaysToPay();
        showDeliveryMethod();
        List lastPayments = payee.getLastPaymentList();
        if (lastPayments != null && !lastPayments.isEmpty()) {
            BillPayPaymentModel last = (BillPayPaymentModel) lastPayments.get(0);
            tvBillPayAmountLastPaid.setText(CurrencyFormatter.formatCurrency(last.getAmount()));
            tvBillPayAmountLastPaidDate.setText(AppUtils.getFormatDate(last.getDeliveryDate()));
            tvBillPayDateLastPaid.setText(AppUtils.getFormatDate(last.getDeliveryDate()));
            tvBillPayFromLastPaidAccount.setText(last.getPayFromAccountName());
        } else {
            layoutLastPaidAmount.setVisibility(View.GONE);
            layoutLastPaidFrom.setVisibility(View.GONE);
        }
    }

    /**
     * A scheduled payment being edited: its payee and, for a repeating payment, how often and until when are shown
     * as they stand; amount, account, date and memo can change.
     */
    public final void showPaymentToEdit() {
        layoutPayTo.setVisibility(View.GONE);
        layoutPayToEdit.setVisibility(View.VISIBLE);
        layoutLastPaidAmount.setVisibility(View.GONE);
        layoutLastPaidFrom.setVisibility(View.GONE);
        withdrawInfoLayout.setVisibility(View.GONE);
        withdrawOnLayout.setVisibility(View.VISIBLE);
        tvBillpayEdit.setText(paymentModel.getPayeeName());
        daysToPay = "Check".equalsIgnoreCase(paymentModel.getDeliveryMethod()) ? 4 : 2;
        showDeliveryMethod();
        billPayAmountEditText.setText(String.format(java.util.Locale.US, "%.2f", paymentModel.getAmount()));
        edtMemo.setText(paymentModel.getMemo());
        tvDeliverDate.setText(AppUtils.getFormatDate(paymentModel.getDeliveryDate()));
        withdrawDate = paymentModel.getWithDrawlDate();
        tvWithdrawOn.setText(AppUtils.getFormatDate(withdrawDate));
        String frequency = paymentModel.getFrequency();
        int position = frequencyPosition(frequency);
        spinnerBillPayFrequency.setSelection(position);
        layoutFrequency.setVisibility(View.GONE);
        layoutFrequencyEdit.setVisibility(View.VISIBLE);
        tvFrequencyEdit.setText(frequencyLabels[position]);
        if (position == 0) {
            layoutEndEdit.setVisibility(View.GONE);
            recurringLayout.setVisibility(View.GONE);
        } else {
            layoutEndEdit.setVisibility(View.VISIBLE);
            recurringLayout.setVisibility(View.VISIBLE);
            if (paymentModel.isOpenEnded()) {
                rbNoEnd.setChecked(true);
                tvEndEdit.setText(R.string.no_end_date);
            } else {
                rbTransferTimes.setChecked(true);
                frequencyEndEditText.setText(String.valueOf(paymentModel.getPaymentsToBeMade()));
                tvEndEdit.setText(rootView.getResources().getString(R.string.billpay_end_after, paymentModel.getPaymentsToBeMade()));
            }
        }
        btnCancelBillPay.setText(R.string.cancel_changes);
    }

    /** The fields as they were when the user went on to the review step. */
    public final void restore(PaymentSubmissionModel model) {
        billPayAmountEditText.setText(model.getAmount());
        edtMemo.setText(model.getMemo());
        tvDeliverDate.setText(model.getDeliverDate());
        withdrawDate = model.getWithdrawDate();
        earliestDeliverDate = model.getEarliestDeliverDate();
        spinnerBillPayFrequency.setSelection(frequencyPosition(model.getFrequencyKey()));
        if (Boolean.TRUE.equals(model.getIsOpenEnded())) {
            rbNoEnd.setChecked(true);
        } else if (!TextUtils.isEmpty(model.getTotalPaymentsTobeMade())) {
            rbTransferTimes.setChecked(true);
            frequencyEndEditText.setText(model.getTotalPaymentsTobeMade());
        }
    }

    public final int frequencyPosition(String frequency) {
        for (int i = 0; i < frequencyCodes.length; i++) {
            if (frequencyCodes[i].equalsIgnoreCase(frequency) || frequencyLabels[i].equalsIgnoreCase(frequency)) {
                return i;
            }
        }
        return 0;
    }

    public final void showDeliveryMethod() {
        if (daysToPay == 4) {
            tvDeliveryMethod.setText(R.string.six_factor_delivery_method);
        } else {
            tvDeliveryMethod.setText(R.string.three_factor_delivery_method);
        }
    }

    /**
     * The accounts bills can be paid from (508). The account paid from before (the previous submission, the edited
     * payment) is chosen again; then the deliver-by date is asked for.
     */
    public final void setFromAccountList(CustomSpinner spinner, ArrayList accounts, int position) {
        String chosenIndex = previousSubmission != null ? previousSubmission.getOriginatorAccountIndex()
                : paymentModel != null && paymentModel.getAccountIndex() != null ? String.valueOf(paymentModel.getAccountIndex()) : null;
        for (int i = 0; chosenIndex != null && i < accounts.size(); i++) {
            TransferSpinnerModel account = (TransferSpinnerModel) accounts.get(i);
            if (account.getAccountKey() != null && chosenIndex.equals(String.valueOf(account.getAccountKey().getAccountIndex()))) {
                // spinner positions are one past the list's, the prompt row being first
                position = i + 1;
            }
        }
        spinner.setItems(accounts, rootView.getContext().getString(R.string.select_an_account), true);
        spinner.setSelection(position);
        String shown = tvDeliverDate.getText().toString();
        if (TextUtils.isEmpty(earliestDeliverDate) && !TextUtils.isEmpty(shown)) {
            // The earliest date is asked for first; the shown date follows once it is known.
            pendingDeliverDate = shown;
            shown = "";
        }
        postDeliveryEvent(daysToPay, TextUtils.isEmpty(shown) ? null : shown);
    }

    /** Asks when a payment would be delivered (513): the earliest date, or the given MM/dd/yyyy date if it can be. */
    public final void postDeliveryEvent(int daysToPay, String deliveryDate) {
        this.daysToPay = daysToPay;
        EventBus.getDefault().postSticky(new BillPayFormState(deliveryDate, daysToPay));
    }

    /**
     * The bank's answer (514): the deliver-by date shown, and the date the money leaves the account. While a shown
     * date waits for the earliest date, the answer only sets the earliest date and the shown date is then asked for.
     */
    public final void applyDeliverDate(DeliverDateModel model) {
        String deliveryDate = AppUtils.getFormatDate(model.getDeliveryDate());
        if (TextUtils.isEmpty(earliestDeliverDate) || Boolean.TRUE.equals(model.getIsDevliveyDelayed())) {
            earliestDeliverDate = deliveryDate;
        }
        if (pendingDeliverDate != null) {
            String pending = pendingDeliverDate;
            pendingDeliverDate = null;
            postDeliveryEvent(daysToPay, pending);
            return;
        }
        tvDeliverDate.setText(deliveryDate);
        withdrawDate = model.getWithdrwalDate();
        tvWithdrawOn.setText(AppUtils.getFormatDate(withdrawDate));
    }

    public final void showCalendar() {
        if (isRapidClick()) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("Date Format", "MM/dd/yyyy");
        bundle.putString("Date", tvDeliverDate.getText().toString());
        bundle.putString("Earliest Delivery Date", earliestDeliverDate);
        SimpleCalendarDialogFragment calendar = new SimpleCalendarDialogFragment(bundle, tvDeliverDate);
        // The chosen date comes back to the fragment as request 2 (PayBillDetailFragment.onActivityResult).
        calendar.setTargetFragment(fragment, 2);
        UiUtils.hideSoftKeyboard2(fragment.getActivity());
        calendar.show(fragment.getFragmentManager(), "Calendar");
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        if (!isChecked) {
            return;
        }
        // The two end choices act as one group.
        if (button == rbNoEnd) {
            rbTransferTimes.setChecked(false);
            frequencyEndEditText.setText("");
            frequencyEndEditText.setEnabled(false);
        } else {
            rbNoEnd.setChecked(false);
            frequencyEndEditText.setEnabled(true);
        }
        tvBillPayLimitError.setVisibility(View.GONE);
    }

    @OnClick(R.id.billpay_amount_lastpaid)
    public void handleLastPaidAmount() {
        billPayAmountEditText.setText(UiUtils.stripCurrency(tvBillPayAmountLastPaid.getText().toString()));
        tvBillPayAmountError.setVisibility(View.GONE);
    }

    @OnClick(R.id.billpay_from_lastpaid_account)
    public void handleLastPaidFrom() {
        String lastFrom = tvBillPayFromLastPaidAccount.getText().toString();
        for (int i = 1; i < spinnerPayBillFrom.getCount(); i++) {
            TransferSpinnerModel account = (TransferSpinnerModel) spinnerPayBillFrom.getItemAtPosition(i);
            if (account.getAccountNickName() != null && lastFrom.startsWith(account.getAccountNickName())) {
                spinnerPayBillFrom.setSelection(i);
                tvBillPayFromError.setVisibility(View.GONE);
                return;
            }
        }
    }

    @OnClick(R.id.tv_billpay_cancel)
    public void handleCancelBtnClick() {
        if (isRapidClick()) {
            return;
        }
        new AlertDialog.Builder(fragment.getActivity())
                .setTitle(mode == 1 ? R.string.cancel_changes_dialog_title : R.string.cancel_payment_dialog_title)
                .setMessage(mode == 1 ? "Are you sure you want to cancel changes?" : "Are you sure you want to cancel?")
                .setCancelable(false)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        if (arguments.getBoolean("from_pay_payee")) {
                            ((PayBillActivity) fragment.getActivity()).payee = null;
                            fragment.fragmentSwitcher.switchFragment(0, null);
                        } else {
                            ((BaseActivity) fragment.getActivity()).finishWithPayBillCancel();
                        }
                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                })
                .create()
                .show();
    }

    @OnClick(R.id.btn_billpay_back)
    public void handleBackBtnClick() {
        fragment.getActivity().onBackPressed();
    }

    /** Checks the fields; with none in error, goes on to the review step with the payment to make. */
    @OnClick(R.id.btn_billpay_next)
    public void handleNextBtnClick() {
        if (isRapidClick()) {
            return;
        }
        UiUtils.hideSoftKeyboard2(fragment.getActivity());
        UiUtils.closePopup2();
        int errors = 0;
        TransferSpinnerModel from = spinnerPayBillFrom.getSelectedItemPosition() > 0
                ? (TransferSpinnerModel) spinnerPayBillFrom.getSelectedItem() : null;
        errors += showError(tvBillPayFromError, from == null ? R.string.transfer_from_empty_billpay : 0);
        String amount = billPayAmountEditText.getText().toString().replace(",", "").trim();
        errors += showError(tvBillPayAmountError, amountError(amount));
        int frequency = spinnerBillPayFrequency.getSelectedItemPosition();
        String times = frequencyEndEditText.getText().toString().trim();
        errors += showError(tvBillPayLimitError, frequency == 0 ? 0 : limitError(rbNoEnd.isChecked(), times));
        String memo = edtMemo.getText().toString().trim();
        errors += showError(tvBillPayMemoError, memo.length() > MAX_MEMO_LENGTH ? R.string.billpay_memo_too_long : 0);
        if (TextUtils.isEmpty(tvDeliverDate.getText())) {
            errors++;
        }
        if (errors > 0) {
            String message = errors == 1 ? "There is 1 error that needs to be fixed before you can proceed to the next step."
                    : "There are " + errors + " errors that need to be fixed before you can proceed to the next step.";
            UiUtils.showErrorPopup(fragment.getActivity(), ((PayBillActivity) fragment.getActivity()).payBillView.toolbar,
                    message, rootView.getResources().getString(R.string.link_first_error), true, false);
            return;
        }

        PaymentSubmissionModel model = new PaymentSubmissionModel();
        model.setOriginatorAccountIndex(String.valueOf(from.getAccountKey().getAccountIndex()));
        model.setFromAccountName(from.getAccountNickName());
        model.setFromProductCode(from.getAccountKey().getProductCode());
        model.setToProductCode("");
        model.setAmount(String.format(java.util.Locale.US, "%.2f", Double.parseDouble(amount)));
        model.setMemo(memo);
        model.setDeliverDate(tvDeliverDate.getText().toString());
        model.setEarliestDeliverDate(earliestDeliverDate);
        model.setWithdrawDate(withdrawDate);
        model.setFrequencyKey(frequencyCodes[frequency]);
        model.setFrequencyValue(frequencyLabels[frequency]);
        model.setDaysToPay(daysToPay);
        model.setDeliveryMethod(tvDeliveryMethod.getText().toString());
        boolean openEnded = frequency != 0 && rbNoEnd.isChecked();
        model.setIsOpenEnded(openEnded);
        model.setTotalPaymentsTobeMade(frequency == 0 ? "1" : openEnded ? "0" : times);
        model.setEnd(frequency == 0 ? "" : openEnded ? rootView.getResources().getString(R.string.no_end_date) : times);
        if (mode == 1) {
            model.setPayeeId(String.valueOf(paymentModel.getPayeeId()));
            model.setToAccountName(paymentModel.getPayeeName());
            model.setPayeeNameFromWS(paymentModel.getPayeeName());
            model.setTransactionId(paymentModel.getPaymentKey().getTransactionId());
        } else {
            model.setPayeeId(String.valueOf(payee.getPayeeId()));
            model.setToAccountName(arguments.getString("PayeeName"));
            model.setPayeeNameFromWS(arguments.getString("PayeeNameFromWS"));
        }
        Bundle bundle = new Bundle(arguments);
        bundle.putSerializable("PaymentSubmitModel", model);
        fragment.fragmentSwitcher.switchFragment(2, bundle);
    }

    /** The amount's error text, or 0: it must be given, above zero and below a billion. */
    public static int amountError(String amount) {
        if (TextUtils.isEmpty(amount) || amount.equals(".")) {
            return R.string.amount_empty_error;
        }
        double value = Double.parseDouble(amount);
        if (value <= 0) {
            return R.string.amount_greater_zero;
        }
        return value > MAX_AMOUNT ? R.string.amount_exceeded_limit_error : 0;
    }

    /** The end's error text for a repeating payment, or 0: a count of payments above zero, unless it has no end. */
    public static int limitError(boolean noEnd, String times) {
        if (noEnd) {
            return 0;
        }
        if (TextUtils.isEmpty(times)) {
            return R.string.billpay_limit_empty;
        }
        return Integer.parseInt(times) <= 0 ? R.string.billpay_limit_zero : 0;
    }

    public final int showError(AppCompatTextView errorView, int message) {
        if (message == 0) {
            errorView.setVisibility(View.GONE);
            return 0;
        }
        errorView.setText(message);
        errorView.setVisibility(View.VISIBLE);
        return 1;
    }

    public final CustomEditText getBillPayAmountEditText() {
        return billPayAmountEditText;
    }

    public final AppCompatEditText getFrequencyEndEditText() {
        return frequencyEndEditText;
    }

    public final AppCompatEditText getEdtMemo() {
        return edtMemo;
    }

    public final AppCompatTextView getTvBillPayAmountError() {
        return tvBillPayAmountError;
    }

    public final AppCompatTextView getTvBillPayFromError() {
        return tvBillPayFromError;
    }

    public final AppCompatTextView getTvBillPayLimitError() {
        return tvBillPayLimitError;
    }

    public final AppCompatTextView getTvBillPayMemoError() {
        return tvBillPayMemoError;
    }

    public final LinearLayout getLayoutAmt() {
        return layoutAmt;
    }

    public final LinearLayout getLayoutFromList() {
        return layoutFromList;
    }

    public final LinearLayout getLayoutFrequency() {
        return layoutFrequency;
    }

    public final TextInputLayout getMemoLayout() {
        return memoLayout;
    }

    public final RadioButton getRbTransferTimes() {
        return rbTransferTimes;
    }

    public final AppCompatSpinner getSpinnerBillPayFrequency() {
        return spinnerBillPayFrequency;
    }
}
