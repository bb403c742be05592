/*
 * Pairs a text view with a recycler view as one LayoutBinding; both references are stored as
 * given, with no null check.
 */
package app.binding;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;

import binding.LayoutBinding;

public final class TextRecyclerBinding implements LayoutBinding {

    public final MaterialTextView textView;
    public final RecyclerView recyclerView;

    public TextRecyclerBinding(MaterialTextView textView, RecyclerView recyclerView) {
        this.textView = textView;
        this.recyclerView = recyclerView;
    }
}
