/*
 * Builds the device-nickname editing screen. It inflates the layout, binds the views, and reads an
 * AlertDeliverySettingsModel from the fragment's "value" argument to pre-fill the nickname. A
 * "current device" marker is shown when the model's device id matches this device's UUID. Save
 * trims and validates the text, then posts the updated model as an AlertSettingsRequest on
 * EventBus. Cancel finishes the host with RESULT_CANCELED. Every view except CustomEditText hides
 * the keyboard on touch, and both actions cast the view's context to UpdateProfileActivity.
 */
package com.welriren.mobilebanking.views.alertsettings;

import android.app.Activity;
import android.os.BaseBundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welriren.mobilebanking.controllers.activities.alertsettings.UpdateProfileActivity;
import com.welriren.mobilebanking.controllers.fragments.alertsettings.UpdateAlertNicknameFragment;
import com.welriren.mobilebanking.model.alertsettings.AlertDeliverySettingsModel;
import com.welriren.mobilebanking.views.BaseView;
import com.welriren.mobilebanking.views.CustomEditText;
import com.welriren.mobilebanking.views.CustomTextViewWithTooltip;
import com.welriren.mobilebanking.views.IView;
import com.mtb.mbanking.sc.retail.prod.R;

import app.events3.AlertSettingsRequest;
import com.worklight.common.security.WLDeviceAuthManager;
import app.ui.UiUtils;

import org.greenrobot.eventbus.EventBus;

public class UpdateAlertsNicknameFragmentView extends BaseView implements IView {

    public final View rootView;

    @BindView(R.id.edt_nickname)
    AppCompatEditText nickName;

    @BindView(R.id.tv_current_device)
    AppCompatTextView tvCurrentDevice;

    @BindView(R.id.tv_deviceNameError)
    AppCompatTextView deviceNicknameError;

    /**
     * Filled only from the "value" argument; save_action changes this same object and posts it.
     */
    public AlertDeliverySettingsModel settings;

    @BindView(R.id.lbl_edit_device_nickname)
    CustomTextViewWithTooltip editDeviceNickname;

    public UpdateAlertsNicknameFragmentView(LayoutInflater inflater, ViewGroup parent,
                                            UpdateAlertNicknameFragment fragment) {
        rootView = inflater.inflate(R.layout.update_nickname_fragment_view, parent, false);
        // Binding must happen before any bound field below is touched, because they are null until
        // then.
        unbinder = ButterKnife.bind(this, rootView);
        BaseBundle bundle = fragment.getArguments();
        if(bundle != null && bundle.containsKey("value")) {
            settings = (AlertDeliverySettingsModel) bundle.get("value");
            if(settings != null){
                nickName.setText(settings.getValue());
                String id = WLDeviceAuthManager.getInstance().getDeviceUUID(rootView.getContext());
                // The device id is compared without regard to case; if the ids differ, the marker
                // keeps the visibility the layout gives it.
                if(settings.getDeviceId().equalsIgnoreCase(id)){
                    tvCurrentDevice.setVisibility(View.VISIBLE);
                }
                nickName.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // The error is only ever hidden here, once the field is non-empty; only
                        // save_action shows it again.
                        if(s.length() > 0){
                            deviceNicknameError.setVisibility(View.GONE);
                        }
                    }
                });
            }
        }
        // The tooltip setup runs whether or not a model was supplied.
        editDeviceNickname.setmTooltipKey("EditDeviceNickname");
        editDeviceNickname.setAutoLink(false);
        editDeviceNickname.setTitleEnabled(true);
        // Starts the recursive listener setup at the root, so it covers every view inflated from
        // the layout.
        setupTouchListeners(rootView);
    }

    @OnClick(R.id.btn_save)
    public void save_action(){
        String nickNameStr = nickName.getText().toString().trim();
        // The trimmed text is written back so the field shows exactly the value that gets
        // validated and saved.
        nickName.setText(nickNameStr);
        // Accepts a non-empty trimmed value with at least one ASCII letter anywhere: "  Car 1 "
        // becomes "Car 1" and passes, while "1234" or only spaces fail and show the error.
        if(!TextUtils.isEmpty(nickNameStr) && nickNameStr.matches(".*[a-zA-Z]+.*")) {
            settings.setValue(nickNameStr);
            deviceNicknameError.setVisibility(View.GONE);
            EventBus.getDefault().post(new AlertSettingsRequest(settings));
        }else{
            deviceNicknameError.setVisibility(View.VISIBLE);
            // Lets screen readers read the error aloud, because simply making it visible may not
            // be announced.
            deviceNicknameError.announceForAccessibility(deviceNicknameError.getText());
            nickName.requestFocus();
            UiUtils.showSoftKeyboard((UpdateProfileActivity) rootView.getContext());
        }
    }

    @OnClick(R.id.btn_cancel)
    public void cancel_action(){
        ((UpdateProfileActivity) rootView.getContext()).setResult(Activity.RESULT_CANCELED);
        ((UpdateProfileActivity) rootView.getContext()).finish();
    }

    public final void setupTouchListeners(View view) {
        // Set up touch listener for views other than CustomEditText to dismiss keyboard
        if (!(view instanceof CustomEditText)) {
            // Returning false leaves the event unconsumed, so the touched view still handles its
            // own clicks and scrolling.
            view.setOnTouchListener(new View.OnTouchListener() {
                public boolean onTouch(View v, MotionEvent event) {
                    UiUtils.hideSoftKeyboard2((UpdateProfileActivity) rootView.getContext());
                    return false;
                }
            });
        }

        // Recursively set up touch listeners for all child views
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                View innerView = viewGroup.getChildAt(i);
                setupTouchListeners(innerView);
            }
        }
    }
}
