/*
 * Builds the alert settings screen from a sticky request event. After onShow registers with the
 * event bus, onEvent receives the account alert settings, sorts each account into grouped rows and
 * sets them on the list view. Grouping depends on product code, feature flags, alert access and
 * two flags read from the hosting AlertSettingsActivity, so this view must be shown inside that
 * activity. While grouping, saveMandatoryAlerts records each account's mandatory alerts in the app
 * session, and a row tap opens AccountAlertSettingsActivity for the chosen model through the
 * fragment.
 */
package com.welriren.mobilebanking.views.alertsettings;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welriren.mobilebanking.controllers.activities.alertsettings.AccountAlertSettingsActivity;
import com.welriren.mobilebanking.controllers.activities.alertsettings.AlertSettingsActivity;
import com.welriren.mobilebanking.controllers.adapter.alertsettings.AlertSettingAdapter;
import com.welriren.mobilebanking.controllers.fragments.alertsettings.AlertSettingsFragment;
import com.welriren.mobilebanking.model.alertsettings.AccAlertSettingsModel;
import com.welriren.mobilebanking.model.alertsettings.Alert;
import com.welriren.mobilebanking.model.alertsettings.AlertSettingModel;
import com.welriren.mobilebanking.model.alertsettings.MandatoryAlertModel;
import com.welriren.mobilebanking.views.BaseView;
import com.welriren.mobilebanking.views.IView;
import com.mtb.mbanking.sc.retail.prod.R;
import com.tealium.library.InstrumentationHooks;

import java.util.ArrayList;
import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.prefs.AppSession;

import app.alerts.AlertSettingsUtils;
import app.alerts.FeatureFlags;

import app.events3.AlertSettingsRequest;

import app.network.TraceHelper;

import unnamed.ErrorLogger;

public class AlertSettingsFragmentView extends BaseView implements IView {
    /**
     * Used to start the detail screen, so its result comes back to the fragment.
     */
    public final AlertSettingsFragment fragment;
    @BindView(R.id.list_accounts_alerts)
    ListView mListView;
    public final View rootView;

    public AlertSettingsFragmentView(LayoutInflater inflater, ViewGroup container, AlertSettingsFragment fragment) {
        View view = inflater.inflate(R.layout.fragment_alert_settings, container, false);
        this.rootView = view;
        this.unbinder = ButterKnife.bind(this, rootView);
        this.fragment = fragment;
    }

    /**
     * Runs only when the MobileAlertsChangePrimary flag is on. It reads the stored list under the
     * key mandatoryAlertSettings, starting a new one if none exists, gathers all mandatory alerts
     * of one account into a single MandatoryAlertModel and appends that model only when it has at
     * least one alert. The list is written back through AppSession even when nothing was added.
     * For example, an account whose built list has three alerts, two of them mandatory, adds one
     * entry holding those two.
     */
    public static void saveMandatoryAlerts(AccAlertSettingsModel modelData, int alertModelType) {
        if (FeatureFlags.isEnabled("MobileAlertsChangePrimary")) {
            ArrayList<MandatoryAlertModel> mandatoryAlertSettings = (ArrayList<MandatoryAlertModel>) ErrorLogger.getObject("mandatoryAlertSettings");
            if (mandatoryAlertSettings == null) {
                mandatoryAlertSettings = new ArrayList();
            }
            MandatoryAlertModel mandatoryAlertModel = new MandatoryAlertModel();
            ArrayList<Alert> alerts = AlertSettingsUtils.buildAlertList(modelData, alertModelType);
            boolean isMandatoryAlertExits = false;
            for (Alert alert : alerts) {
                if (alert.isMandatoryAlert()) {
                    mandatoryAlertModel.setAccountIndex(modelData.getAccountkey().getAccountIndex());
                    // The model is new for this call, so on the first mandatory alert the list is
                    // null and is created here.
                    ArrayList<Alert> mandatoryAlertList = mandatoryAlertModel.getAlertsList();
                    if (mandatoryAlertList == null) {
                        mandatoryAlertList = new ArrayList<>();
                    }
                    mandatoryAlertList.add(alert);
                    mandatoryAlertModel.setAlertsList(mandatoryAlertList);
                    isMandatoryAlertExits = true;
                }
            }
            if (isMandatoryAlertExits) {
                mandatoryAlertSettings.add(mandatoryAlertModel);
            }
            AppSession.getInstance().putObject(mandatoryAlertSettings, "mandatoryAlertSettings");
        }

    }

