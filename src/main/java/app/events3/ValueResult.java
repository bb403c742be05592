/*
 * BaseRequest subclass that only forwards each of its three constructor shapes to the matching
 * superclass constructor.
 */
package app.events3;

public final class ValueResult extends BaseRequest {
    public ValueResult(int code, int value, int extra, boolean flag) {
        super(code, value, extra, flag);
    }

    public ValueResult(int code, Object data) {
        super(code, data);
    }

    public ValueResult(int code, String message) {
        super(code, message);
    }
}
