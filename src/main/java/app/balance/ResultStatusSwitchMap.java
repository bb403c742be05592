/*
 * Fills a table indexed by ResultStatus ordinal with a case number for each constant that exists
 * at runtime.
 */
package app.balance;

import app.events3.ResultStatus;

public abstract class ResultStatusSwitchMap {
    /**
     * Sized to the number of ResultStatus values. success, failed and error get 1, 2 and 3, and
     * any other slot stays 0; NoSuchFieldError is caught, so a missing constant leaves its slot at
     * 0.
     */
    public static final int[] RESULT_STATUS_CASES = new int[ResultStatus.values().length];

    static {
        try {
            RESULT_STATUS_CASES[ResultStatus.success.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            RESULT_STATUS_CASES[ResultStatus.failed.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            RESULT_STATUS_CASES[ResultStatus.error.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
    }
}
