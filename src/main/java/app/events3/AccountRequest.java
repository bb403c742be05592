/*
 * Carries one account request as a numeric code plus whichever payload fields that request needs.
 * Each constructor either takes the code from the caller or fixes it, and leaves every field it
 * does not set at null, zero or false. A consumer has to read code first to know which fields mean
 * anything.
 */
package app.events3;

import com.welriren.mobilebanking.model.accounts.AccBaseModel;
import com.welriren.mobilebanking.model.accounts.AccountDetailModel;
import com.welriren.mobilebanking.model.accounts.AccountInfoModel;
import com.welriren.mobilebanking.model.accounts.RTPDetail;

public final class AccountRequest {
    public final int code;
    public String  accountNumber;
    public AccountInfoModel info;
    public RTPDetail rtpDetail;
    public AccBaseModel baseAccount;
    public AccountDetailModel detail;
    public int pageNumber;
    public int index;
    public int count;
    public boolean     includeClosed;

    public AccountRequest(AccountInfoModel info) {
        this.code = 301;
        this.info = info;
    }

    public AccountRequest(int code, String accountNumber) {
        this.code = code;
        this.accountNumber = accountNumber;
    }

    public AccountRequest(int code, String accountNumber, int count) {
        this.code = code;
        this.accountNumber = accountNumber;
        this.count = count;
    }

    /**
     * A lone int is read as a page number with code 300, so this form cannot pass a caller-chosen
     * code; use the (int, String) forms for that.
     */
    public AccountRequest(int pageNumber) {
        this.code = 300;
        this.pageNumber = pageNumber;
    }

    public AccountRequest(int code, AccountDetailModel detail, boolean includeClosed) {
        this.code = 201;
        this.detail = detail;
        this.index = code;
        this.includeClosed = includeClosed;
    }

    public AccountRequest(String s, AccBaseModel baseAccount) {
        this.code = 205;
        this.accountNumber = s;
        this.baseAccount = baseAccount;
    }

    public AccountRequest(RTPDetail rtpDetail) {
        this.code = 303;
        this.rtpDetail = rtpDetail;
    }
}
