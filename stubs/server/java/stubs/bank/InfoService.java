/*
 * Stand-in for the bank's REST back end: the informational services (ServiceModules Campaign, ContextualHelp,
 * featureFlag, SSO, MX, Bsa and Common/adSpace): campaigns offered per customer and remembered answers, help texts by
 * key, the remote feature switches, single sign-on links to the partner sites, and the customer profile review.
 */
package stubs.bank;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import static stubs.bank.BankServer.Guard.OPEN;
import static stubs.bank.BankServer.Guard.SIGNED_IN;

final class InfoService {
    /** Remote feature switches (ConfigSettingName -> ConfigValue). */
    static final String[][] FEATURES = {
            {"MobileAlertsChangePrimary", "1"}, {"MobileRCCAlerts", "1"}, {"MobileBCCAlerts", "1"}, {"MobileSuspiciousAlerts", "1"},
            {"SuspiciousActivity2wayDebitAlert", "1"}, {"MobileCreditCardRewards", "1"}, {"LastFourDigits", "1"},
            {"LPEA_MBX_feature", "1"}, {"LPEA_MBX_PayNow_SplashScreen", "1"}, {"LPEA_MBX_TotalAmtDue_SplashScreen", "1"},
            {"LockOrUnlockCardRetail", "1"}, {"RetrieveUserId", "1"}, {"MobileMX", "1"}, {"MobileMXSpending", "1"},
            {"EnableMtgRemoval", "0"}, {"LorbeRo", "1"}, {"MobileAppSurvey", "0"}, {"AcquisitionFTLFLow", "0"},
    };

    /** Campaigns: id, type, title, description, deep link. */
    static final String[][] CAMPAIGNS = {
            {"CMP100", "INTERSTITIAL", "Send money with Zelle", "Send money to friends and family in minutes, right from the app.", "P2P"},
            {"CMP200", "GENERAL", "Deposit checks from your phone", "Snap a picture of a check to deposit it any time.", "MCD"},
            {"CMP300", "INTERSTITIAL", "Review your primary mobile number", "Security alerts go to your primary mobile number. Make sure it is the right one.", "PRIMARYCONTACT"},
            {"CMP400", "INTERSTITIAL", "Pay your bills in the app", "Pay the people and companies you owe from your phone, on the day you choose.", "BILL_PAY"},
            {"CMP500", "INTERSTITIAL", "Set up account alerts", "Get an alert when your balance runs low or a deposit arrives.", "ALERTS"},
            {"CMP600", "INTERSTITIAL", "Business lending made simple", "Apply for a business loan or line of credit online in minutes.", "BB DIGITAL LENDING"},
    };

    /** Ads by view name: text and link. */
    static final String[][] ADS = {
            {"Logout", "Thanks for banking with us. See what's new in the app.", "https://www.bank.example/whats-new"},
            {"TransferConfirmation", "Save automatically every month with recurring transfers.", "https://www.bank.example/savings"},
            {"billpayconfirmation", "Go paperless: get your bills in the app.", "https://www.bank.example/ebills"},
            {"insta", "Check your balance without signing in.", "https://www.bank.example/insta-balance"},
    };

    static final Map<String, String> HELP = new LinkedHashMap<>();

