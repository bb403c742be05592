/*
 * Provides the androidx Fragment counterpart of the platform-fragment base, with the same
 * lifecycle analytics, binding cleanup and fragment switching. onAttach, onDestroyView and
 * setUserVisibleHint are final. onCreate, onPause, onResume and onStop stay open, but overrides
 * must call super to keep the background flag, view show and hide, and page events in step.
 * logPageEvent builds and sends the Gson event itself, routing it by type. The page name is
 * mirrored into the activity-scoped AppViewModel, and openP2POverlay starts the P2P overlay for a
 * result.
 */
package com.welriren.mobilebanking.controllers.fragments

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.google.gson.Gson
import com.welriren.mobilebanking.analytics.AnalyticsCategory
import com.welriren.mobilebanking.analytics.AnalyticsEvent
import com.welriren.mobilebanking.controllers.ISwitchFragment
import com.welriren.mobilebanking.controllers.activities.BaseActivity
import com.welriren.mobilebanking.controllers.activities.accounts.AccountInfoActivity
import com.welriren.mobilebanking.controllers.activities.alertsettings.AccountAlertSettingsActivity
import com.welriren.mobilebanking.controllers.activities.alertsettings.AddContactActivity
import com.welriren.mobilebanking.controllers.activities.billpay.AddPayeeActivity
import com.welriren.mobilebanking.controllers.activities.billpay.PayBillActivity
import com.welriren.mobilebanking.controllers.activities.billpay.PayBillCancelActivity
import com.welriren.mobilebanking.controllers.activities.bsa.BSAActivity
import com.welriren.mobilebanking.controllers.activities.deposit.MCDActivity
import com.welriren.mobilebanking.controllers.activities.instabalance.InstaBalanceSetupActivity
import com.welriren.mobilebanking.controllers.activities.login.RSASetUpQuestionsActivity
import com.welriren.mobilebanking.controllers.activities.managepayees.EditDeletePayeeActivity
import com.welriren.mobilebanking.controllers.activities.moneymanagement.MoneyManagementBaseActivity
import com.welriren.mobilebanking.controllers.activities.payments.PaymentCancelActivity
import com.welriren.mobilebanking.controllers.activities.payments.SchedulePaymentActivity
import com.welriren.mobilebanking.controllers.activities.search.SearchTransactionActivity
import com.welriren.mobilebanking.controllers.activities.transfer.ScheduleTransferActivity
import com.welriren.mobilebanking.controllers.activities.transfer.TransferCancelActivity
import com.welriren.mobilebanking.model.AppViewModel
import com.welriren.mobilebanking.p2p.presentation.activity.P2POverlayActivity
import com.welriren.mobilebanking.views.BaseView

import app.prefs.AppSession
import app.logging.Logger
import app.prefs2.AnalyticsSender
import app.ui.AppUtils
import app.ui.UiUtils
import unnamed.ErrorLogger

import org.greenrobot.eventbus.EventBus

abstract class NewBaseFragment : Fragment() {
    @JvmField
    var fragmentSwitcher: ISwitchFragment? = null
    @JvmField
    var adobePageName = ""
    @JvmField
    val logger = Logger.initLogger(javaClass.simpleName)

