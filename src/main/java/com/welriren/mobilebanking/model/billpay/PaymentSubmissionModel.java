package com.welriren.mobilebanking.model.billpay;

import java.io.Serializable;

/**
 * This object models the Payment Submission details entered by the user.
 */
public class PaymentSubmissionModel implements Serializable {

    /**
     * a field that stores the radio group index of the particular widget.
     */
    private int radioGroupIndex;

    /**
     * a field that stores the from account selected by the user.
     */
    private String originatorAccountIndex;

    /**
     * a field that stores the reference number of the particular transaction.
     */
    private String confirmationNumber;

    /**
     * a field that stores the to account selected by the user.
     */
    private String beneficiaryAccountIndex;

    /**
     * a field that stores the withdraw date of the particular transaction.
     */
    private String withdrawDate;

    /**
     * a field that stores the payment by date of the particular transaction.
     */
    private String deliverDate;

    /**
     * a field that stores the total amount of the particular transaction.
     */
    private String amount;

    /**
     * a field that stores the memo of the particular transaction.
     */
    private String memo;

    /**
     * a field that stores the frequency value selected or the spinner.
     */
    private String frequencyValue;

    /**
     * a field that holds the flag as true or false, says whether the date format entered by the
     * user is valid or not.
     */
    private boolean isDateFormatted;

    /**
     * a field that holds the flag as true or false, says whether the spinner is clicked or not.
     */
    private boolean isSpinnerSelected;

    /**
     * a field that holds the end date for a recurring transaction.
     */
    private String end;

    /**
     * a field that stores the frequency selected by the user.
     */
    private String frequencyKey;

    /**
     * a field that stores the total number of payments to be made.
     */
    private String totalPaymentsTobeMade;

    /**
     * a field that holds the delivery method value for the transaction.
     */
    private String deliveryBy;

    /**
     * a field that holds the earliest date value for the transaction.
     */
    private String earliestDeliverDate;

    /**
     * a field that holds the delivery method for the transaction.
     */
    private String deliveryMethod;

    /**
     * a field that holds the status the transaction.
     */
    private String status;

    /**
     * a field that holds the transaction id of the transaction.
     */
    private int transactionId;

    /**
     * a field that holds the from account balance value for the transaction.
     */
    private String fromAccountBalance;

    /**
     * a field that holds the payee name value for the transaction.
     */
    private String payeeName;

    /**
     * a field that holds the payee id value for the transaction.
     */
    private String payeeId;

    /**
     * a field that holds the to account name value for the transaction.
     */
    private String toAccountName;

    /**
     * a field that holds the flag as true or false, says whether the transaction is a direct
     * payment or not.
     */
    private String isInitiatedFromMobile;

    /**
     * a field that holds the to account balance for the transaction.
     */
    private String toAccountBalance;

    /**
     * a field that holds the number of days to pay for the transaction.
     */
    private int daysToPay;

    /**
     * a field that holds the from product code value for the transaction.
     */
    private String fromProductCode;

    /**
     * a field that holds the to product code value for the transaction.
     */
    private String toProductCode;

    /**
     * a field that holds the from account name value for the transaction.
     */
    private String fromAccountName;

    /**
     * a field that holds the open ended flag as true or false for the transaction.
     */
    private Boolean isOpenEnded;

    /**
     * a field that holds the immediate transfer flag for the transaction.
     */
    private String isImmediateTransfer;

    /**
     * a field that holds the flag as true or false for the sub user privilege.
     */
    private boolean isSubUserPrivilage;

    /**
     * returns the radio group index of the particular widget.
     *
     * @return the radio group index
     */
    public int getRadioGroupIndex() {
        // The index is a primitive, so it reads 0 until set, and a stored 0 looks the same as
        // unset.
        return radioGroupIndex;
    }

    /**
     * sets the radio group index of the particular widget.
     *
     * @param radioGroupIndex of the particular widget.
     */
    public void setRadioGroupIndex(int radioGroupIndex) {
        this.radioGroupIndex = radioGroupIndex;
    }

    /**
     * returns the from account number of the transaction.
     *
     * @return the from account number.
     */
    public String getOriginatorAccountIndex() {
        // The index is held as a String; nothing here parses it or checks it against an account
        // list.
        return originatorAccountIndex;
    }

