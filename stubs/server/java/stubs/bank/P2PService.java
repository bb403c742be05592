/*
 * Stand-in for the bank's REST back end: Zelle person-to-person payments (ServiceModule P2P). Enrolment with the
 * customer's verified e-mail addresses and mobile numbers as tokens, recipients, sending money (paid at once to a
 * token the network knows, else pending until cancelled), requests, declines, activity and limits. The network knows
 * every token registered by a customer of this bank and a few people at other banks (DIRECTORY); money sent between
 * two customers of this bank lands in the other's account and activity.
 */
package stubs.bank;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static stubs.bank.BankServer.Guard.SIGNED_IN;
import static stubs.bank.BankServer.Guard.STEP_UP;

final class P2PService {
    static final BigDecimal DAY_LIMIT = new BigDecimal("2500.00");
    static final BigDecimal THIRTY_DAY_LIMIT = new BigDecimal("10000.00");
    static final int MAX_TOKENS_PER_TYPE = 3;
    /** People enrolled with Zelle at other banks: token type, token, first name, last name, bank. */
    static final String[][] DIRECTORY = {
            {"0", "sam.rivera@mail.example", "Sam", "Rivera", "Northwind National Bank"},
            {"1", "7165550188", "Kim", "Lee", "Harbor Savings Bank"},
            {"0", "alex.kim@mail.example", "Alex", "Kim", "First Example Bank"},
            {"1", "7165550142", "Pat", "Morales", "Northwind National Bank"},
            // tokens the network restricts, with the restriction status tokenStatus answers (1 active, 0 inactive)
            {"0", "terry.voss@mail.example", "Terry", "Voss", "Harbor Savings Bank", "1"},
            {"1", "7165550155", "Val", "Wynn", "First Example Bank", "0"},
    };

    private P2PService() {
    }

    static void register() {
        BankServer.route("p2p/getUserPrivileges", SIGNED_IN, P2PService::privileges);
        BankServer.route("p2p/getP2PEligibleAccounts", SIGNED_IN, P2PService::eligibleAccounts);
        BankServer.route("p2p/enroll", STEP_UP, P2PService::enroll);
        BankServer.route("p2p/unEnroll", SIGNED_IN, P2PService::unEnroll);
        BankServer.route("p2p/addToken", STEP_UP, P2PService::addToken);
        BankServer.route("p2p/getTokens", SIGNED_IN, P2PService::tokens);
        BankServer.route("p2p/getRequestTokens", SIGNED_IN, P2PService::requestTokens);
        BankServer.route("p2p/getCustomerDefaultAccount", SIGNED_IN, P2PService::defaultAccount);
        BankServer.route("p2p/saveCustomerDefaultAccount", SIGNED_IN, P2PService::saveDefaultAccount);
        BankServer.route("p2p/saveTokenAccount", SIGNED_IN, P2PService::saveTokenAccount);
        BankServer.route("p2p/deleteToken", SIGNED_IN, P2PService::deleteToken);
        BankServer.route("p2p/blockUnblockToken", SIGNED_IN, P2PService::blockUnblock);
        BankServer.route("p2p/getP2PPayees", SIGNED_IN, P2PService::payees);
        BankServer.route("p2p/addP2PPayee", STEP_UP, P2PService::addPayee);
        BankServer.route("p2p/deleteRecipient", SIGNED_IN, P2PService::deleteRecipient);
        BankServer.route("p2p/sendPayment", STEP_UP, P2PService::send);
        BankServer.route("p2p/requestPayment", STEP_UP, P2PService::request);
        BankServer.route("p2p/getP2PActivity", SIGNED_IN, P2PService::activity);
        BankServer.route("p2p/getP2PActivityDetails", SIGNED_IN, P2PService::activityDetails);
        BankServer.route("p2p/getRequestPaymentDetails", SIGNED_IN, P2PService::activityDetails);
        BankServer.route("p2p/cancelPayment", SIGNED_IN, P2PService::cancel);
        BankServer.route("p2p/cancelRequest", SIGNED_IN, P2PService::cancel);
        BankServer.route("p2p/declineRequest", SIGNED_IN, P2PService::decline);
        BankServer.route("p2p/getP2PTierLimits", SIGNED_IN, P2PService::limits);
        BankServer.route("p2p/getTokenPendingActivity", SIGNED_IN, P2PService::tokenPendingActivity);
        BankServer.route("p2p/tokenStatus", SIGNED_IN, P2PService::tokenStatus);
        BankServer.route("p2p/zelleTokenStatus", SIGNED_IN, P2PService::tokenStatus);
        BankServer.route("p2p/matchRecipient", SIGNED_IN, P2PService::tokenStatus);
    }

