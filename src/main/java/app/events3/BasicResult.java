/*
 * Result holder that carries either a message or, through the three-argument overload, a detail
 * string under a type the caller gives.
 */
package app.events3;

public final class BasicResult {
    public final int type;
    public String message;
    public String detail;

    public BasicResult(int type, String message) {
        this.type = type;
        this.message = message;
    }

    // the int argument only selects this overload
    public BasicResult(int type, String detail, int variant) {
        this.type = type;
        this.detail = detail;
    }

    /**
     * Fixed type 650, with both strings left null.
     */
    public BasicResult() {
        this.type = 650;
    }
}
