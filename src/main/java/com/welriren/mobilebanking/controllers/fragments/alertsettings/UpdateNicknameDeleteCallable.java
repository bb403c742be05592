/*
 * Deletes a smart device contact. call builds a JSON body with the device id and the SMART_DEVICE
 * contact type, wraps it in a CallbackAdapter for the Alerts module's deleteContact endpoint and
 * executes it. The request code comes from the AlertSettingsBusinessLogic singleton after
 * register(2021). The same singleton gets its pending count and its channel, action and page
 * fields updated before the request runs.
 */
package com.welriren.mobilebanking.controllers.fragments.alertsettings;

import com.welriren.mobilebanking.businesslogic.alertsettings.AlertSettingsBusinessLogic;
import com.welriren.mobilebanking.model.alertsettings.AlertDeliverySettingsModel;

import java.util.Map;
import java.util.concurrent.Callable;

import org.json.JSONException;
import org.json.JSONObject;

import app.adapter.CallbackAdapter;

import api.service.ServiceDispatcher;

import app.ui.UiUtils;
import app.ui.AppUtils;

import app.alerts.ContactTypeId;

import api.service.ServiceModule;
import api.service.ServiceEndpoint;

class UpdateNicknameDeleteCallable implements Callable {

    private final UpdateNicknameFragment fragment;
    private final AlertDeliverySettingsModel settings;

    UpdateNicknameDeleteCallable(UpdateNicknameFragment fragment, AlertDeliverySettingsModel settings) {
        this.fragment = fragment;
        this.settings = settings;
    }

    @Override
    public Object call() throws Exception {
        // Shows progress before any work; UpdateNicknameFragment hides it when it handles code
        // 2021.
        UiUtils.showProgress(fragment.getActivity(), true, false);

        AlertSettingsBusinessLogic alertSettingsBusinessLogic=AlertSettingsBusinessLogic.getInstance();
        alertSettingsBusinessLogic.register(2021);
        AlertDeliverySettingsModel settings = this.settings;
        JSONObject deliverySettingsObject = new JSONObject();
        // Body shape: {"Id": device id, "ContactType": {"Id": SMART_DEVICE value}}; a
        // JSONException is caught and the request is still sent with whatever was put before it.
        try {
            deliverySettingsObject.put("Id", settings.getDevice().getId());
            JSONObject contactTypeObject = new JSONObject();
            contactTypeObject.put("Id", ContactTypeId.SMART_DEVICE.getValue());
            deliverySettingsObject.put("ContactType", contactTypeObject);
        } catch (JSONException e) {
            Map regionZones = AppUtils.regionZones;
        }
        CallbackAdapter alertsModule = new CallbackAdapter(ServiceModule.Alerts, ServiceEndpoint.deleteContact);
        alertsModule.setRequestCode(alertSettingsBusinessLogic.requestCode);
        alertsModule.setRequestObject(deliverySettingsObject);
        ServiceDispatcher request = alertsModule.createHolder();
        // For a device id of abc, deliveryChannel becomes "Push:abc"; these fields and
        // pendingRequests are all set before execute().
        alertSettingsBusinessLogic.pendingRequests++;
        alertSettingsBusinessLogic.deliveryChannel = "Push:" + settings.getDeviceId();
        alertSettingsBusinessLogic.action="deviceDelete";
        alertSettingsBusinessLogic.page="alertEditDeviceNickname";
        request.execute();
        return 1;
    }
}
