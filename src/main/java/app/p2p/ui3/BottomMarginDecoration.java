package app.p2p.ui3;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.mtb.mbanking.sc.retail.prod.R;

import app.wrapper.d1_2;
import app.wrapper.o0_2;

/**
 * Adds a bottom gap of R.dimen.margin_sixteen below every item except the last.
 */
public final class BottomMarginDecoration extends o0_2 {
    public final int margin;

    public BottomMarginDecoration(Context context) {
        this.margin = context.getResources().getDimensionPixelSize(R.dimen.margin_sixteen);
    }

    @Override
    public final void d(Rect rect, View view, RecyclerView recyclerView, d1_2 recyclerState) {
        super.d(rect, view, recyclerView, recyclerState);

        if (recyclerView != null) {
            int position = RecyclerView.J(view);
            int count = recyclerView.getAdapter().d();

            // Every item except the last gets a bottom margin
            if (position >= 0 && position < count - 1) {
                rect.bottom = margin;
            }
        }
    }
}
