/*
 * Bill-pay form state event whose final type tells which fields a reader should use. Several
 * constructors fix the type (504, 509, 511, 513, 527, 537, 550, 551), and the rest take it from
 * the caller. Each constructor sets only its own fields and leaves the others null, false or zero.
 * The type 509 constructor also writes the static lastCode, which belongs to the class rather than
 * to the event that set it.
 */
package app.events3;

import com.welriren.mobilebanking.model.ToolTipModel;
import com.welriren.mobilebanking.model.billpay.BillPayPaymentModel;
import com.welriren.mobilebanking.model.billpay.DeliverDateModel;
import com.welriren.mobilebanking.model.billpay.PayeeModel;
import com.welriren.mobilebanking.model.billpay.PayeeModelObject;
import com.welriren.mobilebanking.model.billpay.PaymentSubmissionModel;

import java.util.ArrayList;

public final class BillPayFormState {
    public final int type;
    public int code;
    public int position;
    public boolean firstFlag;
    public boolean secondFlag;
    public BillPayPaymentModel payment;
    public PaymentSubmissionModel submission;
    public PayeeModelObject payeeObject;
    public DeliverDateModel deliverDate;
    public ArrayList list;
    public boolean firstOption;
    public boolean secondOption;
    public Integer selection;
    public ToolTipModel toolTip;
    public Boolean checked;
    public RsaResultEvent rsaResult;
    public PayeeModel payee;
    public int payeePosition;
    /**
     * Written only by the type 509 constructor, and each such construction replaces the previous
     * value, so reading it through an older instance gives the latest code, not the one passed
     * with that instance.
     */
    public static int lastCode = 0;
    public String label;
    public int labelIndex;
    public String detail;
    public String message;
    public String text;
    public boolean thirdFlag;
    public boolean fourthFlag;

    public BillPayFormState(int type) {
        super();
        this.type = type;
    }

    public BillPayFormState(int type, String text) {
        super();
        this.type = type;
        this.text = text;
    }

    public BillPayFormState(PaymentSubmissionModel submission) {
        super();
        this.type = 511;
        this.submission = submission;
    }

    public BillPayFormState(int type, PayeeModelObject payeeObject) {
        super();
        this.type = type;
        this.payeeObject = payeeObject;
    }

    public BillPayFormState(PayeeModelObject payeeObject, int payeePosition) {
        super();
        this.type = 551;
        this.payeeObject = payeeObject;
        this.payeePosition = payeePosition;
    }

    public BillPayFormState(int type, DeliverDateModel deliverDate) {
        super();
        this.type = type;
        this.deliverDate = deliverDate;
    }

    public BillPayFormState(String label, int labelIndex) {
        super();
        this.type = 513;
        this.label = label;
        this.labelIndex = labelIndex;
    }

    /**
     * A bare null second argument here is ambiguous with the String, PayeeModelObject,
     * DeliverDateModel, PayeeModel and BillPayPaymentModel overloads, so callers must cast it.
     */
    public BillPayFormState(int type, ArrayList list) {
        super();
        this.type = type;
        this.list = list;
    }

    /**
     * Fixes type 550 and, besides the tooltip model, sets detail to the literal "tooltip".
     */
    public BillPayFormState(ToolTipModel toolTip) {
        super();
        this.type = 550;
        this.toolTip = toolTip;
        this.detail = "tooltip";
    }

    /**
     * Detail is set to an empty string rather than left null, so code that reads detail after this
     * constructor gets "" and not null.
     */
    public BillPayFormState(int type, int code, String message) {
        super();
        this.type = type;
        this.code = code;
        this.message = message;
        this.detail = "";
    }

    public BillPayFormState(PaymentSubmissionModel submission, BillPayPaymentModel payment) {
        super();
        this.type = 537;
        this.submission = submission;
        this.payment = payment;
    }

    public BillPayFormState(int type, PayeeModel payee) {
        super();
        this.type = type;
        this.payee = payee;
    }

    public BillPayFormState(int type, BillPayPaymentModel payment) {
        super();
        this.type = type;
        this.payment = payment;
    }

    /**
     * Type 527 keeps the selection as a boxed Integer, so a null selection is accepted and stays
     * null.
     */
    public BillPayFormState(Integer selection, boolean firstOption, boolean secondOption) {
        super();
        this.type = 527;
        this.selection = selection;
        this.firstOption = firstOption;
        this.secondOption = secondOption;
    }

    // the first argument is kept in the shared static field, not on the instance
    public BillPayFormState(int lastCode, int position, Boolean checked) {
        super();
        this.type = 509;
        BillPayFormState.lastCode = lastCode;
        this.position = position;
        this.checked = checked;
    }

    public BillPayFormState(int type, String message, String detail) {
        super();
        this.type = type;
        this.message = message;
        this.detail = detail;
    }

    /**
     * All four flags are taken in caller order, and because they share one type, swapped arguments
     * still compile.
     */
    public BillPayFormState(int type, boolean firstFlag, boolean secondFlag, boolean thirdFlag, boolean fourthFlag) {
        super();
        this.type = type;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.thirdFlag = thirdFlag;
        this.fourthFlag = fourthFlag;
    }

    public BillPayFormState(RsaResultEvent rsaResult) {
        super();
        this.type = 504;
        this.rsaResult = rsaResult;
    }
}
