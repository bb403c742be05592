package com.welriren.mobilebanking.views.accounts;

import app.network.TraceHelper;

import pager.PageChangeListener;

class SummaryPageChangeListener
  implements PageChangeListener
{

  @Override
  public void onPageScrollStateChanged(int state)
  {
    // The finally block ends this trace on every exit. The summary does nothing more with the
    // scroll state: the tabs follow the pager themselves.
    TraceHelper.startTrace();
    try
    {
    }
    finally {
      TraceHelper.endTrace();
    }
  }

  /**
   * Scroll and selection events are ignored.
   */
  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
  {
  }

  @Override
  public void onPageSelected(int position)
  {
  }
}
