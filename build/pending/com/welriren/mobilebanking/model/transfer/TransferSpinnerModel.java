package com.welriren.mobilebanking.model.transfer;

import com.welriren.mobilebanking.model.accounts.AccountKey;

import java.io.Serializable;

/** Placeholder until its part brings the real class in (see build/prepare.py). */
public class TransferSpinnerModel implements Serializable {
    public String getAccountSubCategory() {
        return null;
    }

    public AccountKey getAccountKey() {
        return null;
    }
}
