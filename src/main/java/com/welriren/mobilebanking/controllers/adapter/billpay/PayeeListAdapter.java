/*
 * Shows bill-pay payees in a RecyclerView and reports taps through the default EventBus. Each Item
 * wraps a PayeeModelObject payload, its PayeeModel, a divider style and a favourite flag, and
 * onBindViewHolder renders these into a GenericViewHolder. A row tap posts a PayeeRequest with the
 * payload, the model, category and billPayments. A star tap stages pendingFavorite and
 * favouriteCount on the adapter and hands a FavCallable to the activity's callService; the
 * callable builds its BillPayFormState from those staged fields when it runs.
 */
package com.welriren.mobilebanking.controllers.adapter.billpay;

import androidx.recyclerview.widget.RecyclerView;

import android.app.Activity;
import android.graphics.Color;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welriren.mobilebanking.controllers.activities.BaseActivity;
import com.welriren.mobilebanking.controllers.adapter.Payments.PaymentTextUtils;
import com.welriren.mobilebanking.model.billpay.BillPayPaymentModel;
import com.welriren.mobilebanking.model.billpay.PayeeModel;
import com.welriren.mobilebanking.model.billpay.PayeeModelObject;
import com.mtb.mbanking.sc.retail.prod.R;

import formatting.CurrencyFormatter;

import app.network.TraceHelper;
import app.events3.PayeeRequest;
import app.logging.Logger;
import app.ui.AppUtils;
import app.ui.UiUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.greenrobot.eventbus.EventBus;

