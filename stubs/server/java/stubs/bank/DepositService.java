/*
 * Stand-in for the bank's REST back end: mobile check deposit (ServiceModule Mcd). Enrolment, daily and 30-day
 * limits, the check review (addDeposit: images must decode, the amount fit the limits, the same check not come
 * twice), then completion: the money is credited and held until the deposit is accepted (or available at once, for a
 * fee, with Flash Funds). History lists every deposit; its check images come as a PDF (getCheckImages).
 */
package stubs.bank;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.LocalDateTime;
import java.util.Base64;
import java.util.List;
import java.util.ArrayList;

import static stubs.bank.BankServer.Guard.SIGNED_IN;
import static stubs.bank.BankServer.Guard.STEP_UP;

final class DepositService {
    static final BigDecimal DAILY_LIMIT = new BigDecimal("5000.00");
    static final BigDecimal THIRTY_DAY_LIMIT = new BigDecimal("20000.00");
    static final BigDecimal FLASH_FEE_RATE = new BigDecimal("0.02");
    static final BigDecimal FLASH_FEE_MIN = new BigDecimal("2.00");

    /**
     * The check processor's demo refusals (README), by the check's amount: where it refuses (the check review or the
     * completion), its MTBStatusCode and message.
     */
    static final String[][] PROCESSOR_REFUSALS = {
            {"50.01", "review", "50001", "Our check processing system is not available right now. Please try again later."},
            {"401.86", "review", "40186", "This check can't be deposited with Mobile Deposit. Please take it to a branch."},
            {"50.04", "complete", "50004", "We could not complete your deposit. Please take the pictures of your check again."},
            {"50.13", "complete", "50013", "The review of your check has expired. Please take the pictures of your check again."},
            {"401.85", "complete", "40185", "This check has already been deposited at another bank."}};

    static final String NOT_ELIGIBLE = "You are not eligible for Mobile Deposit. For help, please call us at (800) 555-0199.";

    static final String NOT_ENROLLED = "You are not enrolled in Mobile Deposit. To enroll, open Mobile Deposit or call us at (800) 555-0199.";

    private DepositService() {
    }

    static void processor(BigDecimal amount, String stage) {
        for (String[] r : PROCESSOR_REFUSALS) {
            if (new BigDecimal(r[0]).compareTo(amount) == 0 && r[1].equals(stage)) throw BankError.refused(Integer.parseInt(r[2]), r[3]);
        }
    }

    /** A mobile deposit the customer made meanwhile from another device: it counts toward the limits. */
    static void elsewhere(Data.Customer c, BigDecimal amount) {
        Data.Deposit d = new Data.Deposit();
        d.confirmation = "MD" + Bank.nextId();
        d.checkId = String.valueOf(Bank.nextId());
        d.accountIndex = c.accounts.get(0).index;
        d.amount = amount;
        d.state = "Submitted";
        d.submitted = LocalDateTime.now().withNano(0);
        c.deposits.add(d);
    }

    static void register() {
        BankServer.route("deposits/permissions", SIGNED_IN, DepositService::permissions);
        BankServer.route("deposits/enroll", SIGNED_IN, DepositService::enroll);
        BankServer.route("deposits/accounts", SIGNED_IN, c -> AccountService.spinnerAccounts(c.customer, "CheckDeposit", "To"));
        BankServer.route("deposits/tier", SIGNED_IN, c -> J.obj("DailyLimit", J.money(DAILY_LIMIT), "ThirtyDayLimit", J.money(THIRTY_DAY_LIMIT)));
        BankServer.route("deposits/tierBalance", SIGNED_IN, DepositService::tierBalance);
        BankServer.route("deposits/getFlashFunds", SIGNED_IN, c -> c.customer.flashFundsEnrolled ? "false" : "true");
        BankServer.route("deposits/enrollFlahsFunds", SIGNED_IN, DepositService::enrollFlashFunds);
        BankServer.route("deposits/addDeposit", STEP_UP, DepositService::add);
        BankServer.route("deposits/completeDeposit", SIGNED_IN, DepositService::complete);
        BankServer.route("deposits/cancelDeposit", SIGNED_IN, DepositService::cancel);
        BankServer.route("deposits/depositHistory", SIGNED_IN, DepositService::history);
        BankServer.route("deposits/getCheckImages", SIGNED_IN, DepositService::checkImages);
    }

