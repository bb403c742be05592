/*
 * Builds the settings screen shell by inflating the layout, binding the toolbar and installing it
 * as the hosting activity's action bar. showFragment then sets the title and the up arrow and
 * swaps one of three settings fragments into the container. On a restore, the constructor picks
 * the fragment from the saved "key" string. On a fresh start it shows nothing until a caller
 * invokes showFragment. Every step casts the root view's context to UpdateP2PSettingsActivity, so
 * this view may only be inflated from that activity.
 */
package com.welriren.mobilebanking.p2p.presentation.view;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.actions.P2PBlockUnblockFragment;
import app.actions.P2PUpdateAccountFragment;
import app.actions.P2PUpdateDefaultAccountFragment;

import app.logging.Logger;

import com.welriren.mobilebanking.p2p.presentation.activity.UpdateP2PSettingsActivity;
import com.welriren.mobilebanking.views.BaseView;
import com.welriren.mobilebanking.views.IView;
import com.mtb.mbanking.sc.retail.prod.R;

import viewutil.ViewUtils;

public class UpdateP2PSettingsView extends BaseView implements IView {
    static {
        // Runs once, when the class is first loaded, not once per instance.
        Logger.initLogger("UpdateP2PSettingsView");
    }

    /**
     * Inflated without a parent, and its context stands in for the hosting activity in every cast
     * below.
     */
    public final View rootView;

    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    /**
     * Set only on the restore path from the saved "key", and read by mode 1 to choose between the
     * email title and the mobile-number title.
     */
    public String contact;
    /**
     * Records whatever mode was last requested, including values that showFragment does not
     * handle.
     */
    public int mode;

    public UpdateP2PSettingsView(LayoutInflater inflater, Bundle savedInstanceState) {
        this.rootView = inflater.inflate(R.layout.activity_update_settings_p2p, null);
        // The binding has to happen before any toolbar call, since toolbar stays null until
        // ButterKnife fills it.
        this.unbinder = ButterKnife.bind(this, rootView);
        toolbar.setFitsSystemWindows(false);
        toolbar.setNavigationIcon(R.drawable.icon_close_button);

        ((UpdateP2PSettingsActivity) rootView.getContext()).setSupportActionBar(toolbar);
        ViewUtils.setViewState(toolbar, true);

        // Only a restored instance shows a fragment here, and a first launch leaves the container
        // empty until showFragment is called.
        if(savedInstanceState != null) {
            contact = savedInstanceState.getString("key");

            // The isEmpty check guards against null, and the match ignores case: "BLOCK" gives
            // mode 2, "default_account" gives mode 3, and null, "" or "a@b" give mode 1.
            if(!TextUtils.isEmpty(contact) && contact.equalsIgnoreCase("block")) {
                showFragment(2, savedInstanceState);
            }else if(!TextUtils.isEmpty(contact) && contact.equalsIgnoreCase("default_account")) {
                showFragment(3, savedInstanceState);
            }else{
                showFragment(1, savedInstanceState);
            }
        }
    }

    /**
     * Stores mode, then for 1, 2 or 3 sets the action-bar title and up arrow and replaces the
     * container with a new fragment that receives bundle as its arguments. Any other value changes
     * only the mode field.
     */
    public final void showFragment(int mode, Bundle bundle) {
        this.mode = mode;
        View rootView = this.rootView;

        switch (mode) {
            case 1:
                {
                    // A contact containing "@" gets the email title, and any other value,
                    // including none, gets the mobile-number title.
                    if(contact != null && contact.contains("@")) {
                        ((UpdateP2PSettingsActivity) rootView.getContext()).getSupportActionBar().setTitle(rootView.getContext().getResources().getString(R.string.lbl_email_title));

                    }else{
                        ((UpdateP2PSettingsActivity) rootView.getContext()).getSupportActionBar().setTitle(rootView.getContext().getResources().getString(R.string.lbl_mobile_number_title));
                    }
                    ((UpdateP2PSettingsActivity) rootView.getContext()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                    Fragment fragment = new P2PUpdateAccountFragment();
                    // The bundle goes through unchanged and may be null when the caller has no
                    // arguments.
                    fragment.setArguments(bundle);
                    FragmentTransaction fragmentTransaction = ((UpdateP2PSettingsActivity) rootView.getContext()).getFragmentManager().beginTransaction();
                    // replace removes whichever fragment is in the container, so switching modes
                    // swaps screens, and the tag lets the fragment be found later by
                    // findFragmentByTag.
                    fragmentTransaction.replace(R.id.p2p__update_settings_container, fragment, "P2PUpdateAccountScreen");
                    // commit schedules the transaction instead of running it at once, and it
                    // throws if called after the activity has saved its state.
                    fragmentTransaction.commit();
                    break;
                }
            case 2:
                {
                    ((UpdateP2PSettingsActivity) rootView.getContext()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                    ((UpdateP2PSettingsActivity) rootView.getContext()).getSupportActionBar().setTitle(rootView.getContext().getResources().getString(R.string.lbl_block_requests_title));
                    Fragment fragment = new P2PBlockUnblockFragment();
                    // Same flow as mode 1, but with the block-requests title and fragment.
                    fragment.setArguments(bundle);
                    FragmentTransaction fragmentTransaction = ((UpdateP2PSettingsActivity) rootView.getContext()).getFragmentManager().beginTransaction();
                    fragmentTransaction.replace(R.id.p2p__update_settings_container, fragment, "P2PBlockRequestsScreen");
                    fragmentTransaction.commit();
                    break;
                }
            case 3:
                {
                    ((UpdateP2PSettingsActivity) rootView.getContext()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                    ((UpdateP2PSettingsActivity) rootView.getContext()).getSupportActionBar().setTitle(rootView.getContext().getResources().getString(R.string.lbl_default_account_title));
                    Fragment fragment = new P2PUpdateDefaultAccountFragment();
                    // Same flow as mode 1, but with the default-account title and fragment.
                    fragment.setArguments(bundle);
                    FragmentTransaction fragmentTransaction = ((UpdateP2PSettingsActivity) rootView.getContext()).getFragmentManager().beginTransaction();
                    fragmentTransaction.replace(R.id.p2p__update_settings_container, fragment, "P2PUpdateDefaultAccountScreen");
                    fragmentTransaction.commit();
                    break;
                }
            default:
                break;
        }
    }
}
