/*
 * Wires LogOutView to its layout: the constructor finds each view by id, casts it into the
 * matching field of the target and attaches click listeners that forward to handleAdSpaceClick and
 * loginBack. Views with listeners are also kept here so unbind can detach them; unbind then clears
 * every field the constructor set, and it may run only once per binding.
 */
package com.welriren.mobilebanking.views.login;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.ContentLoadingProgressBar;

import binding.DebouncedClickListener;
import binding.ViewFinder;

import butterknife.Unbinder;

import com.mtb.mbanking.sc.retail.prod.R;

public class LogOutView_ViewBinding implements Unbinder {
    public LogOutView target;

    public View adSpaceView;
    /**
     * Kept only so unbind can remove the listener; tv_login has no field on the target, so this is
     * the sole reference to it.
     */
    public View loginBackView;

    public LogOutView_ViewBinding(final LogOutView target, View source) {
        this.target = target;

        View view;
        // The banner is both a field and a click source, so one lookup serves both the cast and
        // the listener.
        view = ViewFinder.findRequiredView(source, R.id.img_ad_space, "field 'imgAdSpace' and method 'handleAdSpaceClick'");
        target.imgAdSpace = ViewFinder.castView(view, R.id.img_ad_space, "field 'imgAdSpace'", AppCompatImageView.class);
        adSpaceView = view;
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View v) {
                target.handleAdSpaceClick();
            }
        });
        target.pDialog = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.progress_confirmation_adspace, "field 'pDialog'"), R.id.progress_confirmation_adspace, "field 'pDialog'", ContentLoadingProgressBar.class);
        target.layoutAdSpace = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.layout_ad_space, "field 'layoutAdSpace'"), R.id.layout_ad_space, "field 'layoutAdSpace'", RelativeLayout.class);
        target.logoutMessage = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tv_logout_head, "field 'logoutMessage'"), R.id.tv_logout_head, "field 'logoutMessage'", AppCompatTextView.class);
        target.imgWarning = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.img_warning, "field 'imgWarning'"), R.id.img_warning, "field 'imgWarning'", AppCompatImageView.class);
        view = ViewFinder.findRequiredView(source, R.id.tv_login, "method 'loginBack'");
        loginBackView = view;
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View v) {
                target.loginBack();
            }
        });
    }

    @Override
    public final void unbind() {
        LogOutView target = this.target;
        // target doubles as the bound flag: it is nulled before anything is cleared, so a second
        // unbind throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.imgAdSpace = null;
        target.pDialog = null;
        target.layoutAdSpace = null;
        target.logoutMessage = null;
        target.imgWarning = null;

        // Listeners are removed too, since each anonymous listener still refers to the target.
        adSpaceView.setOnClickListener(null);
        adSpaceView = null;
        loginBackView.setOnClickListener(null);
        loginBackView = null;
    }

}
