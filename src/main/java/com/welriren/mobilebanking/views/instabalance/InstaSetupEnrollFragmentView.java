/*
 * Shows the InstaBalance permission screen: an HTML message with tappable links, plus confirm and
 * back buttons. The SetupFromLogin flag read from the fragment arguments is passed forward in a
 * new bundle on confirm, which switches the activity to fragment 3. Back rereads the flag and
 * either finishes the activity or switches to fragment 1.
 */
package com.welriren.mobilebanking.views.instabalance;

import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welriren.mobilebanking.controllers.activities.instabalance.InstaBalanceSetupActivity;
import com.welriren.mobilebanking.controllers.fragments.instabalance.InstaSetupEnrollFragment;
import com.welriren.mobilebanking.views.BaseView;
import com.welriren.mobilebanking.views.IView;
import com.mtb.mbanking.sc.retail.prod.R;

import app.logging.Logger;

public class InstaSetupEnrollFragmentView extends BaseView implements IView {

    public final View rootView;

    public final InstaSetupEnrollFragment fragment;
    @BindView(R.id.tv_insta_permission_msg)
    AppCompatTextView tvUserPermission;
    /**
     * Stays false when the fragment has no arguments; Bundle.getBoolean also returns false when
     * the key is missing.
     */
    public boolean setupFromLogin=false;

    public InstaSetupEnrollFragmentView(LayoutInflater inflater, ViewGroup container, InstaSetupEnrollFragment fragment)
            {
        Logger.initLogger("InstaSetupEnrollFragmentView");
        this.fragment = fragment;
        rootView =  inflater.inflate(R.layout.fragment_insta_dsa, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // setAutoLinkMask(0) turns off automatic link detection, so only the anchors in the HTML
        // stay clickable, and LinkMovementMethod lets those spans receive taps.
        tvUserPermission.setAutoLinkMask(0);
        tvUserPermission.setText(Html.fromHtml(rootView.getContext().getResources().getString(R.string.insta_dsa_confirmation_msg)));
        // The content description uses the same rendered text, without HTML tags.
        tvUserPermission.setContentDescription(Html.fromHtml(rootView.getContext().getResources().getString(R.string.insta_dsa_confirmation_msg)));
        tvUserPermission.setMovementMethod(LinkMovementMethod.getInstance());
        if(fragment.getArguments() !=null){
            setupFromLogin=fragment.getArguments().getBoolean("SetupFromLogin");
        }
    }

    @OnClick(R.id.btn_insta_dsa_confirm)
    public void confirmInstaDSA() {
        Bundle bundle =new Bundle();
        bundle.putBoolean("SetupFromLogin",setupFromLogin);
        // getActivity is cast without a null check, so this must run while the fragment is
        // attached to an InstaBalanceSetupActivity.
        InstaBalanceSetupActivity activity = (InstaBalanceSetupActivity) fragment.getActivity();
        activity.switchFragment(3, bundle);

    }

    @OnClick(R.id.btn_insta_dsa_back)
    public void cancelInstaDsa() {
        // The flag is read again from the arguments, so cancel uses their current value rather
        // than the one captured at construction.
        if(fragment.getArguments() !=null){
            setupFromLogin=fragment.getArguments().getBoolean("SetupFromLogin");
        }
        if(setupFromLogin){
            fragment.getActivity().finish();
        }else{
            InstaBalanceSetupActivity activity = (InstaBalanceSetupActivity) fragment.getActivity();
            activity.switchFragment(1, null);
        }

    }
}
