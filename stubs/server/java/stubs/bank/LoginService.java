/*
 * Stand-in for the bank's REST back end: sign-in and session (ServiceModules Login, Logout, RSA, OTP and
 * Common/keepAlive). Passcode login with the lock-out count, Touch ID tokens, temporary and expired passcodes,
 * security-question set-up, the RSA security question (40166) and the one-time code (401302), both at login and as a
 * step-up before protected calls, whose held-back result RSA/getRSAResult and OTP/otpTransactionResult then give.
 */
package stubs.bank;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ThreadLocalRandom;

import static stubs.bank.BankServer.Guard.OPEN;
import static stubs.bank.BankServer.Guard.SIGNED_IN;

final class LoginService {
    /** Wrong passcodes in a row that lock the user id. */
    static final int MAX_ATTEMPTS = 3;
    static final int WRONG_ANSWERS_BEFORE_LOCK = 3;

    /** The questions offered when a customer sets up security questions, in three groups (one answer per group). */
    static final String[][][] SETUP_QUESTIONS = {
            {{"Q101", "What was the name of your first pet?"}, {"Q102", "What is your mother's maiden name?"},
                    {"Q103", "What was the make of your first car?"}},
            {{"Q201", "In what city were you born?"}, {"Q202", "What was the name of your elementary school?"},
                    {"Q203", "What is your favorite movie?"}},
            {{"Q301", "What was your childhood nickname?"}, {"Q302", "What street did you grow up on?"},
                    {"Q303", "What is the name of your favorite teacher?"}},
    };

    private LoginService() {
    }

    static void register() {
        BankServer.route("login/auth", OPEN, LoginService::auth);
        BankServer.route("login/touchIdLogin", OPEN, LoginService::touchIdLogin);
        BankServer.route("login/getTouchIdToken", SIGNED_IN, LoginService::getTouchIdToken);
        BankServer.route("login/deleteTouchIdToken", OPEN, LoginService::deleteTouchIdToken);
        BankServer.route("login/changePasscode", OPEN, LoginService::changePasscode);
        BankServer.route("login/getSetupRSAQuestions", OPEN, LoginService::getSetupRSAQuestions);
        BankServer.route("login/submitSetupRSAQuestions", OPEN, LoginService::submitSetupRSAQuestions);
        BankServer.route("logout/auth", OPEN, LoginService::logout);
        BankServer.route("rsa/getRSAQuestion", OPEN, LoginService::getRSAQuestion);
        BankServer.route("rsa/submitRSAQuestions", OPEN, LoginService::submitRSAQuestions);
        BankServer.route("rsa/getRSAResult", OPEN, LoginService::getRSAResult);
        BankServer.route("otp/otpEligibleContacts", OPEN, LoginService::otpEligibleContacts);
        BankServer.route("otp/challengeByType", OPEN, LoginService::challengeByType);
        BankServer.route("otp/otpSubmitAnswer", OPEN, LoginService::otpSubmitAnswer);
        BankServer.route("otp/otpTransactionResult", OPEN, LoginService::otpTransactionResult);
        BankServer.route("common/keepAlive", SIGNED_IN, c -> new JsonObject());
    }

    // ---- passcode login ----

    static Object auth(Call call) {
        JsonObject body = call.object();
        String userId = Call.str(body, "UserId", "username", "UserName", "userid");
        String passcode = Call.str(body, "Passcode", "passcode", "password");
        if (userId == null || userId.isBlank() || passcode == null || passcode.isBlank())
            throw BankError.refused(40001, "Please enter your User ID and Passcode.");
        Data.Customer c = Bank.customer(userId);
        if (c != null && c.locked) throw locked();
        if (c == null || !c.passcode.equals(passcode)) {
            if (c == null) throw wrongCredentials();
            c.failedAttempts++;
            if (c.failedAttempts >= MAX_ATTEMPTS) {
                c.locked = true;
                throw locked();
            }
            if (c.failedAttempts == MAX_ATTEMPTS - 1)
                throw BankError.refused(40108, "The User ID or Passcode you entered is incorrect. You have one attempt left before your access is locked.");
            throw wrongCredentials();
        }
        c.failedAttempts = 0;
        return signIn(call, c);
    }

