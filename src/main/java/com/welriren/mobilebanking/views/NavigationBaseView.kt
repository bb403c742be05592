/*
 * Runs the app's side navigation drawer: it binds the drawer, its four collapsible sections and
 * its menu entries from a host view, decides which entries the current user may see, and turns
 * each tap into an analytics event plus a screen change. setupDrawer must be called after
 * construction so the toolbar button opens the drawer and the visibility rules are applied. Nearly
 * every click handler follows the same order: collapse menus, record the menu action, then launch
 * the target. The host activity is always reached through view.context, cast to BaseActivity or
 * AppCompatActivity, so the view must live in such an activity. When the host is not the account
 * summary screen, many handlers set result 1 and finish the current activity before starting the
 * target, while subMenuLayouts is the shared state that both collapseMenus and toggleSubMenu walk.
 */
package com.welriren.mobilebanking.views

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.ViewModelProvider
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.google.android.material.navigation.NavigationView
import com.google.gson.Gson
import com.welriren.mobilebanking.analytics.AnalyticsCategory
import com.welriren.mobilebanking.analytics.AnalyticsEvent
import com.welriren.mobilebanking.controllers.activities.AppFeedbackActivity
import com.welriren.mobilebanking.controllers.activities.BaseActivity
import com.welriren.mobilebanking.controllers.activities.SettingsActivity
import com.welriren.mobilebanking.controllers.activities.accountopening.OpenAccountActivity
import com.welriren.mobilebanking.controllers.activities.accounts.AccountDetailActivity
import com.welriren.mobilebanking.controllers.activities.accounts.AccountSummaryActivity
import com.welriren.mobilebanking.controllers.activities.alertsettings.AlertSettingsActivity
import com.welriren.mobilebanking.controllers.activities.billpay.BillPayListActivity
import com.welriren.mobilebanking.controllers.activities.billpay.PayBillActivity
import com.welriren.mobilebanking.controllers.activities.cardselfservice.CardSelfServiceActivity
import com.welriren.mobilebanking.controllers.activities.deposit.MCDHistoryActivity
import com.welriren.mobilebanking.controllers.activities.location.MapsActivity
import com.welriren.mobilebanking.controllers.activities.login.ContactUsActivity
import com.welriren.mobilebanking.controllers.activities.login.LegalInfoActivity
import com.welriren.mobilebanking.controllers.activities.moneymanagement.MoneyManagementActivity
import com.welriren.mobilebanking.controllers.activities.search.SearchTransactionActivity
import com.welriren.mobilebanking.controllers.activities.transfer.ScheduleTransferActivity
import com.welriren.mobilebanking.controllers.activities.transfer.TransferListActivity
import com.welriren.mobilebanking.controllers.adapter.Payments.PaymentTextUtils
import com.welriren.mobilebanking.model.AppViewModel
import com.welriren.mobilebanking.model.auth.UserObject
import com.welriren.mobilebanking.p2p.presentation.activity.P2PLandingActivity
import com.welriren.mobilebanking.views.accounts.AccountDetailView
import com.welriren.mobilebanking.views.accounts.AccountSummaryView
import com.mtb.mbanking.sc.retail.prod.R
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AppCompatActivity
import app.prefs.AppSession
import app.alerts.AlertSettingsUtils
import app.alerts.FeatureFlags
import app.logging.Logger
import app.prefs2.AnalyticsSender
import app.ui.AppUtils
import app.ui.UiUtils
import android.view.MenuItem
import unnamed.ErrorLogger

class NavigationBaseView(private val view: View) : IView, NavigationView.OnNavigationItemSelectedListener {

    /**
     * Set by setupDrawer; gotoAccountSummaryScreen casts it to AccountSummaryView to return to the
     * root tab, and setupDrawer's toolbar listener uses the parent passed in to collapse an
     * AccountDetailView.
     */
    private var parentView: IView? = null

    /**
     * Start-gravity drawer; collapseMenus and handleBack check whether it is open before closing
     * it.
     */
    @BindView(R.id.account_summary_drawer_layout)
    lateinit var drawer: DrawerLayout

