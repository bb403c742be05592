/*
 * Holds final references to a contact-list screen's views: toolbar, title, search field, progress
 * bar, list, button and an outer RelativeLayout. P2pManageRecipientBinding extends this class and
 * forwards its views unchanged. This base only stores the views and hands the root to
 * ViewDataBinding.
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

public abstract class P2pContactsBaseBinding extends ViewDataBinding {
    public final AppCompatButton button;

    public final ContentLoadingProgressBar progressBar;

    public final RecyclerView recyclerView;

    public final RelativeLayout relativeLayout;

    public final SearchView searchView;

    public final Toolbar toolbar;

    public final AppCompatTextView titleText;

    /**
     * Subclasses pass the views by position in this order, which is not the order the fields are
     * declared in.
     */
    public P2pContactsBaseBinding(DataBindingComponent _bindingComponent, View _root,
            RelativeLayout relativeLayout, AppCompatButton button,
            ContentLoadingProgressBar progressBar, RecyclerView recyclerView,
            SearchView searchView, Toolbar toolbar, AppCompatTextView titleText) {
        // Zero tells ViewDataBinding that this binding observes no local data fields.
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
