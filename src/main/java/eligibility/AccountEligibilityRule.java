/*
 * Decides whether the session's user meets one account or profile condition, chosen by the ruleId
 * fixed at construction. Most checks build two filter sets, one given filters 0 to 3 and one given
 * filters 4 to 7, and run both against a list of family codes. Both sets get the same fresh list,
 * and its size afterwards decides the result. Other checks read roles or the birth date from the
 * USER_MODEL in AppSession, or the user type from UserTypeUtils. Case 0 instead passes eight
 * account-result lists through one shared listener, and ageConfirmed and the two MTG helpers exist
 * only to serve passes().
 */
package eligibility;

import android.support.v4.media.session.WidgetDataProvider;

import androidx.fragment.app.f_2;

import com.welriren.mobilebanking.model.accounts.AccountSummaryModel;
import com.welriren.mobilebanking.model.auth.UserObject;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

import app.prefs.AppSession;
import app.camera2.UseCaseDispatcher;
import app.lifecycle.LifecycleDelegate;
import app.ui.AppUtils;
import filters.AccountFilterSet;
import rules.AccountFilter;
import unnamed.ErrorLogger;
import user.UserTypeUtils;

/**
 * Each instance runs one eligibility check, chosen by ruleId in passes(). Ids 3, 9 and 11, and any id
 * outside 0 to 12, always yield false. Every check that reads the session turns an exception into
 * false.
 */
public final class AccountEligibilityRule extends WidgetDataProvider {

    public static AccountEligibilityRule checkingAccountRule;
    public static AccountEligibilityRule creditAccountRule;
    public static AccountEligibilityRule investmentAccountRule;
    public static AccountEligibilityRule loanAccountRule;
    public static AccountEligibilityRule billPayRule;
    public static AccountEligibilityRule transferRule;
    public static AccountEligibilityRule depositRule;
    public static AccountEligibilityRule wireRule;
    public static AccountEligibilityRule achRule;
    public static AccountEligibilityRule stopPaymentRule;
    public static AccountEligibilityRule mobileDepositRule;
    public static AccountEligibilityRule statementRule;
    public static AccountEligibilityRule alertsRule;
    public static AccountEligibilityRule serviceRule;

    /**
     * Picks the branch that passes() runs; being final, an instance answers the same question for
     * its whole life.
     */
    public final int ruleId;

    public AccountEligibilityRule(int ruleId) {
        super();
        this.ruleId = ruleId;
    }

