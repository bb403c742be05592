/*
 * Shows transaction activity as a list of pending and past transactions, built from P2PRequest
 * events that this view receives from the default EventBus as a sticky subscriber. One event type
 * toggles the loader. A second stores pending transactions and then posts a new P2PRequest. A
 * third delivers a history page, which is merged into pastTransactions and turned into rows. Rows
 * are SortKey entries: a header per section, then one entry per transaction, with a kind chosen by
 * its type and status. The filter buttons rebuild the rows from the stored lists, keeping only
 * certain type ids, and set a new P2PActivityAdapter.
 */
package com.welriren.mobilebanking.p2p.presentation.view;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.p2p.ui3.ActivityScrollListener;
import app.p2p.ui3.BottomMarginDecoration;
import app.alerts.P2pActivityType;
import app.alerts.RequestStatus;
import unnamed.ErrorLogger;
import app.events3.P2PRequest;
import app.p2p.ui2.SortKey;
import app.logging.Logger;
import app.ui.UiUtils;
import androidx.recyclerview.widget.DefaultItemAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welriren.mobilebanking.model.p2p.P2PActivityModel;
import com.welriren.mobilebanking.model.p2p.Transaction;
import com.welriren.mobilebanking.p2p.presentation.activity.P2PActivity;
import com.welriren.mobilebanking.p2p.presentation.adapter.P2PActivityAdapter;
import com.welriren.mobilebanking.views.BaseView;
import com.welriren.mobilebanking.views.IView;
import com.welriren.mobilebanking.views.PinnedHeaderItemDecoration;
import com.mtb.mbanking.sc.retail.prod.R;

