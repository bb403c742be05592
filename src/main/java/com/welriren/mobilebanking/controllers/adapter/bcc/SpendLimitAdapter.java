/*
 * Feeds a RecyclerView list of spend limits with three kinds of row, picked by each item's
 * getType(): 0 is a header with the account nickname and total credit limit, 1 is a card with its
 * spent, available and limit amounts, and 2 is a no-cards message. getItemViewType and
 * onCreateViewHolder use the same type to inflate a layout and bind its views with ButterKnife,
 * and onBindViewHolder then fills those views from the item's model. Binding the header saves the
 * total credit limit, which a card row's edit button later sends, with that card's details, to the
 * edit screen started for a result.
 */
package com.welriren.mobilebanking.controllers.adapter.bcc;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.logging.Logger;
import app.network.TraceHelper;
import app.ui.AppUtils;
import androidx.recyclerview.widget.RecyclerView;

import com.welriren.mobilebanking.controllers.activities.bcc.SpendLimitActivity;
import com.welriren.mobilebanking.controllers.activities.bcc.SpendLimitEditActivity;
import com.welriren.mobilebanking.controllers.adapter.Payments.PaymentTextUtils;
import com.welriren.mobilebanking.model.bcc.SpendLimitRecycleAdapterModel;
import com.welriren.mobilebanking.model.bcc.SpendLimitViewListModel;
import com.welriren.mobilebanking.views.CustomTextViewWithTooltip;
import com.mtb.mbanking.sc.retail.prod.R;

import java.util.ArrayList;

/**
 * This is the adapter to be used for Spend Limit screen. It is heterogeneous adapter with header,
 * card and no-card rows
 */
