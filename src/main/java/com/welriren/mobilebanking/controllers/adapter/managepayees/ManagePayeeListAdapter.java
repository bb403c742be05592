/*
 * Shows a list of payees in a RecyclerView with one row layout for every entry. Each Item wraps a
 * payload that bindTo() and openPayeeDetails() both cast to PayeeModelObject. A row shows the
 * payee nickname with a shortened account number, plus either the first entry of the last-payment
 * list or a no-payments text. Tapping a row reads the holder's current adapter position, then
 * starts the payee details screen from the hosting activity with the chosen payee attached.
 */
package com.welriren.mobilebanking.controllers.adapter.managepayees;

import androidx.recyclerview.widget.RecyclerView;
import app.network.TraceHelper;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welriren.mobilebanking.controllers.activities.managepayees.ManagePayeeDetailsActivity;
import com.welriren.mobilebanking.controllers.activities.managepayees.ManagePayeesActivity;
import com.welriren.mobilebanking.controllers.adapter.Payments.PaymentTextUtils;
import com.welriren.mobilebanking.model.billpay.BillPayPaymentModel;
import com.welriren.mobilebanking.model.billpay.PayeeModel;
import com.welriren.mobilebanking.model.billpay.PayeeModelObject;
import com.mtb.mbanking.sc.retail.prod.R;

import formatting.CurrencyFormatter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import app.ui.AppUtils;
import app.ui.UiUtils;


import app.logging.Logger;

public class ManagePayeeListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final Logger LOG = Logger.initLogger(ManagePayeeListAdapter.class.getSimpleName());

    /**
     * The caller's list, kept by reference rather than copied. Its order sets the row positions,
     * and click positions index into it, so the list must match what is on screen.
     */
    public final ArrayList<Item> items;

    public ManagePayeeListAdapter(ArrayList<Item> items) {
        this.items = items;
        EventBus.getDefault();
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    /**
     * Always 1, and onCreateViewHolder() builds a holder only for type 1, so these two must change together.
     */
    @Override
    public final int getItemViewType(int position) {
        // every row is a payee row
        return 1;
    }

    /**
     * Returns null for any view type other than 1. Every row is inflated from payee_list and
     * wrapped in a GenericViewHolder.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType != 1) return null;
        View generic_list = PaymentTextUtils.inflateView(parent, R.layout.payee_list, parent, false);
        return new GenericViewHolder(generic_list);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder() only ever creates GenericViewHolder
        // instances.
        Item item = items.get(position);
        ((GenericViewHolder) holder).bindTo(item);
    }

    /**
     * Row data for the adapter. The payload must be a PayeeModelObject, or binding and clicking
     * will throw ClassCastException.
     */
    public static class Item {
        public final Object payload;

        public Item(Object payload, PayeeModel model) {
            this.payload = payload;
        }
    }

    /**
     * Holds one payee row. Its view fields are filled by binding in the constructor, and the whole
     * row is its click target.
     */
    public class GenericViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.tv_acc_name)
        AppCompatTextView tvPayToAccName;
        @BindView(R.id.tv_last_payment)
        AppCompatTextView tvLastPayment;
        @BindView(R.id.view_divider)
        View viewDivider;
        @BindView(R.id.layout_payee_list)
        RelativeLayout layoutPayeeList;

        public GenericViewHolder(View itemView) {
            super(itemView);
            // Binding has to happen here, before bindTo() runs, so that the view fields are
            // non-null.
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);

        }

        void bindTo(Item item) {
            PayeeModelObject payeeModelObject = (PayeeModelObject) item.payload;
            // Every bind resets the row container's content description to the list_non_fav
            // string.
            layoutPayeeList.setContentDescription(layoutPayeeList.getContext().getResources().getString(R.string.list_non_fav));
            String accountNumber = payeeModelObject.getAccountNumber();
            // Only the last four characters are kept: "123456789" becomes "6789". A value shorter
            // than four is left alone unless it contains a dash, so "123" stays "123" and "1-2"
            // becomes "". A null number stays null.
            if (!TextUtils.isEmpty(accountNumber) && accountNumber.length() >= 4) {
                accountNumber = accountNumber.substring(accountNumber.length() - 4, accountNumber.length());
            } else if (accountNumber != null && accountNumber.contains("-")) {
                accountNumber = "";
            }
            // The nickname and the shortened number are combined into one Spanned, which is used
            // both as the visible text and as the spoken description.
            final Spanned formattedAcc = AppUtils.formatWithSubtitle(payeeModelObject.getNickName(), accountNumber);
            tvPayToAccName.setText(formattedAcc);
            tvPayToAccName.setContentDescription(formattedAcc);
            // A non-empty list is read from its first entry, which gives the amount and delivery
            // date shown.
            if (payeeModelObject.getLastPaymentList() != null && !payeeModelObject.getLastPaymentList().isEmpty()) {
                List<BillPayPaymentModel> payment = payeeModelObject.getLastPaymentList();
                payment.get(0).getAmount();
                LOG.getClass();
                // For example, an amount of 25.5 gives "Last Payment: " followed by the formatted
                // amount, " on ", and the first entry's delivery date as formatted by AppUtils.
                String lastPay = "Last Payment: " + CurrencyFormatter.formatAmount(payment.get(0).getAmount()) + " on " + AppUtils.getFormatDate(payment.get(0).getDeliveryDate());
                tvLastPayment.setText(lastPay);
                tvLastPayment.setContentDescription(lastPay);
            } else {
                // A null or empty payment list shows the no_payments string as both the text and
                // the description.
                tvLastPayment.setText(tvLastPayment.getContext().getResources().getString(R.string.no_payments));
                tvLastPayment.setContentDescription(tvLastPayment.getContext().getResources().getString(R.string.no_payments));
            }
        }

        /**
         * The position from getAdapterPosition() indexes items, so it must still match the list when the click
         * arrives.
         */
        @Override
        public void onClick(View view) {
            TraceHelper.onClickEnter(view);
            // The finally block makes sure TraceHelper.onClickExit() runs after
            // TraceHelper.onClickEnter(view), even if opening the details screen throws.
            try {
                int position = getAdapterPosition();
                // NO_POSITION means the holder is not currently tied to a position, for example
                // while the list is changing, so the click is ignored.
                if (position != RecyclerView.NO_POSITION) {
                    openPayeeDetails(view, position);
                }
            } finally {
                TraceHelper.onClickExit();
            }
        }
    }

    /**
     * Opens the details screen for the payee at pos. The view's context must be a
     * ManagePayeesActivity: it is cast to Activity to hide the keyboard and to
     * ManagePayeesActivity to start the screen, and any other context throws ClassCastException.
     */
    private void openPayeeDetails(View inView, int pos) {
        UiUtils.hideSoftKeyboard2((Activity) inView.getContext());
        PayeeModelObject payeeList = (PayeeModelObject) items.get(pos).payload;
        Intent i = new Intent(inView.getContext(), ManagePayeeDetailsActivity.class);
        Bundle bundle = new Bundle();
        // The payee goes in under the key "payee_list"; putSerializable only accepts it because
        // PayeeModelObject is Serializable.
        bundle.putSerializable("payee_list", payeeList);
        i.putExtra("managePayeeHamburger", true);
        // Merges the bundle into the intent's extras, next to the managePayeeHamburger flag.
        // Request code 3 sends the result back to ManagePayeesActivity.
        i.putExtras(bundle);
        ((ManagePayeesActivity) inView.getContext()).startActivityForResult(i, 3);
    }

}
