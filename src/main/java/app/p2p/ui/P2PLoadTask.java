package app.p2p.ui;

import java.util.concurrent.Callable;

import api.service.ServiceEndpoint;
import api.service.ServiceModule;

import app.adapter.CallbackAdapter;

import com.welriren.mobilebanking.businesslogic.p2p.P2PServiceManager;

public final class P2PLoadTask implements Callable
{
  public final P2PFlowActivity activity;
  public final int taskId;

  public P2PLoadTask(P2PFlowActivity p2PFlowActivity, int i) {
    this.taskId = i;
    this.activity = p2PFlowActivity;
  }

  @Override
  public final Object call() {
    // Id 0 loads request tokens (3110), id 1 loads the customer's default account (3065), and any
    // other id loads the tier limits (3075). The log.getClass() calls only force a
    // NullPointerException when activity is null. The result is always 1.
    switch (this.taskId) {
      case 0:
        activity.LOG.getClass();
        P2PServiceManager p2PServiceManager = P2PServiceManager.getInstance();
        p2PServiceManager.register(3110);
        CallbackAdapter callbackAdapter = new CallbackAdapter(ServiceModule.P2P, ServiceEndpoint.getRequestTokens);
        callbackAdapter.setRequestCode(p2PServiceManager.requestCode);
        callbackAdapter.createHolder().execute();
        break;
      case 1:
        activity.LOG.getClass();
        P2PServiceManager p2PServiceManager2 = P2PServiceManager.getInstance();
        p2PServiceManager2.register(3065);
        p2PServiceManager2.getCustomerDefaultAccount();
        break;
      default:
        activity.LOG.getClass();
        P2PServiceManager p2PServiceManager3 = P2PServiceManager.getInstance();
        p2PServiceManager3.register(3075);
        CallbackAdapter callbackAdapter2 = new CallbackAdapter(ServiceModule.P2P, ServiceEndpoint.getP2PTierLimits);
        callbackAdapter2.setRequestCode(p2PServiceManager3.requestCode);
        callbackAdapter2.createHolder().execute();
    }
    return 1;
  }
}
