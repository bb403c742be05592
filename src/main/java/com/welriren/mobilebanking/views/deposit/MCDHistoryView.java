/*
 * Shows a paged list of past deposits, or a permission or warning panel in its place, inside an
 * activity layout that also has a toolbar, a navigation drawer and a bottom navigation bar. Each
 * call to showHistory appends the current page from MCDCache to historyItems and rebuilds the
 * RecyclerView adapter over the whole accumulated list, then restores the last scroll position. A
 * downward scroll near the end of the list posts a DepositRequest for the next offset on the
 * default EventBus and shows the progress footer; hidePaginationProgress hides that footer again.
 * The scroll listener and showHistory share loadedCount, hasMorePages, pageOffset and
 * scrollPosition, which decide when the next page is requested.
 */
package com.welriren.mobilebanking.views.deposit;

import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import com.welriren.mobilebanking.controllers.activities.deposit.MCDHistoryActivity;
import com.welriren.mobilebanking.controllers.adapter.deposit.MCDActivityListAdapter;
import com.welriren.mobilebanking.model.deposit.DepositHistoryModel;
import com.welriren.mobilebanking.model.deposit.MCDCache;
import com.welriren.mobilebanking.views.BaseView;
import com.welriren.mobilebanking.views.IView;
import com.welriren.mobilebanking.views.NavigationBaseView;
import com.welriren.mobilebanking.views.accounts.BottomNavigationViewHelper;
import com.mtb.mbanking.sc.retail.prod.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import colors.ColorUtils;
import app.events3.DepositRequest;
import app.logging.Logger;

import unnamed.ErrorLogger;

