/*
 * Stand-in for the bank's REST back end: the demo customers it starts with (and returns to on Bank.reset()).
 * demo/demo1234 is the plain retail customer with every product and service; the others each show one login path,
 * a step-up on protected calls, or a business user and its sub-user. Dates are relative to today.
 */
package stubs.bank;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;

final class DemoData {
    private DemoData() {
    }

    static List<Data.Customer> customers() {
        List<Data.Customer> all = new ArrayList<>();
        Data.Customer demo = retail("demo", "demo1234", "Jamie", "Taylor", 1000);
        demo.contacts.add(contact("1", "7165550166", null, false)); // a second mobile number, not the primary
        all.add(demo);
        Data.Customer lockout = small("lockout", "lockout1", "Morgan", "Lee", 1100);
        all.add(lockout);
        Data.Customer locked = small("locked", "locked12", "Casey", "Brooks", 1200);
        locked.locked = true;
        all.add(locked);
        Data.Customer temp = small("temp", "temp1234", "Robin", "Hayes", 1300);
        temp.loginPath = Data.LoginPath.TEMPORARY_PASSCODE;
        all.add(temp);
        Data.Customer expired = small("expired", "expired1", "Drew", "Parker", 1400);
        expired.loginPath = Data.LoginPath.EXPIRED_PASSCODE;
        all.add(expired);
        Data.Customer challenge = small("challenge", "challenge1", "Avery", "Quinn", 1500);
        challenge.loginPath = Data.LoginPath.RSA_CHALLENGE;
        all.add(challenge);
        Data.Customer newUser = small("newuser", "newuser1", "Sky", "Reed", 1600);
        newUser.loginPath = Data.LoginPath.RSA_SETUP;
        newUser.rsaQuestions.clear();
        all.add(newUser);
        Data.Customer otp = small("otpuser", "otpuser1", "Jesse", "Stone", 1700);
        otp.loginPath = Data.LoginPath.OTP_CHALLENGE;
        all.add(otp);
        Data.Customer campaign = small("campaign", "campaign1", "Jordan", "Blake", 1800);
        campaign.loginCampaign = "CMP100";
        all.add(campaign);
        Data.Customer primary = small("primary", "primary12", "Casey", "Morgan", 2500);
        primary.loginCampaign = "CMP300";
        all.add(primary);
        Data.Customer payBill = small("paybill", "paybill1", "Dakota", "Wells", 2100);
        payBill.billPayEnrolled = true;
        payee(payBill, "Harbor Gas & Light", "Gas", "HGL-31077", 2, false);
        payBill.loginCampaign = "CMP400";
        all.add(payBill);
        Data.Customer alerts = small("alerts", "alerts12", "Reese", "Porter", 2200);
        alerts.loginCampaign = "CMP500";
        all.add(alerts);
        Data.Customer lending = customer("lending", "lending1", "Kendall", "Price"); // a business owner, one business account
        lending.userType = "B";
        account(lending, 2301, "DDA_B", "Price Hardware Checking", "Business Checking", "CHECKING", "15600.00");
        lending.loginCampaign = "CMP600";
        all.add(lending);
        Data.Customer profile = small("profile", "profile12", "Emerson", "Cole", 1900);
        profile.profileReviewDue = true;
        all.add(profile);
        Data.Customer money = small("money", "money123", "Quinn", "Harper", 2600);
        money.financeManagement = true;
        all.add(money);
        all.add(pai());
        Data.Customer stepUp = retail("stepup", "stepup12", "Taylor", "Grant", 2000);
        stepUp.stepUp = "RSA";
        all.add(stepUp);
        Data.Customer otpStep = retail("otpstep", "otpstep1", "Rowan", "Ellis", 3000);
        otpStep.stepUp = "OTP";
        all.add(otpStep);
        Data.Customer welcome = retail("welcome", "welcome1", "Avery", "Stone", 3600);
        welcome.serviceCodes.add("PUB"); // the welcome widget is offered on its account summary
        all.add(welcome);
        Data.Customer noToken = retail("notoken", "notoken1", "Riley", "Shaw", 3100);
        noToken.p2pTokens.clear(); // enrolled with Zelle, with no e-mail address or number registered to receive money
        all.add(noToken);
        Data.Customer restricted = retail("restricted", "restrict1", "Jordan", "Park", 3200);
        restricted.p2pRestricted = true; // Zelle sending held: sendPayment refuses with 401130
        all.add(restricted);
        // Zelle with 3 e-mail addresses (the most of a kind), a mobile number whose alert contact was since removed,
        // a request sent to Sam still waiting to be paid, and requests from Alex blocked
        Data.Customer full = retail("fullzelle", "fullzelle1", "Morgan", "Lane", 3300);
        for (String email : new String[]{"morgan.home@mail.example", "morgan.work@mail.example"}) {
            full.contacts.add(contact("0", email, null, false));
            full.p2pTokens.add(token(full.contacts.get(full.contacts.size() - 1), full.p2pDefaultAccount));
        }
        full.p2pTokens.add(token(contact("1", "7165550166", null, false), full.p2pDefaultAccount));
        p2p(full, 3, 6, "30.00", "Concert tickets", full.account(full.p2pDefaultAccount), full.recipients.get(0), 2);
        full.blockedTokens.add("alex.kim@mail.example");
        all.add(full);
        Data.Customer prepaid = small("prepaid", "prepaid1", "Alex", "Rowe", 3400);
        prepaid.contacts.get(1).carrierVerified = false; // its carrier does not confirm the mobile number (401305)
        all.add(prepaid);
        Data.Customer business = business();
        all.add(business);
        all.add(subUser(business));
        recipient(restricted, "Terry", "Voss", "0", "terry.voss@mail.example"); // recipients whose tokens the network restricts
        recipient(restricted, "Val", "Wynn", "1", "7165550155");
        Data.Customer oldZelle = retail("oldzelle", "oldzelle1", "Casey", "Quinn", 3500);
        for (Data.P2PToken t : oldZelle.p2pTokens) t.accountIndex = 3507; // its Zelle e-mail receives into its dormant account
        all.add(oldZelle);
        for (Data.Customer c : all) for (Data.Account a : c.accounts) settle(a);
        return all;
    }

