/*
 * Connects an InstaSetUpFragmentView to its layout. The constructor finds four required views,
 * casts them into the target's fields, and attaches a click listener on the setup button that
 * calls handleInstaSetUp. unbind clears those fields, detaches that listener and throws if called
 * a second time.
 */
package com.welriren.mobilebanking.views.instabalance;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.mtb.mbanking.sc.retail.prod.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class InstaSetUpFragmentView_ViewBinding implements Unbinder {
    public InstaSetUpFragmentView target;

    /**
     * Kept as a field so unbind can remove the click listener attached in the constructor.
     */
    public View setupButton;

    public InstaSetUpFragmentView_ViewBinding(InstaSetUpFragmentView target, View source) {
        this.target = target;

        target.instaVideo = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'instaVideo'", VideoView.class);
        target.layoutVideoContainer = Utils.castView(Utils.findRequiredView(source, R.id.videoContainer, "field 'layoutVideoContainer'"), R.id.videoContainer, "field 'layoutVideoContainer'", RelativeLayout.class);
        target.tvInstaWelcome = Utils.castView(Utils.findRequiredView(source, R.id.tv_insta_welcome, "field 'tvInstaWelcome'"), R.id.tv_insta_welcome, "field 'tvInstaWelcome'", AppCompatTextView.class);
        target.tvInstaWelcomeDescription = Utils.castView(Utils.findRequiredView(source, R.id.tv_insta_welcome_desc, "field 'tvInstaWelcomeDescription'"), R.id.tv_insta_welcome_desc, "field 'tvInstaWelcomeDescription'", AppCompatTextView.class);
        setupButton = Utils.findRequiredView(source, R.id.btn_setup, "method 'handleInstaSetUp'");
        // ButterKnife's debouncing listener drops a click that arrives too soon after the previous
        // one, so a rapid double tap does not run handleInstaSetUp twice.
        setupButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.handleInstaSetUp();
            }
        });
    }

    @Override
    public void unbind() {
        InstaSetUpFragmentView target = this.target;
        // Calling unbind a second time fails here, because the first call nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.instaVideo = null;
        target.layoutVideoContainer = null;
        target.tvInstaWelcome = null;
        target.tvInstaWelcomeDescription = null;

        // Removing the listener drops the button's reference to the anonymous listener, which
        // captures the former target.
        setupButton.setOnClickListener(null);
        setupButton = null;
    }
}