public class MCDHistoryView extends BaseView implements IView {
    public static final Logger LOG = Logger.initLogger("MCDHistoryView");
    @BindView(R.id.recycler_view_mcd_history)
    RecyclerView rvMcdHistory;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.btn_dsa_back)
    AppCompatButton btnBack;
    @BindView(R.id.btn_dsa_confirm)
    AppCompatButton btnConfirm;
    @BindView(R.id.layout_user_permission)
    LinearLayout layoutUserPermission;
    @BindView(R.id.tv_user_permission_msg)
    AppCompatTextView tvUserPermission;
    @BindView(R.id.img_warning)
    AppCompatImageView imgWarning;
    @BindView(R.id.layout_mcd_history_pagination_progressbar)
    LinearLayout bottomLayout;
    @BindView(R.id.bottom_navigation)
    BottomNavigationView bottomNavigationView;
    public final View rootView;
    public final LinearLayoutManager layoutManager;
    public MCDActivityListAdapter adapter;
    /**
     * The scroll listener writes these counters. showHistory also writes loadedCount, setting it
     * to the size of the page just shown; it is reset to 0 once a request for the next page is
     * posted, so one page leads to at most one request.
     */
    public int firstVisiblePosition, totalItemCount, lastVisiblePosition, loadedCount;
    /**
     * Rows accumulated over every page shown so far; nothing here clears the list, so each new
     * page is appended after the earlier ones.
     */
    public final ArrayList<MCDActivityListAdapter.Item> historyItems = new ArrayList<>();
    public int scrollPosition = 0;
    public boolean hasMorePages = false;
    /**
     * Offset of the most recently requested page, advanced by 50 per request: the first request
     * asks for offset 50, the next for 100.
     */
    public int pageOffset = 0;

    /**
     * MCDHistoryView will show list of past deposit history
     *
     * @param inflater    layout inflater
     */
    public MCDHistoryView(LayoutInflater inflater) {
        // Inflated without a parent; bind must run next because every @BindView field used below
        // stays null until ButterKnife assigns it.
        rootView = inflater.inflate(R.layout.activity_mcd_history, null);
        unbinder = ButterKnife.bind(this, rootView);

        toolbar.setFitsSystemWindows(false);
        // The inflater's context is cast to MCDHistoryActivity on the next line, so this view
        // works only inside that activity; the toolbar becomes its support action bar, which the
        // permission methods adjust later.
        toolbar.setNavigationIcon(R.drawable.app_icon_menu);
        ((MCDHistoryActivity) rootView.getContext()).setSupportActionBar(toolbar);

        NavigationBaseView navigationBaseView =
                new NavigationBaseView(rootView);
        navigationBaseView.setupDrawer(toolbar, this);

        layoutManager = new LinearLayoutManager(rootView.getContext());
        rvMcdHistory.setLayoutManager(layoutManager);
        rvMcdHistory.setItemAnimator(new DefaultItemAnimator());
        rvMcdHistory.setNestedScrollingEnabled(false);
        // Adds scroll listener for pagination
        rvMcdHistory.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Only downward scrolls are considered. Here firstVisiblePosition holds the number
                // of attached child views and lastVisiblePosition holds the index of the first
                // visible item.
                if (dy > 0) {
                    firstVisiblePosition = layoutManager.getChildCount();
                    totalItemCount = layoutManager.getItemCount();
                    lastVisiblePosition = layoutManager.findFirstVisibleItemPosition();
                    scrollPosition = lastVisiblePosition;

                    // The sum estimates the index just past the last row on screen. For example,
                    // 10 attached children with first visible index 80 in a 100-row list give 90,
                    // which is at or beyond 100 - 15 = 85, so the load check runs.
                    int visibleItemCount = firstVisiblePosition + lastVisiblePosition;

                    if (visibleItemCount >= totalItemCount - 15) {
                        /*Stops when no further page is expected.*/
                        if (!hasMorePages) return;
                        // loadedCount is 50 only after showHistory has shown a full page and
                        // before a request has been posted for it, so further scroll events in the
                        // same window post no duplicate request; a short page leaves it below 50
                        // and stops paging.
                        if (loadedCount == 50) {
                            pageOffset += 50;
                            // The second argument is always 0 here; the progress footer stays
                            // visible until hidePaginationProgress is called.
                            EventBus.getDefault().post(new DepositRequest(pageOffset, 0));
                            bottomLayout.setVisibility(View.VISIBLE);
                            loadedCount = 0;

                        }
                    }
                }
            }
        });
        // Disabling Shift Mode from Bottom Navigation View
        BottomNavigationViewHelper.disableShiftMode(bottomNavigationView);

        BottomNavigationViewHelper.setupNavigation(bottomNavigationView, rootView.getContext(),
                null);
    }

    /**
     * Called when back button of DSA layout is pressed
     */
    @OnClick(R.id.btn_dsa_back)
    public void handleDSABackPress() {
        ((MCDHistoryActivity) rootView.getContext()).finish();
    }

    /**
     * Called when confirm button of DSA layout is pressed
     */
    @OnClick(R.id.btn_dsa_confirm)
    public void handleDSAConfirmPress() {
        // Posts a DepositRequest built from the fixed value 419 to the default EventBus; the view
        // itself changes nothing on this press.
        EventBus.getDefault().post(new DepositRequest(419));
    }

    /**
     * Hides the progress of paginated loading api with progress bar
     */
    public final void hidePaginationProgress() {
        // Any exception from hiding the footer is logged through ErrorLogger with LOG rather than
        // thrown to the caller.
        try {
            bottomLayout.setVisibility(View.GONE);
        } catch (Exception e) {
            ErrorLogger.logError(e, new StringBuilder("error in hiding pagination progress"), LOG);
        }
    }

    /**
     * Displays deposit history list
     */
    public final void showHistory() {
        // Switches from the permission panel to the list before filling it, so a call after
        // showPermissionState replaces that panel.
        layoutUserPermission.setVisibility(View.GONE);
        rvMcdHistory.setVisibility(View.VISIBLE);

        toolbar.setTitle(rootView.getContext().getResources().getString(R.string.mcd_history_title));

        List<DepositHistoryModel> depositHistoryList =
                MCDCache.getInstance().getDepositHistory();

        // Reset first so that an empty or missing page leaves loadedCount at 0, which keeps the
        // scroll listener from requesting another page.
        loadedCount = 0;

        // If there are no items to display in History List
        if (depositHistoryList == null || depositHistoryList.isEmpty()) {

            // Item type 2 is the empty-list row and carries no model; type 1 rows carry a
            // DepositHistoryModel. Rows are appended, not replaced; the empty-list row is added
            // only when historyItems holds no rows yet.
            if (historyItems.isEmpty()) {
                historyItems.add(new MCDActivityListAdapter.Item(2, null));
            }

        } else {

            // Only a full page of 50 here turns on hasMorePages and allows the next request from
            // the scroll listener.
            loadedCount = depositHistoryList.size();

            // Deposit History List
            for (int i = 0; i < depositHistoryList.size(); i++) {

                historyItems.add(new MCDActivityListAdapter.Item(1,
                        depositHistoryList.get(i)));

            }

        }

        // Every call creates a new adapter over the whole accumulated list; scrollToPosition then
        // moves to scrollPosition, which holds the first visible index recorded by the last
        // downward scroll, or 0 if no such scroll has happened.
        adapter = new MCDActivityListAdapter(historyItems);
        rvMcdHistory.setAdapter(adapter);
        layoutManager.scrollToPosition(scrollPosition);

        // When the cached deposits are exactly 50, hasMorePages will be true allowing next page fetch
        if (loadedCount == 50) {
            // This is the only place that sets hasMorePages, always to true; after a full page has
            // been seen, later short pages stop requests through loadedCount rather than through
            // this flag.
            hasMorePages = true;
        }
    }

    /**
     * @param warningMsg msg to be shown in case of error
     */
    public final void showWarningMessage(String warningMsg) {
        ((MCDHistoryActivity) rootView.getContext()).getSupportActionBar().setDisplayShowHomeEnabled(false);

        // The title here is a fixed string, while showHistory reads its title from resources.
        toolbar.setTitle("Mobile Deposit");
        imgWarning.setVisibility(View.VISIBLE);
        // The message is parsed as HTML, and LinkMovementMethod below makes any anchors in it
        // tappable. The confirm button is hidden, leaving only the restyled back button, which
        // finishes the activity.
        tvUserPermission.setText(Html.fromHtml(warningMsg));
        btnConfirm.setVisibility(View.GONE);

        btnBack.setTextColor(ColorUtils.getColor(rootView.getContext(), android.R.color.white));
        btnBack.setBackgroundResource(R.drawable.btn_green);
        tvUserPermission.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Displays DSA conditions and also the warnings
     * @param permission based on what the layout will be shown
     */
    public final void showPermissionState(String permission) {
        ((MCDHistoryActivity) rootView.getContext()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        rvMcdHistory.setVisibility(View.GONE);

        layoutUserPermission.setVisibility(View.VISIBLE);

        // The null check comes first, so a null permission skips both string comparisons and falls
        // through to showWarningMessage.
        if (permission != null && permission.equals("NotEnrolled")) { // Not enrolled

            // Auto-linking is switched off so that only the anchors in the HTML string act as
            // links; both buttons are shown, back styled white and confirm green.
            tvUserPermission.setAutoLinkMask(0);
            tvUserPermission.setText(Html.fromHtml(rootView.getContext().getResources().getString
                    (R.string.mcd_dsa_confirmation_msg)));
            tvUserPermission.setMovementMethod(LinkMovementMethod.getInstance());

            imgWarning.setVisibility(View.GONE);
            btnConfirm.setVisibility(View.VISIBLE);

            btnBack.setTextColor(ColorUtils.getColor(rootView.getContext(), R.color
                    .copyright_txt_bg));
            btnBack.setBackgroundResource(R.drawable.btn_white);

            btnConfirm.setTextColor(ColorUtils.getColor(rootView.getContext(), android.R.color.white));
            btnConfirm.setBackgroundResource(R.drawable.btn_green);

        } else if (permission != null && permission.endsWith("</a>.")) { // Message ending with a link

            // A message ending in a link has auto-linking switched off before display, so its HTML
            // anchor is the only link; other warnings keep whatever auto-link mask the text view
            // already has.
            tvUserPermission.setAutoLinkMask(0);
            showWarningMessage(permission);

        } else {  // All other warnings

            showWarningMessage(permission);

        }

    }
}
