package com.welriren.mobilebanking.model.billpay;

import java.io.Serializable;

/**
 * This class stores the Select Payee Details.
 */
public class SelectPayeeModel implements Serializable {

    /**
     * a field that stores the payee name of the particular widget.
     */
    private String payeeName;

    /**
     * a field that stores the payee nick name of the particular widget.
     */
    private String nickName;

    /**
     * a field that stores the check box boolean flag of the particular widget.
     */
    private boolean isChecked;

    /**
     * a field that stores the account number of the particular widget.
     */
    private String accountNumber;

    /**
     * Method returns the account number
     *
     * @return account number
     */
    public String getAccountNumber() {
        // This is a plain holder with no JSON annotations. Every setter stores its argument
        // unchanged, null included, with none of the line-break stripping PayeeModelObject
        // applies.
        return accountNumber;
    }

    /**
     * Method returns the nick name
     *
     * @return nick name
     */
    public String getNickName() {
        return nickName;
    }

    /**
     * Method returns the payee name
     *
     * @return payee name
     */
    public String getPayeeName() {
        return payeeName;
    }

    /**
     * Method returns the checked state
     *
     * @return checked  state
     */
    public boolean isChecked() {
        // The flag is a primitive, false until setChecked(true) is called.
        return isChecked;
    }

    /**
     * Method sets the account number
     *
     * @param accountNumber
     */
    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    /**
     * Method sets the checked state
     *
     * @param checked
     */
    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    /**
     * Method sets the nick name
     *
     * @param nickName
     */
    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    /**
     * Method sets the payee name
     *
     * @param payeeName
     */
    public void setPayeeName(String payeeName) {
        // payeeName and nickName are independent; nothing falls back to the name when the nick
        // name is null or empty.
        this.payeeName = payeeName;
    }


}
