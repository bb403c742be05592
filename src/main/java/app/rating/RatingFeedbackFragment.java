package app.rating;

import app.binding.BindingInflater;
import app.binding.payments.RatingFeedbackBaseBinding;
import app.dispatch.TaskDispatcher;
import app.events3.P2PRequest;
import app.logging.Logger;
import app.review.ReviewClient;
import app.review.ReviewErrorCodes;
import app.review.ReviewFlowRequest;
import app.review.ReviewRequestException;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.media.session.e_2;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.o_2;

import animation.CompletionListener;

import com.google.android.gms.common.api.Status;
import com.welriren.mobilebanking.controllers.activities.BaseActivity;
import com.mtb.mbanking.sc.retail.prod.R;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import tasks.ResultHolder;
import tasks.ResultSource;

import service.connection.ConnectionHandle;
import service.connection.ConnectionLogger;
import service.connection.ConnectionTask;

/**
 * A dialog Fragment that asks the user to rate the app.
 */
public class RatingFeedbackFragment extends o_2 {
    //region declarations
    public static TaskDispatcher reviewDispatcher;
    /**
     * These statics are replaced on every showReviewIfEligible call. All counters live in the
     * p2pDefault preferences file.
     */
    public static SharedPreferences prefs;
    public static SharedPreferences.Editor prefsEditor;
    public final Logger logger = Logger.initLogger(this.getClass().getSimpleName());
    public RatingFeedbackBaseBinding binding;
    public float rating = 0;
    //endregion
    //region Review prompt

    public static void showReviewIfEligible(final Context context) {
        Context appContext;

        // set up app context
        appContext = context.getApplicationContext();
        if (appContext == null) {
            appContext = context;
        }

        reviewDispatcher = new TaskDispatcher(new ReviewClient(appContext));
        prefs = context.getSharedPreferences("p2pDefault", Context.MODE_PRIVATE);
        prefsEditor = prefs.edit();

        // Check if period has elapsed
        long lastPopUPReset = prefs.getLong("popUPReset", 0L);
        // A stored reset time of 0 means no window is running. Once that time has passed, both
        // counters and the marker return to 0, so the prompt cycle starts over.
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

        final long periodFromNow;
        // Set one year ahead, but stored only when the first prompt of a window is shown.
        periodFromNow = calendar.getTimeInMillis();

        int launches = prefs.getInt("Launches", 0);

        // as long as we have not reached the threshold to even start
        // considering any pop up - go ahead and add another transaction.
        if (launches <= 3) {
            // Transactions are counted only while Launches is at most 3. apply() updates the
            // in-memory preferences at once, so the read below sees this increment.
            int x = prefs.getInt("TransCount", 0);

            prefsEditor.putInt("TransCount", ++x);
            prefsEditor.apply();
        }

        int transactions = prefs.getInt("TransCount", 0);

        // Example: with Launches below 3, prompts fire on the 5th, 35th and 65th counted
        // transaction. The 65th also resets the count to 0, so the next prompt comes at 5 again.
        // Launches counts the prompts, so none is shown once it reaches 3 until the reset time
        // passes.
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
                    // Launches of 0 marks the first prompt of a window. The one-year reset is
                    // timed from it.
                    prefsEditor.putLong("popUPReset", periodFromNow);
                }
                prefsEditor.apply();

