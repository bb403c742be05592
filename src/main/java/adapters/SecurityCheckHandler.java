package adapters;

import com.worklight.wlclient.api.challengehandler.SecurityCheckChallengeHandler;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Answers the challenge of the app-level security check "AuthSecurityCheck" with the app's own
 * credential, the one the start-up login sends.
 */
public class SecurityCheckHandler extends SecurityCheckChallengeHandler {

    public static final String USERNAME = "ExampleBank";

    public SecurityCheckHandler(String securityCheck) {
        super(securityCheck);
    }

    @Override
    public void handleChallenge(JSONObject challenge) {
        JSONObject credentials = new JSONObject();
        try {
            credentials.put("username", USERNAME);
        } catch (JSONException e) {
            // a string value under a string key is always accepted
        }
        submitChallengeAnswer(credentials);
    }
}
