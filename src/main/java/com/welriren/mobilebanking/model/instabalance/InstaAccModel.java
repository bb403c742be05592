/*
 * Gson-mapped, Java-serializable holder for an account-balance response. It carries whether the
 * user is a sub-user, a user-type string and a list of InstaAccount entries. It also holds a
 * display font size that has no JSON key and is set by callers. Wrapper-typed fields stay null
 * when the JSON lacks their key.
 */
package com.welriren.mobilebanking.model.instabalance;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class InstaAccModel implements Serializable{
    @SerializedName("IsSubUser")
    @Expose
    private Boolean isSubUser;
    @SerializedName("UserType")
    @Expose
    private String userType;

    @SerializedName("InstaAccountList")
    @Expose
    private List<InstaAccount> instaAccountList = null;

    public float getDisplayFontSize() {
        return displayFontSize;
    }

    public void setDisplayFontSize(float displayFontSize) {
        this.displayFontSize = displayFontSize;
    }

    /**
     * Primitive, so it reads 0.0f until setDisplayFontSize is called.
     */
    private float displayFontSize;



    public List<InstaAccount> getInstaAccountList() {
        return instaAccountList;
    }

    public void setInstaAccountList(List<InstaAccount> instaAccountList) {
        this.instaAccountList = instaAccountList;
    }


    /**
     * Returns the Boolean wrapper as read, so it is null when IsSubUser was absent, and unboxing
     * it in a condition would then throw NullPointerException.
     */
    public Boolean getIsSubUser() {
        return isSubUser;
    }

    public void setIsSubUser(Boolean isSubUser) {
        this.isSubUser = isSubUser;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

}