    /** Orders an account's history newest first and gives each transaction the balance after it. */
    static void settle(Data.Account a) {
        a.posted.sort((x, y) -> y.date.compareTo(x.date));
        BigDecimal running = a.balance;
        for (Data.Txn t : a.posted) {
            t.balanceAfter = running;
            running = a.isDeposit() ? running.subtract(t.amount) : running.add(t.amount);
        }
    }

    static LocalDate day(int offset) {
        return Bank.today().plusDays(offset);
    }

    static BigDecimal m(String v) {
        return new BigDecimal(v);
    }

    static Data.Customer customer(String userId, String passcode, String first, String last) {
        Data.Customer c = new Data.Customer();
        c.userId = userId;
        c.passcode = passcode;
        c.firstName = first;
        c.lastName = last;
        c.email = first.toLowerCase() + "." + last.toLowerCase() + "@mail.example";
        c.lastSignOn = LocalDateTime.now().minusDays(3).withNano(0);
        c.occupation = "Engineer";
        c.citizenship = "U.S. citizen";
        c.alienStatus = "Citizen";
        c.rsaQuestions.add(new Data.RsaQuestion("Q101", "What was the name of your first pet?", "rex"));
        c.rsaQuestions.add(new Data.RsaQuestion("Q201", "In what city were you born?", "boston"));
        c.rsaQuestions.add(new Data.RsaQuestion("Q301", "What was your childhood nickname?", "ace"));
        c.contacts.add(contact("0", c.email, null, true));
        c.contacts.add(contact("1", "716555" + String.format("%04d", Math.abs(userId.hashCode()) % 10000), null, true));
        return c;
    }

    static Data.Contact contact(String type, String value, String nickname, boolean primary) {
        Data.Contact k = new Data.Contact();
        k.id = Bank.nextId();
        k.type = type;
        k.value = value;
        k.nickname = nickname;
        k.primary = primary;
        return k;
    }

