/*
 * Drives the first step of the mobile check deposit details screen. The fragment registers on the
 * default EventBus in onCreate and unregisters in onDestroy. onCreateView logs the page load and
 * builds MCDDetailsFragmentView, which posts DepositRequest events. onEvent dispatches on the
 * numeric event type. Some types start background service calls, some push cached or returned data
 * into the view, and error types close the progress indicator and show a popup over the deposit
 * activity's toolbar. Most error cases remove their sticky event, so a later registration does not
 * show the popup again.
 */
package com.welriren.mobilebanking.controllers.fragments.deposit

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.appcompat.widget.Toolbar
import app.actions.BackgroundActionTask
import app.events3.DepositRequest
import formatting.CurrencyFormatter
import app.logging.Logger
import app.alerts.AnalyticsTracker
import app.prefs.AppSession
import app.prefs2.AnalyticsSender
import app.ui.UiUtils
import com.google.gson.Gson
import com.welriren.mobilebanking.analytics.AnalyticsCategory
import com.welriren.mobilebanking.analytics.AnalyticsEvent
import com.welriren.mobilebanking.controllers.activities.BaseActivity
import com.welriren.mobilebanking.controllers.activities.deposit.MCDActivity
import com.welriren.mobilebanking.controllers.adapter.Payments.PaymentTextUtils
import com.welriren.mobilebanking.controllers.fragments.NewBaseFragment
import com.welriren.mobilebanking.model.AppViewModel
import com.welriren.mobilebanking.model.ErrorModel
import com.welriren.mobilebanking.model.deposit.MCDCache
import com.welriren.mobilebanking.views.BaseView
import com.welriren.mobilebanking.views.deposit.MCDDetailsFragmentView
import com.mtb.mbanking.sc.retail.prod.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import unnamed.ErrorLogger
import java.util.ArrayList

class MCDDetailsFragment : NewBaseFragment() {

