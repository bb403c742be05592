package app.p2p.ui;

import java.util.concurrent.Callable;

import api.service.ServiceEndpoint;
import api.service.ServiceModule;

import app.adapter.CallbackAdapter;

import com.welriren.mobilebanking.businesslogic.p2p.P2PServiceManager;

public final class DeclineRequestTask implements Callable
{
  public final int taskId;
  public final String paymentId;

  public DeclineRequestTask(String paramString, int id) {
    taskId = id;
    paymentId = paramString;
  }

  @Override
  public final Object call() {
    // Id 0 declines the request after registering 3097. Any other id loads the request's details
    // instead, after registering 3100.
    switch (taskId) {
      default:
        P2PServiceManager p2PServiceManager = P2PServiceManager.getInstance();
        p2PServiceManager.register(3100);
        CallbackAdapter ca = new CallbackAdapter(ServiceModule.P2P, ServiceEndpoint.getRequestPaymentDetails);
        ca.setRequestCode(p2PServiceManager.requestCode);
        // The id goes into the body as a path, so "abc" gives "abc/details" and a null id gives
        // "null/details".
        ca.setRequestBody(paymentId + "/details");
        ca.createHolder().execute();
        break;
      case 0:
        p2PServiceManager = P2PServiceManager.getInstance();
        p2PServiceManager.register(3097);
        ca = new CallbackAdapter(ServiceModule.P2P, ServiceEndpoint.declineRequest);
        ca.setRequestCode(p2PServiceManager.requestCode);
        ca.setRequestParam("paymentid", paymentId + "");
        ca.createHolder().execute();
    }
    return 1;
  }
}
