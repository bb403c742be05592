/*
 * Feeds a RecyclerView of bill-pay payments. Each entry in items is an Item whose type picks one
 * of four holders: empty message, progress footer, pending header or payment row. For payment
 * rows, the payload is a BillPayPaymentModel. getItemViewType reads the type, onCreateViewHolder
 * inflates and binds the matching layout, and onBindViewHolder fills it in, with the status string
 * choosing the empty message and the details flag. Unless the adapter was built read-only, tapping
 * a row opens BillPayDetailsActivity for that payment through the hosting BillPayListActivity.
 */
package com.welriren.mobilebanking.controllers.adapter.billpay;

import androidx.recyclerview.widget.RecyclerView;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welriren.mobilebanking.controllers.activities.billpay.BillPayDetailsActivity;
import com.welriren.mobilebanking.controllers.activities.billpay.BillPayListActivity;
import com.welriren.mobilebanking.controllers.adapter.Payments.PaymentTextUtils;
import com.welriren.mobilebanking.model.billpay.BillPayPaymentModel;
import com.mtb.mbanking.sc.retail.prod.R;

import app.logging.Logger;
import app.network.TraceHelper;
import app.ui.AppUtils;

import formatting.CurrencyFormatter;

import java.util.ArrayList;

public class BillPayActivityListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final Logger logger = Logger.initLogger("BillPayActivityListAdapter");
    /**
     * Holder for the empty-state message. Its constructor does not bind, so onCreateViewHolder
     * binds it before use.
     */
    public class EmptyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.empty_text)
        AppCompatTextView lblEmptyText;

        public EmptyViewHolder(View v) {
            super(v);
        }
    }
    /**
     * Holder for one payment row. It binds its own views and acts as the click listener for the
     * whole row.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.tv_withdraw_date)
        AppCompatTextView tvWithdrawDate;
        @BindView(R.id.tv_deliver_date)
        AppCompatTextView tvDeliverDate;
        @BindView(R.id.tv_account_nick_name_from)
        AppCompatTextView tvFromAccountNickName;
        @BindView(R.id.tv_account_nick_name_to)
        AppCompatTextView tvToAccountNickName;
        @BindView(R.id.tv_amount)
        AppCompatTextView tvTransferAmount;
        @BindView(R.id.img_doller_icon)
        AppCompatImageView imgRecurring;

        public ViewHolder(View v,boolean readOnly) {
            super(v);
            ButterKnife.bind(this, v);

            // Read-only adapters register no listener, so their rows ignore taps.
            if(!readOnly)
                v.setOnClickListener(this);

        }
        @Override
        public final void onClick(View view) {
            // click tracing wraps the whole handler
            TraceHelper.onClickEnter(view);
            try {
                logger.debug("Position clicked: " + getPosition());
                logger.debug("AdapterTypse: "+status);

                // The tapped position indexes items directly, so the entry there must be a row
                // Item whose payload is a BillPayPaymentModel, or the casts fail.
                BillPayPaymentModel billPayPaymentModel = (BillPayPaymentModel) ((Item) items.get(getPosition())).payload;

                Intent transferDetailsIntent =
                        new Intent(view.getContext(),
                                BillPayDetailsActivity.class);

                // The flag tells the details screen which list it came from: scheduled gives 1,
                // history 2 and pending 3. Any other status adds no flag.
                if(status.equalsIgnoreCase("scheduled")) {
                    transferDetailsIntent.putExtra("flag",1);
                }else if(status.equalsIgnoreCase("history")) {
                    transferDetailsIntent.putExtra("flag",2);
                }else if(status.equalsIgnoreCase("pending")) {
                    transferDetailsIntent.putExtra("flag",3);
                }

                Bundle bundle = new Bundle();
                bundle.putSerializable("scheduled_model", billPayPaymentModel);
                transferDetailsIntent.putExtras(bundle);
                // The context is cast to BillPayListActivity, so rows must be shown inside that
                // activity. The result is requested with code 2.
                transferDetailsIntent.putExtra("TransferListActivity",true);
                ((BillPayListActivity)view.getContext()).startActivityForResult(transferDetailsIntent,2);
            } finally {
                // Runs even when the handler throws, so every onClickEnter is paired with an exit.
                TraceHelper.onClickExit();
            }
        }
    }
    /**
     * Holder for the pending-approval header text. Like the empty holder, it is bound in
     * onCreateViewHolder.
     */
    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.lbl_acc_summ_quick_look)
        AppCompatTextView lbl_link_text;

        public HeaderViewHolder(View v) {
            super(v);
        }
    }
    /**
     * Holder for the pagination progress bar. onBindViewHolder has no case for it, so it shows
     * only what the layout holds.
     */
    public class FooterViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.pagination_progressbar)
        ProgressBar progressBar;

        public FooterViewHolder(View v) {
            super(v);
        }
    }
    /**
     * Raw list of Item entries, kept as passed in. The adapter reads it by position on create,
     * bind and click.
     */
    public final ArrayList items;
    /**
     * Compared case-insensitively with scheduled, history and pending.
     */
    public final String status;
    public final boolean readOnly;

    public BillPayActivityListAdapter(String status, ArrayList items) {
        readOnly = false;
        this.items = items;
        this.status = status;
    }
    /**
     * Builds a read-only adapter: status is fixed to history, rows take no clicks and the amount
     * loses its compound drawables.
     */
    public BillPayActivityListAdapter(ArrayList items) {
        this.items = items;
        this.status = "history";
        readOnly = true;
    }
    @Override
    public final int getItemCount() {
        return this.items.size();
    }
    @Override
    public final int getItemViewType(int position) {
        // The view type is the Item's own type constant, so both switches below work on the same
        // values.
        final Item item = (Item) this.items.get(position);
        return item.type;
    }
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case Item.TYPE_EMPTY: {
                View view = PaymentTextUtils.inflateView(parent, R.layout.todays_activity_empty_view, parent, false);
                EmptyViewHolder holder = new EmptyViewHolder(view);
                // Needed because this holder's constructor, like those of the footer and header
                // holders, does not bind.
                ButterKnife.bind(holder, view);
                return holder;
            }
            case Item.TYPE_FOOTER: {
                View view = PaymentTextUtils.inflateView(parent, R.layout.account_detail_pagination_progress_footer, parent, false);
                FooterViewHolder holder = new FooterViewHolder(view);
                ButterKnife.bind(holder, view);
                return holder;
            }
            case Item.TYPE_HEADER: {
                View view = PaymentTextUtils.inflateView(parent, R.layout.pending_approval_billpay_header, parent, false);
                HeaderViewHolder holder =new HeaderViewHolder(view);
                ButterKnife.bind(holder, view);
                return holder;
            }
            case Item.TYPE_ITEM: {
                View v = PaymentTextUtils.inflateView(parent, R.layout.billpay_activity_list_row, parent, false);
                return new ViewHolder(v, readOnly);
            }
        }
        // Reached only for a type outside the four Item constants.
        return null;
    }
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final Item item = (Item) this.items.get(position);
        switch (item.type) {
            case Item.TYPE_EMPTY: {
                final EmptyViewHolder viewHolder = (EmptyViewHolder) holder;

                AppCompatTextView lblEmptyText = viewHolder.lblEmptyText;
                // If the status matches none of the three values, the text keeps whatever the
                // layout or an earlier bind left.
                if(status.equalsIgnoreCase("scheduled")) {
                    lblEmptyText.setText(lblEmptyText.getContext().getResources().getString(R.string.lbl_no_scheduled_billpay));
                }else if(status.equalsIgnoreCase("history")) {
                    lblEmptyText.setText(lblEmptyText.getContext().getResources().getString(R.string.lbl_no_history_billpay));
                }else if(status.equalsIgnoreCase("pending")) {
                    lblEmptyText.setText(lblEmptyText.getContext().getResources().getString(R.string.lbl_no_pending_approval_billpay));
                }
                break;
            }
            case Item.TYPE_ITEM: {
                final ViewHolder viewHolder = (ViewHolder) holder;
                BillPayPaymentModel billPayPaymentModel = (BillPayPaymentModel) item.payload;

                final AppCompatTextView tvWithdrawDate = viewHolder.tvWithdrawDate;
                final AppCompatTextView tvDeliverDate= viewHolder.tvDeliverDate;
                final AppCompatTextView tvFromAccountNickName = viewHolder.tvFromAccountNickName;
                final AppCompatTextView tvToAccountNickName = viewHolder.tvToAccountNickName;
                final AppCompatTextView tvTransferAmount = viewHolder.tvTransferAmount;
                final AppCompatImageView imgRecurring = viewHolder.imgRecurring;

                // Both dates pass through dashIfNoDate first, and the checks below treat a "-"
                // result specially.
                String withdrawalDate = AppUtils.dashIfNoDate(billPayPaymentModel.getWithDrawlDate());
                String deliveryDate = AppUtils.dashIfNoDate(billPayPaymentModel.getDeliveryDate());

                 // A "-" placeholder is shown as is. Only other values go through getFormatDate.
                 if (!withdrawalDate.equalsIgnoreCase("-")) {
                     tvWithdrawDate.setText(AppUtils.getFormatDate(withdrawalDate));
                 } else {
                     tvWithdrawDate.setText(withdrawalDate);
                 }
                 if (!deliveryDate.equalsIgnoreCase("-")) {
                     tvDeliverDate.setText(AppUtils.getFormatDate(deliveryDate));
                 } else {
                     tvDeliverDate.setText(deliveryDate);
                 }
                 tvFromAccountNickName.setText(billPayPaymentModel.getPayFromAccountName());
                 tvToAccountNickName.setText(billPayPaymentModel.getPayeeName());
                 // The amount is made into a string and parsed back to a double before formatting.
                 // For example, 25.5 becomes "25.5", then 25.5, then CurrencyFormatter's text.
                 tvTransferAmount.setText(CurrencyFormatter.format(Double.parseDouble(billPayPaymentModel.getAmount()+"")));

                // Only a SINGLE transaction type, compared case-insensitively, hides the recurring
                // icon. INVISIBLE keeps its space in the layout, and setting visibility in both
                // branches stops a recycled row from keeping the previous payment's state.
                final boolean TranType = billPayPaymentModel.getTranscationType().equalsIgnoreCase("SINGLE");
                if(!TranType){
                    imgRecurring.setVisibility(View.VISIBLE);
                }
                else{
                    imgRecurring.setVisibility(View.INVISIBLE);
                }
                // Read-only lists strip any drawables around the amount. Clickable lists keep them
                // as the layout sets them.
                if(readOnly){
                    tvTransferAmount.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);

                }
                break;
            }
            case Item.TYPE_HEADER: {
                final HeaderViewHolder viewHolder = (HeaderViewHolder) holder;
                final AppCompatTextView lbl_link_text = viewHolder.lbl_link_text;
                // The header string is parsed as HTML and given LinkMovementMethod so that links
                // inside it respond to taps.
                lbl_link_text.setText(Html.fromHtml(lbl_link_text.getContext().getResources().getString(R.string.billpay_details_header_message_pending)));
                lbl_link_text.setMovementMethod(LinkMovementMethod.getInstance());
                break;
            }
        }
    }
    /**
     * One list entry: type picks the holder and layout, and payload carries the row's
     * BillPayPaymentModel, which is read only for TYPE_ITEM.
     */
    public static class Item {
        /**
         * These values are returned by getItemViewType and must match the cases in both switches.
         */
        static final int TYPE_EMPTY = 3;
        static final int TYPE_FOOTER = 4;
        static final int TYPE_HEADER = 1;
        static final int TYPE_ITEM = 2;
        public final int type;
        public final Object payload;

        public Item(int type, Object payload) {
            this.type = type;
            this.payload = payload;
        }
    }

}
