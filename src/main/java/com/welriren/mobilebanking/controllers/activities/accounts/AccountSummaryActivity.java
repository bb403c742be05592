/*
 * Builds the account summary screen and, on creation, opens at most one follow-up screen chosen by
 * a pending value held in CallbackAdapter. It then sets up a welcome-widget banner and footer that
 * are shown only for PUB users with the LorbeRo flag on. It registers with EventBus in onResume
 * and unregisters in onDestroy, so bus events can open transfer, bill pay, deposit, legal or web
 * pages while the activity lives. Pausing hides the widget, and onRestart brings back only the
 * footer and tracks the page view once per pause. Survey setup and targeting run only when the
 * MobileAppSurvey flag is on.
 */
package com.welriren.mobilebanking.controllers.activities.accounts;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import animation.IndexedCallback;

import com.welriren.mobilebanking.controllers.DialogActionListener;
import com.welriren.mobilebanking.controllers.activities.BaseActivity;
import com.welriren.mobilebanking.controllers.activities.bsa.BSAActivity;
import com.welriren.mobilebanking.controllers.activities.campaign.UserCampaignActivity;
import com.welriren.mobilebanking.controllers.activities.deposit.MCDHistoryActivity;
import com.welriren.mobilebanking.controllers.activities.login.LegalInfoActivity;
import com.welriren.mobilebanking.controllers.activities.moneymanagement.MoneyManagementActivity;
import com.welriren.mobilebanking.controllers.activities.touchid.TouchIDActivity;
import com.welriren.mobilebanking.controllers.fragments.accounts.WWVisibilityHelper;
import com.welriren.mobilebanking.model.auth.UserObject;
import com.welriren.mobilebanking.model.deposit.MCDCache;
import com.welriren.mobilebanking.views.BaseView;
import com.welriren.mobilebanking.views.accounts.AccountSummaryView;
import com.mtb.mbanking.sc.retail.prod.R;
import com.qualtrics.digital.Qualtrics;

import app.alerts.AlertSettingsUtils;
import app.alerts.AnalyticsTracker;
import app.alerts.MeltaTecHelper;
import app.alerts.FeatureFlags;
import app.dispatch.CallbackRouter;
import app.events3.ErrorResponse;
import app.events3.PayeeRequest;
import app.events3.ProfileRequest;
import app.logging.Logger;
import app.p2p.ui.ZelleContactCache;
import app.prefs.AppSession;
import app.ui.UiUtils;
import api.service.CallbackAdapter;
import io.github.inflationx.viewpump.ViewPumpContextWrapper;
import flags.AlertFlags;
import androidx.core.content.ContextCompat;
import unnamed.ErrorLogger;

