/*
 * Feeds a RecyclerView of transfer activity from a list of Item wrappers, each pairing a view type
 * with its data: 1 is a header with a linked message, 2 a transfer row, 3 an empty-state message,
 * 4 a pagination footer. getItemViewType reads the type from the Item, onCreateViewHolder inflates
 * and binds the matching holder, and onBindViewHolder fills it from item.data. activityType picks
 * both the empty-state text and the request type posted on the default EventBus when a row is
 * tapped. hideIcons is read when a row holder is built and again on each row bind.
 */
package com.welriren.mobilebanking.controllers.adapter.transfer;

import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welriren.mobilebanking.controllers.adapter.Payments.PaymentTextUtils;
import com.welriren.mobilebanking.model.transfer.TransferTransactionModel;
import com.mtb.mbanking.sc.retail.prod.R;

import formatting.CurrencyFormatter;

import app.events3.PayeeRequest;
import app.logging.Logger;
import app.network.TraceHelper;
import app.ui.AppUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class TransferActivityListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final Logger logger = Logger.initLogger(TransferActivityListAdapter.class.getSimpleName());

    /**
     * Kept as handed in, not copied. Every entry must be an Item, and a type-2 entry's data must
     * be a TransferTransactionModel, or the casts in getItemViewType, onBindViewHolder and onClick
     * throw ClassCastException.
     */
    public final ArrayList items;

    public final EventBus eventBus;

    /**
     * Compared case-insensitively with "scheduled", "history" and "pending". It must not be null,
     * since equalsIgnoreCase is called on it.
     */
    public final String activityType;

    /**
     * Not final. A change affects rows bound later, but each row holder keeps the click-listener
     * choice made when it was built.
     */
    public boolean hideIcons = false;

    public TransferActivityListAdapter(String activityType, ArrayList items) {
        this.items = items;
        eventBus = EventBus.getDefault();
        this.activityType = activityType;
    }


    /**
     * History mode: activityType is fixed to "history" and hideIcons is set, so rows get no click
     * listener and no amount drawables.
     */
    public TransferActivityListAdapter(ArrayList items) {
        this.items = items;
        eventBus = EventBus.getDefault();
        this.activityType = "history";
        hideIcons = true;
    }

    public static class Item {
        public final int viewType;

        public final Object data;

        public Item(int viewType, Object data) {
            this.viewType = viewType;
            this.data = data;
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return ((Item) items.get(position)).viewType;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Item item = (Item) items.get(position);

        switch (item.viewType) {
            case 2:
                ViewHolder viewHolder = (ViewHolder) holder;
                TransferTransactionModel transferTransactionModel = (TransferTransactionModel) item.data;

                AppCompatTextView tvDate = viewHolder.tvDate;
                TextView tvFromAccountNickName = viewHolder.tvFromAccountNickName;
                TextView tvToAccountNickName = viewHolder.tvToAccountNickName;
                AppCompatTextView tvTransferAmount = viewHolder.tvTransferAmount;
                View imgRecurring = viewHolder.imgRecurring;

                logger.error("Date transferTransactionModel.getProcessDate() : ", transferTransactionModel.getProcessDate());
                // The shown date is formatted by AppUtils.getFormatDate, while the content
                // description reads the raw process date.
                String tranDate = AppUtils.getFormatDate(transferTransactionModel.getProcessDate());
                tvDate.setText(tranDate);
                tvDate.setContentDescription("Date " + transferTransactionModel.getProcessDate());
                tvFromAccountNickName.setText(transferTransactionModel.getOriginator().getAccountNickName());
                tvToAccountNickName.setText(transferTransactionModel.getBeneficiary().getAccountNickName());
                // The amount passes through its string form to a double. For example, 12.5 becomes
                // "12.5", then 12.5, then CurrencyFormatter's text; a string that is not a number
                // throws NumberFormatException.
                tvTransferAmount.setText(CurrencyFormatter.formatCurrency(Double.parseDouble("" + transferTransactionModel.getAmount())));

                // Any frequency other than "One time", in any letter case, shows the recurring
                // icon. INVISIBLE keeps the icon's layout space, and frequency must not be null.
                if (!transferTransactionModel.getFrequency().equalsIgnoreCase("One time"))
                    imgRecurring.setVisibility(View.VISIBLE);
                else
                    imgRecurring.setVisibility(View.INVISIBLE);

                if (hideIcons) {
                    // Zeros on all four sides remove any compound drawable around the amount text.
                    tvTransferAmount.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                }
                break;

            case 1:
                HeaderViewHolder headerHolder = (HeaderViewHolder) holder;
                // The resource string is parsed as HTML, and the LinkMovementMethod set below lets
                // its links respond to taps.
                headerHolder.lbl_link_text.setText(Html.fromHtml(headerHolder.lbl_link_text.getContext().getResources().getString(R.string.transfer_header_message)));
                headerHolder.lbl_link_text.setContentDescription(Html.fromHtml(headerHolder.lbl_link_text.getContext().getResources().getString(R.string.transfer_header_message)));
                headerHolder.lbl_link_text.setMovementMethod(LinkMovementMethod.getInstance());
                break;
            case 3:
                EmptyViewHolder emptyHolder = (EmptyViewHolder) holder;

                AppCompatTextView lblEmptyText = emptyHolder.lblEmptyText;
                String activityTypeCopy = activityType;
                // Anything other than "scheduled" or "history", including "pending", falls through
                // to the pending-approvals text.
                if (activityTypeCopy.equalsIgnoreCase("scheduled")) {
                    lblEmptyText.setText(lblEmptyText.getContext().getResources().getString(R.string.lbl_no_scheduled_transactions));
                    lblEmptyText.setContentDescription(lblEmptyText.getContext().getResources().getString(R.string.lbl_no_scheduled_transactions));
                } else if (activityTypeCopy.equalsIgnoreCase("history")) {
                    lblEmptyText.setText(lblEmptyText.getContext().getResources().getString(R.string.lbl_no_transaction_history));
                    lblEmptyText.setContentDescription(lblEmptyText.getContext().getResources().getString(R.string.lbl_no_transaction_history));
                } else {
                    lblEmptyText.setText(lblEmptyText.getContext().getResources().getString(R.string.lbl_no_pending_approvals));
                    lblEmptyText.setContentDescription(lblEmptyText.getContext().getResources().getString(R.string.lbl_no_pending_approvals));
                }
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row holder binds itself in its constructor, while types 1, 3 and 4 are bound here
        // after construction. Any other type returns null.
        switch (viewType) {
            case 2:
                View view = PaymentTextUtils.inflateView(parent,R.layout.transfer_activity_list_row, parent, false);
                // hideIcons is passed at creation, so this holder's click behaviour is fixed from
                // now on.
                return new ViewHolder(view,hideIcons);
            case 1:
                view = PaymentTextUtils.inflateView(parent,R.layout.pending_approval_header, parent, false);
                HeaderViewHolder headerViewHolder = new HeaderViewHolder(view);
                ButterKnife.bind(headerViewHolder, view);
                return headerViewHolder;
            case 3:
                view = PaymentTextUtils.inflateView(parent,R.layout.todays_activity_empty_view, parent, false);
                EmptyViewHolder emptyViewHolder = new EmptyViewHolder(view);
                ButterKnife.bind(emptyViewHolder, view);
                return emptyViewHolder;
            case 4:
                view = PaymentTextUtils.inflateView(parent,R.layout.account_detail_pagination_progress_footer, parent, false);
                FooterViewHolder footerViewHolder = new FooterViewHolder(view);
                ButterKnife.bind(footerViewHolder, view);
                return footerViewHolder;
        }
        return null;
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.tv_date)
        AppCompatTextView tvDate;
        @BindView(R.id.tv_account_nick_name_from)
        AppCompatTextView tvFromAccountNickName;;
        @BindView(R.id.tv_account_nick_name_to)
        AppCompatTextView tvToAccountNickName;;
        @BindView(R.id.tv_amount)
        AppCompatTextView tvTransferAmount;;

        @BindView(R.id.img_doller_icon)
        AppCompatImageView imgRecurring;;

        public ViewHolder(View itemView, boolean hideIcons) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // With hideIcons set, no listener is attached, so onClick never runs for these rows.
            if (!hideIcons)
                itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The click is reported to the tracing helper on entry and on exit
            TraceHelper.onClickEnter(view);
            try {
                logger.error("onClick getPosition():",getPosition());

                String activityTypeCopy = activityType;
                int type = 0;
                // Maps activityType to the request's second argument: "scheduled" gives 0,
                // "history" 1, "pending" 2, anything else 0. For example, "Pending" gives 2.
                if(!activityTypeCopy.equalsIgnoreCase("scheduled")) {
                    if(activityTypeCopy.equalsIgnoreCase("history")) {
                        type = 1;
                    } else if(activityTypeCopy.equalsIgnoreCase("pending")) {
                        type = 2;
                    } else {
                        type = 0;
                    }
                }

                // The holder's position at click time indexes the shared list, so the model is
                // read fresh on each tap rather than kept from bind.
                TransferTransactionModel payeeBaseModel1 = (TransferTransactionModel) ((Item) items.get(getPosition())).data;
                // The request carries 5 first, the type above second, and the tapped transaction
                // last.
                PayeeRequest paymentRequest = new PayeeRequest(5, type, payeeBaseModel1);
                eventBus.post(paymentRequest);
            } finally {
                TraceHelper.onClickExit();
            }
        }
    }

    /**
     * lbl_link_text stays null until onCreateViewHolder calls ButterKnife.bind, since this
     * constructor does not bind.
     */
    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.lbl_acc_summ_quick_look)
        AppCompatTextView lbl_link_text;


        public HeaderViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * lblEmptyText is filled only by the ButterKnife.bind call in onCreateViewHolder.
     */
    public class EmptyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.empty_text)
        AppCompatTextView lblEmptyText;

        public EmptyViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * onBindViewHolder has no case for type 4, so the footer keeps its view exactly as inflated.
     */
    public class FooterViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.pagination_progressbar)
        ProgressBar progressBar;

        public FooterViewHolder(View itemView) {
            super(itemView);
        }
    }
}
