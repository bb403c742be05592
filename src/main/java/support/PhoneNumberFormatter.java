package support;

/** Whether a value held as a kotlin.Result (ResultKt.createFailure makes the failed ones) is a failure; the capture SDK's lookups read it. */
public final class PhoneNumberFormatter {

    private PhoneNumberFormatter() {
    }

    public static boolean isFailure(Object result) {
        return result instanceof kotlin.Result.Failure;
    }
}
