/*
 * Builds the Insta-Balance setup welcome screen. It inflates the layout, binds its views, shows
 * HTML-formatted welcome text and loops a bundled hand-swipe video with a 5-second pause between
 * plays. The setup button branches on whether the app session holds a SESSION_ID. With one, it
 * stops the video and moves the hosting setup activity to step 2. Without one, it asks the user to
 * log in and, on Ok, finishes the activity with result code 11. The replayPending flag is shared
 * by the prepared and completion listeners to decide who starts playback.
 */
package com.welriren.mobilebanking.views.instabalance;

import android.app.AlertDialog;
import android.net.Uri;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.appcompat.widget.AppCompatTextView;

import app.logging.Logger;
import app.prefs.AppSession;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welriren.mobilebanking.controllers.activities.instabalance.InstaBalanceSetupActivity;
import com.welriren.mobilebanking.views.BaseView;
import com.welriren.mobilebanking.views.IView;
import com.mtb.mbanking.sc.retail.prod.R;

public class InstaSetUpFragmentView extends BaseView implements IView {

    public final View rootView;

    @BindView(R.id.video_view)
    VideoView instaVideo;
    @BindView(R.id.videoContainer)
    RelativeLayout layoutVideoContainer;
    @BindView(R.id.tv_insta_welcome)
    AppCompatTextView tvInstaWelcome;
    @BindView(R.id.tv_insta_welcome_desc)
    AppCompatTextView tvInstaWelcomeDescription;
    public final Logger log = Logger.initLogger("InstaSetUpFragmentView");
    // Set while a replay waits for its 5-second pause, so preparing does not start playback.
    private boolean replayPending;

    public InstaSetUpFragmentView(LayoutInflater inflater, ViewGroup viewGroup) {
        rootView = inflater.inflate(R.layout.fragment_insta_setup, viewGroup, false);
        // Binding must happen before any @BindView field below is read, and the returned Unbinder
        // is stored so the bindings can be released later.
        unbinder = ButterKnife.bind(this, rootView);
        // Points at the raw resource movie_handswipe inside this app's own package. The resulting
        // uri is reused by the completion listener to reload the same clip.
        String path = "android.resource://" + rootView.getContext().getPackageName() + "/raw/movie_handswipe";
        Uri uri = Uri.parse(path);

        instaVideo.setVideoURI(uri);

        tvInstaWelcome.setText(Html.fromHtml(rootView.getContext().getResources().getString(R.string.insta_welcome)));
        tvInstaWelcomeDescription.setText(Html.fromHtml(rootView.getContext().getResources().getString(R.string.insta_welcometxt_content)));
        // the video container becomes visible 800 millis after the video is prepared
        instaVideo.setOnPreparedListener(mediaPlayer -> {
            instaVideo.postDelayed(() -> {
                // The check is needed because the delayed task can run after unbind has cleared
                // the container field.
                if (layoutVideoContainer != null) {
                    layoutVideoContainer.setVisibility(View.VISIBLE);
                }
            }, 800);

            // On first preparation the flag is false, so playback starts at once. After a
            // completion, the reload prepares while the flag is still true, so the 5000 ms task
            // below starts it instead.
            if (!replayPending) {
                instaVideo.start();
            }
        });

        instaVideo.setOnCompletionListener(mediaPlayer -> {
            // Resets the finished player before the URI is set again, which makes the clip prepare
            // once more and fire the prepared listener.
            mediaPlayer.reset();
            replayPending = true;
            instaVideo.setVideoURI(uri);
            instaVideo.postDelayed(() -> {
                replayPending = false;
                // instaVideo is rechecked because the view may have been unbound during the
                // 5-second wait.
                if (instaVideo != null) {
                    instaVideo.start();
                }
            }, 5000);
        });
        AppSession.getInstance();
        // The SwipeView touch handler is attached only when no session ID is present, that is,
        // when the user is not logged in.
        if (TextUtils.isEmpty(AppSession.getString("SESSION_ID"))) {
            rootView.setOnTouchListener(new SwipeView(rootView.getContext()));
        }
    }

    @OnClick(R.id.btn_setup)
    public void handleInstaSetUp() {
        String sessionId = AppSession.getString("SESSION_ID");
        String title = "Insta-Balance Enrollment";
        String message = "Please log in using your User ID and Passcode to continue Insta-Balance enrollment.";
        if (!TextUtils.isEmpty(sessionId)) {
            // Stops the video before switching steps so it does not keep playing behind step 2.
            instaVideo.stopPlayback();
            ((InstaBalanceSetupActivity) rootView.getContext()).setupView.showStep(2, null);
        } else {

            AlertDialog.Builder builder = new AlertDialog.Builder(rootView.getContext());
            // Not cancelable, so the dialog closes only through Ok or Cancel. Cancel simply
            // dismisses it and leaves the screen as it was.
            builder.setTitle(title).setMessage(message).setCancelable(false)
                    .setPositiveButton("Ok", (dialog, id) -> {
                        ((InstaBalanceSetupActivity) rootView.getContext()).setResult(11);
                        // The result code 11 is set before finish so the calling activity receives
                        // it.
                        instaVideo.stopPlayback();
                        ((InstaBalanceSetupActivity) rootView.getContext()).finish();
                    })
                    .setNegativeButton("Cancel", (dialog, id) -> dialog.dismiss());
            AlertDialog dialog = builder.create();
            dialog.show();

        }

    }
}
