/*
 * Stores each rating bar change on the fragment, where handleSubmit later reads it. Once the
 * rating is at least 1, it enables the send button with a green background and white text.
 */
package app.rating;

import android.widget.RatingBar;

import com.mtb.mbanking.sc.retail.prod.R;

import colors.ColorUtils;
import compat.DrawableUtils;

public final class RatingChangeListener implements RatingBar.OnRatingBarChangeListener {
    public final RatingFeedbackFragment fragment;

    public RatingChangeListener(RatingFeedbackFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRatingChanged(RatingBar bar, float rating, boolean fromUser) {
        this.fragment.rating = rating;
        if (this.fragment.rating >= 1) {
            this.fragment.binding.sendButton.setEnabled(true);
            this.fragment.binding.sendButton.setBackground(
                    DrawableUtils.getDrawable(this.fragment.requireContext(), R.drawable.btn_green));
            this.fragment.binding.sendButton.setTextColor(ColorUtils.getColor(this.fragment.requireContext(), R.color.white));
            return;
        }

        // Below 1 the button is only disabled; a green background and white text set by an earlier
        // change stay as they were.
        this.fragment.binding.sendButton.setEnabled(false);
    }
}
