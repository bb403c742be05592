/*
 * Handles sticky AlertSettingsRequest events to drive push-device enrollment for alert settings.
 * Some codes only hide progress or show dialogs; others run a service call inside a Callable
 * passed to callService. onEnrollDevice builds a JSON description of this device and sends either
 * an enroll or an update request, depending on the nickname of the DeviceRegistrationModel kept in
 * AppSession. onUnEnrollDevice passes the device UUID to AlertSettingsBusinessLogic. Each call
 * passes logic.register a code that also appears as a case in onEvent (2039, 2018, 2044);
 * onDeviceRegistered and onEnrollCancelled are empty hooks for subclasses to override.
 */
package com.welriren.mobilebanking.controllers.activities;

import android.app.AlertDialog;
import android.os.Build;

import com.welriren.mobilebanking.businesslogic.alertsettings.AlertSettingsBusinessLogic;
import com.welriren.mobilebanking.controllers.AppNotificationSettingListener;
import com.welriren.mobilebanking.controllers.DialogActionListener;
import com.welriren.mobilebanking.model.alertsettings.DeviceRegistrationModel;
import com.welriren.mobilebanking.views.BaseView;
import com.mtb.mbanking.sc.retail.prod.R;

import java.util.concurrent.Callable;

import app.alerts.AlertSettingsUtils;
import app.alerts.ContactTypeId;
import app.alerts.PaymentRecipientType;
import app.prefs.AppSession;
import app.events3.AlertSettingsRequest;
import app.adapter.CallbackAdapter;
import com.worklight.common.security.WLDeviceAuthManager;
import api.service.ServiceDispatcher;
import api.service.ServiceEndpoint;
import api.service.ServiceModule;
import app.ui.AppUtils;
import app.ui.UiUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements DialogActionListener itself with empty actions, so it can act as a listener that
 * ignores both buttons.
 */
public class AlertsBaseActivity extends BaseActivity implements DialogActionListener, AppNotificationSettingListener {

    /**
     * Set to true by code 2018 and copied from response.selected by codes 2015 and 2043.
     */
    public boolean pendingRegistration = false;
    public boolean notificationsEnabled = false;
    public static final int defaultValue = 0;

