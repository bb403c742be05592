/*
 * Second step of enrolling an email address or mobile number for alerts: it sends an activation
 * code and then submits the code the user enters. The address comes from the "phone_number" or
 * "email" argument. Wherever both fields are checked, a non-empty email is used first and the
 * phone number otherwise. The "verify" argument sends the code as soon as the view is created.
 * Sticky AlertSettingsRequest events drive the rest of the flow: 2027 resends the code, 2029
 * submits it, 2030 and 2062 switch to page 2 on success, and 2010, 2011 and 2028 close the
 * progress indicator.
 */
package com.welriren.mobilebanking.controllers.fragments.alertsettings;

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
import com.welriren.mobilebanking.views.BaseView;
import com.welriren.mobilebanking.views.alertsettings.ActivateContactFragmentView;

import java.util.concurrent.Callable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.ui.UiUtils;

import app.alerts.AlertSettingsUtils;
import app.alerts.ContactTypeId;

import app.events3.AlertSettingsRequest;

/**
 * The Class ActivateContactFragment.
 */

public class ActivateContactFragment extends BaseFragment {

    /** The contact view. */
    public ActivateContactFragmentView contactView;

    /** The phone number. */
    public String phoneNumber;

    /** The email. */
    public String email;

    public ActivateContactFragment() {}

    /**
     * The int argument is ignored.
     */
    public ActivateContactFragment(int i) {}

    /*
     * (non-Javadoc)
     *
     * @see com.welriren.mobilebanking.controllers.fragments.BaseFragment#getBaseView()
     */
    @Override
    public BaseView getBaseView() {
        return contactView;
    }

