/*
 * Result holder whose final type tells which payload field is set: 800 carries a posted
 * transaction, 801 a check image and 802 an error. The two-argument constructor lets the caller
 * choose the type and carries only a message.
 */
package app.events3;

import com.welriren.mobilebanking.model.CheckImageModel;
import com.welriren.mobilebanking.model.ErrorModel;
import com.welriren.mobilebanking.model.accounts.AccDetailPostedTransaction;

public final class AccountDetailResult {
    public final int type;
    public String message;
    public AccDetailPostedTransaction transaction;
    public CheckImageModel checkImage;
    public ErrorModel error;

    public AccountDetailResult(int type, String message) {
        this.type = type;
        this.message = message;
    }

    public AccountDetailResult(AccDetailPostedTransaction transaction) {
        this.type = 800;
        this.transaction = transaction;
    }

    public AccountDetailResult(CheckImageModel checkImage) {
        this.type = 801;
        this.checkImage = checkImage;
    }

    public AccountDetailResult(ErrorModel error) {
        this.type = 802;
        this.error = error;
    }
}
