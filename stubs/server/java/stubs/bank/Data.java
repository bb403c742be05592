/*
 * Stand-in for the bank's REST back end: the records it keeps in memory (customers, their accounts and
 * transactions, payees, transfers, bill payments, deposits, external loan payments, contacts, alert settings,
 * P2P tokens, recipients and payments). Bank holds them; DemoData fills them; Bank.reset() starts them over.
 */
package stubs.bank;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Data {
    private Data() {
    }

    /** How the bank answers a correct user id and passcode. */
    enum LoginPath { NORMAL, TEMPORARY_PASSCODE, EXPIRED_PASSCODE, RSA_CHALLENGE, RSA_SETUP, OTP_CHALLENGE }

    static final class Customer {
        String userId;
        String passcode;
        String firstName;
        String lastName;
        /** "R" retail or "B" business. */
        String userType = "R";
        boolean subUser;
        boolean hasSubUsers;
        boolean paiUser;
        LoginPath loginPath = LoginPath.NORMAL;
        int failedAttempts;
        boolean locked;
        /** Step-up the bank asks for on protected calls (bill payments, payees, deposits, P2P, spend limits): null, "RSA" or "OTP". */
        String stepUp;
        final List<RsaQuestion> rsaQuestions = new ArrayList<>();
        /** Which of the questions getRSAQuestion asks next. */
        int nextQuestion;
        String email;
        String address1 = "100 Main Street";
        String city = "Springfield";
        String state = "NY";
        String zip = "14201";
        String birthDate = "04/12/1986 00:00:00";
        LocalDateTime lastSignOn;
        boolean profileReviewDue;
        /** The campaign shown right after login (InfoService.CAMPAIGNS), or null. */
        String loginCampaign;
        String occupation;
        String citizenship;
        String alienStatus;
        /** The service codes of the user object ("PUB": the welcome widget is offered). */
        final List<String> serviceCodes = new ArrayList<>();
        boolean billPayEnrolled;
        boolean depositEnrolled;
        boolean flashFundsEnrolled;
        boolean p2pEnrolled;
        /** Zelle payments held by the network (sendPayment refuses with 401130). */
        boolean p2pRestricted;
        /** Enrolled in money management (the FinanceManagement role): since the first widget address asked for. */
        boolean financeManagement;
        /** Transactions are allowed once the customer has confirmed a card's PIN (Common/authenticateTransaction). */
        boolean transactionsAuthenticated = true;
        List<Account> accounts = new ArrayList<>();
        List<Payee> payees = new ArrayList<>();
        List<Payment> payments = new ArrayList<>();
        List<Transfer> transfers = new ArrayList<>();
        List<Deposit> deposits = new ArrayList<>();
        List<LoanPayment> loanPayments = new ArrayList<>();
        List<Contact> contacts = new ArrayList<>();
        List<AlertSetting> alertSettings = new ArrayList<>();
        List<SentAlert> alertHistory = new ArrayList<>();
        final List<P2PToken> p2pTokens = new ArrayList<>();
        List<Recipient> recipients = new ArrayList<>();
        final List<P2PPayment> p2pPayments = new ArrayList<>();
        Integer p2pDefaultAccount;
        final List<String> blockedTokens = new ArrayList<>();
        final Map<String, String> campaignResponses = new LinkedHashMap<>();

        Account account(int index) {
            for (Account a : accounts) if (a.index == index) return a;
            throw BankError.notFound("account");
        }

        Account findAccount(int index) {
            for (Account a : accounts) if (a.index == index) return a;
            return null;
        }

        String displayName() {
            return firstName;
        }
    }

    static final class RsaQuestion {
        final String key;
        final String text;
        final String answer;

        RsaQuestion(String key, String text, String answer) {
            this.key = key;
            this.text = text;
            this.answer = answer;
        }
    }

    static final class Account {
        int index;
        String number;
        /** e.g. DDA_R checking, RSV_R savings, CDA_R certificate of deposit, RCC_R credit card, ILN_R loan, MTG_R mortgage. */
        String productCode;
        String subProductCode = "RG";
        String category;
        String subCategory;
        String typeName;
        String nickname;
        boolean personal = true;
        /** "00" open, "05" dormant. */
        String statusCode = "00";
        /** Deposit accounts: money in the account. Credit and loan accounts: the amount owed. */
        BigDecimal balance = BigDecimal.ZERO;
        /** Deposits still on hold (deposit accounts). */
        BigDecimal holds = BigDecimal.ZERO;
        BigDecimal creditLimit;
        BigDecimal minimumPayment;
        BigDecimal lastStatementBalance;
        BigDecimal originalAmount;
        BigDecimal interestRate;
        LocalDate dueDate;
        LocalDate opened;
        LocalDate maturity;
        int rewardPoints = -1;
        final List<Txn> posted = new ArrayList<>();
        final List<Txn> pending = new ArrayList<>();
        final List<Card> cards = new ArrayList<>();

        boolean isDeposit() {
            return productCode.startsWith("DDA") || productCode.startsWith("RSV") || productCode.startsWith("CDA");
        }

        boolean isCredit() {
            return productCode.startsWith("RCC") || productCode.startsWith("BCC") || productCode.startsWith("RVL");
        }

        boolean isLoan() {
            return !isDeposit() && !isCredit();
        }

        BigDecimal available() {
            if (isDeposit()) return balance.subtract(holds);
            if (isCredit()) return creditLimit.subtract(balance);
            return BigDecimal.ZERO;
        }

        String masked() {
            return "x" + number.substring(number.length() - 4);
        }
    }

    static final class Txn {
        int serial;
        LocalDate date;
        String description;
        /** Signed: credits to the account are positive, debits negative (on the customer's side for every account). */
        BigDecimal amount;
        BigDecimal balanceAfter;
        String checkNumber;
        String transCode = "1000";
        String traceNumber;
        boolean checkImage;
        boolean depositSlip;
        /** Instant payments (RTP) carry the payer's details. */
        String rtpPayer;
        String rtpMemo;
        /** Card transactions name the card they were made with. */
        String cardNumber;
    }

    static final class Card {
        int index;
        String number;
        String name;
        boolean primary;
        /** "00" active, "08" frozen (locked). */
        String statusCode = "00";
        String relCode = "PRI";
        BigDecimal spendLimit;
        BigDecimal cashLimit;
        BigDecimal spent = BigDecimal.ZERO;
    }

    static final class Payee {
        int id;
        String name;
        String nickname;
        String accountNumber;
        String category = "Utilities";
        /** 2 electronic, 4 paper check. */
        int daysToPay = 2;
        boolean favorite;
        boolean biller;
        String address1;
        String address2;
        String city;
        String state;
        String zip;
        /** Deleted payees stay on file for the payment history. */
        boolean deleted;
    }

    static final class Payment {
        int id;
        int recurringId;
        String confirmation;
        int payeeId;
        int fromIndex;
        BigDecimal amount;
        String memo;
        LocalDate deliveryDate;
        LocalDate withdrawalDate;
        String frequency = "One Time";
        boolean openEnded;
        /** Payments still to be made, counting the next one (recurring). */
        int remaining = 1;
        /** Scheduled, Pending (awaiting approval), Processed, Canceled. */
        String status = "Scheduled";
        LocalDate posted;
        String initiatedBy;
    }

    static final class Transfer {
        int id;
        int recurringId;
        int authId;
        String confirmation;
        int fromIndex;
        int toIndex;
        BigDecimal amount;
        LocalDate date;
        String frequency = "One Time";
        boolean openEnded;
        int remaining = 1;
        /** Scheduled, Pending (awaiting approval), Completed, Canceled. */
        String status = "Scheduled";
        LocalDate posted;
        String initiatedBy;
    }

    static final class Deposit {
        String confirmation;
        int accountIndex;
        BigDecimal amount;
        String frontImage;
        String rearImage;
        String checkId;
        /** Submitted (reviewed, not yet accepted), Accepted, Canceled. */
        String state = "Submitted";
        LocalDateTime submitted;
        boolean flashFunds;
    }

    static final class LoanPayment {
        String id;
        BigDecimal amount;
        String fromNumber;
        String fromType;
        String fromRtn;
        String institution;
        int toIndex;
        LocalDate date;
        /** Scheduled, Processed, Canceled. */
        String status = "Scheduled";
        LocalDate created;
    }

    /** An alert or OTP contact: type "0" e-mail, "1" mobile phone, "2" push device. */
    static final class Contact {
        int id;
        String type;
        String value;
        String nickname;
        boolean primary;
        boolean verified = true;
        boolean enabled = true;
        /** The mobile carrier confirms the number is the customer's (Zelle checks it before adding a token). */
        boolean carrierVerified = true;
        String activationCode;
        String manufacturer;
        String model;
        String osVersion;
    }

    static final class AlertSetting {
        int accountIndex;
        int alertType;
        String description;
        String amount;
        String limit;
        String checkStart;
        String checkEnd;
        Integer frequency;
        final List<Integer> contactIds = new ArrayList<>();
        /** Zelle alerts are kept apart from account alerts. */
        boolean zelle;
    }

    static final class SentAlert {
        int id;
        LocalDateTime sent;
        String accountName;
        String to;
        String subject;
        String content;
    }

    /** One of the customer's contacts registered with Zelle (id is the contact's id): type "0" e-mail, "1" mobile. */
    static final class P2PToken {
        int id;
        String type;
        String value;
        int accountIndex;
    }

    static final class Recipient {
        int id;
        String firstName;
        String lastName;
        String nickname;
        String type;
        String value;
        boolean favorite;
    }

    /** A Zelle payment or request, from this customer's side. */
    static final class P2PPayment {
        static final String[] TYPES = {"ReceivedPayment", "ReceivedRequest", "SentPayment", "SentRequest"};
        static final String[] STATUSES = {"Completed", "Cancelled", "Declined", "Expired", "Failed", "Pending", "Active", "Denied"};
        int id;
        String displayId;
        /** 0 received payment, 1 received request, 2 sent payment, 3 sent request. */
        int type;
        /** 0 completed, 1 cancelled, 2 declined, 3 expired, 5 pending, 6 active (a request waiting to be paid). */
        int status;
        BigDecimal amount;
        String memo;
        int accountIndex;
        /** The other person. */
        String firstName;
        String lastName;
        String tokenType;
        String token;
        /** The customer's own token the payment or request went to or from. */
        String ownToken;
        LocalDateTime time;
        /** The same payment seen from the other side, when both people bank here. */
        P2PPayment mirror;
        Customer mirrorOwner;
    }
}
