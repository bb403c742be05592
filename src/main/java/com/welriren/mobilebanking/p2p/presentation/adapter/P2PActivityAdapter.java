/*
 * Feeds a RecyclerView with peer-to-peer activity rows built from a list of SortKey entries. Each
 * entry's kind is used as the view type, and its key is either a section label or a Transaction.
 * onCreateViewHolder inflates one layout per kind, and onBindViewHolder fills headers directly and
 * passes transaction rows to bindTransaction. bindTransaction picks a display configuration from a
 * two-level table keyed by type id and then status id; the table is built lazily in the static
 * FeatureFlags.configurations and reused after that. The context captured when a holder is created
 * is later used to resolve colors and strings while binding.
 */
package com.welriren.mobilebanking.p2p.presentation.adapter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.icu.util.Calendar;
import android.view.View;
import android.view.ViewGroup;

import app.p2p.ui2.SortKey;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.welriren.mobilebanking.analytics.AnalyticsEvent;
import com.welriren.mobilebanking.controllers.adapter.Payments.PaymentTextUtils;
import com.welriren.mobilebanking.model.p2p.P2PActivityConfiguration;
import com.welriren.mobilebanking.model.p2p.Transaction;
import com.welriren.mobilebanking.views.PinnedHeaderItemDecoration;
import com.mtb.mbanking.sc.retail.prod.R;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import app.ui.TransactionType;
import app.ui.TransferStatus;
import app.ui.AppUtils;

import androidx.recyclerview.widget.RecyclerView;

import app.alerts.FeatureFlags;

import app.prefs2.AnalyticsSender;

import app.logging.Logger;

import formatting.CurrencyFormatter;

import colors.ColorUtils;

