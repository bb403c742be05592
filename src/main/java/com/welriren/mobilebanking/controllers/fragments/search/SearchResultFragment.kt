/*
 * Shows transaction search results that arrive as sticky EventBus events. The fragment registers
 * in onCreate and again in onResume when it is not yet registered, and it unregisters in onPause.
 * Events posted while it was paused are therefore delivered on the next resume. A type 808 request
 * starts a search, and the results later return as types 818, 819 or 820 and are appended to
 * SearchResultFragmentView. Each handled event is removed from the sticky store, so it is not
 * delivered a second time after the next registration. The host activity must be a
 * SearchTransactionActivity, because the popups anchor to its toolbar.
 */
package com.welriren.mobilebanking.controllers.fragments.search

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.events3.AccountRequest
import app.events3.ActivityRequest
import androidx.lifecycle.ViewModelProvider
import app.search.SearchTransactionLogic
import app.ui.UiUtils
import com.welriren.mobilebanking.controllers.ISwitchFragment
import com.welriren.mobilebanking.controllers.activities.search.SearchTransactionActivity
import com.welriren.mobilebanking.model.AppViewModel
import com.welriren.mobilebanking.model.search.SearchCriteria
import com.welriren.mobilebanking.views.search.SearchResultFragmentView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class SearchResultFragment : Fragment() {
    lateinit var switcher: ISwitchFragment
    lateinit var resultView: SearchResultFragmentView
    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            switcher = context as ISwitchFragment
        } catch (e: ClassCastException) {
            throw ClassCastException(
                context.toString()
                        + " must implement ISwitchFragment"
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The guard stops a second registration, which EventBus rejects.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        SearchTransactionHelper.logPageLoad("searchTransactionResult")
        val owner = requireActivity()
        val provider = ViewModelProvider(owner.viewModelStore, owner.defaultViewModelProviderFactory, owner.defaultViewModelCreationExtras)
        val modelClass = AppViewModel::class
        val className = modelClass.qualifiedName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        val mViewModel = provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:$className", modelClass.java) as AppViewModel
        mViewModel.adobePageName = "searchTransactionResult"
        resultView = SearchResultFragmentView(inflater, container, this)
        return resultView.rootView
    }

    /*
     * Handles sticky search request events
     */
    @Subscribe(sticky = true)
    fun onEvent(activityRequest: ActivityRequest) {
        // A type that matches no branch is ignored, but it is still removed from the sticky store
        // below.
        when (activityRequest.type) {
            802, 804 -> {
                // Hides the progress indicator and then shows the request's message in a popup
                // anchored under the toolbar.
                UiUtils.showProgress(requireActivity(), false, false)
                val anchor = (requireActivity() as SearchTransactionActivity)
                    .activityView.toolbar
                UiUtils.showOrUpdatePopup(requireActivity(), activityRequest.message, anchor)
            }
            818 -> resultView.appendAccountResults(activityRequest.accounts)
            808 -> {
                val logic: SearchTransactionLogic = SearchTransactionLogic.getInstance()
                val searchCriteria: SearchCriteria = activityRequest.searchCriteria
                // The code registered here decides which result type is handled later. For
                // example, a search type of "billpay" matches "BillPay" without regard to case and
                // registers 820, so results go to appendBillPayResults. Any type other than
                // Transfer or BillPay registers 818.
                if (searchCriteria.getSearchType().equals("Transfer", ignoreCase = true)) logic.register(819) else if (searchCriteria.getSearchType().equals("BillPay", ignoreCase = true)) logic.register(820) else logic.register(818)
                // The search starts only after registration, so the result code is already set
                // when the search runs.
                logic.searchTransactions(requireActivity(), searchCriteria, activityRequest.subType)
            }
            819 -> resultView.appendTransferResults(activityRequest.transferActivity)
            820 -> resultView.appendBillPayResults(activityRequest.billPayActivity)
        }
        EventBus.getDefault().removeStickyEvent(activityRequest)
    }

    @Subscribe(sticky = true)
    fun onEvent(accountRequest: AccountRequest) {
        // Codes 202, 203 and 204 show an error popup anchored to the toolbar, using the request's
        // accountNumber field. Other codes are only removed from the sticky store.
        when (accountRequest.code) {
            202, 203, 204 -> {
                val anchor = (requireActivity() as SearchTransactionActivity).activityView.toolbar
                UiUtils.showErrorPopup(
                    requireActivity(), anchor,
                    accountRequest.accountNumber,
                    "", false, false
                )
            }
        }
        EventBus.getDefault().removeStickyEvent(accountRequest)
    }

    override fun onResume() {
        super.onResume()
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onPause() {
        super.onPause()
        // Unregistering stops delivery while paused, and closePopup2 closes popups that were
        // opened by the handlers.
        EventBus.getDefault().unregister(this)
        UiUtils.closePopup2()
    }
}