    // ---- enrolment and tokens ----

    static boolean eligible(Data.Customer c) {
        return !c.subUser && AccountService.spinnerAccounts(c, "P2P", "From").size() > 0;
    }

    /** Id (EnrollmentState): 0 enrolled, 1 not enrolled and not eligible, 2 not enrolled but eligible, 3 not authorized. */
    static Object privileges(Call call) {
        Data.Customer c = call.customer;
        int id = c.p2pEnrolled ? 0 : c.subUser ? 3 : eligible(c) ? 2 : 1;
        String[] desc = {"Enrolled", "NotEnrolledNotEligible", "NotEnrolledButEligible", "NotEnrolledNotAuthorized"};
        return J.obj("Id", id, "Desc", desc[id]);
    }

    static Object eligibleAccounts(Call call) {
        JsonArray out = new JsonArray();
        for (Data.Account a : call.customer.accounts) {
            if ((a.productCode.startsWith("DDA") || a.productCode.startsWith("RSV")) && !"05".equals(a.statusCode))
                out.add(AccountService.accountJson(a));
        }
        return out;
    }

    static Data.Account p2pAccount(Data.Customer c, int index) {
        Data.Account a = c.account(index);
        if (!(a.productCode.startsWith("DDA") || a.productCode.startsWith("RSV")) || "05".equals(a.statusCode))
            throw BankError.refused(40083, "Zelle payments use an open checking or savings account.");
        return a;
    }

    static Object enroll(Call call) {
        Data.Customer c = call.customer;
        if (!eligible(c)) throw BankError.refused(401130, "You are not eligible to use Zelle.");
        Data.Account a = p2pAccount(c, Call.accountIndex(call.object()));
        c.p2pEnrolled = true;
        c.p2pDefaultAccount = a.index;
        return new JsonObject();
    }

    /** Ends the customer's Zelle enrolment (the side menu's unenrol item). */
    static Object unEnroll(Call call) {
        if (!call.customer.p2pEnrolled) throw BankError.refused(401131, "You are not enrolled in Zelle.");
        call.customer.p2pEnrolled = false;
        return new JsonObject();
    }

    /** Who holds a token: [userId or "", first, last, bank] for a token the network knows, else null. */
    static String[] holder(String token) {
        String t = normal(token);
        for (Data.Customer other : Bank.customers.values()) {
            for (Data.P2PToken k : other.p2pTokens) {
                if (normal(k.value).equals(t)) return new String[]{other.userId, other.firstName, other.lastName, "Example Community Bank"};
            }
        }
        for (String[] d : DIRECTORY) if (normal(d[1]).equals(t)) return new String[]{"", d[2], d[3], d[4]};
        return null;
    }

    static String normal(String token) {
        if (token == null) return "";
        String t = token.trim().toLowerCase(Locale.US);
        return t.contains("@") ? t : t.replaceAll("[^0-9]", "");
    }

    static Data.Contact contact(Data.Customer c, String id) {
        for (Data.Contact k : c.contacts) if (String.valueOf(k.id).equals(id) || normal(k.value).equals(normal(id))) return k;
        throw BankError.notFound("contact");
    }

    /** Registers one of the customer's verified contacts ({id, ContactType{id}}) as a token on the default account. */
    static Object addToken(Call call) {
        Data.Customer c = call.customer;
        if (!c.p2pEnrolled) throw BankError.refused(401130, "Please enroll in Zelle first.");
        JsonObject body = call.object();
        Data.Contact k = contact(c, Call.str(body, "id", "Id"));
        if (!k.verified) throw BankError.refused(40188, "Please verify this contact first.");
        if (!k.type.equals("0") && !k.type.equals("1")) throw BankError.refused(40001, "Only e-mail addresses and mobile numbers can be used.");
        String[] holder = holder(k.value);
        boolean transfer = Call.bool(body, "isTokenTransfer");
        if (holder != null && !holder[0].equalsIgnoreCase(c.userId) && !transfer)
            throw BankError.refused(40194, "This contact is already in use with Zelle.");
        for (Data.P2PToken t : c.p2pTokens) if (t.id == k.id) return J.obj("Id", k.id, "Status", "Active");
        for (Data.P2PToken t : c.p2pTokens)
            if (normal(t.value).equals(normal(k.value))) throw BankError.refused(40185, "This contact is already on your Zelle profile.");
        if (!k.carrierVerified) throw BankError.refused(401305, "We could not verify this mobile number with its carrier.");
        int same = 0;
        for (Data.P2PToken t : c.p2pTokens) if (t.type.equals(k.type)) same++;
        if (same >= MAX_TOKENS_PER_TYPE) throw BankError.refused(40195, "You can register up to 3 of each kind of contact.");
        Data.P2PToken t = new Data.P2PToken();
        t.id = k.id;
        t.type = k.type;
        t.value = k.value;
        t.accountIndex = c.p2pDefaultAccount == null ? AccountService.index(AccountService.spinnerAccounts(c, "P2P", "From").get(0)
                .getAsJsonObject().get("ToAccountIndex").getAsString()) : c.p2pDefaultAccount;
        c.p2pTokens.add(t);
        return J.obj("Id", k.id, "Status", "Active");
    }

