/*
 * Inflates the alert-contact edit activity, sets up its toolbar and chooses which editing fragment
 * to show. The choice reads the saved-state bundle: the profile string, the primary flag of the
 * AlertDeliverySettingsModel under value, and whether AlertSettingsUtils reports alerts access.
 * The chosen fragment gets the whole bundle as arguments and is added to fragment_container in one
 * transaction. The inflated root's context is cast to UpdateProfileActivity for the action bar and
 * fragment manager, so it must be one.
 */
package com.welriren.mobilebanking.views.alertsettings;

import android.app.FragmentTransaction;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.alerts.AlertSettingsUtils;

import com.welriren.mobilebanking.controllers.activities.alertsettings.UpdateProfileActivity;
import com.welriren.mobilebanking.controllers.fragments.BaseFragment;
import com.welriren.mobilebanking.controllers.fragments.alertsettings.UpdateAlertContactSettingsFragment;
import com.welriren.mobilebanking.controllers.fragments.alertsettings.UpdateAlertEmailFragment;
import com.welriren.mobilebanking.controllers.fragments.alertsettings.UpdateAlertNicknameFragment;
import com.welriren.mobilebanking.controllers.fragments.alertsettings.UpdateNicknameFragment;
import com.welriren.mobilebanking.controllers.fragments.alertsettings.UpdatePhoneFragment;
import com.welriren.mobilebanking.controllers.fragments.alertsettings.UpdatePrimaryEmailFragment;
import com.welriren.mobilebanking.controllers.fragments.alertsettings.UpdateSecondaryEmailFragment;
import com.welriren.mobilebanking.model.alertsettings.AlertDeliverySettingsModel;
import com.welriren.mobilebanking.views.BaseView;
import com.welriren.mobilebanking.views.IView;
import com.mtb.mbanking.sc.retail.prod.R;

