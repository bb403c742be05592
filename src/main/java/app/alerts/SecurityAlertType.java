/*
 * Lists the security alert kinds with a code and display sentence; Pinchange and SuspiciousActivit
 * also carry a help tooltip key.
 */
package app.alerts;

public enum SecurityAlertType {
    Pinchange(8, "Security Alert: My PIN is changed", "CardPINChangedAlertHelp"),
    /**
     * Code 10 and this sentence also appear on CreditCardAlertType.SuspiciousActivit, there with a
     * different tooltip key.
     */
    SuspiciousActivit(10, "Security Alert: Suspicious activity is detected", "SuspiciousActivityAlertHelp"),
    CardNotPresent(3, "A transaction is made via online or phone"),
    TransactionApproved(11, "A transaction or withdrawal is approved"),
    TransactionDeclined(12, "A transaction or withdrawal is declined");

    private final String displayText;
    /**
     * Null for CardNotPresent, TransactionApproved and TransactionDeclined, which use the
     * two-argument constructor.
     */
    private String toolTipKey;
    private final int value;

    SecurityAlertType(int value, String displayText) {
        this.value = value;
        this.displayText = displayText;
    }

    SecurityAlertType(int value, String displayText, String toolTipKey) {
        this.value = value;
        this.displayText = displayText;
        this.toolTipKey = toolTipKey;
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