import java.util.Objects;
import java.util.concurrent.Callable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class AccountSummaryActivity extends BaseActivity implements WWVisibilityHelper
{
  public static final Logger LOG = Logger.initLogger("AccountSummaryActivity");
  public AccountSummaryView accountSummaryView;
  public View lorbeRoBanner;
  public AppCompatImageView lorbeRoChatButton;
  public AppCompatImageView lorbeRoCloseButton;
  public View lorbeRoFooter;
  /**
   * Set in onPause and cleared in onRestart only after tracking, so each pause yields at most one
   * page view; while suppressPageTracking is on, the flag stays set.
   */
  public boolean wasPaused;

  /**
   * True only when a user model is stored, that user is a PUB user and the LorbeRo flag is
   * on. A missing model gives false.
   */
  public static boolean isLorbeRoVisible()
  {
    UserObject userObject = (UserObject)ErrorLogger.getObject("USER_MODEL");
    boolean bool1 = false;
    if (userObject != null)
      bool1 = userObject.isPUBUser();
    return bool1 && FeatureFlags.isEnabled("LorbeRo");
  }

  public static void trackAccountSummaryPage()
  {
    AnalyticsTracker.trackPageView(AnalyticsTracker.singleEntryMap("pageName", "MB:accountSummary"));
    MeltaTecHelper.instance.getClass();
    MeltaTecHelper.changeContext("accountSummary");
  }

  @Override
  public final BaseView getBaseView()
  {
    return accountSummaryView;
  }

  @Subscribe(sticky = true)
  public void onEvent(ProfileRequest profileRequest)
  {
    // Codes 509 and 510 hide progress and show the event's name in a dialog whose buttons do
    // nothing. Code 518 shows progress and opens money management, and any other code changes
    // nothing. The event is removed at the end because sticky events are redelivered on every
    // EventBus registration, including the one in onResume.
    int i = profileRequest.code;
    if ((i != 509) && (i != 510))
    {
      if (i == 518)
      {
        UiUtils.showProgress(this, true, false);
        startActivity(new Intent(this, MoneyManagementActivity.class));
      }
    }
    else
    {
      UiUtils.showProgress(this, false, false);
      UiUtils.showDialog(this, "", profileRequest.name, new DialogActionListener()
        {
          @Override
          public final void onPositiveAction()
          {
          }

          @Override
          public final void onNegativeAction()
          {
          }
        });
      EventBus.getDefault().removeStickyEvent(profileRequest);
    }
    EventBus.getDefault().removeStickyEvent(profileRequest);
  }

  @Subscribe
  public void onEvent(PayeeRequest pr)
  {
    // Type 0 logs out, 3 opens legal info, 4 the transfer list, 10 the deposit screen, 11 pay bill
    // and 14 the bill pay list. Type 12 opens deposit history for a result with request code 0.
    // Any other type only hides the widget below.
    switch (pr.type)
    {
      case 0:
        logout();
        break;
      case 4:
        openTransferList();
        break;
      case 3:
        startActivity(new Intent(this, LegalInfoActivity.class));
        break;
      case 14:
        openBillPayList();
        break;
      case 10:
        openMCDActivity();
        break;
      case 11:
        openPayBill();
        break;
      case 12:
        startActivityForResult(new Intent(this, MCDHistoryActivity.class), 0);
    }
    // Every type hides the banner and, if it was found, the footer (8 is GONE). The banner has no
    // null check, which holds because registration happens in onResume, after onCreate assigns it.
    lorbeRoBanner.setVisibility(8);
    if (lorbeRoFooter != null)
      lorbeRoFooter.setVisibility(8);
  }

  @Subscribe
  public void onEvent (final ErrorResponse errorResponse)
  {
    // Code 2 opens the page of its detail under the key as title. Code 4 treats the detail as a URL
    // and opens it through callService. Other codes are ignored.
    switch (errorResponse.type)
    {
      case 2:
        openWebViewWithTitle(errorResponse.key, errorResponse.detail, false);
        break;
      case 4:
      {
        // Opens the given URL once the service call runs.
        class UrlCallable implements Callable
        {
          public String url;

          @Override
          public final Object call () 
          {
            AccountSummaryActivity.this.launchBrowser(url);
            return 1;
          }
        }
        UrlCallable callable = new UrlCallable();
        callable.url = errorResponse.detail;
        callService(callable, false);
        break;
      }
    }
  }

  @Override
  public final void attachBaseContext(Context newBase)
  {
    // Wraps the base context with ViewPump so layout inflation passes through its interceptors.
    super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
  }

  @Override
  public final void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    super.onActivityResult(requestCode, resultCode, data);
    // Result codes 13 and 0 (RESULT_CANCELED) are ignored. Otherwise, a result of 1 or a request
    // code of 1 returns to the root tab. For example, deposit history (request 0) returning 1 goes
    // to the root tab, while returning -1 does nothing.
    if (resultCode != 13 && resultCode != 0) {
      if ((resultCode == 1) || (requestCode == 1))
        accountSummaryView.returnToRootTab();
    }
  }

  @Override
  public final void onBackPressed()
  {
    // super.onBackPressed is never called, so the navigation view alone decides what back does.
    accountSummaryView.navigationView.handleBack();
  }

  @Override
  public final void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);

    // A pending value of 1 opens Touch ID, 3 opens BSA with the stored user model under
    // "user_model", and 4 opens the user campaign; any other value opens nothing.
    int i = ((Integer)CallbackAdapter.getInstance().delegate).intValue();
    if (i != 1)
    {
      if (i != 3)
      {
        if (i != 4)
        {
          LOG.getClass();
        }
        else
        {
          startActivity(new Intent(this, UserCampaignActivity.class));
        }
      }
      else
      {
        Intent intent = new Intent(this, BSAActivity.class);
        Bundle extras = new Bundle();
        extras.putSerializable("user_model", (UserObject)ErrorLogger.getObject("USER_MODEL"));
        intent.putExtras(extras);
        startActivity(intent);
      }
    }
    else
    {
      startActivity(new Intent(this, TouchIDActivity.class));
    }
    CallbackAdapter.getInstance().getClass();
    // Runs after the switch, so the static instance is cleared whichever screen, if any, was
    // opened.
    CallbackAdapter.instance = null;

    // The view must exist first, because every lookup below searches its rootView.
    accountSummaryView = new AccountSummaryView(getLayoutInflater());
    setContentView(accountSummaryView.rootView);

    // Initialize the welcome widget footer.
    lorbeRoFooter = accountSummaryView.rootView.findViewById(R.id.lorbero_footer);
    lorbeRoChatButton = accountSummaryView.rootView.findViewById(R.id.welcome_widget_chat_button);
    if (FeatureFlags.isEnabled("MobileAppSurvey"))
    {
      // onStart evaluates targeting under the same flag, and onCreate always runs before onStart,
      // so initialization comes first.
      Qualtrics.instance().initialize("BRAND_ID_PLACEHOLDER", "PROJECT_ID_PLACEHOLDER", "INTERCEPT_ID_PLACEHOLDER", this, new IndexedCallback(2));
    }
    
    lorbeRoBanner = accountSummaryView.rootView.findViewById(R.id.lorbero_banner);
    // The close button is found inside the banner, not the root.
    lorbeRoCloseButton = lorbeRoBanner.findViewById(R.id.welcome_widget_close_button);

    // Banner and footer use the same check: 0 (VISIBLE) when it passes, 8 (GONE) otherwise. The
    // close listener (mode 1) hides only the banner, and the chat listener (mode 0) opens the
    // LorbeRo screen.
    if (isLorbeRoVisible())
    {
      lorbeRoBanner.setVisibility(0);
      lorbeRoCloseButton.setOnClickListener(new LorbeRoClickListener(this, 1));
    }
    else
    {
      lorbeRoBanner.setVisibility(8);
    }

    if (isLorbeRoVisible())
    {
      lorbeRoFooter.setVisibility(0);
      lorbeRoChatButton.setOnClickListener(new LorbeRoClickListener(this, 0));
    }
    else
    {
      lorbeRoFooter.setVisibility(8);
    }
    
    // On API 33 and above with alerts permitted, notification permission is requested under code
    // 1000 unless already granted (0 is PERMISSION_GRANTED).
    if (Build.VERSION.SDK_INT >= 33 && AlertSettingsUtils.isAlertsPermitted())
    {
      String permission = "android.permission.POST_NOTIFICATIONS";
      if (ContextCompat.checkSelfPermission(this, permission) != 0)
      {
        requestPermissions(new String[] { permission }, 1000);
      }
    }
  }

  @Override
  public final boolean onCreateOptionsMenu(Menu menu)
  {
    accountSummaryView.getClass();
    getMenuInflater().inflate(R.menu.menu_account_summary, menu);
    return true;
  }

  @Override
  public final void onDestroy()
  {
    super.onDestroy();
    // Pairs with the registration in onResume. Since unregistering happens only here, events still
    // arrive while the activity is paused.
    EventBus.getDefault().unregister(this);
  }

  @Override
  public final void onPause()
  {
    super.onPause();
    wasPaused = true;
    // Both parts of the widget are hidden here, but onRestart shows only the footer again; the
    // banner returns only on a new creation.
    lorbeRoBanner.setVisibility(8);
    if (lorbeRoFooter != null)
      lorbeRoFooter.setVisibility(8);
  }

  @Override
  public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
  {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // For request 1000, if POST_NOTIFICATIONS is listed and the first grant result is not granted,
    // a denial is logged and the method returns. A grant does nothing further.
    if (requestCode == 1000)
    {
      for (String permission : permissions)
      {
        if (Objects.equals(permission, "android.permission.POST_NOTIFICATIONS"))
        {
          if (grantResults[0] != 0)
          {
            Logger.initLogger("AccountSummaryActivity");
            Logger.logMessage("Notification Permission denied");
            return;
          }
        }
      }
    }
  }

  @Override
  public final void onRestart()
  {
    // The footer reappears only if the widget check still passes at restart.
    if ((lorbeRoFooter != null) && (isLorbeRoVisible()))
    {
      lorbeRoFooter.setVisibility(0);
    }
    if (wasPaused && !AlertFlags.suppressPageTracking)
    {
      trackAccountSummaryPage();
      wasPaused = false;
    }
    super.onRestart();
  }

  @Override
  public final void onResume()
  {
    super.onResume();
    // These resets run on every resume, including the first after onCreate, so they repeat each
    // time the summary returns to the front.
    AppSession.getInstance().setFlags(false, false, false);
    ZelleContactCache.cacheZelleContacts(null);
    MCDCache.getInstance().clear();
    // Registering twice throws in EventBus, so this guards resumes after the first, since onPause
    // never unregisters.
    if (!EventBus.getDefault().isRegistered(this))
    {
      EventBus.getDefault().register(this);
    }
  }

  @Override
  public final void onStart()
  {
    super.onStart();
    // Evaluated on every start while the flag is on and surveys are not suppressed, not just the
    // first.
    if (FeatureFlags.isEnabled("MobileAppSurvey") && !AlertFlags.suppressSurvey)
    {
      Qualtrics.instance().evaluateTargetingLogic(new CallbackRouter(12, this));
    }
  }
}
