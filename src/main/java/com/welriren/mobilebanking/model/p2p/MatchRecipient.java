/*
 * Holds the outcome of matching a payment recipient, as Gson reads it from JSON. Each field is
 * bound to a capitalized JSON key by @SerializedName. The nested profile objects are filled the
 * same way when their keys appear, and any key the response leaves out keeps its field null. The
 * top level carries a match flag, a token and its status, an organization name, a profile type
 * number and up to four profile objects. Every class in this file implements Serializable, so a
 * whole instance can be written by Java serialization as long as the TokenStatus it refers to is
 * serializable too.
 */
package com.welriren.mobilebanking.model.p2p;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java computes one from the shape of the class. Adding,
 * removing or retyping a field here or in a nested class makes copies serialized before that
 * change fail to read back with InvalidClassException.
 */
public class MatchRecipient implements Serializable {

    @Expose
    @SerializedName("BusinessProfile")
    private BusinessProfile businessProfile;
    @Expose
    @SerializedName("DebitNetworkProfile")
    private DebitNetworkProfile debitNetworkProfile;
    /**
     * A boxed Boolean is null when the key IsTokenOutOfMNT is missing or null in the JSON. Code
     * that tests it with if or ! must check for null first, or unboxing throws
     * NullPointerException.
     */
    @Expose
    @SerializedName("IsTokenOutOfMNT")
    private Boolean istokenOutOfMNT;
    /**
     * Also null when absent, so a missing match result stays distinct from an explicit false and
     * needs the same null check before unboxing.
     */
    @Expose
    @SerializedName("MatchSuccessful")
    private Boolean matchSuccessful;
    @Expose
    @SerializedName("OrgName")
    private String orgName;
    @Expose
    @SerializedName("OutofNetworkProfile")
    private OutofNetworkProfile outofNetworkProfile;
    /**
     * Kept as the exact string received; nothing in this class parses, trims or checks it.
     */
    @Expose
    @SerializedName("P2PToken")
    private String p2PToken;
    @Expose
    @SerializedName("PersonalProfile")
    private PersonalProfile personalProfile;
    /**
     * The Integer is stored as received, and this class gives its values no meaning. A missing key
     * leaves it null, so unboxing to int without a check throws NullPointerException.
     */
    @Expose
    @SerializedName("ProfileType")
    private Integer profileType;
    /**
     * Java serialization of a MatchRecipient only succeeds while this field is non-null if
     * TokenStatus itself implements Serializable; otherwise writeObject throws
     * NotSerializableException.
     */
    @Expose
    @SerializedName("TokenStatus")
    private TokenStatus tokenStatus;

    /**
     * Getters hand back the stored objects themselves, not copies, so changing a returned profile
     * changes the one this MatchRecipient holds.
     */
    public BusinessProfile getBusinessProfile() {
        return businessProfile;
    }

    public DebitNetworkProfile getDebitNetworkProfile() {
        return debitNetworkProfile;
    }

    public Boolean getIstokenOutOfMNT() {
        return istokenOutOfMNT;
    }

    public Boolean getMatchSuccessful() {
        return matchSuccessful;
    }

    public String getOrgName() {
        return orgName;
    }

    public OutofNetworkProfile getOutofNetworkProfile() {
        return outofNetworkProfile;
    }

    public String getP2PToken() {
        return p2PToken;
    }

    public PersonalProfile getPersonalProfile() {
        return personalProfile;
    }

    public Integer getProfileType() {
        return profileType;
    }

    public TokenStatus getTokenStatus() {
        return tokenStatus;
    }

    /**
     * Setters assign without checks, so passing null clears the field. That gives the same state
     * Gson leaves when the key is absent.
     */
    public void setBusinessProfile(BusinessProfile businessProfile) {
        this.businessProfile = businessProfile;
    }

    public void setDebitNetworkProfile(DebitNetworkProfile debitNetworkProfile) {
        this.debitNetworkProfile = debitNetworkProfile;
    }

    public void setIstokenOutOfMNT(Boolean istokenOutOfMNT) {
        this.istokenOutOfMNT = istokenOutOfMNT;
    }

