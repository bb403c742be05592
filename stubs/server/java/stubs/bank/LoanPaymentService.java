/*
 * Stand-in for the bank's REST back end: paying the customer's loans from an account at another bank (ServiceModule
 * LPEA). Bank look-up by routing number, business-day checks, scheduling, editing and cancelling; on its date a
 * payment credits the loan (Bank.runDue).
 */
package stubs.bank;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import static stubs.bank.BankServer.Guard.SIGNED_IN;
import static stubs.bank.BankServer.Guard.STEP_UP;

final class LoanPaymentService {
    static final String OTHER_BANK_RTN = "011000015";
    static final String OTHER_BANK_NAME = "First Example Bank";
    /** Banks the routing-number look-up knows: routing number, name, address, city, state, zip, phone. */
    static final String[][] BANKS = {
            {OTHER_BANK_RTN, OTHER_BANK_NAME, "600 Atlantic Avenue", "Boston", "MA", "02210", "800-555-0101"},
            {"021000021", "Northwind National Bank", "270 Park Avenue", "New York", "NY", "10017", "800-555-0142"},
            {"026009593", "Harbor Savings Bank", "100 Harbor Street", "Baltimore", "MD", "21202", "800-555-0177"},
            {AccountService.ROUTING_NUMBER, "Example Community Bank", "1 Fountain Plaza", "Buffalo", "NY", "14203", "800-555-0100"},
    };

    private LoanPaymentService() {
    }

    static void register() {
        BankServer.route("lpea/getBankDetails", SIGNED_IN, LoanPaymentService::bankDetails);
        BankServer.route("lpea/getRecentTransaction", SIGNED_IN, LoanPaymentService::recent);
        BankServer.route("lpea/getToDropDown", SIGNED_IN, c -> AccountService.spinnerAccounts(c.customer, "ExternalPayment", "To"));
        BankServer.route("lpea/addEalpPayments", STEP_UP, LoanPaymentService::add);
        BankServer.route("lpea/editpayment", SIGNED_IN, LoanPaymentService::edit);
        BankServer.route("lpea/getPaymentDetails", SIGNED_IN, LoanPaymentService::details);
        BankServer.route("lpea/cancelLPEAPayment", SIGNED_IN, LoanPaymentService::cancel);
        BankServer.route("lpea/validateDate", SIGNED_IN, LoanPaymentService::validateDate);
        BankServer.route("lpea/getNextBusinessDate", SIGNED_IN, LoanPaymentService::nextBusinessDate);
        BankServer.route("lpea/paymentActivity", SIGNED_IN, LoanPaymentService::activity);
    }

    static Object bankDetails(Call call) {
        String rtn = call.arg(0) == null ? "" : call.arg(0).trim();
        for (String[] b : BANKS) {
            if (b[0].equals(rtn))
                return J.obj("BankCode", b[0], "BankName", b[1], "PhoneNumber", b[6],
                        "BranchAddress", J.obj("Address1", b[2], "City", b[3], "State", b[4], "ZipCode", b[5],
                                "FullAddress", b[2] + ", " + b[3] + ", " + b[4] + " " + b[5]));
        }
        throw BankError.refused(40420, "We could not find a bank with this routing number. Please check it and try again.");
    }

    static String bankName(String rtn) {
        for (String[] b : BANKS) if (b[0].equals(rtn)) return b[1];
        return null;
    }

    static boolean businessDay(LocalDate d) {
        return d.getDayOfWeek() != DayOfWeek.SATURDAY && d.getDayOfWeek() != DayOfWeek.SUNDAY;
    }

    static LocalDate nextBusinessDay(LocalDate d) {
        LocalDate n = d;
        while (!businessDay(n)) n = n.plusDays(1);
        return n;
    }

    /** Dates come as a path segment MM-dd-yyyy. */
    static LocalDate pathDate(Call call) {
        LocalDate d = J.parseDate(call.arg(0));
        if (d == null) throw BankError.refused(40003, "Please choose a date.");
        return d;
    }