    static JsonObject zelleContact(Data.Contact k) {
        return J.obj("Id", String.valueOf(k.id), "ContactType", J.obj("Id", k.type, "Description", k.type.equals("0") ? "Email" : "Mobile"),
                k.type.equals("0") ? "EmailAddress" : "Number", k.value, "IsPrimary", k.primary, "IsVerified", k.verified,
                "IsEnabled", true, "IsAutoActivate", false);
    }

    static JsonObject tokenContact(Data.P2PToken t) {
        return J.obj("Id", String.valueOf(t.id), "ContactType", J.obj("Id", t.type, "Description", t.type.equals("0") ? "Email" : "Mobile"),
                t.type.equals("0") ? "EmailAddress" : "Number", t.value, "IsVerified", true, "IsEnabled", true, "IsPrimary", false);
    }

    static JsonObject shortAccount(Data.Account a) {
        return J.obj("AccountIndex", a.index, "AccountKey", AccountService.accountKey(a), "AccountNickname", a.nickname,
                "Name", a.nickname, "AccountTypeName", a.typeName, "AccountCategory", a.category, "ProductCode", a.productCode,
                "SubProductCode", a.subProductCode, "AccountNumber", a.number, "AvailableBalance", a.available(),
                "CurrentBalance", a.balance, "TotalBalance", a.balance, "AnnualPercentageYield", a.interestRate, "IsViewInMobile", true,
                "Preferences", AccountService.preferences(a));
    }

    static Object tokens(Call call) {
        Data.Customer c = call.customer;
        if (c.p2pRestricted) throw BankError.refused(401130, "Your Zelle access is restricted. Please call us.");
        JsonArray out = new JsonArray();
        for (Data.P2PToken t : c.p2pTokens) {
            Data.Account a = c.findAccount(t.accountIndex);
            JsonObject key = a == null ? null : AccountService.accountKey(a);
            out.add(J.obj("Contact", tokenContact(t), "AccountDetails", key, "AccountKey", key));
        }
        return out;
    }

    static Object requestTokens(Call call) {
        Data.Customer c = call.customer;
        if (c.p2pTokens.isEmpty()) throw BankError.refused(40431, "You have no Zelle payment profile to receive money. Add one in Settings.");
        JsonArray out = new JsonArray();
        for (Data.P2PToken t : c.p2pTokens) {
            Data.Account a = c.findAccount(t.accountIndex);
            if (a != null) out.add(J.obj("AccountDetails", shortAccount(a), "Contact", tokenContact(t), "Status", "Active"));
        }
        return out;
    }

    static Object defaultAccount(Call call) {
        Data.Customer c = call.customer;
        Data.Account a = c.p2pDefaultAccount == null ? null : c.findAccount(c.p2pDefaultAccount);
        return J.obj("DefaultAccount", a == null ? null : shortAccount(a), "CustomerTierLimit", 1,
                "ZelleId", "ZID" + Math.abs(c.userId.hashCode()));
    }

    static Object saveDefaultAccount(Call call) {
        Data.Customer c = call.customer;
        c.p2pDefaultAccount = p2pAccount(c, Call.accountIndex(Call.obj(call.object(), "DefaultAccount"))).index;
        return new JsonObject();
    }

    static Data.P2PToken token(Data.Customer c, String idOrValue) {
        for (Data.P2PToken t : c.p2pTokens) if (String.valueOf(t.id).equals(idOrValue) || normal(t.value).equals(normal(idOrValue))) return t;
        throw BankError.notFound("Zelle contact");
    }

