/*
 * Lists transaction search results in a RecyclerView, one row per AccDetailPostedTransaction,
 * showing its description, formatted date, amount, status and, when allowed, the original card.
 * Posted rows can reveal two links. The detail link opens the RTP details dialog through
 * showPaymentDetails, and the image link opens check images through openCheckImages. Rows in any
 * other status hide both links. The holder is bound by ButterKnife when it is created.
 */
package com.welriren.mobilebanking.controllers.adapter.search;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welriren.mobilebanking.controllers.adapter.Payments.PaymentTextUtils;
import com.welriren.mobilebanking.model.accounts.AccDetailPostedTransaction;
import com.mtb.mbanking.sc.retail.prod.R;

import formatting.CurrencyFormatter;

import java.util.ArrayList;

import app.ui.AppUtils;

import androidx.recyclerview.widget.RecyclerView;

import android.content.Intent;
import android.os.Bundle;

import com.welriren.mobilebanking.controllers.activities.CheckImageActivity;
import com.welriren.mobilebanking.controllers.fragments.accounts.RTPDetailsDialogFragment;

import app.alerts.AnalyticsTracker;
import app.network.TraceHelper;
import app.ui.UiUtils;

import app.alerts.FeatureFlags;

public class SearchAccountResultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	public final Context context;
	/**
	 * Raw list; each element is cast to AccDetailPostedTransaction when bound, so any other type
	 * throws ClassCastException.
	 */
	public final ArrayList transactions;

	public SearchAccountResultAdapter(Context context, ArrayList transactions) {
		this.context = context;
		this.transactions = transactions;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

		View view = PaymentTextUtils.inflateView(parent, R.layout.search_result_list_item, parent, false);

		ViewHolder holder = new ViewHolder(view);
		// The ViewHolder constructor only calls super, so its @BindView fields stay null until
		// this call fills them.
		ButterKnife.bind(holder, view);

		return holder;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		final AccDetailPostedTransaction transaction = (AccDetailPostedTransaction) transactions.get(position);
		ViewHolder viewHolder = (ViewHolder) holder;
		viewHolder.transactionName.setText(transaction.getDescription());
		viewHolder.transactionDate.setText(AppUtils.getFormatDate(transaction.getDate()));
		// The status must be non-null and equal "Posted" ignoring case. "POSTED" passes, while
		// "Pending" takes the else branch that hides both links.
		if ((transaction.getStatus() != null) && ((String) transaction.getStatus()).equalsIgnoreCase("Posted")) {
			if ((transaction.getIsDepositSlipAvailable() || transaction.getIsClearedCheckImage())) {
				viewHolder.checkImageLbl.setVisibility(View.VISIBLE);
			} else {
				viewHolder.checkImageLbl.setVisibility(View.GONE);
			}

			// When both flags are set, the later cleared-check label replaces the checks label,
			// matching the title openCheckImages picks.
			if (transaction.getIsDepositSlipAvailable()) {
				viewHolder.checkImageLbl.setText(context.getResources().getString(R.string.checks_label));
			}

			if (transaction.getIsClearedCheckImage()) {
				viewHolder.checkImageLbl.setText(context.getResources().getString(R.string.check_label));
			}

			// The detail link appears only for a transaction type whose id equals 0; a missing
			// type hides it.
			if (transaction.getTransType() != null && transaction.getTransType().getId().equals(0)) {
				viewHolder.tvDetail.setVisibility(View.VISIBLE);
			} else {
				viewHolder.tvDetail.setVisibility(View.GONE);
			}
			// Listeners are set on every posted bind, whether or not the link is visible, and each
			// captures this row's transaction.
			viewHolder.tvDetail.setOnClickListener(view -> showPaymentDetails(view, transaction));
			viewHolder.checkImageLbl.setOnClickListener(view -> openCheckImages(view, transaction));
		} else {
			// Non-posted rows hide both links, so a listener left by an earlier posted binding of
			// this holder cannot be reached.
			viewHolder.checkImageLbl.setVisibility(View.GONE);
			viewHolder.tvDetail.setVisibility(View.GONE);
		}

		// A "D" indicator shows the debit in #a90000 and a "C" shows the credit in black, both
		// matched ignoring case. Any other non-empty value leaves the amount view untouched. With
		// no indicator, isZeroAmount on the string forms of debit and credit chooses: true shows
		// the credit in black, false shows the debit in #a90000.
		if (!TextUtils.isEmpty(transaction.getDRCRIndicator())) {
			if (transaction.getDRCRIndicator().equalsIgnoreCase("D")) {
				viewHolder.amount.setTextColor(Color.parseColor("#a90000"));
				viewHolder.amount.setText(CurrencyFormatter.formatAmount(transaction.getDebit()));
			} else if (transaction.getDRCRIndicator().equalsIgnoreCase("C")) {
				viewHolder.amount.setText(CurrencyFormatter.formatAmount(transaction.getCredit()));
				viewHolder.amount.setTextColor(Color.parseColor("#000000"));
			}
		} else if (AppUtils.isZeroAmount(String.valueOf(transaction.getDebit()), String.valueOf(transaction.getCredit()))) {
			viewHolder.amount.setText(CurrencyFormatter.formatAmount(transaction.getCredit()));
			viewHolder.amount.setTextColor(Color.parseColor("#000000"));
		} else {
			viewHolder.amount.setText(CurrencyFormatter.formatAmount(transaction.getDebit()));
			viewHolder.amount.setTextColor(Color.parseColor("#a90000"));
		}
		// The original card shows only when its string form is non-empty and the LastFourDigits
		// feature flag is on; otherwise the view is hidden.
		if (transaction.getOrigCardNum() != null && transaction.getOrigCardNum().toString().length() > 0 && FeatureFlags.isEnabled("LastFourDigits")) {
			viewHolder.tvOriginalCard.setText(transaction.getOrigCardNum().toString());
			viewHolder.tvOriginalCard.setVisibility(View.VISIBLE);
		} else {
			viewHolder.tvOriginalCard.setVisibility(View.GONE);
		}
		// A null status shows as an empty string rather than as "null".
		viewHolder.transactionStatus.setText(transaction.getStatus() != null ? transaction.getStatus().toString() : "");
	}


	@Override
	public int getItemCount() {
		return transactions.size();
	}

	/**
	 * Opens the RTP details dialog for the row's transaction; the account index and serial number are
	 * its only arguments.
	 */
	public static void showPaymentDetails(View view, AccDetailPostedTransaction transaction) {
		// The trace exit sits in finally, so it runs even if the cast or the dialog show throws.
		// The view's context must be an Activity.
		TraceHelper.onClickEnter(view);
		try {
			UiUtils.closePopup2();
			Bundle bundle = new Bundle();
			bundle.putInt("account_index", transaction.getAccountIndex());
			bundle.putString("serial_number", (String) transaction.getSerialNumber());
			RTPDetailsDialogFragment detailsDialog = new RTPDetailsDialogFragment();
			detailsDialog.setArguments(bundle);
			detailsDialog.show(((android.app.Activity) view.getContext()).getFragmentManager(), "Contextual Help");
		} finally {
			TraceHelper.onClickExit();
		}
	}

	/**
	 * Opens CheckImageActivity with the row's transaction under "account_bundle". A cleared check wins
	 * over a deposit slip for the title and page name, and only it records a page view.
	 */
	public void openCheckImages(View view, AccDetailPostedTransaction transaction) {
		TraceHelper.onClickEnter(view);
		try {
			Bundle bundle = new Bundle();
			bundle.putSerializable("account_bundle", transaction);
			Intent intent = new Intent(context, CheckImageActivity.class);
			if (transaction.getIsDepositSlipAvailable()) {
				intent.putExtra("title", "Deposit Image(s)");
				intent.putExtra("pageName", "depositImage");
			}
			if (transaction.getIsClearedCheckImage()) {
				intent.putExtra("title", "Cleared Check Image");
				intent.putExtra("pageName", "clearedCheckImage");
				AnalyticsTracker.trackPageView(AnalyticsTracker.singleEntryMap("pageName", "MB:clearedCheckImage"));
			}
			intent.putExtras(bundle);
			// Starts the activity from the adapter's context, not from the clicked view's context.
			context.startActivity(intent);
		} finally {
			TraceHelper.onClickExit();
		}
	}

	/**
	 * Holds one result row's views; onCreateViewHolder fills its fields through ButterKnife.bind
	 * right after construction.
	 */
	public class ViewHolder extends RecyclerView.ViewHolder {
		@BindView(R.id.lbl_transaction_name)
		AppCompatTextView transactionName;
		@BindView(R.id.lbl_main_date)
		AppCompatTextView transactionDate;
		@BindView(R.id.lbl_main_bal)
		AppCompatTextView amount;
		@BindView(R.id.transaction_status)
		AppCompatTextView transactionStatus;
		@BindView(R.id.lbl_viewimage)
		AppCompatTextView checkImageLbl;
		@BindView(R.id.lbl_viewdetail)
		AppCompatTextView tvDetail;
		@BindView(R.id.tv_original_card)
		AppCompatTextView tvOriginalCard;

		public ViewHolder(View itemView) {
			super(itemView);
		}
	}
}
