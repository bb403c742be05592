/*
 * Stand-in for the bank's REST back end: alerts and the customer's contacts (ServiceModule Alerts). Contacts are the
 * customer's e-mail addresses (type "0"), mobile numbers ("1") and push devices ("2"); new e-mail addresses and
 * numbers stay unverified until the activation code the bank sent is entered (BankServer.activationCode lets a test
 * read it). Alert settings are kept per account and alert type; Zelle alerts apart.
 */
package stubs.bank;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ThreadLocalRandom;

import static java.util.Map.entry;
import static stubs.bank.BankServer.Guard.SIGNED_IN;

final class AlertService {
    static final int MAX_PER_TYPE = 3;
    static final int ALERT_HISTORY_PAGE = 50;
    /** The bank's name of each alert type it offers, by type id: the AlertType Description of its alert lists. */
    static final Map<Integer, String> TYPE_NAMES = Map.ofEntries(
            entry(1, "AvailableBalance"), entry(2, "CheckCleared"), entry(3, "CardNotPresent"),
            entry(4, "AccountDeposit"), entry(5, "HighBalance"), entry(6, "AccountWithdrawal"),
            entry(7, "LowBalance"), entry(8, "Pinchange"), entry(9, "ReturnedDepositedItem"),
            entry(10, "SuspiciousActivit"), entry(11, "TransactionApproved"), entry(12, "TransactionDeclined"),
            entry(18, "ZelleIncomingPaymentRequest"), entry(19, "ZelleIncomingPaymentReceived"),
            entry(20, "ZelleIncomingPaymentRequestCancelledExpired"), entry(22, "ZelleOutgoingPaymentExpired"),
            entry(23, "ZelleOutgoingPaymentCancelled"), entry(24, "ZelleOutgoingPaymentReceived"),
            entry(25, "ZelleIncomingPaymentRequestReminder"), entry(26, "ZelleOutgoingPaymentRequestExpired"),
            entry(27, "ZelleOutgoingPaymentRequestDeclined"), entry(28, "ZelleOutgoingPaymentRequestPaid"),
            entry(29, "ZelleOutgoingPaymentRequestCanceled"), entry(30, "OnlinePurchaseApprovedCreditCard"),
            entry(31, "TransactionOutsideUSCreditCard"), entry(32, "TransactionApprovedCreditCard"),
            entry(33, "TransactionDeclinedCreditCard"), entry(37, "ZelleFraudActivityOutgoing"),
            entry(76, "ZellePaymentToUnknownRecipient"), entry(77, "ZellePaymentFailedToKnownRecipient"),
            entry(78, "ZellePaymentSentToUnknownReminder"));

    private AlertService() {
    }

    static void register() {
        BankServer.route("alerts/alertPreferences", SIGNED_IN, AlertService::alertPreferences);
        BankServer.route("alerts/rccbccAlertPreferences", SIGNED_IN, AlertService::alertPreferences);
        BankServer.route("alerts/zelleAlertPreferences", SIGNED_IN, AlertService::zelleAlertPreferences);
        for (String kind : new String[]{"Account", "RCCBCCAccount"}) {
            BankServer.route("alerts/save" + kind + "AlertPreferences", SIGNED_IN, AlertService::saveAlerts);
            BankServer.route("alerts/update" + kind + "AlertPreferences", SIGNED_IN, AlertService::saveAlerts);
            BankServer.route("alerts/delete" + kind + "AlertPreferences", SIGNED_IN, AlertService::deleteAlerts);
        }
        BankServer.route("alerts/updateMandatoryAlertPreference", SIGNED_IN, AlertService::saveAlerts);
        BankServer.route("alerts/saveZelleAlertPreferences", SIGNED_IN, AlertService::saveAlerts);
        BankServer.route("alerts/updateZelleAlertPreferences", SIGNED_IN, AlertService::saveAlerts);
        BankServer.route("alerts/deleteZelleAlertPreferences", SIGNED_IN, AlertService::deleteAlerts);
        BankServer.route("alerts/alertHistory", SIGNED_IN, AlertService::history);
        BankServer.route("alerts/contactPreferences", SIGNED_IN, c -> contactPreferences(c.customer, false));
        BankServer.route("alerts/enrollContact", SIGNED_IN, AlertService::enrollContact);
        BankServer.route("alerts/sendActivationCode", SIGNED_IN, AlertService::sendActivationCode);
        BankServer.route("alerts/activateEmail", SIGNED_IN, AlertService::activate);
        BankServer.route("alerts/activateMobileNumber", SIGNED_IN, AlertService::activate);
        BankServer.route("alerts/updateEmail", SIGNED_IN, AlertService::updateEmail);
        BankServer.route("alerts/updateMobileSettings", SIGNED_IN, AlertService::updateMobile);
        BankServer.route("alerts/updatePrimaryIndicator", SIGNED_IN, AlertService::updatePrimary);
        BankServer.route("alerts/updateNickName", SIGNED_IN, AlertService::updateNickName);
        BankServer.route("alerts/deleteContact", SIGNED_IN, AlertService::deleteContact);
        BankServer.route("alerts/searchEnrolledDevice", SIGNED_IN, AlertService::searchDevice);
        BankServer.route("alerts/enrollDeviceForPush", SIGNED_IN, AlertService::enrollDevice);
        BankServer.route("alerts/updateDeviceForPush", SIGNED_IN, AlertService::enrollDevice);
        BankServer.route("alerts/unEnrollDeviceFromPush", SIGNED_IN, AlertService::unEnrollDevice);
    }

