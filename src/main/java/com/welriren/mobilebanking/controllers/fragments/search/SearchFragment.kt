/*
 * Shows the first page of a transaction search. Its host activity must implement ISwitchFragment.
 * Building the view logs the page load, sends an analytics page view and stores the page name in
 * the activity-scoped AppViewModel. Layout and input go to SearchFragmentView, which calls back
 * through SearchResultListener: a result is passed up to the host, and a cancel makes the view
 * re-select an account type.
 */
package com.welriren.mobilebanking.controllers.fragments.search

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.alerts.AnalyticsTracker
import androidx.lifecycle.ViewModelProvider
import com.welriren.mobilebanking.controllers.ISwitchFragment
import com.welriren.mobilebanking.model.AppViewModel
import com.welriren.mobilebanking.views.search.SearchFragmentView

class SearchFragment : Fragment(), SearchResultListener {
    lateinit var switcher: ISwitchFragment
    lateinit var searchView: SearchFragmentView
    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            switcher = context as ISwitchFragment
        } catch (e: ClassCastException) {
            // Rethrows with the context's description, so a host that lacks the interface fails
            // right away with a readable message.
            throw ClassCastException(
                context.toString()
                + " must implement ISwitchFragment"
            )
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        SearchTransactionHelper.logPageLoad("searchTransaction")
        AnalyticsTracker.trackPageView(AnalyticsTracker.singleEntryMap("pageName", "MB:searchTransaction"))
        val owner = requireActivity()
        // This key mirrors ViewModelProvider's default key, so it returns the same AppViewModel
        // that the other screens in this activity obtain the same way.
        val provider = ViewModelProvider(owner.viewModelStore, owner.defaultViewModelProviderFactory, owner.defaultViewModelCreationExtras)
        val modelClass = AppViewModel::class
        val className = modelClass.qualifiedName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        val mViewModel = provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:$className", modelClass.java) as AppViewModel
        // BottomNavigationViewHelper.trackTabSelection reads this page name to label tab-tap
        // analytics events.
        mViewModel.adobePageName = "searchTransaction"
        searchView = SearchFragmentView(inflater, container, this)
        return searchView.rootView
    }

    override fun onSearchResult(bundle: Bundle?) {
        // Passes the fixed value 1 and the bundle, which may be null, to the host activity
        // unchanged.
        switcher.switchFragment(1, bundle)
    }

    override fun onSearchCancelled() {
        searchView.selectAccountType()
    }
}
