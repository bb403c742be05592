/*
 * Serves as the shared base for app screens. It records the foreground activity in AppContext,
 * sends page load and unload analytics, runs service calls only when the network is up, and offers
 * navigation helpers for transfers, bill pay, P2P and web view screens. Every service call passes
 * through callService, which keeps the Callable in pendingCall so that the Retry button of the
 * connection-error dialog can run it again through callbackHandler. onCreate registers
 * screenOffReceiver and onDestroy unregisters it, so the two must stay paired. Analytics and the
 * view-model page name only take effect while pageName is non-empty.
 */
package com.welriren.mobilebanking.controllers.activities

import android.app.Activity
import android.app.AlertDialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.text.Html
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.util.Linkify
import android.util.Base64
import android.view.MotionEvent
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import base.ActivityContext
import core.AppContext
import app.prefs2.AnalyticsSender as AnalyticsDispatcher
import app.alerts.FeatureFlags
import app.logging.Logger
import network.NetworkUtils
import app.prefs.AppSession
import app.session4.MemoryTrimmer
import app.ui.SessionTimer
import app.ui.UiUtils
import unnamed.ErrorLogger
import com.google.gson.Gson
import com.welriren.mobilebanking.analytics.AnalyticsCategory
import com.welriren.mobilebanking.analytics.AnalyticsEvent
import com.welriren.mobilebanking.analytics.AnalyticsSender
import com.welriren.mobilebanking.controllers.activities.alertsettings.AlertSettingsActivity
import com.welriren.mobilebanking.controllers.activities.billpay.BillPayListActivity
import com.welriren.mobilebanking.controllers.activities.billpay.PayBillActivity
import com.welriren.mobilebanking.controllers.activities.deposit.MCDActivity
import com.welriren.mobilebanking.controllers.activities.login.LogOutActivity
import com.welriren.mobilebanking.controllers.activities.login.RSASetUpQuestionsActivity
import com.welriren.mobilebanking.controllers.activities.transfer.ScheduleTransferActivity
import com.welriren.mobilebanking.controllers.activities.transfer.TransferListActivity
import com.welriren.mobilebanking.controllers.adapter.Payments.PaymentTextUtils
import com.welriren.mobilebanking.model.AppViewModel
import com.welriren.mobilebanking.model.MFPDisableModel
import com.welriren.mobilebanking.p2p.presentation.activity.P2PActivity
import com.welriren.mobilebanking.p2p.presentation.activity.P2PLandingActivity
import com.welriren.mobilebanking.p2p.presentation.activity.P2PSettingsActivity
import com.welriren.mobilebanking.views.BaseView
import com.mtb.mbanking.sc.retail.prod.R
import io.github.inflationx.viewpump.ViewPumpContextWrapper
import java.util.HashMap
import java.util.concurrent.Callable
import org.greenrobot.eventbus.EventBus

abstract class BaseActivity : ActivityContext() {

    /**
     * The logger is created per instance, and javaClass resolves at runtime, so it is named after
     * the concrete subclass rather than BaseActivity.
     */
    val logTag: Logger = Logger.getLogger(javaClass.simpleName)

    /**
     * Holds the connection-error dialog that is on screen. ConnectionErrorDialogRunnable dismisses
     * it and replaces it, so only one stays tracked.
     */
    var errorDialog: AlertDialog? = null
    /**
     * Holds the last Callable given to callService and is overwritten on every call. Retry
     * (message 1) runs it again.
     */
    var pendingCall: Callable<*>? = null
    /**
     * Paired with pendingCall. It also becomes showRetry, which decides whether Cancel finishes
     * the screen or only closes the dialog.
     */
    var pendingShowError = false

    @JvmField
    var pageName = ""

    var isPageLoadSent = false

    @JvmField
    var firstPageLoad = false

    @JvmField
    var parentActivity: BaseActivity? = null

    /**
     * Holds the update-required dialog stored by MFPDisableRunnable. While it is showing,
     * showMFPDisableDialog returns without doing anything.
     */
    var currentDialog: AlertDialog? = null
    val screenOffReceiver: BroadcastReceiver = ScreenOffReceiver()

