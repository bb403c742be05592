package app.p2p.ui3;

import androidx.recyclerview.widget.RecyclerView;

import app.p2p.ui2.SortKey;
import com.welriren.mobilebanking.p2p.presentation.view.P2PActivityView;
import app.events3.P2PRequest;

import org.greenrobot.eventbus.EventBus;

import app.wrapper.k_2;
import app.wrapper.u0_2;

/**
 * Mode 0 pages the P2P activity list. Any other mode recomputes fields on the k_2 target from the
 * RecyclerView's scroll offsets and ranges.
 */
public final class ActivityScrollListener extends u0_2 {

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
                    int pastVisibleItems = t.layoutManager.v();
                    int totalItemCount = t.layoutManager.E();

                    // Load the next page once the list is within 15 rows of its end
                    if (pastVisibleItems + t.layoutManager.P0() >= totalItemCount - 15) {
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
                            t.adapter.g();
                        }

                    }
                }
                break;

            default:
                int horizontalScrollOffset = recyclerView.computeHorizontalScrollOffset();
                int verticalScrollOffset = recyclerView.computeVerticalScrollOffset();
                k_2 scroller = (k_2) target;
                int verticalRange = scroller.s.computeVerticalScrollRange();
                int verticalScrollEnable = verticalRange - scroller.r;
                // True only when the range exceeds r and r is at least a.
                scroller.t =
                        verticalScrollEnable > 0
                                && scroller.r >= scroller.a;
                int horizontalRange = scroller.s.computeHorizontalScrollRange();
                int horizontalScrollEnable = horizontalRange - scroller.q;
                scroller.u =
                        horizontalScrollEnable > 0
                                && scroller.q >= scroller.a;
                // With neither axis qualifying, j(0) is called only when v is not already 0.
                if (!scroller.t && !scroller.u) {
                    if (scroller.v != 0) {
                        scroller.j(0);
                    }
                    break;
                } else {
                    if (scroller.t) {
                        // Example: offset 200, r 400, range 1600 gives (200 + 200) * 400 / 1600 =
                        // 100.
                        scroller.l =
                                (int) ((verticalScrollOffset + scroller.r / 2f)
                                        * scroller.r
                                        / verticalRange);
                        // Integer math capped at r. For r 400 and range 1600 this is 400 * 400 /
                        // 1600 = 100.
                        scroller.k =
                                Math.min(
                                        scroller.r,
                                        scroller.r * scroller.r / verticalRange);
                    }
                    if (scroller.u) {
                        scroller.o =
                                (int) ((horizontalScrollOffset + scroller.q / 2f)
                                        * scroller.q
                                        / horizontalRange);
                        scroller.n =
                                Math.min(
                                        scroller.q,
                                        scroller.q * scroller.q / horizontalRange);
                    }
                    // j(1) is called only from v 0 or 1; any other v is left as it is.
                    if (scroller.v == 0 || scroller.v == 1) {
                        scroller.j(1);
                        break;
                    } else {
                        break;
                    }
                }
        }
    }
}
