/*
 * Abstract base for money management views: each subclass returns a title, and loadContent does
 * nothing unless overridden.
 */
package com.welriren.mobilebanking.views.moneymanagement;

import com.welriren.mobilebanking.views.BaseView;

public abstract class MoneyManagementBaseView extends BaseView {


    public abstract String getTitle();
    public void loadContent(String response){
    }
}
