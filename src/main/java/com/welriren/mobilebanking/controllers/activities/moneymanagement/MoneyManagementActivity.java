package com.welriren.mobilebanking.controllers.activities.moneymanagement;

import android.os.Bundle;
import android.view.MenuItem;

import com.welriren.mobilebanking.businesslogic.moneymanagement.MoneyManagementBusinessLogic;
import com.welriren.mobilebanking.controllers.DialogActionListener;
import com.welriren.mobilebanking.controllers.ISwitchFragment;
import com.welriren.mobilebanking.views.moneymanagement.MoneyManagementEnrollView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.alerts.HomeWidget;
import app.events3.ProfileRequest;
import app.prefs.AppSession;
import app.ui.UiUtils;

/**
 * Money management's entry (the side menu's Money Smart, the account summary's mini widget, App Settings' switch).
 * An enrolled customer (the FinanceManagement role: mx_user_enrolled) sees the widget. One not enrolled sees the
 * enrolment (MoneyManagementEnrollView): the feature carousel (step 0), then the terms (step 1), whose Agree (505)
 * asks for the widget's address as enrolment (506: the widget follows) and whose Cancel (512) closes the screen.
 */
public class MoneyManagementActivity extends MoneyManagementBaseActivity implements ISwitchFragment {

    @Override
    public final void showContent() {
        if (AppSession.getBoolean("mx_user_enrolled")) {
            super.showContent();
        } else {
            moneyManagementView = new MoneyManagementEnrollView(getLayoutInflater());
            setContentView(((MoneyManagementEnrollView) moneyManagementView).rootView);
        }
    }

    @Override
    public final void switchFragment(int step, Bundle arguments) {
        ((MoneyManagementEnrollView) moneyManagementView).showStep(step, arguments);
    }

    @Override
    @Subscribe(sticky = true)
    public final void onEvent(ProfileRequest request) {
        switch (request.code) {
            case 505:
                EventBus.getDefault().removeStickyEvent(request);
                UiUtils.showProgress(this, true, false);
                MoneyManagementBusinessLogic logic = MoneyManagementBusinessLogic.getInstance();
                logic.register(506);
                logic.launchWidget(HomeWidget.MASTER.getWidgetType());
                break;
            case 506:
                AppSession.putBoolean("mx_user_enrolled", true);
                setResult(RESULT_OK);
                showWidget();
                super.onEvent(request);
                break;
            case 512:
                EventBus.getDefault().removeStickyEvent(request);
                finish();
                break;
            case 514:
                EventBus.getDefault().removeStickyEvent(request);
                UiUtils.showProgress(this, false, false);
                UiUtils.showDialog(this, "", request.name, new DialogActionListener() {
                    @Override
                    public void onPositiveAction() {
                    }

                    @Override
                    public void onNegativeAction() {
                    }
                });
                break;
            default:
                super.onEvent(request);
                break;
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
