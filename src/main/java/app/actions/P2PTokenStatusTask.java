/*
 * Sends a P2P token-status service call when invoked: it registers the P2P manager with code 3122,
 * points a CallbackAdapter at the token-status endpoint under the manager's request code, attaches
 * a request built from key and token, executes it and returns 1.
 */
package app.actions;

import java.util.concurrent.Callable;

import api.service.ServiceEndpoint;
import api.service.ServiceModule;

import app.adapter.CallbackAdapter;
import app.alerts.FeatureFlags;

import com.welriren.mobilebanking.businesslogic.p2p.P2PServiceManager;

public final class P2PTokenStatusTask implements Callable {
   public final String token;
   public final int key;

   public P2PTokenStatusTask(String token, int key) {
      this.token = token;
      this.key = key;
   }

   @Override
   public final Object call() {
      P2PServiceManager manager = P2PServiceManager.getInstance();
      manager.register(3122);
      CallbackAdapter adapter = new CallbackAdapter(ServiceModule.P2P, ServiceEndpoint.tokenStatus);
      // Read after register so the adapter takes the manager's code as it stands at that point.
      adapter.setRequestCode(manager.requestCode);
      String token = this.token;
      adapter.setRequestObject(FeatureFlags.buildRequest(this.key, token));
      adapter.createHolder().execute();
      return 1;
   }
}
