/*
 * Serves as the abstract parent for platform android.app.Fragment screens, tying their lifecycle
 * to page analytics, view binding cleanup and fragment switching. onAttach keeps the host as an
 * ISwitchFragment, but only for a fixed set of host activities. onResume, onStop and
 * setUserVisibleHint emit pageLoad and pageUnLoad events for adobePageName whenever it is
 * non-empty. onResume also checks the shared APP_PUSHED_TO_BACKGROUND session flag that onCreate
 * resets. Events are serialized with Gson, sent through AnalyticsSender, and the page name is
 * mirrored into the host's AppViewModel.
 */
package com.welriren.mobilebanking.controllers.fragments

import android.app.Fragment
import android.content.Context
import android.os.Bundle
import android.text.TextUtils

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
import com.welriren.mobilebanking.views.BaseView

import app.prefs.AppSession
import app.logging.Logger
import app.prefs2.AnalyticsSender
import app.ui.AppUtils
import app.ui.UiUtils
import unnamed.ErrorLogger

import org.greenrobot.eventbus.EventBus

abstract class BaseFragment : Fragment() {
    @JvmField
    var fragmentSwitcher: ISwitchFragment? = null
    @JvmField
    var adobePageName = ""

    val logger = Logger.initLogger(javaClass.simpleName)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only these hosts are required to implement ISwitchFragment; under any other host the
        // cast is never attempted and fragmentSwitcher stays null.
        if (activity is ScheduleTransferActivity ||
            activity is TransferCancelActivity ||
            activity is PayBillActivity ||
            activity is RSASetUpQuestionsActivity ||
            activity is PayBillCancelActivity ||
            activity is MCDActivity ||
            activity is PaymentCancelActivity ||
            activity is InstaBalanceSetupActivity ||
            activity is AddPayeeActivity ||
            activity is AccountInfoActivity ||
            activity is AccountAlertSettingsActivity ||
            activity is SearchTransactionActivity ||
            activity is AddContactActivity ||
            activity is BSAActivity ||
            activity is SchedulePaymentActivity ||
            activity is BSAActivity ||
            activity is MoneyManagementBaseActivity ||
            activity is EditDeletePayeeActivity
        ) {
            try {
                fragmentSwitcher = context as ISwitchFragment
            } catch (e: ClassCastException) {
                // Rethrown with the host in the message, so a listed activity that lacks the
                // interface fails at attach time rather than later at a null switcher.
                throw ClassCastException("$context must implement ISwitchFragment")
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Clears the flag at creation so a stale value cannot make onResume swallow this
        // fragment's first pageLoad.
        AppSession.putBoolean("APP_PUSHED_TO_BACKGROUND", false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        UiUtils.closePopup()
        // Guarded so subclasses that never subscribed to EventBus pass through without an
        // unregister call.
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
        // Releases the subclass's view bindings; a null base view or a null unbinder skips this
        // step.
        getBaseView()?.run {
            logger.debug("Method:onDestroyView, message:$this: un binding.")
            unbinder?.unbind()
        }
    }

    override fun onPause() {
        super.onPause()
        // Paired with onShow in onResume, so the base view sees each hide and show in lifecycle
        // order.
        getBaseView()?.onHide()
    }

    override fun onResume() {
        super.onResume()
        // userVisibleHint keeps off-screen pages from logging, and an empty page name disables
        // analytics.
        if (userVisibleHint && !adobePageName.isEmpty()) {
            logger.debug("Method:onResume, message:Logging page load analytics.")
            // Returning from background only clears the flag instead of logging a page load
            if (AppSession.getBoolean("APP_PUSHED_TO_BACKGROUND")) AppSession.putBoolean("APP_PUSHED_TO_BACKGROUND", false)
            else logPageEvent("pageLoad")
            // Runs even when the flag suppressed the event, so the view model still names the
            // visible page after a return from background.
            updateAdobePageName()
        }
        getBaseView()?.onShow()
    }
    override fun onStop() {
        super.onStop()
        if (userVisibleHint && !adobePageName.isEmpty()) {
            logger.debug("Method:onStop, message:Logging page unLoad analytics.")
            // Unlike onResume, this path ignores the background flag, so every stop of a visible,
            // named page logs an unload.
            logPageEvent("pageUnLoad")
        }
    }

    /**
     * Covers visibility changes that happen without lifecycle callbacks: true logs pageLoad and
     * false logs pageUnLoad for this page's name.
     */
    override fun setUserVisibleHint(b: Boolean) {
        super.setUserVisibleHint(b)
        if (b) {
            if (adobePageName.isNotEmpty()) {
                logger.debug("Method:setUserVisibleHint, message:Logging page load analytics.")
                logPageEvent("pageLoad")
                // The hint can arrive before attach, when the view model cannot be reached;
                // onResume copies the name later in that case.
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
     * Reports a user action under the ACTIONS category for any page name, with the three trailing
     * event fields left empty; exceptions are logged instead of thrown.
     */
    fun logAnalytics(action: String, pageName: String) {
        try {
            val homeEvent = AnalyticsEvent(pageName, action, "", "", "")
            val event = Gson().toJson(homeEvent)
            AnalyticsSender.send(AnalyticsCategory.ACTIONS, event)
        } catch (e: Exception) {
            Logger.initLogger(javaClass.name)
            ErrorLogger.logException(e, StringBuilder("Method:logAnalytics(), Type: Exception: "))
            val x = AppUtils.regionZones
        }
    }


    fun logPageEvent(type: String) {
        // Callers need not check the name themselves; an empty adobePageName makes this a no-op.
        if (!TextUtils.isEmpty(adobePageName)) {
            logPageActivityAnalytics(type, adobePageName)
        }
    }

    fun logPageActivityAnalytics(type: String, pageName: String) {
        try {
            val homeEvent = AnalyticsEvent(pageName, type, "", "", "")
            val event = Gson().toJson(homeEvent)
            // Only the exact type pageLoad goes to PAGE_LOAD; any other type, such as pageUnLoad,
            // goes through sendTagged under the PageAnalytics tag.
            if (type == "pageLoad") AnalyticsSender.send(AnalyticsCategory.PAGE_LOAD, event)
            else AnalyticsSender.sendTagged(event, "PageAnalytics")
        } catch (e: Exception) {
            ErrorLogger.logException(e, ErrorLogger.buildMessage("BaseActivity", "Method:logPageActivityAnalytics(), Type: Exception: "))
            val x = AppUtils.regionZones
        }
    }

    /**
     * Subclasses may return null, in which case show, hide and unbinding are all skipped.
     */
    abstract fun getBaseView(): BaseView?

    fun updateAdobePageName() {
        // The cast throws if the host is not a BaseActivity; scoping the view model to the
        // activity lets all of its fragments share one page name.
        ViewModelProvider(activity as BaseActivity)[AppViewModel::class.java].adobePageName = adobePageName
    }
}