    // 1 retries the pending call, 0 closes the screen
    val callbackHandler: Handler = Handler { msg ->
        when {
            // callService stores the same call again before it checks the network. A Retry while
            // still offline therefore opens the connection dialog again instead of losing the
            // call.
            msg.what == 1 -> callService(pendingCall, pendingShowError)
            msg.what == DEFAULT_RESULT_CODE -> finish()
        }
        // Returning true marks every message as handled, including codes other than 1 and 0, which
        // are ignored.
        true
    }

    public override fun attachBaseContext(newBase: Context?) {
        // ViewPump wraps the context so views inflated by this activity pass through its
        // interceptors. The !! throws if the framework passes null.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase!!))
    }

    fun handleActivityResult(data: Intent?, requestCode: Int) {
        // The request-code checks win over the intent. An intent with openAccountSummary is acted
        // on only when requestCode is neither 14 nor 16. Example: code 14 opens the transfer list,
        // code 16 the bill pay list, and any other code with that extra sets result 1 and
        // finishes, passing the request back up the stack.
        when {
            requestCode == RequestCode.MYTRANSFERSCREEN -> openTransferList()
            requestCode == RequestCode.BILLPAYLIST -> openBillPayList()
            data != null && data.hasExtra("openAccountSummary") -> {
                setResult(1)
                finish()
            }
        }

    }

