package handlers;

import com.welriren.mobilebanking.businesslogic.LoginBusinessLogic;
import com.welriren.mobilebanking.controllers.activities.BaseActivity;
import com.welriren.mobilebanking.model.LoginModel;

import org.json.JSONObject;

import api.service.ServiceEndpoint;
import api.service.ServiceModule;
import app.adapter.CallbackAdapter;
import core.AppContext;
import unnamed.ErrorLogger;

/**
 * Sends the passcode login (Login/auth) once the app has its MobileFirst access token, the answer going to the
 * login business logic under the request code. The user id and the remember-me choice are kept for the answer
 * (AppContext.userId, LoginBusinessLogic.isRetry).
 */
public final class CallbackExecutor implements Runnable {
    public final LoginBusinessLogic logic;
    public final BaseActivity activity;
    public final LoginModel model;
    public final int requestCode;
    public final boolean biometric;

    public CallbackExecutor(LoginBusinessLogic logic, BaseActivity activity, LoginModel model, int requestCode, boolean biometric) {
        this.logic = logic;
        this.activity = activity;
        this.model = model;
        this.requestCode = requestCode;
        this.biometric = biometric;
    }

    public void onSuccess() {
        try {
            AppContext.userId = model.getUsername();
            logic.isRetry = model.isRememberUser();
            JSONObject body = new JSONObject();
            body.put("username", model.getUsername());
            body.put("passcode", model.getPasscode());
            body.put("rememberUser", model.isRememberUser());
            body.put("deviceInfo", model.getDeviceInfo());
            CallbackAdapter adapter = new CallbackAdapter(ServiceModule.Login, ServiceEndpoint.auth);
            adapter.setRequestCode(requestCode);
            adapter.setRequestObject(body);
            adapter.createHolder().execute();
        } catch (Exception e) {
            ErrorLogger.logError(e, ErrorLogger.buildMessage("CallbackExecutor", "Method:onSuccess(), Type:Service Exception: "));
        }
    }

    @Override
    public void run() {
        onSuccess();
    }
}
