/*
 * Stand-in for the bank's REST back end: a refused request. BankServer answers it with a non-2xx status and the
 * ErrorModel body the app parses: {DeveloperMessage, HttpStatus, MTBStatusCode, UserMessage}.
 */
package stubs.bank;

final class BankError extends RuntimeException {
    final int httpStatus;
    final int mtbStatusCode;
    final String userMessage;

    BankError(int httpStatus, int mtbStatusCode, String userMessage) {
        super(mtbStatusCode + " " + userMessage);
        this.httpStatus = httpStatus;
        this.mtbStatusCode = mtbStatusCode;
        this.userMessage = userMessage;
    }

    /** A request the bank refuses for its content (HTTP 400). */
    static BankError refused(int mtbStatusCode, String userMessage) {
        return new BankError(400, mtbStatusCode, userMessage);
    }

    /** Something the request names that the customer does not have (HTTP 404, MTBStatusCode 40400). */
    static BankError notFound(String what) {
        return new BankError(404, 40400, "We could not find the " + what + " you requested.");
    }
}
