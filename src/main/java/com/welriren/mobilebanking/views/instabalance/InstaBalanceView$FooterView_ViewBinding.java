/*
 * Connects InstaBalanceView.FooterView to its footer layout. The constructor looks up six views by
 * id, stores them in the footer's fields, and routes taps on the turn-off checkbox and on the ad
 * image to the footer's handler methods. It keeps its own references to those two clickable views
 * so that unbind can detach their listeners after clearing the footer's fields. unbind may run
 * only once, because the target is set to null to mark it done.
 */
package com.welriren.mobilebanking.views.instabalance;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.ContentLoadingProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mtb.mbanking.sc.retail.prod.R;

public class InstaBalanceView$FooterView_ViewBinding implements Unbinder {
    public InstaBalanceView.FooterView target;

    public View turnOffView;

    public View adSpaceView;

    public InstaBalanceView$FooterView_ViewBinding(final InstaBalanceView.FooterView target,
        View source) {
        this.target = target;

        View view;
        // This is a required lookup: if the footer layout lacks this id, binding throws an
        // exception whose message names the handler, so the field is never silently left null.
        view = Utils.findRequiredView(source, R.id.sw_turn_off_insta,
            "method 'handleTurnOffInstaBalance'");
        target.swTurnOff =
            Utils.castView(view, R.id.sw_turn_off_insta,
                "field 'swTurnOff'", AppCompatCheckBox.class);
        turnOffView = view;
        // A debouncing listener drops a rapid repeat tap, so a burst of taps cannot open several
        // confirmation dialogs at once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.handleTurnOffInstaBalance();
            }
        });
        view = Utils.findRequiredView(source, R.id.img_ad_space,
            "field 'imgAdSpace' and method 'handleAdSpaceClick'");
        target.imgAdSpace =
            Utils.castView(view, R.id.img_ad_space, "field 'imgAdSpace'",
                AppCompatImageView.class);
        adSpaceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.handleAdSpaceClick();
            }
        });
        // The remaining four views have no click handlers. Each one is looked up and cast to its
        // expected widget type in a single step, and a view of the wrong type makes binding fail.
        target.pDialog =
            Utils.castView(
                Utils.findRequiredView(source, R.id.progress_confirmation_adspace, "field 'pDialog'"),
                R.id.progress_confirmation_adspace, "field 'pDialog'",
                ContentLoadingProgressBar.class);
        target.layoutAdSpace =
            Utils.castView(
                Utils.findRequiredView(source, R.id.layout_ad_space, "field 'layoutAdSpace'"),
                R.id.layout_ad_space, "field 'layoutAdSpace'", RelativeLayout.class);
        target.tvInvestDisclosure =
            Utils.castView(Utils.findRequiredView(source, R.id.lbl_invest_account_disclosure,
                "field 'tvInvestDisclosure'"), R.id.lbl_invest_account_disclosure,
                "field 'tvInvestDisclosure'", AppCompatTextView.class);
        target.tvDisclosure =
            Utils.castView(
                Utils.findRequiredView(source, R.id.lbl_acc_summ_disclosure, "field 'tvDisclosure'"),
                R.id.lbl_acc_summ_disclosure, "field 'tvDisclosure'",
                AppCompatTextView.class);
    }

    @Override public final void unbind() {
        InstaBalanceView.FooterView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.swTurnOff = null;
        target.imgAdSpace = null;
        target.pDialog = null;
        target.layoutAdSpace = null;
        target.tvInvestDisclosure = null;
        target.tvDisclosure = null;

        // Listeners are removed through the references kept in this class, because the footer's
        // own fields were already set to null above.
        turnOffView.setOnClickListener(null);
        turnOffView = null;
        adSpaceView.setOnClickListener(null);
        adSpaceView = null;
    }
}
