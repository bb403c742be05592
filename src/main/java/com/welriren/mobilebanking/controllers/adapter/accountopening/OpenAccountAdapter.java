/*
 * Supplies the rows of a list of account-opening offers: each row shows an offer's account name
 * and button text, and tapping the button records an analytics event with the offer's action, then
 * asks the owning activity to open the offer's redirect URL. Rows are inflated once and reused. On
 * every getView call the adapter's own view fields are rebound to that row before being filled, so
 * those fields always point at the row bound last.
 */
package com.welriren.mobilebanking.controllers.adapter.accountopening;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.welriren.mobilebanking.analytics.AnalyticsCategory;
import com.welriren.mobilebanking.analytics.AnalyticsEvent;
import com.welriren.mobilebanking.controllers.activities.accountopening.OpenAccountActivity;
import com.welriren.mobilebanking.model.accountopening.AccountOpeningDataModel;
import com.mtb.mbanking.sc.retail.prod.R;

import app.network.TraceHelper;
import app.ui.AppUtils;
import app.prefs2.AnalyticsSender;
import unnamed.ErrorLogger;

import java.util.ArrayList;
import java.util.Map;

public class OpenAccountAdapter extends BaseAdapter {

    public final ArrayList accountModels;
    public final LayoutInflater inflater;
    public final OpenAccountActivity activity;

    @BindView(R.id.tv_account_type)
    AppCompatTextView tvAccountType;

    @BindView(R.id.btn_open_account_apply)
    AppCompatButton applyButton;

    /**
     * The context is used only to get the inflater. The list is kept by reference, so changes to
     * it show up in getCount and getView.
     */
    public OpenAccountAdapter(Context context, ArrayList accountModels, OpenAccountActivity activity) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.activity = activity;
        this.accountModels = accountModels;
    }

    @Override
    public int getCount() {
        return accountModels.size();
    }

    @Override
    public Object getItem(int pos) {
        // Throws ClassCastException if an element is not an AccountOpeningDataModel.
        return (AccountOpeningDataModel) accountModels.get(pos);
    }

    @Override
    public long getItemId(int pos) {
        // The position doubles as the id, so ids shift when the list changes.
        return pos;
    }


    @Override
    public View getView(int position, View v, ViewGroup parent) {
        if (v == null) {
            v = inflater.inflate(R.layout.row_item_open_account, null);
        }
        // Binding runs on every call because a recycled view may belong to another position.
        ButterKnife.bind(this, v);
        final AccountOpeningDataModel model = (AccountOpeningDataModel) accountModels.get(position);
        // A null entry leaves a recycled row with the previous offer's text and click listener.
        if (model != null) {
            tvAccountType.setText(model.getAccountName());
            applyButton.setText(model.getButtonText());
            applyButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TraceHelper.onClickEnter(v);
                    try {
                        // Analytics is sent before the redirect, and a failure there is swallowed,
                        // so the redirect still runs.
                        logAnalytics(model.getAction());
                        activity.openRedirectUrl(model.getRedirectURL());
                    } finally {
                        // Runs even if the analytics call or the redirect throws, so each enter
                        // trace gets its exit.
                        TraceHelper.onClickExit();
                    }
                }
            });
        }
        return v;
    }

    private void logAnalytics(String customAction) {
        try {
            // Builds the event with the "openAccount" category, the offer's action and three empty
            // fields, then sends it as JSON.
            AnalyticsEvent analyticsEvent = new AnalyticsEvent("openAccount", customAction,
                    "", "", "");
            Gson gson = new Gson();
            String str = gson.toJson(analyticsEvent);
            AnalyticsSender.send(AnalyticsCategory.ACTIONS, str);
        } catch (Exception e) {
            ErrorLogger.logError(e, ErrorLogger.buildMessage("OpenAccountAdapter", "Method:logAnalytics(), Type: Exception: "));
            Map globalMap = AppUtils.dataMap;
        }
    }
}
