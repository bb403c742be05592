package com.welriren.mobilebanking.businesslogic.payments;

import com.welriren.mobilebanking.controllers.RSACallBackInterface;

import app.events3.RsaResultEvent;

/**
 * Routes RSA challenge results back into PaymentsBusinessLogic. A lockout is only logged, and no
 * PaymentEvent is posted.
 */
public final class PaymentsRsaCallback implements RSACallBackInterface {

	final PaymentsBusinessLogic businessLogic;

	public PaymentsRsaCallback(final PaymentsBusinessLogic businessLogic) {
		this.businessLogic = businessLogic;
	}

	@Override
	public final void onRSAResult(final RsaResultEvent event) {
		businessLogic.handleError(event);
	}

	@Override
	public final void onRSASuccess(final RsaResultEvent event) {
		businessLogic.handleSuccess(event);
	}

	@Override
	public final void onRSAFailure(final RsaResultEvent event) {
		businessLogic.logger.i("Method:callRSANotifier(), Type:RSA LOCKOUT: " + event.message);
	}
}
