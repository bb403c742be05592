/*
 * Hosts the tabbed alert-settings screen and drives the loading of alert preferences through
 * sticky EventBus AlertSettingsRequest events. onEvent reacts to each request code in one of three
 * ways. It may start a fetch through AlertSettingsBusinessLogic or P2PServiceManager, post a
 * follow-up request, or disable the UI and show an error popup. Most branches remove the handled
 * sticky event so it is not delivered again. refreshPending is set on several fetch paths, steers
 * the choice of follow-up for code 2003, and is cleared by an OK result from the settings
 * fragment. The activity registers with EventBus in onCreate, onRestart, onResume and some
 * onNewIntent calls, and unregisters in onPause. Cached session objects are removed on both create
 * and destroy.
 */
package com.welriren.mobilebanking.controllers.activities.alertsettings;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.welriren.mobilebanking.businesslogic.alertsettings.AlertSettingsBusinessLogic;
import com.welriren.mobilebanking.businesslogic.p2p.P2PServiceManager;
import com.welriren.mobilebanking.controllers.activities.AlertsBaseActivity;
import com.welriren.mobilebanking.controllers.activities.accounts.AccountSummaryActivity;
import com.welriren.mobilebanking.controllers.fragments.alertsettings.AlertDeliverySettingsFragment;
import com.welriren.mobilebanking.controllers.fragments.alertsettings.AlertSettingsFragment;
import com.welriren.mobilebanking.views.BaseView;
import com.welriren.mobilebanking.views.alertsettings.AlertSettingsView;
import com.mtb.mbanking.sc.retail.prod.R;

import app.alerts.AlertSettingsUtils;
import app.alerts.EnrollmentState;
import api.service.ServiceEndpoint;
import api.service.ServiceModule;
import app.events3.AlertSettingsRequest;
import app.alerts.FeatureFlags;
import app.adapter.CallbackAdapter;
import app.prefs.AppSession;
import app.ui.UiUtils;
import viewutil.ViewUtils;

import java.util.concurrent.Callable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

//Container activity for Alert Settings Tabs view where single tab is for Alert settings and other for delivery settings
public class AlertSettingsActivity extends AlertsBaseActivity {
    public AlertSettingsView settingsView;
    public boolean refreshPending = false;
    public boolean paiEnrolled = false;

    /**
     * Returns true only when the "PAI_USER" flag is on and the "sub_user" flag is off.
     */
    public static boolean isPaiUser() {
        boolean paiUser = FeatureFlags.isEnabled("PAI_USER");
        boolean subUser = FeatureFlags.isEnabled("sub_user");
        return paiUser && !subUser;
    }

    @Override
    public final void onDeviceRegistered() {
        // The request is posted sticky, so a subscriber that registers later, such as this
        // activity after resuming, still receives it.
        EventBus.getDefault().postSticky(new AlertSettingsRequest(2072));
    }

