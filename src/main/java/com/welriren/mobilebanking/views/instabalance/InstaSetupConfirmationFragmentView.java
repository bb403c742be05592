/*
 * Builds the InstaBalance confirmation screen: a list of the accounts passed in the fragment's
 * arguments, framed by an HTML info header and a footer whose Done button runs navigateBack. The
 * constructor reads the selected accounts and the edit flag and collects each account's child
 * index. It then posts an InstaBalanceRequest with code 1001 through the activity's callService,
 * and sendSelectedAccounts later posts code 1003 with those indexes. saveAndShowAccounts stores
 * the formatted string in shared preferences and fills the list with the selected accounts grouped
 * into business and retail sections. navigateBack and validateAndSave share one exit rule driven
 * by the launching intent's callFrom extra and editMode.
 */
package com.welriren.mobilebanking.views.instabalance;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welriren.mobilebanking.controllers.activities.BaseActivity;
import com.welriren.mobilebanking.controllers.activities.instabalance.InstaBalanceSetupActivity;
import com.welriren.mobilebanking.controllers.adapter.instabalance.InstaSetupConfirmationAdapter;
import com.welriren.mobilebanking.controllers.fragments.instabalance.InstaSetupConfirmationFragment;
import com.welriren.mobilebanking.model.InstaBalanceAccListModel;
import com.welriren.mobilebanking.views.BaseView;
import com.welriren.mobilebanking.views.IView;
import com.mtb.mbanking.sc.retail.prod.R;
import com.tealium.library.InstrumentationHooks;

import app.imagecache.AdSpaceLoader;
import app.events3.InstaBalanceRequest;
import app.logging.Logger;
import prefs.AccountsSharedPreferencesSingleton;
import app.prefs.AppSession;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.Callable;

import org.greenrobot.eventbus.EventBus;

/**
 * Displays the accounts saved for the InstaBalance setup.
 */
public class InstaSetupConfirmationFragmentView extends BaseView implements IView {

    /**
     * Inflated layout root. Its context is cast to InstaBalanceSetupActivity and BaseActivity in
     * several places, so this view must be hosted by an InstaBalanceSetupActivity.
     */
    public final View rootView;
    public final Logger logger;
    public final EventBus eventBus;
    /**
     * Raw lists: selectedAccountList holds the InstaBalanceAccListModel items from the arguments,
     * and selectedChildIndexes holds each item's child index in the same order.
     */
    public ArrayList selectedChildIndexes, selectedAccountList;
    /**
     * Bound through an optional lookup, so it may be null when the layout lacks the id; every use
     * below checks for null.
     */
    @BindView(R.id.list_insta_account)
    @Nullable
    ListView listViewSelectedAccount;

    /**
     * Set from the isEditAccounts argument. When it is true and no callFrom extra is present,
     * navigateBack switches to fragment 0 instead of finishing.
     */
    public boolean editMode=false;

