/*
 * Fills the four view fields of an AccountsFragmentView from a source view hierarchy and later
 * clears them. The constructor stores the target and assigns every field at once, so it must run
 * after the layout holding these ids exists. Unbind may be called only once, because a second call
 * throws.
 */
package com.welriren.mobilebanking.views.accounts;

import android.view.View;
import android.widget.ExpandableListView;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.welriren.mobilebanking.views.CampaignAdspaceView;
import com.mtb.mbanking.sc.retail.prod.R;

import binding.ViewFinder;

/**
 * Generated views of the AccountsFragmentView class.
 */
public class AccountsFragmentView_ViewBinding implements Unbinder {
    /**
	 * AccountsFragmentView class.
	 */
    public AccountsFragmentView target;

    /**
	 * AccountsFragmentView Constructor.
	 * @param target AccountsFragmentView
	 * @param source View
	 */
    public AccountsFragmentView_ViewBinding(AccountsFragmentView target, View source) {
        this.target = target;

        // Only this field uses an optional lookup. The next line passes findViewById's result
        // straight to castView, while the last two fields go through findRequiredView first.
        target.pDialog = ViewFinder.findOptionalViewAsType(source, R.id.accounts_progressbar, "field 'pDialog'", ContentLoadingProgressBar.class);
        target.expandListView = ViewFinder.castView(source.findViewById(R.id.list_account_summary), R.id.list_account_summary, "field 'expandListView'", ExpandableListView.class);
        target.swipeRefreshLayout = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.swipe_container, "field 'swipeRefreshLayout'"), R.id.swipe_container, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.campaignAdspaceView = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.accountSummaryAdspace, "field 'campaignAdspaceView'"), R.id.accountSummaryAdspace, "field 'campaignAdspaceView'", CampaignAdspaceView.class);
    }

    /**
	 * AccountsFragmentView unbind.
	 */
    @Override
    public final void unbind() {
        AccountsFragmentView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // The target reference is dropped before the fields are nulled, so a repeat call sees null
        // and throws instead of clearing twice.
        this.target = null;
        target.pDialog = null;
        target.expandListView = null;
        target.swipeRefreshLayout = null;
        target.campaignAdspaceView = null;
    }
}
