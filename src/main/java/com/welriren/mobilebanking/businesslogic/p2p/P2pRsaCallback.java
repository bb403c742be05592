/*
 * Passes RSA challenge outcomes to P2PServiceManager: a result goes to handleErrorResponse and a
 * success to handleResponse. A lockout is only logged at debug level.
 */
package com.welriren.mobilebanking.businesslogic.p2p;

import com.welriren.mobilebanking.controllers.RSACallBackInterface;

import app.events3.ResultStatus;
import app.events3.RsaResultEvent;

public final class P2pRsaCallback implements RSACallBackInterface {

	final P2PServiceManager serviceManager;

	public P2pRsaCallback(final P2PServiceManager serviceManager) {
		this.serviceManager = serviceManager;
	}

	@Override
	public final void onRSAResult(final RsaResultEvent event) {
		try {
			serviceManager.handleErrorResponse(event);
		} catch (Exception e) {
			// An exception from handleErrorResponse becomes an error-status event that carries
			// unavailableErrorJson and the same request code, sent to handleFailure.
			serviceManager.handleFailure(new RsaResultEvent(ResultStatus.error, P2PServiceManager.unavailableErrorJson(), event.code));
		}
	}

	@Override
	public final void onRSASuccess(final RsaResultEvent event) {
		serviceManager.handleResponse(event);
	}

	@Override
	public final void onRSAFailure(final RsaResultEvent event) {
		serviceManager.logger.debug("Method:callRSANotifier(), Type:RSA LOCKOUT: " + event.message);
	}

}
