/*
 * Holds one P2P payment in progress: amount and memo as entered text, and the funding account with
 * its index, nickname and product code. It also keeps the chosen or newly added contact, the
 * transaction, its type and the resulting payment model. Values are stored and returned without
 * checks.
 */
package com.welriren.mobilebanking.model.p2p;

import com.welriren.mobilebanking.model.transfer.TransferSpinnerModel;

import java.io.Serializable;

/**
 * Holds all type of p2p payments info's
 * <p>
 * REQUEST - Zelle request payment flow
 * SEND - Zelle send payment flow
 */
public class P2PManageRecipientModel implements Serializable {
  private String accountNickName;
  /** Present product code */
  private String productCode;
  /**
   * addedContact, amount, memo, selectedAccount and selectedZelleContact have package access, so
   * classes in this package can read or write them without the accessors.
   */
  ContactsModel addedContact;
  private Transaction transaction;

  /**
   * Amount stays a String, and no parsing or range check happens here.
   */
  String amount;
  String memo;
  TransferSpinnerModel selectedAccount;
  ContactsModel selectedZelleContact;
  /**
   * -1 is outside any list index, so it differs from every real position until setAccountIndex
   * runs.
   */
  private int accountIndex = -1;
  /**
   * present transaction category - like send money or request money
   */
  private P2PPaymentSubmissionModel.TransactionType transactionType;

  private P2PPaymentModel paymentModel;

  /** enum to hold only send and request */

  public enum TransactionType {
    /**
     * getValue gives 0 for SEND and 1 for REQUEST. These numbers are fixed by the constructor
     * arguments, not by ordinal().
     */
    SEND(0),
    REQUEST(1);
    private final int value;

    /** @param value must be integer */
    TransactionType(int value) {
      this.value = value;
    }

    public int getValue() {
      return value;
    }
  }

  public int getAccountIndex() {
    return accountIndex;
  }

  public String getAccountNickName() {
    return accountNickName;
  }

  public ContactsModel getAddedContact() {
    return addedContact;
  }

  public String getAmount() {
    return amount;
  }

  public String getMemo() {
    return memo;
  }

  public P2PPaymentModel getPaymentModel() {
    return paymentModel;
  }

  public String getProductCode() {
    return productCode;
  }

  public TransferSpinnerModel getSelectedAccount() {
    return selectedAccount;
  }

  public ContactsModel getSelectedZelleContact() {
    return selectedZelleContact;
  }

  public Transaction getTransaction() {
    return transaction;
  }

  public P2PPaymentSubmissionModel.TransactionType getTransactionType() {
    return transactionType;
  }

  public void setAccountIndex(int accountIndex) {
    this.accountIndex = accountIndex;
  }

  public void setAccountNickName(String accountNickName) {
    this.accountNickName = accountNickName;
  }

  public void setAddedContact(ContactsModel addedContact) {
    this.addedContact = addedContact;
  }

  public void setAmount(String amount) {
    this.amount = amount;
  }

  public void setMemo(String memo) {
    this.memo = memo;
  }

  public void setPaymentModel(P2PPaymentModel paymentModel) {
    this.paymentModel = paymentModel;
  }

  public void setProductCode(String productCode) {
    this.productCode = productCode;
  }

  public void setSelectedAccount(TransferSpinnerModel selectedAccount) {
    this.selectedAccount = selectedAccount;
  }

  public void setSelectedZelleContact(ContactsModel selectedZelleContact) {
    this.selectedZelleContact = selectedZelleContact;
  }

  public void setTransaction(Transaction transType) {
    this.transaction = transType;
  }

  public void setTransactionType(P2PPaymentSubmissionModel.TransactionType paymentModePresent) {
    this.transactionType = paymentModePresent;
  }
}