    public InstaSetupConfirmationFragmentView(LayoutInflater inflater, ViewGroup container, InstaSetupConfirmationFragment fragment) {
        logger = Logger.initLogger(this.getClass().getSimpleName());
        rootView = inflater.inflate(R.layout.fragment_insta_confirmation, container, false);
        InstaBalanceSetupActivity activity = (InstaBalanceSetupActivity) rootView.getContext();
        // getSupportActionBar is used without a null check, so the hosting activity must have an
        // action bar.
        activity.getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        eventBus= EventBus.getDefault();
        // Binding the root first fills listViewSelectedAccount, which the header and footer steps
        // below depend on.
        unbinder = ButterKnife.bind(this, rootView);
        // Header and footer are inflated with a null parent because the ListView attaches them
        // itself through addHeaderView and addFooterView.
        View header = inflater.inflate(R.layout.fragment_insta_confirmation_header, null);
        View footer = inflater.inflate(R.layout.fragment_insta_confirmation_footer, null);
        HeaderView headerView = new HeaderView();
        ButterKnife.bind(headerView, header);
        // The FooterView binds itself in its constructor; the instance is not stored, and the
        // click listener set on btn_done keeps it reachable.
        new FooterView(footer);
        headerView.tvConfirmationInfo.setText((Html.fromHtml(rootView.getContext().getResources().getString(R.string.insta_confirmation_info))));
        // The header and footer are added here, before saveAndShowAccounts sets an adapter on the
        // list.
        if (listViewSelectedAccount != null) {
            listViewSelectedAccount.addHeaderView(header);
            listViewSelectedAccount.addFooterView(footer);
        }
        Bundle bundle =fragment.getArguments();
        //get list of selected accounts
        if (bundle != null) {
            // Precondition: the arguments must carry InstaSelectedAccountList, because the loop
            // below reads its size without a null check.
            selectedAccountList = (ArrayList) bundle.getSerializable("InstaSelectedAccountList");
        }
        // editMode stays false unless isEditAccounts is present in the arguments.
        if(fragment.getArguments() !=null && fragment.getArguments().containsKey("isEditAccounts")){
            editMode=fragment.getArguments().getBoolean("isEditAccounts");
        }
        // Example: accounts with child indexes 2 and 5 give selectedChildIndexes [2, 5], in list
        // order, which sendSelectedAccounts later sends with code 1003.
        selectedChildIndexes = new ArrayList();
        for (int i = 0; i < selectedAccountList.size(); i++) {
            InstaBalanceAccListModel account = (InstaBalanceAccListModel) selectedAccountList.get(i);
            selectedChildIndexes.add(account.getChildIndex());
        }
        selectedChildIndexes.toString();
        selectedChildIndexes =selectedChildIndexes;
        ((BaseActivity) rootView.getContext()).callService(new Callable() {
            @Override
            public Object call() {

                // The post runs inside the Callable given to callService, so its timing is up to
                // BaseActivity. Code 1001 carries no indexes, unlike the 1003 request.
                eventBus.post(new InstaBalanceRequest(1001));
                return 1;
            };
        }, false);
    }

    /**
     * Uses the same callService path with code 1003. selectedChildIndexes is read when the
     * Callable runs, not when this method is called.
     */
    public final void sendSelectedAccounts() {
        ((BaseActivity) rootView.getContext()).callService(new Callable() {
            @Override
            public Object call() {

                eventBus.post(new InstaBalanceRequest(1003,selectedChildIndexes));
                return 1;
            };
        }, false);
    }


    /**
     * Holder for the header's text view, filled by ButterKnife.bind in the outer constructor.
     */
    public class HeaderView {
        @BindView(R.id.tv_confirmation_info)
        AppCompatTextView tvConfirmationInfo;
    }

    /**
     * Binds itself on construction; its Done click runs the outer view's navigateBack.
     */
    public class FooterView {
        public FooterView(View v) {
            ButterKnife.bind(this, v);
        }

        @OnClick(R.id.btn_done)
        public void onDoneBtnClick() {
            navigateBack();
        }
    }

    /**
     * No checks are made; it takes the same exit path as the Done button.
     */
    public final void validateAndSave() {
        navigateBack();
    }

