/*
 * Builds and runs the screen for editing one device's alert delivery settings, starting from an
 * AlertDeliverySettingsModel that the fragment arguments carry under "value". The nickname box is
 * filled from the model and checked on save. The model then goes out on the default EventBus as an
 * AlertSettingsRequest, and delete posts its own request code. Replies arrive through the sticky
 * onEvent subscriber, which is registered only between onShow and onHide. Those replies set error
 * text, the primary-contact checkbox and the activity result. The primaryConfirmed flag links
 * onEvent to cancel_action: once set, leaving the screen no longer writes RESULT_CANCELED.
 */
package com.welriren.mobilebanking.views.alertsettings;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.welriren.mobilebanking.analytics.AnalyticsEvent;
import com.welriren.mobilebanking.controllers.activities.BaseActivity;
import com.welriren.mobilebanking.controllers.activities.alertsettings.UpdateProfileActivity;
import com.welriren.mobilebanking.controllers.adapter.Payments.PaymentTextUtils;
import com.welriren.mobilebanking.controllers.fragments.alertsettings.UpdateNicknameFragment;
import com.welriren.mobilebanking.model.alertsettings.AlertDeliverySettingsModel;
import com.welriren.mobilebanking.views.BaseView;
import com.welriren.mobilebanking.views.CustomEditText;
import com.welriren.mobilebanking.views.CustomTextViewWithTooltip;
import com.welriren.mobilebanking.views.IView;
import com.mtb.mbanking.sc.retail.prod.R;
import com.tealium.library.InstrumentationHooks;

import androidx.core.view.ViewCompat;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Map;
import java.util.WeakHashMap;

import com.worklight.common.security.WLDeviceAuthManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.ui.UiUtils;
import app.ui.AppUtils;

import app.alerts.FeatureFlags;

import app.events3.AlertSettingsRequest;

import app.logging.Logger;

import unnamed.ErrorLogger;

import app.prefs2.AnalyticsSender;

public class UpdateNicknameFragmentView extends BaseView implements IView{
    @BindView(R.id.edt_nickname)
    AppCompatEditText nickName;
    @BindView(R.id.tv_current_device)
    AppCompatTextView tvCurrentDevice;
    @BindView(R.id.tv_deviceNameError)
    AppCompatTextView deviceNicknameError;
    @BindView(R.id.lbl_edit_device_nickname)
    CustomTextViewWithTooltip editDeviceNickname;
    @BindView(R.id.tv_deviceDNDError)
    AppCompatTextView deviceDNDError;

    @BindView(R.id.markPrimaryLayout)
    LinearLayout markPrimaryLayout;

    @BindView(R.id.primaryContactDisclosure)
    AppCompatTextView primaryContactDisclosure;

    @BindView(R.id.primaryTooltip)
    CustomTextViewWithTooltip primaryContactTooltip;

    @BindView(R.id.chkbox)
    AppCompatCheckBox checkBox;

    @BindView(R.id.btn_delete)
    AppCompatTextView deleteLink;

    @BindView(R.id.tv_changePrimaryError)
    AppCompatTextView tvChangePrimaryError;

    /**
     * Stays null when the arguments have no "value" entry; save_action writes the trimmed nickname
     * into this same object before posting it.
     */
    public AlertDeliverySettingsModel deliverySettings;
    public final View rootView;
    /**
     * Set to true only by onEvent code 2084; after that, cancel_action finishes without
     * overwriting the activity result with RESULT_CANCELED.
     */
    public boolean primaryConfirmed = false;