                // request the in-app review flow
                Object[] args = new Object[1];
                // manager is the ReviewClient created above.
                ReviewClient client = (ReviewClient) reviewDispatcher.manager;
                args[0] = client.packageName;
                ConnectionLogger reviewLogger = ReviewClient.logger;
                reviewLogger.info("requestInAppReview (%s)", args);
                ConnectionHandle connection = client.connection;
                ResultHolder result;
                // Without a connection the request fails at once. result then carries a
                // ReviewRequestException with code -1 instead of posting work.
                if (connection == null) {
                    Object[] errorArgs = new Object[0];
                    if (Log.isLoggable("PlayCore", Log.ERROR)) {
                        ConnectionLogger.error(reviewLogger.tag,
                                "Play Store app is either not installed or not the official version", errorArgs);
                    }
                    Locale locale = Locale.getDefault();
                    Integer errorCode = -1;
                    HashMap messages = ReviewErrorCodes.messages;
                    // The text after the code is empty unless ReviewErrorCodes.messages has an
                    // entry for -1.
                    String message = String.format(locale, "Review Error(%d): %s", errorCode,
                            !messages.containsKey(errorCode) ? ""
                            : (String) messages.get(errorCode)
                            + " (https://developer.android.com/reference/com/google/android/play/core/review/model/ReviewErrorCode.html#"
                            + (String) ReviewErrorCodes.names.get(errorCode) + ")");
                    Status status = new Status(-1, message, null, null);
                    ReviewRequestException exception = new ReviewRequestException(status);
                    result = new ResultHolder();
                    result.setException(exception);
                } else {
                    ResultSource source = new ResultSource();
                    ReviewFlowRequest request = new ReviewFlowRequest(client, source, source);
                    ConnectionTask task = new ConnectionTask(connection, source, source, request);
                    // The request runs on the connection's handler, and result is completed later
                    // through source.
                    connection.getHandler().post(task);
                    result = source.result;
                }
                // Both branches end with the same listener, so it receives either the failure or
                // the flow result.
                result.addListener(new CompletionListener(11));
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
    public final View D(LayoutInflater inflater,
                        ViewGroup root,
                        Bundle data) {
        // Registered here. Both E and G unregister, so events stop when either runs.
        EventBus.getDefault().register(this);
        this.binding = (RatingFeedbackBaseBinding) BindingInflater.inflate(R.layout.fragment_rating_feedback, inflater, root);
        return this.binding.d;
    }

    @Override
    public final void E() {
        F = true;
        EventBus.getDefault().unregister(this);
    }

    @Override
    public final void G() {
        super.G();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Attaches the listeners of the rating bar and the buttons
     */
    @Override
    public final void P(View view, Bundle dataState) {
        super.P(view, dataState);
        // Cancel is tagged 0 and send is tagged 1. ButtonClickListener branches on these values.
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
        // As a sticky subscriber, this also receives the last P2PRequest posted with postSticky,
        // delivered when the fragment registers. Every event type ends with f0(false, false).
        switch (ratingEvent.type) {
            case 3131:
                f0(false, false);
                break;
            case 3132:
                try {
                    d0(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=com.example.app")));
                } catch (ActivityNotFoundException anfe) {
                    d0(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=com.example.app")));
                }
                f0(false, false);
                break;
            default:
                f0(false, false);
        }
    }

    //endregion
    //region onCLickListeners
    public final void handleSubmit() {
        // After a rating of 4 or more, send is relabelled with btn_continue, so the next press
        // posts 3132. The match is by lowercased label text, so btn_continue must contain
        // "continue".
        if (this.binding.sendButton.getText().toString().toLowerCase().contains("continue")) {
            EventBus.getDefault().post(new P2PRequest(3132));

        } else {
            //Log Analytics.
            switch ((int) rating) {
                case 1:
                    ((BaseActivity) T()).logAnalyticsAction("oneStar");
                    e_2.w(188, "1");
                    break;
                case 2:
                    ((BaseActivity) T()).logAnalyticsAction("twoStars");
                    e_2.w(188, "2");
                    break;
                case 3:
                    ((BaseActivity) T()).logAnalyticsAction("threeStars");
                    e_2.w(188, "3");
                    break;
                case 4:
                    ((BaseActivity) T()).logAnalyticsAction("fourStars");
                    e_2.w(188, "4");
                    break;
                case 5:
                    ((BaseActivity) T()).logAnalyticsAction("fiveStars");
                    e_2.w(188, "5");
                    break;
            }
            // The switch above casts to int, so 3.5 is logged as 3, and 0 matches no case and logs
            // nothing. Below 4, the 3131 event makes onEvent call f0. From 4 up, the bar is hidden
            // and send becomes the continue step.
            if (rating < 4) {
                EventBus.getDefault().post(new P2PRequest(3131));
            } else {
                this.binding.ratingBar.setVisibility(View.GONE);
                this.binding.sendButton.setText(n(R.string.btn_continue));
                this.binding.titleText.setText(n(R.string.survey_app_title));
            }
        }
    }
    //endregion
}
