/*
 * Adds a uniform bottom gap under each item of a `RecyclerView` except the last one, so the list
 * ends flush.
 */
package app.p2p.ui3;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.mtb.mbanking.sc.retail.prod.R;


public final class BottomMarginDecoration extends RecyclerView.ItemDecoration {
    public final int margin;

    public BottomMarginDecoration(Context context) {
        // The margin is resolved once, in pixels, from the `margin_sixteen` dimension resource.
        this.margin = context.getResources().getDimensionPixelSize(R.dimen.margin_sixteen);
    }

    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State recyclerState) {
        super.getItemOffsets(rect, view, recyclerView, recyclerState);

        if (recyclerView != null) {
            // A view with no adapter position yields a negative value and gets no offset.
            int position = recyclerView.getChildAdapterPosition(view);
            int count = recyclerView.getAdapter().getItemCount();

            // Every item except the last gets a bottom margin
            if (position >= 0 && position < count - 1) {
                rect.bottom = margin;
            }
        }
    }
}