    /**
     * Sticky delivery means an event posted before this activity registered still arrives once it
     * does. Only the 2044 and 2018 branches remove the sticky event; the other codes leave it on
     * the bus.
     */
    @Subscribe(sticky = true)
    public void onEvent(AlertSettingsRequest response) {
        int code = response.code;
        String text = response.message;
        switch (code) {
            // Codes 2010 and 2011 share handling: progress is hidden, and a dialog with no-op
            // buttons appears only when priority is 40034.
            case 2010:
            case 2011:
                UiUtils.showProgress(this, false, false);
                if (response.priority == 40034) {
                    UiUtils.showDialog(AlertsBaseActivity.this, getString(R.string.alerts_maximum_device_title), text,
                            new DialogActionListener() {
                                @Override
                                public void onPositiveAction() {

                                }

                                @Override
                                public void onNegativeAction() {

                                }
                            });
                }
                break;
            case 2039:
                // The callable registers the shared logic under 2039 before searching for an
                // enrolled device by this device's UUID.
                callService(new Callable<Integer>() {
                    @Override
                    public Integer call() {
                        AlertSettingsBusinessLogic logic = AlertSettingsBusinessLogic.getInstance();
                        logic.register(2039);
                        logic.searchEnrolledDevice(WLDeviceAuthManager.getInstance().getDeviceUUID(AlertsBaseActivity.this));
                        return 1;
                    }
                }, true);
                break;

            case 2044:
                // Boolean.valueOf is true only for "true" in any letter case, so "TRUE" opens a
                // dialog while any other text opens none; the sticky event is removed either way.
                if (Boolean.valueOf(text)) {
                    if (AlertSettingsUtils.hasAlertsAccess()) {
                        UiUtils.showProgress(this, false, false);
                        // This model is saved under "deviceRegistrationModel" because
                        // onEnrollDevice reads that entry back and picks enroll or update from its
                        // nickname, which is not set here.
                        DeviceRegistrationModel model = new DeviceRegistrationModel();
                        PaymentRecipientType type = PaymentRecipientType.NONE;
                        model.setId(type.getValue());
                        model.setDescription(type.toString());
                        AppSession.getInstance().putObject(model, "deviceRegistrationModel");
                        UiUtils.showCharSequenceDialog(AlertsBaseActivity.this, getString(R.string.alerts_activate_device_header),
                                getString(R.string.alerts_activate_device_body), getString(R.string.btn_text_yes),
                                getString(R.string.btn_text_no), new DialogActionListener() {
                                    @Override
                                    public void onPositiveAction() {
                                        onEnrollDevice(AppUtils.getDeviceName());
                                    }

                                    @Override
                                    public void onNegativeAction() {
                                    }
                                });
                    } else {
                        // Without alerts access, an uncancelable notice comes first. Its OK button
                        // opens the enroll prompt, and choosing No there calls the
                        // onEnrollCancelled hook.
                        UiUtils.showProgress(this, false, false);
                        AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
                        builder1.setTitle(getString(R.string.prev_user_unenrolled_title))
                                .setMessage(getString(R.string.alert_settings_prev_user_unenrolled_message))
                                .setCancelable(false)
                                .setPositiveButton("OK",
                                        (dialog, id) -> {
                                            UiUtils.showCharSequenceDialog(AlertsBaseActivity.this,getString(R.string.enroll_device_header),
                                                    getString(R.string.enroll_device_message), getString(R.string.btn_text_yes),
                                                    getString(R.string.btn_text_no), new DialogActionListener() {
                                                        @Override
                                                        public void onPositiveAction() {
                                                            onEnrollDevice(AppUtils.getDeviceName());
                                                        }

                                                        @Override
                                                        public void onNegativeAction() {
                                                            onEnrollCancelled();
                                                        }
                                                    });
                                        });
                        AlertDialog alert11 = builder1.create();
                        alert11.show();
                    }
                }
                EventBus.getDefault().removeStickyEvent(response);
                break;
            case 2015:
                // Code 2015 records the selection and then enrolls under the device name.
                pendingRegistration = response.selected;
                onEnrollDevice(AppUtils.getDeviceName());
                break;
            case 2018:
                // On SettingsActivity with alerts access, the alert intent is handled at once;
                // without access, an "enrolled" dialog appears first and its positive button does
                // the same. Other subclasses handle the intent immediately and call
                // onDeviceRegistered only when access exists.
                pendingRegistration = true;
                UiUtils.showProgress(this,false,false);
                if (this instanceof  SettingsActivity){
                    if(AlertSettingsUtils.hasAlertsAccess()){
                       AlertSettingsUtils.handleAlertIntent(this);
                    }else{
                        UiUtils.showDialog(this, getResources().getString(R.string.device_enrolled_header),
                                getResources().getString(R.string.device_enrolled_message), new DialogActionListener() {
                                    @Override
                                    public void onPositiveAction() {
                                        AlertSettingsUtils.handleAlertIntent(AlertsBaseActivity.this);
                                    }

                                    @Override
                                    public void onNegativeAction() {
                                    }
                                });
                    }

                }
                else {
                    AlertSettingsUtils.handleAlertIntent(this);
                    if(AlertSettingsUtils.hasAlertsAccess())onDeviceRegistered();
                }
                EventBus.getDefault().removeStickyEvent(response);
                break;
            case 2043:
                // Code 2043 records the selection and starts unenrollment.
                pendingRegistration = response.selected;
                onUnEnrollDevice();
                break;
        }
    }


