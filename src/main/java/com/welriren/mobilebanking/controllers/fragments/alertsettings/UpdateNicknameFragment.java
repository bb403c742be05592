/*
 * Edits one smart device from alert settings and drives the multi-step change of its primary flag.
 * The device is the AlertDeliverySettingsModel under "value" in the arguments. Every server call
 * runs as a Callable through the host BaseActivity.callService and registers a code with
 * AlertSettingsBusinessLogic that matches one of the cases in onEvent. Making a device primary
 * runs 2085, 2086, 2082 and 2080 in turn: drop the current primary from the mandatory alerts,
 * unset it, set the selected device, then prune the cached mandatory alerts. primaryDeviceId
 * carries the current primary between those steps.
 */
package com.welriren.mobilebanking.controllers.fragments.alertsettings;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;

import com.welriren.mobilebanking.businesslogic.alertsettings.AlertSettingsBusinessLogic;
import com.welriren.mobilebanking.controllers.DialogActionListener;
import com.welriren.mobilebanking.controllers.activities.BaseActivity;
import com.welriren.mobilebanking.controllers.activities.alertsettings.UpdateProfileActivity;
import com.welriren.mobilebanking.controllers.fragments.BaseFragment;
import com.welriren.mobilebanking.model.alertsettings.Alert;
import com.welriren.mobilebanking.model.alertsettings.AlertDeliverySettingsModel;
import com.welriren.mobilebanking.model.alertsettings.ContactPreferencesModel;
import com.welriren.mobilebanking.model.alertsettings.MandatoryAlertModel;
import com.welriren.mobilebanking.views.BaseView;
import com.welriren.mobilebanking.views.alertsettings.UpdateNicknameFragmentView;
import com.mtb.mbanking.sc.retail.prod.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.prefs.AppSession;

import app.ui.UiUtils;

import app.events3.AlertSettingsRequest;

import app.logging.Logger;

import unnamed.ErrorLogger;

public class UpdateNicknameFragment extends BaseFragment implements DialogActionListener {

    /**
     * Built in onCreateView and returned by getBaseView; it is null before the view exists.
     */
    public UpdateNicknameFragmentView nicknameView;
   /**
    * Id of the device flagged primary in the cached contact preferences. It is found on 2085 and
    * again on 2080, and read by the 2086 step and by UpdateNicknameMandatoryCallable.
    */
   public String primaryDeviceId=null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        adobePageName = "alertEditDeviceNickname";
        nicknameView = new UpdateNicknameFragmentView(inflater, container, this);
        return nicknameView.rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // EventBus rejects registering the same subscriber twice, hence the isRegistered check
        // here and in onResume.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Returns the model under "value" in the arguments, or null when there are no arguments or no
     * such key.
     */
    public AlertDeliverySettingsModel getDeliverySettings() {
        Bundle args = getArguments();
        if (args != null && args.containsKey("value")) {
            return (AlertDeliverySettingsModel) args.get("value");
        }
        return null;
    }

