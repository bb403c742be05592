package challenge;

import com.welriren.mobilebanking.controllers.activities.BaseActivity;
import com.welriren.mobilebanking.model.MFPDisableModel;
import com.worklight.wlclient.api.challengehandler.SecurityCheckChallengeHandler;

import org.json.JSONException;
import org.json.JSONObject;

import core.AppContext;

/**
 * Handler for the MobileFirst remote-disable check ("wl_remoteDisableRealm"), registered in place
 * of the client's default one so that the app's own "Update Required" dialog shows the server's
 * message.
 */
public class RealmChallengeHandler extends SecurityCheckChallengeHandler {

    /** Set once a notice has been shown; LoginActivity clears it each time it is created. */
    public static boolean pendingCheck = false;

    public RealmChallengeHandler(String securityCheck) {
        super(securityCheck);
    }

    /**
     * A notice for a version that still works: shown once as a message and acknowledged with its
     * messageId, so the request goes on.
     */
    @Override
    public void handleChallenge(JSONObject challenge) {
        if (!pendingCheck) {
            pendingCheck = true;
            show(challenge, true);
        }
        JSONObject answer = new JSONObject();
        try {
            answer.put("messageId", challenge.optString("messageId"));
        } catch (JSONException e) {
            // a string value under a string key is always accepted
        }
        submitChallengeAnswer(answer);
    }

    /**
     * A disabled version: the Update Required dialog, whose Update button opens the download link.
     */
    @Override
    public void handleFailure(JSONObject error) {
        show(error, false);
    }

    private static void show(JSONObject notice, boolean messageOnly) {
        String downloadLink = notice.isNull("downloadLink") ? null : notice.optString("downloadLink");
        MFPDisableModel model = new MFPDisableModel(notice.optString("message"), downloadLink);
        ((BaseActivity) AppContext.getInstance().currentActivity).showMFPDisableDialog(model, messageOnly);
    }
}
