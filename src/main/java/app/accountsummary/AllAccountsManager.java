/*
 * Fetches the user's account summary and activates dormant accounts through service calls, then
 * turns each response into display-ready models posted on the event bus. registerListener must run
 * first: it subscribes the shared instance to the default EventBus and stores the mode used as the
 * request code for every call. onEvent takes ServiceResult events with code 101, 108 or 109 and
 * parses the JSON. It then splits or filters the accounts into personal and business models,
 * formats balances and records the widest balance string. Every outcome, whether model, labels or
 * error code, goes out as a sticky AccountUpdateRequest, and static helpers decide which product
 * codes are left out and which section labels appear.
 */
package app.accountsummary;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.welriren.mobilebanking.controllers.MNTMBApplication;
import com.welriren.mobilebanking.controllers.adapter.Payments.PaymentTextUtils;
import com.welriren.mobilebanking.model.ErrorModel;
import com.welriren.mobilebanking.model.accounts.AccBaseModel;
import com.welriren.mobilebanking.model.accounts.AccountSummaryModel;
import com.welriren.mobilebanking.model.accounts.CheckingAccountsResult;
import com.welriren.mobilebanking.model.accounts.CreditAccountsResult;
import com.welriren.mobilebanking.model.accounts.DormantAccountActivationModel;
import com.welriren.mobilebanking.model.accounts.InvestmentAccountsResult;
import com.welriren.mobilebanking.model.accounts.LoanAccountsResult;
import com.welriren.mobilebanking.views.transfer.AccountFilter;

import api.service.ServiceEndpoint;
import api.service.ServiceModule;

import app.adapter.CallbackAdapter;
import app.alerts.CampaignType;
import app.alerts.NavigationTarget;
import app.logging.Logger;
import app.prefs.AppSession;
import app.alerts.FeatureFlags;
import app.ui.AppUtils;
import app.ui.UiUtils;

import formatting.CurrencyFormatter;

import app.events3.AccountUpdateRequest;
import app.events3.ServiceResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import unnamed.ErrorLogger;

/**
 * The business logic for All Accounts feature - makes service calls to get data and process it.
 */

public final class AllAccountsManager {
    /**
     * Shared instance; results reach it only after registerListener has registered it on the bus.
     */
    public static AllAccountsManager instance = new AllAccountsManager();
    /**
     * Set by registerListener to the default bus; onEvent posts every outcome on it as sticky
     * events, so a subscriber that registers later still receives the most recent one.
     */
    public EventBus eventBus;
    /**
     * Request code given to every CallbackAdapter built here; it stays 0 until registerListener
     * sets it.
     */
    public int mode;
    public final Logger logger = Logger.initLogger("AllAccountsBusinessLogic");

    /**
     * Registers this object on the default event bus for service results of All Accounts feature
     * and stores the request mode.
     *
     * @param mode service request mode
     */
    public final void registerListener(int mode) {
        // onEvent posts through this field, so it must be set before any result is handled.
        eventBus = EventBus.getDefault();
        // EventBus throws if the same subscriber is registered twice, so repeated calls only
        // refresh the bus reference and the mode.
        if (!eventBus.isRegistered(this)) {
            eventBus.register(this);
        }
        this.mode = mode;
    }

    /**
     * Makes a service call to get user's account summary.
     *
     * @param isPullToRefresh true if the call has been made as part of a pull to refresh feature; otherwise false
     */
    public final void requestAccountSummary(boolean isPullToRefresh) {
        CallbackAdapter callback;
        // Pull-to-refresh uses its own endpoint and adds IsRefresh=true; both variants carry the
        // current mode as request code.
        if (isPullToRefresh) {
            callback = new CallbackAdapter(ServiceModule.AccountSummary, ServiceEndpoint.accountsPulltoRefresh);
            callback.setRequestCode(mode);
            callback.setRequestParam("IsRefresh", "true");
        } else {
            callback = new CallbackAdapter(ServiceModule.AccountSummary, ServiceEndpoint.accountDetails);
            callback.setRequestCode(mode);
        }
        AppSession.getInstance().getString("USER_TYPE");
        // Both variants ask the service to include dormant accounts in the summary.
        callback.setRequestParam("viewDormantAccounts", "true");
        // Nothing is returned here; onEvent handles the ServiceResult events on the bus.
        callback.createHolder().execute();
    }

