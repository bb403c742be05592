/*
 * Builds the account-opening screen by inflating its layout, binding the toolbar and list through
 * ButterKnife, installing the toolbar as the activity's action bar with a menu icon, and
 * connecting the navigation drawer to it. It then makes two phrases in a text view clickable so
 * each opens a browser page. Finally it fills the list with four fixed entries, in this order:
 * checking, savings, credit and loan. Each entry carries a label, a link, button text and a tag
 * string, and OpenAccountAdapter renders them. The constructor only works when the inflater's
 * context is an OpenAccountActivity.
 */
package com.welriren.mobilebanking.views.accountopening;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welriren.mobilebanking.controllers.activities.BaseActivity;
import com.welriren.mobilebanking.controllers.activities.accountopening.OpenAccountActivity;
import com.welriren.mobilebanking.controllers.adapter.accountopening.OpenAccountAdapter;
import com.welriren.mobilebanking.model.accountopening.AccountOpeningDataModel;
import com.welriren.mobilebanking.views.BaseView;
import com.welriren.mobilebanking.views.IView;
import com.welriren.mobilebanking.views.NavigationBaseView;
import com.mtb.mbanking.sc.retail.prod.R;
import com.tealium.library.InstrumentationHooks;

import app.ui.UiUtils;

import java.util.ArrayList;

public class OpenAccountView extends BaseView implements IView {

    public final View rootView;

    @BindView(R.id.open_account_list)
    ListView openAccountList;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    public OpenAccountView(LayoutInflater inflater) {
        rootView = inflater.inflate(R.layout.open_account_view, null);
        // The layout's context is cast to OpenAccountActivity, so inflating with any other context
        // throws ClassCastException here.
        OpenAccountActivity activity = (OpenAccountActivity) rootView.getContext();
        // Binding must come before any use of toolbar or openAccountList, which stay null until
        // then; the returned unbinder is kept in the inherited field.
        unbinder = ButterKnife.bind(this, rootView);
        toolbar.setFitsSystemWindows(false);
        toolbar.setNavigationIcon(R.drawable.app_icon_menu);
        activity.setSupportActionBar(toolbar);
        //noinspection all
        if (activity.getSupportActionBar() != null){
            activity.getSupportActionBar().setTitle(activity.getString(R.string.account_opening));
        }
        // The drawer is wired to the same toolbar only after it has become the action bar.
        new NavigationBaseView(rootView).setupDrawer(toolbar, this);

        AppCompatTextView tv = rootView.findViewById(R.id.tv_loan_finder);
        String str = "M&T Loan Finder";
        String str2 = "Checking Account Selector";
        // Each click handler casts the root view's context to BaseActivity when the user taps, and
        // only then opens the page in a browser.
        UiUtils.addClickableSpan(tv, str, () -> {
            ((BaseActivity) rootView.getContext()).launchBrowser("https://www.bank.example/mortgages-loans");
        });
        UiUtils.addClickableSpan(tv, str2, () -> {
            ((BaseActivity) rootView.getContext()).launchBrowser("https://www.bank.example/banking/checking");
        });

        Resources resources = rootView.getResources();
        ArrayList<AccountOpeningDataModel> models = new ArrayList<>();

        // Arguments are label, link, button text and tag string; the credit entry's link comes
        // from a string resource, while the other three are literals.
        AccountOpeningDataModel model1 = new AccountOpeningDataModel(resources.getString(R.string.lbl_ao_checking), "https://www.bank.example/banking/checking-accounts?pid=1084", resources.getString(R.string.btn_open_now), "checkingAccountOpenNow");

        AccountOpeningDataModel model2 = new AccountOpeningDataModel(resources.getString(R.string.lbl_ao_savings), "https://www.bank.example/banking/savings-cds/savings-account-cd-options", resources.getString(R.string.btn_open_now), "savingsAccountOpenNow");

        AccountOpeningDataModel model3 = new AccountOpeningDataModel(resources.getString(R.string.lbl_ao_credit), activity.getResources().getString(R.string.creditCardOpenAccountURL), resources.getString(R.string.btn_apply_now), "creditCardAccountOpenNow");

        AccountOpeningDataModel model4 = new AccountOpeningDataModel(resources.getString(R.string.lbl_ao_loan), "https://www.bank.example/mortgages-loans", resources.getString(R.string.btn_apply_now), "loanAccountOpenNow");

        // The list shows the entries in the order they are added.
        models.add(model1);
        models.add(model2);
        models.add(model3);
        models.add(model4);
        ListView view = openAccountList;
        OpenAccountAdapter adapter = new OpenAccountAdapter(rootView.getContext(), models, activity);
        // The adapter is passed to the instrumentation hook before it is attached to the list.
        InstrumentationHooks.setAdapter(view, adapter);
        view.setAdapter(adapter);
    }
}