    /**
     * sets the from account number of the transaction.
     *
     * @param originatorAccountIndex the from account number.
     */
    public void setOriginatorAccountIndex(String originatorAccountIndex) {
        this.originatorAccountIndex = originatorAccountIndex;
    }

    /**
     * returns the to account number of the transaction.
     *
     * @return the to account number.
     */
    public String getBeneficiaryAccountIndex() {
        return beneficiaryAccountIndex;
    }

    /**
     * sets the to account number of the transaction.
     *
     * @param beneficiaryAccountIndex the to account number.
     */
    public void setBeneficiaryAccountIndex(String beneficiaryAccountIndex) {
        // The to-side index is also text. Nothing here compares it with originatorAccountIndex, so
        // the two may be equal.
        this.beneficiaryAccountIndex = beneficiaryAccountIndex;
    }

    /**
     * returns the withdraw date entered by the user.
     *
     * @return the withdraw date.
     */

    public String getWithdrawDate() {
        // Dates here are plain Strings with no format enforced. This class never compares or
        // orders withdrawDate, deliverDate, earliestDeliverDate or end.
        return withdrawDate;
    }

    /**
     * sets the withdraw date entered by the user.
     *
     * @param withdrawDate entered by the user.
     */
    public void setWithdrawDate(String withdrawDate) {
        this.withdrawDate = withdrawDate;
    }

    /**
     * returns the date when the amount is transferred.
     *
     * @return the date when the amount is transferred.
     */
    public String getDeliverDate() {
        return deliverDate;
    }

    /**
     * sets the date when the amount is transferred.
     *
     * @param deliverDate the date when the amount is transferred.
     */
    public void setDeliverDate(String deliverDate) {
        this.deliverDate = deliverDate;
    }

    /**
     * returns the total amount of the transaction.
     *
     * @return the total amount.
     */
    public String getAmount() {
        // The amount stays text exactly as given and callers parse it. An empty or non-numeric
        // value is not rejected here.
        return amount;
    }

    /**
     * sets the total amount of the transaction.
     *
     * @param amount the total amount.
     */
    public void setAmount(String amount) {
        this.amount = amount;
    }

    /**
     * returns the memo of the transaction.
     *
     * @return the memo.
     */
    public String getMemo() {
        return memo;
    }

    /**
     * sets the memo of the transaction.
     *
     * @param memo the memo.
     */
    public void setMemo(String memo) {
        // The memo is stored as given, with no line-break stripping or length limit, unlike the
        // name setters in PayeeModelObject.
        this.memo = memo;
    }

    /**
     * returns the frequency selected by the user.
     *
     * @return the frequency.
     */
    public String getFrequencyValue() {
        // frequencyValue and frequencyKey are stored apart; changing one does not update the
        // other.
        return this.frequencyValue;
    }

    /**
     * sets the frequency selected by the user.
     *
     * @param frequencyValue the frequency.
     */
    public void setFrequencyValue(String frequencyValue) {
        this.frequencyValue = frequencyValue;
    }

    /**
     * returns the reference number of the transaction.
     *
     * @return the reference number.
     */
    public String getConfirmationNumber() {
        return confirmationNumber;
    }

    /**
     * sets the reference number of the transaction.
     *
     * @param confirmationNumber the reference number.
     */
    public void setConfirmationNumber(String confirmationNumber) {
        this.confirmationNumber = confirmationNumber;
    }

    /**
     * returns the date format.
     *
     * @return the true or false value.
     */
    public boolean isDateFormatted() {
        // The flag holds only what setDateFormatted last stored, false by default. This class does
        // no date checking itself.
        return isDateFormatted;
    }

    /**
     * sets the date format.
     *
     * @param dateFormatted the true or false value.
     */
    public void setDateFormatted(boolean dateFormatted) {
        isDateFormatted = dateFormatted;
    }

    /**
     * returns whether the spinner is selected.
     *
     * @return the true or false value.
     */
    public boolean getIsSpinnerSelected() {
        return isSpinnerSelected;
    }

    /**
     * sets whether the spinner is selected.
     *
     * @param isSpinnerSelected the true or false value.
     */
    public void setIsSpinnerSelected(boolean isSpinnerSelected) {
        this.isSpinnerSelected = isSpinnerSelected;
    }

