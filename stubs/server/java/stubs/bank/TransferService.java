/*
 * Stand-in for the bank's REST back end: transfers between the customer's own accounts (ServiceModule Transfer, the
 * transfer search of SearchTransaction, and the permissions every money-movement module asks for). A transfer dated
 * today moves the money at once; a later or repeating one waits in the scheduled list until its day (Bank.runDue);
 * a sub-user's transfer waits for approval. Edits and cancellations change the stored transfer.
 */
package stubs.bank;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import static stubs.bank.BankServer.Guard.SIGNED_IN;

final class TransferService {
    private TransferService() {
    }

    static void register() {
        BankServer.route("transfers/permissions", SIGNED_IN, TransferService::permissions);
        BankServer.route("search/permissions", SIGNED_IN, TransferService::permissions);
        BankServer.route("transfers/accounts", SIGNED_IN, TransferService::accounts);
        BankServer.route("transfers/createTransfer", SIGNED_IN, TransferService::create);
        BankServer.route("transfers/editTransfer", SIGNED_IN, TransferService::edit);
        BankServer.route("transfers/cancelTransfer", SIGNED_IN, TransferService::cancel);
        BankServer.route("transfers/transferDetails", SIGNED_IN, TransferService::details);
        BankServer.route("transfers/recurringTransferDetails", SIGNED_IN, TransferService::details);
        BankServer.route("transfers/transferActivity", SIGNED_IN, TransferService::activity);
        BankServer.route("search/searchTransfers", SIGNED_IN, TransferService::search);
    }

    /** What the customer may do in a module (Module=Transfers or Payments). */
    static Object permissions(Call call) {
        Data.Customer c = call.customer;
        String module = call.param("Module", "Transfers").toLowerCase(Locale.US);
        boolean access;
        switch (module) {
            case "payments":
                access = c.billPayEnrolled;
                break;
            default:
                access = true;
        }
        return J.obj("HasAccess", access, "CanCreateTransaction", access, "IsTransAuthenticated", c.transactionsAuthenticated,
                "CanApproveTransaction", c.userType.equals("B") && !c.subUser, "ServiceEnabled", true);
    }

    static Object accounts(Call call) {
        return AccountService.spinnerAccounts(call.customer, call.param("Module", "Transfers"), call.param("AccountListType"));
    }

    static Object create(Call call) {
        Data.Customer c = call.customer;
        Data.Transfer t = new Data.Transfer();
        t.id = Bank.nextId();
        t.authId = t.id;
        t.confirmation = "TR" + t.id;
        t.initiatedBy = c.firstName + " " + c.lastName;
        fill(c, t, call.object());
        if (!Bank.isOneTime(t.frequency)) t.recurringId = Bank.nextId();
        c.transfers.add(t);
        if (c.subUser) t.status = "Pending Approval";
        else if (Bank.isOneTime(t.frequency) && !t.date.isAfter(Bank.today())) execute(c, t);
        return review(c, t);
    }

