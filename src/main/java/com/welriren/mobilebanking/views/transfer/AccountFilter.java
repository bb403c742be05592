/*
 * A single Predicate whose test is chosen by the int given to its constructor. Each filterType
 * casts the tested object to a different type and checks a product code or text. Type 0 matches
 * mortgage transfer items, 1 matches InstaAccount MMF codes, 2 matches strings holding BCC, 3
 * matches DDA checking codes, and any other value matches investment MMF codes.
 */
package com.welriren.mobilebanking.views.transfer;

import com.welriren.mobilebanking.model.accounts.CheckingAccountsResult;
import com.welriren.mobilebanking.model.accounts.InvestmentAccountsResult;
import com.welriren.mobilebanking.model.instabalance.InstaAccount;
import com.welriren.mobilebanking.model.transfer.TransferSpinnerModel;

import java.util.function.Predicate;

public final class AccountFilter implements Predicate {
    public final int filterType;
    public AccountFilter(int i) {
        this.filterType = i;
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        // An object of the wrong type for the set filterType fails with ClassCastException; new
        // AccountFilter(2), for example, accepts only Strings.
        switch (this.filterType) {
            case 0:
                TransferSpinnerModel transferSpinnerModel = (TransferSpinnerModel) obj;
                // True if the subcategory holds "mortgage" in any case, or else if the account
                // key's product code holds "mtg" in any case. A null anywhere along either chain
                // makes that side false instead of throwing.
                return transferSpinnerModel.getAccountSubCategory() != null && transferSpinnerModel.getAccountSubCategory().toLowerCase().contains("mortgage") || (transferSpinnerModel.getAccountKey() != null && transferSpinnerModel.getAccountKey().getProductCode() != null && transferSpinnerModel.getAccountKey().getProductCode().toLowerCase().contains("mtg"));
            case 1:
                // The match is case-sensitive, so "mmf" would not match here.
                return ((InstaAccount) obj).getProductCode().contains("MMF");
            case 2:
                return ((String) obj).contains("BCC");
            case 3:
                return ((CheckingAccountsResult) obj).getProductCode().contains("DDA");
            default:
                // Any filterType outside 0 to 3 lands here, negative values included.
                return ((InvestmentAccountsResult) obj).getProductCode().contains("MMF");
        }
    }
}
