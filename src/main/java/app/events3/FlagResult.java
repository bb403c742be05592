/*
 * BaseRequest subclass that passes each of its three constructor shapes straight to the matching
 * superclass constructor.
 */
package app.events3;

public final class FlagResult extends BaseRequest {
    public FlagResult(int code, int value, int extra, boolean flag) {
        super(code, value, extra, flag);
    }

    public FlagResult(int code, Object data) {
        super(code, data);
    }

    public FlagResult(int code, String message) {
        super(code, message);
    }
}
