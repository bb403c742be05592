/*
 * Drives a RecyclerView list of payment transactions for one list type, built from a
 * caller-supplied list of Items. Each Item's view type is reported by getItemViewType.
 * onCreateViewHolder turns that type into a transaction row, an empty message, a pagination footer
 * or a header, and onBindViewHolder fills it from the Item. Tapping a transaction row posts a
 * PayeeRequest on the default EventBus, carrying the row's model and a code derived from listType.
 */
package com.welriren.mobilebanking.controllers.adapter.Payments;

import androidx.recyclerview.widget.RecyclerView;

import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welriren.mobilebanking.model.lpea.LPEATransactionModel;
import com.mtb.mbanking.sc.retail.prod.R;

import formatting.CurrencyFormatter;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

import app.logging.Logger;
import app.network.TraceHelper;
import app.ui.AppUtils;
import app.events3.PayeeRequest;

public class PaymentActivityListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final Logger logger = Logger.initLogger("PaymentsActivityListAdapter");

    /**
     * Set from EventBus.getDefault() in the constructor, so only subscribers on the default bus
     * receive row clicks.
     */
    public final EventBus eventBus;

    /**
     * This is the caller's own list, not a copy: positions index straight into it, so any change
     * to it must be followed by notifying the adapter.
     */
    public final ArrayList<Item> items;
    /**
     * Compared case-insensitively with "scheduled", "history" and "pending" on every click and
     * every empty-view bind, so it must not be null. Any other value gets click code 0 and the
     * pending empty text.
     */
    public final String listType;

    /**
     * Used for view type 4. onBindViewHolder has no case for this type, so the bar stays as the
     * layout inflates it.
     */
    public class FooterViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.pagination_progressbar)
        ProgressBar progressBar;

        public FooterViewHolder(View view) {
            super(view);
        }
    }

    /**
     * Row for view type 2. Unlike the other holders, it binds itself in its constructor and
     * registers itself as the click listener of the whole row view.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.tv_date)
        AppCompatTextView tvDate;
        @BindView(R.id.tv_account_nick_name_from)
        AppCompatTextView tvFromAccountNickName;
        @BindView(R.id.tv_account_nick_name_to)
        AppCompatTextView tvToAccountNickName;
        @BindView(R.id.tv_amount)
        AppCompatTextView tvTransferAmount;
        @BindView(R.id.img_doller_icon)
        AppCompatImageView imgRecurring;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(final View v) {
            TraceHelper.onClickEnter(v);
            try {
                int position = getAdapterPosition();
                // A holder whose item was removed or is not yet laid out reports NO_POSITION,
                // which would fail as an index into items, so the click is dropped.
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                // "scheduled" gives 0, "history" 1 and "pending" 2. Any other value keeps the
                // starting 0, so "Upcoming", for example, posts 0 just like scheduled.
                int transactionType = 0;
                if (listType.equalsIgnoreCase("scheduled")) {
                    transactionType = 0;
                } else if (listType.equalsIgnoreCase("history")) {
                    transactionType = 1;
                } else if (listType.equalsIgnoreCase("pending")) {
                    transactionType = 2;
                }

                // Only type-2 rows have this listener, so the item at this position is expected to
                // hold an LPEATransactionModel.
                LPEATransactionModel lpeaTransactionModel = (LPEATransactionModel) items.get(position).data;
                PayeeRequest request = new PayeeRequest(5, transactionType, lpeaTransactionModel);
                eventBus.post(request);
            } finally {
                // Runs on every path, including the early NO_POSITION return and any exception, so
                // each onClickEnter gets its matching exit.
                TraceHelper.onClickExit();
            }
        }
    }

    public class EmptyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.empty_text)
        AppCompatTextView lblEmptyText;

        public EmptyViewHolder(View view) {
            super(view);
        }
    }

    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.lbl_acc_summ_quick_look)
        AppCompatTextView lbl_link_text;

        public HeaderViewHolder(View view) {
            super(view);
        }
    }

    /**
     * One list entry. viewType picks both the holder and the bind branch: 1 is the header, 2 a
     * transaction, 3 empty and 4 the footer. data is read only for type 2, where it must be an
     * LPEATransactionModel.
     */
    public static class Item {
        public final Object data;
        public final int viewType;

        public Item(int viewType, Object data) {
            this.viewType = viewType;
            this.data = data;
        }
    }

    @Override
    public int getItemViewType(int i) {
        return items.get(i).viewType;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        View v;
        // Types 1, 3 and 4 are bound here right after construction, because their constructors do
        // not bind; type 2 binds itself. Any other type yields null.
        switch (viewType) {
            case 2:
                v = PaymentTextUtils.inflateView(parent, R.layout.payment_activity_list_row, parent, false);
                viewHolder = new ViewHolder(v);
                return viewHolder;

            case 3:
                v = PaymentTextUtils.inflateView(parent, R.layout.todays_activity_empty_view, parent, false);
                viewHolder = new EmptyViewHolder(v);
                ButterKnife.bind(viewHolder, v);
                return viewHolder;

            case 4:
                v = PaymentTextUtils.inflateView(parent, R.layout.account_detail_pagination_progress_footer, parent, false);
                viewHolder = new FooterViewHolder(v);
                ButterKnife.bind(viewHolder, v);
                return viewHolder;

            case 1:
                v = PaymentTextUtils.inflateView(parent, R.layout.pending_approval_header, parent, false);
                viewHolder = new HeaderViewHolder(v);
                ButterKnife.bind(viewHolder, v);
                return viewHolder;
            default:
                return null;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        String formattedDate;
        LPEATransactionModel lpeaTransactionModel;
        Item item = items.get(position);

        switch (item.viewType) {
            case 2:
                ViewHolder viewHolder = (ViewHolder) holder;
                lpeaTransactionModel = (LPEATransactionModel) item.data;
                AppCompatTextView tvDate = viewHolder.tvDate;
                TextView tvFromAccountNickName = viewHolder.tvFromAccountNickName;
                TextView tvToAccountNickName = viewHolder.tvToAccountNickName;
                TextView tvTransferAmount = viewHolder.tvTransferAmount;
                lpeaTransactionModel.getDeliveryDate();
                // The visible text is AppUtils.getFormatDate of the delivery date, while the
                // content description reads the raw delivery date after "Date ".
                formattedDate = AppUtils.getFormatDate(lpeaTransactionModel.getDeliveryDate());
                tvDate.setText(formattedDate);
                tvDate.setContentDescription("Date " + lpeaTransactionModel.getDeliveryDate());

                String institution = lpeaTransactionModel.getInstitution();
                String accountNumber = lpeaTransactionModel.getPayFromAccountName();
                // Institution and account name are joined by one space, e.g. "Bank" and "Checking"
                // give "Bank Checking". The text is set only when both are non-null; otherwise the
                // view is cleared.
                if (institution != null && accountNumber != null) {
                    tvFromAccountNickName.setText(institution + " " + accountNumber);
                } else {
                    tvFromAccountNickName.setText("");
                }
                // Set only when the payee name is non-empty; otherwise the view is cleared.
                if (!TextUtils.isEmpty(lpeaTransactionModel.getPayeeName())) {
                    tvToAccountNickName.setText(lpeaTransactionModel.getPayeeName());
                } else {
                    tvToAccountNickName.setText("");
                }
                // The amount goes through its string form and back; for example, 12.5 becomes
                // "12.5" and then 12.5 again. getAmount must therefore print as a number
                // Double.parseDouble accepts, or a NumberFormatException is thrown.
                String amount = "" + lpeaTransactionModel.getAmount();
                tvTransferAmount.setText(CurrencyFormatter.formatAmount(Double.parseDouble(amount)));
                break;

            case 3:
                EmptyViewHolder emptyViewHolder = (EmptyViewHolder) holder;
                AppCompatTextView emptyView = emptyViewHolder.lblEmptyText;
                // Text and content description use the same string. "scheduled" and "history" have
                // their own messages, and every other listType, not only "pending", shows the
                // no-pending-approvals text.
                if (listType.equalsIgnoreCase("scheduled")) {
                    emptyView.setText(emptyView.getContext().getResources().getString(R.string.lbl_no_scheduled_transactions_lpea));
                    emptyView.setContentDescription(emptyView.getContext().getResources().getString(R.string.lbl_no_scheduled_transactions_lpea));
                } else if (listType.equalsIgnoreCase("history")) {
                    emptyView.setText(emptyView.getContext().getResources().getString(R.string.lbl_no_transaction_history_lpea));
                    emptyView.setContentDescription(emptyView.getContext().getResources().getString(R.string.lbl_no_transaction_history_lpea));
                } else {
                    emptyView.setText(emptyView.getContext().getResources().getString(R.string.lbl_no_pending_approvals));
                    emptyView.setContentDescription(emptyView.getContext().getResources().getString(R.string.lbl_no_pending_approvals));
                }
                break;

            case 1:
                HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
                // The resource string is parsed as HTML for both the text and the description, and
                // LinkMovementMethod makes the links in it respond to taps.
                headerViewHolder.lbl_link_text.setText(Html.fromHtml(headerViewHolder.lbl_link_text.getContext().getResources().getString(R.string.transfer_header_message)));
                headerViewHolder.lbl_link_text.setContentDescription(Html.fromHtml(headerViewHolder.lbl_link_text.getContext().getResources().getString(R.string.transfer_header_message)));
                headerViewHolder.lbl_link_text.setMovementMethod(LinkMovementMethod.getInstance());
                break;
        }
    }

    public PaymentActivityListAdapter(String listType, ArrayList<Item> list) {
        this.items = list;
        this.eventBus = EventBus.getDefault();
        this.listType = listType;
    }
}
