/*
 * Shows a paged alert history list. The constructor inflates the layout, binds the views and adds
 * a scroll listener that asks for the next page, through a sticky event bus request, when the user
 * reaches the bottom. Results come back through showAlertHistory, which appends each page to the
 * shared alerts list, rebuilds the adapter and records the page size. The listener and
 * showAlertHistory share lastPageCount, hasMore and pageOffset: a page of exactly 50 allows the
 * next request, and the listener zeroes lastPageCount so that only one request is sent per page.
 */
package com.welriren.mobilebanking.views.alertsettings;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welriren.mobilebanking.controllers.activities.BaseActivity;
import com.welriren.mobilebanking.controllers.activities.alertsettings.AlertSettingsActivity;
import com.welriren.mobilebanking.controllers.adapter.alertsettings.AlertHistoryAdapter;
import com.welriren.mobilebanking.views.BaseView;
import com.welriren.mobilebanking.views.IView;
import com.welriren.mobilebanking.views.SimpleDividerItemDecoration;
import com.welriren.mobilebanking.views.VerticalSpaceItemDecoration;
import com.mtb.mbanking.sc.retail.prod.R;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

import app.events3.AlertSettingsRequest;

import app.logging.Logger;

import app.ui.UiUtils;

import androidx.recyclerview.widget.DefaultItemAnimator;

public class AlertHistoryFragmentView extends BaseView implements IView {
    public static final Logger logger = Logger.initLogger("AlertHistoryFragmentView");
    @BindView(R.id.recycler_view_alert_history)
    RecyclerView rvAlertHistory;
    @BindView(R.id.progress_alert_history)
    ContentLoadingProgressBar contentLoadingProgressBar;
    @BindView(R.id.tv_no_alert_history_message)
    AppCompatTextView tvNoAlertHistory;
    @BindView(R.id.layout_alert_pagination_progressbar)
    LinearLayout bottomLayout;

    public final EventBus eventBus;
    public final LinearLayoutManager layoutManager;
    public final View rootView;

    /**
     * Holds every alert received so far; each page is appended, never replaced.
     */
    public ArrayList alerts = new ArrayList<>();
    /**
     * First visible row, saved on each downward scroll and restored after a non-paginated reload.
     */
    public int scrollPosition = 0;
    /**
     * Becomes true once any page of 50 arrives; until then the listener does nothing at the
     * bottom.
     */
    public boolean hasMore = false;
    /**
     * Offset of the last page requested, raised by 50 per request: 0 for the first page, then 50,
     * 100 and so on.
     */
    public int pageOffset = 0;
    /**
     * Size of the last page shown; 0 while a request is outstanding.
     */
    public int lastPageCount;
    public AlertHistoryFragmentView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_alert_history, container, false);
        this.rootView = view;
        // Views must be bound here, before any of the bound fields below are touched; the unbinder
        // is kept for later release.
        this.unbinder = ButterKnife.bind(this, view);

        eventBus = EventBus.getDefault();
        // The spinner stays visible until showAlertHistory or showError hides it.
        contentLoadingProgressBar.setVisibility(View.VISIBLE);
        layoutManager = new LinearLayoutManager(rootView.getContext());

        rvAlertHistory.setLayoutManager(layoutManager);
        rvAlertHistory.setItemAnimator(new DefaultItemAnimator());
        rvAlertHistory.addItemDecoration(new VerticalSpaceItemDecoration());
        rvAlertHistory.addItemDecoration(new SimpleDividerItemDecoration(rootView.getContext()));
        rvAlertHistory.addItemDecoration(new SimpleDividerItemDecoration(rootView.getContext(), LinearLayout.HORIZONTAL));
        rvAlertHistory.setNestedScrollingEnabled(false);
        rvAlertHistory.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Only downward scrolls (positive dy) can start a page load.
                if (dy > 0) {
                    int visibleItemCount = layoutManager.getChildCount();
                    int totalItemCount = layoutManager.getItemCount();
                    scrollPosition = layoutManager.findFirstVisibleItemPosition();

                    // True once the last item is on screen, for example 10 visible rows starting
                    // at position 40 of 50 items gives 50 >= 50.
                    if ((visibleItemCount + scrollPosition) >= totalItemCount) {
                        if(!hasMore){
                            return;
                        }
                        // a full page of 50 means more alerts may be available
                        if(lastPageCount == 50) {
                            // With a full first page, pageOffset goes from 0 to 50 and that offset
                            // is requested; requestOffset copies it because the lambda needs an
                            // effectively final value.
                            pageOffset += 50;
                            boolean paginate = (0 == pageOffset);
                            final int requestOffset = pageOffset;
                            ((BaseActivity)rootView.getContext()).callService(() -> {
                                // request the next page of alert history
                                AlertSettingsRequest request = new AlertSettingsRequest(0, 0);
                                request.code = 2055;
                                // The page offset travels in the request's retries field.
                                request.retries = requestOffset;
                                eventBus.postSticky(request);
                                return true;
                            }, paginate);
                            // Shows the bottom progress row; zeroing lastPageCount blocks further
                            // requests until showAlertHistory records the next page.
                            bottomLayout.setVisibility(View.VISIBLE);
                            lastPageCount = 0;
                        }
                    }
                }
            }

        });
    }

    /**
     * Exceptions are swallowed, so a null layout field, as after unbinding, does not throw here.
     */
    public void hidePaginationLayout() {
        try {
            bottomLayout.setVisibility(View.GONE);
        } catch (Exception e) {
            // ignored
        }
    }


    public void showLoading(boolean show) {
        UiUtils.setProgressVisible(show,contentLoadingProgressBar);
    }

    /**
     * Hides both spinners and resets lastPageCount before looking at the new page. A non-empty
     * page is appended and a new adapter is built over the whole list; a null or empty page shows
     * the no-history message only when nothing was loaded before.
     */
    public void showAlertHistory(ArrayList alertList, boolean isPaginated) {
        contentLoadingProgressBar.setVisibility(View.GONE);
        hidePaginationLayout();
        lastPageCount = 0;
        if( alertList != null && alertList.size()>0) {
            lastPageCount = alertList.size();
            alerts.addAll(alertList);
            AlertHistoryAdapter adapter = new AlertHistoryAdapter(alerts);
            rvAlertHistory.setAdapter(adapter);
            if (!isPaginated) {
                layoutManager.scrollToPosition(scrollPosition);
            }
        }else if(alerts== null || alerts.size()==0) {
            tvNoAlertHistory.setVisibility(View.VISIBLE);
        }
        // Only a full page of 50 sets hasMore; a shorter page leaves lastPageCount below 50, so
        // the listener sends no further request.
        if(lastPageCount == 50) {
            hasMore = true;
        }
    }

    /**
     * The activity must be an AlertSettingsActivity, since its settings toolbar anchors the error
     * popup; any other activity makes the cast throw.
     */
    public void showError(Activity activity, String errorMessage) {
        contentLoadingProgressBar.setVisibility(View.GONE);
        UiUtils.showProgress(activity, false,false);
        AlertSettingsActivity alertSettingsActivity = (AlertSettingsActivity) activity;
        UiUtils.showOrUpdatePopup(activity, errorMessage, alertSettingsActivity.settingsView.toolbar);
    }
}
