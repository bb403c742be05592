/*
 * Shows the account-opening screen, whose view is built from the layout inflater, and hands each
 * application link to the browser through the base activity's launchBrowser.
 */
package com.welriren.mobilebanking.controllers.activities.accountopening;

import android.os.Bundle;

import com.welriren.mobilebanking.controllers.activities.BaseActivity;
import com.welriren.mobilebanking.views.BaseView;
import com.welriren.mobilebanking.views.accountopening.OpenAccountView;

public class OpenAccountActivity extends BaseActivity
{
  @Override
  public final BaseView getBaseView ()
  {
    return null;
  }

  @Override
  public final void onCreate (Bundle savedInstanceState)
  {
    // Set before super.onCreate so the page name is already in place while the base activity's own
    // creation runs.
    pageName = "openAccount";
    super.onCreate(savedInstanceState);
    setContentView(new OpenAccountView(getLayoutInflater()).rootView);
  }

  /** Opens the account's application page (a row's Open now / Apply now) in the browser. */
  public final void openRedirectUrl (String url)
  {
    launchBrowser(url);
  }
}
