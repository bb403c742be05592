/*
 * Runs the manage-payees list screen: the constructor sets up the toolbar, the RecyclerView and
 * the SearchView, restores any saved search text, then asks the activity to load payees. Loading
 * only posts a sticky BillPayFormState event. The list itself arrives through bindPayeeModel,
 * which stores the payees and model, shows either the empty layout or the list, and turns search
 * on only above twenty payees. Typing then re-filters the stored payees by nickname and replaces
 * the adapter. searchQuery carries the current text between the listener and a later
 * bindPayeeModel.
 */
package com.welriren.mobilebanking.views.managepayees;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welriren.mobilebanking.controllers.activities.BaseActivity;
import com.welriren.mobilebanking.controllers.activities.billpay.AddPayeeActivity;
import com.welriren.mobilebanking.controllers.activities.managepayees.ManagePayeesActivity;
import com.welriren.mobilebanking.controllers.adapter.managepayees.ManagePayeeListAdapter;
import com.welriren.mobilebanking.model.billpay.PayeeModel;
import com.welriren.mobilebanking.model.billpay.PayeeModelObject;
import com.welriren.mobilebanking.views.BaseView;
import com.welriren.mobilebanking.views.IView;
import com.mtb.mbanking.sc.retail.prod.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;


import androidx.recyclerview.widget.DefaultItemAnimator;

import app.logging.Logger;

import app.network.TraceHelper;

import app.events3.BillPayFormState;