    /**
     * This is set in onCreateView, so it is unset for any event delivered during registration in
     * onCreate. Only the four types checked at the top of onEvent are guarded against that.
     */
    lateinit var detailsView: MCDDetailsFragmentView
    lateinit var eventBus: EventBus

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        eventBus = EventBus.getDefault()
        eventBus.register(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        group: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, group, savedInstanceState)
        // Passing "pageLoad" as the first argument sends this through the page-load branch of
        // logPageAnalytics.
        logPageAnalytics("pageLoad", "depositDetailsStep1")
        val baseActivity = activity as BaseActivity
        ViewModelProvider(baseActivity).get(AppViewModel::class.java)
            .setAdobePageName("depositDetailsStep1")
        val singleEntryMap = AnalyticsTracker.singleEntryMap("pageName", "MB:depositDetailsStep1")
        AnalyticsTracker.trackPageView(singleEntryMap)
        detailsView = MCDDetailsFragmentView(inflater, group, this)
        return detailsView.rootView
    }

    override fun onDestroy() {
        super.onDestroy()
        // This pairs with the register in onCreate. Without it, the default bus would keep
        // delivering events to a destroyed fragment.
        eventBus.unregister(this)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Returning true for every item marks every menu selection as handled, not only the home
        // button.
        if (item.itemId == android.R.id.home) requireActivity().finish()
        return true
    }

    override fun getBaseView(): BaseView? = null

    /**
     * Because the subscription is sticky, the last DepositRequest posted sticky is also delivered
     * on registration. A case below that does not remove it replays each time a new instance
     * registers, until another sticky DepositRequest replaces it.
     */
    @Subscribe(sticky = true)
    fun onEvent(event: DepositRequest) {
        // A sticky 405, 413, 422 or 426 left from an earlier step 1 reaches the register in
        // onCreate before the view exists; it is skipped, as the new view loads its own data.
        if (!this::detailsView.isInitialized && event.type in listOf(405, 413, 422, 426)) return
        // This runs for every event type and requires the host activity to be MCDActivity.
        val toolbar: Toolbar = (requireActivity() as MCDActivity).mcdView.toolbar
        when (event.type) {
            421 -> (requireActivity() as BaseActivity).callService(
                BackgroundActionTask(3), true
            )
            422 -> {
                // Both values are balances; they are formatted for the tooltip
                val view = detailsView
                try {
                    // For this type, startDate and endDate carry numbers as text. A non-numeric
                    // value throws here and is only logged, so the tooltip update and the
                    // follow-up 425 are both skipped.
                    val firstBalance = event.startDate.toDouble()
                    val secondBalance = event.endDate.toDouble()
                    view.dailyLimit = CurrencyFormatter.format(firstBalance)
                    view.thirtyDayLimit = CurrencyFormatter.format(secondBalance)
                    view.updateTooltip()
                    // This chains the next step: a 425 that reaches this handler starts
                    // BackgroundActionTask(4).
                    view.eventBus.post(DepositRequest(425))
                } catch (e: Exception) {
                    val message = PaymentTextUtils.appendExceptionMessage(
                        e, StringBuilder("Method:showBalancesInTooltip(), Type:Generic error: ")
                    )
                    Logger.error(message)
                }
            }
            // Service calls go through DepositWsCallable with a mode argument: 0 for 404, 2 for
            // 408 and 1 for 433.
            404 -> (requireActivity() as BaseActivity).callService(
                DepositWsCallable(this, 0), true
            )
            // The cached transfers are copied into a new list before being handed to the view.
            405 -> detailsView.updateAccountSpinner(
                ArrayList(MCDCache.getInstance().transfers),
                0, true
            )
            406, 407 -> {
                UiUtils.showProgress(activity, false, false)
                UiUtils.showErrorPopup(
                    requireActivity(), toolbar,
                    event.depositId, "", false, false
                )
                // Removing the sticky event stops a later registration from showing the same popup
                // again.
                EventBus.getDefault().removeStickyEvent(event)
            }
            408 -> {
                (requireActivity() as BaseActivity).callService(
                    DepositWsCallable(this, 2), true
                )
                EventBus.getDefault().removeStickyEvent(event)
            }
            409 -> {
                UiUtils.showProgress(activity, false, false)
                detailsView.navigateToReview()
                EventBus.getDefault().removeStickyEvent(event)
            }
            410 -> {
                UiUtils.showProgress(activity, false, false)
                // A non-empty depositId selects a generic message, except "time_out" in any case,
                // which closes progress silently. An empty depositId means the payload must be an
                // ErrorModel.
                if (!TextUtils.isEmpty(event.depositId)) {
                    // Timeouts are not shown to the user
                    if (!event.depositId.equals("time_out", ignoreCase = true)) {
                        UiUtils.showErrorPopup(
                            requireActivity(), toolbar,
                            "Mobile Banking is temporarily unavailable. We're sorry for the inconvenience.",
                            "", false, false
                        )
                    }
                } else {
                    (event.payload as ErrorModel).let {
                        val code: Int = it.getMTBStatusCode()
                        // The range is inclusive, so 50001 and 50014 show the server's
                        // userMessage, while 50015 shows nothing.
                        if (code in 50001..50014) {
                            UiUtils.showErrorPopup(
                                requireActivity(), toolbar,
                                it.userMessage, "", false, false
                            )
                        }
                    }
                }
                EventBus.getDefault().removeStickyEvent(event)
            }
            411 -> {
                UiUtils.showProgress(activity, false, false)
                try {
                    val mcdToolbar: Toolbar = (requireActivity() as MCDActivity).mcdView.toolbar
                    // For this type, frequency holds the status code and accountNumber holds the
                    // message text. 40185 and 40186 go to the activity's own error dialog instead.
                    val statusCode = event.frequency
                    if (statusCode != 40186 && statusCode != 40185) {
                        // The order of checks matters. 40158, 40137 and 40118 all fall inside
                        // 40117..40158, so they must be tested before that range. For example,
                        // 40137 clears only the back check, while 40120 clears all checks.
                        if (statusCode == 40158) {
                            UiUtils.showErrorPopup(
                                requireActivity(),
                                (requireActivity() as MCDActivity).mcdView.toolbar,
                                event.accountNumber, "", false, false
                            )
                        } else if (statusCode == 40137) {
                            detailsView.clearBackCheck()
                            UiUtils.showErrorPopup(
                                requireActivity(),
                                (requireActivity() as MCDActivity).mcdView.toolbar,
                                event.accountNumber, "", false, false
                            )
                        } else if (statusCode == 40118) {
                            UiUtils.showErrorPopup(
                                requireActivity(),
                                mcdToolbar,
                                event.accountNumber, "", true, false
                            )
                        } else if (statusCode >= 40117 && statusCode <= 40158) {
                            detailsView.clearChecks()
                            UiUtils.showErrorPopup(
                                requireActivity(),
                                (requireActivity() as MCDActivity).mcdView.toolbar,
                                event.accountNumber, "", false, false
                            )
                        } else if (statusCode <= 50014 && statusCode >= 50001) {
                            UiUtils.showErrorPopup(
                                requireActivity(),
                                mcdToolbar,
                                event.accountNumber, "", false, false
                            )
                        } else if (!TextUtils.isEmpty(event.depositId) && event.depositId.equals(
                                "Timeout", ignoreCase = true
                            )
                        ) {
                            val session = AppSession.getInstance()
                            var timeout: String? = null

                            // A USER_TYPE of "B" selects the business wording, and any other value
                            // selects the retail wording.
                            if (AppSession.getString("USER_TYPE")
                                    .equals("B", ignoreCase = true)
                            ) {
                                timeout = requireActivity().resources.getString(
                                    R.string.msg_mcd_timeout_business
                                )
                            } else {
                                timeout = requireActivity().resources.getString(
                                    R.string.msg_mcd_timeout_retail
                                )
                            }

                            UiUtils.showErrorPopup(
                                requireActivity(), mcdToolbar,
                                timeout, "", true, false
                            )
                        } else {
                            UiUtils.showErrorPopup(
                                requireActivity(),
                                (requireActivity() as MCDActivity).mcdView.toolbar,
                                event.accountNumber, "", false, false
                            )
                        }
                    } else {
                        (requireActivity() as MCDActivity).showErrorDialog(
                            event.accountNumber,
                            "mcd"
                        )
                    }
                } catch (e: Exception) {
                    // Any failure while showing the popup is logged, and the sticky event is still
                    // removed below.
                    ErrorLogger.logError(e, StringBuilder("error in handling deposit errors"))
                }
                EventBus.getDefault().removeStickyEvent(event)
            }
            412 -> (requireActivity() as BaseActivity).callService(
                BackgroundActionTask(2), true
            )
            413 -> detailsView.updateDepositLimit(
                event.startDate, event.endDate
            )
            414, 415 -> {
                UiUtils.showProgress(activity, false, false)
                UiUtils.showErrorPopup(
                    requireActivity(), toolbar,
                    event.accountNumber, "", false, false
                )
                EventBus.getDefault().removeStickyEvent(event)
            }
            // These types only hide the progress indicator and leave their sticky event in place.
            424, 434, 435, 436 -> UiUtils.showProgress(
                activity,
                false,
                false
            )
            425 -> (requireActivity() as BaseActivity).callService(
                BackgroundActionTask(4), true
            )
            426 -> {
                UiUtils.showProgress(activity, false, false)
                // depositId carries a text flag here, and only "true" in any case opens the flash
                // funds dialog.
                if (!TextUtils.isEmpty(event.depositId) && event.depositId.equals("true", ignoreCase = true)) {
                    // The page name is set before logPageEvent, so the load is recorded under the
                    // intercept page.
                    adobePageName = "depositMobileFlashFundsIntercept"
                    logPageEvent("pageLoad")
                    detailsView.WelcomeFlashFundsDialog(detailsView.rootView.context).show()
                }
            }
            427, 428 -> {
                UiUtils.showProgress(activity, false, false)
                EventBus.getDefault().removeStickyEvent(event)
            }
            433 -> {
                // Progress is shown before the call starts. A non-empty depositId is logged as an
                // analytics event under the current page name before the page-unload event.
                UiUtils.showProgress(activity, true, false)
                if (!TextUtils.isEmpty(event.depositId)) {
                    logPageAnalytics(event.depositId, adobePageName)
                }
                (requireActivity() as BaseActivity).callService(
                    DepositWsCallable(this, 1), true
                )

                logPageEvent("pageUnLoad")
            }
        }
    }

    companion object {
        @JvmField
        val logger: Logger =
            Logger.initLogger(MCDDetailsFragment::class.java.simpleName.toString())

        /**
         * This builds an AnalyticsEvent, serializes it with Gson, and sends it to page-load
         * tracking when depositId is "pageLoad" in any case, or to page analytics otherwise. A
         * null depositId throws at the !! inside the try, and the exception is only logged.
         */
        @JvmStatic
        fun logPageAnalytics(depositId: String?, adobePageName: String?) {
            try {
                val analyticsEvent = AnalyticsEvent(adobePageName, depositId, "", "", "")
                val analyticsData = Gson().toJson(analyticsEvent)
                if (depositId!!.equals("pageLoad", ignoreCase = true)) {
                    AnalyticsSender.trackPageLoad(AnalyticsCategory.PAGE_LOAD, analyticsData)
                } else {
                    AnalyticsSender.trackPageAnalytics(analyticsData, "PageAnalytics")
                }
            } catch (e: Exception) {
                ErrorLogger.logError(e, ErrorLogger.buildMessage("BaseActivity", "Method:logPageActivityAnalytics(), Type: Exception: "))
            }
        }
    }
}
