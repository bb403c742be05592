/*
 * ContentObserver tied to a SearchSuggestionsAdapter. On each change it requeries the adapter's
 * cursor and stores the result in dataValid. It does this only when autoRequery is set and the
 * cursor exists and is still open.
 */
package ui.cursor;

import android.database.ContentObserver;
import android.database.Cursor;
import android.os.Handler;

import widget.SearchSuggestionsAdapter;

public final class CursorChangeObserver extends ContentObserver {
    public final SearchSuggestionsAdapter adapter;

    public CursorChangeObserver(SearchSuggestionsAdapter adapter) {
        // new Handler() binds to the Looper of the constructing thread, so onChange runs on that
        // thread.
        super(new Handler());
        this.adapter = adapter;
    }

    @Override // android.database.ContentObserver
    public final boolean deliverSelfNotifications() {
        // Returning true also delivers changes that this observer itself triggered.
        return true;
    }

    @Override // android.database.ContentObserver
    public final void onChange(boolean z) {
        SearchSuggestionsAdapter adapter = this.adapter;
        if (adapter.autoRequery) {
            Cursor cursor = adapter.cursor;
            if (cursor == null || cursor.isClosed()) {
                return;
            }
            adapter.dataValid = adapter.cursor.requery();
        }
    }
}
