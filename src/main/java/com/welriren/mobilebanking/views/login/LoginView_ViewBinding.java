/*
 * Connects LoginView to its layout: the constructor looks up views by id, stores fourteen of them
 * in the target's fields and attaches fourteen click listeners, each a DebouncedClickListener
 * whose doClick calls one target method. Three views, the login button, the password eye and the
 * touch-id layout, are both a field and a click source; the other click sources are referenced
 * only here. unbind reverses both halves and can run once. LoginView must keep the field and
 * method names used here, or this class no longer compiles.
 */
package com.welriren.mobilebanking.views.login;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import binding.DebouncedClickListener;
import binding.ViewFinder;

import butterknife.Unbinder;

import com.welriren.mobilebanking.views.CustomEditText;
import com.mtb.mbanking.sc.retail.prod.R;

public class LoginView_ViewBinding implements Unbinder {
    public LoginView target;

    /**
     * One reference per click source, fourteen in all, held so unbind can detach each listener,
     * including views with no field on the target.
     */
    public View loginButton;
    public View passcodeEyeView;
    public View touchIdView;
    public View loginLayoutView;
    public View branchLocationView;
    public View contactUsView;
    public View forgetPwdView;
    public View termsView;
    public View fullsiteView;
    public View enrollView;
    public View securityView;
    public View privacyView;
    public View fdicView;
    public View homelenderView;

