/*
 * Inflates the bill-pay payee screen, binds its views and fills a RecyclerView with payees. The
 * payees come from the fragment arguments; when there are none, a sticky BillPayFormState(500)
 * event is posted instead. loadPayees stores the model, decides whether the search box appears and
 * hands the list to populateList, which puts favorites first and builds a fresh PayeeListAdapter.
 * The search listener filters the full payeeObjects list by nickname, while searchText,
 * searchedList and searchApplied track the active filter so the close button can restore the full
 * list. toggleFavorite flips a payee's flag in place and updates the star icon and the favorites
 * label.
 */
package com.welriren.mobilebanking.views.billpay;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.events3.BillPayFormState;
import app.logging.Logger;
import app.network.TraceHelper;
import app.ui.AppUtils;
import androidx.recyclerview.widget.DefaultItemAnimator;

import com.welriren.mobilebanking.controllers.activities.BaseActivity;
import com.welriren.mobilebanking.controllers.activities.billpay.AddPayeeActivity;
import com.welriren.mobilebanking.controllers.activities.billpay.PayBillActivity;
import com.welriren.mobilebanking.controllers.adapter.billpay.PayeeListAdapter;
import com.welriren.mobilebanking.controllers.fragments.billpay.PayBillFragment;
import com.welriren.mobilebanking.model.billpay.PayeeModel;
import com.welriren.mobilebanking.model.billpay.PayeeModelObject;
import com.welriren.mobilebanking.views.BaseView;
import com.welriren.mobilebanking.views.IView;
import com.mtb.mbanking.sc.retail.prod.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;


import org.greenrobot.eventbus.EventBus;

import unnamed.ErrorLogger;

public class PayBillFragmentView extends BaseView implements IView {

	public final Logger logger;

	@BindView(R.id.recycler_view)
	RecyclerView recyclerView;

	@BindView(R.id.search)
	SearchView searchView;

	public PayeeListAdapter adapter;

	@BindView(R.id.layout_payee)
	RelativeLayout layoutPayee;

	@BindView(R.id.layout_no_payee)
	public RelativeLayout layoutNoPayee;

	@BindView(R.id.layout_link_zelle)
	public LinearLayout layoutZelleLink;

	@BindView(R.id.lbl_favourites)
	AppCompatTextView lblFavorites;

	@BindView(R.id.tv_pay_with_zelle)
	AppCompatTextView tvPayWithZelle;

	public final EventBus eventBus;

	/**
	 * Rebuilt from scratch on every populateList call, holding favorites first and then the rest,
	 * and handed to a new adapter each time.
	 */
	public ArrayList<PayeeListAdapter.Item> items;

	public PayeeModel payeeModel;
	/**
	 * payeeObjects is the full list that every search filters against; searchedList holds the last
	 * filter result and is passed to the adapter, and the close button sets it to null.
	 */
	public List<PayeeModelObject> payeeObjects, searchedList;

	public String searchText;
	public final PayBillFragment fragment;
	public final View rootView;
	/**
	 * Set to true only when the constructor restores a saved search; while it is true, the close
	 * button reloads the full list and then clears it.
	 */
	public boolean searchApplied = false;

