/*
 * Lists the payment alert kinds, fifteen in all, each with a numeric code and display sentence;
 * only ZelleFraudActivityOutgoing also carries a tooltip key.
 */
package app.alerts;

public enum ZelleAlertType {
    /**
     * Codes are unrelated to position: this first constant has 37, the next eleven use 18 to 29
     * without 21, and the last three use 76 to 78 with 77 first, so look constants up by
     * getValue(), not ordinal().
     */
    ZelleFraudActivityOutgoing(37, "Suspicious Activity Detected", "ZelleSuspiciousActivityAlert"),
    ZelleIncomingPaymentReceived(19, "I have received a Zelle payment"),
    ZelleIncomingPaymentRequest(18, "A Zelle payment has been requested from me"),
    ZelleIncomingPaymentRequestReminder(25, "A Zelle payment request is awaiting my response"),
    ZelleIncomingPaymentRequestCancelledExpired(20, "A Zelle payment request has been canceled"),
    ZelleOutgoingPaymentReceived(24, "My outgoing Zelle payment has been received"),
    ZelleOutgoingPaymentExpired(22, "My outgoing Zelle payment has expired"),
    ZelleOutgoingPaymentCancelled(23, "My outgoing Zelle payment has been canceled"),
    ZelleOutgoingPaymentRequestExpired(26, "My outgoing Zelle request has expired"),
    ZelleOutgoingPaymentRequestDeclined(27, "My outgoing Zelle request has been declined"),
    ZelleOutgoingPaymentRequestPaid(28, "My outgoing Zelle request has been paid"),
    ZelleOutgoingPaymentRequestCanceled(29, "My outgoing Zelle request has been canceled"),
    ZellePaymentFailedToKnownRecipient(77, "My outgoing Zelle payment has failed"),
    ZellePaymentToUnknownRecipient(76, "My Zelle payment recipient is not enrolled"),
    ZellePaymentSentToUnknownReminder(78, "Reminder that Zelle payment recipient has not enrolled");

    private final String displayText;
    /**
     * Null for every constant except ZelleFraudActivityOutgoing.
     */
    private String toolTipKey;
    private final int value;

    /**
     * Used by the fourteen constants without a tooltip, which leaves toolTipKey null for them.
     */
    ZelleAlertType(int value, String displayText) {
        this.value = value;
        this.displayText = displayText;
    }

    ZelleAlertType(int value, String displayText, String toolTipKey) {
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
