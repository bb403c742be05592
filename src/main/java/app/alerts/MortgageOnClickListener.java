/*
 * Opens the single sign-on disclosure screen when a dialog item is clicked, passing a model that
 * names the mortgage flow, the PayNow start page and the picked account's index.
 */
package app.alerts;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.welriren.mobilebanking.controllers.activities.sso.SSODisclosureActivity;
import com.welriren.mobilebanking.model.accounts.LoanAccountsResult;
import com.welriren.mobilebanking.model.sso.SSODataModel;

import java.util.ArrayList;

public final class MortgageOnClickListener implements DialogInterface.OnClickListener {
    public final FragmentActivity activity;
    public final ArrayList accounts;

    public MortgageOnClickListener(FragmentActivity activity, ArrayList accounts) {
        this.activity = activity;
        this.accounts = accounts;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Activity hostActivity;
        hostActivity = this.activity;
        Intent intent = new Intent(hostActivity, SSODisclosureActivity.class);
        SSODataModel ssoDataModel = new SSODataModel();
        ssoDataModel.setSsoType("MortgageVersion2");
        ssoDataModel.setSsoInitPage("PayNow");
        // The click index picks the account, so accounts must hold LoanAccountsResult objects in
        // the same order as the dialog's items; a shorter list or other element types throw here.
        ssoDataModel.setAccountIndex(((LoanAccountsResult) this.accounts.get(i)).getAccountIndex());
        intent.putExtra("mortgageModel", ssoDataModel);
        hostActivity.startActivity(intent);
    }
}
