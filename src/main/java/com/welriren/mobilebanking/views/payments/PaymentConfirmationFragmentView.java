/*
 * Builds the confirmation screen shown after a payment or transfer is submitted. The constructor
 * inflates the layout and binds views through ButterKnife. It then reads a TransferSubmissionModel
 * stored under "TransferSubmitModel" in the fragment arguments and fills in the accounts, amount,
 * schedule, frequency and end condition. For completed transfers that touch a DDA product, it also
 * shows the new balances. The host activity must be a SchedulePaymentActivity, because every
 * handler casts to it and branches on isScheduleRequest(). The three click handlers close the
 * activity through finishWithResult and then open the payments list, relaunch the schedule screen,
 * or switch back to the first fragment.
 */
package com.welriren.mobilebanking.views.payments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welriren.mobilebanking.controllers.activities.BaseActivity;
import com.welriren.mobilebanking.controllers.activities.payments.PaymentsListActivity;
import com.welriren.mobilebanking.controllers.activities.payments.SchedulePaymentActivity;
import com.welriren.mobilebanking.controllers.fragments.payments.PaymentConfirmationFragment;
import com.welriren.mobilebanking.model.transfer.TransferSubmissionModel;
import com.welriren.mobilebanking.views.BaseView;
import com.welriren.mobilebanking.views.IView;
import com.mtb.mbanking.sc.retail.prod.R;

import formatting.CurrencyFormatter;

import java.io.File;
import java.io.Serializable;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.WeakHashMap;

import app.prefs.AppSession;

import app.ui.AppUtils;

import app.logging.Logger;

import unnamed.ErrorLogger;

import app.imagecache.AdSpaceLoader;

public class PaymentConfirmationFragmentView extends BaseView implements IView {

    public final Logger logger = Logger.initLogger(this.getClass().getSimpleName());
    public final View rootView;
    public final PaymentConfirmationFragment fragment;
    @BindView(R.id.tv_confirmation_number)
    AppCompatTextView tvConfirmationNumber;
    @BindView(R.id.tv_transfer_from)
    AppCompatTextView tvFrom;
    @BindView(R.id.tv_transfer_to)
    AppCompatTextView tvTo;
    @BindView(R.id.tv_from_newbalance)
    AppCompatTextView tvFromRunningBalance;
    @BindView(R.id.tv_to_newbalance)
    AppCompatTextView tvToRunningBalance;
    @BindView(R.id.tv_amount)
    AppCompatTextView tvAmount;
    @BindView(R.id.tv_scheduled_for)
    AppCompatTextView tvScheduledFor;
    @BindView(R.id.tv_frequency)
    AppCompatTextView tvFrequency;
    @BindView(R.id.tv_end)
    AppCompatTextView tvEnd;
    @BindView(R.id.layout_end)
    LinearLayout layoutEnd;
    @BindView(R.id.layout_confirmation_number)
    LinearLayout layoutConfirmationNumber;
    @BindView(R.id.tv_confirmation)
    AppCompatTextView tvConfirmation;
    @BindView(R.id.tv_confirmation_info)
    AppCompatTextView tvConfirmationInfo;
    @BindView(R.id.link_transfer_activity)
    AppCompatTextView linkTransferActivity;
    @BindView(R.id.layout_status)
    LinearLayout layoutStatus;
    @BindView(R.id.lbl_status)
    AppCompatTextView lblStatus;
    @BindView(R.id.tv_status)
    AppCompatTextView tvStatus;
    @BindView(R.id.btn_make_tranfer)
    AppCompatButton btnMakeTransfer;
    /**
     * Parsed from the model's string flag with Boolean.valueOf, so any value other than "true" (in
     * any case), including null, gives false; validateFrequency reads it.
     */
    public boolean immediateTransfer;
    /**
     * Set only when the arguments carry a model; showRunningBalances takes its product codes from
     * this field rather than from its parameter.
     */
    public TransferSubmissionModel transferSubmission;