    /** HasAccess: the customer has an account deposits can go to; ServiceEnabled: enrolled in Mobile Deposit. */
    static Object permissions(Call call) {
        Data.Customer c = call.customer;
        boolean eligible = AccountService.spinnerAccounts(c, "CheckDeposit", "To").size() > 0 && !c.subUser;
        if (!eligible) throw BankError.refused(40120, NOT_ELIGIBLE);
        return J.obj("HasAccess", eligible, "ServiceEnabled", c.depositEnrolled, "IsTransAuthenticated", c.transactionsAuthenticated,
                "CanCreateTransaction", eligible, "CanApproveTransaction", false);
    }

    static Object enroll(Call call) {
        Data.Customer c = call.customer;
        if (AccountService.spinnerAccounts(c, "CheckDeposit", "To").size() == 0 || c.subUser)
            throw BankError.refused(40120, NOT_ELIGIBLE);
        c.depositEnrolled = true;
        return "true";
    }

    static Object enrollFlashFunds(Call call) {
        call.customer.flashFundsEnrolled = true;
        return new JsonObject();
    }

    /** Deposits not canceled within the last days (1 or 30). */
    static BigDecimal deposited(Data.Customer c, int days) {
        BigDecimal sum = BigDecimal.ZERO;
        LocalDateTime since = LocalDateTime.now().minusDays(days);
        for (Data.Deposit d : c.deposits) {
            if (!"Canceled".equals(d.state) && !"Reviewed".equals(d.state) && d.submitted.isAfter(since)) sum = sum.add(d.amount);
        }
        return sum;
    }

    static BigDecimal remaining(Data.Customer c) {
        return DAILY_LIMIT.subtract(deposited(c, 1)).min(THIRTY_DAY_LIMIT.subtract(deposited(c, 30))).max(BigDecimal.ZERO);
    }

    static Object tierBalance(Call call) {
        Data.Customer c = call.customer;
        return J.obj("DailyBalanceRemaining", J.money(DAILY_LIMIT.subtract(deposited(c, 1)).max(BigDecimal.ZERO)),
                "ThirtyDayBalanceRemaining", J.money(THIRTY_DAY_LIMIT.subtract(deposited(c, 30)).max(BigDecimal.ZERO)));
    }

    static String image(JsonObject body, String name, int code, String message) {
        String s = Call.str(body, name);
        try {
            if (s != null && Base64.getMimeDecoder().decode(s).length > 0) return s.replaceAll("\\s", "");
        } catch (IllegalArgumentException e) {
            // refused below
        }
        throw BankError.refused(code, message);
    }

    /** Reviews the check: the answer is what the customer confirms (completeDeposit) or cancels. */
    static Object add(Call call) {
        Data.Customer c = call.customer;
        if (!c.depositEnrolled) throw BankError.refused(40120, "Please enroll in Mobile Deposit first.");
        JsonObject body = call.object();
        Data.Account a = c.account(Call.integer(body, -1, "AccountIndex"));
        if (!a.productCode.startsWith("DDA") && !a.productCode.startsWith("RSV") || "05".equals(a.statusCode))
            throw BankError.refused(40119, "Checks can be deposited to open checking and savings accounts only.");
        BigDecimal amount = Call.amount(Call.str(body, "Amount"));
        String front = image(body, "FrontImage", 40117, "We could not read the front of your check. Please take both pictures again.");
        String rear = image(body, "RearImage", 40137, "We could not read the back of your check. Please take the back picture again.");
        if (amount.compareTo(remaining(c)) > 0)
            throw BankError.refused(40118, "This deposit is over your deposit limit. You can deposit up to "
                    + AccountService.money(remaining(c)) + " now.");
        for (Data.Deposit d : c.deposits) {
            if (!"Canceled".equals(d.state) && !"Reviewed".equals(d.state) && front.equals(d.frontImage) && amount.compareTo(d.amount) == 0)
                throw BankError.refused(40158, "This check has already been deposited.");
        }
        processor(amount, "review");
        c.deposits.removeIf(d -> "Reviewed".equals(d.state));
        Data.Deposit d = new Data.Deposit();
        d.confirmation = "MD" + Bank.nextId();
        d.checkId = String.valueOf(Bank.nextId());
        d.accountIndex = a.index;
        d.amount = amount;
        d.frontImage = front;
        d.rearImage = rear;
        d.state = "Reviewed";
        d.submitted = LocalDateTime.now().withNano(0);
        c.deposits.add(d);
        return submitJson(c, d, a);
    }

    static BigDecimal fee(BigDecimal amount) {
        return amount.multiply(FLASH_FEE_RATE).max(FLASH_FEE_MIN).setScale(2, java.math.RoundingMode.HALF_UP);
    }

