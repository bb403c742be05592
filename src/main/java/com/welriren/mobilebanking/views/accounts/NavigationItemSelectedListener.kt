/*
 * Handles taps on bottom navigation items. Each tap sends an analytics event through
 * BottomNavigationViewHelper and then opens the matching screen by calling a method on the current
 * BaseActivity. The Accounts tab restarts AccountSummaryActivity as a fresh task, or returns the
 * summary view to its root tab when that activity is already showing.
 */
package com.welriren.mobilebanking.views.accounts

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.MenuItem
import flags.AlertFlags
import com.google.android.material.bottomnavigation.BottomNavigationView.OnNavigationItemSelectedListener as NavItemSelectedListener
import app.ui.AppUtils
import com.welriren.mobilebanking.controllers.activities.BaseActivity
import com.welriren.mobilebanking.controllers.activities.accounts.AccountSummaryActivity
import com.welriren.mobilebanking.controllers.activities.moneymanagement.MoneyManagementBaseActivity
import com.mtb.mbanking.sc.retail.prod.R

internal class NavigationItemSelectedListener(val context: Context?, val accountSummaryView: AccountSummaryView?) :
    NavItemSelectedListener {
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_accounts -> {
                BottomNavigationViewHelper.trackTabSelection(context, "tabBarAccounts")
                // When context is null, the account summary view supplies the context, so at least
                // one of the two must be non-null.
                val target = context ?: accountSummaryView!!.rootView.context
                if (target !is AccountSummaryActivity) {
                    val intent = Intent(target, AccountSummaryActivity::class.java)
                    intent.putExtra("openAccountSummary", true)
                    // CLEAR_TASK with NEW_TASK clears the existing task, so the account summary
                    // becomes the only activity in it.
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    // The target must be a BaseActivity, or this cast throws.
                    val activity: Activity = target as BaseActivity
                    activity.setResult(1, intent)
                    if (target is MoneyManagementBaseActivity) {
                        // The flag is set before finishing, and only when leaving a
                        // money-management screen.
                        AlertFlags.fromMoneyManagement = true
                    }
                    activity.finish()
                    target.startActivity(intent)
                } else {
                    // Already on the summary screen, so nothing starts; the view only goes back to
                    // its root tab, and it must be non-null here.
                    accountSummaryView!!.returnToRootTab()
                }
            }
            R.id.action_billpay -> {
                BottomNavigationViewHelper.trackTabSelection(context, "tabBarPayABill")
                (context as BaseActivity).openPayBill()
            }
            // One item id serves two roles: Send Money for primary or retail users, and Help for
            // everyone else. This matches how disableShiftMode relabels the bar.
            R.id.action_p2p -> if (AppUtils.isPrimaryOrRetailUser()) {
                BottomNavigationViewHelper.trackTabSelection(context, "tabBarSendMoney")
                (context as BaseActivity).openP2PActivity(null)
            } else {
                BottomNavigationViewHelper.trackTabSelection(context, "tabBarHelp")
                (context as BaseActivity).openHelpAndFaq()
            }
            R.id.action_deposit -> {
                BottomNavigationViewHelper.trackTabSelection(context, "tabBarDeposit")
                (context as BaseActivity).openMCDActivity()
            }
            R.id.action_transfers -> {
                BottomNavigationViewHelper.trackTabSelection(context, "tabBarTransfer")
                (context as BaseActivity).openScheduleTransfer()
            }
        }
        // Returns true for every id, including ids that match no branch, so the tapped item is
        // always shown as selected.
        return true
    }
}
