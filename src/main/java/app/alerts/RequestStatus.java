/*
 * Request states with int codes 0 to 7, the same as their declaration order.
 */
package app.alerts;

public enum RequestStatus {
    COMPLETED(0),
    CANCELLED(1),
    DECLINED(2),
    EXPIRED(3),
    FAILED(4),
    PENDING(5),
    ACTIVE(6),
    DENIED(7);

    private final int value;

    private RequestStatus(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
