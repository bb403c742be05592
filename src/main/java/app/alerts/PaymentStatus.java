/*
 * Gives each payment status a fixed int id, 0 to 2 in declaration order.
 */
package app.alerts;

public enum PaymentStatus {
    SENT(0),
    PENDING(1),
    FAILED(2);

    private final int id;

    PaymentStatus(int id) {
        this.id = id;
    }

    public int getId() {
        return this.id;
    }
}
