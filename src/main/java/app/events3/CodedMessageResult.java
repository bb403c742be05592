/*
 * BaseRequest subclass whose two-argument form stores the code in the inherited limit field and
 * the message in the inherited label field.
 */
package app.events3;

public final class CodedMessageResult extends BaseRequest {
    public CodedMessageResult(int code, String message) {
        this.limit = code;
        this.label = message;
    }

    public CodedMessageResult(int code, int value, int extra) {
        super(code, value, extra);
    }

    public CodedMessageResult() {
    }
}
