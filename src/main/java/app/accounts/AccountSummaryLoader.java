package app.accounts;

import androidx.fragment.app.f_2;

import app.prefs.AppSession;

import com.welriren.mobilebanking.model.accounts.AccountSummaryModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Selects one account group from one of two session models.
 */
public final class AccountSummaryLoader extends f_2
{
    public final int type;

    public AccountSummaryLoader(int type)
    {
        this.type = type;
        // Both models are read once, at construction.
        a = AppSession.getInstance().account.getBusModel();
        b = AppSession.getInstance().account.getRetModel();
    }

    @Override
    public final void u(ArrayList accounts, List output)
    {
        // Types 0 to 3 read from the getBusModel result, 4 to 6 from the getRetModel result. Any
        // other value, including negatives, falls to the getRetModel loan results.
        switch (type)
        {
            case 0:
            {
                // The cast throws ClassCastException if the model is not an AccountSummaryModel.
                c(output, accounts,
                        ((AccountSummaryModel) a).getCheckingAccountsResults());
                return;
            }
            case 1:
            {
                c(output, accounts,
                        ((AccountSummaryModel) a).getCreditAccountsResults());
                return;
            }
            case 2:
            {
                c(output, accounts,
                        ((AccountSummaryModel) a).getInvestmentAccountsResults());
                return;
            }
            case 3:
            {
                c(output, accounts,
                        ((AccountSummaryModel) a).getLoanAccountsResults());
                return;
            }
            case 4:
            {
                c(output, accounts, ((AccountSummaryModel) b).getCheckingAccountsResults());
                return;
            }
            case 5:
            {
                c(output, accounts, ((AccountSummaryModel) b).getCreditAccountsResults());
                return;
            }
            case 6:
            {
                c(output, accounts, ((AccountSummaryModel) b).getInvestmentAccountsResults());
                return;
            }
            default:
            {
                c(output, accounts, ((AccountSummaryModel) b).getLoanAccountsResults());
            }
        }
    }

    /** u under the name LifecycleDelegate's propagation calls it by. */
    public final void addAccounts(ArrayList accounts, List output) {
        u(accounts, output);
    }
}