    /**
     * Any touch closes the UiUtils popup before normal dispatch. Subclasses cannot override this
     * because it is final.
     */
    final override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        UiUtils.dismissPopup()
        return super.dispatchTouchEvent(ev)
    }


    /**
     * May return null. The onShow, onHide and unbind calls are then skipped.
     */
    abstract fun getBaseView(): BaseView?

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The flag is reset on create so that the first onResume of a new screen logs a page load
        // instead of treating it as a return from background.
        AppSession.putBoolean("APP_PUSHED_TO_BACKGROUND", false)

        val appContext: AppContext = AppContext.getInstance()
        // This must run before the assignment below, or parentActivity would point at this same
        // activity.
        if (this is DummyAlertActivity) {
            this.parentActivity = AppContext.getInstance().currentActivity as BaseActivity?
        }
        appContext.currentActivity = this

        val localIntentFilter = IntentFilter()
        localIntentFilter.addAction(Intent.ACTION_SCREEN_OFF)
        // ACTION_SCREEN_OFF reaches only receivers registered at runtime. onDestroy must
        // unregister it, or the activity leaks the receiver.
        registerReceiver(screenOffReceiver, localIntentFilter)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The check lets this run for subclasses that never registered with EventBus.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        getBaseView()?.let { view ->
            view.unbinder?.unbind()
        }
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered. It relies on the registration made in onCreate.
        unregisterReceiver(screenOffReceiver)
    }


    fun launchBrowser(url: String) {
        try {
            var url = url
            if (!url.startsWith("http://") && !url.startsWith("https://")) {
                url = "https://$url"
            }
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            startActivity(intent)
        } catch (e: Exception) {
            val message = PaymentTextUtils.buildErrorMessage(e,
                    StringBuilder("Method:launchBrowser(), Type:Couldn't launch browser: "))
            Logger.log(message)
        }
    }


    override fun onPause() {
        super.onPause()

        UiUtils.dismissPopup()

        //Notify the BaseView about the Page we are no longer in focus
        val view = getBaseView()
        // Tells the BaseView it lost focus, mirroring onShow in onResume.
        view?.onHide()
    }


    fun logout() {
        // The progress indicator is shown even when isTrimmed is already set, which
        // ScreenOffReceiver does. In that case nothing is launched and the screen stays.
        UiUtils.showProgress(this, false, false)
        if (!MemoryTrimmer.getInstance().isTrimmed) {
            val intent = Intent(this, LogOutActivity::class.java)
            // NEW_TASK with CLEAR_TASK empties the back stack, so Back cannot return to screens
            // from the session.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(intent)
            finish()
        }
    }


    override fun onResume() {
        super.onResume()

        /* ====================== Analytics Tracking Code ==================== */
        if (!TextUtils.isEmpty(pageName)) {

            // When the app is flagged as coming back from background, the flag is consumed and
            // this one page load is not logged.
            if (AppSession.getBoolean("APP_PUSHED_TO_BACKGROUND")) {
                AppSession.putBoolean("APP_PUSHED_TO_BACKGROUND", false)
            } else {
                logPageActivityAnalytics("pageLoad", pageName)
            }

        }


        /* ====================== Analytics Tracking Code - END ==================== */


        AppContext.getInstance().currentActivity = this

        //Notify the BaseView that the page is shown
        val view = getBaseView()
        // onStart also calls onShow, so the view is notified on both start and resume.
        view?.onShow()
    }

    override fun onStart() {
        super.onStart()

        if (!TextUtils.isEmpty(pageName)) {

            // Keeps AppViewModel's page name in line with pageName whenever the screen becomes
            // visible again.
            updateAdobePageName()
        }

        //Notify the BaseView that the page is shown
        getBaseView()?.onShow()
    }

    override fun onStop() {
        super.onStop()
        /* ======================= Analytics Tracking Code =================== */
        if (!TextUtils.isEmpty(pageName)) {
            // Unlike pageLoad, the unload event is logged on every stop while pageName is set.
            logPageActivityAnalytics("pageUnLoad", pageName)
        }

        /* ===================== Analytics Tracking Code - END =================== */
    }


    /**
     * Logs an action for the current page.
     *
     * @param actionName The action name
     */
    fun logAnalyticsAction(actionName: String) {
        // Any exception here is dropped, so a failure in analytics never reaches the caller.
        try {
            // pageName fills the page slot and actionName the action slot. The remaining fields
            // stay empty.
            val analyticsAction = AnalyticsEvent(pageName, actionName, "", "", "")
            val analyticsJson = Gson().toJson(analyticsAction)
            if (AnalyticsCategory.ACTIONS == AnalyticsCategory.PAGE_LOAD) {
                val analyticsSender = AnalyticsSender(0)
                analyticsSender.payload = analyticsJson
                Thread(analyticsSender).start()
            } else {
                val analyticsSender = AnalyticsSender(1)
                analyticsSender.payload = analyticsJson
                Thread(analyticsSender).start()
            }
        } catch (e: Exception) {

        }

    }

    final override fun onUserInteraction() {
        super.onUserInteraction()
        if (!TextUtils.isEmpty(AppSession.getString("SESSION_ID"))) {
            // Runs only while a session id is stored. Every touch or key press sets logoutPending
            // on SessionTimer.
            SessionTimer.getInstance().logoutPending = true
        }
    }


    fun showNoActiveContentDialog(message: String?) {
        var message = message
        // A null or empty message falls back to the no_active_content string, which is then
        // rendered as HTML.
        if (TextUtils.isEmpty(message)) {
            message = resources.getString(R.string.no_active_content)
        }
        val builder = AlertDialog.Builder(this)
                .setTitle(resources.getString(R.string.no_active_header))
                .setMessage(Html.fromHtml(message))
                .setCancelable(false)
                .setPositiveButton("Logout", LogoutDialogListener(this))
        val dialog = builder.create()
        dialog.show()
        // The dialog's message view exists only after show(), which is why linkifying comes last.
        // Phone numbers become links, and LinkMovementMethod makes them tappable.
        Linkify.addLinks(dialog.findViewById<TextView>(android.R.id.message)!!, Linkify.PHONE_NUMBERS)
        dialog.findViewById<TextView>(android.R.id.message)!!.linksClickable = true
        dialog.findViewById<TextView>(android.R.id.message)!!.movementMethod = LinkMovementMethod.getInstance()
    }


    fun finishWithPayeeRefresh() {
        // Reuses the intent that started this screen as result data, so the caller gets its
        // original extras plus the two refresh flags.
        val intent = intent
        val extras = Bundle()
        extras.putBoolean("fromManageOrAddPayee", true)
        extras.putBoolean("refresh_payeesList", true)
        intent.putExtras(extras)
        setResult(RESULT_CANCELED, intent)
        finish()
    }

    fun finishWithTransferCancel() {
        val intent = intent
        // Signals a cancelled transfer through the launching intent. ErrorDialogActionListener
        // uses this for the "transfer" action.
        intent.putExtra("transferCancel", true)
        setResult(RESULT_CANCELED, intent)
        finish()
    }

    fun finishWithPayBillCancel() {
        val intent = intent
        // Signals a cancelled bill payment. ErrorDialogActionListener uses this for the "bill"
        // action.
        intent.putExtra("payBillCancel", true)
        setResult(RESULT_CANCELED, intent)
        finish()
    }

    fun finishWithSuccess() {
        try {
            val intent = intent
            // The only helper here that returns RESULT_OK. It tags the result with responseType
            // Success.
            intent.putExtra("responseType", "Success")
            setResult(RESULT_OK, intent)
            finish()
        } catch (e: Exception) {

        }

    }

    fun openRsaSetUpQuestions(rsaJsonString: String, isFromLoginPage: Boolean) {
        try {
            UiUtils.showProgress(this, false, false)
            val intent = Intent(this, RSASetUpQuestionsActivity::class.java)
            // isFromLoginPage travels under the key rememberUser. The screen starts with request
            // code 1.
            intent.putExtra("rsaJsonString", rsaJsonString)
            intent.putExtra("rememberUser", isFromLoginPage)
            startActivityForResult(intent, 1)

        } catch (e: Exception) {

        }

    }

    /* ================ MFP APPLICATION DISABLED DIALOG ================= */

    //Handle MFP Application Disabled

    fun showMFPDisableDialog(mfpModel: MFPDisableModel, messageOnly: Boolean) {

        // Reads the activity currently in front, which may differ from this one. The dialog goes
        // there, while currentDialog is checked and stored on this instance. The !! throws when
        // AppContext has no current activity.
        val currentActivity = AppContext.getInstance().currentActivity as BaseActivity?

        if (currentDialog != null && currentDialog!!.isShowing) {
            return
        }
        // Posting to the UI thread lets this method be called from background threads.
        currentActivity!!.runOnUiThread(
                MFPDisableRunnable(this, messageOnly, currentActivity, mfpModel))
    }

    fun openBillPayList() {
        startActivityForResult(Intent(this, BillPayListActivity::class.java),
                RequestCode.MYPAYEESSCREEN)
    }

    fun openTransferList() {
        startActivityForResult(Intent(this, TransferListActivity::class.java),
                RequestCode.MYTRANSFERSSCREEN)
    }


    //send analytics for page load and unload
    fun logPageActivityAnalytics(type: String?, pageName: String) {
        try {
            val analyticsAction = AnalyticsEvent(pageName, type, "", "", "")
            val analyticsJson = Gson().toJson(analyticsAction)
            if (type == "pageLoad") {
                if (firstPageLoad) {
                    firstPageLoad = false
                    val analyticsSender = AnalyticsSender(0)
                    analyticsSender.payload = analyticsJson
                    Thread(analyticsSender).start()
                } else {
                    AnalyticsDispatcher.send(AnalyticsCategory.PAGE_LOAD, analyticsJson)
                }
            } else {
                AnalyticsDispatcher.sendWithTag(analyticsJson, "PageAnalytics")
            }
        } catch (e: Exception) {
            ErrorLogger.logException(e, ErrorLogger.buildMessage("BaseActivity", "Method:logPageActivityAnalytics(), Type: Exception: "))
        }

    }


    /* =========== Logging Analytics Code - START ===============*/
    fun logAnalytics(category: String, screenName: String) {
        try {
            // category takes the action slot and screenName the page slot, the same positions
            // logAnalyticsAction gives to actionName and pageName.
            val analyticsAction = AnalyticsEvent(screenName, category, "", "", "")
            val analyticsJson = Gson().toJson(analyticsAction)
            AnalyticsDispatcher.send(AnalyticsCategory.ACTIONS, analyticsJson)
        } catch (mobexc: Exception) {
            ErrorLogger.logException(mobexc, ErrorLogger.buildMessage(javaClass.name, "Method:logAnalytics(), Type: Exception: "))
        }

    }

    /**
     * Runs the callable on the calling thread only when connected. Offline, it shows the
     * connection dialog with showError as its retry mode. An exception from call() is logged and
     * not rethrown.
     */
    fun callService(callable: Callable<*>?, showError: Boolean) {
        try {
            pendingCall = callable
            pendingShowError = showError


            if (NetworkUtils.isNetworkConnected(this)) {
                callable?.call()
            } else {
                showConnectionErrorDialog(this,
                        resources.getString(R.string.network_error), callbackHandler, showError)
            }
        } catch (mobexc: Exception) {
            val message = PaymentTextUtils.buildErrorMessage(mobexc,
                    StringBuilder("Method:callService(), Type:Generic error: "))
            Logger.log(message)
        }

    }

    fun showConnectionErrorDialog(activity: Activity,
                                  message: String,
                                  resultHandler: Handler,
                                  showRetry: Boolean) {
        // this stays the owner of errorDialog, while the dialog itself is built on the given
        // activity.
        activity.runOnUiThread(ConnectionErrorDialogRunnable(this, activity, message,
                resultHandler, showRetry))
    }

    fun showErrorDialog(title: String, action: String) {
        // action selects what the positive button does: "bill" and "transfer" finish with their
        // cancel extras, and anything else just finishes.
        val actionListener = ErrorDialogActionListener(this, action)
        UiUtils.showDialog(this, "", title, actionListener)

    }

    fun openMCDActivity() {
        val intent = Intent(this, MCDActivity::class.java)
        // CLEAR_TOP with SINGLE_TOP brings an existing MCDActivity back to the top and finishes
        // the screens above it, instead of stacking a second copy.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        startActivityForResult(intent, RequestCode.HOME_SCREEN)
    }

    fun openWebPage(url: String) {
        val intent = Intent(this, MNTMBWebViewActivity::class.java)
        intent.putExtra("url", url)
        intent.putExtra("showCloseButton", false)
        // The action bar title is added only when a country code is stored. Otherwise the web view
        // gets no title extra.
        if (!AppSession.getInstance().countryCode.isEmpty()) {
            intent.putExtra("actionbartitle", "First Time in Online Banking | Sample Financial")
        }
        val extraHeaders = HashMap<String, String>()
        // The device print is Base64-encoded with NO_WRAP so the header value has no line breaks.
        val DeviceInfo = Base64.encodeToString(UiUtils.getDevicePrint(this).toByteArray(), Base64.NO_WRAP)
        extraHeaders.put("DeviceInfo", DeviceInfo)
        extraHeaders.put("platform", "mobile")

        intent.putExtra("extraHeaders", extraHeaders)
        startActivity(intent)
    }


    /**
     * Sets the tag representing the page name being logged to Analytics.
     *
     * @param name The page name.
     */
    fun setPageName(name: String) {
        // Setting the name also updates AppViewModel right away, not only on the next onStart.
        this.pageName = name

        updateAdobePageName()
    }

    fun updateAdobePageName() {
        // The provider uses this activity's own store, so the AppViewModel is shared only within
        // this activity and its fragments.
        val viewModel = ViewModelProvider(viewModelStore, defaultViewModelProviderFactory,
                defaultViewModelCreationExtras).get(AppViewModel::class.java)
        viewModel.adobePageName = pageName
    }

    fun openScheduleTransfer() {
        // The transfer tutorial comes first until one of its choices has stored transfer_tutorial (OverlayView).
        if (this !is com.welriren.mobilebanking.controllers.activities.payments.OverlayActivity && "true" != app.imagecache.AdSpaceLoader.getInstance().load("transfer_tutorial").userName) {
            startActivity(Intent(this, com.welriren.mobilebanking.controllers.activities.payments.OverlayActivity::class.java))
            return
        }
        // Coming from TransferListActivity adds a marker extra so the scheduling screen knows its
        // origin. Both branches start it with HOME_SCREEN.
        if (this is TransferListActivity) {
            val intent = Intent(this, ScheduleTransferActivity::class.java)
            intent.putExtra("Extras", 0)
            intent.putExtra("TransferListActivity", true)
            startActivityForResult(intent, RequestCode.HOME_SCREEN)
        } else {
            val intent = Intent(this, ScheduleTransferActivity::class.java)
            intent.putExtra("Extras", 0)
            startActivityForResult(intent, RequestCode.HOME_SCREEN)
        }

    }

    fun openP2PSettings() {
        // Does nothing when the settings screen is already in front. The intent is built from
        // applicationContext.
        if (this !is P2PSettingsActivity) {
            val intent = Intent(applicationContext, P2PSettingsActivity::class.java);
            startActivityForResult(intent, RequestCode.HOME_SCREEN);
        }
    }


    fun openPayBill() {

        // Mirrors openScheduleTransfer: launches from BillPayListActivity add a marker extra, and
        // both branches start the screen with HOME_SCREEN.
        if (this is BillPayListActivity) {
            val intent = Intent(this, PayBillActivity::class.java)
            intent.putExtra("Extras", 2)
            intent.putExtra("BillPayListActivity", true)
            intent.putExtra("AddPayeeActivity", false)
            startActivityForResult(intent, RequestCode.HOME_SCREEN)
        } else {
            val intent = Intent(this, PayBillActivity::class.java)
            intent.putExtra("Extras", 2)
            intent.putExtra("AddPayeeActivity", false)
            startActivityForResult(intent, RequestCode.HOME_SCREEN)
        }
    }

    fun openP2PActivity(fragment: String?) {

        val intent: Intent

        // Matching ignores case. For example, "activity" opens P2PActivity and "SETTINGS" opens
        // P2PSettingsActivity, while null, empty or any other value opens P2PLandingActivity.
        if (!TextUtils.isEmpty(fragment) && fragment.equals("Activity", ignoreCase = true)) {
            intent = Intent(this, P2PActivity::class.java)
            intent.putExtra("Activity", true)
        } else if (!TextUtils.isEmpty(fragment) && fragment.equals("Settings", ignoreCase = true)) {
            intent = Intent(this, P2PSettingsActivity::class.java);
            intent.putExtra("Settings", true)
        } else {
            intent = Intent(this, P2PLandingActivity::class.java)
        }
        // fromAlerts is true only when launched from AlertSettingsActivity. Every P2P launch uses
        // request code 1.
        if (this is AlertSettingsActivity) {
            intent.putExtra("fromAlerts", true)

        } else {
            intent.putExtra("fromAlerts", false)
        }
        startActivityForResult(intent, 1)
    }

    fun openHelpAndFaq() {
        val userType = AppSession.getString("USER_TYPE")
        // A USER_TYPE of exactly "R" opens the personal-banking FAQ. Any other value, including
        // empty, opens the business FAQ.
        if (userType == "R") {
            openWebViewWithTitle("Help and FAQ's", "https://www.lender.example/personal/personal-banking/mobile-online-banking-faq", false);
        } else {
            openWebViewWithTitle("Help and FAQ's", "https://www.lender.example/olb-business-mobileappFAQs", false);
        }

    }

    /**
     * An overload of openWebPage(url) that instead goes through callService and the title-based
     * web view.
     */
    fun openWebPage(title: String, url: String, showCloseButton: Boolean) = openWebViewWithTitle(title, url, showCloseButton)

    /**
     * runService and runTask behave exactly like callService.
     */
    fun runService(callable: Callable<*>?, showError: Boolean) = callService(callable, showError)
    fun runTask(callable: Callable<*>?, showError: Boolean) = callService(callable, showError)

    fun openWebViewWithTitle(actionBarTitle: String, url: String, showCloseButton: Boolean) {
        val callable = WebViewTitleCallable(this@BaseActivity)
        callable.actionBarTitle = actionBarTitle
        callable.url = url
        callable.showCloseButton = showCloseButton
        // Passing false means Cancel on the connection dialog only closes it and leaves the screen
        // open.
        callService(callable, false)
    }

    /**
     * These request codes go to startActivityForResult and are matched in handleActivityResult.
     */
    private object RequestCode {
        val MYTRANSFERSSCREEN = 0
        val MYPAYEESSCREEN = 0
        val BILLPAYLIST = 16
        val MYTRANSFERSCREEN = 14
        val HOME_SCREEN = 2

    }

    fun openScheduleWebPage(actionBarTitle: String) {
        val callable = ScheduleWebPageCallable(this@BaseActivity)
        callable.actionBarTitle = actionBarTitle
        callable.url = "https://schedule.lender.example/service"
        // Takes the same connectivity-gated path as openWebViewWithTitle, with a fixed URL and
        // zoom controls turned off.
        callable.disableZoom = true
        callService(callable, false)
    }

    companion object {
        /**
         * The handler message that finishes the screen. ConnectionErrorCancelListener sends it in
         * retry mode.
         */
        const val DEFAULT_RESULT_CODE = 0

        /** Read once by the P2P recipient match (RecipientActionTask). */
        const val DEFAULT_STATE = 0

        @JvmStatic
        fun showUpdateRequiredDialog(activity: BaseActivity, message: String) {
            try {
                UiUtils.showDialogWithButton(activity, "Update Required", message, "Close", EmptyDialogActionListener())
            } catch (e: Exception) {
                e.stackTrace
            }

        }
    }
}
