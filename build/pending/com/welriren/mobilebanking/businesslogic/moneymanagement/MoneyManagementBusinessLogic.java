package com.welriren.mobilebanking.businesslogic.moneymanagement;

/** Placeholder until its part brings the real class in (see build/prepare.py). */
public final class MoneyManagementBusinessLogic {
    public static MoneyManagementBusinessLogic getInstance() {
        return new MoneyManagementBusinessLogic();
    }

    public void register(int requestCode) {
    }

    public void launchWidget(String widgetType) {
    }
}
