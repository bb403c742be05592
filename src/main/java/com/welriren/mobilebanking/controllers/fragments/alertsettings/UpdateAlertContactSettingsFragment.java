/*
 * Edits or deletes an existing alert contact inside UpdateProfileActivity, using the "profile"
 * string and the "value" AlertDeliverySettingsModel from its arguments. Each sticky
 * AlertSettingsRequest first passes through AlertsBaseFragment.onEvent. After that, code 2033
 * sends updatePhoneNumber with 2034 registered, and code 2031 shows a delete confirmation whose OK
 * deletes an email contact with 2065 registered or a phone contact with 2032 registered. The 2034,
 * 2032 and 2065 events open a success dialog whose OK returns RESULT_OK and finishes the activity,
 * while 2010 and 2011 show errors. A RESULT_OK from a launched activity makes it fetch contact
 * preferences again under code 2005.
 */
package com.welriren.mobilebanking.controllers.fragments.alertsettings;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;

import app.prefs.AppSession;
import app.alerts.AlertSettingsUtils;
import app.events3.AlertSettingsRequest;
import app.ui.UiUtils;

import com.welriren.mobilebanking.businesslogic.alertsettings.AlertSettingsBusinessLogic;
import com.welriren.mobilebanking.controllers.DialogActionListener;
import com.welriren.mobilebanking.controllers.activities.BaseActivity;
import com.welriren.mobilebanking.controllers.activities.alertsettings.UpdateProfileActivity;
import com.welriren.mobilebanking.model.alertsettings.AlertDeliverySettingsModel;
import com.welriren.mobilebanking.views.BaseView;
import com.welriren.mobilebanking.views.alertsettings.UpdateAlertContactSettingsFragmentView;
import com.mtb.mbanking.sc.retail.prod.R;