    static BankError wrongCredentials() {
        return BankError.refused(40106, "The User ID or Passcode you entered is incorrect. Please try again.");
    }

    static BankError locked() {
        return BankError.refused(40104, "Your access has been locked. Please call Customer Service to unlock it.");
    }

    /** A correct passcode: either a full session or the step of the customer's login path, with a pending session. */
    static Object signIn(Call call, Data.Customer c) {
        Bank.Session s = Bank.openSession(c);
        String context = call.header("DeviceContext");
        if (context != null)
            s.devicePrint = com.google.gson.JsonParser.parseString(new String(java.util.Base64.getDecoder().decode(context)))
                    .getAsJsonObject().get("DevicePrint").getAsString();
        call.replyHeaders.put("MTBToken", s.token);
        switch (c.loginPath) {
            case TEMPORARY_PASSCODE:
                s.pendingLogin = "TEMPORARY";
                throw BankError.refused(40107, "You are signing in with a temporary passcode. Please create a new passcode.");
            case EXPIRED_PASSCODE:
                s.pendingLogin = "EXPIRED";
                throw BankError.refused(40105, "Your passcode has expired. Please create a new passcode.");
            case RSA_SETUP:
                s.pendingLogin = "SETUP";
                throw BankError.refused(40165, "For your security, please set up your security questions.");
            case RSA_CHALLENGE:
                s.pendingLogin = "RSA";
                s.stepUp = "RSA";
                throw BankError.refused(40166, "For your security, please answer your security question.");
            case OTP_CHALLENGE:
                s.pendingLogin = "OTP";
                s.stepUp = "OTP";
                throw BankError.refused(401302, "For your security, we need to verify your identity with a one-time code.");
            default:
                return activate(call, s);
        }
    }

    /** Completes sign-in: the session becomes live and the customer's UserObject is the answer. */
    static JsonObject activate(Call call, Bank.Session s) {
        s.active = true;
        s.pendingLogin = null;
        s.stepUp = null;
        Data.Customer c = s.customer;
        LocalDateTime last = c.lastSignOn;
        c.lastSignOn = LocalDateTime.now();
        call.replyHeaders.put("MTBToken", s.token);
        String campaign = InfoService.campaignFor(c, "INTERSTITIAL");
        if (campaign != null) call.replyHeaders.put("campaignId", campaign);
        return userObject(s, last);
    }

    static JsonObject userObject(Bank.Session s, LocalDateTime lastSignOn) {
        Data.Customer c = s.customer;
        List<String> products = new ArrayList<>();
        for (Data.Account a : c.accounts) {
            String family = a.productCode.substring(0, 3);
            if (!products.contains(family)) products.add(family);
        }
        JsonObject key = J.obj("MTBToken", s.token, "SessionId", s.sessionId, "UserId", c.userId, "UserType", c.userType,
                "IsSubUser", c.subUser, "IsPaiUser", c.paiUser, "HasSubUsers", c.hasSubUsers,
                "AuthInternalId", "AI" + Math.abs(c.userId.hashCode()), "WebRelationshipId", "WR" + Math.abs(c.userId.hashCode()),
                "InternalUserId", Math.abs(c.userId.hashCode() % 100000));
        JsonObject address = J.obj("Address1", c.address1, "City", c.city, "State", c.state, "ZipCode", c.zip,
                "FullAddress", c.address1);
        return J.obj("UserKey", key, "DisplayName", c.displayName(), "FirstName", c.firstName, "LastName", c.lastName,
                "CustomerName", c.firstName + " " + c.lastName, "EmailAddress", c.email, "BirthDate", c.birthDate,
                "LastSignOnDate", lastSignOn == null ? "01/01/0001 00:00:00" : lastSignOn.format(J.DATE_TIME),
                "Products", products, "Roles", c.financeManagement ? List.of("FinanceManagement") : new ArrayList<String>(), "ServiceCodes", c.serviceCodes,
                "IsPaiUser", c.paiUser, "IsRemediationReq", c.profileReviewDue, "UserAddress", address,
                "Occupation", c.occupation, "Citizenship", c.citizenship, "CustomerAlienStatus", c.alienStatus);
    }

