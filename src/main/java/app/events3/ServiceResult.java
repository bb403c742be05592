package app.events3;

import java.util.HashMap;

/**
 * The outcome of one service call, posted on the EventBus: status, the raw body as message, the caller's request code
 * as code, and the response headers as extras. It is also an RsaResultEvent, so the business logic that subscribes
 * under that name receives it too.
 */
public class ServiceResult extends RsaResultEvent {
    public final HashMap extras;
    /** The body again, under the name the challenge screens read when they hand a result on. */
    public final String data;

    public ServiceResult(ResultStatus status, String message, int code) {
        this(status, message, code, null);
    }

    public ServiceResult(ResultStatus status, String message, int code, HashMap extras) {
        super(status, message, code, extras);
        this.extras = extras;
        this.data = message;
    }

    public ServiceResult(String data, ResultStatus status, int code) {
        this(status, data, code, null);
    }
}
