/*
 * Runs one of several fixed background actions, picked by the int given at construction, and
 * always returns 1. Cases 0 to 4 take a business-logic singleton, register or begin a request with
 * a numeric code, then start a fetch; case 4 builds its own CallbackAdapter for the flash-funds
 * endpoint instead of calling a fetch method. Cases 5, 6 and every other value only post a
 * P2PRequest on the default EventBus.
 */
package app.actions;

import java.util.concurrent.Callable;

import org.greenrobot.eventbus.EventBus;

import api.service.ServiceEndpoint;
import api.service.ServiceModule;

import app.adapter.CallbackAdapter;

import com.welriren.mobilebanking.businesslogic.alertsettings.AlertSettingsBusinessLogic;
import com.welriren.mobilebanking.businesslogic.deposit.MCDBusinessLogic;
import com.welriren.mobilebanking.businesslogic.p2p.P2PServiceManager;
import com.welriren.mobilebanking.model.p2p.P2PActivityRequestModel;

import app.events3.P2PRequest;

public final class BackgroundActionTask implements Callable {
   public final int action;

   public BackgroundActionTask(int action) {
      this.action = action;
   }

   @Override
   public final Object call() {
      // Any value outside 0 to 6 reaches default, which posts a P2PRequest.
      switch(this.action) {
      case 0: {
         AlertSettingsBusinessLogic alertLogic = AlertSettingsBusinessLogic.getInstance();
         alertLogic.register(3009);
         alertLogic.fetchContactPreferences();
         break;
      }
      case 1: {
         P2PServiceManager manager = P2PServiceManager.getInstance();
         manager.register(3049);
         P2PActivityRequestModel model = new P2PActivityRequestModel();
         // Marks the query as being for received requests before the fetch reads it.
         model.setForReceivedRequest(true);
         manager.fetchActivityDetails(model);
         break;
      }
      case 2: {
         MCDBusinessLogic mcdLogic = MCDBusinessLogic.getInstance();
         mcdLogic.beginRequest(412);
         mcdLogic.requestTierDetails();
         break;
      }
      case 3: {
         MCDBusinessLogic mcdLogic = MCDBusinessLogic.getInstance();
         // Same steps as case 2; only the code given to beginRequest differs.
         mcdLogic.beginRequest(421);
         mcdLogic.requestTierDetails();
         break;
      }
      case 4: {
         MCDBusinessLogic mcdLogic = MCDBusinessLogic.getInstance();
         mcdLogic.beginRequest(425);
         CallbackAdapter adapter = new CallbackAdapter(ServiceModule.Mcd, ServiceEndpoint.getFlashFunds);
         // requestCode is read only after beginRequest(425) has run, so the adapter gets the value
         // the manager holds at that point.
         adapter.setRequestCode(mcdLogic.requestCode);
         adapter.createHolder().execute();
         break;
      }
      case 5:
         // Posted sticky, so a subscriber that registers after this post still receives the event.
         EventBus.getDefault().postSticky(new P2PRequest(3113, 1, "Sent"));
         break;
      case 6:
         EventBus.getDefault().post(new P2PRequest(3095));
         break;
      default:
         EventBus.getDefault().post(new P2PRequest(3048, 0, "Sent"));
      }

      return 1;
   }
}
