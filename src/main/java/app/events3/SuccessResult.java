/*
 * BaseRequest subclass whose three constructors each hand their arguments unchanged to the
 * matching superclass constructor.
 */
package app.events3;

public final class SuccessResult extends BaseRequest {
    public SuccessResult(int code, int value, int extra, boolean flag) {
        super(code, value, extra, flag);
    }

    public SuccessResult(int code, Object data) {
        super(code, data);
    }

    public SuccessResult(int code, String message) {
        super(code, message);
    }
}