public class PayeeListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final Logger log = Logger.initLogger("PayeeListAdapter");

    /**
     * The process-wide default bus, which both row taps and FavCallable post to.
     */
    public final EventBus eventBus;

    /**
     * Raw list whose elements must be Item; every accessor below casts without checking.
     */
    public final ArrayList items;

    /**
     * Passed through unchanged in each row-tap PayeeRequest; rendering uses each payee's own
     * last-payment list instead.
     */
    public final List billPayments;

    public final String category;

    /**
     * Written by handleFavoriteClick and read by FavCallable.call, so it holds the payee of the
     * most recent star tap.
     */
    public PayeeModelObject pendingFavorite;

    /**
     * Staged with pendingFavorite on each star tap, from the tapped row's PayeeModel.
     */
    public int favouriteCount;

    /**
     * Reassigned on every bind.
     */
    public PayeeModel selectedPayee;

    public PayeeListAdapter(ArrayList items, String category, List billPayments) {
        this.items = items;
        this.eventBus = EventBus.getDefault();
        this.billPayments = billPayments;
        this.category = category;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // Only view type 1 is handled, which Item.getType returns for every item, so every row
        // uses fav_child_view; any other type would return null.
        switch (viewType) {
            case 1:
                view = PaymentTextUtils.inflateView(parent, R.layout.fav_child_view, parent, false);
                return new GenericViewHolder(view);
        }

        return null;
    }

    @Override
    public int getItemViewType(int position) {
        return ((Item) items.get(position)).getType();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Assumes the holder is a GenericViewHolder and the payload a PayeeModelObject.
        Item item = (Item) items.get(position);

        GenericViewHolder genericViewHolder = (GenericViewHolder) holder;
        PayeeModelObject payeeData = (PayeeModelObject) item.payload;
        // Ends up holding the model of whichever row was bound last, which follows scrolling
        // rather than any user choice.
        selectedPayee = item.payee;

        // The row's spoken description follows Item.isFavorite, while the star icon below follows
        // payeeData.getIsFavorite(); the two flags are read separately.
        if (item.isFavorite)
            genericViewHolder.layoutPayeeList.setContentDescription(genericViewHolder.layoutPayeeList.getContext().getResources()
                    .getString(R.string.list_fav));
        else
            genericViewHolder.layoutPayeeList.setContentDescription(genericViewHolder.layoutPayeeList.getContext().getResources()
                    .getString(R.string.list_non_fav));

        // Show only the last four digits of the account number
        String payeeAccNo = payeeData.getAccountNumber();
        // Example: "123456789" is shown as "6789"; a shorter value containing a dash, such as
        // "1-2", becomes empty; other short values such as "12", and null, pass through unchanged.
        if (!TextUtils.isEmpty(payeeAccNo)
                && payeeAccNo.length() >= 4) {
            payeeAccNo = payeeAccNo.substring(payeeAccNo.length() - 4,
                    payeeAccNo.length());
        } else if (payeeAccNo != null && payeeAccNo.contains("-")) {
            payeeAccNo = "";
        }

        Spanned mapToNickName = AppUtils.formatWithSubtitle(payeeData.getNickName(), payeeAccNo);
        genericViewHolder.tvPayToAccName.setText(mapToNickName);
        genericViewHolder.tvPayToAccName.setContentDescription(mapToNickName);

        // Only the first entry of the payee's last-payment list is shown, as "Last Payment: " plus
        // its formatted amount, " on " and its formatted delivery date.
        if (payeeData.getLastPaymentList() != null && !payeeData.getLastPaymentList().isEmpty()) {

            List billPayments = payeeData.getLastPaymentList();

            String lastPaymentAmount = "Last Payment: "
                    + CurrencyFormatter.formatCurrency(((BillPayPaymentModel) billPayments.get(0))
                            .getAmount())
                    + " on "
                    + AppUtils.getFormatDate(((BillPayPaymentModel) billPayments
                    .get(0)).getDeliveryDate());

            genericViewHolder.tvLastPayment.setText(lastPaymentAmount);
            genericViewHolder.tvLastPayment.setContentDescription(lastPaymentAmount);

        } else {
            genericViewHolder.tvLastPayment.setText(genericViewHolder.tvLastPayment.getContext().getResources().getString(R.string.no_payments));
            genericViewHolder.tvLastPayment.setContentDescription(genericViewHolder.tvLastPayment.getContext().getResources()
                    .getString(R.string.no_payments));
        }

        if (payeeData.getIsFavorite()) {
            genericViewHolder.imgFavIcon
                    .setBackgroundResource(R.drawable.app_icon_star_on);
            // Concatenating the Spanned with a String uses its plain text, so its styling is not
            // part of the spoken label.
            genericViewHolder.imgFavIcon.setContentDescription("Remove " + mapToNickName + " from Favorites");
        } else {
            genericViewHolder.imgFavIcon
                    .setBackgroundResource(R.drawable.app_icon_star_off);
            genericViewHolder.imgFavIcon.setContentDescription("Add " + mapToNickName + " to Favorites");
        }

        // Divider type 0 gets a light grey line, and any other value gets black.
        if (item.dividerType == 0)
            genericViewHolder.viewDivider.setBackgroundColor(Color
                    .parseColor("#d7d7d7"));
        else
            genericViewHolder.viewDivider.setBackgroundColor(Color
                    .parseColor("#000000"));
    }

    /**
     * The whole row and the star icon are separate click targets: the row goes to onClick and the
     * star to handleFavoriteClick.
     */
    public class GenericViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.layout_payee_list)
        RelativeLayout layoutPayeeList;
        @BindView(R.id.img_fav_icon)
        AppCompatImageView imgFavIcon;
        @BindView(R.id.tv_acc_name)
        AppCompatTextView tvPayToAccName;
        @BindView(R.id.tv_last_payment)
        AppCompatTextView tvLastPayment;
        @BindView(R.id.view_divider)
        View viewDivider;

        public GenericViewHolder(View view) {
            super(view);
            // Fills the annotated fields through the generated ViewBinding class, which also
            // attaches the star's listener.
            ButterKnife.bind(this, view);
            view.setOnClickListener(this);
        }

        @OnClick(R.id.img_fav_icon)
        public void handleFavoriteClick() {
            UiUtils.hideSoftKeyboard2((BaseActivity) imgFavIcon.getContext());
            // A holder whose row was removed or is not yet laid out has no position, so the tap is
            // ignored after the keyboard is hidden.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            PayeeModelObject payee = (PayeeModelObject) ((Item) items.get(getAdapterPosition())).payload;
            int blackListCount = ((Item) items.get(getAdapterPosition())).payee.getFavouriteCount();
            // The callable fixes the position now, but the adapter fields set next are read only
            // when it runs, so a second star tap before then overwrites them.
            Callable favCallable = new FavCallable(PayeeListAdapter.this, getAdapterPosition());
            pendingFavorite = payee;
            favouriteCount = blackListCount;
            ((BaseActivity) imgFavIcon.getContext()).callService(favCallable, true);
        }

        @Override
        public void onClick(View view) {
            TraceHelper.enterClick(view);
            // try/finally keeps TraceHelper's enter and exit paired, even on the early return.
            try {
                UiUtils.hideSoftKeyboard2((Activity) view.getContext());
                if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                    return;
                }
                PayeeModelObject payeeData = (PayeeModelObject) ((Item) items.get(getAdapterPosition())).payload;
                PayeeRequest payeeRequestEvent = new PayeeRequest(payeeData, ((Item) items.get(getAdapterPosition())).payee, category, billPayments);
                eventBus.post(payeeRequestEvent);
            } finally {
                TraceHelper.exitClick();
            }
        }
    }

    /**
     * Immutable row record; getType fixes the view type at 1 for every item.
     */
    public static class Item {

        public final Object payload;
        public final PayeeModel payee;
        public final int dividerType;
        public final boolean isFavorite;


        public Item(Object payload, PayeeModel payee, int dividerType, boolean isFavorite) {
            this.payload = payload;
            this.payee = payee;
            this.dividerType = dividerType;
            this.isFavorite = isFavorite;
        }

        public int getType() {
            return 1;
        }
    }
}
