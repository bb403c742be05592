/*
 * Filters items handed to accept into a list owned by the caller, with mode fixed at construction
 * choosing the filter: mode 0 keeps the nicknames of loan accounts and any other mode keeps
 * transfer spinner entries. The list is appended to in place, so the caller reads it after
 * iterating.
 */
package app.alerts;

import com.welriren.mobilebanking.model.accounts.LoanAccountsResult;
import com.welriren.mobilebanking.model.transfer.TransferSpinnerModel;

import java.util.ArrayList;
import java.util.function.Consumer;

public final class AccountFilterCollector implements Consumer {
    public final int mode;
    public final ArrayList results;

    public AccountFilterCollector(int mode, ArrayList results) {
        this.mode = mode;
        this.results = results;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.mode) {
            case 0:
                // Collects the nicknames of mortgage loan accounts
                LoanAccountsResult loanAccountsResult = (LoanAccountsResult) obj;
                // The match ignores case, so a nickname of Home Mortgage is added and Auto Loan is
                // skipped; in mode 0 every item must be a LoanAccountsResult or the cast throws.
                if (loanAccountsResult.getAccountNickname().toLowerCase().contains("mortgage")) {
                    String accountNickname = loanAccountsResult.getAccountNickname();
                    this.results.add(accountNickname);
                    return;
                }
                return;
            default:
                // Items of any other type are skipped without error.
                if (obj instanceof TransferSpinnerModel) {
                    TransferSpinnerModel transferSpinnerModel = (TransferSpinnerModel) obj;
                    this.results.add(transferSpinnerModel);
                    return;
                }
                return;
        }
    }
}
