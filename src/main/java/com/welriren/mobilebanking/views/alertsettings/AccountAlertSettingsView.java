/*
 * Hosts the toolbar and scroll view of the account alert settings screen and swaps the child
 * fragment shown in its container. showFragment maps action id 0 to the alert list fragment and 1
 * to the edit fragment. Each new fragment replaces the container's content under its own tag and
 * is remembered as currentFragment. rootView must belong to an AccountAlertSettingsActivity,
 * because its FragmentManager performs the swap.
 */
package com.welriren.mobilebanking.views.alertsettings;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.view.View;
import android.widget.ScrollView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.welriren.mobilebanking.controllers.activities.alertsettings.AccountAlertSettingsActivity;
import com.welriren.mobilebanking.controllers.fragments.BaseFragment;
import com.welriren.mobilebanking.controllers.fragments.alertsettings.AccAlertEditSettingsFragment;
import com.welriren.mobilebanking.controllers.fragments.alertsettings.AccAlertSettingsFragment;
import com.welriren.mobilebanking.views.BaseView;
import com.welriren.mobilebanking.views.IView;
import com.mtb.mbanking.sc.retail.prod.R;

public class AccountAlertSettingsView extends BaseView implements IView {

    @BindView(value = R.id.toolbar)
    public Toolbar toolbar;

    @BindView(value = R.id.scroll)
    public ScrollView mScrollView;
    public View rootView;
    public BaseFragment currentFragment;

    /**
     * Only ids 0 and 1 act; any other id returns early, leaving both the container and
     * currentFragment unchanged.
     */
    public final void showFragment(int actionId, Bundle bundle) {
        final BaseFragment fragment;
        switch (actionId) {
            case 0:
                fragment = new AccAlertSettingsFragment(0);
                break;
            case 1:
                fragment = new AccAlertEditSettingsFragment();
                break;
            default:
                return;
        }
        // Arguments are attached before the transaction is committed, so the new fragment can read
        // the bundle as soon as it is created.
        fragment.setArguments(bundle);
        FragmentManager manager =
                ((AccountAlertSettingsActivity) rootView.getContext()).getFragmentManager();
        android.app.FragmentTransaction transaction = manager.beginTransaction();
        if (actionId == 0) {
            // The two tags, "AlertSettings" and "SaveAlertSettings", let the manager look up
            // whichever fragment is currently in the container.
            transaction.replace(R.id.alert_settings_fragment_container, fragment, "AlertSettings");
        } else if (actionId == 1) {
            transaction.replace(R.id.alert_settings_fragment_container, fragment, "SaveAlertSettings");
        }
        transaction.commit();
        // currentFragment is updated right away, even though commit only schedules the transaction
        // to run later on the main thread.
        currentFragment = fragment;
    }
}