    /**
     * Formats the string representation of the balance for various account types.
     * It also gets the maximum width/length of the balance string at the call time
     * from among various account types.
     *
     * @param rawModel - the AccountSummaryModel object
     */

    public final void formatBalances(AccountSummaryModel rawModel) {
        // balanceColumnLength is the widest formatted balance across all four account lists; it
        // starts at 0, so a model with four empty lists stores 0. All four lists must be non-null.
        int balanceColumnLength;
        int length;
        List<CheckingAccountsResult> caResults = rawModel.getCheckingAccountsResults();
        List<CreditAccountsResult> credAcctResults = rawModel.getCreditAccountsResults();
        List<InvestmentAccountsResult> inAcctResults = rawModel.getInvestmentAccountsResults();
        List<LoanAccountsResult> loanAcctResults = rawModel.getLoanAccountsResults();
        balanceColumnLength = 0;
        // The checking section seeds the maximum with the first account's formatted total balance,
        // even when that account later displays its available balance. Example: first total
        // "$12,345.67" (10 chars) and available balances "$5.00" give a maximum of 10.
        if (caResults.size() > 0) {
            length = 0;
            balanceColumnLength = 0;
            String caBal = CurrencyFormatter.formatAmount(caResults.get(0).getTotalBalance());
            length = caBal.length();
            balanceColumnLength = length;
            for (CheckingAccountsResult caResult : caResults) {
                String productCode = caResult.getProductCode();
                String balance;
                // These six product codes display the total balance; every other checking product
                // displays the available balance. The formatted string is stored on the account
                // and its length feeds the maximum.
                if (productCode.equals("CDA_R") || productCode.equals("CDA_B") || productCode.equals("REA_R") || productCode.equals("REA_B") || productCode.equals("CSV_R") || productCode.equals("CSV_B")) {
                    balance = CurrencyFormatter.formatAmount(caResult.getTotalBalance());
                    caResult.setDisplayableBalance(balance);
                } else {
                    balance = CurrencyFormatter.formatAmount(caResult.getAvailableBalance());
                    caResult.setDisplayableBalance(balance);
                }
                length = balance.length();
                if (length > balanceColumnLength) {
                    balanceColumnLength = length;
                }
            }
        }
        if (credAcctResults.size() > 0) {
            for (CreditAccountsResult credAcctResult : credAcctResults) {
                // A null outstanding balance displays as an empty string and adds length 0, so it
                // never raises the maximum.
                if (credAcctResult.getOutStandingBalance() != null) {
                    String oustandBal = CurrencyFormatter.formatAmount(credAcctResult.getOutStandingBalance());
                    credAcctResult.setDisplayableBalance(oustandBal);
                    length = oustandBal.length();
                } else {
                    credAcctResult.setDisplayableBalance("");
                    length = "".length();
                }
                if (length > balanceColumnLength) {
                    balanceColumnLength = length;
                }
            }
        }
        if (inAcctResults.size() > 0) {
            for (InvestmentAccountsResult inAcctResult : inAcctResults) {
                // Investment accounts display total market value, formatted the same way.
                String inAcctBal = CurrencyFormatter.formatAmount(inAcctResult.getTotalMarketValue());
                inAcctResult.setDisplayableBalance(inAcctBal);
                length = inAcctBal.length();
                if (length > balanceColumnLength) {
                    balanceColumnLength = length;
                }
            }
        }
        if (loanAcctResults.size() > 0) {
            for (LoanAccountsResult loanAcctResult : loanAcctResults) {
                // Loan accounts display their current balance.
                String bal = CurrencyFormatter.formatAmount(loanAcctResult.getCurrentBalance());
                loanAcctResult.setDisplayableBalance(bal);
                length = bal.length();
                if (length > balanceColumnLength) {
                    balanceColumnLength = length;
                }
            }
        }
        logger.onExit();
        // Stored on the model; onEvent reads it back to choose the header font size, taking the
        // larger value when both personal and business models exist.
        rawModel.setBalancesMaxLength(balanceColumnLength);
    }