    static Data.Account account(Data.Customer c, int index, String product, String nickname, String typeName, String category,
                                String balance) {
        Data.Account a = new Data.Account();
        a.index = index;
        a.number = String.format("%010d", 4170000000L + index * 7919L);
        a.productCode = product;
        a.nickname = nickname;
        a.typeName = typeName;
        a.category = category;
        a.subCategory = typeName;
        a.balance = m(balance);
        a.opened = day(-900);
        a.personal = product.endsWith("_R");
        c.accounts.add(a);
        return a;
    }

    static Data.Txn txn(Data.Account a, int daysAgo, String description, String amount) {
        Data.Txn t = Bank.post(a, day(-daysAgo), description, m(amount));
        return t;
    }

    static Data.Card card(Data.Account a, String name, boolean primary) {
        Data.Card k = new Data.Card();
        k.index = Bank.nextId();
        k.number = a.number.substring(0, 6) + String.format("%010d", k.index);
        k.name = name;
        k.primary = primary;
        k.relCode = primary ? "PRI" : "SEC";
        a.cards.add(k);
        return k;
    }

    /** A full retail customer: checking, savings, credit card, auto loan, mortgage, CD and a dormant checking account. */
    static Data.Customer retail(String userId, String passcode, String first, String last, int base) {
        Data.Customer c = customer(userId, passcode, first, last);
        c.billPayEnrolled = true;
        c.depositEnrolled = true;
        c.p2pEnrolled = true;
        Data.Contact device = contact("2", "device-" + userId, "My Phone", false);
        device.manufacturer = "Google";
        device.model = "Pixel";
        device.osVersion = "15";
        c.contacts.add(device);

        Data.Account checking = account(c, base + 1, "DDA_R", "Everyday Checking", "Checking", "CHECKING", "1860.00");
        Data.Account savings = account(c, base + 2, "RSV_R", "Savings", "Savings", "SAVING", "11800.00");
        savings.interestRate = m("0.50");
        Data.Account card = account(c, base + 3, "RCC_R", "Rewards Visa", "Credit Card", "CREDITCARD", "0");
        card.creditLimit = m("8000.00");
        card.minimumPayment = m("35.00");
        card.lastStatementBalance = m("1100.00");
        card.dueDate = day(12);
        card.interestRate = m("19.99");
        card.rewardPoints = 12450;
        Data.Account loan = account(c, base + 4, "ILN_R", "Auto Loan", "Installment Loan", "LOAN", "14733.05");
        loan.subProductCode = "IL";
        loan.originalAmount = m("25000.00");
        loan.minimumPayment = m("412.50");
        loan.dueDate = day(18);
        loan.maturity = day(1100);
        loan.interestRate = m("4.25");
        Data.Account mortgage = account(c, base + 5, "MTG_R", "Home Mortgage", "Mortgage", "MORTGAGE", "214100.00");
        mortgage.subCategory = "Mortgage";
        mortgage.subProductCode = "MT";
        mortgage.originalAmount = m("260000.00");
        mortgage.minimumPayment = m("1650.00");
        mortgage.dueDate = day(20);
        mortgage.maturity = day(9000);
        mortgage.interestRate = m("3.875");
        Data.Account cd = account(c, base + 6, "CDA_R", "12 Month CD", "Certificate of Deposit", "CD", "10000.00");
        cd.subProductCode = "CD";
        cd.interestRate = m("4.10");
        cd.opened = day(-120);
        cd.maturity = day(245);
        Data.Account dormant = account(c, base + 7, "DDA_R", "Old Checking", "Checking", "CHECKING", "85.20");
        dormant.statusCode = "05";
        Data.Card debit = card(checking, first + " " + last, true);
        Data.Card visa = card(card, first + " " + last, true);

        // checking: pay, bills, card purchases, a check with its image, a mobile deposit, an instant payment
        for (int d = 56; d >= 0; d -= 14) txn(checking, d + 2, "PAYROLL ACME CORP DIR DEP", "2150.00");
        txn(checking, 50, "METRO ELECTRIC BILL PAY", "-92.15");
        Data.Txn check = txn(checking, 41, "CHECK 1042", "-125.50");
        check.checkNumber = "1042";
        check.checkImage = true;
        check.transCode = "0475";
        txn(checking, 35, "TRANSFER TO SAVINGS", "-300.00");
        txn(savings, 35, "TRANSFER FROM CHECKING", "300.00");
        Data.Txn slip = txn(checking, 24, "MOBILE DEPOSIT", "250.00");
        slip.depositSlip = true;
        Data.Txn rtp = txn(checking, 16, "INSTANT PAYMENT FROM SAM RIVERA", "75.00");
        rtp.rtpPayer = "Sam Rivera";
        rtp.rtpMemo = "Concert tickets";
        rtp.transCode = "5100";
        Data.Txn grocery = txn(checking, 9, "DEBIT CARD GREEN MARKET", "-64.32");
        grocery.cardNumber = debit.number;
        txn(checking, 6, "ATM WITHDRAWAL MAIN ST", "-100.00");
        txn(checking, 5, "CITY WATER DEPT BILL PAY", "-48.75");
        Data.Txn coffee = new Data.Txn();
        coffee.serial = Bank.nextId();
        coffee.date = day(0);
        coffee.description = "DEBIT CARD CORNER CAFE";
        coffee.amount = m("-6.75");
        coffee.cardNumber = debit.number;
        checking.pending.add(coffee);
        checking.holds = m("6.75");

        Data.Deposit deposit = new Data.Deposit();
        deposit.confirmation = "MD" + slip.serial;
        deposit.accountIndex = checking.index;
        deposit.amount = m("250.00");
        deposit.checkId = String.valueOf(slip.serial);
        deposit.frontImage = Images.check(25);
        deposit.rearImage = Images.check(0);
        deposit.state = "Accepted";
        deposit.submitted = LocalDateTime.now().minusDays(24).withNano(0);
        c.deposits.add(deposit);
        slip.traceNumber = deposit.confirmation;

        txn(savings, 30, "INTEREST PAYMENT", "4.92");
        txn(savings, 0, "INTEREST PAYMENT", "4.98");

        for (String[] p : new String[][]{{"28", "STREAMFLIX SUBSCRIPTION", "-15.99"}, {"21", "GAS N GO", "-42.10"},
                {"13", "BOOKS AND MORE", "-38.25"}, {"7", "HOME SUPPLY CO", "-212.40"}, {"2", "PIZZA PLACE", "-28.60"}}) {
            Data.Txn t = txn(card, Integer.parseInt(p[0]), p[1], p[2]);
            t.cardNumber = visa.number;
        }
        Data.Txn big = txn(card, 40, "AIRLINE TICKETS", "-1050.00");
        big.cardNumber = visa.number;
        txn(card, 15, "PAYMENT THANK YOU", "300.00");
        txn(checking, 15, "TRANSFER TO RWD VISA", "-300.00");
        txn(loan, 42, "LOAN PAYMENT", "412.50");
        txn(mortgage, 40, "MORTGAGE PAYMENT", "1650.00");
        txn(mortgage, 10, "MORTGAGE PAYMENT", "1650.00");

        // payees, payments and transfers
        Data.Payee water = payee(c, "City Water Dept", "Water", "WTR-88231", 2, false);
        Data.Payee electric = payee(c, "Metro Electric", "Electric", "ME-4410092", 2, true);
        Data.Payee mobile = payee(c, "Sunrise Mobile", "Phone", "SM-77120", 2, false);
        payee(c, "Dr. Lee Dental", "Dentist", "PT-1180", 4, false);
        Data.Payment paid = payment(c, water, checking, "48.75", -5, "One Time", 1);
        paid.status = "Processed";
        paid.posted = day(-5);
        payment(c, electric, checking, "86.40", 5, "One Time", 1);
        Data.Payment monthly = payment(c, mobile, checking, "65.00", 10, "Monthly", 0);
        monthly.openEnded = true;
        Data.Transfer done = transfer(c, checking, card, "300.00", -15, "One Time");
        done.status = "Completed";
        done.posted = day(-15);
        transfer(c, checking, savings, "200.00", 7, "One Time");
        Data.Transfer recurring = transfer(c, checking, savings, "100.00", 14, "Monthly");
        recurring.openEnded = true;
        recurring.remaining = 0;

        Data.LoanPayment ext = loanPayment(c, loan, "412.50", 6);
        Data.LoanPayment extDone = loanPayment(c, loan, "412.50", -25);
        extDone.status = "Processed";

        // alerts
        alert(c, checking, 7, "LowBalance", null, c.contacts.get(0), c.contacts.get(1)).limit = "100";
        alert(c, checking, 4, "AccountDeposit", null, c.contacts.get(0)).amount = "1000";
        alert(c, card, 32, "TransactionApprovedCreditCard", null, c.contacts.get(1));
        Data.AlertSetting zelle = alert(c, checking, 19, "ZelleIncomingPaymentReceived", null, c.contacts.get(0));
        zelle.zelle = true;
        zelle.accountIndex = -1;
        Data.SentAlert sent = new Data.SentAlert();
        sent.id = Bank.nextId();
        sent.sent = LocalDateTime.now().minusDays(24).withNano(0);
        sent.accountName = checking.nickname + " " + checking.masked();
        sent.to = c.email;
        sent.subject = "Deposit posted";
        sent.content = "A deposit of $250.00 posted to your account " + checking.masked() + ".";
        c.alertHistory.add(sent);

        // Zelle
        c.p2pDefaultAccount = checking.index;
        c.p2pTokens.add(token(c.contacts.get(0), checking.index));
        Data.Recipient sam = recipient(c, "Sam", "Rivera", "0", "sam.rivera@mail.example");
        Data.Recipient kim = recipient(c, "Kim", "Lee", "1", "7165550188");
        p2p(c, 2, 0, "40.00", "Lunch", checking, sam, 3);
        p2p(c, 0, 0, "25.00", "Movie night", checking, kim, 8);
        p2p(c, 1, 6, "15.00", "Parking", checking, kim, 1);
        // a recipient whose mobile number is not enrolled with Zelle (its token status is Inactive)
        recipient(c, "Dana", "Cole", "1", "7165550199");
        return c;
    }

