/*
 * Immutable outcome of a challenge step, holding a status, a message, a code and an optional
 * parameter map.
 */
package app.events3;

import java.util.HashMap;

public class RsaResultEvent {
    public final ResultStatus status;
    public final String message;
    public final int code;
    public final HashMap params;

    public RsaResultEvent(ResultStatus status, String message, int code) {
        this.status = status;
        this.message = message;
        this.code = code;
        // The three-argument form leaves params null, so readers must null-check it.
        this.params = null;
    }

    public RsaResultEvent(ResultStatus status, String message, int code, HashMap params) {
        this.status = status;
        this.message = message;
        this.code = code;
        this.params = params;
    }
}
