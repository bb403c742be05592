package com.welriren.mobilebanking.controllers.fragments.alertsettings;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welriren.mobilebanking.businesslogic.alertsettings.AlertSettingsBusinessLogic;
import com.welriren.mobilebanking.controllers.activities.BaseActivity;
import com.welriren.mobilebanking.controllers.activities.alertsettings.AddContactActivity;
import com.welriren.mobilebanking.controllers.fragments.BaseFragment;
import com.welriren.mobilebanking.model.alertsettings.AddContactModel;
import com.welriren.mobilebanking.model.alertsettings.ContactPreferencesModel;
import com.welriren.mobilebanking.model.alertsettings.MandatoryAlertModel;
import com.welriren.mobilebanking.views.BaseView;
import com.welriren.mobilebanking.views.alertsettings.AddContactConfirmationFragmentView;
import com.mtb.mbanking.sc.retail.prod.R;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.events3.AlertSettingsRequest;
import app.prefs.AppSession;
import app.ui.UiUtils;

/**
 * Step 3 of adding an alert contact (AddContactActivity): the confirmation. From the review-primary-mobile
 * interstitial (extra show_suspicious_enroll_check false), Agree makes the new mobile number the primary one: the
 * alert preferences are read again (2001, then 2002 where the view keeps the mandatory alerts and posts 2085), the
 * mandatory alerts move to the new number (2086), the old primary number is unset (2082) and the new one set (2080);
 * the activity then ends with RESULT_OK.
 */
public class AddContactConfirmationFragment extends BaseFragment {

    public AddContactConfirmationFragmentView viewModel;

    /** The primary mobile number before the new one takes its place; empty when there was none. */
    public String primaryContactId;

    public AddContactConfirmationFragment() {}

    public AddContactConfirmationFragment(int i) {}

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (((AddContactActivity) getActivity()).isEmailProfile) {
            adobePageName = "alertEnrollEmailStep3";
        } else {
            adobePageName = "alertEnrollMobileStep3";
        }
        viewModel = new AddContactConfirmationFragmentView(inflater, container, this);
        return viewModel.rootView;
    }

    @Override
    public BaseView getBaseView() {
        return viewModel;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    /** The new number's contact id, from the activation step's answer. */
    public final String newContactId() {
        AddContactModel contact = (AddContactModel) getArguments().getSerializable("contact_model");
        return contact == null ? null : contact.getId();
    }

    /** Sends Set_Primary or UnSet_Primary for the contact; the answer comes back under code. */
    public final void updatePrimary(final int code, final String contactId, final String action) {
        ((BaseActivity) getActivity()).callService(() -> {
            AlertSettingsBusinessLogic businessLogic = AlertSettingsBusinessLogic.getInstance();
            businessLogic.register(code);
            businessLogic.updatePrimaryIndicator(contactId, action, "reviewPrimaryMobilePhone");
            return 1;
        }, false);
    }

    @Subscribe(sticky = true)
    public void onEvent(final AlertSettingsRequest request) {
        switch (request.code) {
            case 2001:
                ((BaseActivity) getActivity()).callService(() -> {
                    AlertSettingsBusinessLogic businessLogic = AlertSettingsBusinessLogic.getInstance();
                    businessLogic.register(2001);
                    businessLogic.fetchAlertPreferences();
                    return 1;
                }, false);
                break;
            case 2085: {
                primaryContactId = null;
                ContactPreferencesModel contactPrefs = (ContactPreferencesModel) getActivity().getIntent().getSerializableExtra("contact_prefs_model");
                if (contactPrefs != null && contactPrefs.getPhoneList() != null) {
                    for (ContactPreferencesModel.Phone phone : contactPrefs.getPhoneList()) {
                        if (phone.isPrimary()) {
                            primaryContactId = phone.getId();
                        }
                    }
                }
                final ArrayList<MandatoryAlertModel> list = (ArrayList<MandatoryAlertModel>) AppSession.getObject("mandatoryAlertSettings");
                if (TextUtils.isEmpty(primaryContactId) || list == null) {
                    updatePrimary(2080, newContactId(), "Set_Primary");
                } else {
                    ((BaseActivity) getActivity()).callService(() -> {
                        AlertSettingsBusinessLogic businessLogic = AlertSettingsBusinessLogic.getInstance();
                        businessLogic.register(2086);
                        businessLogic.updateSuspiciousAlertContacts(list, primaryContactId, newContactId(), true);
                        return 1;
                    }, false);
                }
                break;
            }
            case 2086:
                updatePrimary(2082, primaryContactId, "UnSet_Primary");
                break;
            case 2082:
                updatePrimary(2080, newContactId(), "Set_Primary");
                break;
            case 2080:
                UiUtils.showProgress(getActivity(), false, false);
                getActivity().setResult(Activity.RESULT_OK, getActivity().getIntent());
                getActivity().finish();
                break;
            case 2003:
            case 2010:
            case 2011:
            case 2081:
            case 2083:
            case 2088:
                UiUtils.showProgress(getActivity(), false, false);
                UiUtils.showOrUpdatePopup(getActivity(), getString(R.string.err_msg_primary_failed),
                        ((AddContactActivity) getActivity()).activityView.toolbar);
                break;
            default:
                return;
        }
        EventBus.getDefault().removeStickyEvent(request);
    }
}