    static void checkDate(LocalDate d) {
        if (d.isBefore(Bank.today())) throw BankError.refused(40003, "Please choose today or a later date.");
        if (!businessDay(d)) throw BankError.refused(40003, "Payments can be made on business days only. Please choose a weekday.");
        if (d.isAfter(Bank.today().plusDays(365))) throw BankError.refused(40003, "Please choose a date within the next year.");
    }

    static Object validateDate(Call call) {
        checkDate(pathDate(call));
        return "true";
    }

    static Object nextBusinessDate(Call call) {
        LocalDate d = pathDate(call);
        if (d.isBefore(Bank.today())) d = Bank.today();
        return "\"" + J.date(nextBusinessDay(d)) + "\"";
    }

    static Data.LoanPayment find(Data.Customer c, String id) {
        String key = id == null ? "" : id.replace("\"", "").replace("/", "").trim();
        for (Data.LoanPayment p : c.loanPayments) if (p.id.equalsIgnoreCase(key)) return p;
        throw BankError.notFound("payment");
    }

    static JsonObject json(Data.Customer c, Data.LoanPayment p) {
        Data.Account to = c.findAccount(p.toIndex);
        return J.obj("Ealpid", p.id, "LoanPaymentAmount", J.money(p.amount), "FromAccountNumber", p.fromNumber,
                "FromAccountNickName", p.fromType, "FromAccountType", p.fromType, "FromAccountRtn", p.fromRtn,
                "Institution", p.institution, "ToAccountIndex", p.toIndex, "ToAccountNickName", to == null ? "" : to.nickname,
                "ToAccountNumber", to == null ? "" : to.number, "ToAccountRtn", AccountService.ROUTING_NUMBER,
                "ToAccountType", to == null ? "" : to.typeName, "ProductCode", to == null ? "" : to.productCode,
                "AccountCategory", to == null ? "" : to.category, "ProcessDate", AccountService.dt(p.date),
                "CreatedDate", AccountService.dt(p.created), "LastUpdatedDate", AccountService.dt(p.created),
                "ServiceStatus", p.status, "Status", p.status);
    }

    static Object recent(Call call) {
        Data.LoanPayment last = null;
        for (Data.LoanPayment p : call.customer.loanPayments) if (last == null || p.created.isAfter(last.created)) last = p;
        if (last == null) throw BankError.refused(401404, "Add an external bank account to pay your loan.");
        return json(call.customer, last);
    }

    static Object add(Call call) {
        Data.Customer c = call.customer;
        JsonObject body = call.object();
        Data.LoanPayment p = new Data.LoanPayment();
        p.fromRtn = Call.str(body, "FromAccountRtn");
        p.fromNumber = Call.str(body, "FromAccountNumber");
        p.fromType = Call.str(body, "FromAccountType");
        if (p.fromRtn == null || !p.fromRtn.matches("\\d{9}") || bankName(p.fromRtn) == null)
            throw BankError.refused(40420, "We could not find a bank with this routing number.");
        if (p.fromNumber == null || !p.fromNumber.matches("\\d{4,17}"))
            throw BankError.refused(40001, "Please enter a valid account number.");
        if (p.fromType == null || p.fromType.isBlank()) throw BankError.refused(40001, "Please choose the account type.");
        String institution = Call.str(body, "Institution");
        p.institution = institution == null || institution.isBlank() ? bankName(p.fromRtn) : institution;
        fill(c, p, body);
        p.id = "EP" + Bank.nextId();
        p.created = Bank.today();
        c.loanPayments.add(p);
        if (!p.date.isAfter(Bank.today())) execute(c, p);
        return json(c, p);
    }

    static void fill(Data.Customer c, Data.LoanPayment p, JsonObject body) {
        Data.Account to = c.account(Call.integer(body, -1, "ToAccountIndex"));
        if (!to.isLoan()) throw BankError.refused(40083, "External payments can be made to loans only.");
        BigDecimal amount = Call.amount(Call.str(body, "LoanPaymentAmount"));
        if (amount.compareTo(to.balance) > 0) throw BankError.refused(40090, "The amount is more than the loan's payoff amount.");
        LocalDate date = J.parseDate(Call.str(body, "ProcessDate"));
        if (date == null) date = nextBusinessDay(Bank.today());
        if (date.isBefore(Bank.today()))
            throw BankError.refused(50011, "The date you selected is not available. The next available date is mm/dd/yyyy.");
        checkDate(date);
        p.toIndex = to.index;
        p.amount = amount;
        p.date = date;
    }

