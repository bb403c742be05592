/*
 * Collects the choices made during P2P enrollment or unenrollment. These are the chosen account
 * and its list position, the phone and email options shown in spinners with their tags, the
 * selected contact, the token type and status flags. Screens share one instance and read back what
 * earlier steps stored, and nothing here validates or links the fields. For Java serialization of
 * an instance to succeed, every field value must itself be serializable.
 */
package com.welriren.mobilebanking.model.p2p;

import com.welriren.mobilebanking.model.accounts.AccountSummaryModel;
import com.welriren.mobilebanking.model.alertsettings.ContactPreferencesModel;
import com.welriren.mobilebanking.model.transfer.TransferSpinnerModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 *- Holds data about both enrollment and unenrollment
 * */
public class P2PEnrollmentModel implements Serializable {
    /**
     * The constants are lowercase, so name() yields "primary" or "additional" exactly as written.
     */
    public enum TOKEN_TYPE {
        primary,
        additional
    }

    /**
     * Starts at 0, the first spinner entry, until setSelectedAccountPosition changes it.
     */
    private int selectedAccountPosition = 0;
    private TransferSpinnerModel selectedAccount;
    private AccountSummaryModel accountSummaryModel;

    private ContactPreferencesModel mContactPrefs;

    private boolean isSecondaryToken = false;

    /**
     * @Description: Status of adding secondary token
     * */
    private boolean isSecondaryTokenSuccess = false;

    /**
     * Both "Other" flags start false and change only through their setters.
     */
    private boolean isOtherPhoneSelected = false;
    private boolean isOtherEmailSelected = false;

    private boolean isPendingPaymentExists = false;
    private boolean isPendingPaymentContactVerified = false;

    /** To check token_type is primary or additional */
    private TOKEN_TYPE token_type = TOKEN_TYPE.primary;

    /** To get analytics info */
    private String analyticsDeliveryChannel;

    private String serviceRequestObject;

    /** Selected phone number */
    private String selectedPhoneNumber;

    /**phoneList and phoneTagList helps to populate the spinner value respectively*/
    private List<String> phoneList = new ArrayList<>();
    /**
     * Entry i here tags entry i of phoneList, so the two lists must be replaced or edited
     * together. Setters store the caller's list itself and getters return the live list, so any
     * edit is seen by every holder.
     */
    private List<String> phoneTagList = new ArrayList<>();

    private String selectedEmail;
    /**
     * emailList and emailTagList follow the same index pairing and list sharing as the phone
     * lists.
     */
    private List<String> emailList = new ArrayList<>();
    private List<String> emailTagList = new ArrayList<>();

    /**
     * selectedContactValue, selectedContactId and selectedContactTypeId are set one by one, and
     * this class does not tie them to selectedPhoneNumber or selectedEmail. The type id is 0 until
     * it is set.
     */
    private String selectedContactValue;
    private String selectedContactId;
    private int selectedContactTypeId;

    public AccountSummaryModel getAccountSummaryModel() {
        return accountSummaryModel;
    }

    public String getAnalyticsDeliveryChannel() {
        return analyticsDeliveryChannel;
    }

    public List<String> getEmailList() {
        return emailList;
    }

    public List<String> getEmailTagList() {
        return emailTagList;
    }

    public List<String> getPhoneList() {
        return phoneList;
    }

    public List<String> getPhoneTagList() {
        return phoneTagList;
    }

    public TransferSpinnerModel getSelectedAccount() {
        return selectedAccount;
    }

    /**
     * Returns the stored index as is; it is not checked against the size of any list.
     */
    public int getSelectedAccountPosition() {
        return selectedAccountPosition;
    }

    public String getSelectedContactId() {
        return selectedContactId;
    }

    public int getSelectedContactTypeId() {
        return selectedContactTypeId;
    }

    public String getSelectedContactValue() {
        return selectedContactValue;
    }

    public String getSelectedEmail() {
        return selectedEmail;
    }

    public String getSelectedPhoneNumber() {
        return selectedPhoneNumber;
    }

    public TOKEN_TYPE getToken_type() {
        return token_type;
    }

    public ContactPreferencesModel getmContactPrefs() {
        return mContactPrefs;
    }

    /**
     * true --> "Other" is selected
     *
     * false --> "Other" is not selected
     **/

    public boolean isOtherEmailSelected() {
        return isOtherEmailSelected;
    }

    public boolean isOtherPhoneSelected() {
        return isOtherPhoneSelected;
    }

    public boolean isPendingPaymentContactVerified() {
        return isPendingPaymentContactVerified;
    }

    public boolean isSecondaryTokenSuccess() {
        return isSecondaryTokenSuccess;
    }

    public void setAccountSummaryModel(AccountSummaryModel accountSummaryModel) {
        this.accountSummaryModel = accountSummaryModel;
    }

    /**
     * Replaces the list reference itself; the earlier list is neither cleared nor copied.
     */
    public void setEmailList(List<String> emailList) {
        this.emailList = emailList;
    }

    public void setEmailTagList(List<String> emailTagList) {
        this.emailTagList = emailTagList;
    }

    public void setOtherEmailSelected(boolean otherEmailSelected) {
        isOtherEmailSelected = otherEmailSelected;
    }

    public void setOtherPhoneSelected(boolean otherPhoneSelected) {
        isOtherPhoneSelected = otherPhoneSelected;
    }

    public void setPendingPaymentContactVerified(boolean pendingPaymentContactVerified) {
        isPendingPaymentContactVerified = pendingPaymentContactVerified;
    }

    public void setPendingPaymentExists(boolean pendingPaymentExists) {
        isPendingPaymentExists = pendingPaymentExists;
    }

    public void setPhoneList(List<String> phoneList) {
        this.phoneList = phoneList;
    }

    public void setPhoneTagList(List<String> phoneTagList) {
        this.phoneTagList = phoneTagList;
    }

    /**
     * The flag starts false, so isSecondaryTokenSuccess reports false until a caller records
     * success here.
     */
    public void setSecondaryTokenSuccess(boolean secondaryTokenSuccess) {
        isSecondaryTokenSuccess = secondaryTokenSuccess;
    }

    public void setSelectedAccount(TransferSpinnerModel selectedAccount) {
        this.selectedAccount = selectedAccount;
    }

    public void setSelectedAccountPosition(int selectedAccountPosition) {
        this.selectedAccountPosition = selectedAccountPosition;
    }

    public void setSelectedContactId(String selectedContactId) {
        this.selectedContactId = selectedContactId;
    }

    public void setSelectedContactTypeId(int selectedContactTypeId) {
        this.selectedContactTypeId = selectedContactTypeId;
    }

    public void setSelectedContactValue(String selectedContactValue) {
        this.selectedContactValue = selectedContactValue;
    }

    public void setSelectedEmail(String selectedEmail) {
        this.selectedEmail = selectedEmail;
    }

    public void setSelectedPhoneNumber(String selectedPhoneNumber) {
        this.selectedPhoneNumber = selectedPhoneNumber;
    }

    /**
     * null is accepted and would replace the primary default.
     */
    public void setToken_type(TOKEN_TYPE token_type) {
        this.token_type = token_type;
    }

    public void setmContactPrefs(ContactPreferencesModel mContactPrefs) {
        this.mContactPrefs = mContactPrefs;
    }
}
