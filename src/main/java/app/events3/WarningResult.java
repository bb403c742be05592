/*
 * BaseRequest subclass whose three constructors each hand their arguments unchanged to the
 * matching superclass constructor.
 */
package app.events3;

public final class WarningResult extends BaseRequest {
    public WarningResult(int code, int value, int extra, boolean flag) {
        super(code, value, extra, flag);
    }

    public WarningResult(int code, Object data) {
        super(code, data);
    }

    public WarningResult(int code, String message) {
        super(code, message);
    }
}