    static Object saveTokenAccount(Call call) {
        Data.Customer c = call.customer;
        JsonObject body = call.object();
        Data.Account a = p2pAccount(c, Call.accountIndex(body));
        Data.P2PToken t = token(c, Call.str(Call.obj(Call.obj(body, "P2pPayee"), "Contact"), "Id"));
        t.accountIndex = a.index;
        return new JsonObject();
    }

    static Object deleteToken(Call call) {
        Data.Customer c = call.customer;
        Data.P2PToken t = token(c, Call.str(call.object(), "Id"));
        c.p2pTokens.remove(t);
        return new JsonObject();
    }

    /** ".../blocktoken" or ".../unblocktoken": stop or allow requests from someone's e-mail or number. */
    static Object blockUnblock(Call call) {
        Data.Customer c = call.customer;
        JsonObject body = call.object();
        String value = normal(Call.str(body, "EmailAddress", "Number"));
        if (value.isEmpty()) throw BankError.refused(40001, "Please enter an e-mail address or mobile number.");
        if ("blocktoken".equalsIgnoreCase(call.arg(0))) {
            if (c.blockedTokens.contains(value)) throw BankError.refused(401106, "Requests from this contact are already blocked.");
            for (Data.P2PToken t : c.p2pTokens)
                if (normal(t.value).equals(value)) throw BankError.refused(401107, "You can't block your own email address or mobile number.");
            if (holder(value) == null) throw BankError.refused(40438, "This email address or mobile number is not enrolled with Zelle.");
            if (!c.blockedTokens.contains(value)) c.blockedTokens.add(value);
        } else {
            c.blockedTokens.remove(value);
        }
        return new JsonObject();
    }

    // ---- recipients ----

    static JsonObject recipientJson(Data.Recipient r) {
        String[] holder = holder(r.value);
        return J.obj("PayeeId", r.id, "FirstName", r.firstName, "LastName", r.lastName, "Name", r.firstName + " " + r.lastName,
                "NickName", r.nickname, "IsFavorite", r.favorite, "IsConfirmed", holder != null,
                "Contact", J.obj("Id", String.valueOf(r.id), "ContactType", J.obj("Id", r.type, "Description", r.type.equals("0") ? "EMAIL" : "MOBILE"), r.type.equals("0") ? "EmailAddress" : "Number", r.value),
                "TokenStatus", J.obj("Id", holder != null ? 2 : 4, "Description", holder != null ? "Active" : "Inactive"));
    }

    static Object payees(Call call) {
        Data.Customer c = call.customer;
        if (c.recipients.isEmpty()) throw new BankError(404, 40424, "You have no recipients yet.");
        JsonArray out = new JsonArray();
        for (Data.Recipient r : c.recipients) out.add(recipientJson(r));
        return out;
    }

    static String[] token(JsonObject contact) {
        String email = Call.str(contact, "EmailAddress");
        String number = Call.str(contact, "Number");
        if (email != null && !email.isBlank()) return new String[]{"0", email.trim()};
        if (number != null && !number.isBlank()) return new String[]{"1", normal(number)};
        throw BankError.refused(40001, "Please enter an e-mail address or mobile number.");
    }

    static Object addPayee(Call call) {
        Data.Customer c = call.customer;
        JsonObject body = call.object();
        String first = Call.str(body, "FirstName");
        String last = Call.str(body, "LastName");
        if (first == null || first.isBlank()) throw BankError.refused(40001, "Please enter the recipient's name.");
        String[] token = token(Call.obj(body, "Contact"));
        String payeeId = Call.str(body, "PayeeId");
        Data.Recipient r = null;
        for (Data.Recipient k : c.recipients) {
            if (String.valueOf(k.id).equals(payeeId)) r = k;
            else if (normal(k.value).equals(normal(token[1]))) throw BankError.refused(40185, "You already have a recipient with this contact.");
        }
        if (payeeId != null && r == null) throw BankError.notFound("recipient");
        // with the PayeeId of one of the customer's recipients, that recipient is changed
        if (r == null) {
            r = new Data.Recipient();
            r.id = Bank.nextId();
            c.recipients.add(r);
        }
        r.firstName = first.trim();
        r.lastName = last == null ? "" : last.trim();
        String nick = Call.str(body, "Nickname", "NickName");
        r.nickname = nick == null || nick.isBlank() ? r.firstName : nick.trim();
        r.type = token[0];
        r.value = token[1];
        // the answer names the recipient as the Zelle network knows the contact's holder
        JsonObject out = recipientJson(r);
        String[] holder = holder(r.value);
        if (holder != null) {
            out.addProperty("FirstName", holder[1]);
            out.addProperty("LastName", holder[2]);
        }
        return out;
    }