    /*
     * Handles the Done button: switches the setup screen or finishes the activity
     * */
    public final void navigateBack() {
        InstaBalanceSetupActivity activity = (InstaBalanceSetupActivity) rootView.getContext();
        // callFrom takes precedence: any non-empty value decides the outcome, and editMode is
        // consulted only when the extra is absent or empty.
        String callFromValue= activity.getIntent().getStringExtra("callFrom");
        if(!TextUtils.isEmpty(callFromValue)){
            // Only SETTINGS_VIEW switches to fragment 0; any other non-empty callFrom leaves the
            // screen as it is.
            if(callFromValue.equals("SETTINGS_VIEW")){
                activity.switchFragment(0, null);
            }
        }else if(editMode){
            activity.switchFragment(0, null);
        }else {
            activity.finish();
        }
    }
    /*
     * Save the selected accounts and display it on the listview
     * */
    public final void saveAndShowAccounts(String formattedAccounts) {
        Context context=rootView.getContext();
        Map preferencesMap = AccountsSharedPreferencesSingleton.preferences;
        // The string goes into the PREFERRED_INSTA_ACC preferences file under
        // PREFERRED_INSTA_ACCOUNTS; apply commits in memory at once and writes to disk
        // asynchronously.
        SharedPreferences sharedPreferences =context.getSharedPreferences("PREFERRED_INSTA_ACC", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("PREFERRED_INSTA_ACCOUNTS", formattedAccounts);
        editor.apply();
        // The session's USER_ID is stored under instadata through AdSpaceLoader.
        String key = AppSession.getInstance().getString("USER_ID");
        AdSpaceLoader.getInstance().saveValue("instadata", key);


        // The list shown is built from selectedAccountList from the arguments; formattedAccounts
        // is only persisted.
        ArrayList prefAccounts=selectedAccountList;
        /*
         * Sort the saved accounts based on account type to display it on the view
         * */
        ArrayList formattedPreferredAccounts = null;


        try {
            formattedPreferredAccounts = new ArrayList<>();

            // Eight buckets, one per category and business/retail pair, fix the display order: all
            // business sections first, then retail, each in the order checking, investments,
            // credit, loans.
            ArrayList<InstaBalanceAccListModel> businessCheckingSavingsAndCDsAccList = new ArrayList();
            ArrayList<InstaBalanceAccListModel> businessCreditCardsAndLinesOfCreditAccList = new ArrayList();
            ArrayList<InstaBalanceAccListModel> businessInvestmentsAccList = new ArrayList();
            ArrayList<InstaBalanceAccListModel> businessLoansAndLeasesAccList = new ArrayList();
            ArrayList<InstaBalanceAccListModel> retailCheckingSavingsAndCDsAccList = new ArrayList();
            ArrayList<InstaBalanceAccListModel> retailCreditCardsAndLinesOfCreditAccList = new ArrayList();
            ArrayList<InstaBalanceAccListModel> retailInvestmentsAccList = new ArrayList();
            ArrayList<InstaBalanceAccListModel> retailLoansAndLeasesAccList = new ArrayList();

            for (int i = 0; i < prefAccounts.size(); i++) {
                InstaBalanceAccListModel instaBalanceAccListModel = (InstaBalanceAccListModel) prefAccounts.get(i);
                // Categories are matched by substring in this branch order and must contain "//",
                // because split("//")[1] is the segment compared, ignoring case, with the business
                // or retail title.
                if (instaBalanceAccListModel.getAccountCategory().contains("Checking, Savings, and CDs")) {
                    if (instaBalanceAccListModel.getAccountCategory().split("//")[1] != null && instaBalanceAccListModel.getAccountCategory().split("//")[1].equalsIgnoreCase(rootView.getContext().getString(R.string.chevron_title_business))) {
                        businessCheckingSavingsAndCDsAccList.add(instaBalanceAccListModel);
                    } else if (instaBalanceAccListModel.getAccountCategory().split("//")[1] != null && instaBalanceAccListModel.getAccountCategory().split("//")[1].equalsIgnoreCase(context.getString(R.string.chevron_title_retail))) {
                        retailCheckingSavingsAndCDsAccList.add(instaBalanceAccListModel);
                    }
                } else if (instaBalanceAccListModel.getAccountCategory().contains("Investments")) {
                    if (instaBalanceAccListModel.getAccountCategory().split("//")[1].equalsIgnoreCase(rootView.getContext().getString(R.string.chevron_title_business))) {
                        businessInvestmentsAccList.add(instaBalanceAccListModel);
                    } else {
                        retailInvestmentsAccList.add(instaBalanceAccListModel);
                    }
                } else if (instaBalanceAccListModel.getAccountCategory().contains("Credit Cards and Lines of Credit")) {
                    if (instaBalanceAccListModel.getAccountCategory().split("//")[1] != null && instaBalanceAccListModel.getAccountCategory().split("//")[1].equalsIgnoreCase(rootView.getContext().getString(R.string.chevron_title_business))) {
                        businessCreditCardsAndLinesOfCreditAccList.add(instaBalanceAccListModel);
                    } else if (instaBalanceAccListModel.getAccountCategory().split("//")[1] != null && instaBalanceAccListModel.getAccountCategory().split("//")[1].equalsIgnoreCase(context.getString(R.string.chevron_title_retail))) {
                        retailCreditCardsAndLinesOfCreditAccList.add(instaBalanceAccListModel);
                    }
                } else if (instaBalanceAccListModel.getAccountCategory().contains("Loans and Leases") || instaBalanceAccListModel.getAccountCategory().contains("Loans")) {
                    if (instaBalanceAccListModel.getAccountCategory().split("//")[1].equalsIgnoreCase(rootView.getContext().getString(R.string.chevron_title_business))) {
                        businessLoansAndLeasesAccList.add(instaBalanceAccListModel);
                    } else {
                        retailLoansAndLeasesAccList.add(instaBalanceAccListModel);
                    }
                }
            }
            // Each non-empty bucket adds a "category//title" heading string followed by its
            // models, so the adapter receives a mixed list of String and InstaBalanceAccListModel.
            // Example: two business checking accounts and one retail loan give [heading, account,
            // account, "Loans//" plus the retail title, loan].
            if (businessCheckingSavingsAndCDsAccList.size() > 0) {
                formattedPreferredAccounts.add("Checking, Savings, and CDs//" + context.getResources().getString(R.string.chevron_title_business));
                formattedPreferredAccounts.addAll(businessCheckingSavingsAndCDsAccList);
            }
            if (businessInvestmentsAccList.size() > 0) {
                formattedPreferredAccounts.add("Investments//" + context.getResources().getString(R.string.chevron_title_business));
                formattedPreferredAccounts.addAll(businessInvestmentsAccList);
            }
            if (businessCreditCardsAndLinesOfCreditAccList.size() > 0) {
                formattedPreferredAccounts.add("Credit Cards and Lines of Credit//" + context.getResources().getString(R.string.chevron_title_business));
                formattedPreferredAccounts.addAll(businessCreditCardsAndLinesOfCreditAccList);
            }
            if (businessLoansAndLeasesAccList.size() > 0) {
                formattedPreferredAccounts.add("Loans and Leases//" + context.getResources().getString(R.string.chevron_title_business));
                formattedPreferredAccounts.addAll(businessLoansAndLeasesAccList);
            }
            if (retailCheckingSavingsAndCDsAccList.size() > 0) {
                formattedPreferredAccounts.add("Checking, Savings, and CDs//" + context.getResources().getString(R.string.chevron_title_retail));
                formattedPreferredAccounts.addAll(retailCheckingSavingsAndCDsAccList);
            }
            if (retailInvestmentsAccList.size() > 0) {
                formattedPreferredAccounts.add("Investments//" + context.getResources().getString(R.string.chevron_title_retail));
                formattedPreferredAccounts.addAll(retailInvestmentsAccList);
            }
            if (retailCreditCardsAndLinesOfCreditAccList.size() > 0) {
                formattedPreferredAccounts.add("Credit Cards and Lines of Credit//" + context.getResources().getString(R.string.chevron_title_retail));
                formattedPreferredAccounts.addAll(retailCreditCardsAndLinesOfCreditAccList);
            }
            if (retailLoansAndLeasesAccList.size() > 0) {
                // The retail loan heading uses "Loans//" while the business one uses "Loans and
                // Leases//".
                formattedPreferredAccounts.add("Loans//" + context.getResources().getString(R.string.chevron_title_retail));
                formattedPreferredAccounts.addAll(retailLoansAndLeasesAccList);
            }
        } catch (Resources.NotFoundException e) {
            // Only a missing resource is caught here; formattedPreferredAccounts was already
            // created, so the sections added so far still reach the adapter.
            e.printStackTrace();
        }

        /*
         * set adapter to the list
         * */
        InstaSetupConfirmationAdapter instaSetupConfirmationAdapter = new InstaSetupConfirmationAdapter(context, formattedPreferredAccounts
        );
        // The adapter is built even without a list view but attached only when one exists;
        // InstrumentationHooks.setAdapter receives the same adapter first.
        if (listViewSelectedAccount != null) {
            InstrumentationHooks.setAdapter(listViewSelectedAccount,instaSetupConfirmationAdapter);
            listViewSelectedAccount.setAdapter(instaSetupConfirmationAdapter);

        }
    }
}