	public PayBillFragmentView(LayoutInflater layoutInflater, ViewGroup viewGroup, PayBillFragment fragment) {

		Logger logger = Logger.initLogger("PayBillFragmentView");
		this.logger = logger;

		this.fragment = fragment;
		rootView = layoutInflater.inflate(R.layout.fragment_billpay_payee,
				viewGroup, false);

		Bundle bundle = fragment.getArguments();


		// Binding must happen before any @BindView field is used, starting with the RecyclerView
		// setup just below.
		unbinder = ButterKnife.bind(this, rootView);

		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(rootView.getContext(), LinearLayoutManager.VERTICAL, false);
		linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
		recyclerView.setLayoutManager(linearLayoutManager);
		recyclerView.setItemAnimator(new DefaultItemAnimator());
		recyclerView.setNestedScrollingEnabled(false);
		recyclerView.setHasFixedSize(false);

		// payeeModel stays null when there are no arguments or no "payeeList" entry; later calls
		// such as populateList dereference it.
		if (bundle != null)
			payeeModel = (PayeeModel) bundle.getSerializable("payeeList");
		// The Zelle link is made visible only for these users; otherwise it keeps whatever
		// visibility the layout gives it.
		if (AppUtils.isPrimaryOrRetailUser()) {
			layoutZelleLink.setVisibility(View.VISIBLE);
		}
		tvPayWithZelle.setText(Html.fromHtml(rootView.getContext().getResources().getString(R.string.lbl_bill_pay_zelle)));


		searchView = rootView.findViewById(R.id.search);
		searchView.setIconifiedByDefault(false);

		// These are the SearchView's internal child views, looked up by id so the search plate
		// background can be made transparent.
		ImageView closeButton = searchView.findViewById(R.id.search_close_btn);
		EditText searchEditText = searchView.findViewById(R.id.search_src_text);
		View searchPlate = searchView.findViewById(R.id.search_plate);
		searchPlate.setBackgroundColor(Color.TRANSPARENT);

		// Puts a saved query back into the text field so the restored filter and the visible text
		// match.
		if (bundle != null) {
			searchText = bundle.getString("SearchedText");
			if (searchText != null && !searchText.isEmpty()) {
				searchEditText.setText(searchText);
			}
		}

		// The close button clears every piece of search state, but re-renders the full list only
		// when the current list came from a restored search.
		closeButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				TraceHelper.enterClick(view);
				try {
					searchedList = null;
					searchEditText.setText("");
					searchText = "";
					searchView.setQuery("", false);
					searchView.clearFocus();
					if (searchApplied) {
						loadPayees(payeeModel);
						searchApplied = false;
					}
				} finally {
					TraceHelper.exitClick();
				}
			}
		});

		eventBus = EventBus.getDefault();

		// This is the restore path; any exception thrown while restoring is caught and logged, and
		// the view is left as inflated.
		if (bundle != null) {
			searchedList = (List<PayeeModelObject>) bundle.getSerializable("SearchedList");
			String savedSearchText = bundle.getString("SearchedText");

			try {
				payeeObjects = new ArrayList<PayeeModelObject>();
				payeeObjects = payeeModel.getObject();
				// The saved filter is reapplied only when both the saved text and the saved result
				// are non-empty; otherwise the full model is loaded, provided it exists.
				if (!TextUtils.isEmpty(savedSearchText) && searchedList.size() > 0) {
					((PayBillActivity) fragment.getActivity()).payBillView.fabAddPayee.setVisibility(View.VISIBLE);
					layoutPayee.setVisibility(View.VISIBLE);
					searchView.setVisibility(View.VISIBLE);
					searchView.setOnQueryTextListener(searchListener);
					searchApplied = true;
					populateList(searchedList);
				} else {
					if (payeeModel != null)
						loadPayees(payeeModel);
				}
			} catch (Exception ex) {
				ErrorLogger.logError(ex, new StringBuilder("Method:callPayeeListWs(), Type:Generic error: "));
			}
		} else
			((BaseActivity) rootView.getContext()).callService(new Callable<Integer>() {
				@Override
				public Integer call() throws Exception {
					eventBus.postSticky(new BillPayFormState(500));
					return 1;
				}
			},true);
		// Returns true, consuming the touch, when the touched view has the search id; any other
		// touch clears the search focus and returns false so it carries on.
		rootView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View view, MotionEvent motionEvent) {
				int id = view.getId();
				if (id == R.id.search) return true;
				searchView.clearFocus();
				return false;
			}
		});
	}

	/**
	 * The filter is a case-insensitive substring match on nickname, always run against the full
	 * payeeObjects list, so deleting characters widens the result again. For example, "ele"
	 * matches "City Electric", and an empty query matches every payee.
	 */
	public final SearchView.OnQueryTextListener searchListener = new SearchView.OnQueryTextListener() {
		@Override
		public boolean onQueryTextChange(String query) {
			List<PayeeModelObject> modelObjects = payeeObjects;
			String data = query.toLowerCase();
			List<PayeeModelObject> result = new ArrayList<>();
			for (PayeeModelObject payee : modelObjects) {
				if (payee.getNickName().toLowerCase().contains(data)) {
					result.add(payee);
				}
			}

			// A new layout manager is installed on every keystroke, repeating the constructor's
			// setup.
			LinearLayoutManager linearLayoutManager = new LinearLayoutManager(rootView.getContext(), LinearLayoutManager.VERTICAL, false);
			linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
			recyclerView.setLayoutManager(linearLayoutManager);
			recyclerView.setItemAnimator(new DefaultItemAnimator());
			recyclerView.setNestedScrollingEnabled(false);
			recyclerView.setHasFixedSize(false);

			searchText = query;
			searchedList = result;
			populateList(result);
			// populateList has already attached a new adapter with the filtered items, so this
			// notify refreshes that new adapter.
			adapter.notifyDataSetChanged();
			return true;
		}

		@Override
		public boolean onQueryTextSubmit(String query) {
			searchView.clearFocus();
			return true;
		}
	};

	@OnClick(R.id.btn_add_payee)
	public void handleAddPayeeButtonClicked() {
		// Starts AddPayeeActivity from the host activity with request code 3, so the result goes
		// to that activity rather than to this view.
		fragment.getActivity().startActivityForResult(new Intent(fragment.getActivity(), AddPayeeActivity.class),
				3);

	}

	/**
	 * Position is an adapter position; the row view is fetched from the layout manager to swap its
	 * star icon directly, without rebinding the list.
	 */
	public final void toggleFavorite(int position) {

		ArrayList<PayeeListAdapter.Item> adapterItems = adapter.items;
		final String name                  = ((PayeeModelObject) adapterItems.get(position).payload).getName();
		final PayeeModelObject payee       = (PayeeModelObject) adapterItems.get(position).payload;
		final boolean favorite             = payee.getIsFavorite();
		// The favorite count lives on the model object shared by the item, so adding or removing
		// one favorite changes a single total.
		final int favouriteCount           = adapterItems.get(position).payee.getFavouriteCount();
		AppCompatImageView favIcon         = (AppCompatImageView) recyclerView.getLayoutManager().findViewByPosition(position)
				.findViewById(R.id.img_fav_icon);

		if (favorite) {
			payee.setIsFavorite(false);
			favIcon.setBackgroundResource(R.drawable.app_icon_star_off);
			adapterItems.get(position).payee.setFavouriteCount(favouriteCount - 1);
		} else {
			payee.setIsFavorite(true);
			favIcon.setBackgroundResource(R.drawable.app_icon_star_on);
			adapterItems.get(position).payee.setFavouriteCount(favouriteCount + 1);
		}

		// Example: a count of 2 drops to 1 when a favorite is removed and the label stays visible;
		// it is hidden only when the count reaches 0.
		if (adapterItems.get(position).payee.getFavouriteCount() > 0)
			lblFavorites.setVisibility(View.VISIBLE);
		else lblFavorites.setVisibility(View.GONE);
	}

	/**
	 * Hides the payee list, empties any query and then posts a non-sticky BillPayFormState(500),
	 * so only subscribers that are registered at that moment receive it.
	 */
	public final void resetSearch() {

		layoutPayee.setVisibility(View.GONE);
		if (!TextUtils.isEmpty(searchView.getQuery())) {
			searchView.setQuery("", false);
			searchView.clearFocus();
		}
		((BaseActivity) rootView.getContext()).callService(new Callable<Integer>() {
			@Override
			public Integer call() throws Exception {
				eventBus.post(new BillPayFormState(500));
				return 1;
			}
		},true);
	}


	/**
	 * Makes two passes over the list. The first counts favorites to set the label and the model's
	 * count; the second adds favorites first, then non-favorites.
	 */
	public final void populateList(List<PayeeModelObject> payeeList) {

		items = new ArrayList<>();
		int totalFavorites = 0;

		int value = payeeList.size();

		for (int x = 0; x < payeeList.size(); x++) {
			if (payeeList.get(x).getIsFavorite()) {
				totalFavorites += 1;
			}
		}

		if (totalFavorites == 0)
			lblFavorites.setVisibility(View.GONE);
		else
			lblFavorites.setVisibility(View.VISIBLE);

		payeeModel.setFavouriteCount(totalFavorites);
		int currentFavorite = 0;

		// favorites come first; only the last favorite carries the total count
		for (int x = 0; x < payeeList.size(); x++) {
			if (payeeList.get(x).getIsFavorite()) {
				currentFavorite += 1;
				// Example: given [A fav, B, C fav], the total is 2, so A gets 0, C gets 2, and the
				// order becomes A, C, B.
				if (totalFavorites == currentFavorite) {
					items.add(new PayeeListAdapter.Item(payeeList.get(x), payeeModel, totalFavorites, true));
				} else
					items.add(new PayeeListAdapter.Item(payeeList.get(x), payeeModel, 0, true));
			}
		}

		for (int x = 0; x < payeeList.size(); x++) {
			if (!payeeList.get(x).getIsFavorite()) {
				items.add(new PayeeListAdapter.Item(payeeList.get(x), payeeModel, 0, false));
			}
		}

		recyclerView.setVisibility(View.VISIBLE);
		// The adapter receives the current search text and result along with the items.
		adapter = new PayeeListAdapter(items, searchText, searchedList);
		recyclerView.setAdapter(adapter);
	}

	/**
	 * Shows a one-button error dialog that an outside touch cannot dismiss; the left button and
	 * the second and third content lines are hidden.
	 */
	public final void showFavoriteNotSavedDialog() {
		boolean outsideCancel = false;
		Dialog dialog = new Dialog(fragment.getActivity());
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setCanceledOnTouchOutside(outsideCancel);

		dialog.setContentView(R.layout.custom_dialog);

		AppCompatTextView header_one = dialog.findViewById(R.id.tv_header);
		AppCompatTextView content_one = dialog.findViewById(R.id.tv_content_one);
		AppCompatTextView content_two = dialog.findViewById(R.id.tv_content_two);
		AppCompatTextView content_three = dialog.findViewById(R.id.tv_content_three);
		AppCompatTextView button_left = dialog.findViewById(R.id.tv_button_left);
		AppCompatTextView button_right = dialog.findViewById(R.id.tv_button_right);

		button_right.setText("ok");
		String header = dialog.getContext().getResources().getString(R.string.favorite_not_saved_header);
		header_one.setText(header);
		button_left.setVisibility(View.GONE);
		content_two.setVisibility(View.GONE);
		content_three.setVisibility(View.GONE);

		String message = dialog.getContext().getResources().getString(R.string.favorite_not_saved_content);
		content_one.setText(message);
		// The right button is the only action, and it just dismisses the dialog.
		button_right.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				TraceHelper.enterClick(view);
				try {
					dialog.dismiss();
				} finally {
					TraceHelper.exitClick();
				}
			}
		});
		dialog.show();

	}


	@OnClick(R.id.layout_link_zelle)
	public void onZelleLinkClick() {
		((BaseActivity) fragment.getActivity()).openP2PActivity(null);
	}

	/**
	 * Replaces the stored model and the full list. The search box is shown only above 20 payees,
	 * so exactly 20 hides it. An empty list shows the no-payee layout and leaves the adapter
	 * untouched.
	 */
	public final void loadPayees(PayeeModel payeeModelList) {
		payeeModel = payeeModelList;
		payeeObjects = new ArrayList<PayeeModelObject>();
		payeeObjects = payeeModelList.getObject();

		if (payeeObjects.size() != 0) {
			((PayBillActivity) fragment.getActivity()).payBillView.fabAddPayee.setVisibility(View.VISIBLE);
			layoutPayee.setVisibility(View.VISIBLE);
			if (payeeObjects.size() > 20) {
				searchView.setVisibility(View.VISIBLE);
				searchView.setOnQueryTextListener(searchListener);
			} else {
				searchView.setVisibility(View.GONE);
			}
			populateList(payeeObjects);
		} else layoutNoPayee.setVisibility(View.VISIBLE);

	}

}