    /** Reads the transfer form the app sends into t, refusing what the bank would refuse. */
    static void fill(Data.Customer c, Data.Transfer t, JsonObject body) {
        Data.Account from = c.account(Call.accountIndex(Call.obj(body, "Originator")));
        Data.Account to = c.account(Call.accountIndex(Call.obj(body, "Beneficiary")));
        if (from == to) throw BankError.refused(40081, "Please choose two different accounts.");
        if ("05".equals(from.statusCode) || "05".equals(to.statusCode))
            throw BankError.refused(40082, "This account is inactive. Please reactivate it first.");
        if (!from.isDeposit() && !from.isCredit() || from.productCode.startsWith("CDA"))
            throw BankError.refused(40083, "You cannot transfer from this account.");
        for (Data.Card k : from.cards) {
            if ("08".equals(k.statusCode)) throw BankError.refused(40084, "Your card is locked. Unlock it to transfer from this account.");
        }
        BigDecimal amount = Call.amount(Call.str(body, "Amount"));
        LocalDate date = J.parseDate(Call.str(body, "ProcessDate"));
        if (date == null || Call.bool(body, "IsImmediateTransfer")) date = Bank.today();
        if (date.isBefore(Bank.today()))
            throw BankError.refused(50011, "The date you selected is not available. The next available date is mm/dd/yyyy.");
        if (date.isAfter(Bank.today().plusDays(365))) throw BankError.refused(40003, "Please choose a date within the next year.");
        String frequency = Call.str(body, "Frequency");
        boolean oneTime = Bank.isOneTime(frequency);
        boolean openEnded = Call.bool(body, "IsOpenEnded");
        int count = Call.integer(body, 0, "TransfersToGenerate");
        if (!oneTime && !openEnded && count <= 0) throw BankError.refused(40086, "Please enter how many transfers to make.");
        if (!date.isAfter(Bank.today()) && amount.compareTo(from.available()) > 0)
            throw BankError.refused(40085, "You do not have enough available funds for this transfer.");
        if (to.productCode.startsWith("CDA") && (amount.compareTo(new BigDecimal("50")) < 0 || amount.compareTo(new BigDecimal("25000")) > 0))
            throw BankError.refused(40092, "Deposits to a CD must be from $50.00 to $25,000.00.");
        if (!to.isDeposit() && oneTime && amount.compareTo(to.balance) > 0)
            throw BankError.refused(40093, "The amount is more than the balance you owe on this account.");
        t.fromIndex = from.index;
        t.toIndex = to.index;
        t.amount = amount;
        t.date = date;
        t.frequency = Bank.frequency(frequency);
        t.openEnded = !oneTime && openEnded;
        t.remaining = oneTime ? 1 : openEnded ? 0 : count;
    }

    /** Makes the next transfer of t: money moves now, the series moves on (a one-time transfer is done). */
    static void execute(Data.Customer c, Data.Transfer t) {
        Data.Account from = c.account(t.fromIndex);
        Data.Account to = c.account(t.toIndex);
        LocalDate day = Bank.today();
        Bank.post(from, day, "TRANSFER TO " + to.nickname.toUpperCase(Locale.US) + " " + to.masked(), t.amount.negate());
        Bank.post(to, day, to.isDeposit() ? "TRANSFER FROM " + from.nickname.toUpperCase(Locale.US) + " " + from.masked()
                : "PAYMENT THANK YOU", t.amount);
        if (Bank.isOneTime(t.frequency)) {
            t.status = "Completed";
            t.posted = day;
            return;
        }
        Data.Transfer done = new Data.Transfer();
        done.id = t.id;
        done.authId = t.authId;
        done.recurringId = t.recurringId;
        done.confirmation = t.confirmation;
        done.fromIndex = t.fromIndex;
        done.toIndex = t.toIndex;
        done.amount = t.amount;
        done.date = t.date;
        done.frequency = t.frequency;
        done.status = "Completed";
        done.posted = day;
        done.initiatedBy = t.initiatedBy;
        c.transfers.add(done);
        skip(t);
    }

    /** Moves a repeating transfer to its next date; the last one of a counted series ends it. */
    static void skip(Data.Transfer t) {
        if (!t.openEnded && t.remaining <= 1) {
            t.status = "Completed";
            t.remaining = 0;
            return;
        }
        if (!t.openEnded) t.remaining--;
        t.date = Bank.next(t.date, t.frequency);
        t.id = Bank.nextId();
        t.confirmation = "TR" + t.id;
    }

    static JsonObject review(Data.Customer c, Data.Transfer t) {
        boolean done = "Completed".equals(t.status);
        return J.obj("ConfirmationNumber", t.confirmation, "Status", done ? "Completed" : t.status,
                "FromAccountBalance", done ? balance(c.account(t.fromIndex)) : null,
                "ToAccountBalance", done ? balance(c.account(t.toIndex)) : null, "TransferKey", key(t));
    }