public class ManagePayeesView extends BaseView implements IView {
    public final Logger log = Logger.initLogger("ManagePayeesView");
    public final View rootView;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.search)
    SearchView searchView;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.layout_no_payee)
    public RelativeLayout layoutNoPayee;
    /**
     * items and adapter are replaced on every showPayees call, and payees and payeeModel on every
     * bindPayeeModel call.
     */
    public ArrayList items;
    public PayeeModel payeeModel;
    public List payees;
    /**
     * Null until it is restored from saved state or set by the search listener; bindPayeeModel
     * filters only when it is non-null.
     */
    public String searchQuery;
    public ManagePayeeListAdapter adapter;

    public ManagePayeesView(LayoutInflater layoutInflater, Bundle savedInstanceState) {
        // The context casts below require the inflater to come from ManagePayeesActivity.
        rootView = layoutInflater.inflate(R.layout.activity_manage_payees, null);
        unbinder = ButterKnife.bind(this, rootView);

        ((ManagePayeesActivity) rootView.getContext()).setSupportActionBar(toolbar);
        ((ManagePayeesActivity) rootView.getContext()).getSupportActionBar().setTitle(rootView.getContext().getString(R.string.manage_payees));
        ((ManagePayeesActivity) rootView.getContext()).getSupportActionBar().setDisplayShowHomeEnabled(false);

        toolbar.setNavigationIcon(R.drawable.icon_close_button);
        toolbar.setNavigationContentDescription(rootView.getContext().getString(R.string.contentdesc_navigation_close));

        LinearLayoutManager layoutManager = new LinearLayoutManager(rootView.getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(false);

        searchView = rootView.findViewById(R.id.search);
        searchView.setIconifiedByDefault(false);
        // These ids belong to the SearchView's internal layout, and clearing the plate's color
        // removes its default background.
        ImageView closeButton = searchView.findViewById(R.id.search_close_btn);
        EditText txtSearch = searchView.findViewById(R.id.search_src_text);
        View searchPlate = searchView.findViewById(R.id.search_plate);
        searchPlate.setBackgroundColor(Color.TRANSPARENT);

        // After the screen is recreated, the last query goes back into the field before the payees
        // are loaded.
        if (savedInstanceState != null) {
            searchQuery = savedInstanceState.getString("SearchedText");
            if (searchQuery != null && !searchQuery.isEmpty()) {
                txtSearch.setText(searchQuery);
            }

        }

        // Clearing the search resets the field text, searchQuery and the SearchView query in one
        // step. onClickEnd sits in finally so the trace closes even if a step throws.
        closeButton.setOnClickListener(view -> {
            TraceHelper.onClickStart(view);
            try {
                log.getClass();
                txtSearch.setText("");
                searchQuery = "";
                searchView.setQuery("", false);
                searchView.clearFocus();
            } finally {
                TraceHelper.onClickEnd();
            }
        });

        // Runs after the saved state is read, so a restored searchQuery is already in place for
        // bindPayeeModel.
        loadPayees();

        // Touching the screen outside the search box drops its focus. Returning false leaves the
        // touch unconsumed so it is still handled normally.
        rootView.setOnTouchListener((view, event) -> {
            if (view.getId() != R.id.search) {
                searchView.clearFocus();
                return false;
            }
                return true;

        });
    }

    /**
     * This listener is registered only by bindPayeeModel, and only when there are more than twenty
     * payees.
     */
    public final SearchView.OnQueryTextListener searchListener = new SearchView.OnQueryTextListener() {
        @Override
        public boolean onQueryTextChange(String query) {
            // Filters the full stored list through ManagePayeesView.this, not the local of the
            // same name, so deleting characters widens the results again.
            List payees = filter(ManagePayeesView.this.payees, query);
            LinearLayoutManager layoutManager = new LinearLayoutManager(rootView.getContext());
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setHasFixedSize(false);
            // Saved so that a later bindPayeeModel reapplies the same filter.
            searchQuery = query;

            showPayees(payees);

            adapter.notifyDataSetChanged();
            return true;
        }

        @Override
        public boolean onQueryTextSubmit(String query) {
            // Submitting only clears focus, since filtering already happened on each text change.
            // Returning true marks the submit as handled.
            searchView.clearFocus();
            return true;
        }
    };

    /**
     * Request code 3 is what ManagePayeesActivity receives in onActivityResult when
     * AddPayeeActivity returns.
     */
    @OnClick(R.id.btn_add_payee)
    public void handleAddPayeeButtonClicked() {
        Context context = rootView.getContext();
        ((ManagePayeesActivity) context).startActivityForResult(new Intent(rootView.getContext(), AddPayeeActivity.class), 3);
    }

    public final void loadPayees() {
        ((BaseActivity) rootView.getContext()).callService(() -> {
            EventBus.getDefault().postSticky(new BillPayFormState(500));
            return 1;
        }, true);
    }

    /**
     * Matches case-insensitive substrings against the nickname only. For example, query "UTIL"
     * keeps nickname "Water Utility", and an empty query keeps every payee.
     */
    private List filter(List<PayeeModelObject> payees, String query) {
        query = query.toLowerCase();

        final List<PayeeModelObject> filteredModelList = new ArrayList<>();
        for (PayeeModelObject model : payees) {
            final String text = model.getNickName().toLowerCase();
            if (text.contains(query)) {
                filteredModelList.add(model);
            }
        }
        return filteredModelList;
    }

    /**
     * If searchListener is registered, this text change reaches onQueryTextChange with an empty
     * query, which lists every payee again.
     */
    public final void clearSearchText() {
        ((EditText) searchView.findViewById(R.id.search_src_text)).setText("");
    }


    /**
     * Each call wraps every payee together with the shared payeeModel and installs a brand-new
     * adapter rather than updating the old one.
     */
    public final void showPayees(List payees) {
        items = new ArrayList<>();
        log.getClass();

        for (int i = 0; i < payees.size(); i++) {
            items.add(new ManagePayeeListAdapter.Item((PayeeModelObject) payees.get(i), payeeModel));
        }

        recyclerView.setVisibility(View.VISIBLE);
        adapter = new ManagePayeeListAdapter(items);
        recyclerView.setAdapter(adapter);

    }

    public final void bindPayeeModel(PayeeModel payeeModel) {
        this.payeeModel = payeeModel;
        payees = new ArrayList();
        payees = payeeModel.getObject();

        // With 25 payees and a saved query, the search box appears and the list starts filtered.
        // With 10 payees, search is hidden and all of them are listed even if a query was saved.
        // With none, only the empty layout is shown.
        if (payees.size() != 0) {
            layoutNoPayee.setVisibility(View.GONE);
            if (payees.size() > 20) {
                searchView.setVisibility(View.VISIBLE);
                searchView.setOnQueryTextListener(searchListener);
            } else {
                searchView.setVisibility(View.GONE);
            }
            showPayees(payees.size() > 20 && searchQuery != null ? filter(payees, searchQuery) : payees);
        } else {
            layoutNoPayee.setVisibility(View.VISIBLE);
        }
    }
}
