/*
 * Restriction flag: ACTIVE_RESTRICTION is 1 and INACTIVE_RESTRICTION is 0, the opposite of their
 * ordinals.
 */
package app.alerts;

public enum RestrictionStatus {
    ACTIVE_RESTRICTION(1),
    INACTIVE_RESTRICTION(0);

    private final int value;

    private RestrictionStatus(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