    /*
     * (non-Javadoc)
     *
     * @see androidx.fragment.app.Fragment#onCreateView(android.view.
     * LayoutInflater, android.view.ViewGroup, android.os.Bundle)
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Assumes the host is an AddContactActivity; its isEmailProfile flag picks the page name.
        if (((AddContactActivity) getActivity()).isEmailProfile) {
            adobePageName = "alertEnrollEmailStep2";
        } else {
            adobePageName = "alertEnrollMobileStep2";
        }
        contactView = new ActivateContactFragmentView(inflater, container, this);

        // When both keys are present, only the phone number is read and email stays null.
        if (getArguments().containsKey("phone_number")) {
            phoneNumber = getArguments().getString("phone_number");
        } else if (getArguments().containsKey("email")) {
            email = getArguments().getString("email");
        }

        // Only the presence of the "verify" key is checked, not its value.
        if (getArguments().containsKey("verify")) {
            ((BaseActivity) getActivity()).callService(new Callable() {
                @Override
                public Object call() {
                    // Closes any open popup before the blocking progress indicator is shown.
                    UiUtils.closePopup2();
                    UiUtils.showProgress(getActivity(), true, false);
                    AlertSettingsBusinessLogic businessLogic = AlertSettingsBusinessLogic.getInstance();
                    businessLogic.register(2027);
                    if (!TextUtils.isEmpty(email)) {
                        businessLogic.sendActivationCode(email, ContactTypeId.EMAIL.getValue());
                    } else {
                        // Hyphens are stripped before sending, so 123-456-7890 is sent as
                        // 1234567890.
                        businessLogic.sendActivationCode(phoneNumber.replaceAll("[-]", ""), ContactTypeId.MOBILE_PHONE.getValue());
                    }
                    return 1;
                }
            }, false);
        }

        return contactView.rootView;
    }

    @Subscribe(sticky = true)
    public void onEvent(final AlertSettingsRequest request) {
        switch (request.code) {
            case 2030:
                UiUtils.showProgress(getActivity(), false, false);
                Bundle bundle = new Bundle();
                // The 2030 event carries the enrolled contact. Its number is formatted for display
                // and passed on with the model to the page at index 2.
                AddContactModel contact = request.contact;
                bundle.putString("phone_number",
                        AlertSettingsUtils.formatPhoneNumber(contact.getNumber()));
                bundle.putSerializable("contact_model", contact);
                // With no fragmentSwitcher, the progress indicator is still closed but the page
                // does not change.
                if (fragmentSwitcher != null) {
                    fragmentSwitcher.switchFragment(2,
                            bundle);
                }
                break;

            case 2011:
                UiUtils.showProgress(getActivity(), false, false);
                AddContactActivity activity = (AddContactActivity) getActivity();
                UiUtils.showOrUpdatePopup(getActivity(), request.message, activity.activityView.toolbar);
                break;

            case 2062:
                UiUtils.showProgress(getActivity(), false, false);
                Bundle emailBundle = new Bundle();
                // For email, request.message holds the address, which becomes the only argument of
                // the next page.
                emailBundle.putString("email", request.message);
                if (fragmentSwitcher != null) {
                    fragmentSwitcher.switchFragment(2,
                            emailBundle);
                }
                break;

            case 2010:
                UiUtils.showProgress(getActivity(), false, false);

                // The server error code travels in the priority field.
                int errorCode = request.priority;
                // Codes 40185 and 40186 get a dedicated alert. Codes 40188, 40189, 40190 and 40199
                // are re-posted as a non-sticky 2038 with the same message. Any other code shows a
                // popup anchored to the host toolbar.
                if (errorCode == 40186 || errorCode == 40185) {
                    AlertSettingsUtils.showAlertMessage(getActivity(), request.message);
                } else if (errorCode == 40188 ||  errorCode == 40189 ||  errorCode == 40190 ||  errorCode == 40199) {
                    EventBus.getDefault().post(new AlertSettingsRequest(2038, request.message));
                } else {
                    UiUtils.showOrUpdatePopup(getActivity(), request.message, ((AddContactActivity) getActivity()).activityView.toolbar);
                }

                break;

            case 2027:
                ((BaseActivity) getActivity()).callService(new Callable() {
                    @Override
                    public Object call() {
                        UiUtils.closePopup2();
                        UiUtils.showProgress(getActivity(), true, false);
                        AlertSettingsBusinessLogic businessLogic = AlertSettingsBusinessLogic.getInstance();
                        // Registers 2027 again, the same code the first send uses, so a resend
                        // follows the same path as the original send.
                        businessLogic.register(request.code);
                        if (!TextUtils.isEmpty(email)) {
                            businessLogic.sendActivationCode(email, ContactTypeId.EMAIL.getValue());
                        } else {
                            businessLogic.sendActivationCode(phoneNumber.replaceAll("[-]", ""), ContactTypeId.MOBILE_PHONE.getValue());
                        }
                        return 1;
                    }
                }, false);
                break;

            case 2028:
                UiUtils.showProgress(getActivity(), false, false);
                break;

            case 2029:
                ((BaseActivity) getActivity()).callService(new Callable() {
                    @Override
                    public Object call() {
                        UiUtils.closePopup2();
                        UiUtils.showProgress(getActivity(), true, false);
                        AlertSettingsBusinessLogic businessLogic = AlertSettingsBusinessLogic.getInstance();
                        businessLogic.register(request.code);
                        if (!TextUtils.isEmpty(email)) {
                            // For 2029, request.message holds the activation code the user
                            // entered.
                            businessLogic.activateEmail(email, request.message);
                        } else {
                            // The phone number is passed as stored, with its hyphens, unlike in
                            // the send calls above.
                            businessLogic.activateMobileNumber(phoneNumber, request.message);
                        }

                        return 1;
                    }
                }, false);
                break;
        }

        // Removes the sticky event for every code, handled or not, so nothing replays when
        // onResume registers the fragment again.
        EventBus.getDefault().removeStickyEvent(request);
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
        // Hides the keyboard as well, so it does not stay open after the fragment leaves the
        // screen.
        UiUtils.hideSoftKeyboard2(getActivity());
    }

    @Override
    public void onDetach() {
        super.onDetach();
        UiUtils.closePopup2();
        UiUtils.hideSoftKeyboard2(getActivity());
    }

    @Override
    public void onResume() {
        super.onResume();
        // This is the fragment's only registration point. Any sticky event posted before the first
        // resume is delivered here.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

}
