package com.welriren.mobilebanking.views.instabalance;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.mtb.mbanking.sc.retail.prod.R;

import i4.b_2;
import i4.c_2;

/**
 * Binds the four views and sends btn_setup clicks to handleInstaSetUp.
 */
public class InstaSetUpFragmentView_ViewBinding implements Unbinder {
    public InstaSetUpFragmentView target;

    /**
     * Kept so unbind can detach the click listener.
     */
    public View setupButton;

    public InstaSetUpFragmentView_ViewBinding(InstaSetUpFragmentView target, View source) {
        this.target = target;

        target.instaVideo = c_2.d(source, R.id.video_view, "field 'instaVideo'", VideoView.class);
        target.layoutVideoContainer = c_2.a(c_2.c(source, R.id.videoContainer, "field 'layoutVideoContainer'"), R.id.videoContainer, "field 'layoutVideoContainer'", RelativeLayout.class);
        target.tvInstaWelcome = c_2.a(c_2.c(source, R.id.tv_insta_welcome, "field 'tvInstaWelcome'"), R.id.tv_insta_welcome, "field 'tvInstaWelcome'", AppCompatTextView.class);
        target.tvInstaWelcomeDescription = c_2.a(c_2.c(source, R.id.tv_insta_welcome_desc, "field 'tvInstaWelcomeDescription'"), R.id.tv_insta_welcome_desc, "field 'tvInstaWelcomeDescription'", AppCompatTextView.class);
        setupButton = c_2.c(source, R.id.btn_setup, "method 'handleInstaSetUp'");
        // The listener holds the constructor's target, not this.target. Clearing this.target alone
        // would not stop clicks reaching the view.
        setupButton.setOnClickListener(new b_2() {
            @Override
            public void a(View view) {
                target.handleInstaSetUp();
            }
        });
    }

    @Override
    public void unbind() {
        InstaSetUpFragmentView target = this.target;
        // A second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.instaVideo = null;
        target.layoutVideoContainer = null;
        target.tvInstaWelcome = null;
        target.tvInstaWelcomeDescription = null;

        // The listener is removed before the reference is dropped, so the button no longer calls
        // into the unbound view.
        setupButton.setOnClickListener(null);
        setupButton = null;
    }
}
