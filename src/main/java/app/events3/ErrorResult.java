/*
 * BaseRequest subclass that only forwards each of its three constructor shapes to the matching
 * superclass constructor.
 */
package app.events3;

public final class ErrorResult extends BaseRequest {
    public ErrorResult(int code, int value, int extra, boolean flag) {
        super(code, value, extra, flag);
    }

    public ErrorResult(int code, Object data) {
        super(code, data);
    }

    public ErrorResult(int code, String message) {
        super(code, message);
    }
}