    /**
     * Creates a list of labels for the account types present in the personal or business model.
     *
     * @param accBaseModel - the AccBaseModel object
     * @param isPersonal   - true to use the personal model; otherwise the business model
     */
    public static ArrayList buildAccountTypeLabels(AccBaseModel accBaseModel, boolean
            isPersonal) {
        // isPersonal picks which half of the AccBaseModel supplies the counts.
        AccountSummaryModel model;
        if (isPersonal) {
            model = accBaseModel.getRetModel();
        } else {
            model = accBaseModel.getBusModel();
        }
        // Labels follow a fixed order (checking, investments, credit, loans), each added at most
        // once and only when its count is positive. Example: counts 2, 0, 1, 0 give ["Checking,
        // Savings, and CDs", "Credit Cards and Lines of Credit"].
        ArrayList labels = new ArrayList();
        if (model.getCheckingAccountCounts() > 0) {
            labels.add("Checking, Savings, and CDs");
        }
        if (model.getInvestmentAccountsCounts() > 0) {
            labels.add("Investments");
        }
        if (model.getCreditAccountCounts() > 0) {
            labels.add("Credit Cards and Lines of Credit");
        }
        if (model.getLoanAccountsCounts() > 0) {
            // The loan label depends on the session user type: "B" gets "Loans and Leases",
            // anything else gets "Loans".
            String usertype = AppSession.getInstance().getString("USER_TYPE");
            if (usertype.equals("B")) {
                labels.add("Loans and Leases");
            } else {
                labels.add("Loans");
            }
        }
        return labels;
    }

    /**
     * Creates a list of labels for the account types present in both the business and personal models.
     */
    public static ArrayList buildAllAccountTypeLabels(AccBaseModel accBaseModel) {
        // Business model first, then personal; both lists are appended into one, so a type present
        // in both models appears twice. Example: checking in both gives "Checking, Savings, and
        // CDs" twice.
        List<AccountSummaryModel> models = new ArrayList<>();
        models.add(accBaseModel.getBusModel());
        models.add(accBaseModel.getRetModel());
        ArrayList labels = new ArrayList();
        for (int i = 0; i < models.size(); i++) {
            if (models.get(i).getCheckingAccountCounts() > 0) {
                labels.add("Checking, Savings, and CDs");
            }
            if (models.get(i).getInvestmentAccountsCounts() > 0) {
                labels.add("Investments");
            }
            if (models.get(i).getCreditAccountCounts() > 0) {
                labels.add("Credit Cards and Lines of Credit");
            }
            if (models.get(i).getLoanAccountsCounts() > 0) {
                String usertype = AppSession.getInstance().getString("USER_TYPE");
                if (usertype.equals("B")) {
                    labels.add("Loans and Leases");
                } else {
                    labels.add("Loans");
                }
            }
        }
        return labels;
    }

    /**
     * Removes the excluded (e.g. CLS type) loan accounts from the AccountSummaryModel object.
     *
     * @param rawModel - the AccountSummaryModel object
     */
    public final void removeClsLoanAccounts(AccountSummaryModel rawModel) {
        // Only loans whose product code passes isExcludedProduct are kept, in their original
        // order.
        ArrayList<LoanAccountsResult> loanAcctResults = new ArrayList<LoanAccountsResult>();
        try {
            for (int k = 0; k < rawModel.getLoanAccountsResults().size(); k++) {
                LoanAccountsResult loanAccount = rawModel.getLoanAccountsResults().get(k);
                String productCode = loanAccount.getProductCode();
                if (!isExcludedProduct(productCode)) {
                    loanAcctResults.add(loanAccount);
                }
            }
            // The loan list is replaced only after the whole loop succeeds; if any step throws,
            // for example on a null product code, the error is logged and the model keeps its
            // original loans.
            rawModel.setLoanAccountsResults(loanAcctResults);
        } catch (Exception e) {
            String errorStr = PaymentTextUtils.appendExceptionMessage(e, new StringBuilder("Method:removeClsAccount(), Type:Generic: "));
            Logger.logError(errorStr);
        }
    }