    /** A retail customer with checking and savings only, for the login paths. */
    static Data.Customer small(String userId, String passcode, String first, String last, int base) {
        Data.Customer c = customer(userId, passcode, first, last);
        Data.Account checking = account(c, base + 1, "DDA_R", "Checking", "Checking", "CHECKING", "920.00");
        account(c, base + 2, "RSV_R", "Savings", "Savings", "SAVING", "3100.00");
        txn(checking, 12, "PAYROLL ACME CORP DIR DEP", "1400.00");
        txn(checking, 4, "GROCERY MART", "-82.40");
        return c;
    }

    /** A customer with personal and business accounts in one login (PAI): the summary splits them. */
    static Data.Customer pai() {
        Data.Customer c = small("pai", "paiuser1", "Morgan", "Reyes", 5000);
        c.paiUser = true;
        c.billPayEnrolled = true;
        Data.Account shop = account(c, 5003, "DDA_B", "Reyes Bakery Checking", "Business Checking", "CHECKING", "8400.00");
        Data.Account card = account(c, 5004, "BCC_B", "Bakery Card", "Business Credit Card", "CREDITCARD", "0");
        card.creditLimit = m("10000.00");
        card.minimumPayment = m("40.00");
        card.lastStatementBalance = m("900.00");
        card.dueDate = day(11);
        card.interestRate = m("17.49");
        card(card, "Morgan Reyes", true);
        txn(shop, 9, "FLOUR SUPPLIER", "-620.00");
        txn(card, 5, "OVEN REPAIR", "-480.00");
        payee(c, "Harbor Gas & Light", "Gas", "HGL-22014", 2, false);
        return c;
    }