public final class P2PActivityAdapter extends RecyclerView.Adapter
        implements PinnedHeaderItemDecoration.PinnedHeaderAdapter {
    static {
        // Runs once when the class loads, before any adapter exists, passing this class's name to
        // Logger.initLogger.
        Logger.initLogger("P2PActivityAdapter");
    }

    /**
     * Set from the parent in every onCreateViewHolder call and read by bindTransaction for colors
     * and strings. It is null until the first holder is created, so binding relies on RecyclerView
     * creating a holder before it binds one.
     */
    public Context context;
    /**
     * Rows in display order, each cast to SortKey when read. The list is held by reference, so the
     * caller's later changes show up after a notify, and a null list counts as zero rows.
     */
    public ArrayList items;

    public P2PActivityAdapter(ArrayList items) {
        this.items = items;
    }

    /**
     * Builds an AnalyticsEvent for the p2pActivity page with the given action and three empty
     * fields, serializes it to JSON with Gson, and passes it to AnalyticsSender with the
     * PageAnalytics tag. Any exception from serializing or sending is caught and dropped, so it
     * does not reach the caller.
     */
    public static void sendPageAnalytics(P2PActivityAdapter sortKeyItemRecyclerAdapter, String action) {
        try {
            Gson gson = new Gson();
            AnalyticsSender.send(gson.toJson(new AnalyticsEvent("p2pActivity", action, "", "", "")), "PageAnalytics");
        } catch (Exception e) {
            Map registry = AppUtils.registry;
        }
    }


    /**
     * Answers PinnedHeaderItemDecoration by adapter position, not by view type.
     */
    @Override
    public boolean isPinned(int position) {
        // Only index 1 is pinned, whatever kind of row sits there. If the list order changes so
        // that the first section header is no longer at index 1, a different row is pinned.
        return position == 1;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Each call overwrites context with the parent's, and bindTransaction then uses the latest
        // value.
        context = viewGroup.getContext();
        // These cases mirror onBindViewHolder: 1 is a header, 2 a received request, 3, 4 and 9 use
        // the sent layout, 5 and 8 the past layout, 6 the empty view and 7 the pagination footer.
        // Any other kind returns null.
        switch (viewType) {
            case 1:
                View headerRow = PaymentTextUtils.inflateView(viewGroup, R.layout.p2p_activity_header_row, viewGroup, false);
                P2PActivityAdapter$HeaderViewHolder headerHolder = new P2PActivityAdapter$HeaderViewHolder(headerRow);
                // Header, empty and footer holders are bound with ButterKnife here. Transaction
                // holders instead receive the adapter and the inflated view in their constructors.
                ButterKnife.bind(headerHolder, headerRow);
                return headerHolder;
            case 2:
                return new P2PActivityAdapter$ReceivedRequestViewHolder(this,
                        PaymentTextUtils.inflateView(
                                viewGroup, R.layout.p2p_activity_request_received_item, viewGroup, false));
            case 3:
            case 4:
            case 9:
                return new P2PActivityAdapter$SentViewHolder(this,
                        PaymentTextUtils.inflateView(viewGroup, R.layout.p2p_activity_sent_item, viewGroup, false));
            case 5:
                return new P2PActivityAdapter$PastSentViewHolder(this,
                        PaymentTextUtils.inflateView(viewGroup, R.layout.p2p_activity_past, viewGroup, false));
            case 6:
                View emptyRow = PaymentTextUtils.inflateView(viewGroup, R.layout.todays_activity_empty_view, viewGroup, false);
                P2PActivityAdapter$EmptyViewHolder emptyHolder = new P2PActivityAdapter$EmptyViewHolder(emptyRow);
                ButterKnife.bind(emptyHolder, emptyRow);
                return emptyHolder;
            case 7:
                View footerRow = PaymentTextUtils.inflateView(viewGroup, R.layout.pagination_footer, viewGroup, false);
                P2PActivityAdapter$FooterViewHolder footerHolder = new P2PActivityAdapter$FooterViewHolder(footerRow);
                ButterKnife.bind(footerHolder, footerRow);
                return footerHolder;
            case 8:
                return new P2PActivityAdapter$PastSentViewHolder(this,
                        PaymentTextUtils.inflateView(viewGroup, R.layout.p2p_activity_past, viewGroup, false));
            default:
                return null;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder recyclerViewHolder, int i) {
        // key is a section label for kind 1 and a Transaction for kinds 2 to 5, 8 and 9. Kinds 6
        // and 7 read it but bind nothing.
        Serializable parent = ((SortKey) this.items.get(i)).key;
        int kind = ((SortKey) this.items.get(i)).kind;
        switch (kind) {
            case 1:
                P2PActivityAdapter$HeaderViewHolder headerHolder = (P2PActivityAdapter$HeaderViewHolder) recyclerViewHolder;
                // The section title comes from key.toString(), and the count text comes from the
                // SortKey label.
                headerHolder.tvHeaderLabel.setText(parent.toString());
                headerHolder.tvHeaderCount.setText(((SortKey) this.items.get(i)).label);
                // The PAST header, matched case-insensitively, hides its count. Every other header
                // makes the count visible again, which matters because a recycled header holder
                // may have hidden it.
                if (parent.toString().equalsIgnoreCase("PAST")) {
                    headerHolder.tvHeaderCount.setVisibility(View.GONE);
                    return;
                } else {
                    headerHolder.tvHeaderCount.setVisibility(View.VISIBLE);
                    return;
                }
            case 2:
                // The row background must be a GradientDrawable, because bindTransaction recolors
                // it in place.
                bindTransaction((P2PActivityAdapter$ReceivedRequestViewHolder) recyclerViewHolder, (Transaction) parent, (GradientDrawable) ((P2PActivityAdapter$ReceivedRequestViewHolder) recyclerViewHolder).parentLayout.getBackground());
                return;
            case 3:
            case 4:
            case 9:
                // An exception while binding a sent or past row ends the bind and blanks the row's
                // text, so a recycled holder does not show a previous transaction. Received-request
                // rows have no such guard.
                try {
                    bindTransaction((P2PActivityAdapter$SentViewHolder) recyclerViewHolder, (Transaction) parent, (GradientDrawable) ((P2PActivityAdapter$SentViewHolder) recyclerViewHolder).parentLayout.getBackground());
                    return;
                } catch (Exception e) {
                    Map registry = AppUtils.registry;
                    clearTransaction((P2PActivityAdapter$BaseViewHolder) recyclerViewHolder);
                    return;
                }
            case 5:
            case 8:
                try {
                    bindTransaction((P2PActivityAdapter$PastSentViewHolder) recyclerViewHolder, (Transaction) parent, (GradientDrawable) ((P2PActivityAdapter$PastSentViewHolder) recyclerViewHolder).parentLayout.getBackground());
                    return;
                } catch (Exception e) {
                    Map registry = AppUtils.registry;
                    clearTransaction((P2PActivityAdapter$BaseViewHolder) recyclerViewHolder);
                    return;
                }
            default:
                return;
        }
    }


    /**
     * Blanks the text of all six fields bindTransaction writes and removes their left icons, where
     * 0 means no drawable. Text colors and the row and badge backgrounds keep whatever the last
     * bind set.
     */
    private void clearTransaction(P2PActivityAdapter$BaseViewHolder holder) {
        holder.tvTimeLabel.setText("");
        holder.tvRequestType.setText("");
        holder.tvRequestType.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        holder.tvAmount.setText("");
        holder.tvRequestLabel.setText("");
        holder.tvRequestLabel.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        holder.tvNameLogo.setText("");
        holder.tvName.setText("");
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the SortKey kind, so every kind in the list must be one that onCreateViewHolder
        // handles.
        return ((SortKey) this.items.get(position)).kind;
    }


    @Override
    public int getItemCount() {
        ArrayList arrayList = this.items;
        // A null list yields zero rows instead of an exception, so the adapter can be attached
        // with no list.
        if (arrayList == null) {
            return 0;
        }
        return arrayList.size();
    }

    /**
     * Fills one transaction row: the date or status note, the amount, the status label with its
     * icon, the counterpart's name and initials, and the colors of the row and the initials badge.
     * It reads this.context, so onCreateViewHolder must have run first.
     */
    public void bindTransaction(P2PActivityAdapter$BaseViewHolder baseViewHolder, Transaction transaction, GradientDrawable gradientDrawable) {
        // Both ids are boxed Integers, used as map keys below and compared with equals against
        // TransferStatus values.
        Integer value = transaction.getType().getId();
        Integer statusId = transaction.getStatus().getId();
        // Display configurations keyed by transaction type id, then by status id
        if (FeatureFlags.configurations == null) {
            FeatureFlags.configurations = new HashMap<>();
            // In receivedMap and receivedRequestMap the boolean argument is true; in the two sent
            // maps it is false.
            HashMap receivedMap = new HashMap<>();
            receivedMap.put(9, new P2PActivityConfiguration("RECEIVED", true, R.drawable.activity_received_icon, R.color.black, R.color.black, R.color.icon_green));
            receivedMap.put(0, new P2PActivityConfiguration("RECEIVED", true, R.drawable.activity_received_icon, R.color.black, R.color.black, R.color.icon_green));
            receivedMap.put(1, new P2PActivityConfiguration("RECEIVED CANCELED", true, R.drawable.p2p_activity_exclamation, R.color.copyright_txt_bg, R.color.copyright_txt_bg, com.mtb.mbanking.sc.retail.prod.R.color.white));
            receivedMap.put(2, new P2PActivityConfiguration("RECEIVED DECLINED", true, R.drawable.p2p_activity_exclamation, R.color.copyright_txt_bg, R.color.copyright_txt_bg, com.mtb.mbanking.sc.retail.prod.R.color.white));
            receivedMap.put(3, new P2PActivityConfiguration("RECEIVED EXPIRED", true, R.drawable.p2p_activity_exclamation, R.color.copyright_txt_bg, R.color.copyright_txt_bg, com.mtb.mbanking.sc.retail.prod.R.color.white));
            receivedMap.put(4, new P2PActivityConfiguration("RECEIVED FAILED", true, R.drawable.p2p_activity_exclamation, R.color.copyright_txt_bg, R.color.copyright_txt_bg, com.mtb.mbanking.sc.retail.prod.R.color.white));
            receivedMap.put(5, new P2PActivityConfiguration("RECEIVED PENDING", true, R.drawable.activity_received_icon, R.color.black, R.color.black, R.color.icon_green));
            receivedMap.put(6, new P2PActivityConfiguration("RECEIVED ACTIVE", true, R.drawable.activity_received_icon, R.color.copyright_txt_bg, R.color.copyright_txt_bg, com.mtb.mbanking.sc.retail.prod.R.color.white));
            receivedMap.put(7, new P2PActivityConfiguration("RECEIVED DENIED", true, R.drawable.p2p_activity_exclamation, R.color.copyright_txt_bg, R.color.copyright_txt_bg, com.mtb.mbanking.sc.retail.prod.R.color.white));
            HashMap receivedRequestMap = new HashMap<>();
            receivedRequestMap.put(0, new P2PActivityConfiguration("REQUEST PAID", true, R.drawable.activity_received_icon, R.color.copyright_txt_bg, R.color.copyright_txt_bg, com.mtb.mbanking.sc.retail.prod.R.color.white));
            receivedRequestMap.put(1, new P2PActivityConfiguration("REQUEST CANCELED", true, R.drawable.p2p_activity_exclamation, R.color.copyright_txt_bg, R.color.copyright_txt_bg, com.mtb.mbanking.sc.retail.prod.R.color.white));
            receivedRequestMap.put(2, new P2PActivityConfiguration("REQUEST DECLINED", true, R.drawable.p2p_activity_exclamation, R.color.copyright_txt_bg, R.color.copyright_txt_bg, com.mtb.mbanking.sc.retail.prod.R.color.white));
            receivedRequestMap.put(3, new P2PActivityConfiguration("REQUEST EXPIRED", true, R.drawable.p2p_activity_exclamation, R.color.copyright_txt_bg, R.color.copyright_txt_bg, com.mtb.mbanking.sc.retail.prod.R.color.white));
            receivedRequestMap.put(4, new P2PActivityConfiguration("REQUEST FAILED", true, R.drawable.p2p_activity_exclamation, R.color.copyright_txt_bg, R.color.copyright_txt_bg, com.mtb.mbanking.sc.retail.prod.R.color.white));
            receivedRequestMap.put(5, new P2PActivityConfiguration("REQUEST RECEIVED", true, R.drawable.activity_request_received_icon, R.color.copyright_txt_bg, R.color.colorPrimary, com.mtb.mbanking.sc.retail.prod.R.color.white));
            receivedRequestMap.put(6, new P2PActivityConfiguration("REQUEST RECEIVED", true, R.drawable.activity_request_received_icon, R.color.copyright_txt_bg, R.color.colorPrimary, com.mtb.mbanking.sc.retail.prod.R.color.white));
            receivedRequestMap.put(7, new P2PActivityConfiguration("REQUEST DENIED", true, R.drawable.p2p_activity_exclamation, R.color.copyright_txt_bg, R.color.copyright_txt_bg, com.mtb.mbanking.sc.retail.prod.R.color.white));
            HashMap sentMap = new HashMap<>();
            sentMap.put(9, new P2PActivityConfiguration("SENT", false, R.drawable.activity_sent_icon, R.color.copyright_txt_bg, R.color.colorPrimary, com.mtb.mbanking.sc.retail.prod.R.color.white));
            sentMap.put(0, new P2PActivityConfiguration("SENT", false, R.drawable.activity_sent_icon, R.color.copyright_txt_bg, R.color.colorPrimary, com.mtb.mbanking.sc.retail.prod.R.color.white));
            sentMap.put(1, new P2PActivityConfiguration("SENT CANCELED", false, R.drawable.p2p_activity_exclamation, R.color.copyright_txt_bg, R.color.copyright_txt_bg, com.mtb.mbanking.sc.retail.prod.R.color.white));
            sentMap.put(2, new P2PActivityConfiguration("SENT DECLINED", false, R.drawable.p2p_activity_exclamation, R.color.copyright_txt_bg, R.color.copyright_txt_bg, com.mtb.mbanking.sc.retail.prod.R.color.white));
            sentMap.put(3, new P2PActivityConfiguration("SENT EXPIRED", false, R.drawable.p2p_activity_exclamation, R.color.copyright_txt_bg, R.color.copyright_txt_bg, com.mtb.mbanking.sc.retail.prod.R.color.white));
            sentMap.put(4, new P2PActivityConfiguration("SENT FAILED", false, R.drawable.p2p_activity_exclamation, R.color.copyright_txt_bg, R.color.copyright_txt_bg, com.mtb.mbanking.sc.retail.prod.R.color.white));
            sentMap.put(5, new P2PActivityConfiguration("SENT PENDING", false, R.drawable.activity_sent_icon, R.color.copyright_txt_bg, R.color.colorPrimary, com.mtb.mbanking.sc.retail.prod.R.color.white));
            sentMap.put(6, new P2PActivityConfiguration("SENT PENDING", false, R.drawable.activity_sent_icon, R.color.copyright_txt_bg, R.color.colorPrimary, com.mtb.mbanking.sc.retail.prod.R.color.white));
            // Status 10 appears only in sentMap, so the other three types have no entry for it.
            sentMap.put(10, new P2PActivityConfiguration("SENT PENDING", false, R.drawable.activity_sent_icon, R.color.copyright_txt_bg, R.color.colorPrimary, com.mtb.mbanking.sc.retail.prod.R.color.white));
            sentMap.put(7, new P2PActivityConfiguration("SENT DENIED", false, R.drawable.p2p_activity_exclamation, R.color.copyright_txt_bg, R.color.copyright_txt_bg, com.mtb.mbanking.sc.retail.prod.R.color.white));
            HashMap sentRequestMap = new HashMap<>();
            sentRequestMap.put(0, new P2PActivityConfiguration("REQUEST COMPLETED", false, R.drawable.activity_received_icon, R.color.black, R.color.black, R.color.icon_green));
            sentRequestMap.put(1, new P2PActivityConfiguration("REQUEST CANCELED", false, R.drawable.p2p_activity_exclamation, R.color.copyright_txt_bg, R.color.copyright_txt_bg, com.mtb.mbanking.sc.retail.prod.R.color.white));
            sentRequestMap.put(2, new P2PActivityConfiguration("REQUEST DECLINED", false, R.drawable.p2p_activity_exclamation, R.color.copyright_txt_bg, R.color.copyright_txt_bg, com.mtb.mbanking.sc.retail.prod.R.color.white));
            sentRequestMap.put(3, new P2PActivityConfiguration("REQUEST EXPIRED", false, R.drawable.p2p_activity_exclamation, R.color.copyright_txt_bg, R.color.copyright_txt_bg, com.mtb.mbanking.sc.retail.prod.R.color.white));
            sentRequestMap.put(4, new P2PActivityConfiguration("REQUEST FAILED", false, R.drawable.p2p_activity_exclamation, R.color.copyright_txt_bg, R.color.copyright_txt_bg, com.mtb.mbanking.sc.retail.prod.R.color.white));
            sentRequestMap.put(5, new P2PActivityConfiguration("REQUEST SENT", false, R.drawable.activity_sent_icon, R.color.copyright_txt_bg, R.color.colorPrimary, com.mtb.mbanking.sc.retail.prod.R.color.white));
            sentRequestMap.put(6, new P2PActivityConfiguration("REQUEST SENT", false, R.drawable.activity_sent_icon, R.color.copyright_txt_bg, R.color.colorPrimary, com.mtb.mbanking.sc.retail.prod.R.color.white));
            sentRequestMap.put(7, new P2PActivityConfiguration("REQUEST DENIED", false, R.drawable.p2p_activity_exclamation, R.color.copyright_txt_bg, R.color.copyright_txt_bg, com.mtb.mbanking.sc.retail.prod.R.color.white));
            // Outer keys 0 to 3 are matched against the boxed type id. For example, type 2 with
            // status 10 yields the SENT PENDING entry, and type 0 with status 9 yields RECEIVED.
            FeatureFlags.configurations.put(0, receivedMap);
            FeatureFlags.configurations.put(1, receivedRequestMap);
            FeatureFlags.configurations.put(2, sentMap);
            FeatureFlags.configurations.put(3, sentRequestMap);
        }
        // Every type and status pair bound here must appear in the tables, because the
        // configuration is used below without a null check.
        P2PActivityConfiguration p2PActivityConfiguration = null;
        if (FeatureFlags.configurations.containsKey(value)) {
            HashMap statusConfigurations = (HashMap) FeatureFlags.configurations.get(value);
            if (statusConfigurations.containsKey(statusId)) {
                p2PActivityConfiguration = (P2PActivityConfiguration) statusConfigurations.get(statusId);
            }
        }
        // Pending, active and accept-with-posting statuses put the formatted time in tvTimeLabel
        // and use tvRequestType for a status note. All other statuses put the time in
        // tvRequestType instead, formatted with a TRUE second argument rather than FALSE.
        if (transaction.getStatus().getId().equals(TransferStatus.pending.getValue()) || transaction.getStatus().getId().equals(TransferStatus.active.getValue())|| transaction.getStatus().getId().equals(TransferStatus.acceptWIthPosting.getValue())) {
            baseViewHolder.tvTimeLabel.setText(FeatureFlags.formatDate(transaction.getTime(), Boolean.FALSE));
            baseViewHolder.tvTimeLabel.setTextColor(ColorUtils.getColor(this.context, p2PActivityConfiguration.getTextColor()));

            // A pending transaction of any type except received request shows the enroll notice
            // with a warning icon. Active transactions, and pending received requests, fall
            // through to the expiration line.
            if (transaction.getType().getId().intValue() != TransactionType.receivedRequest.getValue() && transaction.getStatus().getId().equals(TransferStatus.pending.getValue())) {
                baseViewHolder.tvRequestType.setText(R.string.p2p_recipient_must_enroll);
                baseViewHolder.tvRequestType.setCompoundDrawablesWithIntrinsicBounds(R.drawable.p2p_activity_exclamation, 0, 0, 0);
            } else if (transaction.getStatus().getId().equals(TransferStatus.acceptWIthPosting.getValue())) {
                baseViewHolder.tvRequestType.setText(R.string.p2p_payment_is_in_progress);
            } else {

                // The expiration is the transaction time, read as MM/dd/yyyy in English, plus 14
                // days. Adding to DAY_OF_MONTH rolls into the next month or year, so the 25th of a
                // 31-day month becomes the 8th of the next month.
                SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy", Locale.ENGLISH);
                Calendar c = Calendar.getInstance();
                // If the time does not parse, the catch leaves c at the current moment, so the
                // expiration shown is 14 days from today.
                try {
                    //Setting the date to the given date
                    sdf.parse(transaction.getTime());
                    c.setTime(sdf.parse(transaction.getTime()));
                } catch (ParseException e) {
                    Map registry = AppUtils.registry;
                }

                //Number of Days to add
                c.add(Calendar.DAY_OF_MONTH, 14);
                //Date after adding the days to the given date
                String newDate = sdf.format(c.getTime());
                // The text is the p2p_expiration_date string, a space, then the computed date in
                // the same MM/dd/yyyy pattern.
                baseViewHolder.tvRequestType.setText(context.getString(R.string.p2p_expiration_date).concat(" ").concat(sdf.format(c.getTime())));

            }
        } else {
            SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy", Locale.ENGLISH);
            baseViewHolder.tvRequestType.setText(FeatureFlags.formatDate(transaction.getTime(), Boolean.TRUE));

        }
        // The note or date takes the configuration's text color in both branches, but tvTimeLabel
        // is recolored only in the first branch.
        baseViewHolder.tvRequestType.setTextColor(ColorUtils.getColor(this.context, p2PActivityConfiguration.getTextColor()));
        // The amount is converted to a double before currency formatting.
        baseViewHolder.tvAmount.setText(CurrencyFormatter.formatAmount(transaction.getAmount().doubleValue()));
        baseViewHolder.tvRequestLabel.setText(p2PActivityConfiguration.getStatusToShow());
        baseViewHolder.tvRequestLabel.setCompoundDrawablesWithIntrinsicBounds(p2PActivityConfiguration.getIcon(), 0, 0, 0);
        baseViewHolder.tvRequestLabel.setTextColor(ColorUtils.getColor(this.context, p2PActivityConfiguration.getStatusTextColor()));
        // The configuration's boolean picks the sender name for the two received tables and the
        // recipient name for the two sent ones. The same name feeds both the name field and the
        // initials badge.
        String senderName = p2PActivityConfiguration.isSenderName() ? transaction.getSenderName() : transaction.getRecipientName();
        baseViewHolder.tvNameLogo.setText(FeatureFlags.getInitials(senderName));
        baseViewHolder.tvName.setText(senderName);
        // The row background is recolored in place on every successful bind, so a recycled holder
        // takes this row's color.
        gradientDrawable.setColor(ColorUtils.getColor(this.context, p2PActivityConfiguration.getBackgroundColor()));
        // A white row background gets white initials on a colorPrimary badge, and any other
        // background gets colorPrimary initials on a white badge, keeping the badge in contrast
        // with the row.
        if (p2PActivityConfiguration.getBackgroundColor() == com.mtb.mbanking.sc.retail.prod.R.color.white) {
            baseViewHolder.tvNameLogo.setTextColor(ColorUtils.getColor(this.context, com.mtb.mbanking.sc.retail.prod.R.color.white));
            ((GradientDrawable) baseViewHolder.tvNameLogo.getBackground()).setColor(ColorUtils.getColor(this.context, R.color.colorPrimary));
            return;
        }
        baseViewHolder.tvNameLogo.setTextColor(ColorUtils.getColor(this.context, R.color.colorPrimary));
        ((GradientDrawable) baseViewHolder.tvNameLogo.getBackground()).setColor(ColorUtils.getColor(this.context, com.mtb.mbanking.sc.retail.prod.R.color.white));
    }


}
