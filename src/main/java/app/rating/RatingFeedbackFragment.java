/*
 * Decides when to request an in-app store review, and shows a dialog that collects a star rating.
 * showReviewIfEligible counts its calls in the "p2pDefault" preferences and starts the review flow
 * on certain counts, while fewer than three prompts are recorded in the current yearly window. The
 * dialog wires its rating bar and buttons to RatingChangeListener and ButtonClickListener, which
 * set the rating field and call handleSubmit. handleSubmit and onEvent talk through P2PRequest
 * events on the EventBus: 3131 closes the dialog, and 3132 opens the store listing and then closes
 * it.
 */
package app.rating;

import app.binding.payments.RatingFeedbackBaseBinding;
import app.events3.P2PRequest;
import app.logging.Logger;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import animation.CompletionListener;

import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.welriren.mobilebanking.controllers.activities.BaseActivity;
import com.mtb.mbanking.sc.retail.prod.R;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import tracking.AccessibilityHelper;

/**
 * A dialog Fragment that asks the user to rate the app.
 */
public class RatingFeedbackFragment extends DialogFragment {
    //region declarations
    public static ReviewManager reviewDispatcher;
    /**
     * Static and reassigned on every showReviewIfEligible call, so they always refer to the most
     * recent caller's preferences.
     */
    public static SharedPreferences prefs;
    public static SharedPreferences.Editor prefsEditor;
    public final Logger logger = Logger.initLogger(this.getClass().getSimpleName());
    public RatingFeedbackBaseBinding binding;
    /**
     * Written by RatingChangeListener and read by handleSubmit; it stays 0 until the user moves
     * the bar.
     */
    public float rating = 0;
    //endregion
    //region Review prompt

    public static void showReviewIfEligible(final Context context) {
        Context appContext;

        // set up app context
        appContext = context.getApplicationContext();
        // Falls back to the given context when no application context is available.
        if (appContext == null) {
            appContext = context;
        }

        reviewDispatcher = ReviewManagerFactory.create(appContext);
        prefs = context.getSharedPreferences("p2pDefault", Context.MODE_PRIVATE);
        prefsEditor = prefs.edit();

        // Check if period has elapsed
        long lastPopUPReset = prefs.getLong("popUPReset", 0L);
        // popUPReset holds the epoch millis at which the counters reset, and 0 means no window has
        // started. Once the current time reaches it, both counters and the timestamp go back to 0
        // before they are read below.
        if (lastPopUPReset > 0L) {
            if (System.currentTimeMillis() >= lastPopUPReset) {
                prefsEditor.putInt("TransCount", 0);
                prefsEditor.putInt("Launches", 0);
                prefsEditor.putLong("popUPReset", 0L);
                prefsEditor.apply();
            }
        }


        // calculate the next reset time
        final Calendar calendar = Calendar.getInstance();
        // currently 365 days
        calendar.add(Calendar.DATE, 365);

        // One year from now. It is stored only when the first prompt of a window is shown.
        final long periodFromNow;
        periodFromNow = calendar.getTimeInMillis();

        int launches = prefs.getInt("Launches", 0);

        // as long as we have not reached the threshold to even start
        // considering any pop up - go ahead and add another transaction.
        if (launches <= 3) {
            // Counts this call as one more transaction; from the default 0, the first call stores
            // 1.
            int x = prefs.getInt("TransCount", 0);

            prefsEditor.putInt("TransCount", ++x);
            prefsEditor.apply();
        }

        int transactions = prefs.getInt("TransCount", 0);

        // A prompt is due on the 5th and 35th counted calls and on every call from the 65th on.
        // For example, the 65th call prompts and resets TransCount to 0, so the 5, 35, 65 cycle
        // starts again; counts in between do nothing.
        if (transactions == 5 || transactions == 35 || transactions >= 65) {
            // Show Pop Dialog
            // only if we have less than 3 launches.

            if (launches < 3) {
                // restart the transaction count
                if (transactions >= 65) {
                    prefsEditor.putInt("TransCount", 0);
                }
                prefsEditor.putInt("Launches", launches + 1);

                // on the first launch, remember when the counts get reset
                if (launches <= 0) {
                    prefsEditor.putLong("popUPReset", periodFromNow);
                }
                prefsEditor.apply();

                // request the in-app review flow
                reviewDispatcher.requestReviewFlow().addOnCompleteListener(new CompletionListener(11));
            }
        }
    }