    static String balance(Data.Account a) {
        return AccountService.money(a.isDeposit() ? a.available() : a.balance);
    }

    static JsonObject key(Data.Transfer t) {
        return J.obj("TransactionId", t.id, "RecurringTransactionId", t.recurringId, "AuthTrnId", t.authId,
                "TransactionType", Bank.isOneTime(t.frequency) ? "Single" : "Recurring");
    }

    static Data.Transfer find(Data.Customer c, String param, String value) {
        int id = value == null ? -1 : AccountService.index(value);
        for (Data.Transfer t : c.transfers) {
            if ("Completed".equals(t.status) || "Canceled".equals(t.status)) continue;
            int key = param.equals("AuthTrnId") ? t.authId : param.equals("RecurringTransactionId") ? t.recurringId : t.id;
            if (key == id) return t;
        }
        throw BankError.notFound("transfer");
    }

    static Object edit(Call call) {
        Data.Customer c = call.customer;
        JsonObject body = call.object();
        Data.Transfer t = find(c, "TransactionId", Call.str(Call.obj(body, "TransferKey"), "TransactionId"));
        if (!"Scheduled".equals(t.status) && !"Pending Approval".equals(t.status))
            throw BankError.refused(40087, "This transfer can no longer be changed.");
        fill(c, t, body);
        if (!Bank.isOneTime(t.frequency) && t.recurringId == 0) t.recurringId = Bank.nextId();
        if (!c.subUser && Bank.isOneTime(t.frequency) && !t.date.isAfter(Bank.today()) && "Scheduled".equals(t.status)) execute(c, t);
        return review(c, t);
    }

    /** TransactionType PendingSingle/PendingRecurring (by AuthTrnId), NextScheduled (TransactionId) or AllRemainingScheduled (RecurringTransactionId). */
    static Object cancel(Call call) {
        Data.Customer c = call.customer;
        String type = call.param("TransactionType", "NextScheduled");
        Data.Transfer t;
        switch (type) {
            case "PendingSingle":
            case "PendingRecurring":
                t = find(c, "AuthTrnId", call.param("AuthTrnId"));
                t.status = "Canceled";
                break;
            case "AllRemainingScheduled":
                t = find(c, "RecurringTransactionId", call.param("RecurringTransactionId"));
                t.status = "Canceled";
                break;
            default:
                t = find(c, "TransactionId", call.param("TransactionId"));
                if (Bank.isOneTime(t.frequency)) t.status = "Canceled";
                else skip(t);
        }
        return new JsonObject();
    }

    /** One transfer ".../<id>": by TransactionId, or by RecurringTransactionId for the series. */
    static Object details(Call call) {
        Data.Customer c = call.customer;
        int id = AccountService.index(call.arg(0));
        for (Data.Transfer t : c.transfers) if (t.id == id || t.recurringId == id || t.authId == id) return json(c, t);
        throw BankError.notFound("transfer");
    }

    static JsonObject json(Data.Customer c, Data.Transfer t) {
        Data.Account from = c.findAccount(t.fromIndex);
        Data.Account to = c.findAccount(t.toIndex);
        boolean open = "Scheduled".equals(t.status) || "Pending Approval".equals(t.status);
        return J.obj("TransferKey", key(t), "ConfirmationNumber", t.confirmation, "Amount", t.amount,
                "Originator", party(from), "Beneficiary", party(to), "Frequency", t.frequency, "IsOpenEnded", t.openEnded,
                "TransfersToGenerate", t.openEnded ? 0 : t.remaining, "Status", t.status,
                "ProcessDate", AccountService.dt(t.date), "ScheduledDate", AccountService.dt(t.date),
                "NextProcessingDate", AccountService.dt(t.date), "DatePosted", AccountService.dt(t.posted),
                "SettlementDate", AccountService.dt(t.posted), "IsImmediateTransfer", false, "IsInitiatedFromMobile", true,
                "IsMmfActivity", false, "CanCancelTransfer", open, "CanEditTransaction", "Scheduled".equals(t.status),
                "InitiatedBy", t.initiatedBy, "InitiationDate", AccountService.dt(t.date));
    }

