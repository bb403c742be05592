/*
 * Person-to-person activity kinds with int codes 0 to 3, equal to their declaration order.
 */
package app.alerts;

public enum P2pActivityType {
    RECEIVED_PAYMENT(0),
    RECEIVED_REQUEST(1),
    SENT_PAYMENT(2),
    SENT_REQUEST(3);

    private final int value;

    private P2pActivityType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
