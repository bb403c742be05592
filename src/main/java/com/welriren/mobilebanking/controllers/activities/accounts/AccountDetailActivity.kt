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

    var fragmentArguments: Bundle? = null
    lateinit var accountDetailView: AccountDetailView
    var productCode: String? = null
    var storedString: String? = null
    var accDetailsIndex = 0
    var pageLoaded = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        accountDetailView = AccountDetailView(this.layoutInflater)

        // Inject Views and Widgets
        this.setContentView(accountDetailView.rootView)
        ButterKnife.bind(this, this.window.decorView)
        fragmentArguments = intent.extras
        try {
            productCode = fragmentArguments?.getString("product_code")
        } catch (e: Exception) {
            AppUtils.regionZones
        }
        showDetailFragment(false)
    }

    fun showDetailFragment(refreshData: Boolean) {
        val transaction = fragmentManager.beginTransaction()
        val fragment: Fragment = AccountDetailFragment()
        fragment.arguments = fragmentArguments
        // This throws if the activity was started without extras. It clears the per-account keys
        // so a plain refresh shows the default detail view, not the account picked last.
        fragmentArguments!!.remove("accDetailsObj")
        fragmentArguments!!.remove("accountNumber")
        fragmentArguments!!.remove("ifAllCards")
        if (refreshData) {
            // Nothing shown ever removes this flag, so once set it stays true for later fragments.
            fragmentArguments!!.putBoolean("isRefreshData", true)
        }
        transaction.replace(R.id.container, fragment, "AccountDetailFragment")
        transaction.commit()
    }

    fun showDetailFragmentForAccount(ifAllCards: Boolean, fromAccountNumber: String?, accDetailsObj: AccountDetailModel?) {
        val transaction = fragmentManager.beginTransaction()
        val fragment: Fragment = AccountDetailFragment()
        fragment.arguments = fragmentArguments
        // These keys go into the same Bundle the new fragment was given, and showDetailFragment
        // removes them again.
        fragmentArguments!!.putSerializable("accDetailsObj", accDetailsObj)
        fragmentArguments!!.putString("accountNumber", fromAccountNumber)
        fragmentArguments!!.putBoolean("ifAllCards", ifAllCards)
        fragmentArguments!!.putBoolean("isRefreshData", true)
        transaction.replace(R.id.container, fragment, "AccountDetailFragment")
        transaction.commit()
    }

    protected override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // For request 1, a refresh happens on RESULT_OK, or on any result while AlertFlags.flag is
        // set.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                showDetailFragment(true)
            } else {
                if (AlertFlags.flag) {
                    showDetailFragment(true)
                }
            }
        } else {
            // AlertFlags.flag wins over result code 1003, so the account picked in that result is
            // ignored while it is set.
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
                // A missing account number is handled like "ALL CARDS" and opens the all-cards
                // view.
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
        // While the popup is showing, back only collapses it and the activity stays open.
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

    /**
     * Every item is reported as handled, including ones other than home.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        TraceHelper.enter(item)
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
        // After a return from the background, page-load analytics are skipped once and the flag is
        // written back as false.
        if (!FeatureFlags.getBoolean("APP_PUSHED_TO_BACKGROUND")) {
                sendPageAnalytics("pageLoad", "", productCode)
                val appViewModel = ViewModelProvider(this)[AppViewModel::class.java]
                appViewModel.setAdobePageName("accountDetail")
                AnalyticsTracker.track(AnalyticsTracker.buildData("pageName", "MB:accountDetail"))
        } else {
            AppSession.getInstance()
            AppSession.putValue("APP_PUSHED_TO_BACKGROUND", false)
        }
        super.onResume()
    }

    override fun onStop() {
        super.onStop()
        sendPageAnalytics("pageUnLoad", "", "")
    }

    override fun onDestroy() {
        super.onDestroy()
        accDetailsIndex = 0
        pageLoaded = false
    }

    companion object {

        @JvmStatic
        fun sendPageAnalytics(eventsType: String, amount: String?, productCodeFrom: String?) {
            try {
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

                // "pageLoad" is matched ignoring case and goes to the PAGE_LOAD category. Every
                // other type, such as "pageUnLoad", is sent as a named "PageAnalytics" event.
                if (eventsType.equals("pageLoad", ignoreCase = true)) {
                    AnalyticsSender.sendEvent(AnalyticsCategory.PAGE_LOAD, eventsObjJson)
                } else {
                    AnalyticsSender.sendNamedEvent(eventsObjJson, "PageAnalytics")
                }
            } catch (e: Exception) {
                AppUtils.regionZones
            }
        }
    }
}
