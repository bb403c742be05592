/*
 * Loader that, on each addAccounts call, picks one account list from the session's two summary
 * models and passes it, with the input accounts and the output list, to the inherited
 * addMatchingAccounts. The type given at construction selects both the model and the list. The
 * models are read from AppSession once, in the constructor, and reused for every later call.
 */
package app.accounts;

import androidx.fragment.app.AccountGroupLoader;

import app.prefs.AppSession;

import com.welriren.mobilebanking.model.accounts.AccountSummaryModel;

import java.util.ArrayList;
import java.util.List;

public final class AccountSummaryLoader extends AccountGroupLoader
{
    public final int type;

    public AccountSummaryLoader(int type)
    {
        this.type = type;
        // busModel and retModel are inherited fields, and addAccounts casts both to
        // AccountSummaryModel, so a model of another class throws ClassCastException there.
        busModel = AppSession.getInstance().account.getBusModel();
        retModel = AppSession.getInstance().account.getRetModel();
    }

    @Override
    public final void addAccounts(ArrayList accounts, List output)
    {
        // Types 0 to 3 read the checking, credit, investment and loan lists from busModel, and
        // types 4 to 7 read the same four lists from retModel; for example, type 5 uses retModel's
        // credit list. Any value other than 0 to 6, including negatives, falls to the default and
        // uses retModel's loan list.
        switch (type)
        {
            case 0:
            {
                addMatchingAccounts(output, accounts,
                        ((AccountSummaryModel) busModel).getCheckingAccountsResults());
                return;
            }
            case 1:
            {
                addMatchingAccounts(output, accounts,
                        ((AccountSummaryModel) busModel).getCreditAccountsResults());
                return;
            }
            case 2:
            {
                addMatchingAccounts(output, accounts,
                        ((AccountSummaryModel) busModel).getInvestmentAccountsResults());
                return;
            }
            case 3:
            {
                addMatchingAccounts(output, accounts,
                        ((AccountSummaryModel) busModel).getLoanAccountsResults());
                return;
            }
            case 4:
            {
                addMatchingAccounts(output, accounts, ((AccountSummaryModel) retModel).getCheckingAccountsResults());
                return;
            }
            case 5:
            {
                addMatchingAccounts(output, accounts, ((AccountSummaryModel) retModel).getCreditAccountsResults());
                return;
            }
            case 6:
            {
                addMatchingAccounts(output, accounts, ((AccountSummaryModel) retModel).getInvestmentAccountsResults());
                return;
            }
            default:
            {
                addMatchingAccounts(output, accounts, ((AccountSummaryModel) retModel).getLoanAccountsResults());
            }
        }
    }
}
