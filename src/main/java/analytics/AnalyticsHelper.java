package analytics;

import android.widget.AbsListView;

/** The analytics agent's hook on a list's scroll listener (its build plugin routed the call through here); it records nothing. */
public final class AnalyticsHelper {
    public static final AnalyticsHelper INSTANCE = new AnalyticsHelper();

    public void setOnScrollListener(AbsListView listView, AbsListView.OnScrollListener listener) {
        listView.setOnScrollListener(listener);
    }
}