public class SpendLimitAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * This raw list's entries are cast to SpendLimitRecycleAdapterModel on every read, and the
     * adapter keeps the caller's list itself, so the item count follows that list.
     */
    public final ArrayList items;
    public final SpendLimitActivity activity;
    /**
     * Holds the total credit limit from the last bound header row; it stays empty until a header
     * is bound, and the edit screen receives whatever it holds at click time.
     */
    public String totalCreditLimit = "";

    static {
        Logger.getLogger("SpendLimitAdapter");
    }

    public SpendLimitAdapter(ArrayList items, SpendLimitActivity activity) {
        this.items = items;
        this.activity = activity;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;

        // Each case inflates its layout and calls ButterKnife.bind, which fills the holder's
        // @BindView fields; onBindViewHolder relies on those fields being set.
        switch (viewType) {

            case 0:
                View headerView = PaymentTextUtils.inflateView(parent, R.layout.spend_limit_view_header,parent,false);
                holder = new SpendLimitHeaderViewHolder(headerView);
                ButterKnife.bind(holder, headerView);
                break;

            case 1:
                View genericView = PaymentTextUtils.inflateView(parent, R.layout.spend_limit_list_item,parent,false);
                holder = new SpendLimitGenericViewHolder(genericView);
                ButterKnife.bind(holder, genericView);
                break;


            case 2:
                View noCardView = PaymentTextUtils.inflateView(parent, R.layout.spend_limit_view_no_card,parent,false);
                holder = new NoCardsViewHolder(noCardView);
                ButterKnife.bind(holder, noCardView);
                break;
        }

        return holder;
    }

    public class SpendLimitHeaderViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_account_nickname)
        AppCompatTextView tvAccountNickName;
        @BindView(R.id.tv_total_credit_limit_value)
        AppCompatTextView tvTotalCreditValue;

        public SpendLimitHeaderViewHolder(View itemView) {
            super(itemView);
        }
    }


    public class SpendLimitGenericViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_card_nickname)
        AppCompatTextView tvCardNickName;
        @BindView(R.id.tv_spent_period_value)
        AppCompatTextView tvSpentPeriod;
        @BindView(R.id.tv_aval_to_spend_value)
        AppCompatTextView tvAvailableToSpend;
        @BindView(R.id.tv_spend_limit_value)
        AppCompatTextView tvSpendLimit;
        @BindView(R.id.btn_edit)
        AppCompatTextView btnEdit;
        @BindView(R.id.tv_aval_to_spend)
        CustomTextViewWithTooltip tvAvalSpendTitle;
        @BindView(R.id.tv_spent_period)
        CustomTextViewWithTooltip tvSpentPeriodTitle;
        @BindView(R.id.tv_spend_limit)
        CustomTextViewWithTooltip tvSpendLimitTitle;

        public SpendLimitGenericViewHolder(View itemView) {
            super(itemView);
        }
    }


    public class NoCardsViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_no_cards)
        AppCompatTextView tvNoCards;

        public NoCardsViewHolder(View itemView) {
            super(itemView);
        }
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The cast expects each item to be a SpendLimitRecycleAdapterModel, and the same getType()
        // that chose the holder picks the case below, so the holder casts match.
        final SpendLimitRecycleAdapterModel model = (SpendLimitRecycleAdapterModel) items.get(position);

        // Type 2 has no case here, so a no-cards row shows only what its layout contains.
        switch (model.getType()) {

            case 0:

                SpendLimitHeaderViewHolder headerViewHolder = (SpendLimitHeaderViewHolder) holder;

                headerViewHolder.tvAccountNickName.setText(AppUtils.formatParenthesizedNumber(model.getSpendLimitViewModel().getAccountNickName()));
                headerViewHolder.tvTotalCreditValue.setText(AppUtils.formatCurrencyIfNumeric(model.getSpendLimitViewModel().getTotalCreditLimit()));

                // The raw value is saved, not the formatted text shown above.
                totalCreditLimit = model.getSpendLimitViewModel().getTotalCreditLimit();
                break;

            case 1:

                SpendLimitGenericViewHolder genericViewHolder = (SpendLimitGenericViewHolder) holder;
                // All three title views get the same page name and differ only in title and key;
                // this runs on every bind of a card row.
                configureTooltip(genericViewHolder.tvAvalSpendTitle, "Available to Spend", "BusinessAvailableToSpend");
                configureTooltip(genericViewHolder.tvSpentPeriodTitle, "Spent this Period", "SpentAmount");
                configureTooltip(genericViewHolder.tvSpendLimitTitle, "Spend Limit", "SpendLimit");

                // Each amount is concatenated with "" to make it a String before
                // formatCurrencyIfNumeric formats it.
                genericViewHolder.tvAvailableToSpend.setText(AppUtils.formatCurrencyIfNumeric(model.getSpendLimitViewListModel().getAvailableSpendLimitAmount() + ""));
                genericViewHolder.tvSpentPeriod.setText(AppUtils.formatCurrencyIfNumeric(model.getSpendLimitViewListModel().getCurrentPeriodSpentAmount() + ""));
                genericViewHolder.tvSpendLimit.setText(AppUtils.formatCurrencyIfNumeric(model.getSpendLimitViewListModel().getSpendLimitAmount() + ""));
                genericViewHolder.tvCardNickName.setText(AppUtils.formatParenthesizedNumber(model.getSpendLimitViewListModel().getCardNickName()));

                /**
                 * the primary card shouldn't be editable and for a sub user the edit button
                 * shouldn't be shown
                 */
                if (model.isSubUser() || model.getSpendLimitViewListModel().getIsPrimary()) {
                    // INVISIBLE, rather than GONE, keeps the button's space in the layout.
                    genericViewHolder.btnEdit.setVisibility(View.INVISIBLE);
                } else {
                    genericViewHolder.btnEdit.setVisibility(View.VISIBLE);
                    // The listener is set only on editable rows, and it captures this bind's
                    // model, so a click edits the card that was shown at bind time.
                    genericViewHolder.btnEdit.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            TraceHelper.onClickEnter(v);
                            // The try/finally makes onClickExit run even if opening the edit
                            // screen throws, so it always pairs with onClickEnter.
                            try {
                                openEditActivity(SpendLimitAdapter.this, model.getSpendLimitViewListModel());
                            } finally {
                                TraceHelper.onClickExit();
                            }

                        }
                    });
                }

                break;

        }
    }


    /**
     * Static and holding no state, it is called for each title view on every card-row bind.
     */
    public static void configureTooltip(CustomTextViewWithTooltip view, String string, String key) {

        view.setTooltipTitle(string);
        view.setmTooltipKey(key);
        view.setAutoLink(true);
        view.setTitleEnabled(true);
        view.setTooltipPageName("spendLimitView");
    }

    /**
     * Builds an Intent for SpendLimitEditActivity with the card model as the Serializable extra
     * "subCardDetails" and the adapter's current totalCreditLimit, then starts it from the hosting
     * activity for a result with request code 1002, which that activity matches when the result
     * comes back.
     */
    public static void openEditActivity(SpendLimitAdapter adapter, SpendLimitViewListModel model) {

        Intent editIntent = new Intent(adapter.activity, SpendLimitEditActivity.class);
        Bundle extras = new Bundle();
        extras.putSerializable("subCardDetails", model);
        editIntent.putExtras(extras);
        editIntent.putExtra("totalCreditLimit", adapter.totalCreditLimit);
        adapter.activity.startActivityForResult(editIntent, 1002);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // This must agree with the switch cases in onCreateViewHolder and onBindViewHolder, and a
        // type outside 0 to 2 matches no case in either one.
        return ((SpendLimitRecycleAdapterModel) items.get(position)).getType();
    }
}
