package app.p2p.ui;

import com.welriren.mobilebanking.businesslogic.p2p.P2PServiceManager;
import com.welriren.mobilebanking.model.p2p.P2PActivityRequestModel;

import java.util.concurrent.Callable;

import org.greenrobot.eventbus.EventBus;

import app.events3.P2PRequest;

public final class PendingRequestsLoader implements Callable
{
  public final int taskId;

  public PendingRequestsLoader(int i) {
    this.taskId = i;
  }

  @Override
  public final Object call() {
    // Id 0 fetches the "pending" activity list; every other id only posts P2PRequest(3056) on the
    // EventBus. The result is always 1.
    switch (this.taskId) {
      default:
        EventBus.getDefault().post(new P2PRequest(3056));
        break;
      case 0:
        P2PServiceManager p2PServiceManager = P2PServiceManager.getInstance();
        p2PServiceManager.register(3088);
        P2PActivityRequestModel p2PActivityRequestModel = new P2PActivityRequestModel();
        p2PActivityRequestModel.setModule("pending");
        p2PServiceManager.fetchActivityDetails(p2PActivityRequestModel);
    }
    return 1;
  }
}
