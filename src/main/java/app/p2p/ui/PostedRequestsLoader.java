package app.p2p.ui;

import com.welriren.mobilebanking.businesslogic.p2p.P2PServiceManager;
import com.welriren.mobilebanking.model.p2p.P2PActivityRequestModel;

import java.util.concurrent.Callable;

public final class PostedRequestsLoader implements Callable
{
  public final int offset;

  public PostedRequestsLoader(int i) {
    this.offset = i;
  }

  @Override
  public final Object call() {
    P2PServiceManager p2PServiceManager = P2PServiceManager.getInstance();
    p2PServiceManager.register(3089);
    P2PActivityRequestModel p2PActivityRequestModel = new P2PActivityRequestModel();
    // Only this loader turns pagination on, and the offset is forwarded unchanged, so the caller
    // keeps track of the paging position.
    p2PActivityRequestModel.setModule("posted");
    p2PActivityRequestModel.setHasPagination(true);
    p2PActivityRequestModel.setOffset(offset);
    p2PServiceManager.fetchActivityDetails(p2PActivityRequestModel);
    return 1;
  }
}
