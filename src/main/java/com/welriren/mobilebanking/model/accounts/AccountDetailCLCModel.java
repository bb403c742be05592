/*
 * Holds four display strings for one credit-line obligation (its number, outstanding principal,
 * minimum payment and due date), set together through the constructor and changeable one at a time
 * through setters.
 */
package com.welriren.mobilebanking.model.accounts;

class AccountDetailCLCModel {
    private String dueDate;
    private String minPayment;
    private String obligationNo;
    private String outstandingPrinciple;

    /**
     * The parameter order (obligation, principal, payment, date) differs from the field order, and
     * all four are Strings, so arguments passed in the wrong order still compile.
     */
    public AccountDetailCLCModel(String obligationNo, String outstandingPrinciple, String minPayment, String dueDate) {
        this.obligationNo = obligationNo;
        this.minPayment = minPayment;
        this.outstandingPrinciple = outstandingPrinciple;
        this.dueDate = dueDate;
    }

    public String getDueDate() {
        return dueDate;
    }

    public String getMinPayment() {
        return minPayment;
    }

    public String getObligationNo() {
        return obligationNo;
    }

    public String getOutstandingPrinciple() {
        return outstandingPrinciple;
    }

    public void setDueDate(String dueDate) {
        this.dueDate = dueDate;
    }

    public void setMinPayment(String minPayment) {
        this.minPayment = minPayment;
    }

    public void setObligationNo(String obligationNo) {
        this.obligationNo = obligationNo;
    }

    public void setOutstandingPrinciple(String outstandingPrinciple) {
        this.outstandingPrinciple = outstandingPrinciple;
    }
}
