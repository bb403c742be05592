/*
 * Holds the signed-in user's profile, which Gson fills by reflection from a JSON object whose keys
 * are named in each @SerializedName. The address sits in a nested UserAddress under "UserAddress",
 * and the identifiers in a nested UserKey under "UserKey". Apart from UserAddress.setZipCode, all
 * three types offer only read access, so the other values stay as parsed. The one derived value is
 * isPUBUser, which inspects the service code list.
 */
package com.welriren.mobilebanking.model.auth;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class UserObject implements Serializable {

    @SerializedName("BirthDate")
    @Expose
    private String birthDate;
    @SerializedName("Citizenship")
    @Expose
    private String citizenship;
    @SerializedName("CompanyName")
    @Expose
    private String companyName;
    @SerializedName("CustomerAlienStatus")
    @Expose
    private String customerAlienStatus;
    @SerializedName("CustomerName")
    @Expose
    private String customerName;
    @SerializedName("DisplayName")
    @Expose
    private String displayName;
    @SerializedName("EmailAddress")
    @Expose
    private String emailAddress;
    @SerializedName("FirstName")
    @Expose
    private String firstName;
    /**
     * Boolean wrapper, so it stays null when the key is missing from the JSON, and unboxing it
     * without a null check throws NullPointerException. UserKey has its own field under the same
     * JSON key, read from the nested object, and the two are not linked.
     */
    @SerializedName("IsPaiUser")
    @Expose
    private Boolean isPaiUser;
    @SerializedName("IsRemediationReq")
    @Expose
    private Boolean isRemediationReq;
    @SerializedName("LastName")
    @Expose
    private String lastName;
    @SerializedName("LastSignOnDate")
    @Expose
    private String lastSignOnDate;
    @SerializedName("Occupation")
    @Expose
    private String occupation;
    @SerializedName("Products")
    @Expose
    private List<String> products = null;
    @SerializedName("Roles")
    @Expose
    private List<String> roles = null;
    @SerializedName("ServiceCodes")
    @Expose
    private List<String> serviceCodes = null;
    @SerializedName("UserAddress")
    @Expose
    private UserAddress userAddress;
    @SerializedName("UserKey")
    @Expose
    private UserKey userKey;

    public String getBirthDate() {
        return birthDate;
    }

    public String getCitizenship() {
        return citizenship;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getCustomerAlienStatus() {
        return customerAlienStatus;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getEmailAddress() {
        return emailAddress;
    }

    public String getFirstName() {
        return firstName;
    }

    public Boolean getIsPaiUser() {
        return isPaiUser;
    }

    public Boolean getIsRemediationReq() {
        return isRemediationReq;
    }

    public String getLastName() {
        return lastName;
    }

    public String getLastSignOnDate() {
        return lastSignOnDate;
    }

    public String getOccupation() {
        return occupation;
    }

    /**
     * Returns the parsed list itself rather than a copy, so changes made through it alter this
     * object; the same applies to getRoles and getServiceCodes.
     */
    public List<String> getProducts() {
        return products;
    }

    public List<String> getRoles() {
        return roles;
    }

    public List<String> getServiceCodes() {
        return serviceCodes;
    }

    public UserAddress getUserAddress() {
        return userAddress;
    }

    public UserKey getUserKey() {
        return userKey;
    }
    /**
     * The null check runs first so a missing list gives false instead of a NullPointerException;
     * the match is exact and case-sensitive, so ["PUB", "X"] gives true while null, an empty list
     * or ["pub"] give false.
     */
    public boolean isPUBUser(){
        return serviceCodes != null && serviceCodes.contains("PUB");
    }

    /**
     * Inner class for the address sub-object; address2 to address5, country and foreignCountry are
     * typed Object, so Gson fills them with whatever it builds for the JSON value, such as a
     * String, a Double, a map, a list or null, and callers must check the type before casting.
     */
    public class UserAddress implements Serializable {

        @SerializedName("Address1")
        @Expose
        private String address1;
        @SerializedName("Address2")
        @Expose
        private Object address2;
        @SerializedName("Address3")
        @Expose
        private Object address3;
        @SerializedName("Address4")
        @Expose
        private Object address4;
        @SerializedName("Address5")
        @Expose
        private Object address5;
        @SerializedName("City")
        @Expose
        private String city;
        @SerializedName("Country")
        @Expose
        private Object country;
        @SerializedName("ForeignCountry")
        @Expose
        private Object foreignCountry;
        @SerializedName("FullAddress")
        @Expose
        private String fullAddress;
        @SerializedName("State")
        @Expose
        private String state;
        @SerializedName("ZipCode")
        @Expose
        private String zipCode;

        public String getAddress1() {
            return address1;
        }

        public Object getAddress2() {
            return address2;
        }

        public Object getAddress3() {
            return address3;
        }

        public Object getAddress4() {
            return address4;
        }

        public Object getAddress5() {
            return address5;
        }

        public String getCity() {
            return city;
        }

        public Object getCountry() {
            return country;
        }

        public Object getForeignCountry() {
            return foreignCountry;
        }

        public String getFullAddress() {
            return fullAddress;
        }

        public String getState() {
            return state;
        }

        public String getZipCode() {
            return zipCode;
        }

        /**
         * The only mutator in UserAddress, so zipCode is the one address value that can be
         * replaced after parsing.
         */
        public void setZipCode(String zipCode) {
            this.zipCode = zipCode;
        }
    }

    public class UserKey implements Serializable{

        @SerializedName("AuthInternalId")
        @Expose
        private String authInternalId;
        @SerializedName("HasSubUsers")
        @Expose
        private Boolean HasSubUsers;
        /**
         * Primitive int, so a missing "InternalUserId" key leaves it at 0 rather than null, and
         * that 0 cannot be told apart from an id that really is zero.
         */
        @SerializedName("InternalUserId")
        @Expose
        private int InternalUserId;
        @SerializedName("IsPaiUser")
        @Expose
        private Boolean isPaiUser;
        @SerializedName("IsSubUser")
        @Expose
        private Boolean IsSubUser;
        @SerializedName("MTBToken")
        @Expose
        private String mTBToken;
        @SerializedName("SessionId")
        @Expose
        private String sessionId;
        @SerializedName("UserId")
        @Expose
        private String userId;
        @SerializedName("UserType")
        @Expose
        private String userType;
        @SerializedName("WebRelationshipId")
        @Expose
        private String webRelationshipId;

        public String getAuthInternalId() {
            return authInternalId;
        }

        public Boolean getHasSubUsers() {
            return HasSubUsers;
        }

        public int getInternalUserId() {
            return InternalUserId;
        }

        public Boolean getIsPaiUser() {
            return isPaiUser;
        }

        public Boolean getIsSubUser() {
            return IsSubUser;
        }

        public String getSessionId() {
            return sessionId;
        }

        public String getUserId() {
            return userId;
        }

        public String getUserType() {
            return userType;
        }

        public String getWebRelationshipId() {
            return webRelationshipId;
        }

        public String getmTBToken() {
            return mTBToken;
        }
    }
}