    /**
     * Sticky, so the last request is delivered again at each register in onResume; the cases that
     * end with removeStickyEvent are not replayed. The keyboard is hidden first for every code.
     */
    @Subscribe(sticky = true)
    public void onEvent(AlertSettingsRequest request) {
        UiUtils.hideSoftKeyboard(getActivity());
        String message = request.message;
        int code = request.code;
        switch (code) {
            case 2010:
            case 2011:
                UiUtils.showProgress(getActivity(), false, false);
                // Error codes hide progress and show the message in a popup anchored to the
                // UpdateProfileActivity toolbar, so the host must be that activity.
                Toolbar toolbar = ((UpdateProfileActivity) getActivity()).view.toolbar;
                UiUtils.showOrUpdatePopup(getActivity(), message, toolbar);
                EventBus.getDefault().removeStickyEvent(request);
                break;
            // 2008 saves the nickname carried in request.deliverySettings and registers 2009
            // first; the callable closes any open popup and shows progress itself.
            case 2008:
                ((BaseActivity) getActivity()).callService(new Callable() {
                    @Override
                    public Object call() throws Exception {
                        UiUtils.closePopup();
                        UiUtils.showProgress(getActivity(), true, false);
                        AlertSettingsBusinessLogic alertSettingsBusinessLogic=AlertSettingsBusinessLogic.getInstance();
                        alertSettingsBusinessLogic.register(2009);
                        alertSettingsBusinessLogic.updateDeviceNickname(request.deliverySettings);
                        return 1;
                    }
                }, false);
                break;
            case 2031:
                UiUtils.showProgress(getActivity(), false, false);
                // 2031 and 2021 use this fragment as the dialog listener, so their OK ends in
                // onPositiveAction and the screen closes.
                UiUtils.showDialog(getActivity(), getActivity().getResources().getString(R.string.alerts_mobile_device_success_header), getActivity().getResources().getString(R.string.alerts_email_success_pop_up_message), this);
                EventBus.getDefault().removeStickyEvent(request);
                break;
            // 2075 confirms the delete, with the device's value in the message. OK runs
            // UpdateNicknameDeleteCallable and Cancel does nothing. With no delivery settings, no
            // dialog is shown.
            case 2075:
                Resources resources  = getActivity().getResources();
                String header = resources.getString(R.string.alerts_delete_device_header);
                AlertDeliverySettingsModel settings = getDeliverySettings();
                if (settings != null){
                    String body = resources.getString(R.string.alerts_delete_device_popup_message, settings.getValue());
                    UiUtils.showCharSequenceDialog(getActivity(), header, body, resources.getString(R.string.ok), resources.getString(R.string.cancel), new DialogActionListener() {
                        @Override
                        public void onPositiveAction() {
                            ((BaseActivity) getActivity()).callService(new UpdateNicknameDeleteCallable(UpdateNicknameFragment.this, settings), false);
                        }

                        @Override
                        public void onNegativeAction() {
                        }
                    });
                }
                EventBus.getDefault().removeStickyEvent(request);
                break;
            case 2021:
                UiUtils.showProgress(getActivity(), false, false);
                UiUtils.showDialog(getActivity(), getActivity().getResources().getString(R.string.alerts_delete_device_success_header), getActivity().getResources().getString(R.string.alerts_email_success_pop_up_message), this);
                EventBus.getDefault().removeStickyEvent(request);
                break;
            // 2082 comes after the old primary was unset: the selected device is marked primary,
            // with 2080 registered for the result.
            case 2082:
           AlertDeliverySettingsModel deliverySettings = getDeliverySettings();
           if(deliverySettings!=null){
               String id=deliverySettings.getDevice().getId();
               //Update primary device in alerts.
               ((BaseActivity) getActivity()).callService(new UpdateNicknamePrimaryCallable(UpdateNicknameFragment.this,2080,id,"Set_Primary"), false);
           }
                EventBus.getDefault().removeStickyEvent(request);
                break;
            // 2080 means the new primary is set, so the cached mandatory alerts are pruned.
            // primaryDeviceId is looked up again from the cached contact preferences, and in each
            // alert the first contact with that id is removed. The list is then stored back under
            // the same key.
            case 2080:
                UiUtils.showProgress(getActivity(), false, false);
                try{
                    AppSession appSession = AppSession.getInstance();
                    ContactPreferencesModel contactPreferencesModel= (ContactPreferencesModel) appSession.getObject("contactPreferences");
                    List<ContactPreferencesModel.Device> devicesList=contactPreferencesModel.getDevicesList();
                    // Takes the first device flagged primary; if none is, primaryDeviceId keeps
                    // its earlier value.
                    for (ContactPreferencesModel.Device device:devicesList){
                        if(device.isPrimary()){
                            primaryDeviceId=device.getId();
                            break;
                        }
                    }
                    appSession=AppSession.getInstance();
                    ArrayList<MandatoryAlertModel> mandatoryAlertSettings = (ArrayList<MandatoryAlertModel>) appSession.getObject("mandatoryAlertSettings");
                    for (MandatoryAlertModel model : mandatoryAlertSettings) {
                        List<Alert> alertsList = model.getAlertsList();
                        for (Alert alert : alertsList) {
                            if(alert.getContacts()!=null && alert.getContacts().size()>0){
                                for (Alert.Contact contact:alert.getContacts()){
                                    if(contact.getId().equals(primaryDeviceId)){
                                        // The loop stops right after remove, so iteration does not
                                        // go on over the list it just changed; at most one
                                        // matching contact goes per alert.
                                        alert.getContacts().remove(contact);
                                        break;
                                    }
                                }

                            }
                        }
                    }
                    appSession = AppSession.getInstance();
                    appSession.removeObject("mandatoryAlertSettings");
                    appSession = AppSession.getInstance();
                    appSession.putObject(mandatoryAlertSettings, "mandatoryAlertSettings");
                }catch (Exception e){
                    Logger.initLogger(getClass().getName());
                    ErrorLogger.logException(e, new StringBuilder("exception in updating mandatory alerts cache"));
                }


                // RESULT_OK for the caller, then a 2084 request is posted on EventBus to announce
                // the finished primary change.
                getActivity().setResult(Activity.RESULT_OK);
                EventBus.getDefault().post(new AlertSettingsRequest(2084));
                EventBus.getDefault().removeStickyEvent(request);
                break;
            // 2081 and 2083 hide progress and pass the server message on as a 2087 request.
            case 2081:
            case 2083:
                UiUtils.showProgress(getActivity(), false, false);
                EventBus.getDefault().post(new AlertSettingsRequest(2087, message));
                EventBus.getDefault().removeStickyEvent(request);
                break;
            // 2086 arrives after the current primary was removed from the mandatory alerts; the
            // unset uses the primaryDeviceId found in the 2085 step and registers 2082 for the
            // next step.
            case 2086:
                //Flag the settings tab for refresh
                AppSession.getInstance().putBoolean("refreshSettingsTab", Boolean.TRUE);
                // Unset the primary device so we can set the expected one as primary
                ((BaseActivity) getActivity()).callService(new UpdateNicknamePrimaryCallable(UpdateNicknameFragment.this,2082,this.primaryDeviceId,"UnSet_Primary"), false);
                break;

            // 2088 reports the fixed primary-failure string, rather than a server text, as a 2087
            // request.
            case 2088:
                UiUtils.showProgress(getActivity(), false, false);
                EventBus.getDefault().post(new AlertSettingsRequest(2087, getActivity().getResources().getString(R.string.err_msg_primary_failed)));
                EventBus.getDefault().removeStickyEvent(request);
                break;

            // 2085 starts a primary change: it shows progress and finds the current primary in the
            // cached contact preferences.
            case 2085: {
                UiUtils.showProgress(getActivity(), true, false);
                ContactPreferencesModel contactPreferences = (ContactPreferencesModel) AppSession.getInstance().getObject("contactPreferences");
                for (ContactPreferencesModel.Device device : contactPreferences.getDevicesList()) {
                    if (device.isPrimary()) {
                        this.primaryDeviceId = device.getId();
                        break;
                    }
                }
                // TextUtils.isEmpty treats null and "" alike; when a primary exists, the chain
                // goes through the mandatory-alert removal and 2086 instead.
                if (TextUtils.isEmpty(this.primaryDeviceId)) {
                    // No primary device yet, set the selected one directly
                    AlertDeliverySettingsModel model = getDeliverySettings();
                    if (model != null) {
                        String deviceId = model.getDevice().getId();
                        ((BaseActivity) getActivity()).callService(new UpdateNicknamePrimaryCallable(UpdateNicknameFragment.this, 2080, deviceId, "Set_Primary"), false);
                        return;
                    }
                    // Without delivery settings nothing is sent and only a log line is written.
                    Logger.initLogger(getClass().getName());
                    Logger.logMessage("Delivery settings is null");
                    return;
                }
                // The mandatory alerts list comes from ErrorLogger.getCachedObject and goes to
                // UpdateNicknameMandatoryCallable, which removes primaryDeviceId from those
                // alerts.
                ArrayList mandatoryAlerts = (ArrayList) ErrorLogger.getCachedObject("mandatoryAlertSettings");
                ((BaseActivity) getActivity()).callService(new UpdateNicknameMandatoryCallable(UpdateNicknameFragment.this, mandatoryAlerts), false);
                return;
            }

        }
    }

    @Override
    public void onPositiveAction() {
        // Success dialogs end here: the result carries searchDevice=true with RESULT_OK, and the
        // activity finishes.
        Intent intent = new Intent();
        intent.putExtra("searchDevice", true);
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
    }

    @Override
    public void onNegativeAction() {
    }

    @Override
    public BaseView getBaseView() {
        return nicknameView;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Registers again after onPause unregistered, so a sticky request posted while paused is
        // delivered on resume.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // While paused, only sticky events posted in the meantime will still reach this fragment.
        EventBus.getDefault().unregister(this);
    }
}