import viewutil.ViewUtils;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class P2PActivityView extends BaseView implements IView {
    public static final Logger LOG = Logger.initLogger("P2PActivityView");
    public final View rootView;

    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.recycler_view_p2p_activity)
    RecyclerView rvP2PActivity;
    @BindView(R.id.layout_no_activity)
    RelativeLayout layout_no_activity;
    @BindView(R.id.layout_show_activity)
    LinearLayoutCompat layoutShowActivity;
    @BindView(R.id.center_loader)
    ContentLoadingProgressBar pDialog;
    @BindView(R.id.filter_activity_all)
    Button filterActivityAll;
    @BindView(R.id.filter_activity_requests)
    Button filterActivityRequests;
    @BindView(R.id.filter_activity_payments)
    Button filterActivityPayments;

    /**
     * The highlighted filter button; selectFilterButton restyles it before replacing it, so it
     * must be set before the first call.
     */
    public Button selectedFilterButton;
    public P2PActivityAdapter adapter;
    public LinearLayoutManager layoutManager;

    /**
     * Every P2PActivityAdapter built here receives this list itself, and each rebuild clears and
     * refills it.
     */
    public final ArrayList rows = new ArrayList();


    public int pageCount = 0;


    /**
     * Holds the transactions from the latest pending load; pendingTransactions may refer to this
     * same list.
     */
    public final ArrayList<Transaction> fetchedTransactions = new ArrayList<>();
    public ArrayList<Transaction> pendingTransactions = new ArrayList<>();
    /**
     * Grows across history pages while rows are shown, and is reset when pending transactions are
     * reloaded.
     */
    public List<Transaction> pastTransactions = new ArrayList<>();
    public ArrayList<Transaction> pendingPayments = new ArrayList<>();
    public ArrayList<Transaction> pastPayments = new ArrayList<>();
    public ArrayList<Transaction> pendingRequests = new ArrayList<>();
    public ArrayList<Transaction> pastRequests = new ArrayList<>();

    /**
     * The position scrolled to after a history page is appended.
     */
    public int scrollPosition = 0;
    /**
     * Only ever set to true in this class.
     */
    public boolean hasMoreRecords = false;
    /**
     * The filter reapplied after each history page; filterAllActivity does not change it.
     */
    public String filterType = "Payment";

    /**
     * Constructor
     *
     * @param objectInflater the inflater
     */
    public P2PActivityView(LayoutInflater objectInflater) {
        // initialize base
        this.rootView = objectInflater.inflate(R.layout.p2p_activity_view, null);
        // bind the views to this class
        this.unbinder = ButterKnife.bind(this, this.rootView);
        ((P2PActivity) this.rootView.getContext()).setSupportActionBar(this.toolbar);
        ((P2PActivity) this.rootView.getContext()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((P2PActivity) this.rootView.getContext()).getSupportActionBar().setTitle(this.rootView.getContext().getString(R.string.title_p2p_activity_list));
        ViewUtils.configureView(this.toolbar, true);

        // The loader stays visible until a 3090 event with registered false or a 3089 event hides
        // it.
        UiUtils.setProgressVisible(true, pDialog);

        // Registering here lets the sticky subscription receive the last P2PRequest posted
        // earlier; the isRegistered checks here and in onShow avoid a second register, which
        // EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public final void onShow() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public final void onHide() {
        // Sticky events posted while hidden still reach onEvent once onShow registers again.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(sticky = true)
    public void onEvent(P2PRequest event) {

        // Whatever the type, the event is removed from the sticky store after the switch, so it is
        // not delivered again on the next registration.
        switch (event.type) {
            case 3090:
                UiUtils.setProgressVisible(event.registered, pDialog);

                // While registered is true the loader shows and the list is hidden; false reverses
                // both.
                if (event.registered)
                    rvP2PActivity.setVisibility(View.GONE);
                else
                    rvP2PActivity.setVisibility(View.VISIBLE);
                break;
            case 3088:
                P2PActivityModel p2PActivityModel = event.transactionHistory;

                List<Transaction> transactions = p2PActivityModel.getTransactions();
                // A pending load starts over: rows, fetched transactions, past history and
                // pageCount are all reset.
                rows.clear();
                fetchedTransactions.clear();
                // The history is loaded again from its first page below.
                pastTransactions = new ArrayList<>();
                pageCount = 0;
                if (transactions != null && transactions.size() > 0) {
                    // Rows are built here only when an adapter already exists; otherwise the
                    // transactions are just stored, and the 3089 branch builds the first adapter.
                    if (this.adapter != null) {

                        fetchedTransactions.addAll(transactions);
                        rows.add(new SortKey(1, "PENDING", fetchedTransactions.size() + ""));
                        // pendingTransactions becomes the same list object as fetchedTransactions,
                        // so the clear at the start of the next pending load empties it too.
                        pendingTransactions = fetchedTransactions;
                        addPendingRows(pendingTransactions);

                    } else {
                        fetchedTransactions.addAll(transactions);
                        pendingTransactions = fetchedTransactions;
                    }
                }
                if (this.adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                // The sticky copy is removed before posting, and the new P2PRequest is posted
                // without sticky, so only current subscribers get it.
                EventBus.getDefault().removeStickyEvent(event);
                EventBus.getDefault().post(new P2PRequest(0, 0));

                break;
            case 3089:
                UiUtils.setProgressVisible(false, pDialog);
                try {
                    LOG.getClass();

                    // When paginationRowIndex is not -1, the row at that index is removed and the
                    // index reset to -1 before the new page is added.
                    if (paginationRowIndex != -1) {
                        rows.remove(paginationRowIndex);
                        paginationRowIndex = -1;
                        adapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    ErrorLogger.log(e, new StringBuilder("Method:hidePaginationProgress(), Type:Generic UI update Exception: "), LOG);
                    Map messages = ErrorLogger.errors;
                }


                P2PActivityModel p2pHistoryActivityModel = event.transactionHistory;
                boolean hasMore = p2pHistoryActivityModel.getHasMoreRecords();
                List<Transaction> transactionsList = p2pHistoryActivityModel.getTransactions();

                List<Transaction> pastTransactionsFromHistory = transactionsList;
                ArrayList<Transaction> pendingTransactionsFromActivity = pendingTransactions;
                try {
                    // After these two checks pastTransactions holds the incoming history list,
                    // added after the earlier pages when rows are already shown.
                    if (pastTransactions.size() == 0) {
                        pastTransactions = pastTransactionsFromHistory;
                    }
                    List<Transaction> pastFromActivities = pastTransactions;
                    // Example: with pages A and B merged and page C arriving while rows are shown,
                    // the set keeps A, B, then C, dropping transactions equal to ones already
                    // held; with no rows shown, C replaces the old list.
                    if (!pastFromActivities.equals(pastTransactionsFromHistory)) {
                        if (adapter != null && adapter.getItemCount() > 0) {
                            LinkedHashSet<Transaction> allPast = new LinkedHashSet<>(pastFromActivities);
                            allPast.addAll(pastTransactionsFromHistory);
                            pastTransactions = new ArrayList<>(allPast);
                        } else {
                            pastTransactions = pastTransactionsFromHistory;
                        }
                    }
                    if (pendingTransactions.size() == 0) {
                        pendingTransactions = pendingTransactionsFromActivity;
                    }
                    // Adapter already has rows: append the past transactions
                    if (adapter != null && adapter.getItemCount() > 0) {

                        // Only this page's transactions become rows here, under a new PAST header
                        // with this page's count, so each appended page brings its own header.
                        if (transactionsList != null && transactionsList.size() > 0) {

                            rows.add(new SortKey(1, "PAST", transactionsList.size() + ""));
                            addPastRows(transactionsList);
                        }
                        // Remove any duplicates and draw Activity on screen:

                        LinkedHashSet hs = new LinkedHashSet();
                        // Duplicates are judged by SortKey's equals and hashCode, and the first
                        // occurrence keeps its place.
                        hs.addAll(rows);

                        // The deduplicated copy goes to the adapter's items field, while rows
                        // itself keeps any duplicates.
                        adapter.items = new ArrayList(hs);
                        adapter.notifyDataSetChanged();

                        rvP2PActivity.addItemDecoration(new PinnedHeaderItemDecoration());
                        layoutShowActivity.setVisibility(View.VISIBLE);

                        rvP2PActivity.setVisibility(View.VISIBLE);
                        layoutManager.scrollToPosition(scrollPosition);

                        // Reapplying the filter rebuilds rows and sets a new adapter through
                        // populateList, replacing what was just drawn.
                        if ("Payment".equals(filterType)) {
                            filterPaymentActivity();
                        } else if ("Request".equals(filterType)) {
                            filterRequestActivity();
                        }
                    } else if (pendingTransactions != null
                            && pendingTransactions.size() == 0
                            && transactionsList != null
                            && transactionsList.size() == 0
                    ) {
                        // Nothing pending and an empty page: only the no-activity layout is shown.
                        rvP2PActivity.setVisibility(View.GONE);
                        layoutShowActivity.setVisibility(View.GONE);
                        layout_no_activity.setVisibility(View.VISIBLE);
                    }
                    else {

                        // First display: the list is set up, then the pending and past sections
                        // are built from scratch.
                        setupRecyclerView();

                        if (pendingTransactions != null && pendingTransactions.size() > 0) {
                            rows.add(new SortKey(1, "PENDING", pendingTransactions.size() + ""));
                            addPendingRows(pendingTransactions);
                        }

                        if (transactionsList != null && transactionsList.size() > 0) {

                            rows.add(new SortKey(1, "PAST", transactionsList.size() + ""));
                            addPastRows(transactionsList);
                        }

                        // From here adapter is non-null, so later pages arriving while rows are
                        // shown take the append branch.
                        adapter = new P2PActivityAdapter(this.rows);
                        rvP2PActivity.addItemDecoration(new PinnedHeaderItemDecoration());
                        rvP2PActivity.setAdapter(adapter);

                        if ("Payment".equals(filterType)) {
                            filterPaymentActivity();
                        } else if ("Request".equals(filterType)) {
                            filterRequestActivity();
                        }
                    }
                    // see if there are more records to load
                    if (hasMore) {
                        // A false flag leaves hasMoreRecords as it was.
                        hasMoreRecords = true;
                    }

                } catch (Exception e) {
                    ErrorLogger.log(e, new StringBuilder("Method:onEvent(), Type:Generic UI update Exception: "), LOG);
                    Map messages = ErrorLogger.errors;
                }

                break;
        }
        EventBus.getDefault().removeStickyEvent(event);
    }

    /**
     * The bottom-margin decoration and scroll listener are added to the RecyclerView only on the
     * first call.
     */
    public final void setupRecyclerView() {
        // initialize the list layout-manager
        this.layoutManager = new LinearLayoutManager(this.rootView.getContext());
        // A new layout manager is created on every call.
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        this.rvP2PActivity.setLayoutManager(layoutManager);

        this.rvP2PActivity.setItemAnimator(new DefaultItemAnimator());
        if (!recyclerViewListenersAdded) {
            this.rvP2PActivity.addItemDecoration(new BottomMarginDecoration(this.rootView.getContext()));
        }

        // initialize the filters
        if (selectedFilterButton == null) {
            // Payments is the default filter; selectedFilterButton is set before calling
            // selectFilterButton because that method restyles the current button first.
            selectedFilterButton = filterActivityPayments;
            selectFilterButton(selectedFilterButton);
        }
        // add scroll listener
        this.rvP2PActivity.setNestedScrollingEnabled(false);
        if (!recyclerViewListenersAdded) {
            this.rvP2PActivity.addOnScrollListener(new ActivityScrollListener(0, P2PActivityView.this));
            recyclerViewListenersAdded = true;
        }
    }

    /**
     * Guards both additions in setupRecyclerView; set only after the scroll listener is added.
     */
    private boolean recyclerViewListenersAdded = false;

    /**
     * -1 means there is no row to remove; the 3089 branch resets it to -1 after removing one.
     */
    public int paginationRowIndex = -1;

    /**
     * Add the "Pending" Transactions
     */
    public final void addPendingRows(ArrayList objectList) {
        // Type maps to row kind: sent payment 4, received request 2, received payment 3, sent
        // request 9; other types add no row. The tag holds the list size, e.g. PENDING//3 for
        // three transactions.
        for (Object object : objectList) {
            Transaction transaction = (Transaction) object;
            if (transaction.getType().getId() == P2pActivityType.SENT_PAYMENT.getValue()) {
                rows.add(new SortKey(4, transaction, "PENDING" + "//" + objectList.size()));
            } else if (transaction.getType().getId() == P2pActivityType.RECEIVED_REQUEST.getValue()) {
                rows.add(new SortKey(2, transaction, "PENDING" + "//" + objectList.size()));
            } else if (transaction.getType().getId() == P2pActivityType.RECEIVED_PAYMENT.getValue()) {
                rows.add(new SortKey(3, transaction, "PENDING" + "//" + objectList.size()));
            } else if (transaction.getType().getId() == P2pActivityType.SENT_REQUEST.getValue()) {
                rows.add(new SortKey(9, transaction, "PENDING" + "//" + objectList.size()));
            }
        }
    }

    /**
     * Add the "Past" Transactions
     */
    public final void addPastRows(List<Transaction> pastActivity) {

        // A completed received payment, sent request or received request becomes a kind 5 row;
        // anything else, such as a completed sent payment or any transaction not completed,
        // becomes kind 8. Past tags carry no count.
        for (Transaction transaction : pastActivity) {
            if (transaction.getStatus().getId() == RequestStatus.COMPLETED.getValue()
                    && (transaction.getType().getId() == P2pActivityType.RECEIVED_PAYMENT.getValue()
                    || transaction.getType().getId() == P2pActivityType.SENT_REQUEST.getValue()
                    || transaction.getType().getId() == P2pActivityType.RECEIVED_REQUEST.getValue())) {
                rows.add(new SortKey(5, transaction, "PAST" + "//"));
            } else if (transaction.getStatus().getId() == RequestStatus.COMPLETED.getValue()
                    && (transaction.getType().getId() == P2pActivityType.SENT_REQUEST.getValue()
                    || transaction.getType().getId() == P2pActivityType.RECEIVED_REQUEST.getValue())) {
                // DO Nothing
            } else {
                rows.add(new SortKey(8, transaction, "PAST" + "//"));
            }
        }

    }

    @OnClick(R.id.filter_activity_all)
    public void filterAllActivity() {
        // Uses the stored lists as they are, with no type filtering.
        populateList(pendingTransactions, pastTransactions);
        selectFilterButton(filterActivityAll);
    }

    @OnClick(R.id.filter_activity_payments)
    public void filterPaymentActivity() {
        filterType = "Payment";
        pendingPayments = new ArrayList<>();
        // Payments keep type ids 0 and 2 from both the pending and past lists; the fresh empty
        // lists let filterByTypes fill them.
        filterByTypes(pendingPayments, pendingTransactions, 0, 2);

        pastPayments = new ArrayList<>();
        filterByTypes(pastPayments, pastTransactions, 0, 2);

        populateList(pendingPayments, pastPayments);
        selectFilterButton(filterActivityPayments);
    }

    @OnClick(R.id.filter_activity_requests)
    public void filterRequestActivity() {
        filterType = "Request";
        pendingRequests = new ArrayList<>();
        // Requests keep type ids 1 and 3.
        filterByTypes(pendingRequests, pendingTransactions, 1, 3);

        pastRequests = new ArrayList<>();
        filterByTypes(pastRequests, pastTransactions, 1, 3);

        populateList(pendingRequests, pastRequests);
        selectFilterButton(filterActivityRequests);
    }

    public static void filterByTypes(ArrayList filteredList, List objectList, int type1, int type2) {
        // Fills filteredList only when it starts empty, so calling again with the same list adds
        // nothing. Example: a source with type ids 0, 1, 2 and 3, filtered by 0 and 2, yields the
        // first and third transactions.
        if (filteredList.size() == 0 && objectList.size() > 0) {
            for (int i = 0; i < objectList.size(); i++) {
                Transaction pendingTransaction = (Transaction) objectList.get(i);
                if (pendingTransaction.getType().getId() == type1 ||
                        pendingTransaction.getType().getId() == type2
                ) {
                    filteredList.add((Transaction) objectList.get(i));
                }
            }
        }
    }

    public final void selectFilterButton(Button button) {
        // The previous button loses its selected styling first, so selectedFilterButton must not
        // be null; the new button then gets the selected text color and drawable.
        selectedFilterButton.setTextColor(Color.parseColor("#767676"));
        selectedFilterButton.setBackgroundColor(Color.parseColor("#FFFFFF"));
        selectedFilterButton = button;
        selectedFilterButton.setTextColor(Color.parseColor("#007856"));
        selectedFilterButton.setBackgroundResource(R.drawable.button_selected);
    }

    /**
     * The parameters shadow the fields of the same name, so filtered subsets are shown without
     * replacing the stored pending and past lists.
     */
    public final void populateList(ArrayList pendingTransactions, List pastTransactions) {

        rows.clear();
        // Only two empty lists show the no-activity layout; otherwise each non-empty list gets a
        // header with its size, followed by its rows.
        if (pendingTransactions != null && pendingTransactions.size() == 0 && pastTransactions != null && pastTransactions.size() == 0) {
            rvP2PActivity.setVisibility(View.GONE);
            layout_no_activity.setVisibility(View.VISIBLE);
        } else {
            rvP2PActivity.setVisibility(View.VISIBLE);
            layout_no_activity.setVisibility(View.GONE);

            if (pendingTransactions != null && pendingTransactions.size() > 0) {
                rows.add(new SortKey(1, "PENDING", pendingTransactions.size() + ""));
                addPendingRows(pendingTransactions);
            }

            if (pastTransactions != null && pastTransactions.size() > 0) {
                rows.add(new SortKey(1, "PAST", pastTransactions.size() + ""));
                addPastRows(pastTransactions);
            }

            // A new adapter is set on each rebuild, over the same rows list.
            adapter = new P2PActivityAdapter(this.rows);
            rvP2PActivity.addItemDecoration(new PinnedHeaderItemDecoration());
            rvP2PActivity.setAdapter(adapter);
        }


    }
}
