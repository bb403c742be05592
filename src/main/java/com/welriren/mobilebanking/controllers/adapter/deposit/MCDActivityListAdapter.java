/*
 * Feeds a RecyclerView from a list of Item entries, each tagged with a view type: deposit rows, an
 * empty-state row or a pagination footer. getItemViewType reports each entry's type.
 * onCreateViewHolder inflates the matching layout and binds its views. onBindViewHolder fills
 * deposit rows from their DepositHistoryModel and the empty row from a string resource. A click on
 * a deposit's view-image label opens that deposit's check image.
 */
package com.welriren.mobilebanking.controllers.adapter.deposit;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welriren.mobilebanking.controllers.adapter.Payments.PaymentTextUtils;
import com.welriren.mobilebanking.model.deposit.DepositHistoryModel;
import com.mtb.mbanking.sc.retail.prod.R;

import formatting.CurrencyFormatter;

import java.util.ArrayList;

import app.logging.Logger;
import app.ui.AppUtils;

public class MCDActivityListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final Logger logger = Logger.initLogger("MCDActivityListAdapter");

    /**
     * The list passed in is stored as given, not copied here. Its size sets the row count, and
     * each entry's viewType and payload drive creation and binding.
     */
    public final ArrayList<Item> items;


    public MCDActivityListAdapter(ArrayList<Item> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The entry's own viewType is returned, so onCreateViewHolder receives 1, 2 or 3 taken
        // straight from the list.
        return this.items.get(position).viewType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // View types: 1 = deposit item, 2 = empty view, 3 = pagination footer
        RecyclerView.ViewHolder recyclerViewHolder = null;
        switch (viewType) {
            case 1 :
                View historyList = PaymentTextUtils.inflateView(parent, R.layout.deposit_details_list_item, parent, false);
                recyclerViewHolder = new ViewHolder(historyList);
                // ButterKnife.bind fills the holder's @BindView fields from the freshly inflated
                // view. It must run before onBindViewHolder touches those fields.
                ButterKnife.bind(recyclerViewHolder, historyList);
                break;
            case 2 :
                View emptyView = PaymentTextUtils.inflateView(parent, R.layout.todays_activity_empty_view, parent, false);
                recyclerViewHolder = new EmptyViewHolder(emptyView);
                ButterKnife.bind(recyclerViewHolder, emptyView);
                break;
            case 3 :
                View progressFooterView = PaymentTextUtils.inflateView(parent, R.layout.account_detail_pagination_progress_footer, parent, false);
                recyclerViewHolder = new FooterViewHolder(progressFooterView);
                ButterKnife.bind(recyclerViewHolder, progressFooterView);
                break;
        }
        return recyclerViewHolder;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        Item current = this.items.get(position);
        // Footer rows (type 3) need no data, so they fall through with nothing bound.
        switch (current.viewType) {
            case  1:
                ((ViewHolder)holder).set((DepositHistoryModel)current.payload);
                break;
            case  2:
                ((EmptyViewHolder)holder).setText();
                break;
        }
    }


    /**
     * Pairs a view type with the data its row needs. Only type-1 rows read the payload, so empty
     * and footer entries may carry any value.
     */
    public static class Item {

        public final Object payload;

        public final int viewType;

        public Item(int viewType, Object payload) {
            this.viewType = viewType;
            this.payload = payload;
        }
    }


    /**
     * Holds the views of one deposit row. The fields are filled by ButterKnife in
     * onCreateViewHolder and written by set on every bind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.lbl_deposit_date)
        AppCompatTextView tvDate;
        @BindView(R.id.lbl_deposit_acct_name)
        AppCompatTextView tvDepositAccountName;
        @BindView(R.id.lbl_deposit_amount)
        AppCompatTextView tvTransferAmount;
        @BindView(R.id.divider)
        View divider;
        @BindView(R.id.lbl_viewimage)
        AppCompatTextView lblViewImage;
        @BindView(R.id.lbl_confirmation_no)
        AppCompatTextView lblConfirmationNo;
        

        public ViewHolder(View itemView) {
            super(itemView);
        }

        public void set(DepositHistoryModel model) {

            tvDate.setText(AppUtils.getFormatDate(model.getDepositSummary().getPostedDate()));
            tvDepositAccountName.setText(model.getDepositSummary().getAccountName());
            // The amount is turned into a double before currency formatting.
            tvTransferAmount.setText(CurrencyFormatter.formatCurrency(model.getDepositSummary().getAmount().doubleValue()));

            // The image is asked for by confirmation id: without one, the confirmation label
            // replaces the view-image link. With one, the view-image link is shown and the
            // confirmation label keeps the visibility it has.
            if (TextUtils.isEmpty(model.getDepositSummary().getConfirmationId())) {
                lblViewImage.setVisibility(View.GONE);
                lblConfirmationNo.setVisibility(View.VISIBLE);
            } else {
                lblViewImage.setVisibility(View.VISIBLE);
            }
            // The text is set whether or not the label is shown. For an id such as "A1", the
            // result is a bold "Confirmation #:" followed by A1.
            lblConfirmationNo.setText(Html.fromHtml("<b>Confirmation #:</b>"+model.getDepositSummary().getConfirmationId()));


            // A fresh listener is attached on every bind, replacing the previous one. This way a
            // recycled row opens the image of the deposit it now shows, not an earlier one.
            lblViewImage.setOnClickListener(new MCDActivityListAdapter$1(lblViewImage, model));
        }


    }

    /**
     * Footer row whose progress bar is bound but never changed by this adapter.
     */
    public class FooterViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.pagination_progressbar)
        ProgressBar progressBar;

        public FooterViewHolder(View itemView) {
            super(itemView);
        }
    }

    public class EmptyViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.empty_text)
        AppCompatTextView lblEmptyText;


        public EmptyViewHolder(View itemView) {
            super(itemView);
        }
        public void setText(){

            // The message comes from the view's own context resources, so it follows the app's
            // string resources.
            lblEmptyText.setText(lblEmptyText.getContext().getResources().getString(R.string.lbl_no_deposit_history));

        }
    }
}
