package com.welriren.mobilebanking.controllers.activities;

import com.welriren.mobilebanking.businesslogic.p2p.P2PServiceManager;

import java.util.function.Consumer;

import api.service.ServiceEndpoint;
import api.service.ServiceModule;
import app.adapter.CallbackAdapter;
import app.alerts.FeatureFlags;

/**
 * Asks the Zelle network about one token (an email address or mobile number of the given contact
 * type) through the P2P manager it is handed, under the manager's current request code: mode 0
 * matches a recipient (matchRecipient), any other mode asks for the token's restriction status
 * (tokenStatus).
 */
public final class RecipientPayload implements Consumer<P2PServiceManager> {
    public final String token;
    public final int contactType;
    public final int mode;

    public RecipientPayload(String token, int contactType, int mode) {
        this.token = token;
        this.contactType = contactType;
        this.mode = mode;
    }

    @Override
    public void accept(P2PServiceManager manager) {
        CallbackAdapter adapter = new CallbackAdapter(ServiceModule.P2P,
                mode == 0 ? ServiceEndpoint.matchRecipient : ServiceEndpoint.tokenStatus);
        adapter.setRequestCode(manager.requestCode);
        adapter.setRequestObject(FeatureFlags.buildRequest(contactType, token));
        adapter.createHolder().execute();
    }
}
