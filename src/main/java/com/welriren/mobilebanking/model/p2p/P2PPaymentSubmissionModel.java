/*
 * Holds the data of a P2P send or request payment being submitted: amount and memo as entered
 * strings, and the funding account with its index, nickname and product code. It also keeps the
 * selected or newly added contact, the transaction, its type and the payment model returned for
 * it. Values are stored and returned without checks.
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
public class P2PPaymentSubmissionModel implements Serializable {
  private String accountNickName;
  /** Present product code */
  private String productCode;
  /**
   * Package access lets same-package classes read or write addedContact, amount, memo,
   * selectedAccount and selectedZelleContact without the accessors.
   */
  ContactsModel addedContact;
  private Transaction transaction;

  /**
   * The amount is text, and converting it to a number is left to callers.
   */
  String amount;
  String memo;
  TransferSpinnerModel selectedAccount;
  ContactsModel selectedZelleContact;
  /**
   * Starts at -1, which matches no list index, until setAccountIndex is called.
   */
  private int accountIndex = -1;
  /**
   * present transaction category - like send money or request money
   */
  private TransactionType transactionType;

  private P2PPaymentModel paymentModel;

  /** enum to hold only send and request */

  public enum TransactionType {
    /**
     * getValue returns 0 for SEND and 1 for REQUEST. These numbers are fixed in the constructor
     * calls, not taken from ordinal().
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

  public TransactionType getTransactionType() {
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

  public void setTransactionType(TransactionType paymentModePresent) {
    this.transactionType = paymentModePresent;
  }
}