    /**
     * Each of the four section layouts must hold a header LinearLayout at child 0 (label text at
     * its child 0, arrow icon at its child 1) and the collapsible body at child 1; collapseMenus
     * and toggleSubMenu cast by these positions, so reordering children breaks them with
     * ClassCastException.
     */
    @BindView(R.id.layout_transfer)
    lateinit var layoutTransfersChild: LinearLayout

    @BindView(R.id.layout_billpay)
    lateinit var layoutBillpayChild: LinearLayout

    @BindView(R.id.layout_mobiledeposit)
    lateinit var layoutMobileDepositChild: LinearLayout

    @BindView(R.id.layout_contact_us)
    lateinit var layoutContactUs: LinearLayout

    @BindView(R.id.tv_alert_settings)
    lateinit var navigationAlertSettings: AppCompatTextView

    @BindView(R.id.tv_settings)
    lateinit var navigationSettings: AppCompatTextView

    @BindView(R.id.tv_send_money)
    lateinit var navigationP2P: AppCompatTextView

    @BindView(R.id.acc_summ_nav_view)
    lateinit var navigationView: NavigationView

    @BindView(R.id.tv_tf_cardselfservice)
    lateinit var tfCardSelfService: AppCompatTextView

    @BindView(R.id.tv_make_appointment)
    lateinit var tvBookAppointment: AppCompatTextView

    @BindView(R.id.tv_bp_managepayees)
    lateinit var tvManagePayee: AppCompatTextView

    @BindView(R.id.tv_money_management)
    lateinit var tvMoneyManagement: AppCompatTextView

    @BindView(R.id.tv_account_opening)
    lateinit var tvAccountOpening: AppCompatTextView

    /**
     * Fixed set of the four collapsible sections, filled once in init and never changed
     * afterwards.
     */
    private val subMenuLayouts: Array<LinearLayout>

    init {
        // Binding must come first, because reading the lateinit layout fields before ButterKnife
        // assigns them throws UninitializedPropertyAccessException.
        ButterKnife.bind(this, view)
        subMenuLayouts =
            arrayOf(layoutTransfersChild, layoutBillpayChild, layoutMobileDepositChild, layoutContactUs)
    }

    /**
     * Tracks the action and opens the appointment page from inside the block handed to callService
     * with false as its second argument; the menus are collapsed after the block is handed over.
     */
    @OnClick(R.id.tv_make_appointment)
    fun BookAppointment() {
        (view.context as BaseActivity).callService({
            trackMenuAction("menuMakeAnAppointment")
            (view.context as BaseActivity).openScheduleWebPage(view.context.resources.getString(R.string.str_make_appointment))
            1
        }, false)

        collapseMenus()
    }