    /** The half-signed-in session a login step belongs to. */
    static Bank.Session pending(Call call, String step) {
        Bank.Session s = call.session;
        if (s == null || s.active || !step.equals(s.pendingLogin)) throw BankServer.expired();
        return s;
    }

    static Object logout(Call call) {
        Bank.endSession(call.session);
        return new JsonObject();
    }

    // ---- Touch ID ----

    static Object getTouchIdToken(Call call) {
        if (!"touch".equalsIgnoreCase(call.param("TokenType", "touch"))) throw BankError.refused(40001, "Unknown token type.");
        Data.Customer c = call.customer;
        Bank.touchTokens.values().removeIf(v -> v[0].equals(c.userId));
        String token = UUID.randomUUID().toString();
        Bank.touchTokens.put(token, new String[]{c.userId, c.passcode});
        call.replyHeaders.put("TouchToken", token);
        return new JsonObject();
    }

    static Object touchIdLogin(Call call) {
        String token = call.header("TouchToken");
        String[] entry = token == null ? null : Bank.touchTokens.get(token);
        if (entry == null) throw BankError.refused(40174, "Your Touch ID sign-in has expired. Please sign in with your User ID and Passcode.");
        Data.Customer c = Bank.customer(entry[0]);
        if (c == null) throw BankError.refused(40172, "Your User ID has changed since you last signed in.");
        if (c.locked) throw locked();
        if (!c.passcode.equals(entry[1])) throw BankError.refused(40173, "Your passcode has changed since you last signed in.");
        return signIn(call, c);
    }

    static Object deleteTouchIdToken(Call call) {
        String token = call.header("TouchToken");
        if (token != null) Bank.touchTokens.remove(token);
        return new JsonObject();
    }

    // ---- passcode change and question set-up ----

    static Object changePasscode(Call call) {
        Bank.Session s = call.session;
        if (s == null || !(s.active || "TEMPORARY".equals(s.pendingLogin) || "EXPIRED".equals(s.pendingLogin)))
            throw BankServer.expired();
        Data.Customer c = s.customer;
        JsonObject body = call.object();
        String current = Call.str(body, "CurrentPasscode");
        String next = Call.str(body, "NewPasscode");
        String confirm = Call.str(body, "ConfirmNewPasscode");
        if (current == null || !current.equals(c.passcode))
            throw BankError.refused(40110, "The current passcode you entered is incorrect.");
        if (next == null || next.length() < 8 || next.length() > 20 || !next.matches(".*[A-Za-z].*") || !next.matches(".*\\d.*"))
            throw BankError.refused(40109, "Your new passcode must be 8 to 20 characters and contain at least one letter and one number.");
        if (!next.equals(confirm)) throw BankError.refused(40102, "The new passcodes you entered do not match.");
        if (next.equals(current)) throw BankError.refused(40103, "Your new passcode must be different from your current passcode.");
        c.passcode = next;
        c.loginPath = Data.LoginPath.NORMAL;
        return activate(call, s);
    }

    static Object getSetupRSAQuestions(Call call) {
        pending(call, "SETUP");
        JsonArray groups = new JsonArray();
        for (String[][] group : SETUP_QUESTIONS) {
            JsonArray g = new JsonArray();
            for (String[] q : group) g.add(J.obj("QuestionKey", q[0], "QuestionText", q[1], "Answer", ""));
            groups.add(g);
        }
        return groups;
    }

