/*
 * Keeps the adobePageName string in an androidx ViewModel, so it outlives configuration changes of
 * its owner; null until set.
 */
package com.welriren.mobilebanking.model;

import androidx.lifecycle.ViewModel;

public class AppViewModel extends ViewModel {

    private String adobePageName;

    public String getAdobePageName() {
        return adobePageName;
    }

    public void setAdobePageName(String adobePageName) {
        this.adobePageName = adobePageName;
    }
}