    @Override
    public void onShow() {
        // Guarded because EventBus rejects registering the same subscriber twice; registering also
        // delivers any sticky AlertSettingsRequest already posted.
        if(!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onHide() {
        // Unregistering is skipped when not registered, so onHide may run without a prior onShow.
        if(EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

    }

    public ListView getListView() {
        return this.mListView;
    }

    /**
     * Sticky, so a request posted before this view registered is still received. Only code 2026 is
     * handled; other codes are left on the bus.
     */
    @Subscribe(sticky = true)
    public void onEvent(AlertSettingsRequest settingsRequest) {
        if (settingsRequest.code == 2026) {
            AlertSettingModel alertSettingModel;
            boolean isHeaderAdded = false;
            mListView.setVisibility(View.VISIBLE);
            // Rows are collected per group and concatenated into zelleAccountItemDetailList, which
            // becomes the adapter's data. Header rows are plain Strings; the rest are
            // AlertSettingModel entries typed 1 for DDA, 2 for other cards, 5 for RCC and BCC, 3
            // for model-less entries placed between groups and 4 for the payment row.
            ArrayList<Object> paymentItemsDetailList = new ArrayList<>();
            ArrayList<Object> zelleAccountItemDetailList = new ArrayList<>();
            ArrayList<Object> cardItemDetailList = new ArrayList<>();
            ArrayList<Object> rccbccItemDetailList = new ArrayList<>();

            if(settingsRequest.accountAlertSettingsList != null) {
                // The settings arrive as an array; copying them into an ArrayList lets the loops
                // below iterate them.
                ArrayList<AccAlertSettingsModel> accountAlertSettingsList = new ArrayList(Arrays.asList((Object[])settingsRequest.accountAlertSettingsList));


                if (accountAlertSettingsList.size() > 0) {
                    if (AlertSettingsUtils.hasAlertsAccess()) {
                        // Cleared before the loop so each event rebuilds the mandatory list
                        // instead of appending to one left by an earlier event.
                        AppSession.getInstance().removeObject("mandatoryAlertSettings");
                        for (AccAlertSettingsModel alertSettingsModel : accountAlertSettingsList) {
                            if (alertSettingsModel.getAccountkey().getProductCode().equalsIgnoreCase("DDA")) {
                                // The contains check keeps a single header per group;
                                // isHeaderAdded records that at least one header exists.
                                if (!zelleAccountItemDetailList.contains(rootView.getResources().getString(R.string.alerts_account_header))) {
                                    zelleAccountItemDetailList.add(rootView.getResources().getString(R.string.alerts_account_header));
                                    isHeaderAdded = true;
                                }
                                alertSettingModel = new AlertSettingModel(alertSettingsModel, 1);
                                zelleAccountItemDetailList.add(alertSettingModel);
                                saveMandatoryAlerts(alertSettingsModel, 1);
                            } else {
                                // RCC and BCC accounts also add the card header, though their rows
                                // go into a separate list.
                                if (!cardItemDetailList.contains(rootView.getResources().getString(R.string.alerts_card_header))) {
                                    cardItemDetailList.add(rootView.getResources().getString(R.string.alerts_card_header));
                                    isHeaderAdded = true;
                                }
                                int alertModelType = 2;
                                // RCC and BCC use type 5 and get a row only when their feature
                                // flag is on, but their mandatory alerts are saved either way.
                                if (alertSettingsModel.getAccountkey().getProductCode().equalsIgnoreCase("RCC")) {
                                    alertModelType = 5;
                                    if (FeatureFlags.isEnabled("MobileRCCAlerts")) {
                                        rccbccItemDetailList.add(new AlertSettingModel(alertSettingsModel, alertModelType));
                                    }
                                } else if (alertSettingsModel.getAccountkey().getProductCode().equalsIgnoreCase("BCC")) {
                                    alertModelType = 5;
                                    if (FeatureFlags.isEnabled("MobileBCCAlerts")) {
                                        rccbccItemDetailList.add(new AlertSettingModel(alertSettingsModel, alertModelType));
                                    }
                                } else {
                                    alertSettingModel = new AlertSettingModel(alertSettingsModel, alertModelType);
                                    cardItemDetailList.add(alertSettingModel);
                                }
                                saveMandatoryAlerts(alertSettingsModel, alertModelType);
                            }
                        }
                        // A type 3 entry goes between account rows and card rows only when both
                        // groups have entries; the card rows, then the RCC and BCC rows, follow.
                        if (zelleAccountItemDetailList.size() > 0 && cardItemDetailList.size() > 0 && isHeaderAdded)
                            zelleAccountItemDetailList.add(new AlertSettingModel(null, 3));
                        zelleAccountItemDetailList.addAll(cardItemDetailList);
                        if (AlertSettingsUtils.hasAlertsAccess()) {
                            zelleAccountItemDetailList.addAll(rccbccItemDetailList);
                        }
                    } else if (!((AlertSettingsActivity) rootView.getContext()).paiEnrolled) {
                        for (AccAlertSettingsModel alertSettingsModel : accountAlertSettingsList) {
                            if (alertSettingsModel.getAccountkey().getProductCode().equalsIgnoreCase("DDA")) {
                                if (!zelleAccountItemDetailList.contains(rootView.getResources().getString(R.string.alerts_account_header))) {
                                    zelleAccountItemDetailList.add(rootView.getResources().getString(R.string.alerts_account_header));
                                    isHeaderAdded = true;
                                }
                                alertSettingModel = new AlertSettingModel(alertSettingsModel, 1);
                                zelleAccountItemDetailList.add(alertSettingModel);
                            } else {
                                if (!cardItemDetailList.contains(rootView.getResources().getString(R.string.alerts_debit_header))) {
                                    cardItemDetailList.add(rootView.getResources().getString(R.string.alerts_debit_header));
                                    isHeaderAdded = true;
                                }
                                alertSettingModel = new AlertSettingModel(alertSettingsModel, 2);
                                cardItemDetailList.add(alertSettingModel);
                            }
                        }
                        if (zelleAccountItemDetailList.size() > 0 && cardItemDetailList.size() > 0 && isHeaderAdded)
                            zelleAccountItemDetailList.add(new AlertSettingModel(null, 3));
                        zelleAccountItemDetailList.addAll(cardItemDetailList);
                    }
                }
            }
            // The payment group is added only when the activity's refreshPending is false.
            // Example: one DDA account gives account header, DDA row, type 3 entry, payment header
            // and the Zelle row.
            if (!((AlertSettingsActivity)rootView.getContext()).refreshPending) {
                if (!paymentItemsDetailList.contains(rootView.getResources().getString(R.string.alerts_payment_header))) {
                    paymentItemsDetailList.add(rootView.getResources().getString(R.string.alerts_payment_header));
                }
                // The Zelle row wraps a settings model built from the label string alone.
                AccAlertSettingsModel model = new AccAlertSettingsModel(rootView.getResources().getString(R.string.alerts_zelle_label));
                alertSettingModel = new AlertSettingModel(model, 4);
                paymentItemsDetailList.add(alertSettingModel);
                // Uses || here, so any existing account or card group with a header gets a type 3
                // entry before the payments.
                if ((zelleAccountItemDetailList.size() > 0 || cardItemDetailList.size() > 0) && (isHeaderAdded))
                    zelleAccountItemDetailList.add(new AlertSettingModel(null, 3));
                zelleAccountItemDetailList.addAll(paymentItemsDetailList);
            }
            AlertSettingAdapter adapter = new AlertSettingAdapter(rootView.getContext(), zelleAccountItemDetailList);
            // The adapter is passed to the Tealium hook as well as set on the list.
            InstrumentationHooks.setAdapter(mListView, adapter);
            mListView.setAdapter(adapter);
            mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    TraceHelper.enter(view);
                    try {
                        Intent intent = new Intent(rootView.getContext(), AccountAlertSettingsActivity.class);
                        // The tapped item is put in a Bundle under alertsModelData and sent as the
                        // alertsData extra with request code 1; the cast holds only when the
                        // position points at an AlertSettingModel row.
                        AlertSettingModel modelData = (AlertSettingModel) parent.getAdapter().getItem(position);
                        Bundle bundles = new Bundle();
                        bundles.putSerializable("alertsModelData", modelData);
                        intent.putExtra("alertsData", bundles);
                        fragment.startActivityForResult(intent, 1);
                    } finally {
                        // exit runs in finally, so the trace is closed even if starting the
                        // activity throws.
                        TraceHelper.exit();
                    }
                }
            });
            // Removing the sticky event stops it from being redelivered on the next onShow
            // registration, which would rebuild the list again.
            EventBus.getDefault().removeStickyEvent(settingsRequest);
        }

    }
}
