package app.p2p.ui;

import app.actions.P2PUpdateAccountFragment;
import app.adapter.CallbackAdapter;
import app.events3.P2PRequest;
import app.logging.Logger;
import app.ui.UiUtils;

import api.service.ServiceEndpoint;
import api.service.ServiceModule;

import com.welriren.mobilebanking.businesslogic.p2p.P2PServiceManager;
import com.welriren.mobilebanking.controllers.adapter.Payments.PaymentTextUtils;
import com.welriren.mobilebanking.p2p.presentation.activity.P2PEnrollmentActivity;
import com.welriren.mobilebanking.p2p.presentation.activity.P2PRecipientDetailsActivity;
import com.welriren.mobilebanking.p2p.presentation.view.P2PUpdateAccountFragmentView;
import com.welriren.mobilebanking.p2p.presentation.view.P2PUpdateDefaultAccountFragmentView;

import java.util.concurrent.Callable;

import org.greenrobot.eventbus.EventBus;

public final class P2PBackgroundTask implements Callable
{
  public final int taskId;
  public final Object target;

  public P2PBackgroundTask(int paramInt, Object paramObject) {
    this.taskId = paramInt;
    this.target = paramObject;
  }

  @Override
  public final Object call() throws Exception {
    // Most cases return 1; case 4 returns null.
    switch (this.taskId) {
      case 0:
        app.logging.Logger logger = ((P2PEnrollmentActivity)this.target).logger;
        try {
          P2PServiceManager p2PServiceManager = P2PServiceManager.getInstance();
          p2PServiceManager.register(3001);
          CallbackAdapter callbackAdapter = new CallbackAdapter(ServiceModule.P2P, ServiceEndpoint.getUserPrivileges);
          callbackAdapter.setRequestCode(p2PServiceManager.requestCode);
          callbackAdapter.createHolder().execute();
        }
        catch (Exception exception) {
          String str = PaymentTextUtils.appendExceptionMessage(exception, new StringBuilder("Method:calling get P2P Enrollment status, Type:Service error: "));
          logger.getClass();
          Logger.logMessage(str);
        }
        break;
      case 1: {
        ((P2PRecipientDetailsActivity)this.target).log.getClass();
        P2PServiceManager p2PServiceManager = P2PServiceManager.getInstance();
        p2PServiceManager.register(3110);
        CallbackAdapter callbackAdapter = new CallbackAdapter(ServiceModule.P2P, ServiceEndpoint.getRequestTokens);
        callbackAdapter.setRequestCode(p2PServiceManager.requestCode);
        callbackAdapter.createHolder().execute();
        break;
      }
      case 2:
        P2PUpdateAccountFragment p2PUpdateAccountFragment = (P2PUpdateAccountFragment)this.target;
        p2PUpdateAccountFragment.getClass();
        try {
          P2PServiceManager p2PServiceManager = P2PServiceManager.getInstance();
          p2PServiceManager.register(3072);
          // arguments is static. When it is null, no progress is shown and no delete is sent. Both
          // ids are read from it under "selected_id" and "selected_contact_id".
          if (P2PUpdateAccountFragment.arguments != null) {
            UiUtils.showProgress(p2PUpdateAccountFragment.getActivity(), true, false);
            p2PServiceManager.deleteToken(P2PUpdateAccountFragment.arguments.getString("selected_id"), P2PUpdateAccountFragment.arguments.getString("selected_contact_id"), Boolean.FALSE);
          }
        }
        catch (Exception exception) {
          String str = PaymentTextUtils.appendExceptionMessage(exception, new StringBuilder("Method:callDeleteTokenWS(), Type:Service error: "));
          p2PUpdateAccountFragment.getLogger().getClass();
          Logger.logMessage(str);
        }
        break;
      case 4:
        ((Runnable)this.target).run();
        return null;
      case 5:
        ((P2PUpdateAccountFragmentView)this.target).logger.getClass();
        EventBus.getDefault().post(new P2PRequest(3004));
        break;
      case 6:
        ((P2PUpdateDefaultAccountFragmentView)this.target).logger.getClass();
        EventBus.getDefault().post(new P2PRequest(3004));
        break;
      default:
        break;
    }

    return 1;
  }
}