    public void setMatchSuccessful(Boolean matchSuccessful) {
        this.matchSuccessful = matchSuccessful;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public void setOutofNetworkProfile(OutofNetworkProfile outofNetworkProfile) {
        this.outofNetworkProfile = outofNetworkProfile;
    }

    public void setP2PToken(String p2PToken) {
        this.p2PToken = p2PToken;
    }

    public void setPersonalProfile(PersonalProfile personalProfile) {
        this.personalProfile = personalProfile;
    }

    public void setProfileType(Integer profileType) {
        this.profileType = profileType;
    }

    public void setTokenStatus(TokenStatus tokenStatus) {
        this.tokenStatus = tokenStatus;
    }

    /**
     * Declared static, so Gson can build it without an enclosing MatchRecipient instance. It
     * offers getters only, which means its values come from Gson setting the fields by reflection
     * and can't be changed through the class's own methods after parsing.
     */
    public static class BusinessProfile implements Serializable {

        /**
         * Address, contact and identifier values are all Strings kept exactly as received; no
         * trimming, validation or format check happens here.
         */
        @Expose
        @SerializedName("BusinessAddressLine1")
        private String businessAddressLine1;
        @Expose
        @SerializedName("BusinessAddressLine2")
        private String businessAddressLine2;
        @Expose
        @SerializedName("BusinessCity")
        private String businessCity;
        @Expose
        @SerializedName("BusinessContactEmail")
        private String businessContactEmail;
        /**
         * A String keeps any leading zeros, plus signs or separators in the value, which a numeric
         * type would drop.
         */
        @Expose
        @SerializedName("BusinessContactPhone")
        private String businessContactPhone;
        @Expose
        @SerializedName("BusinessCountryCode")
        private String businessCountryCode;
        @Expose
        @SerializedName("BusinessId")
        private String businessId;
        @Expose
        @SerializedName("BusinessName")
        private String businessName;
        @Expose
        @SerializedName("BusinessPostalCode")
        private String businessPostalCode;
        @Expose
        @SerializedName("BusinessState")
        private String businessState;

        public String getBusinessAddressLine1() {
            return businessAddressLine1;
        }

        public String getBusinessAddressLine2() {
            return businessAddressLine2;
        }

        public String getBusinessCity() {
            return businessCity;
        }

        public String getBusinessContactEmail() {
            return businessContactEmail;
        }

        public String getBusinessContactPhone() {
            return businessContactPhone;
        }

        public String getBusinessCountryCode() {
            return businessCountryCode;
        }

        public String getBusinessId() {
            return businessId;
        }

        public String getBusinessName() {
            return businessName;
        }

        public String getBusinessPostalCode() {
            return businessPostalCode;
        }

        public String getBusinessState() {
            return businessState;
        }
    }

    /**
     * Unlike BusinessProfile, it has a setter for every field, so code can build or adjust one
     * after parsing. All fifteen values are Strings, including dates, counts and amounts; turning
     * them into numbers or dates is left to callers, and a missing key leaves the field null.
     */
    public static class OutofNetworkProfile implements Serializable {

        @Expose
        @SerializedName("AccountNumber")
        private String accountNumber;
        @Expose
        @SerializedName("AcctRegistrationDate")
        private String acctRegistrationDate;
        /**
         * The key is spelled AmountofPaymentsReceived with a lower-case o. Gson matches keys
         * case-sensitively, so a response using the spelling DebitNetworkProfile reads,
         * AmountOfPaymentsReceived, would leave this field null.
         */
        @Expose
        @SerializedName("AmountofPaymentsReceived")
        private String amountofPaymentsReceived;
        @Expose
        @SerializedName("BrowserUserAgentHeader")
        private String browserUserAgentHeader;
        @Expose
        @SerializedName("BusinessName")
        private String businessName;
        /**
         * Bound to CreationDate with a capital D. DebitNetworkProfile reads Creationdate instead,
         * so the two classes can't share one JSON object for this value.
         */
        @Expose
        @SerializedName("CreationDate")
        private String creationDate;
        @Expose
        @SerializedName("CustIPAddress")
        private String custIPAddress;
        @Expose
        @SerializedName("CustRegistrationDate")
        private String custRegistrationDate;
        @Expose
        @SerializedName("CustResidenceState")
        private String custResidenceState;
        @Expose
        @SerializedName("FirstTransferInitiationDate")
        private String firstTransferInitiationDate;
        /**
         * Kept as a String: a value such as "3" stays text until a caller parses it, and text that
         * isn't a number won't fail here.
         */
        @Expose
        @SerializedName("NumberofPaymentsReceived")
        private String numberofPaymentsReceived;
        @Expose
        @SerializedName("OwnershipType")
        private String ownershipType;
        @Expose
        @SerializedName("PersonalName")
        private String personalName;
        @Expose
        @SerializedName("RoutingNumber")
        private String routingNumber;
        /**
         * A free-form String; no fixed set of values is enforced here.
         */
        @Expose
        @SerializedName("Type")
        private String type;

        public String getAccountNumber() {
            return accountNumber;
        }

        public String getAcctRegistrationDate() {
            return acctRegistrationDate;
        }

        public String getAmountofPaymentsReceived() {
            return amountofPaymentsReceived;
        }

        public String getBrowserUserAgentHeader() {
            return browserUserAgentHeader;
        }

        public String getBusinessName() {
            return businessName;
        }

        public String getCreationDate() {
            return creationDate;
        }

        public String getCustIPAddress() {
            return custIPAddress;
        }

        public String getCustRegistrationDate() {
            return custRegistrationDate;
        }

        public String getCustResidenceState() {
            return custResidenceState;
        }

        public String getFirstTransferInitiationDate() {
            return firstTransferInitiationDate;
        }

        public String getNumberofPaymentsReceived() {
            return numberofPaymentsReceived;
        }

        public String getOwnershipType() {
            return ownershipType;
        }

        public String getPersonalName() {
            return personalName;
        }

        public String getRoutingNumber() {
            return routingNumber;
        }

        public String getType() {
            return type;
        }

        public void setAccountNumber(String accountNumber) {
            this.accountNumber = accountNumber;
        }

        public void setAcctRegistrationDate(String acctRegistrationDate) {
            this.acctRegistrationDate = acctRegistrationDate;
        }

        public void setAmountofPaymentsReceived(String amountofPaymentsReceived) {
            this.amountofPaymentsReceived = amountofPaymentsReceived;
        }

        public void setBrowserUserAgentHeader(String browserUserAgentHeader) {
            this.browserUserAgentHeader = browserUserAgentHeader;
        }

        public void setBusinessName(String businessName) {
            this.businessName = businessName;
        }

        public void setCreationDate(String creationDate) {
            this.creationDate = creationDate;
        }

        public void setCustIPAddress(String custIPAddress) {
            this.custIPAddress = custIPAddress;
        }

        public void setCustRegistrationDate(String custRegistrationDate) {
            this.custRegistrationDate = custRegistrationDate;
        }

        public void setCustResidenceState(String custResidenceState) {
            this.custResidenceState = custResidenceState;
        }

        public void setFirstTransferInitiationDate(String firstTransferInitiationDate) {
            this.firstTransferInitiationDate = firstTransferInitiationDate;
        }

        public void setNumberofPaymentsReceived(String numberofPaymentsReceived) {
            this.numberofPaymentsReceived = numberofPaymentsReceived;
        }

        public void setOwnershipType(String ownershipType) {
            this.ownershipType = ownershipType;
        }

        public void setPersonalName(String personalName) {
            this.personalName = personalName;
        }

        public void setRoutingNumber(String routingNumber) {
            this.routingNumber = routingNumber;
        }

        public void setType(String type) {
            this.type = type;
        }
    }

    /**
     * Static and Serializable like the other profiles, with thirteen String fields that each have
     * a getter and a setter. Dates, amounts and counts stay as text, and a missing key leaves the
     * field null.
     */
    public static class DebitNetworkProfile implements Serializable {

        /**
         * The key uses a capital O, unlike the AmountofPaymentsReceived key in
         * OutofNetworkProfile. Because key matching is case-sensitive, each class only reads its
         * own spelling.
         */
        @Expose
        @SerializedName("AmountOfPaymentsReceived")
        private String amountOfPaymentsReceived;
        @Expose
        @SerializedName("BusinessName")
        private String businessName;
        @Expose
        @SerializedName("CardIssuingFinancialInstitutionName")
        private String cardIssuingFinancialInstitutionName;
        @Expose
        @SerializedName("CardIssuingOrganizationId")
        private String cardIssuingOrganizationId;
        @Expose
        @SerializedName("CardRegistrationDate")
        private String cardRegistrationDate;
        /**
         * Bound to Creationdate with a lower-case d, so a JSON value keyed CreationDate would not
         * fill it.
         */
        @Expose
        @SerializedName("Creationdate")
        private String creationdate;
        @Expose
        @SerializedName("CustBrowserUserAgentHeader")
        private String custBrowserUserAgentHeader;
        @Expose
        @SerializedName("CustIPAddress")
        private String custIPAddress;
        @Expose
        @SerializedName("CustRegistrationDate")
        private String custRegistrationDate;
        @Expose
        @SerializedName("CustResidenceState")
        private String custResidenceState;
        /**
         * Stored as a String so leading zeros survive: "0042" stays "0042", where an int would
         * turn it into 42.
         */
        @Expose
        @SerializedName("LastFourDigits")
        private String lastFourDigits;
        /**
         * Same key spelling as in OutofNetworkProfile, NumberofPaymentsReceived with a lower-case
         * o.
         */
        @Expose
        @SerializedName("NumberofPaymentsReceived")
        private String numberofPaymentsReceived;
        /**
         * Bound to the key PersonaName exactly. A key spelled PersonalName, as OutofNetworkProfile
         * reads it, would not fill this field.
         */
        @Expose
        @SerializedName("PersonaName")
        private String personaName;

        public String getAmountOfPaymentsReceived() {
            return amountOfPaymentsReceived;
        }

        public String getBusinessName() {
            return businessName;
        }

        public String getCardIssuingFinancialInstitutionName() {
            return cardIssuingFinancialInstitutionName;
        }

        public String getCardIssuingOrganizationId() {
            return cardIssuingOrganizationId;
        }

        public String getCardRegistrationDate() {
            return cardRegistrationDate;
        }

        public String getCreationdate() {
            return creationdate;
        }

        public String getCustBrowserUserAgentHeader() {
            return custBrowserUserAgentHeader;
        }

        public String getCustIPAddress() {
            return custIPAddress;
        }

        public String getCustRegistrationDate() {
            return custRegistrationDate;
        }

        public String getCustResidenceState() {
            return custResidenceState;
        }

        public String getLastFourDigits() {
            return lastFourDigits;
        }

        public String getNumberofPaymentsReceived() {
            return numberofPaymentsReceived;
        }

        public String getPersonaName() {
            return personaName;
        }

        public void setAmountOfPaymentsReceived(String amountOfPaymentsReceived) {
            this.amountOfPaymentsReceived = amountOfPaymentsReceived;
        }

        public void setBusinessName(String businessName) {
            this.businessName = businessName;
        }

        public void setCardIssuingFinancialInstitutionName(String cardIssuingFinancialInstitutionName) {
            this.cardIssuingFinancialInstitutionName = cardIssuingFinancialInstitutionName;
        }

        public void setCardIssuingOrganizationId(String cardIssuingOrganizationId) {
            this.cardIssuingOrganizationId = cardIssuingOrganizationId;
        }

        public void setCardRegistrationDate(String cardRegistrationDate) {
            this.cardRegistrationDate = cardRegistrationDate;
        }

        public void setCreationdate(String creationdate) {
            this.creationdate = creationdate;
        }

        public void setCustBrowserUserAgentHeader(String custBrowserUserAgentHeader) {
            this.custBrowserUserAgentHeader = custBrowserUserAgentHeader;
        }

        public void setCustIPAddress(String custIPAddress) {
            this.custIPAddress = custIPAddress;
        }

        public void setCustRegistrationDate(String custRegistrationDate) {
            this.custRegistrationDate = custRegistrationDate;
        }

        public void setCustResidenceState(String custResidenceState) {
            this.custResidenceState = custResidenceState;
        }

        public void setLastFourDigits(String lastFourDigits) {
            this.lastFourDigits = lastFourDigits;
        }

        public void setNumberofPaymentsReceived(String numberofPaymentsReceived) {
            this.numberofPaymentsReceived = numberofPaymentsReceived;
        }

        public void setPersonaName(String personaName) {
            this.personaName = personaName;
        }
    }

    /**
     * Four String fields with getters and setters, static like the other profiles so it can be
     * built on its own. A missing key leaves the field null.
     */
    public static class PersonalProfile implements Serializable {

        @Expose
        @SerializedName("PersonalFirstName")
        private String personalFirstName;
        @Expose
        @SerializedName("PersonalId")
        private String personalId;
        @Expose
        @SerializedName("PersonalLastName")
        private String personalLastName;
        /**
         * The status is free text as received; this class defines no set of allowed values.
         */
        @Expose
        @SerializedName("PersonalStatus")
        private String personalStatus;

        public String getPersonalFirstName() {
            return personalFirstName;
        }

        public String getPersonalId() {
            return personalId;
        }

        public String getPersonalLastName() {
            return personalLastName;
        }

        public String getPersonalStatus() {
            return personalStatus;
        }

        public void setPersonalFirstName(String personalFirstName) {
            this.personalFirstName = personalFirstName;
        }

        public void setPersonalId(String personalId) {
            this.personalId = personalId;
        }

        public void setPersonalLastName(String personalLastName) {
            this.personalLastName = personalLastName;
        }

        public void setPersonalStatus(String personalStatus) {
            this.personalStatus = personalStatus;
        }
    }

}