    /**
     * Everything here runs inside the Callable given to callService. The page name is
     * "appSettings" on SettingsActivity and "alertDeliveryMethods" otherwise.
     */
    private void onEnrollDevice(final String nickname) {
        callService(new Callable<Integer>() {
            @Override
            public Integer call() {
                AlertsBaseActivity activity = AlertsBaseActivity.this;
                String pageName = activity instanceof SettingsActivity ? "appSettings" : "alertDeliveryMethods";
                UiUtils.showProgress(activity, true, false);
                AlertSettingsBusinessLogic logic = AlertSettingsBusinessLogic.getInstance();
                logic.register(2018);
                String deviceId = WLDeviceAuthManager.getInstance().getDeviceUUID(activity);
                JSONObject body = new JSONObject();
                // The body looks like
                // {"DeviceID":uuid,"NickName":name,"OS":{"Id":"1"},"OSVersion":SDK_INT,"Manufacturer":...,"Model":...,"ContactType":{"Id":SMART_DEVICE
                // value}}. If a put throws, the remaining keys are skipped but the request is
                // still sent.
                try {
                    body.put("DeviceID", deviceId);
                    body.put("NickName", nickname);
                    JSONObject os = new JSONObject();
                    os.put("Id", "1");
                    body.put("OS", os);
                    body.put("OSVersion", Build.VERSION.SDK_INT);
                    body.put("Manufacturer", Build.MANUFACTURER);
                    body.put("Model", Build.MODEL);
                    JSONObject contactType = new JSONObject();
                    contactType.put("Id", ContactTypeId.SMART_DEVICE.getValue());
                    body.put("ContactType", contactType);
                } catch (JSONException e) {
                    // ignored
                }
                // These fields live on the shared singleton. For a UUID of "abc", deliveryChannel
                // becomes "Push:abc".
                logic.action = "deviceAdd";
                logic.page = pageName;
                try {
                    logic.deliveryChannel = "Push:" + body.getString("DeviceID");
                } catch (JSONException e) {
                    // ignored
                }
                // A device without a nickname is enrolled, otherwise it is updated
                CallbackAdapter request;
                // Picks the endpoint from the model saved by the 2044 branch: enrollDeviceForPush
                // when the nickname is null, updateDeviceForPush otherwise.
                if (((DeviceRegistrationModel) AppSession.getObject("deviceRegistrationModel")).getNickName() == null) {
                    request = new CallbackAdapter(ServiceModule.Alerts, ServiceEndpoint.enrollDeviceForPush);
                } else {
                    request = new CallbackAdapter(ServiceModule.Alerts, ServiceEndpoint.updateDeviceForPush);
                }
                // The event code is taken from logic.requestCode rather than from a literal.
                request.setEventCode(logic.requestCode);
                request.setBody(body);
                ServiceDispatcher dispatcher = request.build();
                // The singleton's pending counter is raised before the request is dispatched.
                logic.pendingRequests++;
                dispatcher.execute();
                return 1;
            }
        }, true);
    }

    /**
     * Registers the logic under 2044, then passes this device's UUID and the page name to
     * unenrollPushDevice.
     */
    private void onUnEnrollDevice() {
        callService(new Callable<Integer>() {
            @Override
            public Integer call() {

                String pageName = AlertsBaseActivity.this instanceof SettingsActivity ? "appSettings" : "alertDeliveryMethods";
                UiUtils.showProgress(AlertsBaseActivity.this, true, false);
                AlertSettingsBusinessLogic logic = AlertSettingsBusinessLogic.getInstance();
                logic.register(2044);
                logic.unenrollPushDevice(WLDeviceAuthManager.getInstance().getDeviceUUID(AlertsBaseActivity.this), pageName);
                return 1;
            }
        }, true);
    }


    /**
     * Hook called after code 2018, only for subclasses other than SettingsActivity that have
     * alerts access.
     */
    public void onDeviceRegistered() {
        // Nothing to do!
    }

    /**
     * Hook called when the user declines the enroll prompt shown in the no-access path.
     */
    public void onEnrollCancelled() {
        // nothing to do!
    }

    @Override
    public void onPositiveAction() {
        // Nothing to do!
    }

    @Override
    public void onNegativeAction() {
        // Nothing to do!
    }

    /**
     * No BaseView is supplied here.
     */
    @Override
    public BaseView getBaseView() {
        return null;
    }
}
