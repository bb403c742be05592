package sso;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.welriren.mobilebanking.model.ErrorModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.events3.BasicResult;
import app.events3.ResultStatus;
import app.events3.ServiceResult;

/**
 * The mortgage single sign-on's answer (SSO/getMortgageRedirectUrl, sent by SSODisclosureActivity under eventCode 651),
 * posted sticky as the BasicResult the disclosure screen handles: 651 with the site's address, 652 with the bank's
 * message when it refused, 653 with the message of a call that failed.
 */
public final class SsoRedirect {
    public static SsoRedirect instance;
    public EventBus eventBus;
    public int eventCode;

    @Subscribe
    public void onEvent(ServiceResult result) {
        if (result.code != eventCode) {
            return;
        }
        if (result.status == ResultStatus.success) {
            eventBus.postSticky(new BasicResult(651, result.message));
        } else if (result.status == ResultStatus.failed && !TextUtils.isEmpty(result.message)) {
            String message = result.message;
            try {
                message = new Gson().fromJson(result.message, ErrorModel.class).getUserMessage().replace("*", "").replace("\"", "");
            } catch (RuntimeException e) {
                // not an error body: its text is shown
            }
            eventBus.postSticky(new BasicResult(652, message, 0));
        } else {
            eventBus.postSticky(new BasicResult(653, result.message, 0));
        }
        eventBus.unregister(this);
    }
}
