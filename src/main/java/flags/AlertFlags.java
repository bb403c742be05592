package flags;

/** Flags that screens leave for each other during a session. */
public final class AlertFlags {
    /** The inactivity timer ran out while the app was in the background; the next screen logs out. */
    public static boolean sessionTimedOut;
    /** A deposit changed the deposit limits; the screens that show them reload. */
    public static boolean refreshLimits;
    /** The deposit history reloads when shown again. */
    public static boolean refreshDepositHistory;
    /** A single sign-on page was opened in the browser. */
    public static boolean ssoLinkOpened;
    /**
     * Why the one-time-code screen is open: "11" when login asked for it. One buffer, read under each of the names
     * its users give it.
     */
    public static final StringBuilder flagBuffer = new StringBuilder();
    public static final StringBuilder stateBuilder = flagBuffer;
    public static final StringBuilder trustedDeviceStatus = flagBuffer;

    /** The accounts tab is reopened from money management. */
    public static boolean fromMoneyManagement;
    /** Something changed the accounts; the summary reloads them when it resumes. */
    public static boolean refreshAccounts;
    /** Money management enrolment changed; the summary redraws its mini widget when it resumes. */
    public static boolean refreshMoneyManagement;
    /** The summary's page view was already tracked; returning to it tracks nothing. */
    public static boolean suppressPageTracking;
    /** The survey is not evaluated when the summary starts. */
    public static boolean suppressSurvey;

    /** Transfers, payments or bill pays changed; the scheduled and pending tabs reload them. */
    public static boolean refreshTransfers;
    public static boolean refreshPayments;
    public static boolean refreshBillPays;
    /** A bill payment changed; the bill pay hub's Scheduled and Pending approval tabs reload. */
    public static boolean scheduledRefresh, pendingApprovalRefresh;
    /** The pending tab already showed its bill-pay or transfer error once. */
    public static boolean billPayAlertShown;
    public static boolean transferAlertShown;

    /** Money management enrolment changed; its screens load again. */
    public static boolean refreshPfm;

    /** A change was made from the account detail's follow-up screens; the detail reloads whatever they return. */
    public static boolean flag;

    /** Reward points were redeemed; the account detail asks for the balance again when it resumes. */
    public static boolean refreshPending;

    /** A transfer or payment went through: balances, activity and the scheduled and history lists reload too. */
    public static boolean refreshBalances, refreshActivity, refreshScheduled, refreshHistory;
    /** Written when a transfer list page is requested. */
    public static boolean pending, alertShown;
    /** Zelle tokens changed (added, deleted, moved to another account); the settings screens reload them. */
    public static boolean refreshTokens;
    /** Money moved by a Zelle payment; the home dashboard reloads its balances. */
    public static boolean refreshHomeDashboard;
    /** A Zelle payment went out this session, so the app may ask for a store rating. */
    public static boolean isSendMoneyApiCalledForRatingsAndReviews;
    /** The user refused access to the device contacts; the recipient lists show Zelle recipients only. */
    public static boolean contactsDenied;
    /** An alert contact (e-mail address or mobile number) was deleted. */
    public static boolean alertsUpdated;

    private AlertFlags() {
    }
}
