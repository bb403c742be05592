package app.p2p.ui;

import java.util.concurrent.Callable;

import api.service.ServiceEndpoint;
import api.service.ServiceModule;

import app.adapter.CallbackAdapter;

import app.events3.P2PRequest;

import com.welriren.mobilebanking.businesslogic.p2p.P2PServiceManager;

public final class CancelRequestTask implements Callable
{
  public final int taskId;
  public final P2PRequest paymentDetails;

  public CancelRequestTask(P2PRequest p2PRequest, int i) {
    this.taskId = i;
    this.paymentDetails = p2PRequest;
  }

  @Override
  public final Object call() {
    // Id 0 cancels a request and sends lastName as the memo (the posters pass the id, then the memo). Any other id cancels a payment and
    // sends only paymentid. Both register 3053 first.
    switch (this.taskId) {
      default:
        P2PServiceManager p2PServiceManager = P2PServiceManager.getInstance();
        p2PServiceManager.register(3053);
        P2PRequest p2PRequest = paymentDetails;
        String memo = p2PRequest.firstName;
        CallbackAdapter ca = new CallbackAdapter(ServiceModule.P2P, ServiceEndpoint.cancelPayment);
        ca.setRequestCode(p2PServiceManager.requestCode);
        // Concatenating with "" turns firstName (the payment id) into text, and a null becomes the string "null".
        ca.setRequestParam("paymentid", p2PRequest.firstName + "");
        ca.createHolder().execute();
        break;
      case 0:
        p2PServiceManager = P2PServiceManager.getInstance();
        p2PServiceManager.register(3053);
        p2PRequest = paymentDetails;
        memo = p2PRequest.lastName;
        ca = new CallbackAdapter(ServiceModule.P2P, ServiceEndpoint.cancelRequest);
        ca.setRequestCode(p2PServiceManager.requestCode);
        ca.setRequestParam("paymentid", p2PRequest.firstName + "");
        ca.setRequestParam("memo", memo);
        ca.createHolder().execute();
    }
    return 1;
  }
}