    @Override
    public final void onEnrollCancelled() {
        // The null guard covers a callback arriving before onCreate has built the view.
        if (this.settingsView != null) {
            this.settingsView.selectZelleTab();
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are routed in order. The delivery-settings fragment takes every result first.
        // Next, result code 11, which AddContactActivity returns when opened from an interstitial,
        // marks the intent and selects the other tab. Then RESULT_OK (-1) for the settings
        // fragment clears refreshPending before forwarding. Everything else goes to the base
        // handleActivityResult.
        Fragment fragment = null;
        fragment = settingsView.currentFragment;
        if (fragment instanceof AlertDeliverySettingsFragment) {
            fragment.onActivityResult(requestCode, resultCode, data);
        } else if (resultCode == 11) {
            getIntent().putExtra("fromZelleSettings", true);
            settingsView.selectZelleTab();
        } else if (resultCode == -1 && fragment instanceof AlertSettingsFragment) {
            refreshPending = false;
            fragment.onActivityResult(requestCode, resultCode, data);
        } else {
            handleActivityResult(data, resultCode);
        }
    }

    @Override
    public final void onBackPressed() {
        // FLAG_ACTIVITY_CLEAR_TOP brings an existing account summary forward and removes the
        // activities above it, and the default back handling then finishes this screen.
        startActivity(new Intent(AlertSettingsActivity.this, AccountSummaryActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        super.onBackPressed();
    }

    /*
     * lifecycle callbacks
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Cached contact preferences and device registration are dropped so that this visit
        // fetches them again instead of reusing an earlier session's copies.
        AppSession.getInstance().removeObjectForKey("contactPreferences");
        AppSession.getInstance().removeObjectForKey("deviceRegistrationModel");

        // The registration is guarded because EventBus rejects registering a subscriber that is
        // already registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        settingsView = new AlertSettingsView(this.getLayoutInflater());

        if (getSupportActionBar() != null) {
            String headerTitle;
            // The title depends on whether the user has alerts access, and the same string is used
            // below to find the title view.
            if (AlertSettingsUtils.hasAlertsAccess()) {
                headerTitle = getString(R.string.alert_settings_title);
            } else {
                headerTitle = getString(R.string.title_activity_alert_settings);
            }
            getSupportActionBar().setTitle(headerTitle);

            // mark the toolbar's title view as a heading
            for (int i = settingsView.toolbar.getChildCount(); i > 0; i--) {
                View view = settingsView.toolbar.getChildAt(i - 1);
                if (view instanceof TextView) {
                    TextView text = (TextView) view;
                    if (text.getText().equals(headerTitle)) {
                        ViewUtils.markAsHeading(view, true);
                        break;
                    }
                }
            }
        }

        setContentView(settingsView.rootView);
    }

    @Override
    public final void onDestroy() {
        // In addition to the keys cleared in onCreate, this drops the mandatory settings and
        // resets "refreshSettingsTab" to false so the next visit starts fresh.
        super.onDestroy();
        AppSession.getInstance().removeObjectForKey("contactPreferences");
        AppSession.getInstance().removeObjectForKey("deviceRegistrationModel");
        AppSession.getInstance().removeObjectForKey("mandatoryAlertSettings");
        AppSession.getInstance().putBoolean("refreshSettingsTab", Boolean.FALSE);
    }

    // event required to cancel all pending events (due to sticky flag)
    @Override
    @Subscribe(sticky = true)
    public void onEvent(final AlertSettingsRequest response) {
        // The base activity handles every event first, and this switch then adds the
        // screen-specific handling.
        super.onEvent(response);
        switch (response.code) {
            case 2001:
                // Code 2001 registers the business logic under the same code and starts the
                // preferences fetch.
                AlertSettingsBusinessLogic businessLogic = AlertSettingsBusinessLogic.getInstance();
                businessLogic.register(response.code);
                businessLogic.fetchAlertPreferences();
                EventBus.getDefault().removeStickyEvent(response);
                break;
            case 2003:
                // Priority 40041 means no error popup. A PAI user with no pending refresh gets
                // follow-up 2002, and every other case gets 2024.
                if (response.priority == 40041) {
                    if (isPaiUser() && !refreshPending) {
                        EventBus.getDefault().post(new AlertSettingsRequest(2002));
                        EventBus.getDefault().removeStickyEvent(response);
                    } else {
                        EventBus.getDefault().post(new AlertSettingsRequest(2024));
                        EventBus.getDefault().removeStickyEvent(response);
                    }
                } else {
                    // disable all the UI to show error popup.
                    EventBus.getDefault().post(new AlertSettingsRequest(false));
                    // The popup is anchored to the toolbar and shows the message carried by the
                    // event.
                    UiUtils.showOrUpdatePopup(this, response.message, settingsView.toolbar);
                    EventBus.getDefault().removeStickyEvent(response);
                }
                break;
            case 2011:
                // disable all the UI to show error popup.
                EventBus.getDefault().post(new AlertSettingsRequest(false));
                UiUtils.showOrUpdatePopup(this, response.message, settingsView.toolbar);
                EventBus.getDefault().removeStickyEvent(response);
                break;
            case 2069:
                // With alerts access, or for a user who is not PAI, a fetch registered under 2001
                // runs through callService and refreshPending is set. A PAI user without access
                // gets the disabled UI and a fixed unavailability message instead.
                if (AlertSettingsUtils.hasAlertsAccess()) {
                    refreshPending = true;
                    callService(new Callable() {
                        @Override
                        public Object call() throws Exception {
                            AlertSettingsBusinessLogic alertSettingsBusinessLogic = AlertSettingsBusinessLogic.getInstance();
                            alertSettingsBusinessLogic.register(2001);
                            alertSettingsBusinessLogic.fetchAlertPreferences();
                            return 1;
                        }
                    }, true);
                } else if (isPaiUser()) {
                    EventBus.getDefault().post(new AlertSettingsRequest(false));
                    UiUtils.showOrUpdatePopup(this, "Mobile Banking is temporarily unavailable. We're sorry for the inconvenience.", settingsView.toolbar);
                    EventBus.getDefault().removeStickyEvent(response);
                } else {
                    refreshPending = true;
                    callService(new Callable() {
                        @Override
                        public Object call() throws Exception {
                            AlertSettingsBusinessLogic alertSettingsBusinessLogic = AlertSettingsBusinessLogic.getInstance();
                            alertSettingsBusinessLogic.register(2001);
                            alertSettingsBusinessLogic.fetchAlertPreferences();
                            return 1;
                        }
                    }, true);
                }
                break;
            case 2066:
                // The manager is registered for 2067 before its requestCode is copied into the
                // adapter, so the privileges request carries that code.
                P2PServiceManager p2pServiceManager = P2PServiceManager.getInstance();
                p2pServiceManager.register(2067);
                CallbackAdapter callbackAdapter = new CallbackAdapter(ServiceModule.P2P, ServiceEndpoint.getUserPrivileges);
                callbackAdapter.setRequestCode(p2pServiceManager.requestCode);
                callbackAdapter.createHolder().execute();
                EventBus.getDefault().removeStickyEvent(response);

                break;
            case 2067:
                // Code 2067 carries an enrollment state in message, which is compared to the
                // ENROLLED value ignoring case. With alerts access, preferences are always
                // fetched, and refreshPending is set only when the user is not enrolled.
                if (AlertSettingsUtils.hasAlertsAccess()) {
                    if (!response.message.equalsIgnoreCase(EnrollmentState.ENROLLED.getValue())) {
                        refreshPending = true;
                    }
                    callService(new Callable() {
                        @Override
                        public Object call() throws Exception {
                            AlertSettingsBusinessLogic alertSettingsBusinessLogic = AlertSettingsBusinessLogic.getInstance();
                            alertSettingsBusinessLogic.register(2001);
                            alertSettingsBusinessLogic.fetchAlertPreferences();
                            return 1;
                        }
                    }, true);
                } else if (response.message.equalsIgnoreCase(EnrollmentState.ENROLLED.getValue())) {
                    // An enrolled user without alerts access still gets a fetch, and paiEnrolled
                    // records that a PAI user reached this path.
                    if (isPaiUser()) {
                        paiEnrolled = true;
                    }
                    callService(new Callable() {
                        @Override
                        public Object call() throws Exception {
                            AlertSettingsBusinessLogic alertSettingsBusinessLogic = AlertSettingsBusinessLogic.getInstance();
                            alertSettingsBusinessLogic.register(2001);
                            alertSettingsBusinessLogic.fetchAlertPreferences();
                            return 1;
                        }
                    }, true);
                } else {
                    AppSession appSession = AppSession.getInstance();
                    String userType = appSession.getString("USER_TYPE");
                    // In this branch the message is already known not to be ENROLLED, so the user
                    // type alone decides. Type "R" fetches with refreshPending set, and any other
                    // type posts 2068 carrying the message.
                    if (userType.equalsIgnoreCase("R") &&
                            !response.message.equalsIgnoreCase(EnrollmentState.ENROLLED.getValue())) {
                        refreshPending = true;
                        callService(new Callable() {
                            @Override
                            public Object call() throws Exception {
                                AlertSettingsBusinessLogic alertSettingsBusinessLogic = AlertSettingsBusinessLogic.getInstance();
                                alertSettingsBusinessLogic.register(2001);
                                alertSettingsBusinessLogic.fetchAlertPreferences();
                                return 1;
                            }
                        }, true);
                    } else {
                        EventBus.getDefault().post(new AlertSettingsRequest(2068, response.message));
                        EventBus.getDefault().removeStickyEvent(response);
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // && binds tighter than ||, so either the "fromMenu" or the "lorbeRo" extra set to
        // true is enough. Registering here, while still paused, lets sticky events arrive before
        // onResume.
        if (intent.getExtras() != null && intent.getExtras().containsKey("fromMenu") && intent.getExtras().getBoolean("fromMenu") ||
                intent.getExtras() != null && intent.getExtras().containsKey("lorbeRo") && intent.getExtras().getBoolean("lorbeRo")) {
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
            // Only the "fromMenu" or "lorbeRo" extras bring the screen back to the settings tab.
            settingsView.resetToSettingsTab();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // While paused, the activity receives no events; sticky ones are delivered again when
        // onRestart or onResume re-registers.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public final void onRestart() {
        super.onRestart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public final BaseView getBaseView() {
        return settingsView;
    }
}
