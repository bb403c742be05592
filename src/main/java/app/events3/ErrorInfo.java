/*
 * Immutable error record whose four-argument form fixes type 9001; its argument order is code,
 * detail, subCode, extraCode.
 */
package app.events3;

public final class ErrorInfo {
    public final int type;
    public final int code;
    public final int subCode;
    public final int extraCode;
    public final String detail;

    /**
     * Zeroes all three codes and uses an empty detail, never null.
     */
    public ErrorInfo(int type) {
        this.type = type;
        this.code = 0;
        this.subCode = 0;
        this.extraCode = 0;
        this.detail = "";
    }

    public ErrorInfo(int code, String detail, int subCode, int extraCode) {
        this.type = 9001;
        this.code = code;
        this.subCode = subCode;
        this.extraCode = extraCode;
        this.detail = detail;
    }
}