    static Object submitSetupRSAQuestions(Call call) {
        Bank.Session s = pending(call, "SETUP");
        JsonArray answers = call.array();
        List<Data.RsaQuestion> chosen = new ArrayList<>();
        for (JsonElement e : answers) {
            JsonObject a = e.getAsJsonObject();
            String key = Call.str(a, "QuestionKey");
            String answer = Call.str(a, "Answer");
            String text = setupQuestionText(key);
            if (text == null) throw BankError.refused(40001, "Please select a security question.");
            if (answer == null || answer.trim().length() < 4)
                throw BankError.refused(40001, "Each answer must be at least 4 characters.");
            for (Data.RsaQuestion q : chosen)
                if (q.answer.equalsIgnoreCase(answer.trim())) throw BankError.refused(40001, "Each answer must be different.");
            chosen.add(new Data.RsaQuestion(key, text, answer.trim()));
        }
        if (chosen.size() != SETUP_QUESTIONS.length) throw BankError.refused(40001, "Please answer three security questions.");
        s.customer.rsaQuestions.clear();
        s.customer.rsaQuestions.addAll(chosen);
        s.customer.loginPath = Data.LoginPath.NORMAL;
        return activate(call, s);
    }

    static String setupQuestionText(String key) {
        for (String[][] group : SETUP_QUESTIONS) for (String[] q : group) if (q[0].equals(key)) return q[1];
        return null;
    }

    // ---- step-up: the RSA security question ----

    /** Holds a protected call back until the customer passes the step-up the bank asks of them. */
    static Object hold(Call call, Endpoint endpoint) {
        Bank.Session s = call.session;
        s.deferredCall = call;
        s.deferredEndpoint = endpoint;
        s.stepUp = call.customer.stepUp;
        s.wrongAnswers = 0;
        s.otpCode = null;
        if ("OTP".equals(s.stepUp))
            throw BankError.refused(401302, "For your security, we need to verify your identity with a one-time code.");
        throw BankError.refused(40166, "For your security, please answer your security question.");
    }

    /** The session with an open step-up of the given kind (a login challenge or a held-back call). */
    static Bank.Session challenged(Call call, String kind) {
        Bank.Session s = call.session;
        if (s == null || !kind.equals(s.stepUp)) throw BankServer.expired();
        return s;
    }

    static Object getRSAQuestion(Call call) {
        Bank.Session s = challenged(call, "RSA");
        List<Data.RsaQuestion> qs = s.customer.rsaQuestions;
        Data.RsaQuestion q = qs.get(s.customer.nextQuestion % qs.size());
        s.questionKey = q.key;
        JsonArray a = new JsonArray();
        a.add(J.obj("QuestionKey", q.key, "QuestionText", q.text, "Answer", "", "GroupName", "Group" + (qs.indexOf(q) + 1),
                "QuestionId", q.key));
        return a;
    }

    static Object submitRSAQuestions(Call call) {
        Bank.Session s = challenged(call, "RSA");
        JsonObject a = call.array().get(0).getAsJsonObject();
        String answer = Call.str(a, "Answer");
        if (answer == null || answer.isBlank()) {
            // the customer backed out of the question
            cancelStepUp(s);
            return new JsonObject();
        }
        Data.RsaQuestion asked = null;
        for (Data.RsaQuestion q : s.customer.rsaQuestions) if (q.key.equals(s.questionKey)) asked = q;
        if (asked == null) throw BankError.refused(40167, "Please answer a new security question.");
        if (!asked.answer.equalsIgnoreCase(answer.trim())) {
            s.wrongAnswers++;
            if (s.wrongAnswers >= WRONG_ANSWERS_BEFORE_LOCK) {
                s.customer.locked = s.pendingLogin != null;
                Bank.endSession(s);
                throw BankError.refused(40164, "You have exceeded the number of attempts to answer your security question. Your access has been locked.");
            }
            throw BankError.refused(40163, "The answer you entered does not match our records. Please try again.");
        }
        s.customer.nextQuestion++;
        return passed(call, s);
    }