    static Data.Customer business() {
        Data.Customer c = customer("business", "business1", "Dana", "Whitfield");
        c.userType = "B";
        c.hasSubUsers = true;
        c.billPayEnrolled = true;
        c.depositEnrolled = true;
        Data.Account operating = account(c, 4001, "DDA_B", "Operating Account", "Business Checking", "CHECKING", "42000.00");
        Data.Account bcc = account(c, 4002, "BCC_B", "Business Card", "Business Credit Card", "CREDITCARD", "0");
        bcc.creditLimit = m("25000.00");
        bcc.minimumPayment = m("120.00");
        bcc.lastStatementBalance = m("3400.00");
        bcc.dueDate = day(15);
        bcc.interestRate = m("17.49");
        Data.Account equipment = account(c, 4003, "ILN_B", "Equipment Loan", "Business Loan", "LOAN", "48000.00");
        equipment.originalAmount = m("75000.00");
        equipment.minimumPayment = m("1325.00");
        equipment.dueDate = day(9);
        equipment.maturity = day(1500);
        equipment.interestRate = m("6.10");
        card(operating, "Dana Whitfield", true);
        Data.Card owner = card(bcc, "Dana Whitfield", true);
        Data.Card riley = card(bcc, "Riley Chen", false);
        riley.spendLimit = m("5000.00");
        riley.cashLimit = m("500.00");
        owner.cashLimit = m("2500.00");
        txn(operating, 88, "OPENING DEPOSIT", "500.00");
        // a history longer than the detail's page of 50 transactions
        for (int d = 87; d > 27; d--) txn(operating, d, "CARD SALES DEPOSIT", "100.00");
        txn(operating, 20, "CUSTOMER PAYMENT INV 2291", "8400.00");
        txn(operating, 11, "PAYROLL SERVICE", "-12600.00");
        txn(operating, 3, "CUSTOMER PAYMENT INV 2304", "5150.00");
        Data.Txn supplies = txn(bcc, 6, "OFFICE SUPPLY DEPOT", "-640.25");
        supplies.cardNumber = riley.number;
        riley.spent = m("640.25");
        Data.Txn travel = txn(bcc, 12, "HOTEL DOWNTOWN", "-2759.75");
        travel.cardNumber = owner.number;
        txn(equipment, 21, "LOAN PAYMENT", "1325.00");
        payee(c, "Acme Office Lease", "Rent", "LEASE-1182", 2, true);
        payee(c, "Wholesale Paper Co", "Supplies", "WPC-55120", 4, false);
        transfer(c, operating, bcc, "1000.00", 4, "One Time");
        // sixty customer checks deposited by phone, every other day before the last thirty (more than a history page)
        for (int i = 0; i < 60; i++) {
            Data.Deposit d = new Data.Deposit();
            d.confirmation = "MD" + Bank.nextId();
            d.checkId = String.valueOf(Bank.nextId());
            d.accountIndex = operating.index;
            d.amount = m((100 + 5 * i) + ".00");
            d.state = "Accepted";
            d.submitted = LocalDateTime.now().minusDays(31 + 2 * i).withNano(0);
            c.deposits.add(d);
        }
        return c;
    }

