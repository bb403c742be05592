package app.rating;

/** Placeholder until its part brings the real class in (see build/prepare.py). */
public class RatingFeedbackFragment {
    public static void showReviewIfEligible(android.content.Context context) {
    }
}
