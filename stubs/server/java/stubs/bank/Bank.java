/*
 * Stand-in for the bank's REST back end: its whole state, in memory. Customers (filled by DemoData), the signed-in
 * sessions keyed by the MTBToken the app sends back as the mtbtoken header, Touch ID tokens, and the bookkeeping that
 * moves money (posting transactions, running scheduled transfers and payments when their day comes).
 * reset() puts everything back to the demo state.
 */
package stubs.bank;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

final class Bank {
    /** A session left idle this long is over; the next call gets the expired-session answer. */
    static final long SESSION_IDLE_MILLIS = 30 * 60 * 1000;

    static final Map<String, Data.Customer> customers = new LinkedHashMap<>();
    static final Map<String, Session> sessions = new LinkedHashMap<>();
    /** Touch ID token -> user id, with the passcode it was issued under. */
    static final Map<String, String[]> touchTokens = new LinkedHashMap<>();
    /** Insta-Balance token -> user id, then the indexes of the accounts the customer chose to see before login. */
    static final Map<String, java.util.List<String>> instaTokens = new LinkedHashMap<>();
    private static int nextId;

    private Bank() {
    }

    static synchronized void reset() {
        customers.clear();
        sessions.clear();
        touchTokens.clear();
        instaTokens.clear();
        nextId = 100000;
        for (Data.Customer c : DemoData.customers()) customers.put(c.userId.toLowerCase(), c);
    }

    static synchronized int nextId() {
        return ++nextId;
    }

    static LocalDate today() {
        return LocalDate.now();
    }

    static Data.Customer customer(String userId) {
        return userId == null ? null : customers.get(userId.trim().toLowerCase());
    }

    /**
     * A signed-in session, or one half way through login (active false: the customer still has to answer a
     * security question, enter a one-time code, change or set up something).
     */
    static final class Session {
        final String token = UUID.randomUUID().toString().replace("-", "");
        final String sessionId = UUID.randomUUID().toString();
        final Data.Customer customer;
        boolean active;
        /** While signing in: RSA, OTP, TEMPORARY, EXPIRED or SETUP. */
        String pendingLogin;
        /** A protected call held back until the customer passes an RSA question or a one-time code. */
        Call deferredCall;
        Endpoint deferredEndpoint;
        /** "RSA" or "OTP" while a step-up is open; "PASSED" once answered, until the result is fetched. */
        String stepUp;
        int wrongAnswers;
        String otpCode;
        /** The device print (RSA DevicePrint JSON) the login carried in its DeviceContext header. */
        String devicePrint;
        Integer otpContactId;
        String questionKey;
        long lastSeen = System.currentTimeMillis();

        Session(Data.Customer customer) {
            this.customer = customer;
        }
    }

    static Session openSession(Data.Customer c) {
        Session s = new Session(c);
        sessions.put(s.token, s);
        return s;
    }

    /** The live session the mtbtoken header names, or null when it is missing, unknown, logged out or idle too long. */
    static Session session(String token) {
        if (token == null) return null;
        Session s = sessions.get(token.trim());
        if (s == null) return null;
        long now = System.currentTimeMillis();
        if (now - s.lastSeen > SESSION_IDLE_MILLIS) {
            sessions.remove(s.token);
            return null;
        }
        s.lastSeen = now;
        return s;
    }

    static void endSession(Session s) {
        if (s != null) sessions.remove(s.token);
    }

    /**
     * Posts a transaction on an account and moves its balance. amount is signed from the customer's side: positive
     * puts money into a deposit account or pays down a card or loan, negative takes money out or charges it.
     */
    static Data.Txn post(Data.Account a, LocalDate date, String description, BigDecimal amount) {
        if (a.isDeposit()) a.balance = a.balance.add(amount);
        else a.balance = a.balance.subtract(amount);
        Data.Txn t = new Data.Txn();
        t.serial = nextId();
        t.date = date;
        t.description = description;
        t.amount = amount;
        t.balanceAfter = a.balance;
        t.traceNumber = String.valueOf(700000000 + t.serial);
        a.posted.add(0, t);
        for (Data.Customer c : customers.values()) if (c.accounts.contains(a)) AlertService.accountEvent(c, a, t);
        return t;
    }

    /** Runs the customer's scheduled transfers and bill payments whose day has come. */
    static void runDue(Data.Customer c) {
        LocalDate today = today();
        for (Data.Transfer t : c.transfers) {
            while ("Scheduled".equals(t.status) && !t.date.isAfter(today)) TransferService.execute(c, t);
        }
        for (Data.Payment p : c.payments) {
            while ("Scheduled".equals(p.status) && !p.withdrawalDate.isAfter(today)) BillPayService.execute(c, p);
        }
        for (Data.LoanPayment p : c.loanPayments) {
            if ("Scheduled".equals(p.status) && !p.date.isAfter(today)) LoanPaymentService.execute(c, p);
        }
        for (Data.Deposit d : c.deposits) {
            if ("Submitted".equals(d.state) && d.submitted.isBefore(LocalDateTime.now().minusHours(1))) DepositService.accept(c, d);
        }
    }

    /** How often something repeats, as the app shows it, from the code or label it sends (e.g. SINGLE, BIWEEKLY, Monthly). */
    static String frequency(String sent) {
        String f = sent == null ? "" : sent.replace(" ", "").replace("-", "").replace("_", "").toLowerCase();
        switch (f) {
            case "": case "single": case "onetime": case "once": return "One Time";
            case "weekly": return "Weekly";
            case "biweekly": case "everytwoweeks": case "every2weeks": return "Every Two Weeks";
            case "semimonthly": case "twiceamonth": return "Twice a Month";
            case "monthly": return "Monthly";
            case "everyfourweeks": case "every4weeks": return "Every Four Weeks";
            case "quarterly": return "Quarterly";
            case "semiannually": case "everysixmonths": return "Semi-Annually";
            case "annually": case "yearly": return "Annually";
            default: throw BankError.refused(40091, "Please choose how often to repeat.");
        }
    }

    /** The next date a repeating item falls on (frequency as frequency() gives it). */
    static LocalDate next(LocalDate from, String frequency) {
        switch (frequency(frequency)) {
            case "Weekly": return from.plusWeeks(1);
            case "Every Two Weeks": return from.plusWeeks(2);
            case "Twice a Month": return from.plusDays(15);
            case "Every Four Weeks": return from.plusWeeks(4);
            case "Quarterly": return from.plusMonths(3);
            case "Semi-Annually": return from.plusMonths(6);
            case "Annually": return from.plusYears(1);
            default: return from.plusMonths(1);
        }
    }

    static boolean isOneTime(String frequency) {
        return frequency(frequency).equals("One Time");
    }
}
