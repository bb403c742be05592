/*
 * Runs the app settings screen, with switches for fingerprint sign-in, device alert enrolment and
 * money management, plus the app version. The constructor inflates and binds the layout, sets up
 * the toolbar, drawer and bottom navigation, and decides which cards are visible. The progress bar
 * gives way to the settings container only when refreshMxToggle runs, when showDeviceRegistration
 * takes its hidden-card path, or when a 509 or 510 result arrives. A confirmed switch change posts
 * an AlertSettingsRequest or ProfileRequest on the default EventBus. Results come back to the
 * onEvent handlers, which receive them only while the view is registered, between onShow and
 * onHide.
 */
package com.welriren.mobilebanking.views;

import app.alerts.AlertSettingsUtils;
import app.alerts.AnalyticsUtils;
import app.alerts.PaymentRecipientType;
import app.ui.AppUtils;
import app.ui.UiUtils;
import dialogs.DialogParams;
import app.camera.CalendarAdapter;
import app.events3.AlertSettingsRequest;
import app.events3.ErrorResponse;
import app.events3.ProfileRequest;
import app.alerts.FeatureFlags;
import app.logging.Logger;
import app.prefs.AppSession;
import app.imagecache.AdSpaceLoader;
import viewutil.ViewUtils;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.hardware.fingerprint.FingerprintManager;
import android.preference.PreferenceManager;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.widget.ContentLoadingProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.welriren.mobilebanking.analytics.AnalyticsCategory;
import com.welriren.mobilebanking.controllers.DialogActionListener;
import com.welriren.mobilebanking.controllers.activities.SettingsActivity;
import com.welriren.mobilebanking.controllers.activities.instabalance.InstaBalanceSetupActivity;
import com.welriren.mobilebanking.controllers.activities.moneymanagement.MoneyManagementActivity;
import com.welriren.mobilebanking.businesslogic.moneymanagement.MoneyManagementBusinessLogic;
import com.welriren.mobilebanking.controllers.adapter.Payments.PaymentTextUtils;
import com.welriren.mobilebanking.controllers.fragments.TouchId.FingerprintUiHelper;
import com.welriren.mobilebanking.model.LocalStorageModel;
import com.welriren.mobilebanking.model.alertsettings.DeviceRegistrationModel;
import com.welriren.mobilebanking.model.auth.UserObject;
import com.welriren.mobilebanking.views.accounts.BottomNavigationViewHelper;
import com.mtb.mbanking.sc.retail.prod.R;
import com.tealium.library.InstrumentationHooks;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import unnamed.ErrorLogger;

/**
 * Implementing FingerprintUiHelper.Callback lets the constructor build the helper that checks for
 * fingerprint hardware.
 */