    static void execute(Data.Customer c, Data.LoanPayment p) {
        Data.Account to = c.account(p.toIndex);
        Bank.post(to, Bank.today(), "EXTERNAL PAYMENT " + p.institution.toUpperCase(Locale.US), p.amount);
        p.status = "Processed";
    }

    static Object edit(Call call) {
        Data.Customer c = call.customer;
        JsonObject body = call.object();
        Data.LoanPayment p = find(c, Call.str(body, "Ealpid"));
        if (!"Scheduled".equals(p.status)) throw BankError.refused(40087, "This payment can no longer be changed.");
        fill(c, p, body);
        if (!p.date.isAfter(Bank.today())) execute(c, p);
        return json(c, p);
    }

    static Object details(Call call) {
        return json(call.customer, find(call.customer, call.arg(0)));
    }

    /** The confirmation number comes as ".../<Ealpid>" or as the body. */
    static Object cancel(Call call) {
        String id = call.arg(0);
        if (id == null && call.body != null) id = call.body.isJsonPrimitive() ? call.body.getAsString() : Call.str(call.body.getAsJsonObject(), "Ealpid");
        if (id == null) id = call.rawBody;
        Data.LoanPayment p = find(call.customer, id);
        if (!"Scheduled".equals(p.status)) throw BankError.refused(40087, "This payment can no longer be canceled.");
        p.status = "Canceled";
        return J.obj("Ealpid", p.id, "Status", p.status);
    }

    static JsonObject row(Data.Customer c, Data.LoanPayment p) {
        Data.Account to = c.findAccount(p.toIndex);
        boolean open = "Scheduled".equals(p.status);
        return J.obj("PaymentKey", J.obj("TransactionId", 0, "AuthTrnId", 0, "RecurringTransactionId", 0), "ConfirmationNumber", p.id,
                "Amount", p.amount, "AccountIndex", p.toIndex, "ToAccountNickName", to == null ? "" : to.nickname,
                "PayeeName", to == null ? "" : to.nickname, "ProductCode", to == null ? "" : to.productCode,
                "PayFromAccountName", p.fromType, "FromAcountType", p.fromType, "Institution", p.institution,
                "RoutingNumber", p.fromRtn, "DeliveryDate", AccountService.dt(p.date), "WithDrawalDate", AccountService.dt(p.date),
                "InitiationDate", AccountService.dt(p.created), "ClearedDate", open ? null : AccountService.dt(p.date),
                "Frequency", "One Time", "Status", p.status, "CanCancelTransaction", open, "CanEditTransaction", open,
                "IsOpenEnded", false, "IsInitiatedFromMobile", true, "IsPayFromAccountInActive", false);
    }

    /** The scheduled and past external payments (Trans=Scheduled or History/Posted), with the account last paid from. */
    static Object activity(Call call) {
        Data.Customer c = call.customer;
        List<Data.LoanPayment> scheduled = new ArrayList<>(), history = new ArrayList<>();
        for (Data.LoanPayment p : c.loanPayments) ("Scheduled".equals(p.status) ? scheduled : history).add(p);
        scheduled.sort((a, b) -> a.date.compareTo(b.date));
        history.sort((a, b) -> b.date.compareTo(a.date));
        JsonArray s = new JsonArray(), h = new JsonArray();
        for (Data.LoanPayment p : scheduled) s.add(row(c, p));
        for (Data.LoanPayment p : history) h.add(row(c, p));
        Object recent = c.loanPayments.isEmpty() ? null : recent(call);
        return J.obj("_metadata", J.obj("Count", scheduled.size() + history.size(), "Limit", 50, "Offset", 0),
                "_object", J.obj("ExternalAccountDetails", recent, "ScheduleExternalPaymentCount", scheduled.size(),
                        "HistoryExternalPaymentCount", history.size(), "ScheduleExternalPaymentList", s, "HistoryExternalPaymentList", h));
    }
}
