/*
 * Sets up and adjusts the app's bottom navigation bar. setupNavigation attaches a
 * NavigationItemSelectedListener, which calls trackTabSelection on each tap. trackTabSelection
 * sends an analytics event tagged with the page name that the current screen stored in the
 * activity-scoped AppViewModel. disableShiftMode forces labels on every item, removes label
 * padding and, for users who are not primary or retail, turns the third item into a Help item and
 * moves it.
 */
package com.welriren.mobilebanking.views.accounts

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.TextView
import base.ActivityContext
import androidx.lifecycle.ViewModelProvider
import app.logging.Logger
import com.google.android.material.bottomnavigation.BottomNavigationItemView as BottomItemView
import com.google.android.material.bottomnavigation.BottomNavigationMenuView as NavMenuView
import com.google.android.material.navigation.NavigationBarItemView as NavBarItemView
import app.prefs2.AnalyticsSender
import androidx.appcompat.content.res.AppCompatResources
import app.ui.AppUtils
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.bottomnavigation.LabelVisibilityMode
import com.google.gson.Gson
import com.welriren.mobilebanking.analytics.AnalyticsCategory
import com.welriren.mobilebanking.analytics.AnalyticsEvent
import com.welriren.mobilebanking.model.AppViewModel
import com.lanvotro.instrument.R

/**
 * This class provides method for bottom navigation
 */
object BottomNavigationViewHelper {
    /*
     * Method are used for bottom bar navigation
     */
    @JvmStatic
    fun setupNavigation(view: BottomNavigationView, context: Context?, accountSummaryView: AccountSummaryView?) {
        view.setOnNavigationItemSelectedListener(NavigationItemSelectedListener(context, accountSummaryView))
    }

    /*
     * Used for tracking Analytics
    */
    @JvmStatic
    fun trackTabSelection(context: Context?, tab: String?) {
        try {
            // If the context is null or not an ActivityContext, this cast throws. The catch below
            // swallows the error, and no event is sent.
            val owner = context as ActivityContext
            val provider = ViewModelProvider(owner.viewModelStore, owner.defaultViewModelProviderFactory, owner.defaultViewModelCreationExtras)
            val modelClass = AppViewModel::class
            val className = modelClass.qualifiedName
                ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
            val viewModel = provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:$className", modelClass.java) as AppViewModel
            // The event carries the page name from the view model, the tab name and three empty
            // strings. Gson then turns it into JSON.
            val analyticsEvent = AnalyticsEvent(
                viewModel.adobePageName,
                tab, "", "", ""
            )
            val analyticsJsonObject = Gson().toJson(analyticsEvent)
            AnalyticsSender.sendAnalytics(AnalyticsCategory.ACTIONS, analyticsJsonObject)
        } catch (ignore: Exception) {
        }
    }

    @JvmStatic
    fun disableShiftMode(view: BottomNavigationView) {
        view.labelVisibilityMode = LabelVisibilityMode.LABEL_VISIBILITY_LABELED
        // This cast sits outside the try, so a bar whose first child is not the menu view throws
        // to the caller instead of being logged.
        val menuView = view.getChildAt(0) as NavMenuView
        try {
            for (i in 0 until menuView.childCount) {
                val item = (menuView.getChildAt(i) as BottomItemView)
                val layout = item.findViewById<View>(R.id.navigation_bar_item_large_label_view)
                if (layout is TextView) {
                    layout.setPadding(0, 0, 0, 0)
                }
                // The !! throws when an item has no menu data. The catch below turns that into a
                // log line.
                item.setChecked(item.getItemData()!!.isChecked())
            }
            // With five items A B C D E, C is retitled as Help, and removing index 2 leaves A B D
            // E. Adding at index 4 then gives A B D E C, so Help ends up last.
            if (!AppUtils.isPrimaryOrRetailUser()) {
                val helpView: NavBarItemView = (menuView.getChildAt(2) as BottomItemView)
                val helpIcon: Drawable? = AppCompatResources.getDrawable(view.context, com.mtb.mbanking.sc.retail.prod.R.drawable.help_icon)
                helpView.setIcon(helpIcon)
                helpView.setTitle(view.context.resources.getString(com.mtb.mbanking.sc.retail.prod.R.string.bottom_navigation_help))
                menuView.removeViewAt(2)
                menuView.addView(helpView, 4)
            }
        } catch (e: Exception) {
            Logger.initLogger(BottomNavigationViewHelper::class.java.simpleName)
            Logger.log("Unable to change value of shift mode")
        }
    }

}
