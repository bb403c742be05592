package callbacks;

import com.welriren.mobilebanking.controllers.activities.BaseActivity;

import api.service.ServiceEndpoint;
import api.service.ServiceModule;
import app.adapter.CallbackAdapter;

/**
 * Sends the fingerprint login (Login/touchIdLogin, which carries the stored TouchToken) once the app has its
 * MobileFirst access token, under request code 610.
 */
public final class ActivityCallback implements Runnable {
    public final int kind;
    public final BaseActivity activity;

    public ActivityCallback(int kind, BaseActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    public void onSuccess() {
        CallbackAdapter adapter = new CallbackAdapter(ServiceModule.Login, ServiceEndpoint.touchIdLogin);
        adapter.setRequestCode(610);
        adapter.setRequestObject(new org.json.JSONObject());
        adapter.createHolder().execute();
    }

    @Override
    public void run() {
        onSuccess();
    }
}
