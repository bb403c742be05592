package app.p2p.ui3;

import androidx.recyclerview.widget.RecyclerView;

import app.p2p.ui2.SortKey;
import com.welriren.mobilebanking.p2p.presentation.view.P2PActivityView;
import app.events3.P2PRequest;

import org.greenrobot.eventbus.EventBus;


/**
 * Mode 0 pages the P2P activity list.
 */
public final class ActivityScrollListener extends RecyclerView.OnScrollListener {

    public final int mode;
    public final Object target;

    public ActivityScrollListener(int mode, Object target) {
        super();
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        switch (mode) {
            case 0:
                // Only downward scrolls can trigger loading.
                if (dy > 0) {
                    P2PActivityView t = (P2PActivityView) target;
                    int pastVisibleItems = t.layoutManager.getChildCount();
                    int totalItemCount = t.layoutManager.getItemCount();

                    // Load the next page once the list is within 15 rows of its end
                    if (pastVisibleItems + t.layoutManager.findFirstVisibleItemPosition() >= totalItemCount - 15) {
                        // The flag is cleared before posting, so further scroll events send no
                        // duplicate request until it is set again.
                        if (t.hasMoreRecords) {
                            t.hasMoreRecords = false;
                            t.scrollPosition = totalItemCount;
                            // The page count grows by 50 per load (50, 100, 150…) and is what the
                            // request carries.
                            t.pageCount += 50;
                            // Appends a SortKey(7) row and keeps its index in paginationRowIndex.
                            t.rows.add(new SortKey(7, "", ""));
                            t.paginationRowIndex = t.rows.size()-1;
                            EventBus.getDefault().post(new P2PRequest(t.pageCount, 0));
                            t.adapter.notifyDataSetChanged();
                        }

                    }
                }
                break;

            default:
                // The other kind was RecyclerView's own fast scroller keeping its thumbs in step
                // (a class of the library that is not public); a RecyclerView with
                // fastScrollEnabled does that itself.
                break;
        }
    }
}
