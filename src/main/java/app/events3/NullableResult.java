/*
 * BaseRequest subclass that forwards its code-plus-object and code-plus-message constructors to
 * the superclass.
 */
package app.events3;

public final class NullableResult extends BaseRequest {
    public NullableResult(int code, Object data) {
        super(code, data);
    }

    public NullableResult(int code, String message) {
        super(code, message);
    }
}
