package com.welriren.mobilebanking.views.accounts;

import android.view.View;
import android.widget.ExpandableListView;

/**
 * Consumes every group click, so groups stay expanded the way populatePullDown leaves them.
 */
class PullDownGroupClickListener implements ExpandableListView.OnGroupClickListener {
  @Override
  public final boolean onGroupClick(ExpandableListView listView, View view, int groupPosition, long id) {
    return true;
  }

  public PullDownGroupClickListener() {
  }
}
