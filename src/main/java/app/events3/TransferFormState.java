/*
 * Transfer form state event whose final type tells which fields are set. The constructors with
 * fixed types use 303, 307 and 327, and the rest take the caller's type and fill one payload.
 * Fields not set by the chosen constructor stay null, false or zero.
 */
package app.events3;

import com.welriren.mobilebanking.model.transfer.TransferReviewModel;
import com.welriren.mobilebanking.model.transfer.TransferSubmissionModel;
import com.welriren.mobilebanking.model.transfer.TransferTransactionModel;

import java.util.ArrayList;

public final class TransferFormState {
    public final int type;
    public String subtitle;
    public boolean firstFlag;
    public boolean secondFlag;
    public ArrayList accounts;
    public TransferSubmissionModel submission;
    public TransferTransactionModel transaction;
    public int code;
    public TransferReviewModel review;
    public boolean thirdFlag;
    public int index;
    public String message;
    public boolean checked;
    public Integer selection;
    public String title;

    public TransferFormState(int type) {
        this.type = type;
    }

    /**
     * A bare null second argument is ambiguous with the ArrayList and three model overloads, so
     * callers must cast it.
     */
    public TransferFormState(int type, String message) {
        this.type = type;
        this.message = message;
    }

    public TransferFormState(int type, ArrayList accounts) {
        this.type = type;
        this.accounts = accounts;
    }

    public TransferFormState(int type, TransferTransactionModel transaction) {
        this.type = type;
        this.transaction = transaction;
    }

    public TransferFormState(int type, TransferSubmissionModel submission) {
        this.type = type;
        this.submission = submission;
    }

    public TransferFormState(int type, TransferReviewModel review) {
        this.type = type;
        this.review = review;
    }

    /**
     * Type 327 keeps the selection as a boxed Integer, which may be null, next to a primitive
     * checked flag.
     */
    public TransferFormState(Integer selection, boolean checked) {
        this.type = 327;
        this.selection = selection;
        this.checked = checked;
    }

    /**
     * Type 307 is told apart from type 303 by argument types: (int, String, String) here versus
     * (int, String, int) below.
     */
    public TransferFormState(int index, String title, String subtitle) {
        this.type = 307;
        this.index = index;
        this.title = title;
        this.subtitle = subtitle;
    }

    /**
     * The three flags share one type, so swapped arguments still compile.
     */
    public TransferFormState(int type, boolean firstFlag, boolean secondFlag, boolean thirdFlag) {
        this.type = type;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.thirdFlag = thirdFlag;
    }

    // the last int argument only selects this overload
    public TransferFormState(int code, String message, int variant) {
        this.type = 303;
        this.code = code;
        this.message = message;
    }
}
