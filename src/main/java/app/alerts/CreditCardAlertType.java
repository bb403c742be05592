/*
 * Lists the credit card alert kinds with a code and display sentence; only SuspiciousActivit also
 * gets a tooltip key and a display switch taken from a feature flag.
 */
package app.alerts;

public enum CreditCardAlertType {
    SuspiciousActivit(10, "Security Alert: Suspicious activity is detected", "SecurityAlertCredit", "MobileSuspiciousAlerts"),
    OnlinePurchaseApprovedCreditCard(30, "A transaction is made via online or phone"),
    TransactionOutsideUSCreditCard(31, "A transaction is made outside the U.S."),
    TransactionApprovedCreditCard(32, "A transaction is approved"),
    TransactionDeclinedCreditCard(33, "A transaction is declined");

    private final String displayText;
    /**
     * Stays true for every constant built with the two-argument constructor.
     */
    private boolean shouldDisplay = true;
    /**
     * Null unless the four-argument constructor set it.
     */
    private String toolTipKey;
    private final int value;

    CreditCardAlertType(int value, String displayText) {
        this.value = value;
        this.displayText = displayText;
    }

    CreditCardAlertType(int value, String displayText, String toolTipKey, String flagKey) {
        this.value = value;
        this.displayText = displayText;
        this.toolTipKey = toolTipKey;
        // Read once, when the enum class initializes, so a later change of the flag is not seen by
        // this constant.
        this.shouldDisplay = FeatureFlags.isEnabled(flagKey);
    }

    /**
     * Throws on a null argument, since it reads the field directly.
     */
    public static boolean isDisplayed(CreditCardAlertType creditCardAlertType) {
        return creditCardAlertType.shouldDisplay;
    }

    public String getDisplayText() {
        return this.displayText;
    }

    public String getToolTipKey() {
        return this.toolTipKey;
    }

    public int getValue() {
        return this.value;
    }
}