    final override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only these hosts must implement ISwitchFragment; for any other host the cast is skipped
        // rather than failing.
        if (activity is ScheduleTransferActivity || activity is TransferCancelActivity || activity is PayBillActivity || activity is RSASetUpQuestionsActivity || activity is PayBillCancelActivity || activity is MCDActivity || activity is PaymentCancelActivity || activity is InstaBalanceSetupActivity || activity is AddPayeeActivity || activity is AccountInfoActivity || activity is AccountAlertSettingsActivity || activity is SearchTransactionActivity || activity is AddContactActivity || activity is BSAActivity || activity is SchedulePaymentActivity || activity is BSAActivity || activity is MoneyManagementBaseActivity || activity is EditDeletePayeeActivity) {
            try {
                fragmentSwitcher = context as ISwitchFragment
            } catch (e: ClassCastException) {
                // Names the host in the message, so a listed activity without the interface fails
                // as soon as it attaches.
                throw ClassCastException("$context must implement ISwitchFragment")
            }
        }
    }

    /**
     * Clears the app-pushed-to-background flag.
     * @param bundle is the saved instance bundle
     */
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Without this reset, a flag left set by an earlier background trip would make onResume
        // drop this page's first load event.
        AppSession.putBoolean("APP_PUSHED_TO_BACKGROUND", false)
    }

    final override fun onDestroyView() {
        super.onDestroyView()
        UiUtils.closePopup()
        // Guarded because subclasses are not required to subscribe to EventBus.
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
        // Unbinds views the subclass bound; skipped when there is no base view or no unbinder.
        getBaseView()?.run {
            logger.debug("Method:onDestroyView, message:$this: un binding.")
            unbinder?.unbind()
        }

    }

    /**
     * onPause of the fragment
     */

    override fun onPause() {
        super.onPause()
        getBaseView()?.onHide()
    }

    /**
     * onResume of the fragment
     */
    override fun onResume() {
        super.onResume()
        // A page that is not visible, or has no name, neither logs nor updates the view model.
        if (userVisibleHint && !adobePageName.isEmpty()) {
            logger.debug("Method:onResume, message:Logging page load analytics.")
            // Returning from background only clears the flag instead of logging a page load
            if (AppSession.getBoolean("APP_PUSHED_TO_BACKGROUND")) AppSession.putBoolean("APP_PUSHED_TO_BACKGROUND", false)
            else logPageEvent("pageLoad")
            // Executed on both branches, so the shared page name is restored after returning from
            // background even though no event is sent.
            updateAdobePageName()
        }
        getBaseView()?.onShow()
    }

    /**
     * onStop of the fragment
     */
    override fun onStop() {
        super.onStop()
        if (userVisibleHint && !adobePageName.isEmpty()) {
            logger.debug("Method:onStop, message:Logging page unLoad analytics.")
            // No background-flag check here, so each stop of a visible, named page sends an
            // unload.
            logPageEvent("pageUnLoad")
        }

    }

    /**
     * Logs page load or unload analytics when the fragment's visibility to the user changes.
     * @param b whether the fragment is visible to the user.
     */
    final override fun setUserVisibleHint(b: Boolean) {
        super.setUserVisibleHint(b)
        if (b) {
            if (adobePageName.isNotEmpty()) {
                logger.debug("Method:setUserVisibleHint, message:Logging page load analytics.")
                logPageEvent("pageLoad")
                // When the hint comes before attach, activity is null; skipping avoids a failed
                // cast, and onResume sets the name later.
                if (activity != null) updateAdobePageName()
            }
        } else {
            if (adobePageName.isNotEmpty()) {
                logger.debug("Method:setUserVisibleHint, message:Logging page unLoad analytics.")
                logPageEvent("pageUnLoad")
            }
        }
    }

    /**
     * Get the current base view
     * @return extending base view
     */
    abstract fun getBaseView(): BaseView?

    /**
     * Opens the P2P overlay activity.
     */
    fun openP2POverlay() {
        // A subclass's onActivityResult must match request code 28 to receive the overlay's
        // result.
        startActivityForResult(Intent(activity, P2POverlayActivity::class.java), 28)
    }

    /**
     * Logging the adobe analytics based on page event
     * @param link is the string used as adobe param
     */
    fun logPageEvent(link: String) {
        // adobePageName is non-null, so this behaves as a plain emptiness check.
        if (!adobePageName.isNullOrEmpty()) {
            try {
                val event = AnalyticsEvent(adobePageName, link, "", "", "")
                val json = Gson().toJson(event)
                // Only pageLoad uses the PAGE_LOAD category; pageUnLoad and any other value go out
                // tagged as PageAnalytics.
                if (link == "pageLoad") AnalyticsSender.send(AnalyticsCategory.PAGE_LOAD, json)
                else AnalyticsSender.sendTagged(json, "PageAnalytics")
            } catch (e: Exception) {
                // Serialization or sending errors are logged and swallowed, so a failed event does
                // not interrupt the lifecycle callback that triggered it.
                ErrorLogger.logException(e, ErrorLogger.buildMessage("BaseActivity", "Method:logPageActivityAnalytics(), Type: Exception: "))
                val x = AppUtils.regionZones
            }
        }
    }

    fun updateAdobePageName() {
        // Throws if the host is not a BaseActivity; the activity-scoped AppViewModel gives every
        // fragment of that activity the same instance.
        ViewModelProvider(activity as BaseActivity)[AppViewModel::class.java].adobePageName = adobePageName
    }
}
