/*
 * Stand-in for the Play Store's in-app review service, which this machine lacks (the review library's client asks
 * the Play Store app for it and finds none). This Robolectric shadow (set up in src/test/resources/robolectric.properties)
 * hands the app, where it asks ReviewManagerFactory for its review manager, the review library's own FakeReviewManager,
 * which answers the review request without a Play Store.
 */
package stubs.gms;

import android.content.Context;

import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.play.core.review.testing.FakeReviewManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(ReviewManagerFactory.class)
public class PlayReview {
    @Implementation
    protected static ReviewManager create(Context context) {
        return new FakeReviewManager(context);
    }
}