    static Object deleteRecipient(Call call) {
        Data.Customer c = call.customer;
        String id = call.param("payeeId", "");
        if (!c.recipients.removeIf(r -> String.valueOf(r.id).equals(id))) throw BankError.notFound("recipient");
        return new JsonObject();
    }

    // ---- payments and requests ----

    static BigDecimal sentSince(Data.Customer c, int days) {
        BigDecimal sum = BigDecimal.ZERO;
        LocalDateTime since = LocalDateTime.now().minusDays(days);
        for (Data.P2PPayment p : c.p2pPayments) {
            if (p.type == 2 && (p.status == 0 || p.status == 5) && p.time.isAfter(since)) sum = sum.add(p.amount);
        }
        return sum;
    }

    static BigDecimal outstanding(Data.Customer c) {
        return DAY_LIMIT.subtract(sentSince(c, 1)).min(THIRTY_DAY_LIMIT.subtract(sentSince(c, 30))).max(BigDecimal.ZERO);
    }

    static Data.P2PPayment payment(Data.Customer c, String id) {
        for (Data.P2PPayment p : c.p2pPayments) if (String.valueOf(p.id).equals(id) || p.displayId.equals(id)) return p;
        throw BankError.notFound("payment");
    }

    static Data.P2PPayment record(Data.Customer c, int type, int status, BigDecimal amount, String memo, int account,
                                  String first, String last, String tokenType, String token, String ownToken) {
        Data.P2PPayment p = new Data.P2PPayment();
        p.id = Bank.nextId();
        p.displayId = "ZL" + p.id;
        p.type = type;
        p.status = status;
        p.amount = amount;
        p.memo = memo == null ? "" : memo;
        p.accountIndex = account;
        p.firstName = first;
        p.lastName = last;
        p.tokenType = tokenType;
        p.token = token;
        p.ownToken = ownToken;
        p.time = LocalDateTime.now().withNano(0);
        c.p2pPayments.add(p);
        return p;
    }

    static Data.P2PToken ownToken(Data.Customer c) {
        if (c.p2pTokens.isEmpty()) throw BankError.refused(401132, "You have no Zelle contacts. Add one in Settings.");
        return c.p2pTokens.get(0);
    }

    /** Sends money; with PaymentId it pays a request the customer received. */
    static Object send(Call call) {
        Data.Customer c = call.customer;
        if (!c.p2pEnrolled) throw BankError.refused(401130, "Please enroll in Zelle first.");
        if (c.p2pRestricted) throw BankError.refused(401130, "Your Zelle access is restricted. Please call us.");
        JsonObject body = call.object();
        Data.Account a = p2pAccount(c, Call.accountIndex(body));
        BigDecimal amount = Call.amount(Call.str(body, "Amount"));
        if (amount.compareTo(a.available()) > 0) throw BankError.refused(40085, "You do not have enough available funds.");
        if (amount.compareTo(outstanding(c)) > 0)
            throw BankError.refused(40433, "This payment is over your Zelle limit. You can send up to " + AccountService.money(outstanding(c)) + " now.");
        String paymentId = Call.str(body, "PaymentId");
        Data.P2PPayment request = paymentId == null || paymentId.isBlank() ? null : payment(c, paymentId);
        JsonObject payee = Call.obj(body, "P2pPayee");
        String[] token = request != null ? new String[]{request.tokenType, request.token} : token(Call.obj(payee, "Contact"));
        String first = request != null ? request.firstName : Call.str(payee, "FirstName");
        String last = request != null ? request.lastName : Call.str(payee, "LastName");
        String[] holder = holder(token[1]);
        Data.P2PToken own = ownToken(c);
        Data.P2PPayment p = record(c, 2, holder != null ? 0 : 5, amount, Call.str(body, "Memo"), a.index,
                first == null ? "" : first.trim(), last == null ? "" : last.trim(), token[0], token[1], own.value);
        if (holder != null) deliver(c, p, a, holder);
        if (request != null) {
            request.status = 0;
            if (request.mirror != null) request.mirror.status = 0;
        }
        String verbiage = holder != null ? "Money sent with Zelle is typically available to an enrolled recipient within minutes."
                : "We've let " + p.firstName + " know. They have 14 days to enroll with Zelle to receive your money.";
        return J.obj("DisplayId", p.displayId, "DynamicVerbiage", verbiage, "Amount", amount, "Status", P2PStatus(p),
                "P2pPayee", J.obj("FirstName", p.firstName, "LastName", p.lastName,
                        "Contact", J.obj("IsEnroll", String.valueOf(holder != null), "IsExpeditedPayment", String.valueOf(holder != null))));
    }

