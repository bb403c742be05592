/*
 * Sends a Zelle token-status service call when invoked and returns 1. Unlike the plain
 * token-status task, it registers the P2P manager with the type of the event it was given rather
 * than a fixed code, then executes a CallbackAdapter request built from requestCode and token
 * under the manager's request code.
 */
package app.actions;

import java.util.concurrent.Callable;

import api.service.ServiceEndpoint;
import api.service.ServiceModule;

import app.adapter.CallbackAdapter;
import app.alerts.FeatureFlags;

import com.welriren.mobilebanking.businesslogic.p2p.P2PServiceManager;

import app.events3.P2PRequest;

public final class P2PZelleTokenTask implements Callable {
   public final P2PRequest event;
   public final String token;
   public final int requestCode;

   public P2PZelleTokenTask(P2PRequest event, String token, int requestCode) {
      this.event = event;
      this.token = token;
      this.requestCode = requestCode;
   }

   @Override
   public final Object call() {
      P2PServiceManager manager = P2PServiceManager.getInstance();
      manager.register(this.event.type);
      CallbackAdapter adapter = new CallbackAdapter(ServiceModule.P2P, ServiceEndpoint.zelleTokenStatus);
      // Read after register so the adapter takes the manager's code as it stands then.
      adapter.setRequestCode(manager.requestCode);
      String token = this.token;
      adapter.setRequestObject(FeatureFlags.buildRequest(this.requestCode, token));
      adapter.createHolder().execute();
      return 1;
   }
}
