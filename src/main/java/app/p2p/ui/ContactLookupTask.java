/*
 * Runs one of two recipient-screen jobs, chosen by the mode fixed at construction. Any mode other
 * than 0 shows the progress bar and starts a payee-list service call. Mode 0 turns the selected
 * name and the pending contact into a JSON object and posts it on the default EventBus. The
 * returned Integer tells which branch ran: 0 for the service call and 1 for the post.
 */
package app.p2p.ui;

import com.welriren.mobilebanking.p2p.presentation.activity.SelectRecipientActivity;

import java.util.Map;
import java.util.concurrent.Callable;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import app.adapter.CallbackAdapter;
import app.events3.P2PRequest;
import app.ui.AppUtils;
import app.ui.UiUtils;
import api.service.ServiceEndpoint;
import api.service.ServiceModule;
import com.welriren.mobilebanking.businesslogic.p2p.P2PServiceManager;

public final class ContactLookupTask implements Callable {

    public final int mode;
    public final SelectRecipientActivity activity;

    public ContactLookupTask(SelectRecipientActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Object call() {
        SelectRecipientActivity activity = this.activity;
        switch (mode) {
            default:
                UiUtils.setProgressVisible(true, activity.contentView.binding.progressBar);
                P2PServiceManager serviceManager = P2PServiceManager.getInstance();
                serviceManager.register(3037);
                CallbackAdapter callback = new CallbackAdapter(ServiceModule.P2P, ServiceEndpoint.getP2PPayees);
                // The request code is read from the service manager only after register(3037) has
                // been called on it.
                callback.setRequestCode(serviceManager.requestCode);
                callback.createHolder().execute();
                return Integer.valueOf(0);
            case 0:
                int screenState = SelectRecipientActivity.DEFAULT_VALUE;
                EventBus eventBus = EventBus.getDefault();
                JSONObject object = new JSONObject();
                try {
                    JSONObject contactObject = new JSONObject();
                    JSONObject contactTypeObject = new JSONObject();
                    object.put("FirstName", activity.selectedTokenStatus.getFirstName());
                    object.put("LastName", activity.selectedTokenStatus.getLastName());
                    // The null test comes first so isEmpty is never called on null, and a null or
                    // empty address both take the phone branch. For example, an email of "" sends
                    // Number with ContactType id 1, while any non-empty address sends EmailAddress
                    // with id 0.
                    if (activity.pendingContact.getContact()
                            .getEmailAddress() == null || activity.pendingContact.getContact()
                            .getEmailAddress()
                            .isEmpty()) {
                        contactObject.put("Number", activity.pendingContact.getContact()
                                .getNumber());
                        contactTypeObject.put("id", 1);
                        contactObject.put("ContactType", contactTypeObject);
                        object.put("Contact", contactObject);
                    } else {
                        contactObject.put("EmailAddress", activity.pendingContact.getContact()
                                .getEmailAddress());
                        contactTypeObject.put("id", 0);
                        contactObject.put("ContactType", contactTypeObject);
                        object.put("Contact", contactObject);
                    }
                } catch (JSONException e) {
                    Map zones = AppUtils.regionZones;
                }
                // The post happens even when a put has failed, so subscribers can receive an
                // object that is missing some of these keys.
                eventBus.post(new P2PRequest(object));
                return Integer.valueOf(1);
        }
    }
}
