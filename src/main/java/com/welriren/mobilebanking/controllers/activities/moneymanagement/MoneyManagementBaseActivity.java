package com.welriren.mobilebanking.controllers.activities.moneymanagement;

import android.os.Bundle;

import com.welriren.mobilebanking.businesslogic.moneymanagement.MoneyManagementBusinessLogic;
import com.welriren.mobilebanking.controllers.activities.BaseActivity;
import com.welriren.mobilebanking.views.BaseView;
import com.welriren.mobilebanking.views.moneymanagement.MoneyManagementBaseView;
import com.welriren.mobilebanking.views.moneymanagement.MoneyManagementWidgetView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.alerts.HomeWidget;
import app.events3.ProfileRequest;
import app.ui.UiUtils;

/**
 * The money management (Money Smart) widget screen: the page the bank's money management partner serves for the
 * customer, its address asked for with mx_widgetURL (504) and shown in MoneyManagementWidgetView; the page's links
 * load other widgets (loadWidget). When the bank refuses, the screen closes and the one under it (the account
 * summary, App Settings) tells why (ProfileRequest 509/510).
 */
public class MoneyManagementBaseActivity extends BaseActivity {

    public MoneyManagementBaseView moneyManagementView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showContent();
        EventBus.getDefault().register(this);
    }

    /** Shows the widget and asks for the master widget's address. */
    public void showContent() {
        showWidget();
        loadWidget(HomeWidget.MASTER.name());
    }

    public final void showWidget() {
        moneyManagementView = new MoneyManagementWidgetView(getLayoutInflater());
        setContentView(((MoneyManagementWidgetView) moneyManagementView).rootView);
    }

    /** Asks the bank for the address of the widget named (a HomeWidget's name). */
    public final void loadWidget(String widget) {
        ((MoneyManagementWidgetView) moneyManagementView).showLoading();
        MoneyManagementBusinessLogic logic = MoneyManagementBusinessLogic.getInstance();
        logic.register(504);
        logic.launchWidget(HomeWidget.valueOf(widget).getWidgetType());
    }

    @Subscribe(sticky = true)
    public void onEvent(ProfileRequest request) {
        switch (request.code) {
            case 504:
            case 506:
                EventBus.getDefault().removeStickyEvent(request);
                UiUtils.showProgress(this, false, false);
                final String url = request.name.replace("\"", "");
                // after the layout, which gives the page its height
                ((MoneyManagementWidgetView) moneyManagementView).rootView.post(() -> moneyManagementView.loadContent(url));
                break;
            case 509:
            case 510:
                EventBus.getDefault().removeStickyEvent(request);
                UiUtils.showProgress(this, false, false);
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public final BaseView getBaseView() {
        return moneyManagementView;
    }
}
