/*
 * Handles a card self-service result from an EventBus: it acts only on results with code 9000,
 * passing a success to the status list and turning failed, cancelled and error outcomes into
 * ErrorInfo events 9004, 9003 and 9002. After any code-9000 result it unregisters itself, so one
 * registration handles one response.
 */
package app.cardservice;

import com.welriren.mobilebanking.model.cardselfservice.CardStatusList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.events3.ErrorInfo;
import app.events3.ServiceResult;

import unnamed.ErrorLogger;

import app.logging.Logger;

public final class CardSelfServiceHandler {
   public static CardSelfServiceHandler INSTANCE;
   /**
    * bus, and statusList for a success, must be set before a 9000 result arrives; both are used
    * without null checks.
    */
   public EventBus bus;
   public final Logger logger;
   public CardStatusList statusList;

   public CardSelfServiceHandler() {
      this.logger = Logger.initLogger("CardSelfServiceBusinessLogic");
   }

   @Subscribe
   public void onEvent(ServiceResult result) {
      // Results with any other code are ignored and leave this handler registered.
      if(result.code != 9000) {
         return;
      } else {
         switch(result.status) {
         case success:
            this.statusList.handleSuccessResponse(result);
            break;
         case failed:
            ErrorLogger.logMessage("Method:onEvent(), Type:CardSelfService service failed: Event Result: ", result.message, this.logger);
            this.bus.post(new ErrorInfo(9004));
            break;
         case cancelled:
            ErrorLogger.logMessage("Method:onEvent(), Type:CardSelfService service cancelled: Event Result: ", result.message, this.logger);
            this.bus.post(new ErrorInfo(9003));
            break;
         case error:
            ErrorLogger.logMessage("Method:onEvent(), Type:CardSelfService service error: Event Result: ", result.message, this.logger);
            this.bus.post(new ErrorInfo(9002));
         }

         // Runs for every status, including one that matches no case.
         this.bus.unregister(this);
      }
   }
}
