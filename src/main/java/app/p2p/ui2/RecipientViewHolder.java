package app.p2p.ui2;

import android.view.View;

import app.wrapper.RecyclerViewHolder;

/**
 * Adds no behaviour to RecyclerViewHolder beyond passing the row view to it.
 */
public final class RecipientViewHolder extends RecyclerViewHolder {
    public RecipientViewHolder(View view) {
        super(view);
    }
}