    /**
     * True when the two filter sets, given only the family code MTG, leave at least one entry in
     * the shared list; any exception, including a failed session lookup or a failed cast of the
     * stored user model, gives false. passes() calls it for ruleId 10.
     */
    private boolean hasMtgAccounts() {
        boolean result;
        LifecycleDelegate set;
        LifecycleDelegate set2;
        UserObject userModel;
        ArrayList familiesStrings;
        ArrayList accountList;
        try {
            AppSession.getInstance();
            userModel = ((UserObject) AppSession.getObject("USER_MODEL"));
            set = new AccountFilterSet();
            set.callbacks = new AccountFilter(0);
            set.savedState = new AccountFilter(1);
            set.pending = new AccountFilter(2);
            set.stateHelper = new AccountFilter(3);
            set2 = new AccountFilterSet();
            set2.callbacks = new AccountFilter(4);
            set2.savedState = new AccountFilter(5);
            set2.pending = new AccountFilter(6);
            set2.stateHelper = new AccountFilter(7);
            familiesStrings = new ArrayList();
            if (familiesStrings.isEmpty()) {
                familiesStrings.add("MTG");
            }
            // The list starts empty, so any size it has below comes only from the two
            // propagateToChildren calls that receive it.
            accountList = new ArrayList();
            // Both sets get the same list, so the size checked next counts what the two sets
            // produce together, not per set.
            set.propagateToChildren(accountList, familiesStrings);
            set2.propagateToChildren(accountList, familiesStrings);
            if (accountList.size() > 0) {
                result = true;
            } else {
                result = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            result = false;
        }
        return result;
    }

    /**
     * Same lookup as hasMtgAccounts, but it needs exactly one combined entry: if each set
     * contributes one, the size is 2 and the result is false; zero entries is false too. passes()
     * calls it for ruleId 12.
     */
    private boolean hasSingleMtgAccount() {

        boolean result;
        LifecycleDelegate set;
        LifecycleDelegate set2;
        UserObject userModel;
        ArrayList familiesStrings;
        ArrayList accountList;
        try {
            AppSession.getInstance();
            userModel = ((UserObject) AppSession.getObject("USER_MODEL"));
            set = new AccountFilterSet();
            set.callbacks = new AccountFilter(0);
            set.savedState = new AccountFilter(1);
            set.pending = new AccountFilter(2);
            set.stateHelper = new AccountFilter(3);
            set2 = new AccountFilterSet();
            set2.callbacks = new AccountFilter(4);
            set2.savedState = new AccountFilter(5);
            set2.pending = new AccountFilter(6);
            set2.stateHelper = new AccountFilter(7);
            familiesStrings = new ArrayList();
            if (familiesStrings.isEmpty()) {
                familiesStrings.add("MTG");
            }
            accountList = new ArrayList();
            set.propagateToChildren(accountList, familiesStrings);
            set2.propagateToChildren(accountList, familiesStrings);
            if (accountList.size() == 1) {
                result = true;
            } else {
                result = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            result = false;
        }
        return result;
    }


    /**
     * Dispatches on ruleId; every branch ends in its own return, so no case runs on into the next
     * one, and only case 0 uses resultBool.
     */
    @Override // WidgetDataProvider
    public boolean passes() {
        // Codes handed to the filter sets: cases 1, 2 and 4 use the investment and retirement
        // pair, cases 1 and 5 the checking code, and case 8 the savings, home loan and CD trio.
        final String InvestmentFamilyCode = "BCC";
        final String RetirementFamilyCode = "RCC";
        final String CheckingFamilyCode = "DDA";
        final String SavingsFamilyCode = "RVL";
        final String HomeLoanFamilyCode = "HQL";
        final String CDFamilyCode = "CLN";

        // Starts true; case 0 clears it only when neither the business lists nor the retail lists
        // clear captureEnabled.
        boolean resultBool = true;
        switch (ruleId) {
            case 0:
                try {
                UserObject userModel2 = (UserObject) ErrorLogger.getObject("USER_MODEL");
                // The bus* locals come from repeated getBusModel() calls and the ret* locals from
                // repeated getRetModel() calls; the calls whose results are dropped are still made
                // each time this case runs.
                AccountSummaryModel busCheckingAccount = AppSession.getInstance().account.getBusModel();
                AppSession.getInstance().account.getRetModel();
                AccountSummaryModel busCreditAccount = AppSession.getInstance().account.getBusModel();
                AppSession.getInstance().account.getRetModel();
                AccountSummaryModel busInvestmentAccount = AppSession.getInstance().account.getBusModel();
                AppSession.getInstance().account.getRetModel();
                AccountSummaryModel busLoanAccount = AppSession.getInstance().account.getBusModel();
                AppSession.getInstance().account.getRetModel();
                AppSession.getInstance().account.getBusModel();
                AccountSummaryModel retCheckingAccount = AppSession.getInstance().account.getRetModel();
                AppSession.getInstance().account.getBusModel();
                AccountSummaryModel retCreditAccount = AppSession.getInstance().account.getRetModel();
                AppSession.getInstance().account.getBusModel();
                AccountSummaryModel retInvestmentAccount = AppSession.getInstance().account.getRetModel();
                AppSession.getInstance().account.getBusModel();
                AccountSummaryModel retLoanAccount = AppSession.getInstance().account.getRetModel();

                // One listener is shared by all eight lists; captureEnabled starts true and is
                // read after each f_2.p call, so its state carries over from one list to the next.
                UseCaseDispatcher busChkeckAccountListener = new UseCaseDispatcher();
                busChkeckAccountListener.previewEnabled = false;
                busChkeckAccountListener.analysisEnabled = false;
                busChkeckAccountListener.captureEnabled = true;

                // The rule holds as soon as one account list clears captureEnabled
                // Check Business Accounts
                boolean busResult;
                // Business lists are tried in the order checking, credit, investment, loan; once
                // captureEnabled reads false, the remaining business lists are skipped and
                // busResult is true.
                f_2.p(busChkeckAccountListener, busCheckingAccount.getCheckingAccountsResults());
                if (busChkeckAccountListener.captureEnabled) {
                    f_2.p(busChkeckAccountListener, busCreditAccount.getCreditAccountsResults());
                    if (busChkeckAccountListener.captureEnabled) {
                        f_2.p(busChkeckAccountListener, busInvestmentAccount.getInvestmentAccountsResults());
                        if (busChkeckAccountListener.captureEnabled) {
                            f_2.p(busChkeckAccountListener, busLoanAccount.getLoanAccountsResults());
                            busResult = !busChkeckAccountListener.captureEnabled;
                        } else {
                            busResult = true;
                        }
                    } else {
                        busResult = true;
                    }
                } else {
                    busResult = true;
                }

                // The retail chain runs only when busResult is false, which means captureEnabled
                // is still true, so the shared listener needs no reset before it.
                if (!busResult) {
                    boolean retResult;
                    f_2.p(busChkeckAccountListener, retCheckingAccount.getCheckingAccountsResults());
                    if (busChkeckAccountListener.captureEnabled) {
                        f_2.p(busChkeckAccountListener, retCreditAccount.getCreditAccountsResults());
                        if (busChkeckAccountListener.captureEnabled) {
                            f_2.p(busChkeckAccountListener, retInvestmentAccount.getInvestmentAccountsResults());
                            if (busChkeckAccountListener.captureEnabled) {
                                f_2.p(busChkeckAccountListener, retLoanAccount.getLoanAccountsResults());
                                retResult = !busChkeckAccountListener.captureEnabled;
                            } else {
                                retResult = true;
                            }
                        } else {
                            retResult = true;
                        }
                    } else {
                        retResult = true;
                    }
                    // Example: if all eight lists leave captureEnabled true, busResult and
                    // retResult are both false and the method returns false; if only the retail
                    // loan list clears it, retResult is true and resultBool stays true.
                    if (!retResult) {
                        resultBool = false;
                    }
                }

                return resultBool;
                } catch (Exception ex) {
                    ex.printStackTrace();
                    return false;
                }

            // True when the user has a checking account or, failing that, an investment or
            // retirement account; the second lookup runs only when the first leaves its list
            // empty.
            case 1:
                try {
                    AppSession.getInstance();
                    UserObject userModel3 = ((UserObject) AppSession.getObject("USER_MODEL"));

                    LifecycleDelegate busChkeckAccountListener1 = new AccountFilterSet();
                    busChkeckAccountListener1.callbacks = new AccountFilter(0);
                    busChkeckAccountListener1.savedState = new AccountFilter(1);
                    busChkeckAccountListener1.pending = new AccountFilter(2);
                    busChkeckAccountListener1.stateHelper = new AccountFilter(3);

                    LifecycleDelegate retChkeckAccountListener1 = new AccountFilterSet();
                    retChkeckAccountListener1.callbacks = new AccountFilter(4);
                    retChkeckAccountListener1.savedState = new AccountFilter(5);
                    retChkeckAccountListener1.pending = new AccountFilter(6);
                    retChkeckAccountListener1.stateHelper = new AccountFilter(7);

                    ArrayList RetCrd2 = new ArrayList();
                    if (RetCrd2.isEmpty()) {
                        RetCrd2.add(CheckingFamilyCode);
                    }
                    ArrayList RetCrdfilteredAccounts2 = new ArrayList();
                    busChkeckAccountListener1.propagateToChildren(RetCrdfilteredAccounts2, RetCrd2);
                    retChkeckAccountListener1.propagateToChildren(RetCrdfilteredAccounts2, RetCrd2);

                    if (RetCrdfilteredAccounts2.size() > 0) {
                        return true;
                    }

                    AppSession.getInstance();
                    UserObject userModel4 = ((UserObject) AppSession.getObject("USER_MODEL"));

                    LifecycleDelegate busInvListener4 = new AccountFilterSet();
                    busInvListener4.callbacks = new AccountFilter(0);
                    busInvListener4.savedState = new AccountFilter(1);
                    busInvListener4.pending = new AccountFilter(2);
                    busInvListener4.stateHelper = new AccountFilter(3);

                    LifecycleDelegate retInvListener4 = new AccountFilterSet();
                    retInvListener4.callbacks = new AccountFilter(4);
                    retInvListener4.savedState = new AccountFilter(5);
                    retInvListener4.pending = new AccountFilter(6);
                    retInvListener4.stateHelper = new AccountFilter(7);

                    ArrayList Inv4 = new ArrayList();
                    if (Inv4.isEmpty()) {
                        Inv4.add(InvestmentFamilyCode);
                        Inv4.add(RetirementFamilyCode);
                    }
                    ArrayList InvfilteredAccounts4 = new ArrayList();
                    busInvListener4.propagateToChildren(InvfilteredAccounts4, Inv4);
                    retInvListener4.propagateToChildren(InvfilteredAccounts4, Inv4);

                    if (InvfilteredAccounts4.size() > 0) {
                        return true;
                    }
                } catch (Exception ex) {
                    // This catch does not return, so an exception in either lookup drops to the
                    // return false below.
                    ex.printStackTrace();
                }
                // Ends case 1 when neither lookup matched; without this return, control would run
                // on into case 2.
                return false;
            // Same investment and retirement check as the second half of case 1, without the
            // checking shortcut.
            case 2:
                try {
                    AppSession.getInstance();
                    UserObject userModel5 = ((UserObject) AppSession.getObject("USER_MODEL"));

                    LifecycleDelegate busInvListener5 = new AccountFilterSet();
                    busInvListener5.callbacks = new AccountFilter(0);
                    busInvListener5.savedState = new AccountFilter(1);
                    busInvListener5.pending = new AccountFilter(2);
                    busInvListener5.stateHelper = new AccountFilter(3);

                    LifecycleDelegate retInvListener5 = new AccountFilterSet();
                    retInvListener5.callbacks = new AccountFilter(4);
                    retInvListener5.savedState = new AccountFilter(5);
                    retInvListener5.pending = new AccountFilter(6);
                    retInvListener5.stateHelper = new AccountFilter(7);

                    ArrayList Inv5 = new ArrayList();
                    if (Inv5.isEmpty()) {
                        Inv5.add(InvestmentFamilyCode);
                        Inv5.add(RetirementFamilyCode);
                    }
                    ArrayList InvfilteredAccounts5 = new ArrayList();
                    busInvListener5.propagateToChildren(InvfilteredAccounts5, Inv5);
                    retInvListener5.propagateToChildren(InvfilteredAccounts5, Inv5);

                    return InvfilteredAccounts5.size() > 0;
                } catch (Exception ex) {
                    ex.printStackTrace();
                    return false;
                }
            case 3:
                return false;
            // Identical to case 2, so a change made to one has to be copied to the other by hand.
            case 4:
                try {
                    AppSession.getInstance();
                    UserObject userModel6 = ((UserObject) AppSession.getObject("USER_MODEL"));

                    LifecycleDelegate busInvListener6 = new AccountFilterSet();
                    busInvListener6.callbacks = new AccountFilter(0);
                    busInvListener6.savedState = new AccountFilter(1);
                    busInvListener6.pending = new AccountFilter(2);
                    busInvListener6.stateHelper = new AccountFilter(3);

                    LifecycleDelegate retInvListener6 = new AccountFilterSet();
                    retInvListener6.callbacks = new AccountFilter(4);
                    retInvListener6.savedState = new AccountFilter(5);
                    retInvListener6.pending = new AccountFilter(6);
                    retInvListener6.stateHelper = new AccountFilter(7);

                    ArrayList Inv6 = new ArrayList();
                    if (Inv6.isEmpty()) {
                        Inv6.add(InvestmentFamilyCode);
                        Inv6.add(RetirementFamilyCode);
                    }
                    ArrayList InvfilteredAccounts6 = new ArrayList();
                    busInvListener6.propagateToChildren(InvfilteredAccounts6, Inv6);
                    retInvListener6.propagateToChildren(InvfilteredAccounts6, Inv6);

                    return InvfilteredAccounts6.size() > 0;
                } catch (Exception ex) {
                    ex.printStackTrace();
                    return false;
                }
            // Checking-only check, the same as the first lookup in case 1.
            case 5:
                try {
                    AppSession.getInstance();
                    UserObject userModel7 = ((UserObject) AppSession.getObject("USER_MODEL"));
                    LifecycleDelegate busChkeckAccountListener7 = new AccountFilterSet();
                    busChkeckAccountListener7.callbacks = new AccountFilter(0);
                    busChkeckAccountListener7.savedState = new AccountFilter(1);
                    busChkeckAccountListener7.pending = new AccountFilter(2);
                    busChkeckAccountListener7.stateHelper = new AccountFilter(3);

                    LifecycleDelegate retChkeckAccountListener7 = new AccountFilterSet();
                    retChkeckAccountListener7.callbacks = new AccountFilter(4);
                    retChkeckAccountListener7.savedState = new AccountFilter(5);
                    retChkeckAccountListener7.pending = new AccountFilter(6);
                    retChkeckAccountListener7.stateHelper = new AccountFilter(7);

                    ArrayList RetCrd7 = new ArrayList();
                    if (RetCrd7.isEmpty()) {
                        RetCrd7.add(CheckingFamilyCode);
                    }
                    ArrayList RetCrdfilteredAccounts7 = new ArrayList();
                    busChkeckAccountListener7.propagateToChildren(RetCrdfilteredAccounts7, RetCrd7);
                    retChkeckAccountListener7.propagateToChildren(RetCrdfilteredAccounts7, RetCrd7);

                    return RetCrdfilteredAccounts7.size() > 0;
                } catch (Exception ex) {
                    ex.printStackTrace();
                    return false;
                }
            // Business users pass without any birth date check; every other user passes only when
            // the birth year reads 0001 or ageConfirmed finds them older than 17.
            case 6:
                try {
                    boolean resulterrteez;
                    if (UserTypeUtils.stringifyUserType().equals("Business")) {
                        resulterrteez = true;
                        return resulterrteez;
                    }
                    AppSession.getInstance();
                    // The birth date is read as MM/dd/yyyy HH:mm:ss, so characters 6 to 9 hold the
                    // year; a non-empty value shorter than 10 characters throws in substring, and
                    // the rule fails through the catch.
                    String string = ((UserObject) AppSession.getObject("USER_MODEL")).getBirthDate();
                    // An empty birth date skips the year test and goes straight to ageConfirmed,
                    // which returns false for it.
                    DateFormat sdf = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss", Locale.US);
                    // A birth year of 0001 counts as confirmed
                    return string.length() <= 0 || !string.substring(6, 10).equalsIgnoreCase("0001") ?
                            ageConfirmed(string, sdf) : true;
                } catch (Exception e) {
                    e.printStackTrace();
                    return false;
                }
            // Passes only when the roles hold the exact, case-sensitive string BillPay; a null
            // role list or user model throws, and the rule fails.
            case 7:
                try {
                    AppSession.getInstance();
                    Iterator<String> it = ((UserObject) AppSession.getObject("USER_MODEL")).getRoles().iterator();
                    while (it.hasNext()) {
                        if (it.next().equals("BillPay")) {
                            return true;
                        }
                    }
                    return false;
                } catch (Exception ex) {
                    ex.printStackTrace();
                    return false;
                }
            // True when the filter sets yield any account carrying the savings, home loan or CD
            // family code.
            case 8:
                try {
                    AppSession.getInstance();
                    UserObject userModel8 = ((UserObject) AppSession.getObject("USER_MODEL"));
                    LifecycleDelegate busChkeckAccountListener8 = new AccountFilterSet();
                    busChkeckAccountListener8.callbacks = new AccountFilter(0);
                    busChkeckAccountListener8.savedState = new AccountFilter(1);
                    busChkeckAccountListener8.pending = new AccountFilter(2);
                    busChkeckAccountListener8.stateHelper = new AccountFilter(3);

                    LifecycleDelegate retChkeckAccountListener8 = new AccountFilterSet();
                    retChkeckAccountListener8.callbacks = new AccountFilter(4);
                    retChkeckAccountListener8.savedState = new AccountFilter(5);
                    retChkeckAccountListener8.pending = new AccountFilter(6);
                    retChkeckAccountListener8.stateHelper = new AccountFilter(7);

                    ArrayList RetCrd8 = new ArrayList();
                    if (RetCrd8.isEmpty()) {
                        RetCrd8.add(SavingsFamilyCode);
                        RetCrd8.add(HomeLoanFamilyCode);
                        RetCrd8.add(CDFamilyCode);
                    }
                    ArrayList RetCrdfilteredAccounts8 = new ArrayList();
                    busChkeckAccountListener8.propagateToChildren(RetCrdfilteredAccounts8, RetCrd8);
                    retChkeckAccountListener8.propagateToChildren(RetCrdfilteredAccounts8, RetCrd8);

                    return RetCrdfilteredAccounts8.size() > 0;
                } catch (Exception ex2) {
                    ex2.printStackTrace();
                    return false;
                }
            case 9:
                return false;
            case 10:

                // Any number of MTG entries passes here, while case 12 needs exactly one.
                return hasMtgAccounts();
            case 11:
                return false;
            case 12:
                return hasSingleMtgAccount();
            default:
                break;
        }
        return false;
    }

    /**
     * Parses BirthDate with sdf and returns true only when the full years from that date to now
     * exceed 17; an empty or unparsable date leaves currentDate null, so the result is false.
     */
    private boolean ageConfirmed(final String BirthDate, DateFormat sdf) {
        Date currentDate = null;
        Date cloneCurrentDate = null;
        if (BirthDate.length() > 0) {
            try {
                currentDate = sdf.parse(BirthDate);
            } catch (ParseException e) {
                Map zones = AppUtils.regionZones;
            }
        }

        if (currentDate != null) {
            cloneCurrentDate = Calendar.getInstance().getTime();
            Calendar calDOB = Calendar.getInstance(Locale.US);
            calDOB.setTime(currentDate);
            Calendar calNow = Calendar.getInstance(Locale.US);
            calNow.setTime(cloneCurrentDate);
            // Subtracts calendar years, then takes one off when this year's birthday has not yet
            // come, comparing month first and day of month second.
            int years = calNow.get(Calendar.YEAR) - calDOB.get(Calendar.YEAR);
            if (calDOB.get(Calendar.MONTH) > calNow.get(Calendar.MONTH) || (calDOB.get(Calendar.MONTH) == calNow.get(Calendar.MONTH) && calDOB.get(Calendar.DAY_OF_MONTH) > calNow.get(Calendar.DAY_OF_MONTH))) {
                --years;
            }

            // Example: born 05/20/2006 and checked on 05/10/2024 gives 2024 - 2006 = 18; the month
            // matches and day 20 is after day 10, so years drops to 17 and the check fails.
            // Checked on 05/20/2024, the days are equal, years stays 18 and it passes.
            return years > 17;
        }

        return false;
    }
}
