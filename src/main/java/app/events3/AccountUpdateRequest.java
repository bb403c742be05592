/*
 * Holds one account update request: code names the update, and each constructor fills only the
 * fields that update uses. The no-argument and boolean forms both give code 101, and the
 * single-account and list forms both give 102, so code alone does not show which fields are set.
 * enabled is a boxed Boolean and stays null unless the boolean constructor ran.
 */
package app.events3;

import com.welriren.mobilebanking.model.accounts.AccBaseModel;
import com.welriren.mobilebanking.model.accounts.DormantAccountActivationModel;

import java.util.ArrayList;

public final class AccountUpdateRequest {
    public final int            code;
    public AccBaseModel      account;
    public ArrayList accountsList;
    public ArrayList selectedAccounts;
    public String                      name;
    public Boolean                     enabled;
    public String                      description;
    public String                      accountId;
    public DormantAccountActivationModel activation;
    public int position;
    public int sequence;

    public AccountUpdateRequest() {
        this.code = 101;
    }

    public AccountUpdateRequest(int code, String name) {
        this.code = code;
        this.name = name;
    }

    public AccountUpdateRequest(int code, String name, AccBaseModel base, String accountId) {
        this.code = code;
        this.name = name;
        this.account = base;
        this.accountId = accountId;
    }

    public AccountUpdateRequest(int position, String description, int variant) {
        this.code = 103;
        this.position = position;
        this.description = description;
    }

    public AccountUpdateRequest(boolean enabled) {
        this.code = 101;
        this.enabled = enabled;
    }

    public AccountUpdateRequest(AccBaseModel account) {
        this.code = 102;
        this.account = account;
    }

    /**
     * Both list references are stored as passed, without copying, so later changes to those lists
     * show through this request.
     */
    public AccountUpdateRequest(ArrayList accountsList, ArrayList selectedAccounts, AccBaseModel account) {
        this.code = 102;
        this.account = account;
        this.accountsList = accountsList;
        this.selectedAccounts = selectedAccounts;
    }

    /**
     * A lone int becomes sequence with code 109, unlike AccountRequest, where a lone int is a page
     * number.
     */
    public AccountUpdateRequest(int sequence) {
        this.code = 109;
        this.sequence = sequence;
    }

    public AccountUpdateRequest(DormantAccountActivationModel activation) {
        this.code = 110;
        this.activation = activation;
    }
}
