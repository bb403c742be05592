/*
 * Stand-in for the bank's REST back end: accounts and cards (ServiceModules AccountSummary, SearchTransaction for
 * account transactions, CardSelfService, Bcc, creditCardRewards, and Common's transaction-card list and PIN check).
 * Everything is computed from the customer's accounts in Bank: balances move with transfers, payments and deposits.
 */
package stubs.bank;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import static stubs.bank.BankServer.Guard.SIGNED_IN;

final class AccountService {
    static final String ROUTING_NUMBER = "022000046";
    /** Rows per page of transactions, as the app pages them. */
    static final int PAGE = 50;

    private AccountService() {
    }

    static void register() {
        BankServer.route("accounts/accountDetails", SIGNED_IN, AccountService::accountDetails);
        BankServer.route("accounts/accountsPulltoRefresh", SIGNED_IN, AccountService::accountDetails);
        BankServer.route("accounts/dormantAccountsActivate", SIGNED_IN, AccountService::activateDormant);
        BankServer.route("accounts/accountInfo", SIGNED_IN, AccountService::accountInfo);
        BankServer.route("accounts/RTPPaymentDetails", SIGNED_IN, AccountService::rtpDetails);
        BankServer.route("accounts/getCheckImages", SIGNED_IN, AccountService::checkImages);
        BankServer.route("accounts/getInstaToken", SIGNED_IN, AccountService::instaToken);
        BankServer.route("accounts/saveInstaAccounts", SIGNED_IN, AccountService::saveInstaAccounts);
        BankServer.route("accounts/instaAccounts", SIGNED_IN, AccountService::instaAccounts);
        BankServer.route("accounts/instaBalance", BankServer.Guard.OPEN, AccountService::instaBalance);
        BankServer.route("search/transactionAccounts", SIGNED_IN, AccountService::transactionAccounts);
        BankServer.route("search/searchAccounts", SIGNED_IN, AccountService::searchAccounts);
        BankServer.route("common/getTransactionCardList", SIGNED_IN, AccountService::transactionCards);
        BankServer.route("common/authenticateTransaction", SIGNED_IN, AccountService::authenticateTransaction);
        BankServer.route("cardservices/relatedCardsList", SIGNED_IN, AccountService::relatedCards);
        BankServer.route("bcc/getSpendLimit", SIGNED_IN, AccountService::spendLimits);
        BankServer.route("bcc/updateSpendLimit", BankServer.Guard.STEP_UP, AccountService::updateSpendLimit);
        BankServer.route("rewards/cardRewardsSummary", SIGNED_IN, AccountService::rewardsSummary);
        BankServer.route("rewards/cardRewardsSSOLink", SIGNED_IN, AccountService::rewardsLink);
    }

    // ---- Insta-Balance: balances of chosen accounts shown on the login screen, asked for with a device token ----

    /** A new token for the signed-in customer (any earlier one of theirs stops working). */
    static Object instaToken(Call call) {
        Bank.instaTokens.values().removeIf(v -> v.get(0).equals(call.customer.userId));
        String token = UUID.randomUUID().toString();
        Bank.instaTokens.put(token, new ArrayList<>(List.of(call.customer.userId)));
        return token;
    }

    /** The token's entry: its user id, then the chosen account indexes; 40177 when the bank does not know it. */
    static List<String> instaEntry(Call call) {
        String token = call.header("InstaToken");
        List<String> entry = token == null ? null : Bank.instaTokens.get(token);
        if (entry == null || Bank.customer(entry.get(0)) == null)
            throw BankError.refused(40177, "Insta-Balance is no longer set up on this device. Please log in and set it up again.");
        return entry;
    }