    public UpdateNicknameFragmentView(LayoutInflater inflater, ViewGroup container,UpdateNicknameFragment nicknameFragment) {
        // Inflated with attachToRoot false, so the caller can place rootView itself; binding must
        // follow so every @BindView field is filled before use below.
        rootView = inflater.inflate(R.layout.update_nickname_view,container,false);
        unbinder = ButterKnife.bind(this, rootView);
        Bundle bundle = nicknameFragment.getArguments();
        if (bundle != null && bundle.containsKey("value")) {
            deliverySettings = (AlertDeliverySettingsModel) bundle.get("value");

            if (deliverySettings != null) {
                nickName.setText(deliverySettings.getValue());
                // The model's device id is compared case-insensitively with this device's UUID;
                // only on a match does the "current device" label become visible, otherwise it
                // keeps its layout visibility.
                String currentDeviceId = WLDeviceAuthManager.getInstance().getDeviceUUID(rootView.getContext());
                if (deliverySettings.getDevice().getDeviceId().equalsIgnoreCase(currentDeviceId)) {
                    tvCurrentDevice.setVisibility(View.VISIBLE);
                }
                // The watcher is added after setText, so filling in the stored nickname does not
                // notify it.
                nickName.addTextChangedListener(new NicknameTextWatcher(this));

                // With the flag off, the whole primary-contact section is hidden and the checkbox
                // gets no listener.
                if (FeatureFlags.isEnabled("MobileAlertsChangePrimary")) {
                    markPrimaryLayout.setVisibility(View.VISIBLE);
                    primaryContactTooltip.setmTooltipKey("MPrimaryContactDevice");
                    primaryContactTooltip.setAutoLink(false);
                    primaryContactTooltip.setTitleEnabled(true);

                    // A device that is already primary gets the box locked checked and never
                    // receives the PrimaryContactCheckedListener. Calling setChecked here therefore cannot open the
                    // confirmation dialog.
                    if (deliverySettings.isPrimary()) {
                        lockPrimaryChecked();
                    } else {
                        primaryContactDisclosure.setVisibility(View.GONE);
                        // Only non-primary devices hand over the PrimaryContactCheckedListener, so checking the box
                        // is what asks for confirmation.
                        InstrumentationHooks.setOnCheckedChangeListener(checkBox, new PrimaryContactCheckedListener(this, nicknameFragment));
                    }
                } else {
                    markPrimaryLayout.setVisibility(View.GONE);
                }
            }
        }
        // The nickname tooltip is set up whether or not the arguments held a model.
        editDeviceNickname.setmTooltipKey("DeviceNicknameDisplayMobile");
        editDeviceNickname.setAutoLink(false);
        editDeviceNickname.setTitleEnabled(true);
        // Runs last, after every view is in place, so the recursive walk covers the whole inflated
        // tree.
        attachTouchListeners(rootView);
    }

    /**
     * Wraps the event name in an AnalyticsEvent with the fixed page name "alertEditDeviceNickname"
     * and empty remaining fields, serialises it with Gson and sends it under "PageAnalytics"; any
     * exception is logged and swallowed, and view is used only for the logger's class name.
     */
    public static void logAnalytics(UpdateNicknameFragmentView view, String event) {
        try {
            AnalyticsEvent analyticsEvent = new AnalyticsEvent("alertEditDeviceNickname"
                    ,event, "", "", "");
            String analyticsEventJson = new Gson().toJson(analyticsEvent);
            AnalyticsSender.send(analyticsEventJson,"PageAnalytics");

        } catch (Exception e) {
            Logger.initLogger(view.getClass().getName());
            ErrorLogger.logException(e, new StringBuilder("Method:logButtonActionAnalytics(), Type:Gson Exception: "));
        }
    }

    @OnClick(R.id.btn_back)
    public void cancel_action() {
        // If a primary change was confirmed, any result already set, such as RESULT_OK from code
        // 2009, is kept when the activity finishes.
        if (!primaryConfirmed) {
            ((UpdateProfileActivity) rootView.getContext()).setResult(Activity.RESULT_CANCELED);
        }
        ((UpdateProfileActivity) rootView.getContext()).finish();
    }

    @OnClick(R.id.btn_delete)
    public void delete_action() {
        // Errors and the red tint are cleared before the request is posted; the reply comes back
        // through onEvent, and nothing local changes here.
        deviceDNDError.setVisibility(View.GONE);
        deviceNicknameError.setVisibility(View.GONE);
        clearErrorTint();
        AlertSettingsRequest request = new AlertSettingsRequest(2075);
        EventBus.getDefault().post(request);
    }