    /**
     * returns the end date of the transaction.
     *
     * @return the end date.
     */
    public String getEnd() {
        return end;
    }

    /**
     * sets the end date of the transaction.
     *
     * @param end the end date.
     */
    public void setEnd(String end) {
        // No check ties end to isOpenEnded or frequencyKey, so keeping them consistent is up to
        // the caller.
        this.end = end;
    }

    /**
     * return the frequency format(ex- For 1st and last day- format, it is 2 - 1) of the transaction.
     *
     * @return the frequency format.
     */
    public String getFrequencyKey() {
        return frequencyKey;
    }

    /**
     * sets the frequency format of the transaction(ex- For 1st and last day- format, it is 2 - 1).
     *
     * @param frequencyKey the frequency format.
     */
    public void setFrequencyKey(String frequencyKey) {
        this.frequencyKey = frequencyKey;
    }

    /**
     * returns the total number of payments to be made for the transaction.
     *
     * @return the total number of payments to be made.
     */
    public String getTotalPaymentsTobeMade() {
        // This count is kept as a String; it may be empty or null and is not parsed here.
        return totalPaymentsTobeMade;
    }

    /**
     * sets the total number of payments to be made for the transaction.
     *
     * @param totalPaymentsTobeMade the total number of payments to be made.
     */
    public void setTotalPaymentsTobeMade(String totalPaymentsTobeMade) {
        this.totalPaymentsTobeMade = totalPaymentsTobeMade;
    }

    /**
     * returns the delivery method value of the transaction.
     *
     * @return the delivery method value.
     */
    public String getDeliveryBy() {
        return deliveryBy;
    }

    /**
     * sets the delivery method value of the transaction.
     *
     * @param delieveryBy the delivery method value.
     */
    public void setDeliveryBy(String delieveryBy) {
        // deliveryBy and deliveryMethod are separate fields, and setting one leaves the other
        // unchanged.
        this.deliveryBy = delieveryBy;
    }

    /**
     * returns the Delivery method of the transaction.
     *
     * @return DeliveryMethod the Delivery method.
     */
    public String getDeliveryMethod() {
        return deliveryMethod;
    }

    /**
     * sets the Delivery method of the transaction.
     *
     * @param deliveryMethod the Delivery method.
     */
    public void setDeliveryMethod(String deliveryMethod) {
        this.deliveryMethod = deliveryMethod;
    }

    /**
     * returns the Earliest deliver date of the transaction.
     *
     * @return EarliestDeliverDate the Earliest deliver date.
     */
    public String getEarliestDeliverDate() {
        return earliestDeliverDate;
    }

    /**
     * sets the Earliest deliver date of the transaction.
     *
     * @param earliestDeliverDate the Earliest deliver date.
     */
    public void setEarliestDeliverDate(String earliestDeliverDate) {
        this.earliestDeliverDate = earliestDeliverDate;
    }

    /**
     * returns the Status of the transaction.
     *
     * @return Status the status.
     */
    public String getStatus() {
        return status;
    }

    /**
     * sets the Status of the transaction.
     *
     * @param status the status.
     */
    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * returns the transaction id of the transaction.
     *
     * @return the transaction id.
     */
    public int getTransactionId() {
        // The primitive int defaults to 0, so an unset id reads as 0. PaymentKey keeps its ids as
        // nullable Integer, and copying a null one here throws NullPointerException on unboxing.
        return transactionId;
    }

    /**
     * sets the transaction id of the transaction.
     *
     * @param transactionId the transaction id.
     */
    public void setTransactionId(int transactionId) {
        this.transactionId = transactionId;
    }

    /**
     * returns total Amount of the from account of the transaction.
     *
     * @return from account balance the total amount.
     */
    public String getFromAccountBalance() {
        // Balances are kept as text, and this class does not update them when the amount changes.
        return fromAccountBalance;
    }

    /**
     * sets the total Amount of the from account of the transaction.
     *
     * @param fromAccountBalance the total amount.
     */
    public void setFromAccountBalance(String fromAccountBalance) {
        this.fromAccountBalance = fromAccountBalance;
    }

    /**
     * returns the name of the payee for that particular transaction.
     *
     * @return the name of the payee.
     */
    public String getPayeeNameFromWS() {
        // This accessor pair reads and writes the payeeName field but is named ...FromWS, so the
        // class has no getPayeeName.
        return payeeName;
    }

