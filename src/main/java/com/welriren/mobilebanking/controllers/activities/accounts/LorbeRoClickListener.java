package com.welriren.mobilebanking.controllers.activities.accounts;

import android.content.Intent;
import android.view.View;

import com.welriren.mobilebanking.pub.lorbeRo.activity.LorbeRoActivity;

import app.network.TraceHelper;

/**
 * A {@link View.OnClickListener} for the Welcome Widget, that launches the {@link LorbeRoActivity} from the chat button
 * or hides the widget banner from the close button.
 */
public final class LorbeRoClickListener implements View.OnClickListener
{
  private final AccountSummaryActivity activity;

  /**
   * The mode of the listener.
   * 0 = Chat button, 1 = Close button
   */
  private final int mode;

  /**
   * Constructs a new {@link LorbeRoClickListener} that can be used to handle clicks for Welcome Widget buttons.
   *
   * @param activity the {@link AccountSummaryActivity} that owns the widget.
   */
  public LorbeRoClickListener(AccountSummaryActivity activity, int mode)
  {
    this.mode = mode;
    this.activity = activity;
  }

  @Override
  public void onClick(View view)
  {
    // The finally block makes sure each enter call is paired with one exit, even if starting the
    // activity throws.
    TraceHelper.onClickEnter(view);
    try {
      // Any mode other than 0 behaves as the close button.
      switch (mode)
      {
        case 0:
          activity.startActivity(new Intent(activity, LorbeRoActivity.class));
          break;
        default:
          // Only the banner is hidden; the footer with the chat button stays visible.
          activity.lorbeRoBanner.setVisibility(View.GONE);
          break;
      }
    } finally {
      TraceHelper.onClickExit();
    }
  }
}