    @Override
    public final void onShow() {
        // The isRegistered guard is needed because EventBus rejects a second registration of the
        // same subscriber; since onEvent is sticky, registering also delivers the latest sticky
        // AlertSettingsRequest at once.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Override
    public final void onHide() {
        // Paired with onShow so that no events reach this view while it is hidden.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    /**
     * Tints the nickname box background red to match the error text; any failure while resolving
     * the colour is swallowed.
     */
    public final void setErrorTint() {
        try {
            Context context = rootView.getContext();
            Resources resources = context.getResources();
            ColorStateList r = ColorStateList.valueOf(resources.getColor(android.R.color.holo_red_dark));
            ViewCompat.setBackgroundTintList(nickName, r);
        } catch(Exception ex) {
            // don't crash because of this
            Map values = AppUtils.values;
        }
    }

    /**
     * Used in two places: in the constructor for a device that is already primary, and by onEvent
     * after code 2084. It leaves the box checked and inert, shows the disclosure text, and hides
     * and disables the delete link, so delete_action cannot be reached.
     */
    public final void lockPrimaryChecked() {
        checkBox.setChecked(true);
        checkBox.setEnabled(false);
        checkBox.setClickable(false);
        primaryContactDisclosure.setVisibility(View.VISIBLE);
        primaryContactDisclosure.setText(rootView.getResources().getString(R.string.primary_contact_device_disclosure));
        deleteLink.setVisibility(View.GONE);
        deleteLink.setEnabled(false);
        deleteLink.setClickable(false);
    }

    /**
     * Restores the accent tint that setErrorTint replaced.
     */
    public final void clearErrorTint() {
        try {
            Context context = rootView.getContext();
            Resources resources = context.getResources();
            ViewCompat.setBackgroundTintList(nickName, ColorStateList.valueOf(resources.getColor(R.color.colorAccent)));
        } catch(Exception ex) {
            // don't crash because of this
            Map values = AppUtils.values;
        }
    }

    @Subscribe(sticky = true)
    public void onEvent(AlertSettingsRequest result) {
        int type = result.code;
        if (type == 2009) {
            // The 2009 event is removed from the sticky store so a later register does not replay
            // it and post 2031 again.
            EventBus.getDefault().removeStickyEvent(result);
            ((BaseActivity) rootView.getContext()).setResult(Activity.RESULT_OK);

            AlertSettingsRequest request = new AlertSettingsRequest(2031);
            EventBus.getDefault().post(request);
        }
        else if (type == 2087) {
            tvChangePrimaryError.setVisibility(View.VISIBLE);
            tvChangePrimaryError.setText(result.message);
            // Unchecking notifies the PrimaryContactCheckedListener with false, which it ignores, so no dialog
            // reopens.
            checkBox.setChecked(false);
        }
        else if (type == 2076) {
            // The progress indicator is hidden before the reply's message is shown in the nickname
            // error label.
            UiUtils.showProgress(rootView.getContext(),false,false);
            setErrorTint();
            deviceNicknameError.setText(result.message);
            deviceNicknameError.setVisibility(View.VISIBLE);
            deviceNicknameError.announceForAccessibility(deviceNicknameError.getText());
        }
        else if (type == 2084) {
            // The flag is set before the checkbox is locked, so a back press after this point
            // keeps the activity result.
            primaryConfirmed = true;
            lockPrimaryChecked();
        }
    }

    /**
     * Walks the view tree depth first from the given root. Every view except a CustomEditText gets
     * a HideKeyboardTouchListener, and each ViewGroup's children are visited in index order.
     */
    public final void attachTouchListeners(View view) {

        // Set up touch listener for non-text box views to hide keyboard.
        if (!(view instanceof CustomEditText)) {
            view.setOnTouchListener(new HideKeyboardTouchListener(this));
        }

        //If this is a container, then iterate all the children and attach to those too
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View innerView = ((ViewGroup) view).getChildAt(i);
                attachTouchListeners(innerView);
            }
        }
    }

    @OnClick(R.id.btn_save)
    public void save_action() {
        // The nickname is trimmed before checking. It must contain at least one ASCII letter: "
        // 123 " becomes "123" and is rejected, while "Phone 2" passes.
        String deviceName = nickName.getText().toString().trim();
        if (TextUtils.isEmpty(deviceName) || !deviceName.matches(".*[a-zA-Z]+.*")) {
            // On rejection, the error is shown, tinted and announced, focus and the soft keyboard
            // go to the box, and nothing is posted.
            deviceNicknameError.setVisibility(View.VISIBLE);
            setErrorTint();
            deviceNicknameError.announceForAccessibility(deviceNicknameError.getText());
            nickName.requestFocus();
            UiUtils.showSoftKeyboard((UpdateProfileActivity) rootView.getContext());
            return;
        }
        // The model is changed in place and then posted whole, so the request carries the new
        // nickname together with the rest of the stored settings.
        deliverySettings.setValue(deviceName);
        deviceNicknameError.setVisibility(View.GONE);
        clearErrorTint();
        deviceDNDError.setVisibility(View.GONE);
        EventBus.getDefault().post(new AlertSettingsRequest(deliverySettings));
    }
    public static class TimePickerFragment extends DialogFragment
            implements TimePickerDialog.OnTimeSetListener {

        @Override
        public final Dialog onCreateDialog(Bundle savedInstanceState) {
            SimpleDateFormat formatter = new SimpleDateFormat("hh:mm a", Locale.US);
            throw new NullPointerException();
        }

        @Override
        public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
            String sDefTimeOfDay = "pm";
            // Turns the 24-hour hour into 12-hour form with a suffix: 13 becomes 1 "pm", 0 becomes
            // 12 "am", 12 stays 12 "pm", and 9 stays 9 "am".
            if (hourOfDay > 12) {
                hourOfDay -= 12;
            } else if (hourOfDay == 0) {
                hourOfDay += 12;
                sDefTimeOfDay = "am";
            } else if (hourOfDay != 12) {
                sDefTimeOfDay = "am";
            }
            String sMinutes = minute < 10 ? PaymentTextUtils.concatInt(minute, "0") : String.valueOf(minute);
            String sHours = hourOfDay < 10 ? PaymentTextUtils.concatInt(hourOfDay, "0") : String.valueOf(hourOfDay);

            String time = sHours + ':' + sMinutes + " " + sDefTimeOfDay;
            if (getTag().contains("StartTime")) {
                throw new NullPointerException();
            }
            throw new NullPointerException();
        }

    }
}
