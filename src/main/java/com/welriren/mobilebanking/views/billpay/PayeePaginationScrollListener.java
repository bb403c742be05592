package com.welriren.mobilebanking.views.billpay;

import android.widget.AbsListView;

import org.greenrobot.eventbus.EventBus;

import app.events3.BillPayFormState;

/**
 * Drives pagination by tracking the scroll position and requesting the next page when scrolling
 * changes state near the end of the list.
 */
class PayeePaginationScrollListener implements AbsListView.OnScrollListener {

    public int firstVisibleItem;
    public int totalItemCount;
    public final PayeeSelectFragmentView fragmentView;

    public PayeePaginationScrollListener(PayeeSelectFragmentView fragmentView) {
        this.fragmentView = fragmentView;
    }

    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState) {
        // Request the next page of payees when nearing the end of the list
        if (this.firstVisibleItem > this.totalItemCount - 14) {
            if (this.fragmentView.hasMorePages) {
                // Setting payeeCount to 0 blocks repeat requests until updatePayeeList records the
                // next page. Offsets go 0, 50, 100.
                if (this.fragmentView.payeeCount == 50) {
                    this.fragmentView.pageOffset = this.fragmentView.pageOffset + 50;
                    EventBus.getDefault().post(new BillPayFormState(this.fragmentView.payeeSearchDetails, fragmentView.pageOffset));
                    this.fragmentView.payeeCount = 0;
                    this.fragmentView.selectPayeeListView.addFooterView(this.fragmentView.paginationFooter);
                }
            }
        }
    }

    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

        this.firstVisibleItem = firstVisibleItem;
        // Saved so updatePayeeList can restore this position after the data refresh.
        this.fragmentView.firstVisiblePosition = firstVisibleItem;
        this.totalItemCount = totalItemCount;
    }
}
