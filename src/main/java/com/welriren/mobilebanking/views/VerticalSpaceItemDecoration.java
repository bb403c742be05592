package com.welriren.mobilebanking.views;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Adds a fixed space below each item of the list.
 */

public class VerticalSpaceItemDecoration extends RecyclerView.ItemDecoration {

  @Override public final void getItemOffsets(Rect outRect, View view, RecyclerView parent,
      RecyclerView.State state) {
    // 10 raw pixels below every item, the last one included, with no density scaling.
    outRect.bottom = 10;
  }



}
