/*
 * Reads three location kind flags sent as JSON integers under the keys ATM, Branch and Branch &
 * ATM, and exposes each one as a boolean.
 */
package com.welriren.mobilebanking.model.location;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Specialties {
    @SerializedName("ATM")
    @Expose
    private int isAtm;
    @SerializedName("Branch")
    @Expose
    private int isBranch;
    @SerializedName("Branch & ATM")
    @Expose
    private int isBranchAndAtm;

    /**
     * Only the value 1 reads as true, so 0, 2 or a missing key, which leaves the int at 0, all
     * give false.
     */
    public boolean getIsAtm() {
        return isAtm == 1;
    }

    public boolean getIsBranch() {
        return isBranch == 1;
    }

    public boolean getIsBranchAndAtm() {
        return isBranchAndAtm == 1;
    }

    public void setIsAtm(int isAtm) {
        this.isAtm = isAtm;
    }

    public void setIsBranch(int isBranch) {
        this.isBranch = isBranch;
    }

    public void setIsBranchAndAtm(int isBranchAndAtm) {
        this.isBranchAndAtm = isBranchAndAtm;
    }
}