    static String P2PStatus(Data.P2PPayment p) {
        return Data.P2PPayment.STATUSES[p.status];
    }

    /** Moves the money of a sent payment the network can deliver; a customer of this bank receives it here. */
    static void deliver(Data.Customer c, Data.P2PPayment p, Data.Account from, String[] holder) {
        Bank.post(from, Bank.today(), "ZELLE TO " + (p.firstName + " " + p.lastName).trim().toUpperCase(Locale.US), p.amount.negate());
        p.status = 0;
        Data.Customer other = holder[0].isEmpty() ? null : Bank.customer(holder[0]);
        if (other == null) return;
        Data.P2PToken to = token(other, p.token);
        Data.Account into = other.findAccount(to.accountIndex);
        if (into == null) return;
        Bank.post(into, Bank.today(), "ZELLE FROM " + (c.firstName + " " + c.lastName).toUpperCase(Locale.US), p.amount);
        Data.P2PPayment received = record(other, 0, 0, p.amount, p.memo, into.index, c.firstName, c.lastName,
                ownTokenType(c, p.ownToken), p.ownToken, to.value);
        link(c, p, other, received);
        AlertService.zelleEvent(other, 19, "Zelle payment received", c.firstName + " " + c.lastName + " sent you "
                + AccountService.money(p.amount) + " with Zelle.");
    }

    static String ownTokenType(Data.Customer c, String value) {
        for (Data.P2PToken t : c.p2pTokens) if (normal(t.value).equals(normal(value))) return t.type;
        return value != null && value.contains("@") ? "0" : "1";
    }

    static void link(Data.Customer c, Data.P2PPayment p, Data.Customer other, Data.P2PPayment q) {
        p.mirror = q;
        p.mirrorOwner = other;
        q.mirror = p;
        q.mirrorOwner = c;
    }

    static Object request(Call call) {
        Data.Customer c = call.customer;
        if (!c.p2pEnrolled) throw BankError.refused(401130, "Please enroll in Zelle first.");
        JsonObject body = call.object();
        BigDecimal amount = Call.amount(Call.str(body, "Amount"));
        JsonObject payee = Call.obj(body, "P2pPayee");
        String[] token = token(Call.obj(payee, "Contact"));
        JsonObject userToken = Call.obj(body, "P2pUserToken");
        Data.P2PToken own = userToken == null ? ownToken(c) : token(c, token(userToken)[1]);
        if (c.p2pTokens.stream().allMatch(t -> c.findAccount(t.accountIndex) == null || "05".equals(c.findAccount(t.accountIndex).statusCode)))
            throw BankError.refused(401132, "None of your Zelle contacts can receive money. Update them in Settings."); // no token on an open account
        String[] holder = holder(token[1]);
        if (holder == null) throw BankError.refused(40431, "This person is not enrolled with Zelle.");
        Data.P2PPayment p = record(c, 3, 6, amount, Call.str(body, "Memo"), own.accountIndex, Call.str(payee, "FirstName"),
                Call.str(payee, "LastName"), token[0], token[1], own.value);
        Data.Customer other = holder[0].isEmpty() ? null : Bank.customer(holder[0]);
        if (other != null && !other.blockedTokens.contains(normal(own.value))) {
            Data.P2PToken to = token(other, token[1]);
            Data.P2PPayment received = record(other, 1, 6, amount, p.memo, to.accountIndex, c.firstName, c.lastName, own.type,
                    own.value, to.value);
            link(c, p, other, received);
            AlertService.zelleEvent(other, 18, "Zelle payment request", c.firstName + " " + c.lastName + " requested "
                    + AccountService.money(amount) + " from you with Zelle.");
        }
        return J.obj("DisplayId", p.displayId, "DynamicVerbiage", "We've sent your request to " + p.firstName + ".");
    }

