/*
 * Requests a money management widget address and passes the outcome to Observable observers.
 * getCustomerWidgetUrlModel subscribes this object to EventBus and launches the widget; onEvent
 * then takes the first ProfileRequest with code 516 or 517, unregisters, and notifies observers
 * with the name or NOT_ENROLLED.
 */
package app.alerts;

import java.util.Observable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import android.content.Context;

import com.welriren.mobilebanking.businesslogic.moneymanagement.MoneyManagementBusinessLogic;

import app.events3.ProfileRequest;
import app.logging.Logger;

public final class ZelleEnrollmentObserver extends Observable {

    public final Logger logger = Logger.initLogger(ZelleEnrollmentObserver.class.getSimpleName());

    @Subscribe(sticky = true)
    public void onEvent(ProfileRequest profileRequest) {
        int i = profileRequest.code;
        // Any other code is ignored and the subscription stays in place.
        if (i != 516) {
            if (i == 517) {
                // Removing the sticky copy stops it being replayed to subscribers that register
                // later.
                EventBus.getDefault().removeStickyEvent(profileRequest);
                EventBus.getDefault().unregister(this);
                // notifyObservers does nothing unless setChanged runs first.
                setChanged();
                notifyObservers(EnrollmentStatus.NOT_ENROLLED);
                return;
            }
            return;
        }
        EventBus.getDefault().removeStickyEvent(profileRequest);
        EventBus.getDefault().unregister(this);
        setChanged();
        // Double quotes are removed, so a quoted name reaches observers bare.
        notifyObservers(profileRequest.name.replaceAll("\"", ""));
    }

    /**
     * Asks for the address of the money management widget of the given type. Observers get the address (the
     * 516 result) or NOT_ENROLLED.
     */
    public void getCustomerWidgetUrlModel(Context context, String widgetType) {
        // A handled result unregisters this object, so a second call registers it again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        MoneyManagementBusinessLogic logic = MoneyManagementBusinessLogic.getInstance();
        logic.register(516);
        logic.launchWidget(widgetType);
    }
}
