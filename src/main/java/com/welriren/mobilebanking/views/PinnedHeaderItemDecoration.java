/*
 * Pins a copy of the nearest header row at the top of a RecyclerView that uses a
 * LinearLayoutManager. onDraw tracks the adapter and finds the header at or above the first
 * visible item. It then builds, binds and measures a separate ViewHolder for that header, works
 * out stickyOffset so the next header pushes it up, and sets the clip Rect. onDrawOver runs after
 * the items and reuses that Rect and offset to draw the header. Pinning happens only when the
 * adapter implements PinnedHeaderAdapter, whose answers are cached until the adapter changes.
 */
package com.welriren.mobilebanking.views;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.Region;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;


public class PinnedHeaderItemDecoration extends RecyclerView.ItemDecoration {
    public RecyclerView.Adapter adapter = null;
    public View headerView = null;
    /**
     * Position the current headerView was bound for; -1 means none, and the header is rebuilt only
     * when this changes.
     */
    public int headerPosition = -1;
    /**
     * Vertical shift of the pinned header: 0 normally, negative while the next header pushes it
     * up.
     */
    public int stickyOffset;
    /**
     * Caches PinnedHeaderAdapter.isPinned answers by key; cleared only when the adapter changes.
     */
    public final HashMap<Integer, Boolean> headerCache = new HashMap<>();
    /**
     * Clip rectangle filled in by onDraw and reused by onDrawOver in the same frame.
     */
    public Rect clipBounds;

    public PinnedHeaderItemDecoration() {
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent) {
        final RecyclerView.Adapter newAdapter = parent.getAdapter();
        // A new adapter drops the old header and cache. An adapter that does not implement
        // PinnedHeaderAdapter leaves adapter null, so nothing is pinned.
        if (adapter != newAdapter) {
            headerView = null;
            headerPosition = -1;
            headerCache.clear();
            if (newAdapter instanceof PinnedHeaderAdapter) {
                adapter = newAdapter;
            } else {
                adapter = null;
            }
        }
        final RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            final int pinnedHeaderPosition = obtainHeaderPosition((LinearLayoutManager) layoutManager);

            // Generate adapter header view and measure header view
            if (pinnedHeaderPosition >= 0 && headerPosition != pinnedHeaderPosition) {
                headerPosition = pinnedHeaderPosition;
                // A fresh ViewHolder is created and bound outside the list, so the pinned copy
                // never takes a recycled item.
                final int layoutResId = adapter.getItemViewType(headerPosition);
                final RecyclerView.ViewHolder holder = adapter.createViewHolder(parent, layoutResId);
                adapter.bindViewHolder(holder, headerPosition);
                headerView = (holder).itemView;
                ViewGroup.LayoutParams layoutParams = headerView.getLayoutParams();
                if (layoutParams == null) {
                    layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
                    headerView.setLayoutParams(layoutParams);
                }
                int heightSpec;
                // The layout height is read as a measure spec: a fixed 120 px height has mode
                // UNSPECIFIED, becomes EXACTLY 120, and is capped at the list's inner height, so a
                // 100 px list gives 100.
                int heightMode = View.MeasureSpec.getMode(layoutParams.height);
                int heightSize = View.MeasureSpec.getSize(layoutParams.height);
                if (heightMode == View.MeasureSpec.UNSPECIFIED) heightMode = View.MeasureSpec.EXACTLY;
                int maxHeight = parent.getHeight() - parent.getPaddingTop() - parent.getPaddingBottom();
                if (heightSize > maxHeight) heightSize = maxHeight;
                heightSpec = View.MeasureSpec.makeMeasureSpec(heightSize, heightMode);
                // Width is exactly the list width minus its horizontal padding, and layout places
                // the header at 0,0.
                int widthSpec = View.MeasureSpec.makeMeasureSpec(
                        parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight(),
                        View.MeasureSpec.EXACTLY);
                headerView.measure(widthSpec, heightSpec);
                headerView.layout(0, 0, headerView.getMeasuredWidth(), headerView.getMeasuredHeight());
            }
        }
        if (headerView != null) {
            // Find the child right below the pinned header; if it is a header too,
            // push the pinned header up by its top
            final int topChildPosition;
            final int startY = headerView.getTop();
            final int contactPoint = startY + headerView.getHeight();
            // Probes the centre column one pixel below the header's bottom edge.
            View child = parent.findChildViewUnder(canvas.getWidth() / 2, contactPoint + 1);
            topChildPosition = child == null ? RecyclerView.NO_POSITION : parent.getChildAdapterPosition(child);
            if (topChildPosition == RecyclerView.NO_POSITION) {
                stickyOffset = 0;
            } else {
                // Example: with a header 60 px high and a pinned-type child below it whose top is
                // at 40, stickyOffset is -20, which lifts the header 20 px; in every other case it
                // is 0.
                stickyOffset = isPinnedPosition(adapter.getItemViewType(topChildPosition)) ?
                        child.getTop() - headerView.getHeight() : 0;
            }
            clipBounds = canvas.getClipBounds();
            clipBounds.top = stickyOffset - headerView.getHeight();
            canvas.clipRect(clipBounds);
        }
    }

    public boolean isPinnedPosition(int adapterPosition) {
        // The first lookup asks the adapter; later lookups of the same key return the cached
        // value, even if the adapter's answer has since changed.
        if (!headerCache.containsKey(adapterPosition)) {
            headerCache.put(adapterPosition, ((PinnedHeaderAdapter) adapter).isPinned(adapterPosition));
        }
        return headerCache.get(adapterPosition);
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent) {
        if (headerView != null) {
            canvas.save();
            // Re-set clipBounds manually, leaving the upper part (where the pinned view is located) visible
            clipBounds.top = 0;
            canvas.clipRect(clipBounds, Region.Op.INTERSECT);
            // Applies the push-up offset computed in onDraw; restore then undoes the clip and the
            // shift.
            canvas.translate(0, stickyOffset);
            headerView.draw(canvas);
            canvas.restore();
        }
    }

    /**
     * 获取顶部悬浮部分的ItemPosition
     *
     * @param linearLayoutManagerWrapper
     * @return 如果没有，则返回-1
     */
    private int obtainHeaderPosition(LinearLayoutManager linearLayoutManagerWrapper) {
        // An empty list returns NO_POSITION (-1), so the loop never runs and -1 comes back.
        // Otherwise it walks back toward 0 until isPinnedPosition accepts an item's view type.
        final int topItemPosition = linearLayoutManagerWrapper.findFirstVisibleItemPosition();
        if (adapter == null || topItemPosition > adapter.getItemCount()) return -1;
        for (int index = topItemPosition; index >= 0; --index) {
            final int viewType = adapter.getItemViewType(index);
            if (isPinnedPosition(viewType)) return index;
        }
        return -1;
    }


    /**
     * Adapters implement this to choose which keys are pinned; without it the decoration draws
     * nothing.
     */
    public interface PinnedHeaderAdapter {
        boolean isPinned(int position);
    }


}