    //endregion
    //region life cycle override for binding operations

    /**
     * Registers for events, inflates the view
     * and keeps the binding
     */
    @Override
    public final View onCreateView(LayoutInflater inflater,
                        ViewGroup root,
                        Bundle data) {
        // Because onEvent is a sticky subscriber, a P2PRequest posted earlier with postSticky is
        // delivered as soon as this registers.
        EventBus.getDefault().register(this);
        this.binding = (RatingFeedbackBaseBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_rating_feedback, root, false);
        return this.binding.getRoot();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Stops delivery once the view is gone, since onEvent calls dismiss and handleSubmit uses
        // the binding.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Attaches the listeners of the rating bar and the buttons
     */
    @Override
    public final void onViewCreated(View view, Bundle dataState) {
        super.onViewCreated(view, dataState);
        // These button action codes must match the switch in ButtonClickListener: 0 cancels, and
        // any other value submits.
        this.binding.ratingBar.setOnRatingBarChangeListener(new RatingChangeListener(this));
        this.binding.cancelButton.setOnClickListener(new ButtonClickListener(this, 0));
        this.binding.sendButton.setOnClickListener(new ButtonClickListener(this, 1));
    }

    //endregion
    //region Override Event Bus Method

    /**
     * Handles the rating events: 3132 opens the store page,
     * every event closes the dialog.
     *
     * @param ratingEvent the posted event
     */
    @Subscribe(sticky = true)
    public void onEvent(final P2PRequest ratingEvent) {
        switch (ratingEvent.type) {
            case 3131:
                dismiss();
                break;
            case 3132:
                try {
                    // The market: scheme opens the store app. If no activity handles it,
                    // ActivityNotFoundException switches to the web listing instead.
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=com.example.app")));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=com.example.app")));
                }
                dismiss();
                break;
            default:
                dismiss();
        }
    }

    //endregion
    //region onCLickListeners
    public final void handleSubmit() {
        // The send button's label picks the step. After a rating of 4 or more, the label becomes
        // the continue string, so the next press posts 3132 to open the store. The check only
        // needs the lowercased text to contain "continue".
        if (this.binding.sendButton.getText().toString().toLowerCase().contains("continue")) {
            EventBus.getDefault().post(new P2PRequest(3132));

        } else {
            //Log Analytics.
            switch ((int) rating) {
                case 1:
                    ((BaseActivity) requireActivity()).logAnalyticsAction("oneStar");
                    AccessibilityHelper.sendEvent(188, "1");
                    break;
                case 2:
                    ((BaseActivity) requireActivity()).logAnalyticsAction("twoStars");
                    AccessibilityHelper.sendEvent(188, "2");
                    break;
                case 3:
                    ((BaseActivity) requireActivity()).logAnalyticsAction("threeStars");
                    AccessibilityHelper.sendEvent(188, "3");
                    break;
                case 4:
                    ((BaseActivity) requireActivity()).logAnalyticsAction("fourStars");
                    AccessibilityHelper.sendEvent(188, "4");
                    break;
                case 5:
                    ((BaseActivity) requireActivity()).logAnalyticsAction("fiveStars");
                    AccessibilityHelper.sendEvent(188, "5");
                    break;
            }
            // Ratings below 4, including 3.5, close the dialog through a 3131 event. Higher
            // ratings keep it open, hide the bar and relabel the button, so the next press takes
            // the store branch above.
            if (rating < 4) {
                EventBus.getDefault().post(new P2PRequest(3131));
            } else {
                this.binding.ratingBar.setVisibility(View.GONE);
                this.binding.sendButton.setText(getString(R.string.btn_continue));
                this.binding.titleText.setText(getString(R.string.survey_app_title));
            }
        }
    }
    //endregion
}
