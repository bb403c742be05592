package challenge;

import com.worklight.wlclient.challengehandler.AuthenticityChallengeHandler;

/**
 * Handler for the server's application-authenticity check ("appAuthenticity"), registered in place
 * of the client's default one; answering the challenge is the client library's work.
 */
public class AppAuthChallengeHandler extends AuthenticityChallengeHandler {

    public AppAuthChallengeHandler(String securityCheck) {
        super(securityCheck);
    }
}