    static JsonObject party(Data.Account a) {
        if (a == null) return null;
        return J.obj("AccountKey", AccountService.accountKey(a), "AccountNickName", a.nickname, "Name", a.nickname);
    }

    /** Trans=Scheduled, Pending or Posted, paged by offset and limit. */
    static Object activity(Call call) {
        Data.Customer c = call.customer;
        String trans = call.param("Trans", "Scheduled");
        List<Data.Transfer> scheduled = new ArrayList<>(), pending = new ArrayList<>(), posted = new ArrayList<>();
        for (Data.Transfer t : c.transfers) {
            if ("Scheduled".equals(t.status)) scheduled.add(t);
            else if ("Pending Approval".equals(t.status)) pending.add(t);
            else if ("Completed".equals(t.status)) posted.add(t);
        }
        scheduled.sort((a, b) -> a.date.compareTo(b.date));
        pending.sort((a, b) -> a.date.compareTo(b.date));
        posted.sort((a, b) -> b.posted.compareTo(a.posted));
        List<Data.Transfer> page = trans.equalsIgnoreCase("Posted") ? posted : trans.equalsIgnoreCase("Pending") ? pending : scheduled;
        return activityModel(c, page, scheduled.size(), pending.size(), trans, call.intParam("offset", 0), call.intParam("limit", 50));
    }

    static JsonObject activityModel(Data.Customer c, List<Data.Transfer> list, int scheduled, int pending, String trans, int offset, int limit) {
        JsonArray rows = new JsonArray();
        for (int i = offset; i < list.size() && i < offset + limit; i++) rows.add(json(c, list.get(i)));
        JsonArray empty = new JsonArray();
        return J.obj("_metadata", J.obj("Count", list.size(), "Limit", limit, "Offset", offset),
                "_object", J.obj("ScheduledTransactionCount", scheduled, "PendingTransactionCount", pending,
                        "ScheduledTransactionList", trans.equalsIgnoreCase("Scheduled") ? rows : empty,
                        "PendingTransactionList", trans.equalsIgnoreCase("Pending") ? rows : empty,
                        "PostedTransactionList", trans.equalsIgnoreCase("Posted") ? rows : empty,
                        "ProcessingTransactionList", new JsonArray()));
    }

    static Object search(Call call) {
        Data.Customer c = call.customer;
        int from = call.intParam("fromaccountindex", -1), to = call.intParam("toaccountindex", -1);
        LocalDate fromDate = J.parseDate(call.param("fromdate")), toDate = J.parseDate(call.param("todate"));
        String min = call.param("minimumamount", ""), max = call.param("maximumamount", "");
        String text = call.param("SearchText", "").toLowerCase(Locale.US);
        List<Data.Transfer> found = new ArrayList<>();
        for (Data.Transfer t : c.transfers) {
            if (!"Completed".equals(t.status)) continue;
            if (from != -1 && t.fromIndex != from || to != -1 && t.toIndex != to) continue;
            if (fromDate != null && t.posted.isBefore(fromDate) || toDate != null && t.posted.isAfter(toDate)) continue;
            if (!min.isEmpty() && t.amount.compareTo(new BigDecimal(min.replace(",", ""))) < 0) continue;
            if (!max.isEmpty() && t.amount.compareTo(new BigDecimal(max.replace(",", ""))) > 0) continue;
            if (!text.isEmpty() && !t.confirmation.toLowerCase(Locale.US).contains(text)
                    && !(c.account(t.toIndex).nickname + " " + c.account(t.fromIndex).nickname).toLowerCase(Locale.US).contains(text)) continue;
            found.add(t);
        }
        found.sort((a, b) -> b.posted.compareTo(a.posted));
        return activityModel(c, found, 0, 0, "Posted", call.intParam("offset", 0), call.intParam("limit", 50));
    }
}
