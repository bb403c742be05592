package tokens;

import com.worklight.wlclient.api.WLAccessTokenListener;
import com.worklight.wlclient.api.WLFailResponse;
import com.worklight.wlclient.auth.AccessToken;

import org.greenrobot.eventbus.EventBus;

import app.events3.ErrorResponse;
import core.AppContext;

/**
 * The answer to the login screen's request for an access token: the token is kept and the waiting request sent;
 * without a token, the login screen shows that the service is unavailable.
 */
public final class TokenRequestCallback implements WLAccessTokenListener {
    public final AppContext appContext;
    public final int kind;
    public final Runnable next;

    public TokenRequestCallback(AppContext appContext, int kind, Runnable next) {
        this.appContext = appContext;
        this.kind = kind;
        this.next = next;
    }

    @Override
    public void onSuccess(AccessToken accessToken) {
        appContext.accessToken = accessToken;
        next.run();
    }

    @Override
    public void onFailure(WLFailResponse response) {
        EventBus.getDefault().postSticky(new ErrorResponse(9));
    }
}
