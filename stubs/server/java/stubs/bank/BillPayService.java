/*
 * Stand-in for the bank's REST back end: bill pay and payees (ServiceModule BillPay, and the bill-pay search and payee
 * list of SearchTransaction). A payment leaves the paying account on its withdrawal date (Bank.runDue), repeating
 * ones move on to their next date; a sub-user's payment waits for approval. Payees are added from the bank's list of
 * billers or by hand, edited, made favourite and deleted.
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

final class BillPayService {
    /** Billers the bank pays electronically: name, category, address, city, state, zip. */
    static final String[][] BILLERS = {
            {"Metro Electric", "Utilities", "PO Box 1100", "Buffalo", "NY", "14240"},
            {"City Water Dept", "Utilities", "65 Niagara Square", "Buffalo", "NY", "14202"},
            {"Harbor Gas & Light", "Utilities", "PO Box 2020", "Rochester", "NY", "14603"},
            {"Sunrise Mobile", "Phone", "PO Box 5090", "Albany", "NY", "12205"},
            {"Northwind Cable", "Cable & Internet", "PO Box 7780", "Syracuse", "NY", "13217"},
            {"Acme Insurance", "Insurance", "1 Insurance Plaza", "Hartford", "CT", "06103"},
            {"Lakeside Card Services", "Credit Card", "PO Box 3300", "Wilmington", "DE", "19850"},
            {"State Auto Finance", "Loan", "PO Box 8800", "Columbus", "OH", "43218"},
            {"Maple Medical Group", "Medical", "400 Elm Street", "Buffalo", "NY", "14203"},
            {"Greenfield Property Management", "Rent", "12 Park Avenue", "Buffalo", "NY", "14201"},
    };

    private BillPayService() {
    }

    static void register() {
        BankServer.route("billpay/permissions", SIGNED_IN, TransferService::permissions);
        BankServer.route("billpay/enrollBillPay", SIGNED_IN, BillPayService::enroll);
        BankServer.route("billpay/transactionAccounts", SIGNED_IN, c -> AccountService.spinnerAccounts(c.customer, "Payments", "From"));
        BankServer.route("billpay/deliverDate", SIGNED_IN, BillPayService::deliverDate);
        BankServer.route("billpay/createPayment", STEP_UP, BillPayService::create);
        BankServer.route("billpay/editBillPay", SIGNED_IN, BillPayService::edit);
        BankServer.route("billpay/cancelBillPay", SIGNED_IN, BillPayService::cancel);
        BankServer.route("billpay/billPayDetails", SIGNED_IN, BillPayService::details);
        BankServer.route("billpay/billPayActivity", SIGNED_IN, BillPayService::activity);
        BankServer.route("billpay/paymentByTransaction", SIGNED_IN, BillPayService::activity);
        BankServer.route("search/searchBillPays", SIGNED_IN, BillPayService::search);
        BankServer.route("billpay/payeeList", SIGNED_IN, BillPayService::payees);
        BankServer.route("search/payeeList", SIGNED_IN, BillPayService::payees);
        BankServer.route("billpay/updateFavoritePayee", SIGNED_IN, BillPayService::favorite);
        BankServer.route("billpay/companyPayees", SIGNED_IN, BillPayService::companyPayees);
        BankServer.route("billpay/addPayees", STEP_UP, BillPayService::addPayee);
        BankServer.route("billpay/editPayees", SIGNED_IN, BillPayService::editPayee);
        BankServer.route("billpay/deletePayees", SIGNED_IN, BillPayService::deletePayee);
        BankServer.route("billpay/toolTip", SIGNED_IN, InfoService::contextualHelp);
    }

    static void requireEnrolled(Data.Customer c) {
        if (!c.billPayEnrolled) throw BankError.refused(40168, "You are not enrolled in Bill Pay.");
    }

    static Object enroll(Call call) {
        Data.Customer c = call.customer;
        if (c.subUser) throw BankError.refused(40168, "You are not authorized to enroll in Bill Pay.");
        boolean checking = false;
        for (Data.Account a : c.accounts) checking |= a.productCode.startsWith("DDA") && !"05".equals(a.statusCode);
        if (!checking) throw BankError.refused(40169, "You need an open checking account to enroll in Bill Pay.");
        c.billPayEnrolled = true;
        return new JsonObject();
    }

    /** Adds business days (Monday to Friday). */
    static LocalDate businessDays(LocalDate from, int days) {
        LocalDate d = from;
        for (int i = 0; i < days; ) {
            d = d.plusDays(1);
            if (d.getDayOfWeek() != DayOfWeek.SATURDAY && d.getDayOfWeek() != DayOfWeek.SUNDAY) i++;
        }
        return d;
    }

    static LocalDate businessDaysBefore(LocalDate from, int days) {
        LocalDate d = from;
        for (int i = 0; i < days; ) {
            d = d.minusDays(1);
            if (d.getDayOfWeek() != DayOfWeek.SATURDAY && d.getDayOfWeek() != DayOfWeek.SUNDAY) i++;
        }
        return d;
    }

    static Object deliverDate(Call call) {
        int days = call.intParam("DaysToProcess", 2);
        LocalDate earliest = businessDays(Bank.today(), days);
        LocalDate wanted = J.parseDate(call.param("DeliveryDate"));
        boolean delayed = wanted != null && wanted.isBefore(earliest);
        LocalDate delivery = wanted == null || delayed ? earliest : wanted;
        return J.obj("DaysToProcess", days, "DeliveryDate", AccountService.dt(delivery),
                "WithdrawalDate", AccountService.dt(businessDaysBefore(delivery, days)), "IsDevliveyDelayed", delayed);
    }

    static Data.Payee payee(Data.Customer c, int id) {
        for (Data.Payee p : c.payees) if (p.id == id) return p;
        throw BankError.notFound("payee");
    }

    static Data.Payee activePayee(Data.Customer c, int id) {
        Data.Payee p = payee(c, id);
        if (p.deleted) throw BankError.notFound("payee");
        return p;
    }

    static Object create(Call call) {
        Data.Customer c = call.customer;
        requireEnrolled(c);
        Data.Payment p = new Data.Payment();
        p.id = Bank.nextId();
        p.confirmation = "BP" + p.id;
        p.initiatedBy = c.firstName + " " + c.lastName;
        fill(c, p, call.object());
        if (!Bank.isOneTime(p.frequency)) p.recurringId = Bank.nextId();
        if (c.subUser) p.status = "Pending";
        c.payments.add(p);
        // the answer tells how the payment was taken (Scheduled, or Pending approval), even when it is sent at once
        String status = p.status;
        JsonObject key = key(p);
        if ("Scheduled".equals(p.status) && !p.withdrawalDate.isAfter(Bank.today())) execute(c, p);
        return J.obj("ConfirmationNumber", p.confirmation, "Status", status, "PaymentKey", key);
    }

    static void fill(Data.Customer c, Data.Payment p, JsonObject body) {
        Data.Account from = c.account(Call.integer(body, -1, "FromAccountIndex"));
        if (!from.productCode.startsWith("DDA") || "05".equals(from.statusCode))
            throw BankError.refused(40088, "Bills can be paid from an open checking account only.");
        Data.Payee payee = activePayee(c, Call.integer(body, -1, "PayeeId"));
        BigDecimal amount = Call.amount(Call.str(body, "Amount"));
        LocalDate delivery = J.parseDate(Call.str(body, "DueDate", "DeliveryDate"));
        LocalDate earliest = businessDays(Bank.today(), payee.daysToPay);
        if (delivery == null || delivery.isBefore(earliest))
            throw BankError.refused(50011, "The deliver by date you selected is not available. The earliest date is "
                    + J.date(earliest) + ".");
        String frequency = Call.str(body, "Frequency");
        boolean oneTime = Bank.isOneTime(frequency);
        int count = Call.integer(body, 0, "TotalPaymentsTobeMade");
        boolean openEnded = Call.bool(body, "IsOpenEnded") || count <= 0 && p.openEnded;
        if (!oneTime && !openEnded && count <= 0 && p.remaining <= 0)
            throw BankError.refused(40086, "Please enter how many payments to make.");
        String memo = Call.str(body, "MemoText", "Memo");
        if (memo != null && memo.length() > 32) throw BankError.refused(40089, "The memo can be at most 32 characters.");
        p.fromIndex = from.index;
        p.payeeId = payee.id;
        p.amount = amount;
        p.memo = memo == null ? "" : memo;
        p.deliveryDate = delivery;
        p.withdrawalDate = businessDaysBefore(delivery, payee.daysToPay);
        p.frequency = Bank.frequency(frequency);
        p.openEnded = !oneTime && openEnded;
        if (oneTime) p.remaining = 1;
        else if (count > 0) p.remaining = count;
        else if (openEnded) p.remaining = 0;
    }

    /** Sends the next payment of p: the paying account is debited, a repeating payment moves on. */
    static void execute(Data.Customer c, Data.Payment p) {
        Data.Account from = c.account(p.fromIndex);
        Data.Payee payee = payee(c, p.payeeId);
        Bank.post(from, Bank.today(), payee.name.toUpperCase(Locale.US) + " BILL PAY", p.amount.negate());
        String sent = payee.daysToPay > 2 ? "Cleared" : "Sent";
        if (Bank.isOneTime(p.frequency)) {
            p.status = sent;
            p.posted = Bank.today();
            return;
        }
        Data.Payment done = new Data.Payment();
        done.id = p.id;
        done.recurringId = p.recurringId;
        done.confirmation = p.confirmation;
        done.payeeId = p.payeeId;
        done.fromIndex = p.fromIndex;
        done.amount = p.amount;
        done.memo = p.memo;
        done.deliveryDate = p.deliveryDate;
        done.withdrawalDate = p.withdrawalDate;
        done.frequency = p.frequency;
        done.status = sent;
        done.posted = Bank.today();
        done.initiatedBy = p.initiatedBy;
        c.payments.add(done);
        skip(c, p);
    }

    static void skip(Data.Customer c, Data.Payment p) {
        if (!p.openEnded && p.remaining <= 1) {
            p.status = "Canceled";
            p.remaining = 0;
            return;
        }
        if (!p.openEnded) p.remaining--;
        p.deliveryDate = Bank.next(p.deliveryDate, p.frequency);
        p.withdrawalDate = businessDaysBefore(p.deliveryDate, payee(c, p.payeeId).daysToPay);
        p.id = Bank.nextId();
        p.confirmation = "BP" + p.id;
    }

    static JsonObject key(Data.Payment p) {
        return J.obj("TransactionId", p.id, "RecurringTransactionId", p.recurringId, "AuthTrnId", p.id,
                "TransactionType", Bank.isOneTime(p.frequency) ? "Single" : "Recurring");
    }

    static boolean open(Data.Payment p) {
        return "Scheduled".equals(p.status) || "Pending".equals(p.status);
    }

    static Data.Payment find(Data.Customer c, String param, String value) {
        int id = value == null ? -1 : AccountService.index(value);
        for (Data.Payment p : c.payments) {
            if (!open(p)) continue;
            if (("RecurringTransactionId".equals(param) ? p.recurringId : p.id) == id) return p;
        }
        throw BankError.notFound("payment");
    }

    static Object edit(Call call) {
        Data.Customer c = call.customer;
        JsonObject body = call.object();
        Data.Payment p = find(c, "TransactionId", Call.str(Call.obj(body, "PaymentKey"), "TransactionId"));
        fill(c, p, body);
        if (!Bank.isOneTime(p.frequency) && p.recurringId == 0) p.recurringId = Bank.nextId();
        if ("Scheduled".equals(p.status) && !p.withdrawalDate.isAfter(Bank.today())) execute(c, p);
        return new JsonObject();
    }

    static Object cancel(Call call) {
        Data.Customer c = call.customer;
        String type = call.param("TransactionType", "NextScheduled");
        Data.Payment p;
        switch (type) {
            case "PendingSingle":
            case "PendingRecurring":
                p = find(c, "AuthTrnId", call.param("AuthTrnId"));
                p.status = "Canceled";
                break;
            case "AllRemainingScheduled":
                p = find(c, "RecurringTransactionId", call.param("RecurringTransactionId"));
                p.status = "Canceled";
                break;
            default:
                p = find(c, "TransactionId", call.param("TransactionId"));
                if (Bank.isOneTime(p.frequency)) p.status = "Canceled";
                else skip(c, p);
        }
        return new JsonObject();
    }

    static Object details(Call call) {
        Data.Customer c = call.customer;
        int id = AccountService.index(call.arg(0));
        boolean recurring = "Recurring".equalsIgnoreCase(call.param("FrequencyType"));
        for (Data.Payment p : c.payments) {
            if (recurring ? p.recurringId == id && open(p) : p.id == id) return json(c, p);
        }
        for (Data.Payment p : c.payments) if (p.recurringId == id) return json(c, p);
        throw BankError.notFound("payment");
    }

    static JsonObject json(Data.Customer c, Data.Payment p) {
        Data.Payee payee = payee(c, p.payeeId);
        Data.Account from = c.findAccount(p.fromIndex);
        boolean isOpen = open(p);
        boolean recurring = !Bank.isOneTime(p.frequency);
        return J.obj("PaymentKey", key(p), "ConfirmationNumber", p.confirmation, "Amount", p.amount, "PayeeId", payee.id,
                "PayeeName", payee.nickname == null || payee.nickname.isEmpty() ? payee.name : payee.nickname,
                "PayFromAccountName", from == null ? "" : from.nickname + " " + from.masked(),
                "PayeeFromAccountName", from == null ? "" : from.nickname, "AccountIndex", p.fromIndex,
                "DeliveryDate", AccountService.dt(p.deliveryDate), "WithDrawalDate", AccountService.dt(p.withdrawalDate),
                "ClearedDate", AccountService.dt(p.posted), "DateCleared", AccountService.dt(p.posted),
                "InitiationDate", AccountService.dt(p.withdrawalDate), "InitiatedBy", p.initiatedBy,
                "Frequency", p.frequency, "IsOpenEnded", p.openEnded, "PaymentsToGenerate", p.openEnded ? 0 : p.remaining,
                "PaymentsToBeMade", p.openEnded ? 0 : p.remaining, "Memo", p.memo, "Status", p.status,
                "DeliveryMethod", payee.daysToPay > 2 ? "Check" : "Electronic",
                "TransactionType", recurring ? "Recurring" : "Single", "IsInitiatedFromMobile", true,
                "IsPayFromAccountInActive", from == null || "05".equals(from.statusCode),
                "CanCancelTransaction", isOpen, "CanEditTransaction", "Scheduled".equals(p.status),
                "CanApproveOrReject", "Pending".equals(p.status) && c.userType.equals("B") && !c.subUser,
                "CancelActionText", isOpen ? (recurring ? "Cancel Next or All Payments" : "Cancel Payment") : null);
    }

    static Object activity(Call call) {
        Data.Customer c = call.customer;
        requireEnrolled(c);
        String trans = call.param("Trans", "Scheduled");
        List<Data.Payment> scheduled = new ArrayList<>(), pending = new ArrayList<>(), posted = new ArrayList<>();
        for (Data.Payment p : c.payments) {
            if ("Scheduled".equals(p.status)) scheduled.add(p);
            else if ("Pending".equals(p.status)) pending.add(p);
            else if (p.posted != null) posted.add(p);
        }
        scheduled.sort((a, b) -> a.deliveryDate.compareTo(b.deliveryDate));
        pending.sort((a, b) -> a.deliveryDate.compareTo(b.deliveryDate));
        posted.sort((a, b) -> b.posted.compareTo(a.posted));
        List<Data.Payment> list = trans.equalsIgnoreCase("Posted") ? posted : trans.equalsIgnoreCase("Pending") ? pending : scheduled;
        return activityModel(c, list, scheduled.size(), pending.size(), trans, call.intParam("offset", 0), call.intParam("limit", 500));
    }

    static JsonObject activityModel(Data.Customer c, List<Data.Payment> list, int scheduled, int pending, String trans, int offset, int limit) {
        JsonArray rows = new JsonArray();
        for (int i = offset; i < list.size() && i < offset + limit; i++) rows.add(json(c, list.get(i)));
        JsonArray empty = new JsonArray();
        return J.obj("_metadata", J.obj("Count", list.size(), "Limit", limit, "Offset", offset),
                "_object", J.obj("ScheduledTransactionCount", scheduled, "PendingTransactionCount", pending,
                        "ScheduledPaymentList", trans.equalsIgnoreCase("Scheduled") ? rows : empty,
                        "PendingPaymentList", trans.equalsIgnoreCase("Pending") ? rows : empty,
                        "PostedPaymentList", trans.equalsIgnoreCase("Posted") ? rows : empty));
    }

    static Object search(Call call) {
        Data.Customer c = call.customer;
        int from = call.intParam("fromaccount", -1);
        LocalDate fromDate = J.parseDate(call.param("fromdate")), toDate = J.parseDate(call.param("todate"));
        String min = call.param("minimumamount", ""), max = call.param("maximumamount", "");
        String text = call.param("SearchText", "").toLowerCase(Locale.US);
        String payeeName = call.param("payeename", "").toLowerCase(Locale.US);
        List<Data.Payment> found = new ArrayList<>();
        for (Data.Payment p : c.payments) {
            if (p.posted == null) continue;
            Data.Payee payee = payee(c, p.payeeId);
            if (from != -1 && p.fromIndex != from) continue;
            if (fromDate != null && p.posted.isBefore(fromDate) || toDate != null && p.posted.isAfter(toDate)) continue;
            if (!min.isEmpty() && p.amount.compareTo(new BigDecimal(min.replace(",", ""))) < 0) continue;
            if (!max.isEmpty() && p.amount.compareTo(new BigDecimal(max.replace(",", ""))) > 0) continue;
            String names = (payee.name + " " + payee.nickname).toLowerCase(Locale.US);
            if (!payeeName.isEmpty() && !names.contains(payeeName)) continue;
            if (!text.isEmpty() && !names.contains(text) && !p.memo.toLowerCase(Locale.US).contains(text)
                    && !p.confirmation.toLowerCase(Locale.US).contains(text)) continue;
            found.add(p);
        }
        found.sort((a, b) -> b.posted.compareTo(a.posted));
        return activityModel(c, found, 0, 0, "Posted", call.intParam("offset", 0), call.intParam("limit", 50));
    }

    // ---- payees ----

    static JsonObject payeeJson(Data.Customer c, Data.Payee p) {
        JsonArray last = new JsonArray();
        Data.Payment latest = null;
        for (Data.Payment pay : c.payments) {
            if (pay.payeeId == p.id && pay.posted != null && (latest == null || pay.posted.isAfter(latest.posted))) latest = pay;
        }
        if (latest != null) last.add(json(c, latest));
        String full = p.address1 + (p.address2 == null || p.address2.isEmpty() ? "" : ", " + p.address2) + ", " + p.city + ", "
                + p.state + " " + p.zip;
        return J.obj("PayeeId", p.id, "Name", p.name, "NickName", p.nickname, "AccountNumber", p.accountNumber,
                "DaysToPay", p.daysToPay, "Catgeory", p.category, "Status", "Active", "IsBiller", p.biller,
                "IsFavorite", p.favorite, "IsPrivatePayee", false, "IsPayeeValid", true, "IsRecommendationAvailable", false,
                "CanManagePayee", !c.subUser, "LastPaymentList", last.isEmpty() ? com.google.gson.JsonNull.INSTANCE : last,
                "PayeeAddress", J.obj("Address1", p.address1, "Address2", p.address2, "City", p.city, "State", p.state,
                        "ZipCode", p.zip, "Country", "US", "FullAddress", full));
    }

    static Object payees(Call call) {
        Data.Customer c = call.customer;
        requireEnrolled(c);
        JsonArray rows = new JsonArray();
        for (Data.Payee p : c.payees) if (!p.deleted) rows.add(payeeJson(c, p));
        if (rows.isEmpty()) throw new BankError(404, 40400, "You have no payees yet. Add a payee to pay a bill.");
        return J.obj("_metadata", J.obj("Count", rows.size(), "Limit", rows.size(), "Offset", 0), "_object", rows);
    }

    static Object favorite(Call call) {
        Data.Payee p = activePayee(call.customer, AccountService.index(call.arg(0)));
        p.favorite = "true".equalsIgnoreCase(call.param("isFavorite"));
        return new JsonObject();
    }

    static Object companyPayees(Call call) {
        String name = call.param("PayeeName", "").toLowerCase(Locale.US).trim();
        int offset = call.intParam("offset", 0), limit = call.intParam("limit", 50);
        List<JsonObject> found = new ArrayList<>();
        for (int i = 0; i < BILLERS.length; i++) {
            String[] b = BILLERS[i];
            if (!name.isEmpty() && !b[0].toLowerCase(Locale.US).contains(name)) continue;
            found.add(J.obj("PayeeId", 900 + i, "Name", b[0], "NickName", b[0], "Catgeory", b[1], "DaysToPay", 2, "IsBiller", true,
                    "IsPayeeValid", true, "IsPrivatePayee", false, "Status", "Active", "CanManagePayee", true,
                    "PayeeAddress", J.obj("Address1", b[2], "City", b[3], "State", b[4], "ZipCode", b[5],
                            "FullAddress", b[2] + ", " + b[3] + ", " + b[4] + " " + b[5])));
        }
        JsonArray rows = new JsonArray();
        for (int i = offset; i < found.size() && i < offset + limit; i++) rows.add(found.get(i));
        return J.obj("_metadata", J.obj("Count", found.size(), "Limit", limit, "Offset", offset), "_object", rows);
    }

    static String[] biller(String name) {
        for (String[] b : BILLERS) if (b[0].equalsIgnoreCase(name == null ? "" : name.trim())) return b;
        return null;
    }

    static void fillPayee(Data.Payee p, JsonObject body) {
        String name = Call.str(body, "Name");
        String account = Call.str(body, "AccountNumber");
        if (name == null || name.isBlank()) throw BankError.refused(40001, "Please enter the payee's name.");
        if (name.contains("%") || name.contains("~")) throw BankError.refused(40001, "The payee's name cannot contain % or ~.");
        if (account == null || account.isBlank()) throw BankError.refused(40001, "Please enter your account number with the payee.");
        p.name = name.trim();
        String nickname = Call.str(body, "NickName", "Nickname");
        p.nickname = nickname == null || nickname.isBlank() ? p.name : nickname.trim();
        p.accountNumber = account.trim();
        p.favorite = Call.bool(body, "IsFavorite");
        String category = Call.str(body, "Catgeory", "Category");
        if (category != null && !category.isBlank()) p.category = category;
        JsonObject address = Call.obj(body, "PayeeAddress");
        String[] b = biller(p.name);
        p.biller = b != null;
        p.daysToPay = p.biller ? 2 : 4;
        if (address != null) {
            p.address1 = Call.str(address, "Address1");
            p.address2 = Call.str(address, "Address2");
            p.city = Call.str(address, "City");
            p.state = Call.str(address, "State");
            p.zip = Call.str(address, "ZipCode");
        } else if (b != null && p.address1 == null) {
            p.address1 = b[2];
            p.city = b[3];
            p.state = b[4];
            p.zip = b[5];
        }
        if (p.zip == null || !p.zip.matches("\\d{5}(-\\d{4})?")) throw BankError.refused(40001, "Please enter a valid ZIP code.");
        if (!p.biller && (p.address1 == null || p.address1.isBlank() || p.city == null || p.city.isBlank() || p.state == null))
            throw BankError.refused(40001, "Please enter the payee's address.");
    }

    static Object addPayee(Call call) {
        Data.Customer c = call.customer;
        requireEnrolled(c);
        if (c.subUser) throw BankError.refused(40186, "You are not authorized to add payees.");
        Data.Payee p = new Data.Payee();
        fillPayee(p, call.object());
        for (Data.Payee other : c.payees) {
            if (!other.deleted && other.name.equalsIgnoreCase(p.name) && other.accountNumber.equals(p.accountNumber))
                throw BankError.refused(40185, "You already have this payee with this account number.");
        }
        p.id = Bank.nextId();
        c.payees.add(p);
        return payeeJson(c, p);
    }

    static Object editPayee(Call call) {
        Data.Customer c = call.customer;
        JsonObject body = call.object();
        Data.Payee p = activePayee(c, Call.integer(body, -1, "PayeeId"));
        if (c.subUser) throw BankError.refused(40186, "You are not authorized to change payees.");
        fillPayee(p, body);
        return payeeJson(c, p);
    }

    static Object deletePayee(Call call) {
        Data.Customer c = call.customer;
        Data.Payee p = activePayee(c, AccountService.index(call.arg(0)));
        if (c.subUser) throw BankError.refused(40186, "You are not authorized to delete payees.");
        for (Data.Payment pay : c.payments) if (pay.payeeId == p.id && open(pay)) pay.status = "Canceled";
        p.deleted = true;
        return new JsonObject();
    }
}