    /**
     * sets the name of the payee for that particular transaction.
     *
     * @param payeeName the name of the payee.
     */
    public void setPayeeNameFromWS(String payeeName) {
        this.payeeName = payeeName;
    }

    /**
     * returns the name of the to account for that particular transaction.
     *
     * @return the name of the to account.
     */
    public String getToAccountName() {
        return toAccountName;
    }

    /**
     * sets the name of the to account for that particular transaction.
     *
     * @param toAccountName the name of the to account.
     */
    public void setToAccountName(String toAccountName) {
        this.toAccountName = toAccountName;
    }

    /**
     * returns the If flag is y means - Initiated from mobile as direct payment.
     *
     * @return the initiated from mobile flag.
     */
    public String getIsInitiatedFromMobile() {
        // This flag is a String, not a boolean: it is null until set and must be compared as text.
        return isInitiatedFromMobile;
    }

    /**
     * sets the initiated from mobile flag of the particular transaction.
     *
     * @param isInitiatedFromMobile the initiated from mobile flag.
     */
    public void setIsInitiatedFromMobile(String isInitiatedFromMobile) {
        this.isInitiatedFromMobile = isInitiatedFromMobile;
    }

    /**
     * returns the total amount of the fundings that are done in that particular account for that
     * current tranasction.
     *
     * @return the total amount.
     */
    public String getToAccountBalance() {
        return toAccountBalance;
    }

    /**
     * sets the total amount of the fundings that are done in that particular account for that
     * current tranasction.
     *
     * @param toAccountBalance the total amount.
     */
    public void setToAccountBalance(String toAccountBalance) {
        this.toAccountBalance = toAccountBalance;
    }

    /**
     * return the days left to pay for the particular transaction.
     *
     * @return the number of days left to pay.
     */
    public int getDaysToPay() {
        return daysToPay;
    }

    /**
     * daysToPay is an int here but an Integer in PayeeModelObject. Passing a null Integer unboxes
     * it and throws NullPointerException, and an unset value reads as 0.
     */
    public void setDaysToPay(int daysToPay) {
        this.daysToPay = daysToPay;
    }

    /**
     * payeeId is a String here while PayeeModelObject keeps it as an Integer, so a value copied
     * across must be converted, e.g. 42 to "42".
     */
    public String getPayeeId() {
        return payeeId;
    }

    public void setPayeeId(String payeeId) {
        this.payeeId = payeeId;
    }

    /**
     * Product codes are stored as given, with no lookup or check.
     */
    public String getFromProductCode() {
        return fromProductCode;
    }

    public void setFromProductCode(String fromProductCode) {
        this.fromProductCode = fromProductCode;
    }

    public String getToProductCode() {
        return toProductCode;
    }

    public void setToProductCode(String toProductCode) {
        this.toProductCode = toProductCode;
    }

    public String getFromAccountName() {
        return fromAccountName;
    }

    public void setFromAccountName(String fromAccountName) {
        this.fromAccountName = fromAccountName;
    }

    /**
     * returns true if the sub user privilege flag is set else false.
     *
     * @return true or false value.
     */
    public boolean isSubUserPrivilage() {
        // The getter is isSubUserPrivilage while the setter is setIsSubUserPrivilage, so
        // bean-style lookups see two different property names. The flag is false until set.
        return isSubUserPrivilage;
    }

    public void setIsSubUserPrivilage(boolean subUserPrivilage) {
        isSubUserPrivilage = subUserPrivilage;
    }

    /**
     * The flag has three states: null until set, then true or false. Unboxing a null here throws
     * NullPointerException.
     */
    public Boolean getIsOpenEnded() {
        return isOpenEnded;
    }

    public void setIsOpenEnded(Boolean isOpenEnded) {
        this.isOpenEnded = isOpenEnded;
    }

    /**
     * This is another text flag kept as a String, like isInitiatedFromMobile; it is null until
     * set.
     */
    public String getIsImmediateTransfer() {
        return isImmediateTransfer;
    }

    public void setIsImmediateTransfer(String isImmediateTransfer) {
        this.isImmediateTransfer = isImmediateTransfer;
    }
}