public class SettingsView extends BaseView implements IView, FingerprintUiHelper.Callback {
    public final boolean enabled = true;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.onOffTouchToggle)
    public Switch onOffTouchToggle;
    @BindView(R.id.deviceToggle)
    public Switch deviceToggle;
    @BindView(R.id.mxToggle)
    public Switch mxToggle;
    @BindView(R.id.txtUserIdMasked)
    AppCompatTextView txtUserIdMasked;
    @BindView(R.id.bottom_navigation)
    BottomNavigationView bottomNavigationView;
    @BindView(R.id.on_off_insta_blance)
    AppCompatTextView onOffInstaBlance;
    @BindView(R.id.txt_touch_user_id_masked)
    AppCompatTextView txtTouchUserIdMasked;
    @BindView(R.id.insta_tv)
    AppCompatTextView tvInstaSettings;
    @BindView(R.id.touch_tv)
    AppCompatTextView tvTouchSettings;
    @BindView(R.id.settings_container)
    LinearLayout settingsContainer;
    @BindView(R.id.prog_app_settings)
    ContentLoadingProgressBar pDialog;
    @BindView(R.id.app_version)
    AppCompatTextView tvAppVersion;
    @BindView(R.id.device_name)
    AppCompatTextView tvDeviceName;
    @BindView(R.id.app_settings_device_container)
    CardView cv_alerts;
    @BindView(R.id.settings_touch_id_container)
    CardView cv_Touch;
    @BindView(R.id.app_settings_money_management_container)
    CardView cv_MoneyManagement;
    public final View rootView;

    /**
     * Tagged with the runtime class's simple name, so a subclass logs under its own name.
     */
    public final Logger logger = Logger.initLogger(this.getClass().getSimpleName());
    /**
     * Reloaded from the "touchidusername" entry on every updateTouchIdToggle call. A non-empty
     * masked user name there means fingerprint sign-in is on.
     */
    public LocalStorageModel touchIdStorage;
    public final SharedPreferences.Editor prefsEditor;
    /**
     * While this is true, updateTouchIdToggle leaves the fingerprint switch untouched and
     * shouldIgnoreToggleChange reports true.
     */
    public boolean touchSetupInProgress = false;

    /** The fingerprint switch's turn-off question is up (TouchToggleListener). */
    public boolean turnOffDialogShown = false;

    /** TouchIDActivity, opened by the fingerprint switch, is told it comes from the app settings. */
    public final boolean inAppSetting = true;

    /** The fingerprint switch is being set by the app itself, not by the customer. */
    public final boolean shouldIgnoreToggleChange() {
        return touchSetupInProgress;
    }

    /** The device has no screen lock or no fingerprint: says how to set them up. */
    public final void showFingerprintSetupAlert() {
        UiUtils.showAlert(rootView.getResources().getString(R.string.fingerprint_lockscreen_error_dialog_title),
                rootView.getResources().getString(R.string.fingerprint_lockscreen_error_dialog_message), (SettingsActivity) rootView.getContext());
    }
    /**
     * Set when the customer turns the switch on while the device is registered to another user. It
     * then routes the confirmation to code 2043 instead of 2015. Only a 2058 event clears it, so a
     * cancelled dialog leaves it set.
     */
    public boolean otherUserPending = false;
    /**
     * Stays null until showDeviceRegistration receives a non-null model. That is why the listener
     * below null-checks it before reading the id or nickname.
     */
    public DeviceRegistrationModel deviceRegistrationModel;
    /**
     * Turning the switch on asks to enrol this device, and turning it off asks to unenrol it.
     * Confirming posts the matching request code. Cancelling puts the switch back in its previous
     * position.
     */
    public final CompoundButton.OnCheckedChangeListener deviceToggleListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // When isRapidClick is true, the switch keeps its new position and no dialog or
            // request follows.
            if (isRapidClick())
                return;

            Resources r = rootView.getResources();
            String headerText;
            String message;
            String positiveButtonText;
            String negativeButtonText;

            if (isChecked) {
                // The device is registered to another user. The dialog asks to replace that
                // enrolment, and its wording depends on alerts access.
                if (deviceRegistrationModel != null && deviceRegistrationModel.getId().equals(PaymentRecipientType.OTHER_USER.getValue())) {
                    if (AlertSettingsUtils.hasAlertsAccess()) {
                        headerText = r.getString(R.string.alerts_unenroll_prev_user_header);
                        message = r.getString(R.string.alerts_unenroll_prev_user_body);
                        positiveButtonText = r.getString(R.string.btn_text_yes);
                    } else {
                        headerText = r.getString(R.string.unenroll_device_header);
                        message = r.getString(R.string.unenroll_another_user_message);
                        positiveButtonText = "Continue";
                    }
                    otherUserPending = true;
                    negativeButtonText = "Cancel";
                } else {
                    if (AlertSettingsUtils.hasAlertsAccess()) {
                        headerText = r.getString(R.string.alerts_activate_device_header);
                        message = r.getString(R.string.alerts_activate_device_body);
                    } else {
                        headerText = r.getString(R.string.enroll_device_header);
                        message = r.getString(R.string.enroll_device_message);
                    }

                    positiveButtonText = r.getString(R.string.btn_text_yes);
                    negativeButtonText = r.getString(R.string.btn_text_no);
                }
                UiUtils.showCharSequenceDialog((SettingsActivity) rootView.getContext(), headerText, message, positiveButtonText, negativeButtonText, new DialogActionListener() {
                    @Override
                    public void onPositiveAction() {
                        if (otherUserPending) {
                            // The request carries !isChecked, which is false on this path because
                            // the switch was just turned on.
                            EventBus.getDefault().post(new AlertSettingsRequest(null, 2043, !isChecked));
                        } else {
                            // Falls back to the device name when there is no model or no nickname.
                            // For example, with a null model it sends AppUtils.getDeviceName().
                            String nickName = deviceRegistrationModel != null && deviceRegistrationModel.getNickName() != null
                                    ? deviceRegistrationModel.getNickName()
                                    : AppUtils.getDeviceName();
                            EventBus.getDefault().post(new AlertSettingsRequest(nickName, 2015, !isChecked));
                        }
                    }

                    @Override
                    public void onNegativeAction() {
                        // The listener is removed around setChecked so that resetting the switch
                        // does not call onCheckedChanged again and open a second dialog.
                        InstrumentationHooks.setOnCheckedChangeListener(deviceToggle, null);
                        deviceToggle.setChecked(false);
                        InstrumentationHooks.setOnCheckedChangeListener(deviceToggle, deviceToggleListener);
                    }
                });
            } else {
                if (AlertSettingsUtils.hasAlertsAccess()) {
                    headerText = r.getString(R.string.alerts_deactivate_device_header);
                    String s = deviceRegistrationModel != null && deviceRegistrationModel.getNickName() != null
                            ? deviceRegistrationModel.getNickName()
                            : AppUtils.getDeviceName();
                    // The nickname, or the device name, fills the placeholder in the deactivate
                    // message.
                    message = r.getString(R.string.alerts_deactivate_device_body, s);
                } else {
                    headerText = r.getString(R.string.unenroll_device_header);
                    message = r.getString(R.string.unenroll_device_message_settings_page);
                }

                UiUtils.showCharSequenceDialog((SettingsActivity) rootView.getContext(), headerText, message, r.getString(R.string.btn_text_yes), r.getString(R.string.btn_text_no), new DialogActionListener() {
                    @Override
                    public void onPositiveAction() {
                        EventBus.getDefault().post(new AlertSettingsRequest(null, 2016, !isChecked));
                    }

                    @Override
                    public void onNegativeAction() {
                        InstrumentationHooks.setOnCheckedChangeListener(deviceToggle, null);
                        deviceToggle.setChecked(true);
                        InstrumentationHooks.setOnCheckedChangeListener(deviceToggle, deviceToggleListener);
                    }
                });
            }
        }
    };
    /**
     * Turning the switch on starts the money management enrolment screen for a result with request
     * code 30. Turning it off asks for confirmation, and confirming posts ProfileRequest 507,
     * which the sticky handler below acts on.
     */
    public final CompoundButton.OnCheckedChangeListener mxToggleListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (isRapidClick())
                return;

            Resources r = rootView.getResources();

            if (isChecked) {
                AnalyticsUtils.trackEvent(AnalyticsCategory.ACTIONS, "appSettings", "pfmEnrollFromAppSettings");
                Intent mmsIntent = new Intent(rootView.getContext(), MoneyManagementActivity.class);
                ((SettingsActivity) rootView.getContext()).startActivityForResult(mmsIntent, 30);
            } else {
                AnalyticsUtils.trackEvent(AnalyticsCategory.ACTIONS, "appSettings", "pfmUnenroll");
                UiUtils.showCharSequenceDialog((SettingsActivity) rootView.getContext(), r.getString(R.string.money_management_unenroll_header),
                        r.getString(R.string.money_management_unenroll_text), r.getString(R.string.btn_text_yes),
                        r.getString(R.string.btn_text_no), new DialogActionListener() {
                            @Override
                            public void onPositiveAction() {
                                AnalyticsUtils.trackEvent(AnalyticsCategory.ACTIONS, "appSettings", "pfmUnenrollConfirm");
                                EventBus.getDefault().post(new ProfileRequest(507));
                            }

                            @Override
                            public void onNegativeAction() {
                                AnalyticsUtils.trackEvent(AnalyticsCategory.ACTIONS, "appSettings", "pfmUnenrollCancel");
                                // The switch is restored to on without re-entering this listener,
                                // which would otherwise open the enrolment screen.
                                InstrumentationHooks.setOnCheckedChangeListener(mxToggle, null);
                                mxToggle.setChecked(true);
                                InstrumentationHooks.setOnCheckedChangeListener(mxToggle, mxToggleListener);
                            }
                        });
            }
        }
    };

    /**
     * Returns true as soon as one of the user's products is on the eligible list. With alerts
     * access, RCC and BCC are added to that list. For example, products ["SAV","RCC"] give false
     * without alerts access and true with it. A null product list gives false.
     */
    public static boolean hasEligibleProduct() {
        // Reads the user object stored under "USER_MODEL" and dereferences it without a null
        // check.
        UserObject userObject = (UserObject) ErrorLogger.getObject("USER_MODEL");
        ArrayList<String> eligibleProducts = new ArrayList<>();
        eligibleProducts.add("DDA");
        eligibleProducts.add("VDR");
        eligibleProducts.add("PMA");
        if (AlertSettingsUtils.hasAlertsAccess()) {
            eligibleProducts.add("RCC");
            eligibleProducts.add("BCC");
        }
        Set<String> eligibleProductSet = new HashSet<>(eligibleProducts);
        if (userObject.getProducts() != null) {
            for (String userProduct : userObject.getProducts()) {
                if (eligibleProductSet.contains(userProduct))
                    return true;
            }
        }
        return false;
    }

    /**
     * Sticky, so a 612 or 614 posted before registration is still shown once the view registers.
     * Other types are ignored and stay in the sticky store.
     */
    @Subscribe(sticky = true)
    public void onEvent(ErrorResponse event) {
        switch (event.type) {
            case 614:
                CalendarAdapter builder3 = new CalendarAdapter(rootView.getContext());
                DialogParams params3 = (DialogParams) builder3.params;
                params3.title = Html
                        .fromHtml("<b>" + this.rootView.getResources().getString(R.string.fingerprint_authentication_delay_title) + "</b>");
                params3.message = this.rootView.getResources().getString(R.string.fingerprint_authentication_delay_message);
                builder3.setPositiveButton("Ok",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                builder3.createDialog().show();
                // Removing the sticky event keeps the dialog from reappearing the next time onShow
                // registers the view.
                EventBus.getDefault().removeStickyEvent(event);
                break;
            case 612:
                CalendarAdapter builder4 = new CalendarAdapter(rootView.getContext());
                DialogParams params4 = (DialogParams) builder4.params;
                params4.title = Html
                        .fromHtml("<b>" + rootView.getResources().getString(R.string.fingerprint_enable_title) + "</b>");

                // The message is part1, a space, the session user id masked to its last three
                // characters, then part2.
                String message = rootView.getResources().getString(R.string.fingerprint_enrollment_success_part1) + " "
                        + AppUtils.maskAllButLast3(AppSession.getInstance().getString("USER_ID"))
                        + rootView.getResources().getString(R.string.fingerprint_enrollment_success_part2);

                params4.message = message;
                builder4.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder4.createDialog().show();
                EventBus.getDefault().removeStickyEvent(event);
                break;
        }
    }

    @Override
    public final void onShow() {
        // EventBus throws if the same subscriber is registered twice, so registration is guarded.
        // The matching guard in onHide keeps unregister balanced.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Override
    public final void onHide() {
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    /**
     * Expects an inflater whose context is a SettingsActivity, because the root view's context is
     * cast to it in several places.
     */
    public SettingsView(LayoutInflater inflater) {
        rootView = inflater.inflate(R.layout.activity_settings, null);
        // Binding must come first, since every later step uses the bound views.
        unbinder = ButterKnife.bind(this, rootView);
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(rootView.getContext());
        prefsEditor = prefs.edit();
        // The keystore alert appears only when fingerprint data was saved earlier and the
        // "keystoreNotAvailable" flag is on.
        if ((prefs.getBoolean("addedTouchTokenKey", false) || prefs.getBoolean("addedTouchUsernameKey", false)) && FeatureFlags.isEnabled("keystoreNotAvailable")) {
            SettingsActivity ctx = (SettingsActivity) rootView.getContext();
            UiUtils.showAlert(rootView.getResources().getString(R.string.keystore_unavailable_alert_title), rootView.getResources().getString(R.string.keystore_unavailable_alert_message), ctx);
        }
        this.toolbar.setFitsSystemWindows(false);
        this.toolbar.setNavigationIcon(R.drawable.app_icon_menu);
        ((SettingsActivity) rootView.getContext()).setSupportActionBar(this.toolbar);
        ((SettingsActivity) rootView.getContext()).getSupportActionBar().setDisplayShowTitleEnabled(true);
        tvInstaSettings.setText(Html.fromHtml(rootView.getContext().getResources().getString(R.string.txt_insta_balance)));
        // The version shown is this fixed text, not a value read from the package.
        String version = "5.7.0";
        tvAppVersion.setText(version);
        new NavigationBaseView(this.rootView).setupDrawer(this.toolbar, this);
        // Walks the toolbar's children from last to first. Only the first TextView whose text
        // equals the settings title is marked as an accessibility heading.
        for (int i = this.toolbar.getChildCount(); i > 0; i--) {
            View child = this.toolbar.getChildAt(i - 1);
            if (child instanceof TextView &&
                    ((TextView) child).getText().equals(rootView.getContext().getResources().getString(R.string.title_activity_settings))) {
                ViewUtils.setAccessibilityHeading(child, true);
                break;
            }
        }

        ViewUtils.setAccessibilityHeading(tvTouchSettings, true);
        ViewUtils.setAccessibilityHeading(tvDeviceName, true);
        // An empty session value means no answer is cached yet, so the hardware is probed once and
        // "true" or "false" is stored. Later constructions read the cached value instead of
        // probing again.
        if (AppSession.getInstance().getString("hasFingerprint").isEmpty()) {
            FingerprintManager fingerprintManager=rootView.getContext().getSystemService(FingerprintManager.class);
            FingerprintUiHelper fingerprintUIHelper=new FingerprintUiHelper(fingerprintManager,this);
            if (fingerprintUIHelper.isHardwareAvailable()) {
                AppSession.getInstance().putString("hasFingerprint", "true");
                cv_Touch.setVisibility(View.VISIBLE);
                updateTouchIdToggle();
            } else {
                AppSession.getInstance().putString("hasFingerprint", "false");
                cv_Touch.setVisibility(View.GONE);
            }
        } else {
            if (AppSession.getInstance().getString("hasFingerprint").equals("true")) {
                cv_Touch.setVisibility(View.VISIBLE);
                updateTouchIdToggle();
            } else {
                cv_Touch.setVisibility(View.GONE);
            }
        }

        // The money management card shows only for the retail MX build. Its switch state comes
        // later, from refreshMxToggle or result 511.
        if (AppUtils.isRetailMobileMx())
            cv_MoneyManagement.setVisibility(View.VISIBLE);
        else
            cv_MoneyManagement.setVisibility(View.GONE);
        BottomNavigationViewHelper.disableShiftMode(this.bottomNavigationView);
        BottomNavigationViewHelper.setupNavigation(this.bottomNavigationView, rootView.getContext(), null);
    }

    /**
     * Not sticky, so results posted while the view is unregistered are not delivered here. The
     * 2040 and 2052 branches still remove sticky copies so that later sticky subscribers do not
     * receive them again.
     */
    @Subscribe
    public void onEvent(AlertSettingsRequest event) {
        switch (event.code) {
            case 2058:
                // Marks the stored registration as belonging to no one and clears
                // otherUserPending. This branch assumes deviceRegistrationModel was already set by
                // showDeviceRegistration.
                deviceRegistrationModel.setId(PaymentRecipientType.NONE.getValue());
                deviceRegistrationModel.setDescription(PaymentRecipientType.NONE.name());
                InstrumentationHooks.setOnCheckedChangeListener(deviceToggle, null);
                deviceToggle.setChecked(false);
                InstrumentationHooks.setOnCheckedChangeListener(deviceToggle, deviceToggleListener);
                otherUserPending = false;
                break;

            case 2040:
                DeviceRegistrationModel deviceRegistration = event.deviceRegistration;
                showDeviceRegistration(deviceRegistration);
                // Caches the registration in the session, then refreshMxToggle ends the loading
                // state.
                AppSession.getInstance().putObject(deviceRegistration, "deviceRegistrationModel");
                EventBus.getDefault().removeStickyEvent(event);
                refreshMxToggle();
                break;
            case 2052:
                logger.logMessage("Search device failed for some unknown reason");
                // On a failed search the card shows as not enrolled and the switch is off. The
                // card is hidden when alerts are not permitted or no product is eligible.
                updateDeviceEnrollmentView();
                EventBus.getDefault().removeStickyEvent(event);
                refreshMxToggle();
                break;
            case 2017:
                // Passing null takes showDeviceRegistration's else path, which hides the card and
                // ends loading.
                showDeviceRegistration(null);
                break;

            case 2045:
                InstrumentationHooks.setOnCheckedChangeListener(deviceToggle, null);
                // event.selected is the switch state the request result reports. It is applied
                // with the listener detached, so no dialog opens.
                deviceToggle.setChecked(event.selected);
                InstrumentationHooks.setOnCheckedChangeListener(deviceToggle, deviceToggleListener);

                String message = event.message;
                if (!TextUtils.isEmpty(message)) {
                    View rootView = this.rootView;
                    // The priority chooses the message style. 40185 and 40186 get a linkified
                    // alert with an empty title, 40034 shows nothing, and any other value shows a
                    // popup and resets the card to not enrolled.
                    switch (event.priority) {
                        case 40186:
                        case 40185:
                            String title = "";
                            UiUtils.showLinkifiedAlert(title, message, (SettingsActivity) rootView.getContext());
                            break;
                        case 40034:
                            break;
                        default:
                            UiUtils.showOrUpdatePopup(rootView.getContext(), message, this.toolbar);
                            updateDeviceEnrollmentView();
                    }
                }
                break;
        }
    }

    /**
     * The money management card stays as the constructor decided. The switch follows
     * "mx_user_enrolled", and the loading state ends with the container shown.
     */
    public final void refreshMxToggle() {
        if (AppSession.getInstance().getBoolean("mx_user_enrolled")) {
            mxToggle.setChecked(true);
        } else {
            mxToggle.setChecked(false);
        }
        // Only the checked state is set before attaching, so a switch with no listener yet does
        // not react to the value applied here.
        InstrumentationHooks.setOnCheckedChangeListener(mxToggle, mxToggleListener);
        pDialog.setVisibility(View.GONE);
        settingsContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Sticky, so a result is applied even if it arrived while the view was hidden. 507 (the switch
     * turned off and confirmed) asks the bank to end the enrolment (508). 509 and 510 end
     * loading without the card, 508 clears the enrolled flag, 511 sets the switch from
     * event.enabled, and 513 shows the message and restores the switch to checked. Each handled
     * event is removed from the sticky store.
     */
    @Subscribe(sticky = true)
    public void onEvent(ProfileRequest event) {
        switch (event.code) {
            case 507:
                // The progress shown here is dismissed by the 508 or 513 branch.
                UiUtils.showProgress(rootView.getContext(), true, false);
                MoneyManagementBusinessLogic.getInstance().register(508);
                MoneyManagementBusinessLogic.getInstance().unenroll();
                break;
            case 509:
            case 510:
                // Same ending as refreshMxToggle, except the money management card is hidden.
                cv_MoneyManagement.setVisibility(View.GONE);
                pDialog.setVisibility(View.GONE);
                settingsContainer.setVisibility(View.VISIBLE);
                EventBus.getDefault().removeStickyEvent(event);
                break;
            case 508:
                AppSession.getInstance().putBoolean("mx_user_enrolled", false);
                UiUtils.showProgress(rootView.getContext(), false, false);
                EventBus.getDefault().removeStickyEvent(event);
                break;
            case 511:
                InstrumentationHooks.setOnCheckedChangeListener(mxToggle, null);
                mxToggle.setChecked(event.enabled);
                InstrumentationHooks.setOnCheckedChangeListener(mxToggle, mxToggleListener);
                EventBus.getDefault().removeStickyEvent(event);
                break;
            case 513:
                UiUtils.showProgress(rootView.getContext(), false, false);
                UiUtils.showOrUpdatePopup(rootView.getContext(), event.name, this.toolbar);
                InstrumentationHooks.setOnCheckedChangeListener(mxToggle, null);
                // A failed unenrolment leaves the customer enrolled, so the switch goes back to on
                // without firing the listener.
                mxToggle.setChecked(true);
                InstrumentationHooks.setOnCheckedChangeListener(mxToggle, mxToggleListener);
                EventBus.getDefault().removeStickyEvent(event);
                break;
        }
    }

    @OnClick({R.id.on_off_insta_blance})
    public void onClickONOFF() {
        Intent intent2 = new Intent(rootView.getContext(), InstaBalanceSetupActivity.class);
        // The "callFrom" extra tells InstaBalanceSetupActivity that it was opened from this
        // screen.
        intent2.putExtra("callFrom", "SETTINGS_VIEW");
        rootView.getContext().startActivity(intent2);

    }

    /**
     * Shows the lockscreen error as a dialog that cannot be cancelled, so only the OK button
     * closes it.
     */
    public final void showFingerprintLockscreenError() {
        CalendarAdapter builder = new CalendarAdapter(rootView.getContext());

        String title = rootView.getContext().getResources().getString(R.string.fingerprint_lockscreen_error_dialog_title);
        DialogParams params = (DialogParams) builder.params;
        params.title = Html.fromHtml("<b>" + title + "</b>");
        String message = ErrorLogger.getString(rootView, R.string.fingerprint_lockscreen_error_dialog_message);
        params.message = message;
        params.cancelable = false;
        builder.setPositiveButton(rootView.getResources().getString(R.string.ok),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        builder.createDialog().show();
    }

    /**
     * The FingerprintUiHelper callbacks do nothing here. The helper built in the constructor is
     * used only for isHardwareAvailable.
     */
    @Override
    public final void onSucceeded() {
    }

    @Override
    public final void onFailed() {

    }

    @Override
    public final void onError() {

    }

    /**
     * Shows the card in its not-enrolled state: the label, which depends on alerts access,
     * followed by the device name, with the switch off and its listener reattached. Unlike
     * showDeviceRegistration, it does not end the loading state itself.
     */
    public final void updateDeviceEnrollmentView() {
        if (AlertSettingsUtils.isAlertsPermitted() && hasEligibleProduct()) {
            View rootView = this.rootView;

            String id = rootView.getResources().getString(R.string.device_enrollment_label);
            String text = AlertSettingsUtils.hasAlertsAccess()
                    ? rootView.getResources().getString(R.string.app_settings_device_enrollment_label) : id;

            tvDeviceName.setText(PaymentTextUtils.newBuilderWithString(text).append(AppUtils.getDeviceName()).toString());
            InstrumentationHooks.setOnCheckedChangeListener(deviceToggle, null);
            deviceToggle.setChecked(false);
            InstrumentationHooks.setOnCheckedChangeListener(deviceToggle, deviceToggleListener);
        } else
            cv_alerts.setVisibility(View.GONE);

    }

    public final void showDeviceRegistration(DeviceRegistrationModel model) {
        // The card shows only when alerts are permitted, a model is given and a product is
        // eligible. The model is stored only in that case.
        if (AlertSettingsUtils.isAlertsPermitted() && model != null && hasEligibleProduct()) {
            View rootView = this.rootView;

            String id = rootView.getResources().getString(R.string.device_enrollment_label);
            this.deviceRegistrationModel = model;
            String text = AlertSettingsUtils.hasAlertsAccess()
                    ? rootView.getResources().getString(R.string.app_settings_device_enrollment_label) : id;
            // CURRENT_USER shows the nickname, or the device name if there is none, with the
            // switch on. Any other id, including OTHER_USER and NONE, shows the device name with
            // the switch off.
            if (model.getId().equals(PaymentRecipientType.CURRENT_USER.getValue())) {
                tvDeviceName.setText(PaymentTextUtils.newBuilderWithString(text).append(model.getNickName() == null ? AppUtils.getDeviceName() : model.getNickName()).toString());
                deviceToggle.setChecked(true);
            } else {
                tvDeviceName.setText(PaymentTextUtils.newBuilderWithString(text).append(AppUtils.getDeviceName()).toString());
                deviceToggle.setChecked(false);
            }

            InstrumentationHooks.setOnCheckedChangeListener(deviceToggle, deviceToggleListener);
        } else {
            cv_alerts.setVisibility(View.GONE);
            pDialog.setVisibility(View.GONE);
            settingsContainer.setVisibility(View.VISIBLE);
        }
    }

    public final void updateTouchIdToggle() {
        // The storage is loaded before the in-progress check, so touchIdStorage is refreshed even
        // when the switch is left alone.
        this.touchIdStorage = AdSpaceLoader.getInstance().load("touchidusername");

        String maskedUserId = touchIdStorage.getMaskedUserName();

        if (touchSetupInProgress)
            return;

        if (!TextUtils.isEmpty(maskedUserId)) {
            onOffTouchToggle.setChecked(true);
            // The content descriptions "ON" and "OFF" give screen readers the switch state along
            // with the masked user id.
            onOffTouchToggle.setContentDescription("ON");
            txtTouchUserIdMasked.setVisibility(View.VISIBLE);
            String userIdtext = "User ID: " + maskedUserId;
            txtTouchUserIdMasked.setText(userIdtext);
        } else {
            onOffTouchToggle.setChecked(false);
            onOffTouchToggle.setContentDescription("OFF");
            txtTouchUserIdMasked.setVisibility(View.GONE);
        }
        // A new TouchToggleListener is attached on each call, after the state is set, so the
        // customer's later changes reach it.
        InstrumentationHooks.setOnCheckedChangeListener(onOffTouchToggle, new TouchToggleListener(SettingsView.this));
    }
}