    static JsonObject submitJson(Data.Customer c, Data.Deposit d, Data.Account a) {
        JsonArray items = new JsonArray();
        items.add(J.obj("ItemId", d.checkId, "AccountNumber", a.number, "SerialNumber", d.checkId));
        return J.obj("AccountIndex", a.index, "AccountName", a.nickname + " " + a.masked(), "Amount", d.amount,
                "AvailableBalance", a.available(), "BankDepositID", d.confirmation, "ConfirmationId", d.confirmation,
                "CheckId", d.checkId, "IsDepositCanceled", "Canceled".equals(d.state), "IsFlashFunds", d.flashFunds,
                "CanChooseFlashFunds", c.flashFundsEnrolled && !"Canceled".equals(d.state), "FeeAmount", fee(d.amount),
                "FloatDate", AccountService.dt(BillPayService.businessDays(Bank.today(), 1)), "IsFloatDateSpecified", true,
                "IsHostAvailable", true, "items", items, "MffSequenceNum", d.checkId, "MffSessionKey", d.confirmation,
                "PostedDate", AccountService.dt(d.submitted.toLocalDate()));
    }

    static Data.Deposit find(Data.Customer c, String confirmation) {
        for (Data.Deposit d : c.deposits) if (d.confirmation.equals(confirmation)) return d;
        throw BankError.notFound("deposit");
    }

    static Object complete(Call call) {
        Data.Customer c = call.customer;
        JsonObject body = call.object();
        Data.Deposit d = find(c, Call.str(body, "ConfirmationId"));
        Data.Account a = c.account(d.accountIndex);
        if (Call.bool(body, "IsDepositCanceled")) return cancel(call);
        if (!"Reviewed".equals(d.state)) throw BankError.refused(50010, "This deposit has already been submitted.");
        processor(d.amount, "complete");
        d.flashFunds = Call.bool(body, "IsFlashFunds") && c.flashFundsEnrolled;
        d.state = "Submitted";
        d.submitted = LocalDateTime.now().withNano(0);
        Data.Txn t = Bank.post(a, Bank.today(), "MOBILE DEPOSIT", d.amount);
        t.depositSlip = true;
        t.traceNumber = d.confirmation;
        if (d.flashFunds) Bank.post(a, Bank.today(), "FLASH FUNDS FEE", fee(d.amount).negate());
        else a.holds = a.holds.add(d.amount);
        return submitJson(c, d, a);
    }

    /** Releases the hold when the bank accepts a deposit (Bank.runDue). */
    static void accept(Data.Customer c, Data.Deposit d) {
        d.state = "Accepted";
        if (!d.flashFunds) {
            Data.Account a = c.findAccount(d.accountIndex);
            if (a != null) a.holds = a.holds.subtract(d.amount).max(BigDecimal.ZERO);
        }
    }

    static Object cancel(Call call) {
        Data.Customer c = call.customer;
        Data.Deposit d = find(c, Call.str(call.object(), "ConfirmationId"));
        if (!"Reviewed".equals(d.state)) throw BankError.refused(50010, "This deposit has already been submitted.");
        d.state = "Canceled";
        return submitJson(c, d, c.account(d.accountIndex));
    }

    static Object history(Call call) {
        Data.Customer c = call.customer;
        if (!c.depositEnrolled) throw BankError.refused(40120, NOT_ENROLLED);
        List<Data.Deposit> list = new ArrayList<>();
        for (Data.Deposit d : c.deposits) if (!"Reviewed".equals(d.state)) list.add(d);
        list.sort((x, y) -> y.submitted.compareTo(x.submitted));
        int offset = call.intParam("offset", 0), limit = call.intParam("limit", 50);
        JsonArray rows = new JsonArray();
        for (int i = offset; i < list.size() && i < offset + limit; i++) {
            Data.Deposit d = list.get(i);
            Data.Account a = c.findAccount(d.accountIndex);
            rows.add(J.obj("State", d.state, "DepositSummary", J.obj("AccountIndex", d.accountIndex,
                    "AccountName", a == null ? "" : a.nickname + " " + a.masked(), "Amount", d.amount, "CheckId", d.checkId,
                    "ConfirmationId", d.confirmation, "PostedDate", d.submitted.format(J.DATE_TIME))));
        }
        return J.obj("_metadata", J.obj("Count", list.size(), "Limit", limit, "Offset", offset), "_object", J.obj("Transactions", rows));
    }

    static Object checkImages(Call call) {
        Data.Customer c = call.customer;
        Data.Deposit d = find(c, call.arg(0));
        Data.Account a = c.findAccount(d.accountIndex);
        return AccountService.pdf("Mobile deposit " + d.confirmation, "Amount: " + AccountService.money(d.amount),
                "To " + (a == null ? "" : a.nickname + " " + a.masked()), "Submitted " + d.submitted.format(J.DATE_TIME),
                "Status: " + d.state);
    }
}