    /** Keeps the chosen accounts (a JSON array of indexes) under the token; answers the saved selection. */
    static Object saveInstaAccounts(Call call) {
        List<String> entry = instaEntry(call);
        if (!entry.get(0).equals(call.customer.userId)) throw BankError.refused(40177, "Insta-Balance is set up for another user.");
        List<String> chosen = new ArrayList<>();
        for (com.google.gson.JsonElement e : call.body.getAsJsonArray()) {
            call.customer.account(index(e.getAsString()));
            chosen.add(e.getAsString());
        }
        if (chosen.isEmpty()) throw BankError.refused(40001, "Please select one or more accounts.");
        entry.subList(1, entry.size()).clear();
        entry.addAll(chosen);
        JsonArray saved = new JsonArray();
        chosen.forEach(saved::add);
        return saved.toString();
    }

    /** The saved selection's account indexes. */
    static Object instaAccounts(Call call) {
        JsonArray saved = new JsonArray();
        instaEntry(call).stream().skip(1).forEach(saved::add);
        return saved;
    }

    /** Before login: the balances of the token's chosen accounts. */
    static Object instaBalance(Call call) {
        List<String> entry = instaEntry(call);
        Data.Customer c = Bank.customer(entry.get(0));
        JsonArray list = new JsonArray();
        for (String i : entry.subList(1, entry.size())) {
            Data.Account a = c.account(index(i));
            list.add(J.obj("AccountIndex", a.index, "AccountNickName", a.nickname, "ProductCode", a.productCode,
                    "AccountCategory", a.category, "IsPersonal", a.personal, "Balance", a.isDeposit() ? a.available() : a.balance));
        }
        return J.obj("UserType", c.userType, "IsSubUser", c.subUser, "InstaAccountList", list);
    }

    // ---- account summary and detail ----

    /** Without an argument the account summary; with ".../<AccountIndex>" that account's details and transactions. */
    static Object accountDetails(Call call) {
        Data.Customer c = call.customer;
        if (call.arg(0) != null) return accountDetail(call, c.account(index(call.arg(0))));
        boolean dormant = "true".equalsIgnoreCase(call.param("viewDormantAccounts"));
        JsonArray checking = new JsonArray(), credit = new JsonArray(), loans = new JsonArray();
        for (Data.Account a : visible(c)) {
            if (!dormant && "05".equals(a.statusCode)) continue;
            if (a.isDeposit()) checking.add(accountJson(a));
            else if (a.isCredit()) credit.add(accountJson(a));
            else loans.add(accountJson(a));
        }
        if (checking.isEmpty() && credit.isEmpty() && loans.isEmpty())
            throw BankError.refused(40408, "You do not have any active accounts to view in Mobile Banking.");
        String campaign = InfoService.campaignFor(c, "GENERAL");
        if (campaign != null) call.replyHeaders.put("campaignId", campaign);
        return J.obj("CheckingAccountsResults", checking, "CreditAccountsResults", credit,
                "InvestmentAccountsResults", new JsonArray(), "LoanAccountsResults", loans, "Channel", "Mobile");
    }

    /** The accounts a customer sees: a sub-user sees only the business cards issued to them. */
    static List<Data.Account> visible(Data.Customer c) {
        return c.accounts;
    }