    /** Riley Chen, a sub-user of the business: same accounts and books, transactions wait for the owner's approval. */
    static Data.Customer subUser(Data.Customer business) {
        Data.Customer c = customer("subuser", "subuser12", "Riley", "Chen");
        c.userType = "B";
        c.subUser = true;
        c.billPayEnrolled = true;
        c.accounts = business.accounts;
        c.payees = business.payees;
        c.payments = business.payments;
        c.transfers = business.transfers;
        c.loanPayments = business.loanPayments;
        c.deposits = business.deposits;
        Data.Transfer pending = transfer(c, business.account(4001), business.account(4002), "250.00", 2, "One Time");
        pending.status = "Pending Approval";
        pending.initiatedBy = "Riley Chen";
        payment(c, business.payees.get(1), business.account(4001), "312.40", 6, "One Time", 1).status = "Pending";
        return c;
    }

    static Data.Payee payee(Data.Customer c, String name, String nickname, String accountNumber, int days, boolean favorite) {
        Data.Payee p = new Data.Payee();
        p.id = Bank.nextId();
        p.name = name;
        p.nickname = nickname;
        p.accountNumber = accountNumber;
        p.daysToPay = days;
        p.favorite = favorite;
        p.biller = days == 2;
        p.address1 = "PO Box " + (p.id % 900 + 100);
        p.city = "Buffalo";
        p.state = "NY";
        p.zip = "14240";
        c.payees.add(p);
        return p;
    }