    static {
        help("MRoutingNumberCheckingR", "Use this routing number for direct deposits and automatic payments to your personal checking account.");
        help("MRoutingNumberCheckingB", "Use this routing number for direct deposits and payments to your business checking account.");
        help("MRoutingNumberSavingsR", "Use this routing number for direct deposits to your personal savings account.");
        help("MRoutingNumberSavingsB", "Use this routing number for direct deposits to your business savings account.");
        help("MTotalBalance", "Your total balance includes deposits that are not yet available for withdrawal.");
        help("MPendingTransactionHelp", "Pending transactions have been authorized but not yet posted to your account.");
        help("MRCCPostedTransactionHelp", "Posted transactions from the last 12 months are shown.");
        help("MBCCPostedTransactionHelp", "Posted transactions from the last 12 months are shown for the cards you can see.");
        help("MRCCLastStatementBalance", "The balance on your most recent statement.");
        help("MBCCLastStatementBalance", "The balance on your most recent business card statement.");
        help("MAccountInfoRCCLastBalance", "The balance on your most recent statement.");
        help("MAccountInfoRCCAvailableCredit", "Your credit limit less your balance and pending charges.");
        help("MAccountInfoBCCAvailableCredit", "Your business credit limit less your balance and pending charges.");
        help("MCreditAvailableBalance", "Your credit limit less your current balance and pending charges.");
        help("MCreditAcctOustandingBalance", "What you owe today, including charges since your last statement.");
        help("MRVLAvailableCredit", "Your line of credit less the amount you have used.");
        help("MHQLAvailableCredit", "Your home equity line less the amount you have drawn.");
        help("MHQLCreditAPR", "The annual percentage rate on your home equity line.");
        help("MAccountInfoHQLDueDate", "The date your next home equity payment is due.");
        help("MOutstandingBalanceILNR", "The principal you still owe on your loan, not counting interest due.");
        help("MOutstandingBalanceILNB", "The principal your business still owes on this loan.");
        help("MBusinessLoanOutstandingBalance", "The principal your business still owes on this loan.");
        help("MBusinessOutStandingBalance", "What your business owes today.");
        help("MBusinessSummaryGeneralLoan", "Balances shown are as of the end of the last business day.");
        help("MPayoffAmountILN", "The amount needed to pay off your loan, good through the date shown.");
        help("MCurrentPrincipalBalance", "The principal you still owe, not counting interest due.");
        help("MHomeOutStandingBalance", "The principal you still owe on your mortgage.");
        help("MMTGEscrowBalance", "Money held for your property taxes and insurance.");
        help("MMTGPaymentOptions", "You can pay your mortgage by transfer, from another bank, or by mail.");
        help("MTGPaymentAmount", "Your monthly payment, including escrow.");
        help("MFloodInsuranceBalance", "The flood insurance amount held in escrow.");
        help("MMonthlyInsurancePayment", "The part of your monthly payment that goes to insurance.");
        help("MPaymentAmount", "The amount due with your next payment.");
        help("MImportantPayInfo", "Payments made after 8 p.m. ET or on weekends are processed the next business day.");
        help("MImportantPayInfoR", "Payments made after 8 p.m. ET or on weekends are processed the next business day.");
        help("MPaymentDeliveryMethodElectronic", "Electronic payments arrive in 2 business days.");
        help("MPaymentDeliveryMethodPaper", "Payments sent by check arrive in 4 business days.");
        help("MPaymentsecurityCode", "Enter the PIN of your debit or credit card to allow transactions in the app.");
        help("MFFNotEligible", "Flash Funds is not available for this deposit.");
        help("MFFOfferedAccepted", "With Flash Funds, your money is available right away for a small fee.");
        help("MFFOfferedNotAccepted", "Without Flash Funds, your money is available on the date shown.");
        help("MPrimaryContactMobile", "Security alerts are always sent to your primary mobile number.");
        help("MPrimaryContactDevice", "Security alerts are always sent to your primary device.");
        help("MASelfServiceHelp", "Order a card, add an authorized user, report a card lost or stolen, or lock a card.");
        help("AddPayeeDetailsFavorite", "Favorite payees are listed first when you pay a bill. You can have up to 20 favorites.");
    }

    /** App feedback received, oldest first: user id, module type, comment. */
    static final java.util.List<String[]> FEEDBACK = java.util.Collections.synchronizedList(new java.util.ArrayList<>());

    /** {moduleType, comment}: kept, answered with true; a comment is required. */
    static Object feedback(Call call) {
        JsonObject body = call.object();
        String comment = Call.str(body, "comment");
        if (comment == null || comment.trim().isEmpty()) throw BankError.refused(40001, "Please enter your feedback.");
        FEEDBACK.add(new String[]{call.customer.userId, Call.str(body, "moduleType"), comment});
        return true;
    }

    static void help(String key, String text) {
        HELP.put(key.toLowerCase(), text);
    }

    private InfoService() {
    }

    static void register() {
        BankServer.route("common/adSpace", OPEN, InfoService::adSpace);
        BankServer.route("common/appFeedback", SIGNED_IN, InfoService::feedback);
        BankServer.route("campaigns/getCampaignInfo", SIGNED_IN, InfoService::campaign);
        BankServer.route("campaigns/saveUserInteraction", SIGNED_IN, InfoService::interaction);
        BankServer.route("help/getContextualHelp", SIGNED_IN, InfoService::contextualHelp);
        BankServer.route("features/remoteConfig", OPEN, InfoService::remoteConfig);
        BankServer.route("features/previewTeam", OPEN, c -> new JsonArray());
        BankServer.route("sso/getMortgageRedirectUrl", SIGNED_IN, InfoService::mortgageLink);
        BankServer.route("mx/mx_widgetURL", SIGNED_IN, InfoService::moneyManagementLink);
        BankServer.route("mx/mx_unenroll", SIGNED_IN, InfoService::moneyManagementOff);
        BankServer.route("bsa/getCustomerProfileDropDown", SIGNED_IN, InfoService::profileLists);
        BankServer.route("bsa/getCustomerAlienStatus", SIGNED_IN, InfoService::alienStatus);
        BankServer.route("bsa/submitCustomerProfile", SIGNED_IN, InfoService::submitProfile);
    }

