/*
 * Holds final references to a recipient-selection screen's views: toolbar, title, search field,
 * progress bar, list, button and an outer RelativeLayout. P2pSelectRecipientBinding sets them
 * once. Its fields and constructor match P2pContactsBaseBinding one for one, but the two are
 * separate types, so a binding of one cannot be passed where the other is expected.
 */
package app.binding.payments;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class P2pSelectRecipientBaseBinding extends ViewDataBinding {
    public final AppCompatButton button;

    public final ContentLoadingProgressBar progressBar;

    public final RecyclerView recyclerView;

    public final RelativeLayout relativeLayout;

    public final SearchView searchView;

    public final Toolbar toolbar;

    public final AppCompatTextView titleText;

    /**
     * Views are taken by position in this order, which is not the order the fields are declared
     * in.
     */
    public P2pSelectRecipientBaseBinding(DataBindingComponent _bindingComponent, View _root,
            RelativeLayout relativeLayout, AppCompatButton button,
            ContentLoadingProgressBar progressBar, RecyclerView recyclerView,
            SearchView searchView, Toolbar toolbar, AppCompatTextView titleText) {
        super(_bindingComponent, _root, 0);
        this.relativeLayout = relativeLayout;
        this.button = button;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.searchView = searchView;
        this.toolbar = toolbar;
        this.titleText = titleText;
    }
}
