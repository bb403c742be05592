package trace;

/** The request code of the last payee add or edit sent (AddPayeeReviewAndConfirmFragment writes it). */
public final class RequestTrace {
    public static final StringBuilder buffer = new StringBuilder();
}