    /** The campaign the customer is offered in a place (INTERSTITIAL at login, GENERAL on the summary), or null. */
    static String campaignFor(Data.Customer c, String type) {
        for (String[] k : CAMPAIGNS) {
            if (!k[1].equals(type)) continue;
            if (type.equals("INTERSTITIAL") && !k[0].equals(c.loginCampaign)) continue;
            String answer = c.campaignResponses.get(k[0]);
            if (answer == null || answer.equals("2")) return k[0];
        }
        return null;
    }

    static String[] campaign(String id) {
        for (String[] k : CAMPAIGNS) if (k[0].equals(id)) return k;
        throw BankError.notFound("campaign");
    }

    static Object campaign(Call call) {
        String[] k = campaign(call.param("campaignId", ""));
        JsonArray options = new JsonArray();
        options.add(J.obj("Id", "1", "Description", "INTERESTED", "DisplayText", "Get started"));
        options.add(J.obj("Id", "2", "Description", "REMIND_LATER", "DisplayText", "Remind me later"));
        options.add(J.obj("Id", "3", "Description", "DO_NOT_SHOW", "DisplayText", "Don't show again"));
        return J.obj("CampaignId", k[0], "Id", k[0], "AdId", k[0], "CampaignType", k[1], "AdTitle", k[2], "AdDescription", k[3],
                "DisplayText", k[2], "Description", k[3], "AdLink", k[4], "AdContent", Images.check(k[0].length() * 10),
                "InteractionOptions", options);
    }

    /** {CampaignId, InteractionOptions:[{Id}]}: 1 interested, 2 remind me later, 3 do not show. */
    static Object interaction(Call call) {
        JsonObject body = call.object();
        String id = campaign(Call.str(body, "CampaignId"))[0];
        JsonObject option = Call.field(body, "InteractionOptions") == null ? null
                : Call.field(body, "InteractionOptions").getAsJsonArray().get(0).getAsJsonObject();
        String answer = option == null ? null : Call.str(option, "Id");
        if (answer == null || !answer.matches("[123]")) throw BankError.refused(40001, "Unknown response.");
        call.customer.campaignResponses.put(id, answer);
        return new JsonObject();
    }

    static Object adSpace(Call call) {
        String view = call.param("ViewName", "");
        for (String[] ad : ADS) {
            if (ad[0].equalsIgnoreCase(view))
                return J.obj("ImageURL", "https://assets.bank.example/ads/" + ad[0].toLowerCase() + "_" + call.param("Resolution", "720") + ".png",
                        "Link", ad[2], "Text", ad[1]);
        }
        throw new BankError(404, 40400, "No ad for this screen.");
    }

    static Object contextualHelp(Call call) {
        String key = call.param("Key", "");
        String text = HELP.get(key.toLowerCase());
        if (text == null) throw new BankError(404, 40400, "Help is not available for this topic right now.");
        return J.obj("Key", key, "Value", text);
    }

    static Object remoteConfig(Call call) {
        JsonArray out = new JsonArray();
        for (String[] f : FEATURES) out.add(J.obj("ConfigSettingName", f[0], "ConfigValue", f[1]));
        return out;
    }

    static Object mortgageLink(Call call) {
        Data.Customer c = call.customer;
        String index = call.param("AccountIndex");
        if (index != null && !index.isEmpty()) {
            Data.Account a = c.account(AccountService.index(index));
            if (!a.productCode.startsWith("MTG")) throw BankError.refused(40421, "This account is not a mortgage.");
        }
        String ssn = call.param("SocialSecurityNumber");
        if (ssn != null && !ssn.matches("\\d{4}")) throw BankError.refused(40001, "Please enter the last 4 digits of your Social Security number.");
        return "\"https://mortgage.bank.example/sso?type=" + call.param("SsoType", "Mortgage") + "&page="
                + call.param("SsoInitPage", "home") + "&token=" + UUID.randomUUID() + "\"";
    }

    /** Money management widgets handed out: token -> {user id, widget type}. */
    static final Map<String, String[]> WIDGETS = new java.util.concurrent.ConcurrentHashMap<>();

    /**
     * The address of a money management widget for the customer: the partner's page, served here on the host the app
     * called (the app's bank address setting). The partner opens the customer's profile at the first one asked for, so
     * that enrols the customer (the FinanceManagement role the next login reports).
     */
    static volatile boolean moneyManagementDown;