    static int index(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            throw BankError.notFound("account");
        }
    }

    static JsonObject accountKey(Data.Account a) {
        return J.obj("AccountIndex", a.index, "AccountNumber", a.number, "IsInActive", "05".equals(a.statusCode),
                "ProductCode", a.productCode);
    }

    static JsonObject preferences(Data.Account a) {
        boolean open = !"05".equals(a.statusCode);
        return J.obj("AccountIndex", a.index, "CanAccessAccount", true, "IsPersonal", a.personal,
                "CanTransferFrom", open && a.isDeposit() && !a.productCode.startsWith("CDA"), "CanTransferTo", open && !a.productCode.startsWith("MTG"),
                "CanPayBillsFrom", open && a.productCode.startsWith("DDA"), "CanPayBill", open && a.productCode.startsWith("DDA"),
                "IsCheckViewable", a.productCode.startsWith("DDA"), "CanStopPayment", a.productCode.startsWith("DDA"),
                "IsCreditCardAccount", a.isCredit(), "CanCheckCopy", false, "CanCheckReorder", false, "CanTrade", false,
                "IsFeeAccount", false, "StatementEligible", "Y");
    }

    /** One account with the fields of CheckingAccountsResult, CreditAccountsResult, LoanAccountsResult and AccountDetailAccInfo. */
    static JsonObject accountJson(Data.Account a) {
        JsonObject o = J.obj("AccountIndex", a.index, "AccountKey", accountKey(a), "AccountNumber", a.number,
                "AccountNickname", a.nickname, "Name", a.nickname, "AccountTypeName", a.typeName, "AccountCategory", a.category,
                "AccountSubCategory", a.subCategory, "ProductCode", a.productCode, "SubProductCode", a.subProductCode,
                "StatusCode", a.statusCode, "RTN", ROUTING_NUMBER, "OpenedDate", dt(a.opened), "IsViewInMobile", true,
                "Preferences", preferences(a), "AccountTypeOfx", a.isDeposit() ? "CHECKING" : "CREDITLINE",
                "StatementType", "E", "CreditInterestRegion", "NY", "IsPrimary", true, "AsOfDate", dt(Bank.today()));
        if (a.isDeposit()) {
            BigDecimal available = a.available();
            o.add("AvailableBalance", J.of(available));
            o.add("CurrentBalance", J.of(a.balance));
            o.add("TotalBalance", J.of(a.balance));
            o.add("AccountBalance", J.of(a.balance));
            o.add("AnnualPercentageYield", J.of(a.interestRate == null ? BigDecimal.ZERO : a.interestRate));
            o.add("InterestRate", J.of(a.interestRate == null ? BigDecimal.ZERO : a.interestRate));
            o.add("InterestPaidYtd", J.of(new BigDecimal("12.40")));
            o.add("InterestPaidPriorYear", J.of(new BigDecimal("30.15")));
            if (a.maturity != null) {
                o.addProperty("CurrentTermIssueDate", dt(a.opened));
                o.addProperty("CurrentTermMaturityDate", dt(a.maturity));
                o.addProperty("MaturityDate", dt(a.maturity));
            }
        } else if (a.isCredit()) {
            o.add("CreditLimit", J.of(a.creditLimit));
            o.add("CreditLine", J.of(a.creditLimit));
            o.add("AvailableCreditAmount", J.of(a.available()));
            o.addProperty("AvailableCreditSpecified", true);
            o.add("AvailableBalance", J.of(a.available()));
            o.add("CashLimit", J.of(a.creditLimit.divide(new BigDecimal(4))));
            o.add("AvailableCash", J.of(a.available().min(a.creditLimit.divide(new BigDecimal(4)))));
            o.add("OutStandingBalance", J.of(a.balance));
            o.add("CurrentBalance", J.of(a.balance));
            o.add("TotalBalance", J.of(a.balance));
            o.add("AccountBalance", J.of(a.balance));
            o.add("LastStatementBalance", J.of(a.lastStatementBalance));
            o.add("MinimumPaymentDue", J.of(a.minimumPayment));
            o.add("PaymentAmount", J.of(a.minimumPayment));
            o.add("TotalAmountDue", J.of(a.minimumPayment));
            o.add("PayoffAmount", J.of(a.balance));
            o.addProperty("DueDate", dt(a.dueDate));
            o.addProperty("NextPaymentDueDate", dt(a.dueDate));
            o.add("PurchaseAnnualPercentageRate", J.of(a.interestRate));
            o.add("CashAdvancesAnnulaPercentageRate", J.of(new BigDecimal("24.99")));
            o.add("BalanceTransferAnnualPercentageRate", J.of(a.interestRate));
            o.addProperty("AutoIndicator", false);
            o.addProperty("IsAutoPayEnabled", "N");
            o.addProperty("IsRewardsCard", a.rewardPoints >= 0);
            o.add("CreditCardOptions", J.obj("AllCardsAccess", true, "CanViewRewards", a.rewardPoints >= 0));
        } else {
            o.add("CurrentBalance", J.of(a.balance));
            o.add("OutStandingBalance", J.of(a.balance));
            o.add("PrincipalBalance", J.of(a.balance));
            o.add("TotalBalance", J.of(a.balance));
            o.add("AccountBalance", J.of(a.balance));
            o.add("AvailableBalance", J.of(BigDecimal.ZERO));
            o.add("OriginalBalance", J.of(a.originalAmount));
            o.add("OriginalLoanAmount", J.of(a.originalAmount));
            o.add("PaymentAmount", J.of(a.minimumPayment));
            o.add("MinimumPaymentDue", J.of(a.minimumPayment));
            o.add("TotalAmountDue", J.of(a.minimumPayment));
            o.add("PayoffAmount", J.of(a.balance.add(new BigDecimal("42.17"))));
            o.addProperty("PayOffUntillDate", dt(Bank.today().plusDays(10)));
            o.addProperty("DueDate", dt(a.dueDate));
            o.addProperty("NextPaymentDueDate", dt(a.dueDate));
            o.addProperty("MaturityDate", dt(a.maturity));
            o.add("InterestRate", J.of(a.interestRate));
            o.add("EffectiveInterestRate", J.of(a.interestRate));
            o.add("EscrowBalance", J.of(a.productCode.startsWith("MTG") ? new BigDecimal("1850.00") : BigDecimal.ZERO));
            o.add("InterestPaidYtd", J.of(new BigDecimal("310.22")));
            o.add("PriorInterestPaid", J.of(new BigDecimal("1420.80")));
            o.add("YtdTaxesPaid", J.of(BigDecimal.ZERO));
            o.add("PriorTaxesPaid", J.of(BigDecimal.ZERO));
            o.addProperty("DateLastPaymentReceived", dt(lastCredit(a)));
            o.addProperty("PaymentsMadeCount", 14);
            o.addProperty("OriginalTerm", "60");
            o.add("OutstandingFees", J.of(BigDecimal.ZERO));
            o.add("LateCharges", J.of(BigDecimal.ZERO));
            for (String k : new String[]{"AmountPastDue1To30", "AmountPastDue31To60", "AmountPastDue61To90", "AmountPastDue91Plus"})
                o.add(k, J.of(BigDecimal.ZERO));
            o.addProperty("AutoIndicator", false);
            o.addProperty("IsAutoPayEnabled", "N");
        }
        return o;
    }

    static LocalDate lastCredit(Data.Account a) {
        for (Data.Txn t : a.posted) if (t.amount.signum() > 0) return t.date;
        return a.opened;
    }

    /** A date as the account screens parse it (MM/dd/yyyy HH:mm:ss). */
    static String dt(LocalDate d) {
        return d == null ? null : d.format(J.DATE) + " 00:00:00";
    }

    static Object accountDetail(Call call, Data.Account a) {
        int offset = call.intParam("offset", 0);
        String card = call.param("CardNumber", call.param("cardNumber", ""));
        List<Data.Txn> posted = new ArrayList<>();
        for (Data.Txn t : a.posted) if (card.isEmpty() || card.equals(t.cardNumber)) posted.add(t);
        JsonArray postedJson = new JsonArray();
        for (int i = offset; i < posted.size() && i < offset + PAGE; i++) postedJson.add(txnJson(a, posted.get(i), "Posted"));
        JsonArray pendingJson = new JsonArray();
        if (offset == 0) for (Data.Txn t : a.pending) if (card.isEmpty() || card.equals(t.cardNumber)) pendingJson.add(txnJson(a, t, "Pending"));
        List<String> cards = new ArrayList<>();
        for (Data.Card k : a.cards) cards.add(k.number + "|" + k.name);
        JsonObject info = accountJson(a);
        return J.obj("AccountInfo", info, "PostedTransactions", postedJson, "PendingTransactions", pendingJson,
                "DrawDownHistory", new JsonArray(), "Cards", cards, "Apy", a.interestRate,
                "InterestPaidYtd", new BigDecimal("12.40"), "InterestPaidPriorYear", new BigDecimal("30.15"),
                "YtdTaxesPaid", BigDecimal.ZERO, "PriorYrTaxesPaid", BigDecimal.ZERO, "UnappliedFunds", BigDecimal.ZERO);
    }

    static JsonObject txnJson(Data.Account a, Data.Txn t, String status) {
        boolean credit = t.amount.signum() > 0;
        BigDecimal abs = t.amount.abs();
        return J.obj("AccountIndex", a.index, "SerialNumber", String.valueOf(t.serial), "LineNumber", t.serial,
                "Date", dt(t.date), "DisplayDate", dt(t.date), "SettlementDate", dt(t.date), "Description", t.description,
                "Amount", abs, "Debit", credit ? BigDecimal.ZERO : abs, "Credit", credit ? abs : BigDecimal.ZERO,
                "DRCRIndicator", credit ? "C" : "D", "Balance", t.balanceAfter == null ? a.balance : t.balanceAfter,
                "CheckNumber", t.checkNumber, "TraceNumber", t.traceNumber, "TransCode", t.transCode,
                "TransType", J.obj("Id", t.rtpPayer != null ? 0 : 1, "Description", t.rtpPayer != null ? "RTP" : "Standard"),
                "IsClearedCheckImage", t.checkImage, "IsDepositSlipAvailable", t.depositSlip, "IsDescriptionInHtml", false,
                "IsNSFNotice", false, "OrigCardNum", t.cardNumber == null ? null : "x" + t.cardNumber.substring(t.cardNumber.length() - 4),
                "Status", status, "FloatAmount", BigDecimal.ZERO, "FloatDays", 0, "Shares", BigDecimal.ZERO, "PageNumber", 1);
    }

    static Object activateDormant(Call call) {
        if (!"Activate".equalsIgnoreCase(call.param("action", "Activate"))) throw BankError.refused(40001, "Unknown action.");
        Data.Account a = call.customer.account(index(call.arg(0)));
        if (!"05".equals(a.statusCode))
            return J.obj("IsActivated", false, "ConditionCode", "00", "ConditionDescription", "This account is already active.");
        a.statusCode = "00";
        return J.obj("IsActivated", true, "ConditionCode", "00", "ConditionDescription", "");
    }

    static Object accountInfo(Call call) {
        Data.Customer c = call.customer;
        Data.Account a = c.account(index(call.arg(0)));
        JsonObject info = J.obj("AccountKey", accountKey(a), "Preferences", preferences(a));
        info.add(a.isDeposit() ? "CheckingAccount" : a.isCredit() ? "CreditAccount" : "LoanAccount", accountJson(a));
        int deposits = 0;
        for (Data.Account d : c.accounts) if (d.isDeposit()) deposits++;
        BigDecimal external = BigDecimal.ZERO;
        boolean hasExternal = false;
        for (Data.LoanPayment p : c.loanPayments) {
            if (p.toIndex == a.index && "Scheduled".equals(p.status)) {
                hasExternal = true;
                external = external.add(p.amount);
            }
        }
        info.addProperty("DepositAccountCount", deposits);
        info.addProperty("HasExternalPayments", hasExternal);
        info.addProperty("TotalExtPaymentAmount", external.intValue());
        if (a.productCode.startsWith("MTG") || a.productCode.startsWith("HQL")) {
            info.add("EscrowInfo", J.obj("CoverageIndicator", "Y", "AnalysisDate", dt(Bank.today().minusMonths(3)),
                    "CurrentBalanceAmt", 1850, "CurrentAmountDue", 310, "PaymentAmtDue", 310, "PaymentAmtPastDue", 0,
                    "PriorYTD", 3720, "YTDPaid", new BigDecimal("1550.00")));
        }
        return info;
    }

    static Data.Txn txn(Data.Account a, String serial) {
        for (Data.Txn t : a.posted) if (String.valueOf(t.serial).equals(serial)) return t;
        for (Data.Txn t : a.pending) if (String.valueOf(t.serial).equals(serial)) return t;
        throw BankError.notFound("transaction");
    }

    static Object rtpDetails(Call call) {
        JsonObject body = call.object();
        Data.Account a = call.customer.account(Call.accountIndex(body));
        Data.Txn t = txn(a, Call.str(body, "SerialNumber"));
        if (t.rtpPayer == null) throw BankError.refused(40416, "Details are not available for this transaction.");
        return J.obj("Account", J.obj("AccountIndex", a.index, "AccountNumber", a.number, "IsInActive", false, "ProductCode", a.productCode),
                "Address", J.obj("Address1", "25 Harbor Road", "City", "Buffalo", "State", "NY", "ZipCode", "14202",
                        "FullAddress", "25 Harbor Road, Buffalo, NY 14202"),
                "Amount", t.amount.abs(), "CurrencyType", "USD", "CustomerRefNum", "REF" + t.serial, "EffectiveDate", dt(t.date),
                "PayeeName", t.rtpPayer, "RemittanceInfo", t.rtpMemo, "SerialNumber", String.valueOf(t.serial),
                "TranCode", t.transCode, "TranDescription", t.description);
    }

    /** A check (by account, number and amount) or a deposit slip (".../depositslip/" by trace number), as a one-page PDF. */
    static Object checkImages(Call call) {
        Data.Customer c = call.customer;
        String number = call.param("Number", "");
        if ("depositslip".equalsIgnoreCase(call.arg(0))) {
            for (Data.Account a : c.accounts) {
                for (Data.Txn t : a.posted) {
                    if (t.depositSlip && number.equals(t.traceNumber))
                        return pdf("Deposit slip", a.nickname + " " + a.masked(), "Deposit of " + money(t.amount), "Posted " + J.date(t.date));
                }
            }
            throw BankError.refused(40416, "The deposit image is not available.");
        }
        Data.Account a = c.account(index(call.param("accountIndex", "-1")));
        for (Data.Txn t : a.posted) {
            if (t.checkImage && number.equals(t.checkNumber))
                return pdf("Check " + t.checkNumber, "Pay to: " + t.description, "Amount: " + money(t.amount.abs()),
                        "Drawn on " + a.nickname + " " + a.masked(), "Cleared " + J.date(t.date));
        }
        throw BankError.refused(40416, "The check image is not available.");
    }

    static JsonObject pdf(String... lines) {
        return J.obj("PdfStream", java.util.Base64.getEncoder().encodeToString(Pdf.page(lines)));
    }

    static String money(BigDecimal v) {
        return String.format(Locale.US, "$%,.2f", v);
    }

    // ---- account lists for the transaction screens ----

    /** Accounts a module may use, as TransferSpinnerModel/SearchDropDownData: Module Transfers, Payments, CheckDeposit, ExternalPayment, P2P or Accounts. */
    static JsonArray spinnerAccounts(Data.Customer c, String module, String listType) {
        String m = module == null ? "accounts" : module.toLowerCase(Locale.US);
        String t = listType == null ? "" : listType.toLowerCase(Locale.US);
        boolean to = !t.contains("from") && t.contains("to");
        JsonArray out = new JsonArray();
        for (Data.Account a : c.accounts) {
            boolean open = !"05".equals(a.statusCode);
            String p = a.productCode;
            boolean use;
            switch (m) {
                case "transfers":
                    use = open && (to || a.isDeposit() && !p.startsWith("CDA") || a.isCredit());
                    break;
                case "payments":
                    use = open && p.startsWith("DDA");
                    break;
                case "checkdeposit":
                case "p2p":
                    use = open && (p.startsWith("DDA") || p.startsWith("RSV"));
                    break;
                case "externalpayment":
                    use = open && (p.startsWith("ILN") || p.startsWith("MTG") || p.startsWith("HQL"));
                    break;
                default:
                    use = a.isDeposit() || a.isCredit();
            }
            if (use) out.add(spinner(a));
        }
        return out;
    }

    static JsonObject spinner(Data.Account a) {
        JsonObject o = J.obj("AccountKey", accountKey(a), "AccountName", a.typeName, "AccountNickName", a.nickname,
                "AccountCategory", a.category, "AccountSubCategory", a.subCategory, "IsPersonal", a.personal, "IsPrimary", true,
                "CurrentBalance", a.balance, "BalanceSummary", money(a.isLoan() ? a.balance : a.available()),
                "ToAccountIndex", String.valueOf(a.index), "SubProductCode", a.subProductCode);
        if (a.isDeposit()) {
            o.add("AvailableBalance", J.of(a.available()));
        } else {
            o.add("AvailableBalance", J.of(a.isCredit() ? a.available() : BigDecimal.ZERO));
            o.add("OutStandingBalance", J.of(a.balance));
            o.add("MinimumPaymentDue", J.of(a.minimumPayment));
            o.add("LastStatementBalance", J.of(a.lastStatementBalance == null ? a.balance : a.lastStatementBalance));
            o.add("PayoffAmount", J.of(a.balance));
            o.addProperty("PaymentDueDate", dt(a.dueDate));
            o.addProperty("CreditCardDueDate", dt(a.dueDate));
            if (a.isCredit()) o.add("AvailableCredit", J.of(a.available()));
        }
        return o;
    }

    static Object transactionAccounts(Call call) {
        return spinnerAccounts(call.customer, call.param("Module"), call.param("AccountListType"));
    }

    static Object searchAccounts(Call call) {
        Data.Account a = call.customer.account(index(call.param("accountindex", "-1")));
        LocalDate from = J.parseDate(call.param("fromdate"));
        LocalDate to = J.parseDate(call.param("todate"));
        BigDecimal min = call.param("minimumamount", "").isEmpty() ? null : new BigDecimal(call.param("minimumamount").replace(",", ""));
        BigDecimal max = call.param("maximumamount", "").isEmpty() ? null : new BigDecimal(call.param("maximumamount").replace(",", ""));
        String text = call.param("SearchText", "").toLowerCase(Locale.US);
        int offset = call.intParam("offset", 0), limit = call.intParam("limit", PAGE);
        List<Data.Txn> found = new ArrayList<>();
        for (Data.Txn t : a.posted) {
            BigDecimal abs = t.amount.abs();
            if (from != null && t.date.isBefore(from)) continue;
            if (to != null && t.date.isAfter(to)) continue;
            if (min != null && abs.compareTo(min) < 0) continue;
            if (max != null && abs.compareTo(max) > 0) continue;
            if (!text.isEmpty() && !t.description.toLowerCase(Locale.US).contains(text)
                    && !(t.checkNumber != null && t.checkNumber.contains(text))) continue;
            found.add(t);
        }
        JsonArray out = new JsonArray();
        for (int i = offset; i < found.size() && i < offset + limit; i++) out.add(txnJson(a, found.get(i), "Posted"));
        return out;
    }

    // ---- cards ----

    static Object transactionCards(Call call) {
        JsonArray cards = new JsonArray();
        for (Data.Account a : call.customer.accounts) {
            if (!a.productCode.startsWith("DDA") && !a.isCredit()) continue;
            cards.add(J.obj("CardKey", J.obj("AccountIndex", a.index, "AccountNumber", a.number, "ProductCode", a.productCode),
                    "CardNickName", a.nickname, "AvailableBalance", a.available(), "CurrentBalance", a.balance,
                    "AvailableCredit", a.isCredit() ? a.available() : null, "DueDate", dt(a.dueDate),
                    "PreviousStmt", a.lastStatementBalance, "StatementMinAmount", a.minimumPayment));
        }
        return J.obj("_metadata", J.obj("Count", cards.size(), "Limit", cards.size(), "Offset", 0), "_object", cards);
    }

    /** The customer confirms a card's PIN to allow transactions in Mobile Banking; each demo card's PIN is its last four digits reversed. */
    static Object authenticateTransaction(Call call) {
        JsonObject body = call.object();
        Data.Account a = call.customer.account(Call.accountIndex(body));
        String pin = Call.str(body, "SecurityPin");
        String expected = new StringBuilder(a.number.substring(a.number.length() - 4)).reverse().toString();
        if (!expected.equals(pin)) throw BankError.refused(40114, "The PIN you entered is incorrect.");
        call.customer.transactionsAuthenticated = true;
        return new JsonObject();
    }

    static Object relatedCards(Call call) {
        Data.Account a = call.customer.account(index(call.arg(0)));
        JsonArray out = new JsonArray();
        for (Data.Card k : a.cards) {
            boolean frozen = "08".equals(k.statusCode);
            out.add(J.obj("CardIndex", k.index, "CardName", k.name, "CardNumber", k.number, "ProductCode", a.productCode,
                    "RelCode", k.relCode, "ChipIndicator", "Y", "Embossing", BankServer.list(k.name.toUpperCase(Locale.US)),
                    "CardStatus", J.obj("StatusCode", a.isCredit() ? (frozen ? "FR" : "") : (frozen ? "8" : "1"),
                            "StatusDescription", frozen ? "Locked" : "Active", "StatusReason", "",
                            "ExpirationDate", dt(Bank.today().plusYears(3)))));
        }
        return out;
    }

    static Object spendLimits(Call call) {
        Data.Account a = call.customer.account(index(call.param("AccountIndex", "-1")));
        if (!a.productCode.startsWith("BCC")) throw BankError.refused(40421, "Spend limits are available for business credit cards only.");
        JsonArray out = new JsonArray();
        for (Data.Card k : a.cards) {
            if (call.customer.subUser && !k.primary && !k.name.equalsIgnoreCase(call.customer.firstName + " " + call.customer.lastName)) continue;
            BigDecimal limit = k.primary ? a.creditLimit : k.spendLimit;
            out.add(J.obj("CardKey", J.obj("AccountIndex", k.index, "AccountNumber", k.number, "ProductCode", a.productCode),
                    "CardNickName", k.name, "IsPrimary", k.primary, "CustomerRelCode", k.relCode,
                    "SpendLimitAmount", limit, "NewSpendLimitAmount", limit, "CurrentPeriodSpentAmount", k.spent,
                    "AvailableSpendLimitAmount", limit.subtract(k.spent).max(BigDecimal.ZERO),
                    "CashLimitAmount", k.cashLimit, "CurrentPeriodCashAmount", BigDecimal.ZERO, "AvailableCashLimitAmount", k.cashLimit));
        }
        return out;
    }

    static Object updateSpendLimit(Call call) {
        JsonObject body = call.object();
        int cardIndex = Call.integer(Call.obj(body, "CardKey"), -1, "AccountIndex");
        BigDecimal limit = Call.amount(Call.str(body, "NewSpendLimitAmount"));
        if (call.customer.subUser) throw BankError.refused(40050, "You are not allowed to change spend limits.");
        for (Data.Account a : call.customer.accounts) {
            for (Data.Card k : a.cards) {
                if (k.index != cardIndex) continue;
                if (k.primary) throw BankError.refused(40050, "The primary card's limit is the account's credit limit.");
                if (limit.compareTo(a.creditLimit) > 0)
                    throw BankError.refused(40057, "The spend limit cannot be more than the account's credit limit.");
                k.spendLimit = limit;
                return new JsonObject();
            }
        }
        throw BankError.notFound("card");
    }

    static volatile boolean rewardsDown;

    static Object rewardsSummary(Call call) {
        if (rewardsDown) throw new BankError(503, 50300, "Reward points are not available right now.");
        Data.Account a = call.customer.account(index(call.arg(0)));
        if (a.rewardPoints < 0) throw BankError.refused(40421, "This card does not earn rewards.");
        return J.obj("AvailablePoints", String.valueOf(a.rewardPoints));
    }

    static Object rewardsLink(Call call) {
        Data.Account a = call.customer.account(index(call.param("AccountIndex", "-1")));
        if (a.rewardPoints < 0) throw BankError.refused(40421, "This card does not earn rewards.");
        return "\"https://rewards.bank.example/sso?type=" + call.param("SsoType", "Rewards") + "&token=" + UUID.randomUUID() + "\"";
    }
}
