/*
 * Product states with int codes 2 to 7 that do not follow declaration order (BLOCKED is 3,
 * INACTIVE 4), so compare getValue, not the ordinal.
 */
package app.alerts;

public enum ProductStatus {
    ACTIVE(2),
    INACTIVE(4),
    BLOCKED(3),
    NOT_OWNED(5),
    ASSIGNED_TO_ANOTHER_PROFILE(6),
    RESTRICTED(7);

    private final int value;

    private ProductStatus(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