    public PaymentConfirmationFragmentView(final LayoutInflater inflater, final ViewGroup container, final PaymentConfirmationFragment fragment) {
        // Inflated with attachToRoot false, so the container only supplies layout parameters and
        // the view is not added to it here.
        rootView = inflater.inflate(R.layout.fragment_payment_confirmation, container, false);
        this.fragment = fragment;
        // The binding must happen before any @BindView field is touched below; the stored unbinder
        // is what later releases those fields.
        unbinder = ButterKnife.bind(this, rootView);

        final Context context = rootView.getContext();
        // Image cache setup
        Logger.initLogger(AdSpaceLoader.class.getSimpleName());
        Logger.initLogger("MemoryCache");
        Collections.synchronizedMap(new LinkedHashMap<>(10, 1.5F, true));
        Runtime.getRuntime().maxMemory();
        Collections.synchronizedMap(new WeakHashMap<>());
        // Images go to an "Images"/"TTImages_cache" folder on external storage when its state is
        // "mounted", otherwise to the internal cache directory; the folder is created if it is
        // missing.
        File cacheDir;
        if (Environment.getExternalStorageState().equals("mounted")) {
            cacheDir = new File(context.getExternalFilesDir("Images"), "TTImages_cache");
        } else {
            cacheDir = context.getCacheDir();
        }
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }

        // When the arguments are missing or hold no model, every view keeps its layout default,
        // but the action-bar check at the end of the constructor still runs.
        if (fragment.getArguments() != null && fragment.getArguments().getSerializable("TransferSubmitModel") != null) {
            transferSubmission = (TransferSubmissionModel) fragment.getArguments().getSerializable("TransferSubmitModel");
            try {
                AppSession.getInstance();
                AppSession.getString("sub_user");
                if (transferSubmission != null) {

                    // A confirmation number replaces the generic confirmation info text.
                    if (transferSubmission.getConfirmationNumber() != null) {
                        tvConfirmationInfo.setVisibility(View.GONE);
                        layoutConfirmationNumber.setVisibility(View.VISIBLE);
                        tvConfirmationNumber.setText(transferSubmission.getConfirmationNumber());
                    }

                    // For schedule requests, a non-null ealpid overwrites the confirmation number
                    // set just above, hides the activity link and relabels the action button as a
                    // loan payment.
                    if (((SchedulePaymentActivity) fragment.getActivity()).isScheduleRequest()) {
                        if (transferSubmission.getEalpid() != null) {
                            tvConfirmationInfo.setVisibility(View.GONE);
                            layoutConfirmationNumber.setVisibility(View.VISIBLE);
                            linkTransferActivity.setVisibility(View.GONE);
                            tvConfirmationNumber.setText(transferSubmission.getEalpid());
                            btnMakeTransfer.setText(R.string.make_loan_payment);
                        }
                    }

                    tvConfirmation.setContentDescription(rootView.getContext().getResources().getString(R.string.transfer_confirmation_pending));
                    String fromAccountName = transferSubmission.getFromAccountName();
                    String fromType = transferSubmission.getFromAccountType();
                    // The from title is set only when both parts exist; for example, name "Main"
                    // and type "Savings" give "Main Savings".
                    if (fromAccountName != null && fromType != null) {
                        String fromTitle = fromAccountName + " " + fromType;
                        tvFrom.setText(fromTitle);
                    }
                    tvTo.setText(transferSubmission.getToAccountName());
                    // Any exception from here to the end of the block skips the remaining fields;
                    // the catches below only log it, so the screen still shows whatever was filled
                    // before the failure.
                    tvAmount.setText(CurrencyFormatter.formatAmount(Double.valueOf(transferSubmission.getAmount())));
                    tvScheduledFor.setText(AppUtils.formatScheduledDate(transferSubmission.getScheduledFor()));
                    tvFrequency.setText(transferSubmission.getFrequencyValue());
                    // This must be assigned before validateFrequency, which reads the field.
                    immediateTransfer = Boolean.valueOf(transferSubmission.getIsImmediateTransfer());

                    validateFrequency(transferSubmission);
                    // The status and product codes checked here decide whether the new-balance
                    // rows, hidden otherwise, become visible.
                    showRunningBalances(transferSubmission);

                    // The test is on the displayed frequency text, so only "One Time" in any case
                    // hides the end row.
                    if (tvFrequency.getText().toString().equalsIgnoreCase("One Time")) {
                        layoutEnd.setVisibility(View.GONE);
                    } else {
                        layoutEnd.setVisibility(View.VISIBLE);
                        // Open-ended schedules show the no-end-date text; otherwise the count is
                        // worded by request type, e.g. an end of 3 gives "After 3 more transfers"
                        // for schedule requests and "After 3 transfers" otherwise.
                        if (transferSubmission.getIsOpenEnded().equalsIgnoreCase("true")) {
                            tvEnd.setText(rootView.getContext().getResources().getString(R.string.no_end_date));
                        } else {
                            if (((SchedulePaymentActivity) fragment.getActivity()).isScheduleRequest()) {
                                tvEnd.setText("After " + transferSubmission.getEnd() + " more transfers");
                            } else {
                                tvEnd.setText("After " + transferSubmission.getEnd() + " transfers");
                            }
                        }
                    }
                }

            } catch (final Resources.NotFoundException e) {
                // Resource and number-format errors go to Logger, and anything else goes to
                // ErrorLogger; nothing is rethrown, so construction always completes.
                Logger.logMessage("Resource not found exception" + e.getMessage());
            } catch (final NumberFormatException e) {
                Logger.logMessage("NumberFormatException exception" + e.getMessage());
            } catch (final Exception e) {
                ErrorLogger.logException(e, new StringBuilder("Common exception"));
            }
        }
        // Casting rootView's context to SchedulePaymentActivity requires the inflater to have been
        // created from that activity itself.
        if (((SchedulePaymentActivity) this.fragment.getActivity()).isScheduleRequest()) {
            SchedulePaymentActivity baseActivity = (SchedulePaymentActivity) (rootView.getContext());
            ActionBar actionBar = baseActivity.getSupportActionBar();
            actionBar.setTitle("Edit External Payment");
        }
    }

    @OnClick(R.id.btn_done)
    public void handleDoneButtonClickEvent() {
        // Done always closes the screen with RESULT_OK.
        int activityResult = android.app.Activity.RESULT_OK;
        finishWithResult(activityResult);
    }

    @OnClick(R.id.link_transfer_activity)
    public void handleLinkTransfer() {

        // For a schedule request opened from the account summary, the activity finishes with code
        // 14 so the caller can react; otherwise it finishes with OK and opens the payments list.
        if (((SchedulePaymentActivity) fragment.getActivity()).isScheduleRequest()) {
            if (fragment.getActivity().getIntent().hasExtra("AccountSummary")) {
                int activityResult = 14;
                finishWithResult(activityResult);
            } else {
                int activityResult = android.app.Activity.RESULT_OK;
                finishWithResult(activityResult);
                // The list is started after finish() was called; the finishing activity still acts
                // as the launcher.
                BaseActivity baseActivity = (BaseActivity) fragment.getActivity();
                Intent intent = new Intent(baseActivity, PaymentsListActivity.class);
                baseActivity.startActivityForResult(intent, 0);
            }
        } else {
            // A transfer not launched from the list finishes with code 14 and opens the list; when
            // it was launched from the list, it only finishes, which returns the user there.
            if (!fragment.getActivity().getIntent().hasExtra("TransferListActivity")) {
                int activityResult = 14;
                finishWithResult(activityResult);
                BaseActivity baseActivity = (BaseActivity) fragment.getActivity();
                Intent intent = new Intent(baseActivity, PaymentsListActivity.class);
                baseActivity.startActivityForResult(intent, 0);
            } else {
                fragment.getActivity().finish();
            }
        }
    }

    @OnClick(R.id.btn_make_tranfer)
    @SuppressWarnings("ConstantConditions")
    public void handleMakeAnotherTransferButtonClickEvent() {
        // The launching intent is reused: finishWithResult has already added "result" to it, so
        // the relaunched SchedulePaymentActivity receives that extra too, and it is started with
        // request code 2.
        if (((SchedulePaymentActivity) fragment.getActivity()).isScheduleRequest()) {
            int activityResult = Activity.RESULT_OK;
            finishWithResult(activityResult);
            Intent transferIntent = fragment.getActivity().getIntent();
            transferIntent.setClass(rootView.getContext(), SchedulePaymentActivity.class);
            // "Extras" is removed before the extras are copied, so the copy in toLaunch lacks it
            // and putExtras(toLaunch) cannot overwrite the 0 set afterwards.
            transferIntent.removeExtra("Extras");
            Bundle toLaunch = transferIntent.getExtras();
            // getInt gives 0 when the argument is absent.
            int toPosition = fragment.getArguments().getInt("To_Position");
            toLaunch.putInt("To_Position", toPosition);
            toLaunch.putSerializable("To_Account_list", (Serializable) fragment.getArguments().get("To_Account_list"));
            transferIntent.putExtra("Extras", 0);
            transferIntent.putExtras(toLaunch);
            fragment.getActivity().startActivityForResult(transferIntent, 2);
        } else {
            // Without a schedule request, the flow stays in the same activity and switches to
            // fragment 0, passing the original extras or an empty bundle.
            Bundle _args = new Bundle();
            // use the extras from the original launching intent when present
            if (fragment.getActivity().getIntent() != null && fragment.getActivity().getIntent().getExtras() != null) {
                _args = fragment.getActivity().getIntent().getExtras();
            }
            ((SchedulePaymentActivity) fragment.getActivity()).switchFragment(0, _args);
        }
    }

    /**
     * The code is written under "result" into the activity's own launching intent, which is
     * returned as result data; that same object is later reused by
     * handleMakeAnotherTransferButtonClickEvent.
     */
    public final void finishWithResult(final int resultCode) {
        Activity activity = ((SchedulePaymentActivity) rootView.getContext());
        Intent result = activity.getIntent();
        result.putExtra("result", resultCode);
        fragment.getActivity().setResult(resultCode, result);
        fragment.getActivity().finish();
    }

    public final void validateFrequency(TransferSubmissionModel model) {

        String fromProductCode = model.getFromProductCode();
        String toProduct = model.getToProductCode();
        if (immediateTransfer && (fromProductCode.contains("DDA") &&
                toProduct.contains("DDA"))) {
            String frequencyKey = model.getFrequencyKey();
            if (frequencyKey.equals("SINGLE") || frequencyKey.equalsIgnoreCase("one time")) {
            }
        }

    }

    /**
     * Balances appear only when the status is "Completed" (in any case) and at least one product
     * code contains "DDA". Each DDA side with a non-null balance gets a visible "New balance: "
     * row; for example, from "DDA1" to "LN2" shows only the from balance. The constructor passes
     * the field itself, so product codes from the field and status from model agree.
     */
    public final void showRunningBalances(TransferSubmissionModel model) {

        String fromProductCode = transferSubmission.getFromProductCode();
        String toProduct = transferSubmission.getToProductCode();
        String frequencyKey = "";
        if (model.getFrequencyValue().equalsIgnoreCase("SINGLE")
                || model.getFrequencyValue().equalsIgnoreCase("one time")) {
            frequencyKey = "SINGLE";
        }
        String status = model.getStatus();
        if (status.equalsIgnoreCase("Completed") && (fromProductCode.contains("DDA") ||
                toProduct.contains("DDA"))) {
            // Both sides are DDA, so both balance rows may be shown.
            if (fromProductCode.contains("DDA") &&
                    toProduct.contains("DDA")) {
                // from a DDA to a DDA
                if (model.getFromAccountBalance() != null) {
                    tvFromRunningBalance.setVisibility(View.VISIBLE);
                    String newbal = "New balance: " + AppUtils.colorNegativeRed(model.getFromAccountBalance());
                    tvFromRunningBalance.setText(newbal);
                }
                if (model.getToAccountBalance() != null) {
                    tvToRunningBalance.setVisibility(View.VISIBLE);
                    String newbal = "New balance: " + AppUtils.colorNegativeRed(model.getToAccountBalance());
                    tvToRunningBalance.setText(newbal);
                }
            } else if (fromProductCode.contains("DDA")) {
                // from a DDA to a non-DDA
                if (model.getFromAccountBalance() != null) {
                    tvFromRunningBalance.setVisibility(View.VISIBLE);
                    String newbal = "New balance: " + AppUtils.colorNegativeRed(model.getFromAccountBalance());
                    tvFromRunningBalance.setText(newbal);
                }
            } else {
                if (toProduct.contains("DDA")) {
                    // from a non-DDA to a DDA
                    if (model.getToAccountBalance() != null) {
                        tvToRunningBalance.setVisibility(View.VISIBLE);
                        String newbal = "New balance: " + AppUtils.colorNegativeRed(model.getToAccountBalance());
                        tvToRunningBalance.setText(newbal);
                    }
                }
            }
        }

    }
}
