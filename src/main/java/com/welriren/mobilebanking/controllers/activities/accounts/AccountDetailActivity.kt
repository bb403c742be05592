/*
 * Hosts the account detail screen. It inflates AccountDetailView, keeps the launching intent's
 * extras in fragmentArguments and shows an AccountDetailFragment in R.id.container built from
 * them. The fragment's actions call the public methods here, which start card services, the
 * mortgage or rewards sign-on disclosures, the check image viewer or an instant payment dialog.
 * Results from started activities come back through onActivityResult, which rebuilds the fragment
 * either with a plain refresh or for a chosen account. The static sendPageAnalytics reports
 * lifecycle and action events as JSON through AnalyticsSender.
 */
package com.welriren.mobilebanking.controllers.activities.accounts

import android.app.Fragment
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.lifecycle.ViewModelProvider
import butterknife.ButterKnife
import com.google.gson.Gson
import com.welriren.mobilebanking.analytics.AnalyticsCategory
import com.welriren.mobilebanking.analytics.AnalyticsEvent
import com.welriren.mobilebanking.controllers.activities.BaseActivity
import com.welriren.mobilebanking.controllers.activities.CheckImageActivity
import com.welriren.mobilebanking.controllers.activities.cardselfservice.CardSelfServiceActivity
import com.welriren.mobilebanking.controllers.activities.sso.CreditRewardsDisclosureActivity
import com.welriren.mobilebanking.controllers.activities.sso.SSODisclosureActivity
import com.welriren.mobilebanking.controllers.fragments.accounts.RTPDetailsDialogFragment
import com.welriren.mobilebanking.model.accounts.AccDetailPostedTransaction
import com.welriren.mobilebanking.model.sso.SSODataModel
import app.ui.UiUtils
import com.welriren.mobilebanking.controllers.fragments.accounts.AccountDetailFragment
import com.welriren.mobilebanking.model.AppViewModel
import com.welriren.mobilebanking.model.accounts.AccountDetailModel
import com.welriren.mobilebanking.views.BaseView
import com.welriren.mobilebanking.views.accounts.AccountDetailView
import com.lanvotro.instrument.R
import io.github.inflationx.viewpump.ViewPumpContextWrapper
import flags.AlertFlags
import app.ui.AppUtils
import app.alerts.AnalyticsTracker
import app.network.TraceHelper
import app.prefs2.AnalyticsSender
import app.alerts.FeatureFlags
import app.prefs.AppSession

class AccountDetailActivity : BaseActivity() {

    /**
     * Extras of the launching intent. Every fragment built here is given this same Bundle as its
     * arguments, and the show methods edit it. It must be set in onCreate before
     * showDetailFragment runs.
     */
    @JvmField
    var fragmentArguments: Bundle? = null
    lateinit var accountDetailView: AccountDetailView
    /**
     * Read from the "product_code" extra and sent as productCodeFrom with the page load and
     * mortgage analytics.
     */
    @JvmField
    var productCode: String? = null
    @JvmField
    var storedString: String? = null
    /**
     * Account index taken from a 1003 result, defaulting to 0, and passed to the mortgage sign-on
     * model. It is reset to 0 in onDestroy.
     */
    @JvmField
    var accDetailsIndex = 0
    @JvmField
    var pageLoaded = false
    /** The transaction whose check or deposit images callAccImageService shows. */
    @JvmField
    var transactionDetails: AccDetailPostedTransaction? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        accountDetailView = AccountDetailView(this.layoutInflater)

