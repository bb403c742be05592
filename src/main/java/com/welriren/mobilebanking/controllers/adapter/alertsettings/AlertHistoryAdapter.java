/*
 * Shows a list of sent alerts in a RecyclerView, one row per AlertHistoryItemModel.
 * onCreateViewHolder inflates the row and binds its text views. onBindViewHolder then writes the
 * formatted date, recipient, subject, a message capped at 140 plain-text characters, and a status
 * colored by whether it failed.
 */
package com.welriren.mobilebanking.controllers.adapter.alertsettings;

import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;

import app.alerts.PaymentStatus;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welriren.mobilebanking.controllers.adapter.Payments.PaymentTextUtils;
import com.welriren.mobilebanking.model.alertsettings.AlertHistoryItemModel;
import com.mtb.mbanking.sc.retail.prod.R;

import app.ui.AppUtils;

import java.util.ArrayList;

import app.logging.Logger;

import androidx.recyclerview.widget.RecyclerView;

import unnamed.ErrorLogger;

public class AlertHistoryAdapter extends RecyclerView.Adapter {

    /**
     * This is a raw list. Each element is cast to AlertHistoryItemModel when bound.
     */
    public final ArrayList items;

    public AlertHistoryAdapter(ArrayList items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type gets the same row layout. The footer holder is never created here.
        View v = PaymentTextUtils.inflateView(parent, R.layout.alert_history_row_item, parent, false);
        ViewHolder holder = new ViewHolder(v);
        ButterKnife.bind(holder, v);
        return holder;

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AlertHistoryItemModel item = (AlertHistoryItemModel) items.get(position);
        ViewHolder alertHistoryViewHolder = (ViewHolder) holder;

        alertHistoryViewHolder.tvDate.setText(AppUtils.getFormatDate(item.getSentDate()));

        alertHistoryViewHolder.tvToName.setText(item.getAccount());
        alertHistoryViewHolder.tvToMedia.setText(item.getToAddress());
        alertHistoryViewHolder.tvSubject.setText(item.getSubject());

        if (!TextUtils.isEmpty(item.getContent())) {
            // The length check and the cut are both on the text after HTML is stripped.
            if (Html.fromHtml(item.getContent()).toString().length() > 140) {
                // Example: with 200 characters left after HTML stripping, the row shows the first
                // 140 followed by "...". If this throws, the raw content is logged and shown
                // unstripped.
                try {
                    alertHistoryViewHolder.tvMessage.setText(Html.fromHtml(item.getContent()).toString().substring(0, 140) + "...");
                }catch (Exception e){
                    Logger.logMessage(ErrorLogger.buildMessage("AlertHistoryAdapter", "Exception due to substring: Printing the service response message: ").append(item.getContent()).toString());
                    alertHistoryViewHolder.tvMessage.setText(item.getContent());
                }
            } else {
                // Short content keeps its HTML formatting as a styled result instead of plain
                // text.
                alertHistoryViewHolder.tvMessage.setText(Html.fromHtml(item.getContent()));
            }
        } else {
            // Empty content clears the text so that a recycled row does not show an earlier
            // message.
            alertHistoryViewHolder.tvMessage.setText("");
        }

        alertHistoryViewHolder.tvStatus.setText(item.getStatus().getStatus());

        // A failed status is drawn in dark red. Every other status is drawn in dark grey.
        if (item.getStatus().getId() == PaymentStatus.FAILED.getId())
            alertHistoryViewHolder.tvStatus.setTextColor(Color.parseColor("#a90000"));
        else
            alertHistoryViewHolder.tvStatus.setTextColor(Color.parseColor("#333333"));

    }

    public class FooterViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.pagination_progressbar)
        ProgressBar progressBar;

        protected FooterViewHolder() {
            super(null);
        }
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_alert_history_date)
        AppCompatTextView tvDate;

        @BindView(R.id.tv_alert_history_to_name)
        AppCompatTextView tvToName;

        @BindView(R.id.tv_alert_history_to_media)
        AppCompatTextView tvToMedia;

        @BindView(R.id.tv_alert_history_Subj)
        AppCompatTextView tvSubject;

        @BindView(R.id.tv_alert_history_message)
        AppCompatTextView tvMessage;

        @BindView(R.id.tv_alert_status)
        AppCompatTextView tvStatus;


        /**
         * The view is kept by the superclass. Its fields are filled later by ButterKnife.bind in
         * onCreateViewHolder.
         */
        public ViewHolder(View v) {
            super(v);
        }


    }
}
