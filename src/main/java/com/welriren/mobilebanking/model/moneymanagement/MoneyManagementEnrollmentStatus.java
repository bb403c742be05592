/*
 * Gson-bound flag read from the JSON key "Active"; it stays false when that key is absent.
 */
package com.welriren.mobilebanking.model.moneymanagement;

import com.google.gson.annotations.SerializedName;

public class MoneyManagementEnrollmentStatus {

    @SerializedName("Active")
    private boolean isActive;

    public boolean isActive() {
        return isActive;
    }
}
