package navigation;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.welriren.mobilebanking.model.accounts.AccBaseModel;
import com.welriren.mobilebanking.model.accounts.AccountSummaryModel;
import com.welriren.mobilebanking.model.accounts.LoanAccountsResult;
import com.mtb.mbanking.sc.retail.prod.R;

import java.util.ArrayList;

import app.alerts.MortgageOnClickListener;
import app.prefs.AppSession;

/**
 * Pay mortgage: offers the customer's mortgage loans (those whose nickname names a mortgage) in a list; the chosen
 * one's payment page opens through MortgageOnClickListener.
 */
public final class MortgagePaymentLauncher {

    private MortgagePaymentLauncher() {
    }

    public static void launch(FragmentActivity activity) {
        ArrayList<LoanAccountsResult> mortgages = new ArrayList<>();
        AccBaseModel accounts = AppSession.getInstance().account;
        if (accounts != null) {
            for (AccountSummaryModel model : new AccountSummaryModel[]{accounts.getRetModel(), accounts.getBusModel()}) {
                if (model == null || model.getLoanAccountsResults() == null) {
                    continue;
                }
                for (LoanAccountsResult loan : model.getLoanAccountsResults()) {
                    if (loan.getAccountNickname() != null && loan.getAccountNickname().toLowerCase().contains("mortgage")) {
                        mortgages.add(loan);
                    }
                }
            }
        }
        String[] names = new String[mortgages.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = mortgages.get(i).getAccountNickname();
        }
        new AlertDialog.Builder(activity)
                .setTitle(R.string.transfer_pay_mortgage)
                .setItems(names, new MortgageOnClickListener(activity, mortgages))
                .show();
    }
}