    static JsonObject transactionJson(Data.Customer c, Data.P2PPayment p) {
        String name = (p.firstName + " " + p.lastName).trim();
        String me = c.firstName + " " + c.lastName;
        boolean sent = p.type >= 2;
        return J.obj("Id", String.valueOf(p.id), "DisplayId", p.displayId, "Amount", p.amount, "Memo", p.memo,
                "RecipientName", sent ? name : me, "SenderName", sent ? me : name,
                "RecipientToken", sent ? p.token : p.ownToken, "Time", p.time.format(J.DATE_TIME),
                "Status", J.obj("Id", p.status, "Description", Data.P2PPayment.STATUSES[p.status]),
                "Type", J.obj("Id", p.type, "Description", Data.P2PPayment.TYPES[p.type]));
    }

    /** ".../details" with module pending, posted, or "Posted,Pending" and Days; paged by offset and limit. */
    static Object activity(Call call) {
        Data.Customer c = call.customer;
        String module = call.param("module", "posted").toLowerCase(Locale.US);
        int days = call.intParam("Days", 0);
        int offset = call.intParam("offset", 0), limit = call.intParam("limit", 50);
        List<Data.P2PPayment> list = new ArrayList<>();
        LocalDateTime since = days > 0 ? LocalDateTime.now().minusDays(days) : null;
        for (Data.P2PPayment p : c.p2pPayments) {
            boolean open = p.status == 5 || p.status == 6;
            boolean wanted = module.contains("pending") && open || module.contains("posted") && !open;
            if (wanted && (since == null || p.time.isAfter(since))) list.add(p);
        }
        list.sort((x, y) -> y.time.compareTo(x.time));
        JsonArray rows = new JsonArray();
        for (int i = offset; i < list.size() && i < offset + limit; i++) rows.add(transactionJson(c, list.get(i)));
        return J.obj("HasMoreRecords", list.size() > offset + limit, "Transactions", rows);
    }

    /** getP2PActivityDetails "[/pending]/<id>/details" and getRequestPaymentDetails "<id>/details". */
    static Object activityDetails(Call call) {
        Data.Customer c = call.customer;
        String id = null;
        for (String a : call.args) if (!a.equalsIgnoreCase("pending") && !a.equalsIgnoreCase("details")) id = a;
        Data.P2PPayment p = payment(c, id);
        Data.Account a = c.findAccount(p.accountIndex);
        JsonObject contact = J.obj("Type", J.obj("Id", p.tokenType, "Description", "0".equals(p.tokenType) ? "Email" : "Mobile"),
                "Value", p.token);
        JsonObject payee = J.obj("FirstName", p.firstName, "LastName", p.lastName, "NickName", p.firstName, "Contact", contact,
                "IsConfirmed", true, "IsFavorite", false, "TokenStatus", holder(p.token) != null ? "Active" : "Inactive");
        JsonArray reminders = new JsonArray();
        if (p.status == 5 || p.status == 6) reminders.add(J.obj("Date", p.time.plusDays(3).format(J.DATE_TIME), "Description", "Reminder sent"));
        return J.obj("PaymentId", String.valueOf(p.id), "DisplayId", p.displayId, "PaymentDisplayId", p.displayId, "Amount", p.amount,
                "PaymentAmount", p.amount, "Memo", p.memo, "PaymentMemo", p.memo, "Status", Data.P2PPayment.STATUSES[p.status],
                "Time", p.time.format(J.DATE_TIME), "InitiationDate", p.time.format(J.DATE_TIME),
                "LastModifiedDate", p.time.format(J.DATE_TIME), "ExpirationDate", p.time.plusDays(14).format(J.DATE_TIME),
                "AccountKey", a == null ? null : AccountService.accountKey(a), "P2pPayee", payee, "P2pUserToken", p.ownToken,
                "DynamicVerbiage", "", "ReminderEvents", reminders, "Type", Data.P2PPayment.TYPES[p.type]);
    }

    /** Cancels a sent payment that is still pending, or a sent request (paymentid, and memo for a request). */
    static Object cancel(Call call) {
        Data.Customer c = call.customer;
        Data.P2PPayment p = payment(c, call.param("paymentid", ""));
        if (!(p.type == 2 || p.type == 3) || !(p.status == 5 || p.status == 6))
            throw BankError.refused(40434, "This payment can no longer be canceled.");
        p.status = 1;
        if (p.mirror != null) p.mirror.status = 1;
        return new JsonObject();
    }

    static Object decline(Call call) {
        Data.Customer c = call.customer;
        Data.P2PPayment p = payment(c, call.param("paymentid", ""));
        if (p.type != 1 || p.status != 6) throw BankError.refused(40434, "This request can no longer be declined.");
        p.status = 2;
        if (p.mirror != null) p.mirror.status = 2;
        return new JsonObject();
    }

