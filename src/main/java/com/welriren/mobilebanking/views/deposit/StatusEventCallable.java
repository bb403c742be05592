/*
 * Callable passed to callService that posts a DepositRequest on the default EventBus, one code for
 * mode 0 and another for any other mode.
 */
package com.welriren.mobilebanking.views.deposit;

import java.util.concurrent.Callable;

import org.greenrobot.eventbus.EventBus;

import app.events3.DepositRequest;

public final class StatusEventCallable implements Callable {
	public final int mode;
	public final MCDView view;

	public StatusEventCallable(MCDView view, int mode) {
		this.mode = mode;
		this.view = view;
	}

	@Override
	public final Object call() {
		switch (this.mode) {
			case 0:
				EventBus.getDefault().post(new DepositRequest(400));
				// Every mode returns 1 after posting.
				return 1;
			default:
				EventBus.getDefault().post(new DepositRequest(419));
				return 1;
		}
	}
}
