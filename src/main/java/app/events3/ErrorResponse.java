/*
 * Error and prompt event whose final type tells which fields are set. The constructors with fixed
 * types use 1, 2, 7, 11, 608 and 615, and the rest take the type from the caller. Three
 * constructors produce type 1 and two produce type 7, so a reader must also check which fields are
 * filled, such as heading and body versus name, index, value and description.
 */
package app.events3;

import com.welriren.mobilebanking.model.transfer.RSAAnswerSubmissionModel;

import java.util.ArrayList;

public final class ErrorResponse {
    public final int type;
    public int errorCode;
    public boolean enabled;
    public ArrayList errors;
    public String key;
    public String heading;
    public String body;
    public int index;
    public String name;
    public String value;
    public String message;
    public String description;
    public RSAAnswerSubmissionModel rsaAnswer;
    public boolean firstOption;
    public boolean secondOption;
    public String detail;
    public String title;
    public boolean resolved;

    /**
     * Default error with type 1, errorCode -1000 and a fixed user message; all other fields stay
     * unset.
     */
    public ErrorResponse() {
        this.type = 1;
        this.errorCode = -1000;
        this.message = "Mobile Banking is temporarily unavailable. We're sorry for the inconvenience.";
    }

    public ErrorResponse(int type) {
        this.type = type;
    }

    /**
     * Here the message comes first and the errorCode second, while the (int, String, String,
     * boolean) form takes the errorCode first.
     */
    public ErrorResponse(String message, int errorCode, boolean firstOption, boolean secondOption) {
        this.type = 1;
        this.errorCode = errorCode;
        this.message = message;
        this.firstOption = firstOption;
        this.secondOption = secondOption;
    }

    public ErrorResponse(int type, ArrayList errors) {
        this.type = type;
        this.errors = errors;
    }

    public ErrorResponse(boolean enabled) {
        this.type = 11;
        this.enabled = enabled;
    }

    public ErrorResponse(int errorCode, String message, String title, boolean enabled) {
        this.type = 1;
        this.errorCode = errorCode;
        this.message = message;
        this.enabled = enabled;
        this.title = title;
    }

    public ErrorResponse(String key, String detail) {
        this.type = 2;
        this.key = key;
        this.detail = detail;
    }

    public ErrorResponse(String heading, String body, boolean enabled) {
        this.type = 7;
        this.heading = heading;
        this.body = body;
        this.enabled = enabled;
    }

    /**
     * A bare null second argument is ambiguous with the (int, ArrayList) overload, so callers must
     * cast it.
     */
    public ErrorResponse(int type, String detail) {
        this.type = type;
        this.detail = detail;
    }

    public ErrorResponse(String name, int index, String value, String description) {
        this.type = 7;
        this.name = name;
        this.value = value;
        this.description = description;
        this.index = index;
    }

    public ErrorResponse(RSAAnswerSubmissionModel rsaAnswer) {
        this.type = 608;
        this.rsaAnswer = rsaAnswer;
    }

    // the int argument is not stored
    public ErrorResponse(int errorCode, boolean resolved) {
        this.type = 615;
        this.resolved = resolved;
    }
}
