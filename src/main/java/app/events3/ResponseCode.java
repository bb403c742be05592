/*
 * Immutable holder for one integer response code set at construction.
 */
package app.events3;

public final class ResponseCode {
    public final int code;

    public ResponseCode(int code) {
        this.code = code;
    }

    public ResponseCode(int code, String value) {
        this.code = code;
    }

}
