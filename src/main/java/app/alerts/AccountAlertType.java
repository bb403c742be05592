/*
 * Lists the account alert kinds, pairing each with a numeric code and the sentence shown for it,
 * where runs of underscores mark the parts of the sentence left open.
 */
package app.alerts;

public enum AccountAlertType {
    LowBalance(7, "My available balance is below $____"),
    HighBalance(5, "My available balance is above $____"),
    AvailableBalance(1, "My available balance is sent ____"),
    AccountDeposit(4, "A deposit or credit over $____ is made"),
    AccountWithdrawal(6, "A withdrawal or debit above $____ is made"),
    CheckCleared(2, "A check numbered between ____ and ____ clears"),
    ReturnedDepositedItem(9, "A check I deposited is returned");

    private final String displayText;
    /**
     * Codes skip 3 and 8 and do not follow declaration order, so store and compare getValue(),
     * never ordinal().
     */
    private final int value;

    AccountAlertType(int value, String displayText) {
        this.value = value;
        this.displayText = displayText;
    }

    public String getDisplayText() {
        return this.displayText;
    }

    public int getValue() {
        return this.value;
    }
}