    // ---- alerts the bank sends ----

    /** Sends the alerts a customer set up on an account that a new transaction meets (alert types of AccountAlertType and cards). */
    static void accountEvent(Data.Customer c, Data.Account a, Data.Txn t) {
        java.math.BigDecimal abs = t.amount.abs();
        for (Data.AlertSetting s : new java.util.ArrayList<>(c.alertSettings)) {
            if (s.zelle || s.accountIndex != a.index) continue;
            String subject = null;
            switch (s.alertType) {
                case 7:
                    if (t.amount.signum() < 0 && a.isDeposit() && below(a.available(), s.limit)) subject = "Low balance";
                    break;
                case 5:
                    if (t.amount.signum() > 0 && a.isDeposit() && !below(a.available(), s.limit)) subject = "High balance";
                    break;
                case 4:
                    if (t.amount.signum() > 0 && !below(abs, s.amount)) subject = "Deposit or credit";
                    break;
                case 6:
                    if (t.amount.signum() < 0 && !below(abs, s.amount)) subject = "Withdrawal or debit";
                    break;
                case 32:
                    if (t.amount.signum() < 0 && a.isCredit()) subject = "Transaction approved";
                    break;
                default:
                    break;
            }
            if (subject != null) {
                send(c, s, a.nickname + " " + a.masked(), subject, subject + ": " + t.description + " "
                        + AccountService.money(abs) + ". Available balance " + AccountService.money(a.available()) + ".");
            }
        }
    }

    /** Sends a Zelle alert (ZelleAlertType id) if the customer set it up. */
    static void zelleEvent(Data.Customer c, int type, String subject, String content) {
        for (Data.AlertSetting s : c.alertSettings) if (s.zelle && s.alertType == type) send(c, s, "Zelle", subject, content);
    }

