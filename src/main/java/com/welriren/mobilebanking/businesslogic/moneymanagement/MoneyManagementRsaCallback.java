/*
 * Passes RSA challenge outcomes to MoneyManagementBusinessLogic: a result goes to handleError and
 * a success to handleSuccess. A lockout is only logged, and no ProfileRequest is posted.
 */
package com.welriren.mobilebanking.businesslogic.moneymanagement;

import com.welriren.mobilebanking.controllers.RSACallBackInterface;

import app.events3.RsaResultEvent;

public final class MoneyManagementRsaCallback implements RSACallBackInterface {

	final MoneyManagementBusinessLogic businessLogic;

	public MoneyManagementRsaCallback(final MoneyManagementBusinessLogic businessLogic) {
		this.businessLogic = businessLogic;
	}

	@Override
	public final void onRSAResult(final RsaResultEvent event) {
		// Calls handleError directly rather than onEvent, so pendingCount does not change.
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