import java.util.concurrent.Callable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class UpdateAlertContactSettingsFragment extends AlertsBaseFragment implements DialogActionListener {

    public final static int DEFAULT_ID;

    static {
        DEFAULT_ID = 0;
    }

    public UpdateAlertContactSettingsFragmentView contentView;

    public UpdateAlertContactSettingsFragment() {
        // Both constructors pass 0 to AlertsBaseFragment, which ignores the value.
        super(0);
    }

    public UpdateAlertContactSettingsFragment(int i) {
        super(0);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a RESULT_OK result triggers the refresh; any other result does nothing beyond the
        // super call.
        if (resultCode == Activity.RESULT_OK) {
            AppSession.getInstance().getClass();
            // Drops the session's cached "contactPreferences" before they are fetched again under
            // code 2005.
            AppSession.removeObject("contactPreferences");

            ((BaseActivity) getActivity()).callService(new Callable() {
                @Override
                public Object call() {
                    // Progress is shown through the content view here, unlike the
                    // UiUtils.showProgress calls elsewhere in this fragment.
                    contentView.setProgressVisible(true);

                    AlertSettingsBusinessLogic alertSettingsBusinessLogic = AlertSettingsBusinessLogic.getInstance();
                    alertSettingsBusinessLogic.register(2005);
                    alertSettingsBusinessLogic.fetchContactPreferences();
                    return 1;
                }
            }, true);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        // Compares "profile" case-insensitively with the email_header string; any other value
        // selects the mobile page name. Without a "profile" argument, adobePageName is left
        // unchanged.
        if (bundle != null && bundle.containsKey("profile")) {
            if (bundle.getString("profile").equalsIgnoreCase(getActivity().getResources().getString(R.string.email_header))) {
                adobePageName = "alertEditEmailAddress";
            } else {
                adobePageName = "alertEditMobileNumber";
            }
        }
        contentView = new UpdateAlertContactSettingsFragmentView(inflater, container, this);
        return contentView.rootView;
    }

    @Override
    public final BaseView getBaseView() {
        return contentView;
    }

    @Override
    @Subscribe(sticky = true)
    public void onEvent(final AlertSettingsRequest request) {
        // The base handles codes 2063 and 2064 and removes the sticky event first, so the switch
        // here still works on the same request object.
        super.onEvent(request);

        switch (request.code) {
            case 2033: {
                ((BaseActivity) getActivity()).callService(new Callable() {
                    @Override
                    public Object call() {
                        UiUtils.closePopup2();
                        AlertSettingsBusinessLogic alertSettingsBusinessLogic = AlertSettingsBusinessLogic.getInstance();
                        // Registers 2034, the code the case below treats as a completed update,
                        // before the arguments are checked.
                        alertSettingsBusinessLogic.register(2034);
                        Bundle bundle = UpdateAlertContactSettingsFragment.this.getArguments();
                        if (bundle != null && bundle.containsKey("value")) {
                            AlertDeliverySettingsModel model = (AlertDeliverySettingsModel) bundle.get("value");
                            // Progress and the update happen only when a model exists. Without a
                            // model, 2034 is registered but nothing is sent.
                            if (model != null) {
                                UiUtils.showProgress(UpdateAlertContactSettingsFragment.this.getActivity(), true, false);
                                alertSettingsBusinessLogic.updatePhoneNumber(model);
                            }
                        }
                        return 1;
                    }
                }, false);
            }
            break;
            case 2034: {
                UiUtils.showProgress(getActivity(), false, false);
                // Passing this fragment as the listener makes the dialog's OK run
                // onPositiveAction, which finishes the activity.
                UiUtils.showDialog(getActivity(), getActivity().getResources().getString(R.string.alerts_dnd_success_header),
                        getActivity().getResources().getString(R.string.alerts_email_success_pop_up_message), this);
            }
            break;
            case 2032: {
                UiUtils.showProgress(getActivity(), false, false);
                UiUtils.showDialog(getActivity(), getActivity().getResources().getString(R.string.alerts_dnd_success_header),
                        getActivity().getResources().getString(R.string.alerts_email_success_pop_up_message), this);
            }
            break;
            case 2010:
            case 2011: {
                UiUtils.showProgress(getActivity(), false, false);
                String message = request.message;
                int priority = request.priority;

                // Same priority split as in EnterContactDetailsFragment, except that no priority
                // is re-posted as another event.
                if (priority == 40186 || priority == 40185) {
                    AlertSettingsUtils.showAlertMessage(getActivity(), message);
                } else {
                    // The toolbar anchor requires the host to be an UpdateProfileActivity.
                    Toolbar toolbar = ((UpdateProfileActivity) getActivity()).view.toolbar;
                    UiUtils.showOrUpdatePopup(getActivity(), message, toolbar);
                }
            }
            break;
            case 2065: {
                UiUtils.showProgress(getActivity(), false, false);
                UiUtils.showDialog(getActivity(), getActivity().getResources().getString(R.string.alerts_delete_email_success_header),
                        getActivity().getResources().getString(R.string.alerts_email_success_pop_up_message), this);
            }
            break;
            case 2031: {
                UiUtils.showProgress(getActivity(), false, false);
                Resources resources = getActivity().getResources();
                // Both stay empty when there are no arguments or no "profile" key.
                String header = "";
                String profile = "";
                Bundle bundle = getArguments();
                if (bundle != null) {

                    if (bundle.containsKey("profile")) {
                        profile = bundle.getString("profile");
                        if (profile.equalsIgnoreCase(resources.getString(R.string.email_header))) {
                            header = resources.getString(R.string.alerts_delete_email_popup_header);
                        } else {
                            header = resources.getString(R.string.alerts_delete_phone_header);
                        }
                    }
                    String reasonString = "";

                    if (bundle.containsKey("value")) {
                        AlertDeliverySettingsModel model = (AlertDeliverySettingsModel) bundle.get("value");
                        if (model != null) {
                            // The combined alerts-and-P2P wording is used only when the model is
                            // verified and request.selected is true. Verified with selected false,
                            // or not verified at all, uses the plain delete wording. Both are
                            // formatted with model.getValue().
                            if (model.isVerified()) {
                                if (request.selected) {
                                    reasonString = resources.getString(R.string.alerts_and_p2p_delete_contact_popup_message, model.getValue());
                                } else {
                                    reasonString = resources.getString(R.string.alerts_delete_contact_popup_message, model.getValue());
                                }
                            } else {
                                reasonString = resources.getString(R.string.alerts_delete_contact_popup_message, model.getValue());
                            }

                            String message = reasonString;
                            // A final copy is needed because profile is reassigned above, and the
                            // anonymous classes below can capture only effectively final locals.
                            final String profileCopy = profile;
                            UiUtils.showCharSequenceDialog(getActivity(), header, message, resources.getString(R.string.ok), resources.getString(R.string.cancel), new DialogActionListener() {
                                @Override
                                public void onPositiveAction() {
                                    ((BaseActivity) getActivity()).callService(new Callable() {
                                        @Override
                                        public Object call() {
                                            UiUtils.showProgress(getActivity(), true, false);

                                            AlertSettingsBusinessLogic alertSettingsBusinessLogic = AlertSettingsBusinessLogic.getInstance();

                                            // Email versus phone is checked again when OK is
                                            // pressed. The registered code, 2065 or 2032, selects
                                            // which success header the reply shows.
                                            if (profileCopy.equalsIgnoreCase(getActivity().getResources().getString(R.string.email_header))) {
                                                alertSettingsBusinessLogic.register(2065);
                                                alertSettingsBusinessLogic.deleteEmailContact(model);
                                            } else {
                                                alertSettingsBusinessLogic.register(2032);
                                                alertSettingsBusinessLogic.deletePhoneContact(model);
                                            }
                                            return 1;
                                        }
                                    }, false);
                                }

                                // Cancel sends nothing and leaves progress hidden.
                                @Override
                                public void onNegativeAction() {
                                }
                            });
                        }
                    }
                }
            }
            break;
        }

        // Clears the event from the sticky store once more after the base class's removal.
        EventBus.getDefault().removeStickyEvent(request);
    }

    @Override
    public final void onPositiveAction() {
        // Tells the caller the contact changed, then closes UpdateProfileActivity.
        getActivity().setResult(Activity.RESULT_OK);
        getActivity().finish();
    }

    @Override
    public final void onNegativeAction() {
    }
}