    static Object getRSAResult(Call call) {
        return result(call);
    }

    /** A passed step-up: a login completes at once, a held-back call waits for its result to be fetched. */
    static Object passed(Call call, Bank.Session s) {
        s.wrongAnswers = 0;
        if (s.pendingLogin != null) return activate(call, s);
        s.stepUp = "PASSED";
        return new JsonObject();
    }

    /** The held-back call, run now that the customer has passed the step-up. */
    static Object result(Call call) {
        Bank.Session s = call.session;
        if (s == null) throw BankServer.expired();
        if (!"PASSED".equals(s.stepUp) || s.deferredCall == null)
            throw BankError.refused(40001, "There is no request waiting for verification.");
        Call held = s.deferredCall;
        Endpoint endpoint = s.deferredEndpoint;
        s.deferredCall = null;
        s.deferredEndpoint = null;
        s.stepUp = null;
        held.session = s;
        Object answer = endpoint.serve(held);
        call.replyHeaders.putAll(held.replyHeaders);
        return answer;
    }

    static void cancelStepUp(Bank.Session s) {
        s.deferredCall = null;
        s.deferredEndpoint = null;
        s.stepUp = null;
        s.otpCode = null;
        if (s.pendingLogin != null) Bank.endSession(s);
    }

    // ---- step-up: the one-time code ----

    static Object otpEligibleContacts(Call call) {
        Bank.Session s = challenged(call, "OTP");
        return AlertService.contactPreferences(s.customer, true);
    }

    static Object challengeByType(Call call) {
        Bank.Session s = challenged(call, "OTP");
        JsonObject body = call.body != null && call.body.isJsonObject() ? call.body.getAsJsonObject() : new JsonObject();
        String id = Call.str(body, "ContactId", "Id", "contactId");
        if (id == null) id = call.param("ContactId");
        if (id == null) id = call.param("Id");
        if (id == null && call.arg(0) != null && call.arg(0).matches("\\d+")) id = call.arg(0);
        Data.Contact contact = null;
        for (Data.Contact k : s.customer.contacts) if (String.valueOf(k.id).equals(id) && k.verified) contact = k;
        if (contact == null) throw BankError.refused(401301, "Please choose where we should send your code.");
        s.otpContactId = contact.id;
        s.otpCode = String.format("%06d", ThreadLocalRandom.current().nextInt(1000000));
        return J.obj("ContactId", String.valueOf(contact.id), "IsCodeSent", true);
    }

    static Object otpSubmitAnswer(Call call) {
        Bank.Session s = challenged(call, "OTP");
        JsonObject body = call.object();
        String code = Call.str(body, "otp", "Otp", "answer", "Answer");
        if (code == null || code.isBlank()) {
            cancelStepUp(s);
            return new JsonObject();
        }
        if (s.otpCode == null) throw BankError.refused(401301, "Please request a new code.");
        if (!s.otpCode.equals(code.replace(" ", ""))) {
            s.wrongAnswers++;
            if (s.wrongAnswers >= WRONG_ANSWERS_BEFORE_LOCK) {
                cancelStepUp(s);
                throw BankError.refused(401305, "You have entered too many incorrect codes. Please try again later.");
            }
            throw BankError.refused(401303, "The code you entered does not match. Please try again.");
        }
        s.otpCode = null;
        if (s.pendingLogin != null) {
            // the login result is fetched with otpTransactionResult, like any held-back call
            s.stepUp = "PASSED";
            s.deferredCall = call;
            s.deferredEndpoint = held -> activate(held, s);
            return new JsonObject();
        }
        return passed(call, s);
    }

    static Object otpTransactionResult(Call call) {
        return result(call);
    }
}