        // Inject Views and Widgets
        this.setContentView(accountDetailView.rootView)
        // Binding must follow setContentView, because ButterKnife looks the views up in the
        // window's decor view.
        ButterKnife.bind(this, this.window.decorView)
        fragmentArguments = intent.extras
        try {
            productCode = fragmentArguments?.getString("product_code")
        } catch (e: Exception) {
            AppUtils.regionZones
        }
        // The first load runs without the refresh flag.
        showDetailFragment(false)
    }

    fun showDetailFragment(refreshData: Boolean) {
        val transaction = fragmentManager.beginTransaction()
        val fragment: Fragment = AccountDetailFragment()
        fragment.arguments = fragmentArguments
        // Drops any account choice that showDetailFragmentForAccount stored earlier in the shared
        // bundle, so this load carries no previously picked account.
        fragmentArguments!!.remove("accDetailsObj")
        fragmentArguments!!.remove("accountNumber")
        fragmentArguments!!.remove("ifAllCards")
        if (refreshData) {
            fragmentArguments!!.putBoolean("isRefreshData", true)
        }
        // replace is used with the same tag each time, so the container holds a single detail
        // fragment.
        transaction.replace(R.id.container, fragment, "AccountDetailFragment")
        transaction.commit()
    }

    fun showDetailFragmentForAccount(ifAllCards: Boolean, fromAccountNumber: String?, accDetailsObj: AccountDetailModel?) {
        val transaction = fragmentManager.beginTransaction()
        val fragment: Fragment = AccountDetailFragment()
        fragment.arguments = fragmentArguments
        // Example: a 1003 result for account "1234" gives accDetailsObj from the result,
        // accountNumber "1234", ifAllCards false and isRefreshData true.
        fragmentArguments!!.putSerializable("accDetailsObj", accDetailsObj)
        fragmentArguments!!.putString("accountNumber", fromAccountNumber)
        fragmentArguments!!.putBoolean("ifAllCards", ifAllCards)
        fragmentArguments!!.putBoolean("isRefreshData", true)
        transaction.replace(R.id.container, fragment, "AccountDetailFragment")
        transaction.commit()
    }

    /**
     * Card services, from the locked-card banner and the manage-cards button. The detail asks for the card
     * status again when it resumes ("cssRefresh").
     */
    fun openManageCards() {
        sendPageAnalytics("cssManageCards", "", "")
        fragmentArguments?.putBoolean("cssRefresh", true)
        // Request code 0 is used here, so the result reaches the branch of onActivityResult that
        // handles codes other than 1.
        startActivityForResult(Intent(applicationContext, CardSelfServiceActivity::class.java), 0)
    }

    /** The mortgage's own site (single sign-on disclosure first), for the given action. */
    fun callManageCardsPayMortgageActivity(action: String) {
        sendPageAnalytics(action, "", productCode)
        val intent = Intent(this, SSODisclosureActivity::class.java)
        val model = SSODataModel()
        model.setSsoType("MortgageVersion2")
        model.setSsoInitPage("Shortcuts")
        // This is the index from the last 1003 result, or 0 if there was none.
        model.setAccountIndex(accDetailsIndex)
        intent.putExtra("mortgageModel", model)
        startActivity(intent)
    }

    /** Redeeming the card's reward points: the rewards site's disclosure. */
    fun onCreditCardsInfoClicked(detail: AccountDetailModel, accountCategory: String?) {
        sendPageAnalytics("ccrRedeem", "", detail.accountInfo.productCode)
        val intent = Intent(this, CreditRewardsDisclosureActivity::class.java)
        intent.putExtra("accountIndex", detail.accountInfo.accountKey.accountIndex)
        intent.putExtra("accountNickname", detail.accountInfo.accountNickname)
        startActivity(intent)
    }

    /** The payment details of an instant payment. */
    fun callDetailsPopup(transaction: AccDetailPostedTransaction) {
        UiUtils.closePopup2()
        val bundle = Bundle()
        bundle.putInt("account_index", transaction.accountIndex)
        bundle.putString("serial_number", transaction.serialNumber as String?)
        val dialogFragment = RTPDetailsDialogFragment()
        dialogFragment.arguments = bundle
        dialogFragment.show(fragmentManager, "Contextual Help")
    }

    /** The check or deposit slip images of transactionDetails. */
    fun callAccImageService() {
        // Does nothing while no transaction has been set.
        val transaction = transactionDetails ?: return
        val intent = Intent(this, CheckImageActivity::class.java)
        if (transaction.isDepositSlipAvailable) {
            intent.putExtra("title", "Deposit Image(s)")
            intent.putExtra("pageName", "depositImage")
        }
        // This check runs after the deposit slip check. When both flags hold, the cleared-check
        // title and page name replace the deposit ones, and only this case sends its own page
        // view.
        if (transaction.isClearedCheckImage) {
            intent.putExtra("title", "Cleared Check Image")
            intent.putExtra("pageName", "clearedCheckImage")
            AnalyticsTracker.trackPageView(AnalyticsTracker.singleEntryMap("pageName", "MB:clearedCheckImage"))
        }
        val bundle = Bundle()
        bundle.putSerializable("account_bundle", transaction)
        intent.putExtras(bundle)
        startActivity(intent)
    }

    override fun attachBaseContext(newBase: Context?) {
        // Wrapping the base context lets ViewPump intercept view inflation for this activity.
        // newBase must not be null.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase!!))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // For request code 1, RESULT_OK reloads with a refresh. Any other result reloads only when
        // AlertFlags.flag is set.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                showDetailFragment(true)
            } else {
                if (AlertFlags.flag) {
                    showDetailFragment(true)
                }
            }
        } else {
            // For any other request code, such as 0 from openManageCards, AlertFlags.flag takes
            // precedence and reloads. Otherwise only result 1003 picks an account.
            if (AlertFlags.flag) {
                showDetailFragment(true)
            } else if (resultCode == 1003) {
                var ifAllCards = false
                var accountNo: String? = ""
                try {
                    accountNo = data!!.getStringExtra("accountNumber")
                    accDetailsIndex = data.getIntExtra("accDetailsIndex", 0)
                } catch (e: Exception) {
                    AppUtils.regionZones
                }
                // A null number or "ALL CARDS" shows every card with no detail model. Any other
                // number uses the model sent in the result's extras.
                if (accountNo != null && accountNo != "ALL CARDS") {
                    val value = data!!.extras
                    val accDetailsObj = value?.getSerializable("accDetailsObj") as AccountDetailModel?
                    showDetailFragmentForAccount(false, accountNo, accDetailsObj)
                } else {
                    ifAllCards = true
                    showDetailFragmentForAccount(ifAllCards, accountNo, null)
                }
            }
        }
    }

    override fun onBackPressed() {
        // Back first closes an open popup and stays on the screen. Only a press with no popup
        // showing removes the detail fragment and finishes.
        if (accountDetailView.popupWindow.isShowing) accountDetailView.collapse() else {
            fragmentManager.beginTransaction().remove(
                fragmentManager.findFragmentById(R.id.container)
            ).commit()
            finish()
        }
    }

    override fun getBaseView(): BaseView = accountDetailView

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(com.mtb.mbanking.sc.retail.prod.R.menu.menu_account_summary, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        TraceHelper.enter(item)
        // exit sits in finally so it always pairs with enter. Every menu item is reported as
        // handled.
        try {
            val id: Int = item.getItemId()
            if (id == android.R.id.home) {
                finish()
            }
        } finally {
            TraceHelper.exit()
        }
        return true

    }

    override fun onResume() {
        // A normal resume logs the page load, names the page in AppViewModel and sends a page
        // view. When APP_PUSHED_TO_BACKGROUND is set, these steps are skipped and the AppSession
        // value is set back to false.
        if (!FeatureFlags.getBoolean("APP_PUSHED_TO_BACKGROUND")) {
                sendPageAnalytics("pageLoad", "", productCode)
                val appViewModel = ViewModelProvider(this)[AppViewModel::class.java]
                appViewModel.setAdobePageName("accountDetail")
                AnalyticsTracker.trackPageView(AnalyticsTracker.singleEntryMap("pageName", "MB:accountDetail"))
        } else {
            AppSession.getInstance()
            AppSession.putBoolean("APP_PUSHED_TO_BACKGROUND", false)
        }
        super.onResume()
    }

    override fun onStop() {
        super.onStop()
        // Pairs with the pageLoad event sent in onResume.
        sendPageAnalytics("pageUnLoad", "", "")
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the chosen account index and the pageLoaded flag.
        accDetailsIndex = 0
        pageLoaded = false
    }

    companion object {

        @JvmStatic
        fun sendPageAnalytics(eventsType: String, amount: String?, productCodeFrom: String?) {
            // Any Exception raised while building or sending the event is caught here, so it never
            // reaches the caller.
            try {
                // Every event is filed under the page "accountDetail". amount and productCodeFrom
                // are set only when non-empty, so "" and null leave the AnalyticsEvent defaults.
                val eventsObj =
                    AnalyticsEvent("accountDetail", eventsType, "", "", "")

                // checks the variables are not null
                if (!amount.isNullOrEmpty()) {
                    eventsObj.amount = amount
                }
                if (!productCodeFrom.isNullOrEmpty()) {
                    eventsObj.productCodeFrom = productCodeFrom
                }
                val eventsObjJson = Gson().toJson(eventsObj)

                // The match ignores case. Example: ("pageLoad", "", "X") is sent as PAGE_LOAD with
                // productCodeFrom "X", while ("cssManageCards", "", "") goes out under
                // "PageAnalytics".
                if (eventsType.equals("pageLoad", ignoreCase = true)) {
                    AnalyticsSender.send(AnalyticsCategory.PAGE_LOAD, eventsObjJson)
                } else {
                    AnalyticsSender.send(eventsObjJson, "PageAnalytics")
                }
            } catch (e: Exception) {
                AppUtils.regionZones
            }
        }
    }
}