    public LoginView_ViewBinding(final LoginView target, View source) {
        this.target = target;

        // Reused for each view that needs both a cast and a listener, so it always holds the
        // latest lookup.
        View view;
        // The only lookup done with findRequiredViewAsType, a single call that finds and casts;
        // the others pair findRequiredView with castView.
        target.ftlLoginContainer = ViewFinder.findRequiredViewAsType(source, R.id.ftl_login_container, "field 'ftlLoginContainer'", RelativeLayout.class);
        target.ftlLoginText = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.ftl_title_tv, "field 'ftlLoginText'"), R.id.ftl_title_tv, "field 'ftlLoginText'", TextView.class);
        target.userNameEditText = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.edt_userid, "field 'userNameEditText'"), R.id.edt_userid, "field 'userNameEditText'", CustomEditText.class);
        target.passCodeEditText = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.edt_password, "field 'passCodeEditText'"), R.id.edt_password, "field 'passCodeEditText'", CustomEditText.class);
        // The same view feeds both the loginBtn field and the listener calling loginAuth, so it is
        // found once and kept in loginButton.
        view = ViewFinder.findRequiredView(source, R.id.btn_login, "field 'loginBtn' and method 'loginAuth'");
        target.loginBtn = ViewFinder.castView(view, R.id.btn_login, "field 'loginBtn'", AppCompatButton.class);
        loginButton = view;
        // The listener calls loginAuth on the final constructor parameter, not on this.target, so
        // it keeps the LoginView reachable until unbind removes it.
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View v) {
                target.loginAuth();
            }
        });
        // viewHeader, like swipeBalView, is typed as plain View, so it is stored without a cast.
        target.viewHeader = ViewFinder.findRequiredView(source, R.id.view_header, "field 'viewHeader'");
        target.txtCopyright = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.txt_copyright, "field 'txtCopyright'"), R.id.txt_copyright, "field 'txtCopyright'", AppCompatTextView.class);
        view = ViewFinder.findRequiredView(source, R.id.img_eye_password, "field 'imgPasscodeEye' and method 'maskUnmaskPassCode'");
        target.imgPasscodeEye = ViewFinder.castView(view, R.id.img_eye_password, "field 'imgPasscodeEye'", AppCompatImageView.class);
        passcodeEyeView = view;
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View v) {
                target.maskUnmaskPassCode();
            }
        });
        target.chkRemember = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.chk_remember, "field 'chkRemember'"), R.id.chk_remember, "field 'chkRemember'", AppCompatCheckBox.class);
        target.imgBackground = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.img_background, "field 'imgBackground'"), R.id.img_background, "field 'imgBackground'", AppCompatImageView.class);
        target.swipeBalView = ViewFinder.findRequiredView(source, R.id.view_swipe_balance, "field 'swipeBalView'");
        target.swipeBalLayout = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.layout_swipe_balance, "field 'swipeBalLayout'"), R.id.layout_swipe_balance, "field 'swipeBalLayout'", RelativeLayout.class);
        target.tvSwipeInstaBalance = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tv_swipe_insta_balance, "field 'tvSwipeInstaBalance'"), R.id.tv_swipe_insta_balance, "field 'tvSwipeInstaBalance'", AppCompatTextView.class);
        // Third and last view that is both a field and a click source; its listener calls touchId.
        view = ViewFinder.findRequiredView(source, R.id.layout_touchid, "field 'll_touchId' and method 'touchId'");
        target.ll_touchId = ViewFinder.castView(view, R.id.layout_touchid, "field 'll_touchId'", LinearLayout.class);

        touchIdView = view;
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View v) {
                target.touchId();
            }
        });

        // Taps on the login_layout background call closeKeyBoard; from here on each view is
        // click-only, with no target field, so the reference kept here is the only way unbind
        // reaches it.
        view = ViewFinder.findRequiredView(source, R.id.login_layout, "method 'closeKeyBoard'");
        loginLayoutView = view;
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View v) {
                target.closeKeyBoard();
            }
        });
        // Each block repeats one pattern: find by id, keep the view, attach a listener forwarding
        // to the named LoginView method; adding a link means a new field here and a matching pair
        // of lines in unbind.
        view = ViewFinder.findRequiredView(source, R.id.layout_location, "method 'branchLayout'");
        branchLocationView = view;
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View v) {
                target.branchLayout();
            }
        });
        view = ViewFinder.findRequiredView(source, R.id.layout_contactus, "method 'contactLayout'");
        contactUsView = view;
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View v) {
                target.contactLayout();
            }
        });
        view = ViewFinder.findRequiredView(source, R.id.txt_forgor_id_pwd, "method 'forgetPwdTV'");
        forgetPwdView = view;
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View v) {
                target.forgetPwdTV();
            }
        });
        view = ViewFinder.findRequiredView(source, R.id.txt_terms, "method 'termsTV'");
        termsView = view;
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View v) {
                target.termsTV();
            }
        });
        view = ViewFinder.findRequiredView(source, R.id.txt_fullsite, "method 'fullsiteTV'");
        fullsiteView = view;
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View v) {
                target.fullsiteTV();
            }
        });
        view = ViewFinder.findRequiredView(source, R.id.txt_enroll, "method 'userEnroll'");
        enrollView = view;
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View v) {
                target.userEnroll();
            }
        });
        view = ViewFinder.findRequiredView(source, R.id.txt_security, "method 'securityTV'");
        securityView = view;
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View v) {
                target.securityTV();
            }
        });
        view = ViewFinder.findRequiredView(source, R.id.txt_privacy, "method 'privacyTV'");
        privacyView = view;
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View v) {
                target.privacyTV();
            }
        });
        view = ViewFinder.findRequiredView(source, R.id.img_fdic, "method 'fdicIV'");
        fdicView = view;
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View v) {
                target.fdicIV();
            }
        });
        view = ViewFinder.findRequiredView(source, R.id.img_homelender, "method 'homelenderIV'");
        homelenderView = view;
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View v) {
                target.homelenderIV();
            }
        });
    }

    @Override
    public final void unbind() {
        // Copying target to a local lets the field be nulled first, so a repeated call hits the
        // check and throws instead of touching cleared fields.
        LoginView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Clears the same fourteen fields the constructor set, so LoginView's view references are
        // null after unbind and any later dereference of them throws NullPointerException.
        target.ftlLoginContainer = null;
        target.ftlLoginText = null;
        target.userNameEditText = null;
        target.passCodeEditText = null;
        target.loginBtn = null;
        target.viewHeader = null;
        target.txtCopyright = null;
        target.imgPasscodeEye = null;
        target.chkRemember = null;
        target.imgBackground = null;
        target.swipeBalView = null;
        target.swipeBalLayout = null;
        target.tvSwipeInstaBalance = null;
        target.ll_touchId = null;

        // Each anonymous listener still refers to the target, so it is detached before the view
        // reference is dropped.
        loginButton.setOnClickListener(null);
        loginButton = null;
        passcodeEyeView.setOnClickListener(null);
        passcodeEyeView = null;
        touchIdView.setOnClickListener(null);
        touchIdView = null;
        loginLayoutView.setOnClickListener(null);
        loginLayoutView = null;
        branchLocationView.setOnClickListener(null);
        branchLocationView = null;
        contactUsView.setOnClickListener(null);
        contactUsView = null;
        forgetPwdView.setOnClickListener(null);
        forgetPwdView = null;
        termsView.setOnClickListener(null);
        termsView = null;
        fullsiteView.setOnClickListener(null);
        fullsiteView = null;
        enrollView.setOnClickListener(null);
        enrollView = null;
        securityView.setOnClickListener(null);
        securityView = null;
        privacyView.setOnClickListener(null);
        privacyView = null;
        fdicView.setOnClickListener(null);
        fdicView = null;
        // This list must mirror the constructor's: a click source bound there but missed here
        // keeps calling into the unbound target.
        homelenderView.setOnClickListener(null);
        homelenderView = null;
    }

}