    static Data.Payment payment(Data.Customer c, Data.Payee payee, Data.Account from, String amount, int inDays, String frequency,
                                int remaining) {
        Data.Payment p = new Data.Payment();
        p.id = Bank.nextId();
        p.recurringId = Bank.isOneTime(frequency) ? 0 : Bank.nextId();
        p.confirmation = "BP" + p.id;
        p.payeeId = payee.id;
        p.fromIndex = from.index;
        p.amount = m(amount);
        p.deliveryDate = day(inDays);
        p.withdrawalDate = day(inDays - payee.daysToPay);
        p.frequency = frequency;
        p.remaining = remaining;
        p.memo = "";
        c.payments.add(p);
        return p;
    }

    static Data.Transfer transfer(Data.Customer c, Data.Account from, Data.Account to, String amount, int inDays, String frequency) {
        Data.Transfer t = new Data.Transfer();
        t.id = Bank.nextId();
        t.authId = t.id;
        t.recurringId = Bank.isOneTime(frequency) ? 0 : Bank.nextId();
        t.confirmation = "TR" + t.id;
        t.fromIndex = from.index;
        t.toIndex = to.index;
        t.amount = m(amount);
        t.date = day(inDays);
        t.frequency = frequency;
        t.initiatedBy = c.firstName + " " + c.lastName;
        c.transfers.add(t);
        return t;
    }

    static Data.LoanPayment loanPayment(Data.Customer c, Data.Account to, String amount, int inDays) {
        Data.LoanPayment p = new Data.LoanPayment();
        p.id = "EP" + Bank.nextId();
        p.amount = m(amount);
        p.fromNumber = "000123456789";
        p.fromType = "Checking";
        p.fromRtn = LoanPaymentService.OTHER_BANK_RTN;
        p.institution = LoanPaymentService.OTHER_BANK_NAME;
        p.toIndex = to.index;
        p.date = day(inDays);
        p.created = day(Math.min(inDays, 0) - 2);
        c.loanPayments.add(p);
        return p;
    }

    static Data.AlertSetting alert(Data.Customer c, Data.Account a, int type, String description, String amount, Data.Contact... to) {
        Data.AlertSetting s = new Data.AlertSetting();
        s.accountIndex = a.index;
        s.alertType = type;
        s.description = description;
        s.amount = amount;
        for (Data.Contact k : to) s.contactIds.add(k.id);
        c.alertSettings.add(s);
        return s;
    }

    static Data.P2PToken token(Data.Contact k, int accountIndex) {
        Data.P2PToken t = new Data.P2PToken();
        t.id = k.id;
        t.type = k.type;
        t.value = k.value;
        t.accountIndex = accountIndex;
        return t;
    }

    static Data.Recipient recipient(Data.Customer c, String first, String last, String type, String value) {
        Data.Recipient r = new Data.Recipient();
        r.id = Bank.nextId();
        r.firstName = first;
        r.lastName = last;
        r.nickname = first;
        r.type = type;
        r.value = value;
        c.recipients.add(r);
        return r;
    }

    static void p2p(Data.Customer c, int type, int status, String amount, String memo, Data.Account a, Data.Recipient r,
                    int daysAgo) {
        Data.P2PPayment p = new Data.P2PPayment();
        p.id = Bank.nextId();
        p.displayId = "ZL" + p.id;
        p.type = type;
        p.status = status;
        p.amount = m(amount);
        p.memo = memo;
        p.accountIndex = a.index;
        p.firstName = r.firstName;
        p.lastName = r.lastName;
        p.tokenType = r.type;
        p.token = r.value;
        p.ownToken = c.email;
        p.time = LocalDateTime.now().minusDays(daysAgo).withNano(0);
        c.p2pPayments.add(p);
        if (status == 0) {
            Bank.post(a, p.time.toLocalDate(), (type == 2 ? "ZELLE TO " : "ZELLE FROM ")
                    + (r.firstName + " " + r.lastName).toUpperCase(), type == 2 ? p.amount.negate() : p.amount);
        }
    }
}