    /**
     * Shuts every expanded section body, resets its arrow to point down, then closes the drawer if
     * it is open, so the drawer reopens in a clean state. Handlers call this before navigating.
     */
    fun collapseMenus() {
        subMenuLayouts.forEach { layout ->
            val subMenuItem = layout.getChildAt(1)
            val toggleIcon = (layout.getChildAt(0) as LinearLayout).getChildAt(1) as AppCompatImageView

            // Sections that are already collapsed are left as they are, so calling this twice in a
            // row, as gotoHelpScreen does, has no extra effect.
            if (subMenuItem.visibility == View.VISIBLE) {
                subMenuItem.visibility = View.GONE
                toggleIcon.setImageResource(R.drawable.menu_icon_downarrow)
            }
        }
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawers()
        }
    }

    /**
     * Accordion behaviour: the tapped section flips between expanded and collapsed while every
     * other section is forced shut, so at most one body is open. Example: transfers open, tap bill
     * pay, and bill pay becomes VISIBLE with the up arrow while transfers goes GONE with the down
     * arrow.
     */
    private fun toggleSubMenu(layout: LinearLayout) {
        subMenuLayouts.forEach {
            val item = it.getChildAt(0) as LinearLayout
            val txt = item.getChildAt(0) as AppCompatTextView
            val toggleIcon = item.getChildAt(1) as AppCompatImageView
            val subMenuItem = it.getChildAt(1)
            if (it == layout) {
                if (it.childCount > 0) {
                    if (subMenuItem.visibility == View.GONE) {
                        subMenuItem.visibility = View.VISIBLE
                        toggleIcon.setImageResource(R.drawable.menu_icon_uparrow)
                        // Updates the section's contentDescription so accessibility services can
                        // announce the new expanded or collapsed state along with the label text.
                        it.contentDescription = txt.text.toString() + "layout is Expanded"
                    } else {
                        subMenuItem.visibility = View.GONE
                        toggleIcon.setImageResource(R.drawable.menu_icon_downarrow)
                        it.contentDescription = txt.text.toString() + "layout is Collapsed"
                    }
                }
            } else {
                if (subMenuItem.visibility == View.VISIBLE) {
                    subMenuItem.visibility = View.GONE
                    toggleIcon.setImageResource(R.drawable.menu_icon_downarrow)
                }
            }
        }
    }

    /**
     * Wires the toolbar to the drawer and applies the per-user visibility rules; parent may be
     * null, in which case only the account-summary return in gotoAccountSummaryScreen loses its
     * target.
     */
    fun setupDrawer(toolbar: Toolbar, parent: IView?) {
        parentView = parent
        val drawerToggle = object : ActionBarDrawerToggle(
            view.context as AppCompatActivity, drawer, toolbar,
            R.string.contentdesc_navigation_menu, R.string.contentdesc_navigation_menu
        ) {
            override fun onDrawerOpened(view: View) {
                super.onDrawerOpened(view)
            }

            override fun onDrawerClosed(view: View) {
            }
        }
        // Turn the drawer indicator off and show the home-as-up indicator instead
        drawerToggle.isDrawerIndicatorEnabled = false
        // Registering the toggle as a drawer listener keeps its state in step as the drawer slides
        // open or closed.
        drawer.addDrawerListener(drawerToggle)
        drawer.refreshDrawableState()
        // Sync the toggle with the current drawer state
        drawerToggle.syncState()

        navigationView.setNavigationItemSelectedListener(this)
        // With the drawer indicator disabled, this listener opens the drawer itself; before
        // opening it closes any popup, hides the soft keyboard and collapses an AccountDetailView
        // parent.
        toolbar.setNavigationOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                UiUtils.closePopup2()
                UiUtils.hideSoftKeyboard2(view.context as BaseActivity)
                if (parent is AccountDetailView) {
                    (parent as AccountDetailView).collapse()
                }
                drawer.openDrawer(GravityCompat.START)
            }
        })

        // The alerts entry follows AlertSettingsUtils.isAlertsPermitted, while the settings entry
        // is shown for every user.
        if (AlertSettingsUtils.isAlertsPermitted()) {
            navigationAlertSettings.visibility = View.VISIBLE
        } else {
            navigationAlertSettings.visibility = View.GONE
        }
        navigationSettings.visibility = View.VISIBLE
        // The send-money entry is shown only when AppUtils.isPrimaryOrRetailUser returns true.
        if (AppUtils.isPrimaryOrRetailUser()) {
            navigationP2P.visibility = View.VISIBLE
        } else {
            navigationP2P.visibility = View.GONE
        }
        // These three session values drive the card self-service rule below: the sub-user flag,
        // the USER_TYPE string and the PAI_USER flag.
        val isSubUser =
            AppSession.getBoolean("sub_user")
        val regionZones =
            AppSession.getString("USER_TYPE")
        val isPAI =
            AppSession.getBoolean("PAI_USER")
        // Sub users never see card self-service. Otherwise it is shown for a PAI user whose
        // products contain RCC, BCC or SCC; for USER_TYPE R (any case) with RCC, DDA or SCC; or
        // for any user whose products contain BCC. Example: a non-PAI user with type "r" and only
        // DDA sees it; the same user with another type does not.
        if (isSubUser) {
            tfCardSelfService.visibility = View.GONE
        } else {
            // The user model comes from ErrorLogger.getObject under the USER_MODEL key as a
            // nullable UserObject; a null user or null products list falls to the else branch,
            // which logs and hides the entry.
            val user = ErrorLogger.getObject("USER_MODEL") as UserObject?
            if (user != null && user.products != null) {
                if ((isPAI && (user.products!!.contains("RCC") || user.products!!.contains("BCC") || user.products!!.contains(
                        "SCC"
                    ))) || (regionZones.equals("R", ignoreCase = true) && (user.products!!.contains(
                        "RCC"
                    ) || user.products!!.contains("DDA") || user.products!!.contains("SCC")))
                ) {
                    tfCardSelfService.visibility = View.VISIBLE
                } else if (user.products!!.contains("BCC")) {
                    tfCardSelfService.visibility = View.VISIBLE
                } else {
                    tfCardSelfService.visibility = View.GONE
                }
            } else {
                Logger.initLogger(javaClass.simpleName)
                Logger.logMessage("No Products for this user")
                tfCardSelfService.visibility = View.GONE
            }
        }

        // Account opening is offered to retail users and to PAI users who are not sub users
        val regionZones1 =
            AppSession.getString("USER_TYPE")
        val isPAI1 =
            AppSession.getBoolean("PAI_USER")
        val isSubUser1 =
            AppSession.getBoolean("sub_user")
        // Example: a PAI sub user whose type is not R has both conditions false, so the
        // account-opening entry is hidden; a retail user of type R sees it whatever the other
        // flags are.
        if (regionZones1.equals("R", ignoreCase = true) || (isPAI1 && !isSubUser1)) {
            tvAccountOpening.visibility = View.VISIBLE
        } else {
            tvAccountOpening.visibility = View.GONE
        }

        // Show money management in the side menu for eligible users
        if (AppUtils.isRetailMobileMx()) {
            tvMoneyManagement.visibility = View.VISIBLE
        } else {
            tvMoneyManagement.visibility = View.GONE
        }
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean = false

    /** Back on a screen with the side menu: closes the menu when it is open. */
    fun handleBack() {
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            collapseMenus()
        }
    }

    /**
     * The tv_menu tap only collapses sections and closes the drawer, with no analytics event.
     */
    @OnClick(R.id.tv_menu)
    fun closeNavView() {
        collapseMenus()
    }

    /**
     * Builds an AnalyticsEvent from the activity-scoped AppViewModel's page name and the given
     * action name, serialises it to JSON with Gson and sends it under the ACTIONS category. Any
     * Exception is caught here, so an analytics failure does not stop the navigation that follows.
     */
    private fun trackMenuAction(actionName: String) {
        try {
            // Using the activity as ViewModelProvider owner returns the AppViewModel instance that
            // the activity shares with its other views.
            val appModel =
                ViewModelProvider(view.context as AppCompatActivity).get(AppViewModel::class.java)
            val model = AnalyticsEvent(appModel.getAdobePageName(), actionName, "", "", "")
            val message = Gson().toJson(model)
            AnalyticsSender.send(AnalyticsCategory.ACTIONS, message)
        } catch (e: java.lang.Exception) {
            val ignored = AppUtils.regionZones
        }
    }

    /**
     * Section header taps record their action and toggle that section through toggleSubMenu;
     * unlike the entry handlers they leave the drawer open.
     */
    @OnClick(R.id.layout_billpay)
    fun expandBillPaySubMenu() {
        trackMenuAction("menuBillPay")
        toggleSubMenu(layoutBillpayChild)
    }

    @OnClick(R.id.layout_contact_us)
    fun expandContactUsSubMenu() {
        trackMenuAction("menuContactUsHelp")
        toggleSubMenu(layoutContactUs)
    }

    @OnClick(R.id.layout_mobiledeposit)
    fun expandMobileDepositSubMenu() {
        trackMenuAction("menuMobileDeposit")
        toggleSubMenu(layoutMobileDepositChild)
    }

    @OnClick(R.id.layout_transfer)
    fun expandTransferSubMenu() {
        trackMenuAction("menuTransfers")
        toggleSubMenu(layoutTransfersChild)
    }

    /**
     * Starts the search screen with main_menu set to true in its extras.
     */
    @OnClick(R.id.tv_find_a_transaction)
    fun goToFindATransaction() {
        collapseMenus()
        trackMenuAction("menuSearchTransactions")
        val activity: Activity = view.context as BaseActivity
        val intent = Intent(activity, SearchTransactionActivity::class.java)
        intent.putExtra("main_menu", true)
        activity.startActivity(intent)
    }

    /**
     * Opens PayBillActivity with Extras 2 and the ManagePayeeActivity flag for request code 2;
     * gotoBpAddPayActivity uses the same extras and code but sets AddPayeeActivity instead.
     */
    @OnClick(R.id.tv_bp_managepayees)
    fun goToManagePayeesActivity() {
        collapseMenus()
        trackMenuAction("menuManagePayees")
        val activity: Activity = view.context as BaseActivity
        val intent = Intent(activity, PayBillActivity::class.java)
        intent.putExtra("Extras", 2)
        intent.putExtra("ManagePayeeActivity", true)
        activity.startActivityForResult(intent, 2)
    }

    /**
     * Opens BaseActivity's titled web view for the accessibility page, passing false as its third
     * argument.
     */
    @OnClick(R.id.tv_accessibilty)
    fun gotoAccessibilityScreen() {
        collapseMenus()
        trackMenuAction("menuAccessibility")
        val activity = view.context as BaseActivity
        activity.openWebViewWithTitle(
            "Accessibility",
            "https://www.bank.example/app-accessibility",
            false
        )
    }

    /**
     * On the account summary screen the account-opening activity is started on top of it; from any
     * other screen the current activity sets result 1 and finishes, so it leaves the back stack
     * and its caller receives that code, then starts the target.
     */
    @OnClick(R.id.tv_account_opening)
    fun gotoAccountOpeningScreen() {
        collapseMenus()
        trackMenuAction("menuOpenAnAccount")
        if (view.context is AccountSummaryActivity) {
            val activity: Activity = view.context as BaseActivity
            val intent = Intent(activity, OpenAccountActivity::class.java)
            activity.startActivity(intent)
        } else {
            val activity: Activity = view.context as BaseActivity
            activity.setResult(1)
            activity.finish()

            val accountOpeningActivity = Intent(activity, OpenAccountActivity::class.java)
            activity.startActivity(accountOpeningActivity)
        }
    }

    /**
     * On the summary screen the parent view is sent back to its root tab; a failed cast of
     * parentView, including when it is null, is caught and logged. From other screens the intent
     * carries openAccountSummary and NEW_TASK plus CLEAR_TASK flags, so the started summary screen
     * replaces the whole task.
     */
    @OnClick(R.id.tv_accounts)
    fun gotoAccountSummaryScreen() {
        collapseMenus()
        trackMenuAction("menuAccounts")
        if (view.context is AccountSummaryActivity) {
            try {
                (parentView as AccountSummaryView).returnToRootTab()
            } catch (e: java.lang.Exception) {
                Logger.logMessage(PaymentTextUtils.appendExceptionMessage(e, StringBuilder("Method:gotoAccountSummaryScreen(), Type:Generic view load error: ")))
            }
        } else {
            val intent = Intent(view.context, AccountSummaryActivity::class.java)
            intent.putExtra("openAccountSummary", true)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            (view.context as BaseActivity).setResult(1, intent)
            (view.context as BaseActivity).finish()
            view.context.startActivity(intent)
        }
    }

    /**
     * Starts alert settings for request code 0 with fromNotification false and fromMenu true,
     * either on top of the summary screen or after finishing the current screen with result 1.
     */
    @OnClick(R.id.tv_alert_settings)
    fun gotoAlertSettingScreen() {
        collapseMenus()
        trackMenuAction("menuAlerts")
        if (view.context is AccountSummaryActivity) {
            collapseMenus()
            if (view.context !is AlertSettingsActivity) {
                val activity: Activity = view.context as BaseActivity
                val intent = Intent(activity, AlertSettingsActivity::class.java)
                intent.putExtra("fromNotification", false)
                intent.putExtra("fromMenu", true)
                activity.startActivityForResult(intent, 0)
            }
        } else {
            val activity: Activity = view.context as BaseActivity
            activity.setResult(1)
            activity.finish()

            val intent = Intent(view.context, AlertSettingsActivity::class.java)
            intent.putExtra("fromNotification", false)
            intent.putExtra("fromMenu", true)
            activity.startActivityForResult(intent, 0)
        }
    }

    /**
     * Opens the feedback screen without recording a menu action.
     */
    @OnClick(R.id.tv_app_feedback_menu)
    fun gotoAppFeedbackScreen() {
        collapseMenus()
        val activity = view.context as BaseActivity
        activity.startActivity(Intent(activity, AppFeedbackActivity::class.java))
    }

    /**
     * Settings is started for request code 2, directly on top of the summary screen or after the
     * current screen finishes with result 1.
     */
    @OnClick(R.id.tv_settings)
    fun gotoAppSettings() {
        collapseMenus()
        trackMenuAction("menuAppSettings")
        if (view.context is AccountSummaryActivity) {
            if (view.context !is SettingsActivity) {
                val activity: Activity = view.context as BaseActivity
                val intent = Intent(activity, SettingsActivity::class.java)
                activity.startActivityForResult(intent, 2)
            }
        } else {
            val activity: Activity = view.context as BaseActivity
            activity.setResult(1)
            activity.finish()

            val intent = Intent(view.context, SettingsActivity::class.java)
            activity.startActivityForResult(intent, 2)
        }
    }

    @OnClick(R.id.tv_bp_addpayActivity)
    fun gotoBpAddPayActivity() {
        collapseMenus()
        trackMenuAction("menuAddAPayee")
        val activity: Activity = view.context as BaseActivity
        val intent = Intent(activity, PayBillActivity::class.java)
        intent.putExtra("Extras", 2)
        intent.putExtra("AddPayeeActivity", true)
        activity.startActivityForResult(intent, 2)
    }

    /**
     * From the summary screen the bill pay list is opened by BaseActivity; elsewhere the current
     * screen finishes with result 1 first, and any exception on that path is logged.
     */
    @OnClick(R.id.tv_bp_billpayActivity)
    fun gotoBpBillPayActivity() {
        collapseMenus()
        trackMenuAction("menuBillPayActivity")
        if (view.context is AccountSummaryActivity) {
            if (view.context !is BillPayListActivity) {
                (view.context as BaseActivity).openBillPayList()
            }
        } else {
            try {
                (view.context as BaseActivity).setResult(1)
                (view.context as BaseActivity).finish()
                (view.context as BaseActivity).openBillPayList()
            } catch (e: java.lang.Exception) {
                Logger.logMessage(PaymentTextUtils.appendExceptionMessage(e, StringBuilder("Method:gotoBpBillPayActivity(), Type:Generic view load error: ")))
            }
        }
    }

    /**
     * Delegates to BaseActivity.openPayBill from any screen, without the summary-screen branch
     * used by other handlers.
     */
    @OnClick(R.id.tv_bp_paybill)
    fun gotoBpPayBillScreen() {
        collapseMenus()
        trackMenuAction("menuPayABill")
        (view.context as BaseActivity).openPayBill()
    }

    /**
     * The maps screen is started for request code 0 from inside the callService block, with false
     * as the second argument as in BookAppointment.
     */
    @OnClick(R.id.tv_branch)
    fun gotoBranchScreen() {
        collapseMenus()
        trackMenuAction("menuFindBranchATM")
        val baseActivity = view.context as BaseActivity
        baseActivity.callService(
            {
                val activity: Activity = view.context as BaseActivity
                val intent = Intent(activity, MapsActivity::class.java)
                activity.startActivityForResult(intent, 0)
                1
            },
            false
        )
    }

    /**
     * The card self-service screen is not started again when it is already the host; the intent
     * uses the application context but is started from the activity, so its result for request
     * code 0 returns there.
     */
    @OnClick(R.id.tv_tf_cardselfservice)
    fun gotoCardSelfServiceScreen() {
        collapseMenus()
        trackMenuAction("menuCardServices")
        val activity: Activity = view.context as BaseActivity

        if (activity !is CardSelfServiceActivity) {
            activity.startActivityForResult(
                Intent(activity.applicationContext, CardSelfServiceActivity::class.java),
                0
            )
        }
    }

    /**
     * Starts the contact screen on top of the current one, without finishing it.
     */
    @OnClick(R.id.tv_contactus)
    fun gotoContactScreen() {
        collapseMenus()
        trackMenuAction("menuContactUs")
        val activity: Activity = view.context as BaseActivity
        val intent = Intent(activity, ContactUsActivity::class.java)
        activity.startActivity(intent)
    }

    /**
     * Records the help action and hands over to BaseActivity.openHelpAndFaq.
     */
    @OnClick(R.id.tv_help)
    fun gotoHelpScreen() {
        collapseMenus()
        trackMenuAction("menuHelpAndFAQs")
        collapseMenus()
        (view.context as BaseActivity).openHelpAndFaq()
    }

    /**
     * Starts the legal information screen on top of the current one.
     */
    @OnClick(R.id.tv_legal_info)
    fun gotoLegalScreen() {
        collapseMenus()
        trackMenuAction("menuTermsAndDisclosures")
        val activity: Activity = view.context as BaseActivity
        val intent = Intent(activity, LegalInfoActivity::class.java)
        activity.startActivity(intent)
    }

    /**
     * Records the logout action, then leaves the rest of logging out to BaseActivity.logout.
     */
    @OnClick(R.id.tv_logout)
    fun gotoLogoutScreen() {
        collapseMenus()
        trackMenuAction("menuLogOut")
        (view.context as BaseActivity).logout()
    }

    /**
     * Records the deposit action and delegates to BaseActivity.openMCDActivity.
     */
    @OnClick(R.id.tv_md_makedeposit)
    fun gotoMakeDepositScreen() {
        collapseMenus()
        trackMenuAction("menuDepositACheck")
        (view.context as BaseActivity).openMCDActivity()
    }

    /**
     * Deposit history is started for request code 0; off the summary screen the current activity
     * first finishes with result 1, and any exception on that path is logged with the method name.
     */
    @OnClick(R.id.tv_md_viewdeposit)
    fun gotoMdViewDepositScreen() {
        collapseMenus()
        trackMenuAction("menuDepositHistory")
        if (view.context is AccountSummaryActivity) {
            val activity: Activity = view.context as BaseActivity
            activity.startActivityForResult(
                Intent(activity, MCDHistoryActivity::class.java),
                0
            )
        } else {
            try {
                val activity: Activity = view.context as BaseActivity
                activity.setResult(1)
                activity.finish()

                activity.startActivityForResult(
                    Intent(activity, MCDHistoryActivity::class.java),
                    0
                )
            } catch (e: java.lang.Exception) {
                Logger.logMessage(PaymentTextUtils.appendExceptionMessage(e, StringBuilder("Method:gotoMdViewDepositScreen(), Type:Generic view load error: ")))
            }
        }
    }

    /**
     * Opens the P2P flow through BaseActivity.openP2PActivity with a null argument, either
     * directly from the summary screen or after finishing the current screen with result 1.
     */
    @OnClick(R.id.tv_send_money)
    fun gotoP2PZelle() {
        collapseMenus()
        trackMenuAction("menuSendMoneyZelle")
        if (view.context is AccountSummaryActivity) {
            if (view.context !is P2PLandingActivity) {
                (view.context as BaseActivity).openP2PActivity(null)
            }
        } else {
            try {
                (view.context as BaseActivity).setResult(1)
                (view.context as BaseActivity).finish()
                (view.context as BaseActivity).openP2PActivity(null)
            } catch (e: java.lang.Exception) {
                Logger.logMessage(PaymentTextUtils.appendExceptionMessage(e, StringBuilder("Method:gotoP2PZelle(), Type:Generic view load error: ")))
            }
        }
    }

    /**
     * From an account detail screen the transfer is started for request code 1 with that screen's
     * productCode as RefreshProductCode and Extras 0; every other host delegates to
     * BaseActivity.openScheduleTransfer.
     */
    @OnClick(R.id.tv_tf_scheduletransfer)
    fun gotoTfScheduleTransferScreen() {
        collapseMenus()
        trackMenuAction("menuScheduleATransfer")
        if (view.context is AccountDetailActivity) {
            val transferActivity: Activity = view.context as BaseActivity
            val intent = Intent(view.context, ScheduleTransferActivity::class.java)
            intent.putExtra(
                "RefreshProductCode",
                (view.context as AccountDetailActivity).productCode
            )
            intent.putExtra("Extras", 0)
            transferActivity.startActivityForResult(intent, 1)
        } else {
            (view.context as BaseActivity).openScheduleTransfer()
        }
    }

    /**
     * Same summary-screen split as the bill pay list: open directly, or finish with result 1 first
     * and log any exception.
     */
    @OnClick(R.id.tv_tf_transferactivity)
    fun gotoTfTransferActivity() {
        collapseMenus()
        trackMenuAction("menuTransferActivity")
        if (view.context is AccountSummaryActivity) {
            if (view.context !is TransferListActivity) {
                (view.context as BaseActivity).openTransferList()
            }
        } else {
            try {
                (view.context as BaseActivity).setResult(1)
                (view.context as BaseActivity).finish()
                (view.context as BaseActivity).openTransferList()
            } catch (e: java.lang.Exception) {
                Logger.logMessage(PaymentTextUtils.appendExceptionMessage(e, StringBuilder("Method:gotoTfTransferActivity(), Type:Generic view load error: ")))
            }
        }
    }

    /**
     * Clears the three session flags through setFlags and sets mx_mini_to_full_widget to false
     * before tracking and launching, so the money management screen starts with these values
     * reset.
     */
    @OnClick(R.id.tv_money_management)
    fun launchMoneyManagement() {
        AppSession.getInstance().setFlags(false, false, false)
        AppSession.putBoolean("mx_mini_to_full_widget", false)
        collapseMenus()
        trackMenuAction("menuMoneySmart")
        if (view.context is AccountSummaryActivity) {
            if (view.context !is MoneyManagementActivity) {
                val activity: Activity = view.context as BaseActivity
                val intent = Intent(activity, MoneyManagementActivity::class.java)
                activity.startActivity(intent)
            }
        } else {
            val activity: Activity = view.context as BaseActivity
            activity.setResult(1)
            activity.finish()

            val intent = Intent(activity, MoneyManagementActivity::class.java)
            activity.startActivity(intent)
        }
    }

    /**
     * Collapses the menus, then calls FeatureFlags.unEnrollP2P; an exception from it is logged
     * through the companion logger and does not leave this handler.
     */
    @OnClick(R.id.tv_unenroll_p2p)
    fun unEnrollUserP2P() {
        collapseMenus()
        try {
            FeatureFlags.unEnrollP2P()
        } catch (e: java.lang.Exception) {
            ErrorLogger.logException(e, StringBuilder("Method:callP2PEnrollmentWS(), Type:Service error: "), logger)
        }
    }

    /**
     * One logger per class, created when the companion is first used and tagged with the class
     * name string.
     */
    companion object {
        private val logger = Logger.initLogger("NavigationBaseView")
    }
}