public class UpdateProfileActivityView extends BaseView implements IView {
    /**
     * Filled by ButterKnife.bind in the constructor and used right after for the action bar, so
     * binding has to come first.
     */
    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    public final View rootView;
    /**
     * Stays null when there is no bundle, no profile key or no matching profile; then nothing is
     * added to the container.
     */
    public BaseFragment fragment = null;
    public UpdateProfileActivityView(LayoutInflater inflater, Bundle savedInstanceState) {
        // Inflated without a parent ViewGroup.
        rootView = inflater.inflate(R.layout.update_profile_activity_view, null);
        unbinder = ButterKnife.bind(this, rootView);

        ((UpdateProfileActivity) rootView.getContext()).setSupportActionBar(toolbar);
        ((UpdateProfileActivity) rootView.getContext()).getSupportActionBar().setDisplayShowHomeEnabled(false);

        // Needed because the email and push cases compare profile against localized strings, while
        // DND and Text are fixed literals.
        Resources resources = rootView.getContext().getResources();

        // With no saved bundle, no fragment is chosen and only the close icon setup below runs.
        if (savedInstanceState != null) {
            /**
             * These checks are used to fetch already saved/stored data value
             */
           if(savedInstanceState.containsKey("profile")) {
               // Read whenever profile is present; the email branches on both paths depend on its
               // isPrimary result.
               AlertDeliverySettingsModel mainSettings= (AlertDeliverySettingsModel) savedInstanceState.get("value");

               // With access, each profile gets a dedicated fragment; without it, secondary email
               // and phone share UpdateAlertContactSettingsFragment. For example, profile Text
               // gives UpdatePhoneFragment with access and UpdateAlertContactSettingsFragment
               // without.
               if (AlertSettingsUtils.hasAlertsAccess()) {
                   if (savedInstanceState.getString("profile").equals(resources.getString(R.string.email_header)) &&
                           mainSettings.isPrimary()) {
                       ((UpdateProfileActivity) rootView.getContext()).getSupportActionBar().setTitle(rootView.getContext().getString(R.string.alerts_update_email_header));
                       // Each fragment receives the entire saved bundle, including profile and
                       // value, as its arguments.
                       fragment = new UpdatePrimaryEmailFragment(0);
                       fragment.setArguments(savedInstanceState);
                   }
                   else if (savedInstanceState.getString("profile").equals(resources.getString(R.string.email_header)) &&
                           !mainSettings.isPrimary()) {
                       ((UpdateProfileActivity) rootView.getContext()).getSupportActionBar().setTitle(rootView.getContext().getString(R.string.alerts_update_email_header));
                       fragment = new UpdateSecondaryEmailFragment(0);
                       fragment.setArguments(savedInstanceState);
                   }


                   else if (savedInstanceState.getString("profile").equals("DND") || savedInstanceState.getString("profile").equals("Text")) {
                       ((UpdateProfileActivity) rootView.getContext()).getSupportActionBar().setTitle(rootView.getContext().getString(R.string.alerts_update_mobile_page_title));
                       fragment = new UpdatePhoneFragment(0);
                       fragment.setArguments(savedInstanceState);
                   } else if (savedInstanceState.getString("profile").equals(resources.getString(R.string.lbl_push_notification))) {
                       ((UpdateProfileActivity) rootView.getContext()).getSupportActionBar().setTitle(rootView.getContext().getString(R.string.update_nickname_page_title));
                       fragment = new UpdateNicknameFragment();
                       fragment.setArguments(savedInstanceState);
                   }
               }
                else {

                   if (savedInstanceState.getString("profile").equals(resources.getString(R.string.email_header)) &&
                           mainSettings.isPrimary()) {
                       ((UpdateProfileActivity) rootView.getContext()).getSupportActionBar().setTitle(rootView.getContext().getString(R.string.alerts_update_email_header));
                       fragment = new UpdateAlertEmailFragment(0);
                       fragment.setArguments(savedInstanceState);
                   }
                   else if (savedInstanceState.getString("profile").equals(resources.getString(R.string.email_header)) &&
                           !mainSettings.isPrimary()) {
                       ((UpdateProfileActivity) rootView.getContext()).getSupportActionBar().setTitle(rootView.getContext().getString(R.string.alerts_update_email_header));
                       // Without access, a secondary email uses the generic contact-settings
                       // fragment.
                       fragment = new UpdateAlertContactSettingsFragment(0);
                       fragment.setArguments(savedInstanceState);
                   }
                   else if (savedInstanceState.getString("profile").equals(resources.getString(R.string.push_header))) {
                       ((UpdateProfileActivity) rootView.getContext()).getSupportActionBar().setTitle(rootView.getContext().getString(R.string.alerts_update_nickname_page_title));
                       fragment = new UpdateAlertNicknameFragment(0);
                       fragment.setArguments(savedInstanceState);
                       }

                        else if (savedInstanceState.getString("profile").equals("DND") || savedInstanceState.getString("profile").equals("Text")) {
                        ((UpdateProfileActivity) rootView.getContext()).getSupportActionBar().setTitle(rootView.getContext().getString(R.string.alerts_update_mobile_page_title));
                        // Phone profiles without access also fall back to the generic
                        // contact-settings fragment.
                        fragment = new UpdateAlertContactSettingsFragment(0);
                        fragment.setArguments(savedInstanceState);
                   }
            }


            // At most one fragment is created, so one add plus commit places it; commit schedules
            // the transaction instead of running it immediately.
            if(fragment != null) {
                FragmentTransaction fragmentTransaction = ((UpdateProfileActivity) rootView.getContext()).getFragmentManager().beginTransaction();
                fragmentTransaction.add(R.id.fragment_container, fragment);
                fragmentTransaction.commit();
            }
           }
        }
        // The close icon and its accessibility description are set whether or not a fragment was
        // chosen.
        toolbar.setNavigationIcon(R.drawable.icon_close_button);
        toolbar.setNavigationContentDescription(rootView.getContext().getString(R.string.contentdesc_navigation_close));
    }
}