    // Product codes that are left out of the account lists.
    public static boolean isExcludedProduct(String productCode) {
        // RCC_B and RPM_B match whole codes in any case, while CLS matches anywhere in the code
        // but only in upper case. Example: "LOAN_CLS" is excluded and "cls_x" is kept. A null code
        // throws NullPointerException.
        return productCode.equalsIgnoreCase("RCC_B") ||
                productCode.equalsIgnoreCase("RPM_B") ||
                productCode.contains("CLS");
    }

    /*
     * Splits the accounts of the response into the personal or business model, leaving out excluded products
     */
    public static AccountSummaryModel filterAccountsByOwnership(boolean isRetUser, AccountSummaryModel rawModel,
                                                                AccBaseModel accBaseModel) {
        // Fresh lists are built, so the lists of rawModel itself are not changed; onEvent calls
        // this twice on the same raw model, once per side.
        ArrayList<CheckingAccountsResult> checkingAccountsResults = new ArrayList<>();
        ArrayList<InvestmentAccountsResult> investmentAccountsResults = new ArrayList<InvestmentAccountsResult>();
        ArrayList<CreditAccountsResult> creditAccountsResults = new ArrayList<CreditAccountsResult>();
        ArrayList<LoanAccountsResult> loanAccountsResults = new ArrayList<LoanAccountsResult>();
        int k;
        for (k = 0; k < rawModel.getCheckingAccountsResults().size(); k++) {

            CheckingAccountsResult checkingAccount =
                    rawModel.getCheckingAccountsResults().get(k);
            // With isRetUser true only accounts marked personal are kept; with false only accounts
            // not marked personal. Excluded product codes are then dropped in each of the four
            // sections.
            if (checkingAccount.getPreferences().getIsPersonal() == isRetUser) {

                String productCode = checkingAccount.getProductCode();
                if (!isExcludedProduct(productCode)) {
                    checkingAccountsResults.add(checkingAccount);
                }
            }
        }

        for (k = 0; k < rawModel.getCreditAccountsResults().size(); k++) {

            CreditAccountsResult creditAccount =
                    rawModel.getCreditAccountsResults().get(k);
            if (creditAccount.getPreferences().getIsPersonal() == isRetUser) {
                String productCode = creditAccount.getProductCode();
                if (!isExcludedProduct(productCode)) {
                    creditAccountsResults.add(creditAccount);
                }
            }
        }

        for (k = 0; k < rawModel.getInvestmentAccountsResults().size(); k++) {

            InvestmentAccountsResult invAccount = rawModel.getInvestmentAccountsResults().get(k);
            if (invAccount.getPreferences().getIsPersonal() == isRetUser) {
                // toString() is applied to the investment product code before the exclusion test,
                // unlike the other three sections.
                String productCode = invAccount.getProductCode().toString();
                if (!isExcludedProduct(productCode)) {
                    investmentAccountsResults.add(invAccount);
                }
            }

        }

        for (k = 0; k < rawModel.getLoanAccountsResults().size(); k++) {

            LoanAccountsResult loanAccount = rawModel.getLoanAccountsResults().get(k);
            if (loanAccount.getPreferences().getIsPersonal() == isRetUser) {
                String productCode = loanAccount.getProductCode();
                if (!isExcludedProduct(productCode)) {
                    loanAccountsResults.add(loanAccount);
                }
            }
        }
        // The filtered lists are written into the chosen half of accBaseModel and that same object
        // is returned. Only the matching flag (personal or business) is set; the other flag is
        // left as it was.
        if (isRetUser) {
            accBaseModel.getRetModel().setCheckingAccountsResults(checkingAccountsResults);
            accBaseModel.getRetModel().setCreditAccountsResults(creditAccountsResults);
            accBaseModel.getRetModel().setInvestmentAccountsResults(investmentAccountsResults);
            accBaseModel.getRetModel().setLoanAccountsResults(loanAccountsResults);
            accBaseModel.getRetModel().setPersonal(true);
            return accBaseModel.getRetModel();
        } else {
            accBaseModel.getBusModel().setCheckingAccountsResults(checkingAccountsResults);
            accBaseModel.getBusModel().setCreditAccountsResults(creditAccountsResults);
            accBaseModel.getBusModel().setInvestmentAccountsResults(investmentAccountsResults);
            accBaseModel.getBusModel().setLoanAccountsResults(loanAccountsResults);
            accBaseModel.getBusModel().setBusiness(true);
            return accBaseModel.getBusModel();
        }
    }

