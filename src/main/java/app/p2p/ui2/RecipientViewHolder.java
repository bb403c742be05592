package app.p2p.ui2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Adds no behaviour to RecyclerView.ViewHolder beyond passing the row view to it.
 */
public final class RecipientViewHolder extends RecyclerView.ViewHolder {
    public RecipientViewHolder(View view) {
        super(view);
    }
}
