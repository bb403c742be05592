/*
 * Shows account details built from the intent extras and wires a bottom navigation bar. The bar's
 * selections reach switchFragment, which passes the index and bundle to the view's showFragment.
 * onCreate must set the content view before ButterKnife binds, because binding looks the bar up in
 * the window's decor view. The bar is then adjusted and connected to this activity, in that order.
 */
package com.welriren.mobilebanking.controllers.activities.accounts;

import android.os.Bundle;
import android.view.MenuItem;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.welriren.mobilebanking.controllers.ISwitchFragment;
import com.welriren.mobilebanking.controllers.activities.BaseActivity;
import com.welriren.mobilebanking.views.BaseView;
import com.welriren.mobilebanking.views.accounts.AccountInfoView;
import com.welriren.mobilebanking.views.accounts.BottomNavigationViewHelper;
import com.mtb.mbanking.sc.retail.prod.R;

import app.alerts.AnalyticsTracker;
import app.network.TraceHelper;

public class AccountInfoActivity extends BaseActivity implements ISwitchFragment
{
  /**
   * Created in onCreate and null before then, so getBaseView and switchFragment depend on creation
   * having run.
   */
  public AccountInfoView accountInfoView;
  @BindView(R.id.bottom_navigation) BottomNavigationView bottomNavigationView;

  @Override
  public final BaseView getBaseView ()
  {
    return accountInfoView;
  }

  @Override
  public final boolean onOptionsItemSelected (MenuItem item)
  {
    TraceHelper.onMenuItemSelectedEnter(item);
    try
    {
      // Home, the up arrow, closes the screen. Every other item also returns true, so no item
      // falls through to default menu handling.
      if (item.getItemId() == android.R.id.home)
      {
        finish();
        return true;
      }
      return true;
    }
    finally
    {
      TraceHelper.onMenuItemSelectedExit();
    }
  }

  @Override
  public final void onCreate (Bundle savedInstanceState)
  {
    pageName = "accountInfo";
    AnalyticsTracker.trackPageView(AnalyticsTracker.singleEntryMap("pageName", "MB:accountInfo"));
    super.onCreate(savedInstanceState);
    accountInfoView = new AccountInfoView(getLayoutInflater(), getIntent().getExtras());
    setContentView(accountInfoView.rootView);
    ButterKnife.bind(this, getWindow().getDecorView());
    BottomNavigationViewHelper.disableShiftMode(bottomNavigationView);
    BottomNavigationViewHelper.setupNavigation(bottomNavigationView, this, null);
  }

  @Override
  public final void switchFragment (int index, Bundle bundle)
  {
    accountInfoView.showFragment(index, bundle);
  }
}