    static Object limits(Call call) {
        Data.Customer c = call.customer;
        BigDecimal day = DAY_LIMIT.subtract(sentSince(c, 1)).max(BigDecimal.ZERO);
        BigDecimal month = THIRTY_DAY_LIMIT.subtract(sentSince(c, 30)).max(BigDecimal.ZERO);
        JsonObject tier = J.obj("OneDayLimit", DAY_LIMIT, "ThirtyDayLimit", THIRTY_DAY_LIMIT,
                "CurrentTierLimits", J.obj("OneDayLimit", DAY_LIMIT, "ThirtyDayLimit", THIRTY_DAY_LIMIT));
        return J.obj("OutstandingAmount", day.min(month), "OutstandingLimits", J.obj("OneDayLimit", day, "ThirtyDayLimit", month),
                "TierLimits", tier);
    }

    /** Money people sent to the customer's e-mail addresses or numbers that are not registered with Zelle yet. */
    static Object tokenPendingActivity(Call call) {
        Data.Customer c = call.customer;
        JsonArray out = new JsonArray();
        for (Data.Contact k : c.contacts) {
            if (!k.type.equals("0") && !k.type.equals("1")) continue;
            JsonArray payments = new JsonArray();
            for (Data.Customer other : Bank.customers.values()) {
                for (Data.P2PPayment p : other.p2pPayments) {
                    if (p.type == 2 && p.status == 5 && normal(p.token).equals(normal(k.value))) {
                        payments.add(J.obj("PaymentId", String.valueOf(p.id), "DisplayId", p.displayId, "Amount", p.amount,
                                "Memo", p.memo, "Status", "Pending", "Time", p.time.format(J.DATE_TIME),
                                "P2pPayee", J.obj("FirstName", other.firstName, "LastName", other.lastName)));
                    }
                }
            }
            if (payments.size() > 0) out.add(J.obj("Contact", zelleContact(k), "Payments", payments));
        }
        return out;
    }

    /** The network's view of a token: Active (enrolled; IsTokenOutOfMnt when at another bank), Inactive, Blocked, AssignedToAnotherProfile. */
    static Object tokenStatus(Call call) {
        Data.Customer c = call.customer;
        String value = null;
        if (call.body != null && call.body.isJsonObject()) {
            JsonObject o = call.body.getAsJsonObject();
            value = Call.str(o, "EmailAddress", "Number", "Token", "Value", "TokenValue");
            if (value == null) {
                for (Map.Entry<String, JsonElement> e : o.entrySet()) {
                    if (e.getValue().isJsonPrimitive() && (e.getValue().getAsString().contains("@") || e.getValue().getAsString().replaceAll("[^0-9]", "").length() >= 10))
                        value = e.getValue().getAsString();
                }
            }
        }
        if (value == null) value = call.param("token", call.param("Value", ""));
        if (value.isBlank()) throw BankError.refused(40001, "Please enter an e-mail address or mobile number.");
        for (String[] d : DIRECTORY) // a restricted token: matchRecipient answers Restricted (7), tokenStatus the restriction
            if (d.length > 5 && normal(d[1]).equals(normal(value))) return J.obj("Id", call.route.toLowerCase().endsWith("matchrecipient") ? 7
                    : Integer.parseInt(d[5]), "Description", "Restricted", "FirstName", d[2], "LastName", d[3], "OrganizationName", d[4], "IsTokenOutOfMnt", true);
        String[] holder = holder(value);
        String description;
        if (c.blockedTokens.contains(normal(value))) description = "Blocked";
        else if (holder == null) description = "Inactive";
        else if (!holder[0].isEmpty() && !holder[0].equalsIgnoreCase(c.userId) && isOwnContact(c, value)) description = "AssignedToAnotherProfile";
        else description = "Active";
        // Id is the status as a number (ProductStatus: 2 active, 3 blocked, 4 inactive, 6 another profile's)
        int id = description.equals("Active") ? 2 : description.equals("Blocked") ? 3 : description.equals("Inactive") ? 4 : 6;
        return J.obj("Id", id, "Description", description, "FirstName", holder == null ? null : holder[1],
                "LastName", holder == null ? null : holder[2], "OrganizationName", holder == null ? null : holder[3],
                "IsTokenOutOfMnt", holder != null && holder[0].isEmpty());
    }

    static boolean isOwnContact(Data.Customer c, String value) {
        for (Data.Contact k : c.contacts) if (normal(k.value).equals(normal(value))) return true;
        return false;
    }
}
