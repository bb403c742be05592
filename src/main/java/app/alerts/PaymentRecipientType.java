/*
 * Maps each recipient choice to a string code, "0" for NONE through "2" for OTHER_USER.
 */
package app.alerts;

public enum PaymentRecipientType {
    NONE("0"),
    CURRENT_USER("1"),
    OTHER_USER("2");

    private final String value;

    PaymentRecipientType(String value) {
        this.value = value;
    }

    public String getValue() {
        return this.value;
    }
}