    static boolean below(java.math.BigDecimal value, String threshold) {
        try {
            return threshold != null && value.compareTo(new java.math.BigDecimal(threshold.replace(",", "").replace("$", ""))) < 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    static void send(Data.Customer c, Data.AlertSetting s, String accountName, String subject, String content) {
        for (int id : s.contactIds) {
            for (Data.Contact k : c.contacts) {
                if (k.id != id || !k.enabled) continue;
                Data.SentAlert sent = new Data.SentAlert();
                sent.id = Bank.nextId();
                sent.sent = java.time.LocalDateTime.now().withNano(0);
                sent.accountName = accountName;
                sent.to = k.type.equals("2") ? (k.nickname == null ? "Device" : k.nickname) : k.value;
                sent.subject = subject;
                sent.content = content;
                c.alertHistory.add(sent);
            }
        }
    }

    // ---- contacts ----

    static JsonObject contactJson(Data.Contact k) {
        JsonObject type = J.obj("Id", k.type, "Description", k.type.equals("0") ? "Email" : k.type.equals("1") ? "Mobile" : "Device");
        JsonObject dnd = J.obj("IsDndEnabled", false, "StartTime", "22:00", "EndTime", "07:00");
        switch (k.type) {
            case "0":
                return J.obj("Id", String.valueOf(k.id), "EmailAddress", k.value, "ContactType", type, "IsPrimary", k.primary,
                        "IsVerified", k.verified, "isEnabled", k.enabled, "DnDSetting", dnd);
            case "1":
                return J.obj("Id", String.valueOf(k.id), "Number", k.value, "ContactType", type, "IsPrimary", k.primary,
                        "IsVerified", k.verified, "IsEnabled", k.enabled, "DnDSetting", dnd);
            default:
                return J.obj("Id", String.valueOf(k.id), "DeviceID", k.value, "NickName", k.nickname, "ContactType", type,
                        "Manufacturer", k.manufacturer, "Model", k.model, "OSVersion", k.osVersion, "IsPrimary", k.primary,
                        "isEnabled", k.enabled, "DnDSetting", dnd);
        }
    }

    /** The customer's contacts; for a one-time code only verified e-mail addresses and numbers and the devices. */
    static JsonObject contactPreferences(Data.Customer c, boolean forOtp) {
        JsonArray devices = new JsonArray(), emails = new JsonArray(), phones = new JsonArray();
        for (Data.Contact k : c.contacts) {
            if (forOtp && !k.verified) continue;
            (k.type.equals("0") ? emails : k.type.equals("1") ? phones : devices).add(contactJson(k));
        }
        return J.obj("Devices", devices, "Emails", emails, "Phones", phones);
    }

    static Data.Contact contact(Data.Customer c, String id) {
        for (Data.Contact k : c.contacts) if (String.valueOf(k.id).equals(id)) return k;
        throw BankError.notFound("contact");
    }

    static Data.Contact byValue(Data.Customer c, String type, String value) {
        for (Data.Contact k : c.contacts) if (k.type.equals(type) && P2PService.normal(k.value).equals(P2PService.normal(value))) return k;
        return null;
    }

    static String code() {
        return String.format("%06d", ThreadLocalRandom.current().nextInt(1000000));
    }

    static String email(String value) {
        if (value == null || !value.trim().matches("[_A-Za-z0-9+.-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}"))
            throw BankError.refused(40001, "Please enter a valid e-mail address.");
        return value.trim();
    }

    static String mobile(String value) {
        String digits = value == null ? "" : value.replaceAll("[^0-9]", "");
        if (digits.length() != 10) throw BankError.refused(40001, "Please enter a 10-digit mobile number.");
        return digits;
    }

    static Object enrollContact(Call call) {
        Data.Customer c = call.customer;
        JsonObject body = call.object();
        String type = Call.str(Call.obj(body, "ContactType"), "Id");
        if (!"0".equals(type) && !"1".equals(type)) throw BankError.refused(40001, "Please enter an e-mail address or mobile number.");
        String value = type.equals("0") ? email(Call.str(body, "emailAddress", "EmailAddress")) : mobile(Call.str(body, "Number"));
        if (byValue(c, type, value) != null) throw BankError.refused(40185, "This contact is already on your profile.");
        int count = 0;
        for (Data.Contact k : c.contacts) if (k.type.equals(type)) count++;
        if (count >= MAX_PER_TYPE) throw BankError.refused(40186, "You can have up to 3 of each kind of contact.");
        Data.Contact k = DemoData.contact(type, value, null, false);
        k.verified = false;
        k.activationCode = code();
        c.contacts.add(k);
        return J.obj("Id", String.valueOf(k.id), "ContactType", J.obj("Id", type, "Description", type.equals("0") ? "Email" : "Mobile"),
                "ContactValue", value, type.equals("0") ? "EmailAddress" : "Number", value, "IsEnabled", "true");
    }

    /** ".../emailactivationcode?emailAddress=" or ".../activationcode?phoneNumber=": a new code for an unverified contact. */
    static Object sendActivationCode(Call call) {
        Data.Customer c = call.customer;
        boolean email = "emailactivationcode".equalsIgnoreCase(call.arg(0));
        String value = email ? call.param("emailAddress", "") : call.param("phoneNumber", "");
        Data.Contact k = byValue(c, email ? "0" : "1", value);
        if (k == null) throw BankError.notFound("contact");
        if (k.verified) throw BankError.refused(40189, "This contact is already verified.");
        k.activationCode = code();
        return new JsonObject();
    }

    static Object activate(Call call) {
        Data.Customer c = call.customer;
        JsonObject body = call.object();
        String email = Call.str(body, "EmailAddress", "emailAddress");
        Data.Contact k = email != null ? byValue(c, "0", email) : byValue(c, "1", Call.str(body, "Number"));
        if (k == null) throw BankError.notFound("contact");
        String codeSent = Call.str(body, "ActivationCode");
        if (k.activationCode == null || codeSent == null || !k.activationCode.equals(codeSent.replace(" ", "")))
            throw BankError.refused(40188, "The code you entered is incorrect. Please try again.");
        k.verified = true;
        k.activationCode = null;
        return contactJson(k);
    }

    static Object updateEmail(Call call) {
        Data.Customer c = call.customer;
        JsonObject body = call.object();
        Data.Contact k = contact(c, Call.str(body, "Id"));
        String value = email(Call.str(body, "emailAddress", "EmailAddress"));
        Data.Contact same = byValue(c, "0", value);
        if (same != null && same != k) throw BankError.refused(40185, "This e-mail address is already on your profile.");
        k.value = value;
        if (k.primary) c.email = value;
        for (Data.P2PToken t : c.p2pTokens) if (t.id == k.id) t.value = value;
        return new JsonObject();
    }

    static Object updateMobile(Call call) {
        Data.Customer c = call.customer;
        JsonObject body = call.object();
        Data.Contact k = contact(c, Call.str(body, "Id"));
        String value = mobile(Call.str(body, "Number"));
        if (!value.equals(k.value)) {
            k.value = value;
            k.verified = false;
            k.activationCode = code();
        }
        String enabled = Call.str(body, "IsEnabled");
        if (enabled != null) k.enabled = enabled.equalsIgnoreCase("true");
        return new JsonObject();
    }

    /** ".../<contactId>?ActionType=Set_Primary|UnSet_Primary" (one primary per kind of contact). */
    static Object updatePrimary(Call call) {
        Data.Customer c = call.customer;
        Data.Contact k = contact(c, call.arg(0));
        boolean set = call.param("ActionType", "Set_Primary").toLowerCase(Locale.US).startsWith("set");
        if (set) {
            if (!k.verified) throw BankError.refused(40189, "Please verify this contact first.");
            for (Data.Contact other : c.contacts) if (other.type.equals(k.type)) other.primary = false;
        }
        k.primary = set;
        if (set && k.type.equals("0")) c.email = k.value;
        return new JsonObject();
    }

    static Object updateNickName(Call call) {
        Data.Customer c = call.customer;
        for (JsonElement e : call.array()) {
            JsonObject o = e.getAsJsonObject();
            String nick = Call.str(o, "NickName");
            if (nick == null || !nick.matches(".*[a-zA-Z]+.*")) throw BankError.refused(40001, "Please enter a nickname with letters.");
            contact(c, Call.str(o, "Id")).nickname = nick.trim();
        }
        return new JsonObject();
    }

    static Object deleteContact(Call call) {
        Data.Customer c = call.customer;
        Data.Contact k = contact(c, Call.str(call.object(), "Id"));
        if (k.primary && k.type.equals("0")) throw BankError.refused(40190, "Your primary e-mail address cannot be deleted.");
        remove(c, k);
        return J.obj("searchDevice", k.type.equals("2"));
    }

    static void remove(Data.Customer c, Data.Contact k) {
        c.contacts.remove(k);
        for (Data.AlertSetting s : c.alertSettings) s.contactIds.remove(Integer.valueOf(k.id));
        c.p2pTokens.removeIf(t -> t.id == k.id);
    }

    // ---- push devices ----

    /** Id "0" not enrolled, "1" enrolled by this customer, "2" enrolled by another customer. */
    static Object searchDevice(Call call) {
        Data.Customer c = call.customer;
        String device = Call.str(call.object(), "DeviceId", "DeviceID");
        Data.Contact mine = device == null ? null : byDevice(c, device);
        if (mine != null) return J.obj("Id", "1", "DeviceId", device, "NickName", mine.nickname, "IsPrimary", mine.primary);
        for (Data.Customer other : Bank.customers.values()) {
            if (other != c && device != null && byDevice(other, device) != null) return J.obj("Id", "2", "DeviceId", device);
        }
        return J.obj("Id", "0", "DeviceId", device);
    }

    static Data.Contact byDevice(Data.Customer c, String device) {
        for (Data.Contact k : c.contacts) if (k.type.equals("2") && k.value.equals(device)) return k;
        return null;
    }

    static Object enrollDevice(Call call) {
        Data.Customer c = call.customer;
        JsonObject body = call.object();
        String device = Call.str(body, "DeviceID", "DeviceId");
        if (device == null || device.isBlank()) throw BankError.refused(40001, "The device could not be identified.");
        for (Data.Customer other : Bank.customers.values()) {
            Data.Contact theirs = other == c ? null : byDevice(other, device);
            if (theirs != null) remove(other, theirs);
        }
        Data.Contact k = byDevice(c, device);
        if (k == null) {
            k = DemoData.contact("2", device, null, false);
            c.contacts.add(k);
        }
        String nick = Call.str(body, "NickName");
        k.nickname = nick == null || nick.isBlank() ? "My Device" : nick.trim();
        k.manufacturer = Call.str(body, "Manufacturer");
        k.model = Call.str(body, "Model");
        k.osVersion = Call.str(body, "OSVersion");
        return new JsonObject();
    }

    static Object unEnrollDevice(Call call) {
        Data.Customer c = call.customer;
        Data.Contact k = byDevice(c, Call.str(call.object(), "DeviceId", "DeviceID"));
        if (k == null) throw BankError.notFound("device");
        remove(c, k);
        return new JsonObject();
    }

    // ---- alert settings ----

    static JsonObject alertJson(Data.Customer c, Data.AlertSetting s) {
        JsonArray contacts = new JsonArray();
        for (int id : s.contactIds) {
            for (Data.Contact k : c.contacts) {
                if (k.id == id) contacts.add(J.obj("Id", String.valueOf(k.id), "ContactType", J.obj("Id", k.type), "IsEnabled", true));
            }
        }
        return J.obj("AlertType", J.obj("Id", s.alertType, "Description", s.description), "Amount", s.amount, "Limit", s.limit,
                "CheckNumStart", s.checkStart, "CheckNumEnd", s.checkEnd,
                "FrequencyType", s.frequency == null ? null : J.obj("FrequencyId", String.valueOf(s.frequency)), "Contacts", contacts);
    }

    static boolean alertable(Data.Account a) {
        return a.isDeposit() && !a.productCode.startsWith("CDA") || a.isCredit();
    }

    static Object alertPreferences(Call call) {
        Data.Customer c = call.customer;
        JsonArray out = new JsonArray();
        for (Data.Account a : c.accounts) {
            if (!alertable(a) || "05".equals(a.statusCode)) continue;
            JsonArray alerts = new JsonArray();
            for (Data.AlertSetting s : c.alertSettings) if (!s.zelle && s.accountIndex == a.index) alerts.add(alertJson(c, s));
            JsonObject key = AccountService.accountKey(a);
            key.addProperty("ProductCode", a.productCode.split("_")[0]); // the alerts name the product family: DDA, RCC, BCC
            out.add(J.obj("Accountkey", key, "AccountNickName", a.nickname, "Alerts", alerts));
        }
        if (out.isEmpty()) throw BankError.refused(40424, "You have no accounts eligible for alerts.");
        return out;
    }

    static Object zelleAlertPreferences(Call call) {
        Data.Customer c = call.customer;
        JsonArray alerts = new JsonArray();
        for (Data.AlertSetting s : c.alertSettings) if (s.zelle) alerts.add(alertJson(c, s));
        return J.obj("AccountNickName", "Zelle", "Alerts", alerts);
    }

    /** Account alert settings come as [{AccountKey, Alerts}], Zelle ones as {Alerts}. */
    static JsonArray groups(Call call) {
        if (call.body != null && call.body.isJsonObject() && Call.obj(call.body.getAsJsonObject(), "AccountKey", "Accountkey") == null) {
            JsonArray one = new JsonArray();
            one.add(call.body);
            return one;
        }
        return call.array();
    }

    static Data.AlertSetting find(Data.Customer c, boolean zelle, int account, int type) {
        for (Data.AlertSetting s : c.alertSettings) if (s.zelle == zelle && (zelle || s.accountIndex == account) && s.alertType == type) return s;
        return null;
    }

    static Object saveAlerts(Call call) {
        Data.Customer c = call.customer;
        for (JsonElement g : groups(call)) {
            JsonObject group = g.getAsJsonObject();
            JsonObject key = Call.obj(group, "AccountKey", "Accountkey");
            boolean zelle = key == null;
            int account = zelle ? -1 : c.account(Call.integer(key, -1, "AccountIndex")).index;
            JsonElement alerts = Call.field(group, "Alerts");
            if (alerts == null) continue;
            for (JsonElement e : alerts.getAsJsonArray()) {
                JsonObject a = e.getAsJsonObject();
                int type = Call.integer(Call.obj(a, "AlertType"), -1, "Id");
                if (type < 0) throw BankError.refused(40001, "Unknown alert.");
                Data.AlertSetting s = find(c, zelle, account, type);
                if (s == null) {
                    s = new Data.AlertSetting();
                    s.zelle = zelle;
                    s.accountIndex = account;
                    s.alertType = type;
                    s.description = TYPE_NAMES.get(type);
                    c.alertSettings.add(s);
                }
                String description = Call.str(Call.obj(a, "AlertType"), "Description");
                if (description != null) s.description = description;
                s.amount = Call.str(a, "Amount");
                s.limit = Call.str(a, "Limit");
                s.checkStart = Call.str(a, "CheckNumStart");
                s.checkEnd = Call.str(a, "CheckNumEnd");
                JsonObject frequency = Call.obj(a, "FrequencyType");
                s.frequency = frequency == null ? null : Call.integer(frequency, 0, "FrequencyId");
                s.contactIds.clear();
                JsonElement contacts = Call.field(a, "Contacts");
                if (contacts != null) {
                    for (JsonElement k : contacts.getAsJsonArray()) s.contactIds.add(contact(c, Call.str(k.getAsJsonObject(), "Id")).id);
                }
            }
        }
        return new JsonObject();
    }

    static Object deleteAlerts(Call call) {
        Data.Customer c = call.customer;
        for (JsonElement g : groups(call)) {
            JsonObject group = g.getAsJsonObject();
            JsonObject key = Call.obj(group, "AccountKey", "Accountkey");
            int account = key == null ? -1 : Call.integer(key, -1, "AccountIndex");
            JsonElement alerts = Call.field(group, "Alerts");
            if (alerts == null) continue;
            for (JsonElement e : alerts.getAsJsonArray()) {
                int type = Call.integer(Call.obj(e.getAsJsonObject(), "AlertType"), -1, "Id");
                Data.AlertSetting s = find(c, key == null, account, type);
                if (s != null) c.alertSettings.remove(s);
            }
        }
        return new JsonObject();
    }

    /** The alerts sent to the customer, newest first, paged: Offset is the page number, Limit its size. */
    static Object history(Call call) {
        Data.Customer c = call.customer;
        int limit = call.intParam("Limit", ALERT_HISTORY_PAGE), page = call.intParam("Offset", 0);
        JsonArray out = new JsonArray();
        java.util.List<Data.SentAlert> list = new java.util.ArrayList<>(c.alertHistory);
        list.sort((x, y) -> y.sent.compareTo(x.sent));
        for (int i = page * limit; i < list.size() && i < (page + 1) * limit; i++) {
            Data.SentAlert s = list.get(i);
            out.add(J.obj("Id", s.id, "SentDate", s.sent.format(J.DATE_TIME), "AccountName", s.accountName, "ToAddress", s.to,
                    "Subject", s.subject, "Content", s.content, "Status", J.obj("Id", 1, "Description", "Sent")));
        }
        return out;
    }
}
