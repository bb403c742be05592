/*
 * Shows a dialog whose two buttons open SchedulePaymentActivity or ScheduleTransferActivity for
 * the account object it was given; its cancel and close controls only dismiss it. onCreate sets
 * the layout, logs a page-load event and then binds the views and click handlers. Every click
 * handler logs a page-unload event before anything else. The account is forwarded under a bundle
 * key chosen by its runtime type. Both buttons start their screen through the context cast to
 * BaseActivity, with request code 1.
 */
package com.welriren.mobilebanking.controllers.adapter.accounts;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import app.prefs2.AnalyticsSender;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.welriren.mobilebanking.analytics.AnalyticsCategory;
import com.welriren.mobilebanking.analytics.AnalyticsEvent;
import com.welriren.mobilebanking.controllers.activities.BaseActivity;
import com.welriren.mobilebanking.controllers.activities.payments.SchedulePaymentActivity;
import com.welriren.mobilebanking.controllers.activities.transfer.ScheduleTransferActivity;
import com.welriren.mobilebanking.model.accounts.AccountDetailModel;
import com.welriren.mobilebanking.model.accounts.LoanAccountsResult;
import com.mtb.mbanking.sc.retail.prod.R;

import java.io.Serializable;

import unnamed.ErrorLogger;

public class ExternalLoanSplashDialog extends Dialog {

    @BindView(R.id.lpea_verbiage_one)
    AppCompatTextView tvLpeaVerbiageOne;
    @BindView(R.id.lpea_verbiage_two)
    AppCompatTextView tvLpeaVerbiageTwo;
    @BindView(R.id.btn_lpea_pay_from_external_acc)
    AppCompatButton btnLpea_pay_from_external_acc;
    @BindView(R.id.btn_lpea_pay_from_mnt)
    AppCompatButton btnLpea_pay_from_mnt;
    @BindView(R.id.btn_cancel_transaction_lpea)
    AppCompatTextView tvLpeaCancel_Transaction;
    @BindView(R.id.layout_close_dialog)
    AppCompatImageView ivSplashDialogClose;

    public final Context context;
    /**
     * Expected to be a LoanAccountsResult or an AccountDetailModel and cast to Serializable when
     * stored. Null or any other type results in an empty bundle.
     */
    public final Object accountData;


    public ExternalLoanSplashDialog(Context mContext, Object accountData) {
        super(mContext);
        this.context = mContext;
        this.accountData = accountData;
    }

    @OnClick(R.id.btn_cancel_transaction_lpea)
    public void handleCancelLpeaTransactionClick() {

        logPageAnalytics("pageUnLoad");
        this.dismiss();

    }

    @OnClick(R.id.btn_lpea_pay_from_external_acc)
    public void handleFromExternalClick() {

        logPageAnalytics("pageUnLoad");
        // Always starts SchedulePaymentActivity with Extras 2, whatever the account type.
        // handleFromMntClick instead uses 1 for LoanAccountsResult.
        Intent scheduleTransferActivity = new Intent(context, SchedulePaymentActivity.class);
        scheduleTransferActivity.putExtra("Extras", 2);

        Bundle bundle = new Bundle();

        // Add it to the Bundle.
        if (accountData != null && accountData instanceof LoanAccountsResult) {
            bundle.putSerializable("AccountSummary", (Serializable) accountData);
        } else if (accountData != null && accountData instanceof AccountDetailModel) {
            bundle.putSerializable("ACCOUNTDETAIL", (Serializable) accountData);
        }
        scheduleTransferActivity.putExtras(bundle);
        ((BaseActivity) context).startActivityForResult(scheduleTransferActivity, 1);
        this.dismiss();
    }

    @OnClick(R.id.btn_lpea_pay_from_mnt)
    public void handleFromMntClick() {
        logPageAnalytics("pageUnLoad");
        Intent scheduleTransferActivity = new Intent(context, ScheduleTransferActivity.class);
        Bundle bundle = new Bundle();

        // Extras is paired with the bundle key: 1 goes with AccountSummary and 2 with
        // ACCOUNTDETAIL. With neither type, no Extras value is put at all.
        if (accountData != null && accountData instanceof LoanAccountsResult) {

            scheduleTransferActivity.putExtra("Extras", 1);
            bundle.putSerializable("AccountSummary", (Serializable) accountData);
        } else if (accountData != null && accountData instanceof AccountDetailModel) {

            scheduleTransferActivity.putExtra("Extras", 2);
            bundle.putSerializable("ACCOUNTDETAIL", (Serializable) accountData);
        }
        scheduleTransferActivity.putExtras(bundle);
        ((BaseActivity) context).startActivityForResult(scheduleTransferActivity, 1);
        this.dismiss();
    }

    @OnClick(R.id.layout_close_dialog)
    public void onCloseClick() {
        logPageAnalytics("pageUnLoad");
        this.dismiss();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before binding, because binding searches the window's decor view
        // for these ids.
        setContentView(R.layout.dialog_splash_lpea);
        logPageAnalytics("pageLoad");
        ButterKnife.bind(this, this.getWindow().getDecorView());

    }

    /**
     * Static, so callers need no dialog instance. It builds an AnalyticsEvent for the page,
     * serialises it to JSON with Gson and sends it. Any exception is logged rather than thrown, so
     * an analytics failure cannot stop a click handler from dismissing the dialog or starting its
     * activity.
     */
    public static void logPageAnalytics(String pageEvent) {
        try {
            AnalyticsEvent pageEventObj = new AnalyticsEvent("externalPaymentsSplashPage", pageEvent, "", "", "");
            Gson gson = new Gson();
            String searchJson = gson.toJson(pageEventObj);
            // Only "pageLoad" goes under PAGE_LOAD; every other event uses the two-argument send
            // tagged "PageAnalytics". A null pageEvent throws here and is caught below, so nothing
            // is sent.
            if(pageEvent.equals("pageLoad")){
                AnalyticsSender.send(AnalyticsCategory.PAGE_LOAD, searchJson);
            }else{
                AnalyticsSender.send(searchJson, "PageAnalytics");
            }
        } catch (Exception e) {
            ErrorLogger.logException(e, new StringBuilder("BaseActivity" + "Method:logPageActivityAnalytics()" + ", Type: " + "Exception: "));
        }
    }

}