    /*
     * Filter out the eligible cards from the Account summary Response when a primary card is present
     */
    public final void filterEligibleBusinessCards(AccountSummaryModel rawModel) {
        // Any exception, such as a null list, is logged and leaves the model's credit cards
        // unchanged.
        try {
            ArrayList<CreditAccountsResult> creditAccountsResults = new ArrayList<CreditAccountsResult>();
            boolean eligibleCards = false;
            for (int k = 0; k < rawModel.getCreditAccountsResults().size(); k++) {

                CreditAccountsResult creditAccount = rawModel.getCreditAccountsResults().get(k);
                // Primary cards are always kept. Non-primary cards need a non-null account key
                // with a non-empty product code other than BCC_B in any case.
                if (creditAccount.getPrimary()) {
                    creditAccountsResults.add(creditAccount);
                    eligibleCards = true;
                } else {
                    if (creditAccount.getAccountKey() != null && !TextUtils.isEmpty(creditAccount.getAccountKey().getProductCode()) &&
                            !creditAccount.getAccountKey().getProductCode().equalsIgnoreCase("BCC_B")) {
                        creditAccountsResults.add(creditAccount);
                    }
                }
            }
            // The filtered list replaces the original only when at least one primary card exists.
            // Example: [primary, BCC_B, XYZ] becomes [primary, XYZ], while [BCC_B, XYZ] with no
            // primary card stays as it is.
            if (eligibleCards) {
                rawModel.setCreditAccountsResults(creditAccountsResults);
            }
        } catch (Exception e) {
            String errorStr = PaymentTextUtils.appendExceptionMessage(e, new StringBuilder("Method:getEligibleBusinessCards(), Type:Generic: "));
            Logger.logError(errorStr);
        }
    }


    /**
     * Makes a service call to activate Dormant Account
     *
     * @param pos - the account to be activated
     */
    public final void activateDormantAccount(int pos) {
        // Uses the current mode as request code, so registerListener should have run first.
        CallbackAdapter callback = new CallbackAdapter(ServiceModule.AccountSummary,
                ServiceEndpoint.dormantAccountsActivate);
        callback.setRequestCode(mode);
        // The account position is sent as a path segment, "/" + pos, together with
        // action=Activate.
        callback.setRequestBody("/" + pos);
        callback.setRequestParam("action", "Activate");
        callback.createHolder().execute();
    }

