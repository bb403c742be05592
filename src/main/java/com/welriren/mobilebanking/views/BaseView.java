/*
 * Shared base for screen views. It holds a logger named after the concrete subclass, the
 * ButterKnife unbinder, a click-throttle timestamp and empty hooks for subclasses to override.
 */
package com.welriren.mobilebanking.views;

import app.logging.Logger;

import butterknife.Unbinder;

public abstract class BaseView
{
	public final Logger logger = Logger.initLogger(this.getClass().getSimpleName());
	public Unbinder unbinder;
	public long lastClickTime;

	/**
	 * Returns true within 800 ms of the last accepted click. Only accepted clicks update
	 * lastClickTime, so a burst of taps is timed from its first tap.
	 */
	public final boolean isRapidClick()
	{
		if(System.currentTimeMillis() - lastClickTime < 800)
		{
			return true;
		}
		lastClickTime = System.currentTimeMillis();
		return false;
	}

	/** The screen's progress indicator, for the views that have one. */
	public androidx.core.widget.ContentLoadingProgressBar getPDialog()
	{
		return null;
	}

	public void onShow()
	{
	}

	public void onHide()
	{
	}
}
