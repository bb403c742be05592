/*
 * Changes the primary alert email address stored in the "value" AlertDeliverySettingsModel
 * argument. A sticky code-2006 event carries the new address in its message. When its selected
 * flag is true a confirmation dialog comes first; otherwise the update is sent at once. Either way
 * the model's value becomes the address and updateEmailAddress is called with code 2007
 * registered. The 2007 event opens a success dialog whose OK sets RESULT_OK and finishes the
 * activity, and 2010 and 2011 report errors. Every event first passes through
 * AlertsBaseFragment.onEvent for the P2P-token codes.
 */
package com.welriren.mobilebanking.controllers.fragments.alertsettings;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;

import app.alerts.AlertSettingsUtils;
import app.events3.AlertSettingsRequest;
import app.ui.UiUtils;

import com.welriren.mobilebanking.businesslogic.alertsettings.AlertSettingsBusinessLogic;
import com.welriren.mobilebanking.controllers.DialogActionListener;
import com.welriren.mobilebanking.controllers.activities.BaseActivity;
import com.welriren.mobilebanking.controllers.activities.alertsettings.UpdateProfileActivity;
import com.welriren.mobilebanking.model.alertsettings.AlertDeliverySettingsModel;
import com.welriren.mobilebanking.views.BaseView;
import com.welriren.mobilebanking.views.alertsettings.UpdateAlertEmailFragmentView;
import com.mtb.mbanking.sc.retail.prod.R;

import java.util.concurrent.Callable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class UpdateAlertEmailFragment extends AlertsBaseFragment implements DialogActionListener {

    public final static int DEFAULT_CODE;

    static {
        DEFAULT_CODE = 0;
    }

    public UpdateAlertEmailFragment() {
        // Both constructors pass 0 to AlertsBaseFragment, which ignores the value.
        super(0);
    }

    public UpdateAlertEmailFragment(int i) {
        super(0);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        adobePageName = "alertEditPrimaryEmailAddress";
        // The view is held only in a local variable, so getBaseView has nothing to return and
        // returns null.
        UpdateAlertEmailFragmentView contentView = new UpdateAlertEmailFragmentView(inflater, container, this);
        return contentView.rootView;
    }

    @Override
    public final BaseView getBaseView() {
        return null;
    }

    @Override
    @Subscribe(sticky = true)
    public void onEvent(final AlertSettingsRequest request) {
        super.onEvent(request);

        switch (request.code) {
            case 2006: {
                if (request.selected) {// Show dialog.
                    // Progress is hidden while the dialog is up and shown again only if OK is
                    // pressed.
                    UiUtils.showProgress(getActivity(), false, false);

                    Resources resources = getActivity().getResources();

                    // The dialog has an empty title, and its body formats the new address into
                    // alerts_update_email_popup_message.
                    String dialogTitle = "";
                    String dialogBody = resources.getString(R.string.alerts_update_email_popup_message, request.message);
                    String dialogPositive = resources.getString(R.string.ok);
                    String dialogNegative = resources.getString(R.string.cancel);

                    UiUtils.showCharSequenceDialog(getActivity(), dialogTitle, dialogBody, dialogPositive, dialogNegative, new DialogActionListener() {
                        @Override
                        public void onPositiveAction() {
                            UiUtils.showProgress(getActivity(), true, false);
                            // The address is captured before callService so the inner Callable
                            // reads a local rather than the request field.
                            final String emailAddress = request.message;
                            ((BaseActivity) getActivity()).callService(new Callable() {
                                @Override
                                public Object call() {
                                    AlertSettingsBusinessLogic alertSettingsBusinessLogic = AlertSettingsBusinessLogic.getInstance();
                                    alertSettingsBusinessLogic.register(2007);
                                    // Arguments are read when call() runs, not when the dialog was
                                    // built.
                                    Bundle bundle = getArguments();
                                    if (bundle != null && bundle.containsKey("value")) {
                                        AlertDeliverySettingsModel model = (AlertDeliverySettingsModel) bundle.get("value");
                                        if (model != null) {
                                            // The new address is written into the model before it
                                            // is sent. Without a model, 2007 is registered but no
                                            // request goes out.
                                            model.setValue(emailAddress);

                                            alertSettingsBusinessLogic.updateEmailAddress(model);
                                        }
                                    }
                                    return 1;
                                }
                            }, false);
                        }

                        // Cancel sends nothing, and progress stays hidden from the step above.
                        @Override
                        public void onNegativeAction() {

                        }
                    });
                } else {// Call update email address callback.
                    ((BaseActivity) getActivity()).callService(new Callable() {
                        @Override
                        public Object call() {
                            // Unlike the dialog path, no progress indicator is shown before this
                            // update is sent.
                            AlertSettingsBusinessLogic alertSettingsBusinessLogic = AlertSettingsBusinessLogic.getInstance();
                            alertSettingsBusinessLogic.register(2007);
                            Bundle bundle = getArguments();
                            if (bundle != null && bundle.containsKey("value")) {
                                AlertDeliverySettingsModel model = (AlertDeliverySettingsModel) bundle.get("value");
                                if (model != null) {
                                    model.setValue(request.message);

                                    alertSettingsBusinessLogic.updateEmailAddress(model);
                                }
                            }
                            return 1;
                        }
                    }, false);
                }
            }
            break;
            case 2007: {
                UiUtils.showProgress(getActivity(), false, false);
                // Passing this fragment as the listener makes the dialog's OK run
                // onPositiveAction.
                UiUtils.showDialog(getActivity(), getActivity().getResources().getString(R.string.alerts_email_success_header),
                        getActivity().getResources().getString(R.string.alerts_email_success_pop_up_message), this);
            }
            break;
            case 2010:
            case 2011: {
                UiUtils.showProgress(getActivity(), false, false);
                String message = request.message;
                int priority = request.priority;
                // Priorities 40186 and 40185 get an alert dialog, and every other priority gets a
                // popup anchored to the UpdateProfileActivity toolbar.
                if (priority == 40186 || priority == 40185) {
                    AlertSettingsUtils.showAlertMessage(getActivity(), message);
                } else {
                    Toolbar toolbar = ((UpdateProfileActivity) getActivity()).view.toolbar;
                    UiUtils.showOrUpdatePopup(getActivity(), message, toolbar);
                }
            }
            break;
        }

        // Clears the event from the sticky store once more after the base class's removal.
        EventBus.getDefault().removeStickyEvent(request);
    }

    @Override
    public final void onPositiveAction() {
        // Returns RESULT_OK to the launching screen and closes the host activity.
        getActivity().setResult(Activity.RESULT_OK);
        getActivity().finish();
    }

    @Override
    public final void onNegativeAction() {
    }
}
