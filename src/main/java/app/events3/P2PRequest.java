/*
 * Carries one person-to-person payment request: type selects the operation, and each constructor
 * fills the few fields that operation needs, leaving the rest null, 0 or false. All fields are
 * public and mutable. The no-argument constructor builds an empty request to be filled field by
 * field, with type left at 0. Four forms fix type themselves (3091, 3040, 3016, 3090); the rest
 * take it from the caller.
 */
package app.events3;

import com.welriren.mobilebanking.model.accounts.AccountSummaryModel;
import com.welriren.mobilebanking.model.alertsettings.AddContactModel;
import com.welriren.mobilebanking.model.alertsettings.ContactPreferencesModel;
import com.welriren.mobilebanking.model.p2p.ContactTokenStatus;
import com.welriren.mobilebanking.model.p2p.ContactsModel;
import com.welriren.mobilebanking.model.p2p.MatchRecipient;
import com.welriren.mobilebanking.model.p2p.P2PActivityHistoryModel;
import com.welriren.mobilebanking.model.p2p.P2PActivityModel;
import com.welriren.mobilebanking.model.p2p.P2PContactsModel;
import com.welriren.mobilebanking.model.p2p.P2PCustomerDefaultAccountModel;
import com.welriren.mobilebanking.model.p2p.P2PEnrollmentModel;
import com.welriren.mobilebanking.model.p2p.P2PPaymentModel;
import com.welriren.mobilebanking.model.p2p.P2PPaymentSubmissionModel;
import com.welriren.mobilebanking.model.p2p.P2PRequestAccountTokenModel;
import com.welriren.mobilebanking.model.p2p.P2PSettingsTokenModel;
import com.welriren.mobilebanking.model.p2p.P2PTokenDefaultAccountSubmitModel;
import com.welriren.mobilebanking.model.p2p.TierLimitsModel;
import com.welriren.mobilebanking.model.p2p.TokenPendingActivityModel;
import com.welriren.mobilebanking.model.p2p.Transaction;

import org.json.JSONObject;

import android.os.Bundle;

public final class P2PRequest {
    /**
     * Not final, so it can be reassigned after construction.
     */
    public int                                         type;
    /**
     * No constructor sets tierLimits, pendingActivities, transaction or several other fields here;
     * they must be assigned directly on the instance.
     */
    public TierLimitsModel                             tierLimits;
    public P2PCustomerDefaultAccountModel              customerDefaultAccount;
    public P2PTokenDefaultAccountSubmitModel           defaultAccountSubmit;
    public P2PActivityModel                            transactionHistory;
    public TokenPendingActivityModel[]                 pendingActivities;
    public P2PActivityHistoryModel                     activityHistory;
    public P2PEnrollmentModel                          enrollment;
    public String                                      contactToken;
    public P2PContactsModel                            p2pContacts;
    public AddContactModel                             addContact;
    public ContactPreferencesModel                     contactPreferences;
    public P2PSettingsTokenModel[]                     settingsTokens;
    public ContactsModel                               contacts;
    public P2PRequestAccountTokenModel[]               accountTokenRequests;
    public Bundle                                      extras;
    public String                                      firstName;
    public String                                      lastName;
    public AccountSummaryModel                         accountSummary;
    public ContactTokenStatus                          tokenStatus;
    public String                                      referenceId;
    public P2PPaymentSubmissionModel                   paymentSubmission;
    public boolean                                     registered = false;
    public int                                         pageNumber;
    public int                                         pageSize;
    public String                                      senderName;
    public String                                      recipientName;
    /**
     * Defaults to 0. Only the four-argument token form and the (int, int) form set it.
     */
    public int                                         retryCount = 0;
    public JSONObject                                  responseJson;
    public Transaction                                 transaction;
    public String                                      searchText;
    public String                                      memo;
    public P2PPaymentModel                             payment;
    public MatchRecipient                              recipient;


    public P2PRequest(int type) {
        this.type = type;
    }

    /**
     * The String argument goes into searchText, not into a date field.
     */
    public P2PRequest(int type, int pageNumber, String startDate) {
        this.type = type;
        this.pageNumber = pageNumber;
        this.searchText = startDate;
    }

    public P2PRequest() {};

    public P2PRequest(int type, String token, int size) {
        this.type = type;
        this.contactToken = token;
        this.pageSize = size;
    }

    /**
     * Same as the (int, String, int) form plus retryCount. For example, new P2PRequest(t, token,
     * 20, 2) gives pageSize 20 and retryCount 2.
     */
    public P2PRequest(int type, String token, int size, int retries) {
        this.type = type;
        this.contactToken = token;
        this.pageSize = size;
        this.retryCount = retries;
    }

    /**
     * (int, String) fills contactToken, while (int, String, String) fills firstName and lastName,
     * so adding a second String changes which fields are set.
     */
    public P2PRequest(int type, String token) {
        this.type = type;
        this.contactToken = token;
    }

    /**
     * The first int becomes retryCount and type is fixed at 3091, so this overload cannot carry a
     * caller-chosen type. For example, new P2PRequest(2, 7) gives type 3091 and retryCount 2.
     */
    public P2PRequest(int retries, int code) {
        this.type = 3091;
        this.retryCount = retries;
    }

    public P2PRequest(JSONObject json) {
        this.type = 3040;
        this.responseJson = json;
    }

    /**
     * Pairs a contact token with a Bundle of extras under type 3016. The Bundle is kept by
     * reference, so later changes to it are visible through this request.
     */
    public P2PRequest(String token, Bundle extras) {
        this.type = 3016;
        this.contactToken = token;
        this.extras = extras;
    }

    public P2PRequest(int type, String first, String last) {
        this.type = type;
        this.firstName = first;
        this.lastName = last;
    }

    /**
     * Java picks among the one-model overloads by the argument's static type, so passing a bare
     * null needs a cast to select one.
     */
    public P2PRequest(int type, AddContactModel contact) {
        this.type = type;
        this.addContact = contact;
    }

    public P2PRequest(int type, P2PPaymentModel payment) {
        this.type = type;
        this.payment = payment;
    }

    /**
     * The only constructor that sets enrollment; extras shares the caller's Bundle.
     */
    public P2PRequest(int type, P2PEnrollmentModel enrollment, Bundle extras) {
        this.type = type;
        this.enrollment = enrollment;
        this.extras = extras;
    }

    public P2PRequest(int type, P2PPaymentSubmissionModel payment) {
        this.type = type;
        this.paymentSubmission = payment;
    }

    /**
     * The only constructor that can set registered to true.
     */
    public P2PRequest(boolean registered) {
        this.type = 3090;
        this.registered = registered;
    }

    public P2PRequest(int type, ContactTokenStatus status) {
        this.type = type;
        this.tokenStatus = status;
    }

}
