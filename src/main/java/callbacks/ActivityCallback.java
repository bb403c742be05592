package callbacks;

import com.welriren.mobilebanking.controllers.activities.BaseActivity;

import api.service.ServiceEndpoint;
import api.service.ServiceModule;
import app.adapter.CallbackAdapter;
import app.ui.AppUtils;
import app.ui.UiUtils;

/**
 * Sends the fingerprint login (Login/touchIdLogin, which carries the stored TouchToken as a header, and the device's
 * details and print in its body) once the app has its MobileFirst access token, under request code 610.
 */
public final class ActivityCallback implements Runnable {
    public final int kind;
    public final BaseActivity activity;

    public ActivityCallback(int kind, BaseActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    public void onSuccess() {
        org.json.JSONObject payload = new org.json.JSONObject();
        // If either put throws, the request is still sent with whatever fields were added before the failure.
        try {
            payload.put("DeviceInfo", AppUtils.getDeviceData(activity));
            payload.put("MobileSDK", UiUtils.getDevicePrint(activity));
        } catch (org.json.JSONException e) {
            // send what was added
        }
        CallbackAdapter adapter = new CallbackAdapter(ServiceModule.Login, ServiceEndpoint.touchIdLogin);
        adapter.setRequestCode(610);
        adapter.setRequestObject(payload);
        adapter.createHolder().execute();
    }

    @Override
    public void run() {
        onSuccess();
    }
}
