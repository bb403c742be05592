/*
 * Filter that turns a typed constraint into a suggestions cursor for the adapter held in client.
 * performFiltering runs the query, and publishResults swaps the new cursor into the adapter.
 */
package ui.cursor;

import android.database.Cursor;
import android.view.View;
import android.widget.Filter;

import widget.SearchSuggestionsAdapter;

/**
 * Filter used by the cursor adapter to query its suggestions.
 */
public final class CursorFilter extends Filter {
    /**
     * Must be set, and must be a SearchSuggestionsAdapter, before any filtering, because every
     * method casts it.
     */
    public BaseCursorAdapter client;

    @Override
    public final CharSequence convertResultToString(Object obj) {
        return ((SearchSuggestionsAdapter) this.client).convertToString((Cursor) obj);
    }

    @Override
    public final FilterResults performFiltering(CharSequence charSequence) {
        Cursor cursor;
        SearchSuggestionsAdapter adapter = (SearchSuggestionsAdapter) this.client;
        // A null constraint is treated as an empty query string.
        String str = "";
        if (charSequence != null) {
            str = charSequence.toString();
        }
        View searchView = adapter.searchView;
        // only query while the search view is actually shown
        if (searchView.getVisibility() == View.VISIBLE && searchView.getWindowVisibility() == View.VISIBLE) {
            try {
                cursor = adapter.getSuggestions(adapter.searchable, str);
                if (cursor != null) {
                    // runs the query here, on the filtering thread
                    cursor.getCount();
                }
            } catch (RuntimeException e) {
                // A RuntimeException from the query is swallowed and treated as no results.
                cursor = null;
            }
        } else {
            cursor = null;
        }
        FilterResults filterResults = new FilterResults();
        // A cursor with 5 rows yields count 5 and the cursor as values. A missing cursor yields
        // count 0 and null values.
        if (cursor != null) {
            filterResults.count = cursor.getCount();
            filterResults.values = cursor;
        } else {
            filterResults.count = 0;
            filterResults.values = null;
        }
        return filterResults;
    }

    @Override
    public final void publishResults(CharSequence charSequence, FilterResults filterResults) {
        Cursor cursor = this.client.cursor;
        Object obj = filterResults.values;
        // Null results, or the cursor already in use, leave the adapter unchanged. A hidden view
        // or a failed query therefore keeps the current suggestions on screen.
        if (obj == null || obj == cursor) {
            return;
        }
        ((SearchSuggestionsAdapter) this.client).changeCursor((Cursor) obj);
    }
}