    static Object moneyManagementLink(Call call) {
        if (moneyManagementDown) throw new BankError(503, 50300, "Money Smart is not available right now. Please try again later.");
        call.customer.financeManagement = true;
        String token = UUID.randomUUID().toString();
        WIDGETS.put(token, new String[] {call.customer.userId, call.param("WidgetType", "pulse_widget")});
        return "\"http://" + call.header("Host") + "/mx/widget?token=" + token + "\"";
    }

    /** Money management turned off: the customer's enrolment ends (no FinanceManagement role at the next login). */
    static Object moneyManagementOff(Call call) {
        if (moneyManagementDown) throw new BankError(503, 50300, "Money Smart is not available right now. Please try again later.");
        call.customer.financeManagement = false;
        return true;
    }

    /** The widget page of a token handed out: the connect widget offers to link an outside account; the others show
     * the customer's accounts and net worth, with a link to the connect widget (the summary's mini widgets: to the full one). */
    static void moneyManagementPage(com.sun.net.httpserver.HttpExchange exchange) throws java.io.IOException {
        String query = String.valueOf(exchange.getRequestURI().getQuery());
        String[] widget = WIDGETS.get(query.startsWith("token=") ? query.substring(6) : "");
        StringBuilder page = new StringBuilder("<html><body data-widget=\"" + (widget == null ? "" : widget[1]) + "\">");
        if (widget == null) {
            page.append("<p>This page has expired.</p>");
        } else if (widget[1].equals("connect_widget")) {
            page.append("<h1>Connect an account</h1><a href=\"mx://connected/primaryAction\">Connect</a>");
        } else {
            page.append("<h1>Money Smart</h1><table>");
            java.math.BigDecimal worth = java.math.BigDecimal.ZERO;
            for (Data.Account a : Bank.customer(widget[0]).accounts) {
                worth = a.isDeposit() ? worth.add(a.balance) : worth.subtract(a.balance);
                page.append("<tr><td>").append(a.nickname).append("</td><td>").append(J.money(a.balance)).append("</td></tr>");
            }
            page.append("</table><p>Net worth: ").append(J.money(worth)).append("</p>");
            page.append(widget[1].startsWith("mini") ? "<a href=\"mx://pulse/carousel/cta\">See more</a>"
                    : "<a href=\"mx://widget/stepChange\">Connect another account</a>");
        }
        byte[] body = page.append("</body></html>").toString().getBytes(java.nio.charset.StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        exchange.sendResponseHeaders(widget == null ? 404 : 200, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }

    static final String[] OCCUPATIONS = {"Accountant", "Engineer", "Teacher", "Health care", "Retail", "Self-employed", "Retired", "Student", "Other"};
    static final String[] COUNTRIES = {"United States", "Canada", "Mexico", "United Kingdom", "India", "Other"};
    static final String[] CITIZENSHIPS = {"U.S. citizen", "Resident alien", "Non-resident alien"};

    static JsonArray options(String[] texts) {
        JsonArray out = new JsonArray();
        for (int i = 0; i < texts.length; i++) out.add(J.obj("Value", String.valueOf(i + 1), "Text", texts[i]));
        return out;
    }

    static Object profileLists(Call call) {
        return J.obj("OccupationList", options(OCCUPATIONS), "CountryList", options(COUNTRIES), "CitizenshipList", options(CITIZENSHIPS));
    }

    /** The customer's citizenship as a position in CitizenshipList (1 = U.S. citizen). */
    static Object alienStatus(Call call) {
        Data.Customer c = call.customer;
        int position = 1;
        for (int i = 0; i < CITIZENSHIPS.length; i++) if (CITIZENSHIPS[i].equalsIgnoreCase(c.citizenship)) position = i + 1;
        return J.obj("Value", String.valueOf(position), "Text", CITIZENSHIPS[position - 1]);
    }

    static Object submitProfile(Call call) {
        Data.Customer c = call.customer;
        JsonObject body = call.object();
        String occupation = Call.str(body, "Occupation");
        String citizenship = Call.str(body, "Citizenship");
        if (occupation == null || occupation.isBlank() || citizenship == null || citizenship.isBlank())
            throw BankError.refused(40001, "Please choose your occupation and citizenship.");
        c.occupation = occupation;
        c.citizenship = citizenship;
        c.alienStatus = Call.str(body, "CustomerAlienStatus");
        c.profileReviewDue = false;
        return J.obj("Status", "Updated");
    }
}