    /**
     * Handles the account summary and dormant account activation service results
     * posted on the event bus.
     */
    @Subscribe
    public void onEvent(ServiceResult result) {

        // The bus is shared, so only results with code 101, 108 or 109 are handled and all others
        // are ignored.
        int eventResultCode = result.code;

        if (eventResultCode == 101 ||
                eventResultCode == 108 ||
                eventResultCode == 109) {

            String eventResult = result.message;
            // Cases are matched by enum ordinal, so reordering the status enum would change which
            // branch runs.
            switch (result.status.ordinal()) {
                case 0: // success
                    logger.onEntry();
                    // Code 109 is parsed as a dormant-activation result and posted directly, with
                    // no account filtering or formatting.
                    if (eventResultCode == 109) {
                        Gson gson = new Gson();
                        DormantAccountActivationModel model = gson.fromJson(eventResult, DormantAccountActivationModel.class);
                        eventBus.postSticky(new AccountUpdateRequest(model));
                    } else {
                        // Extra keys are lowercased first, so any casing of the campaign id key
                        // matches. A missing or empty id clears the stored campaign value; null
                        // extras leave it untouched.
                        if (result.extras != null) {
                            Map dtmExtras = AppUtils.lowercaseKeys(result.extras);
                            if (dtmExtras.containsKey("campaignid") && !TextUtils.isEmpty((String) dtmExtras.get("campaignid"))) {
                                AppSession.getInstance().putCampaignValue(NavigationTarget.ACCOUNTSUMMARY.toString(), CampaignType.GENERAL.toString(),
                                        (String) dtmExtras.get("campaignid"));
                            } else {
                                AppSession.getInstance().removeCampaignValue(NavigationTarget.ACCOUNTSUMMARY.toString(), CampaignType.GENERAL.toString());
                            }
                        }


                        // The PAI flag decides whether accounts are split into both personal and
                        // business models; otherwise the session user type picks a single model.
                        boolean isPAIUserBoolean = FeatureFlags.getBoolean("PAI_USER");
                        Gson gson = new Gson();
                        String usertype = AppSession.getInstance().getString("USER_TYPE");
                        try {
                            AccountSummaryModel accountSummaryModel = gson.fromJson(eventResult,
                                    AccountSummaryModel.class);
                            // Investment accounts that the AccountFilter(4) predicate matches are
                            // dropped before the model is stored in the session or split.
                            accountSummaryModel.getInvestmentAccountsResults().removeIf(new AccountFilter(4));

                            AppSession.getInstance().putObject(accountSummaryModel, "accountsModel");

                            AccBaseModel accBaseModel = new AccBaseModel();

                            // Both halves come from the same raw model and are formatted
                            // separately. The header width is the larger of the two. Example:
                            // personal 9 and business 12 give 12, which sets the display font
                            // size.
                            if (isPAIUserBoolean) {
                                AccountSummaryModel model = filterAccountsByOwnership(true, accountSummaryModel, accBaseModel);
                                formatBalances(model);
                                accBaseModel.setRetModel(model);

                                model = filterAccountsByOwnership(false, accountSummaryModel, accBaseModel);
                                formatBalances(model);
                                accBaseModel.setBusModel(model);

                                int balanceColumnLength = Math.max(accBaseModel.getRetModel().getBalancesMaxLength(),
                                        accBaseModel.getBusModel().getBalancesMaxLength());
                                accBaseModel.setBalancesMaxLength(balanceColumnLength);
                                accBaseModel.setDisplayFontSize(UiUtils.getHeaderTextSize(balanceColumnLength,
                                        MNTMBApplication.instance));

                            } else {

                                // Retail users get only the loan exclusion before formatting.
                                // Checking, credit and investment lists are not run through
                                // isExcludedProduct on this path.
                                if (usertype.equalsIgnoreCase("R")) {
                                    removeClsLoanAccounts(accountSummaryModel);
                                    formatBalances(accountSummaryModel);
                                    accBaseModel.setRetModel(accountSummaryModel);
                                    int balanceColumnLength = accBaseModel.getRetModel().getBalancesMaxLength();
                                    accBaseModel.setBalancesMaxLength(balanceColumnLength);
                                    accBaseModel.setDisplayFontSize(UiUtils.getHeaderTextSize(balanceColumnLength,
                                            MNTMBApplication.instance));
                                } else {
                                    // Non-retail users get card eligibility and loan exclusion
                                    // first. Formatting must come after both so the width reflects
                                    // only the accounts that remain.
                                    filterEligibleBusinessCards(accountSummaryModel);
                                    removeClsLoanAccounts(accountSummaryModel);
                                    formatBalances(accountSummaryModel);
                                    accBaseModel.setBusModel(accountSummaryModel);
                                    int balanceColumnLength = accBaseModel.getBusModel().getBalancesMaxLength();
                                    accBaseModel.setBalancesMaxLength(balanceColumnLength);
                                    accBaseModel.setDisplayFontSize(UiUtils.getHeaderTextSize(balanceColumnLength,
                                            MNTMBApplication.instance));
                                }
                            }

                            // Code 101 posts label lists with the model; the list for a side that
                            // was not built stays null.
                            if (eventResultCode == 101) {
                                ArrayList<String> retList = null;
                                ArrayList<String> busList = null;
                                if (isPAIUserBoolean) {
                                    retList = buildAccountTypeLabels(accBaseModel, true);
                                    busList = buildAccountTypeLabels(accBaseModel, false);
                                } else {
                                    if (usertype.equalsIgnoreCase("R")) {
                                        retList = buildAccountTypeLabels(accBaseModel, true);
                                    } else {
                                        busList = buildAccountTypeLabels(accBaseModel, false);
                                    }
                                }
                                eventBus.postSticky(new AccountUpdateRequest(retList, busList, accBaseModel));
                            } else if (eventResultCode == 108) {
                                if (isPAIUserBoolean) {
                                    buildAllAccountTypeLabels(accBaseModel);
                                } else {
                                    if (usertype.equalsIgnoreCase("R")) {
                                        buildAccountTypeLabels(accBaseModel, true);
                                    } else if (usertype.equalsIgnoreCase("B")) {
                                        buildAccountTypeLabels(accBaseModel, false);
                                    }
                                }
                                // Code 108 posts the assembled model without label lists.
                                eventBus.postSticky(new AccountUpdateRequest(accBaseModel));
                            }
                        } catch (Exception e) {
                            // Any failure during parsing, filtering or formatting is logged and
                            // reported as code 105 with a generic message, so subscribers always
                            // receive an outcome.
                            ErrorLogger.logException(e, new StringBuilder("Method:handleSuccessResponse(), Type:Json/Gson conversion error: "));
                            eventBus.postSticky(new AccountUpdateRequest(105,
                                    "Mobile Banking is temporarily unavailable. We're sorry for the inconvenience."));
                        }
                    }
                    break;
                case 1: // failed
                    ErrorLogger.logResult("Method:onEvent(), Type:AllAccounts service failed: Event Result: ", eventResult, logger);
                    try {
                        // A non-empty body is read as an ErrorModel, and its user message has
                        // every asterisk and double quote removed. Example: "\"*Try again*\""
                        // becomes "Try again".
                        if (!TextUtils.isEmpty(eventResult)) {
                            Gson gson = new Gson();
                            ErrorModel errorModel = gson.fromJson(eventResult, ErrorModel.class);
                            String userMessage = errorModel.getUserMessage().replace("*", "").replace("\"", "");
                            int mtbStatusCode = errorModel.getMTBStatusCode();
                            // Status 40408 is posted with its own code and a third argument of 0;
                            // every other service status is reported as 103 with the cleaned
                            // message.
                            if (mtbStatusCode == 40408) {
                                eventBus.postSticky(new AccountUpdateRequest(mtbStatusCode, userMessage, 0));
                            }
                            else {
                                eventBus.postSticky(new AccountUpdateRequest(103, userMessage));
                            }
                        } else {
                            // An empty or null body still produces a 103 outcome with the generic
                            // message.
                            eventBus.postSticky(new AccountUpdateRequest(103, "Mobile Banking is temporarily unavailable. We're sorry for the inconvenience."));
                        }
                    } catch (Exception e) {
                        // A parse failure or a null user message lands here and is reported as
                        // 105.
                        ErrorLogger.logException(e, new StringBuilder("Method:handleFailedResponse(), Type:Gson conversion error: "));
                        eventBus.postSticky(new AccountUpdateRequest(105,
                                "Mobile Banking is temporarily unavailable. We're sorry for the inconvenience."));
                    }
                    break;
                case 2: // cancelled
                    ErrorLogger.logResult("Method:onEvent(), Type:AllAccounts service cancelled: Event Result: ", eventResult, logger);
                    // Cancelled results are passed on as code 104 with the raw message text.
                    eventBus.postSticky(new AccountUpdateRequest(104, eventResult));
                    break;
                case 3: // error
                    ErrorLogger.logResult("Method:onEvent(), Type:AllAccounts service error: Event Result: ", eventResult, logger);
                    // Error results are passed on as code 105 with the raw message text.
                    eventBus.postSticky(new AccountUpdateRequest(105, eventResult));
                    break;
                // Any other status ordinal posts nothing.
                default:
                    break;
            }
        }
    }
}
