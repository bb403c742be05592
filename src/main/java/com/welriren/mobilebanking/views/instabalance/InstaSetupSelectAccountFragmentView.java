/*
 * Drives the Insta-Balance account-selection screen. The constructor inflates and binds the
 * layout, attaches a save footer to the list, and hands BaseActivity.callService a task that shows
 * progress and posts an AccountUpdateRequest on the default EventBus. setupAccountList takes an
 * AccBaseModel and flattens the business and/or retail summaries through buildAccountList into
 * header strings and InstaBalanceAccListModel rows. It then pre-checks saved selections and
 * installs a new InstaSetupSelectAccountsAdapter. The select-all box toggles every row, and the
 * save button or validateAndSave sends the checked rows to the setup activity. Both of those read
 * adapter, so setupAccountList must have run first.
 */
package com.welriren.mobilebanking.views.instabalance;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.widget.ContentLoadingProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welriren.mobilebanking.controllers.activities.BaseActivity;
import com.welriren.mobilebanking.controllers.activities.instabalance.InstaBalanceSetupActivity;
import com.welriren.mobilebanking.controllers.adapter.instabalance.InstaSetupSelectAccountsAdapter;
import com.welriren.mobilebanking.controllers.fragments.instabalance.InstaSetupSelectAccountFragment;
import com.welriren.mobilebanking.model.InstaBalanceAccListModel;
import com.welriren.mobilebanking.model.accounts.AccBaseModel;
import com.welriren.mobilebanking.model.accounts.AccountSummaryModel;
import com.welriren.mobilebanking.views.BaseView;
import com.welriren.mobilebanking.views.IView;
import com.mtb.mbanking.sc.retail.prod.R;
import com.tealium.library.InstrumentationHooks;

import app.events3.AccountUpdateRequest;
import app.logging.Logger;
import app.prefs.AppSession;
import app.alerts.FeatureFlags;
import app.ui.UiUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import org.greenrobot.eventbus.EventBus;

public class InstaSetupSelectAccountFragmentView extends BaseView implements IView {

  public final Logger logger = Logger.getLogger(getClass().getSimpleName());
  public final InstaSetupSelectAccountFragment fragment;
  public final EventBus eventBus;

  public final View rootView;
  /**
   * This stays null until setupAccountList creates it, and handleSelectAllClick and
   * proceedWithCheckedAccounts both dereference it.
   */
  public InstaSetupSelectAccountsAdapter adapter;
  /**
   * A raw list that mixes String section headers with InstaBalanceAccListModel account rows, in
   * display order; code tells the two apart with instanceof.
   */
  public ArrayList accountItems = new ArrayList<>();

  @BindView(R.id.accounts_progressbar)
  ContentLoadingProgressBar pDialog;
  /**
   * This may be null after binding, which is why the constructor checks it before adding the
   * footer.
   */
  @Nullable
  @BindView(R.id.explist_insta_balance)
  ListView instaListView;
  @BindView(R.id.chk_selectall)
  AppCompatCheckBox chkSelectAll;
  @BindView(R.id.layout_chkbox)
  LinearLayout layoutSelectAll;
  @BindView(R.id.layout_header)
  LinearLayout layout_header;

  /**
   * Read from the fragment arguments in the constructor, and passed on to the next step only when
   * it is true.
   */
  public boolean isEditAccounts = false;


  @OnClick(R.id.chk_selectall)
  public void handleSelectAllClick(View view) {
      // Picks the checkbox drawable: the business style for PAI users or USER_TYPE "B", and the
      // retail style for anything else.
      if (FeatureFlags.isEnabled("PAI_USER")) {
          chkSelectAll.setButtonDrawable(R.drawable.custom_chkbox_business);
      } else if (!AppSession.getInstance().getString("USER_TYPE").equalsIgnoreCase("B")) {
          chkSelectAll.setButtonDrawable(R.drawable.custom_chkbox_retail);
      } else {
          chkSelectAll.setButtonDrawable(R.drawable.custom_chkbox_business);
      }
    // The box's state after the click sets the direction. Only model rows change, because the
    // instanceof test skips header strings.
    boolean isChecked = ((AppCompatCheckBox) view).isChecked();
    if (isChecked) {
      for (int i = 0; i < accountItems.size(); i++) {
        if (accountItems.get(i) instanceof InstaBalanceAccListModel) {
          InstaBalanceAccListModel list = (InstaBalanceAccListModel) accountItems.get(i);
          list.setChecked(true);
        }
      }
      // The adapter receives the same flag through setAllChecked before notifyDataSetChanged
      // redraws the rows.
      adapter.setAllChecked(true);
    } else {
      for (int i = 0; i < accountItems.size(); i++) {
        if (accountItems.get(i) instanceof InstaBalanceAccListModel) {
          InstaBalanceAccListModel list = (InstaBalanceAccListModel) accountItems.get(i);
          list.setChecked(false);
        }
      }
      adapter.setAllChecked(false);
    }
    adapter.notifyDataSetChanged();
  }

  public InstaSetupSelectAccountFragmentView(LayoutInflater layoutInflater, ViewGroup viewGroup,
      InstaSetupSelectAccountFragment fragment) {

    // Inflated with attachToRoot false, so rootView is built but not yet added to viewGroup.
    rootView = layoutInflater.inflate(R.layout.fragment_insta_select_account, viewGroup, false);
    this.fragment = fragment;
    // Binding has to follow inflation because it resolves the @BindView ids inside rootView. The
    // returned Unbinder goes into the inherited unbinder field.
    unbinder = ButterKnife.bind(this, rootView);
    eventBus = EventBus.getDefault();

    layoutInflater.inflate(R.layout.insta_select_account_header, null);

    View footerView = layoutInflater.inflate(R.layout.insta_select_account_footer, null);
    // The instance is not stored; the click listener created by its binding holds the only
    // reference to it.
    new FooterView(footerView);

    if (instaListView != null) {
        instaListView.addFooterView(footerView);
    }
    // isEditAccounts stays false unless the fragment has arguments that contain this key.
    if (fragment.getArguments() != null) {
      if (fragment.getArguments().containsKey("isEditAccounts")) {
        isEditAccounts = fragment.getArguments().getBoolean("isEditAccounts");
      }
    }
      ((BaseActivity) rootView.getContext()).callService(new Callable() {
          @Override
          public Object call()  {
              UiUtils.showProgress(fragment.getActivity(), true, false);
              AccountUpdateRequest event = new AccountUpdateRequest();
              eventBus.post(event);
              return 1;

          }
      }, true);
  }

    /**
     * For each category with a positive count, returns the header string followed by one row per
     * account, in the fixed order checking, investments, credit, loans. For example, 2 checking
     * accounts and 1 loan of retail type give [checking header, row, row, "Loans//<type>", row].
     * The loan label is "Loans and Leases" only when accountType equals the business chevron
     * title.
     */
    public final ArrayList buildAccountList(AccountSummaryModel acModel, String accountType) {

    ArrayList<String> headerStrings = new ArrayList<>();
    ArrayList listDataChildItems = new ArrayList<>();

    // Section headers are stored as "<category>//<account type>"
    if (acModel.getCheckingAccountCounts() > 0) {
        String typeHeader = "Checking, Savings, and CDs" + "//" + accountType;
        headerStrings.add(typeHeader);
    }
    if (acModel.getInvestmentAccountsCounts() > 0) {
        String typeHeader = "Investments" + "//" + accountType;
        headerStrings.add(typeHeader);
    }
    if (acModel.getCreditAccountCounts() > 0) {
        String typeHeader = "Credit Cards and Lines of Credit" + "//" + accountType;
        headerStrings.add(typeHeader);
    }
    if (acModel.getLoanAccountsCounts() > 0) {
      if (accountType.equals(fragment.getActivity().getString(R.string.chevron_title_business))) {
          String typeHeader = "Loans and Leases" + "//" + accountType;
          headerStrings.add(typeHeader);
      } else {
          String typeHeader = "Loans" + "//" + accountType;
          headerStrings.add(typeHeader);
      }
    }

    for (int hCounter = 0; hCounter < headerStrings.size(); hCounter++) {

      InstaBalanceAccListModel model = new InstaBalanceAccListModel();
      model.setSubHeader(headerStrings.get(hCounter));
      // The header enters the list as a String, and that type is how other methods distinguish it
      // from account rows.
      listDataChildItems.add(headerStrings.get(hCounter));
      model.setChildType(0);
      model.setChildIndex("0");

        // Matching the text before "//" ties each header back to its result list. Each loop is
        // bounded by the count getter, so that count must not exceed the size of its list.
        if ((headerStrings.get(hCounter)).split("//")[0]
                .equalsIgnoreCase("Checking, Savings, and CDs")) {

        for (int i = 0; i < acModel.getCheckingAccountCounts(); i++) {
          InstaBalanceAccListModel model1 = new InstaBalanceAccListModel();
          model1.setAccountCategory(headerStrings.get(hCounter));
          model1.setChildItem(acModel.getCheckingAccountsResults().get(i).getAccountNickname());
          model1.setChildAccNo(acModel.getCheckingAccountsResults().get(i).getAccountNumber());
          model1.setChildIndex(
              String.valueOf(acModel.getCheckingAccountsResults().get(i).getAccountIndex()));
          // Child type 1 marks an account row. The child index is the account index as a string,
          // which setupAccountList compares with the saved indexes.
          model1.setChildType(1);
          model1.setProductCode(
              acModel.getCheckingAccountsResults().get(i).getProductCode());
          listDataChildItems.add(model1);
        }

      }
        if ((headerStrings.get(hCounter)).split("//")[0]
                .equalsIgnoreCase("Investments")) {
        for (int i = 0; i < acModel.getInvestmentAccountsCounts(); i++) {
          InstaBalanceAccListModel model2 = new InstaBalanceAccListModel();
          model2.setAccountCategory(headerStrings.get(hCounter));
          model2.setChildItem(acModel.getInvestmentAccountsResults().get(i).getAccountNickname());
          model2.setChildAccNo(acModel.getInvestmentAccountsResults().get(i).getAccountNumber());
          model2.setChildIndex(
              String.valueOf(acModel.getInvestmentAccountsResults().get(i).getAccountIndex()));
          model2.setChildType(1);
          model2.setProductCode(
              acModel.getInvestmentAccountsResults().get(i).getProductCode());
          listDataChildItems.add(model2);
        }

      }
        if ((headerStrings.get(hCounter)).split("//")[0]
                .equalsIgnoreCase("Credit Cards and Lines of Credit")) {
        for (int i = 0; i < acModel.getCreditAccountCounts(); i++) {
          InstaBalanceAccListModel model3 = new InstaBalanceAccListModel();
          model3.setAccountCategory(headerStrings.get(hCounter));
          model3.setChildItem(acModel.getCreditAccountsResults().get(i).getAccountNickname());
          model3.setChildAccNo(acModel.getCreditAccountsResults().get(i).getAccountNumber());
          model3.setChildIndex(
              String.valueOf(acModel.getCreditAccountsResults().get(i).getAccountIndex()));
          model3.setChildType(1);
          model3.setProductCode(
              acModel.getCreditAccountsResults().get(i).getProductCode());
          listDataChildItems.add(model3);
        }

      }
        // Both loan labels draw from the same loan results.
        if ((headerStrings.get(hCounter)).split("//")[0]
                .equalsIgnoreCase("Loans and Leases") || (headerStrings.get(hCounter)).split("//")[0]
                .equalsIgnoreCase("Loans")) {
        for (int i = 0; i < acModel.getLoanAccountsCounts(); i++) {
          InstaBalanceAccListModel model4 = new InstaBalanceAccListModel();
          model4.setAccountCategory(headerStrings.get(hCounter));
          model4.setChildItem(acModel.getLoanAccountsResults().get(i).getAccountNickname());
          model4.setChildAccNo(acModel.getLoanAccountsResults().get(i).getAccountNumber());
          model4.setChildIndex(
              String.valueOf(acModel.getLoanAccountsResults().get(i).getAccountIndex()));
          model4.setChildType(1);
          model4.setProductCode(
              acModel.getLoanAccountsResults().get(i).getProductCode());
          listDataChildItems.add(model4);
        }

      }
    }
    return listDataChildItems;
  }

  /**
   * PAI users get business sections followed by retail ones. Otherwise USER_TYPE "B" gives
   * business only, "R" gives retail only, and any other value leaves the list empty. accIndexes
   * holds previously chosen child indexes to pre-check.
   */
  public final void setupAccountList(AccBaseModel data, ArrayList<String> accIndexes) {

    UiUtils.showProgress(fragment.getActivity(), false, false);
    layout_header.setVisibility(View.VISIBLE);
    accountItems = new ArrayList<>();
      if (FeatureFlags.isEnabled("PAI_USER")) {
      accountItems.addAll(buildAccountList(data.getBusModel(),
              fragment.getActivity().getString(R.string.chevron_title_business)));
      accountItems.addAll(buildAccountList(data.getRetModel(),
              fragment.getActivity().getString(R.string.chevron_title_retail)));
    } else {
        String userType = AppSession.getInstance().getString("USER_TYPE");
        if (userType.equalsIgnoreCase("B")) {
            accountItems = buildAccountList(data.getBusModel(),
                fragment.getActivity().getString(R.string.chevron_title_business));
        } else if (userType.equalsIgnoreCase("R")) {
            accountItems = buildAccountList(data.getRetModel(),
                fragment.getActivity().getString(R.string.chevron_title_retail));
      }
    }

    // A size of 2 can only mean one header plus one account, for example [checking header, row],
    // so select-all is hidden. Every other size, including 0, shows it.
    if (accountItems.size() == 2) {
      layoutSelectAll.setVisibility(View.GONE);
    } else {
      layoutSelectAll.setVisibility(View.VISIBLE);
    }

    logger.i("accountItems.size" + accountItems.size());
    logger.i("item current data" + accountItems);
      // For each saved index, the first row whose child index matches case-insensitively is
      // checked. Indexes with no match are ignored, and a repeated index changes nothing further.
      if (accIndexes != null && accIndexes.size() > 0) {
          for (int i = 0; i < accIndexes.size(); i++) {
              String accIndex = accIndexes.get(i);
              for (int j = 0; j < accountItems.size(); j++) {
                  if (accountItems.get(j) instanceof InstaBalanceAccListModel) {
                      InstaBalanceAccListModel accountOject = (InstaBalanceAccListModel) accountItems
                              .get(j);
                      if (accIndex.equalsIgnoreCase(accountOject.getChildIndex())) {
                          accountOject.setChecked(true);
                          break;
                      }
                  }
              }
          }
      }

      // Each call replaces any earlier adapter. The adapter is given chkSelectAll, and
      // CHOICE_MODE_MULTIPLE lets several rows stay selected together.
      this.adapter = new InstaSetupSelectAccountsAdapter(fragment.getActivity(), accountItems,
          instaListView, chkSelectAll);
      InstrumentationHooks.setAdapter(this.instaListView, adapter);
      instaListView.setAdapter(adapter);
      instaListView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
  }

  public class HeaderView {

    @BindView(R.id.chk_selectall)
    AppCompatCheckBox chkSelectAll;
  }

  /**
   * Binding the footer layout here makes its save button call saveCheckedAccounts, which follows
   * the same path as validateAndSave.
   */
  public class FooterView {

    public FooterView(View footerView) {
      ButterKnife.bind(this, footerView);

    }

    @OnClick(R.id.btn_save)
    public void saveCheckedAccounts() {
      proceedWithCheckedAccounts();
    }
  }

  /**
   * A public entry point to the same save path as the footer button.
   */
  public final void validateAndSave() {
    proceedWithCheckedAccounts();
  }

  /**
   * Collects checked rows from the adapter's accountsByIndex map. Since it is a LinkedHashMap,
   * they come out in insertion order.
   */
  public final void proceedWithCheckedAccounts() {
    LinkedHashMap<Integer, InstaBalanceAccListModel> temp = adapter.accountsByIndex;
    ArrayList list = new ArrayList<>();
      for (Map.Entry<Integer, InstaBalanceAccListModel> entry : temp.entrySet()) {
          if (entry.getValue().isChecked()) {
              InstaBalanceAccListModel accListModel = entry.getValue();
              String accountIndex = accListModel.getChildIndex();
              String accountNickName = accListModel.getChildItem();
              logger.d(
                      "account index : " + accountIndex + " name: " + accountNickName);
              list.add(accListModel);

          }
      }

    // With at least one selection, the selected rows and the full accountItems go to step 4 of the
    // hosting activity, which must be an InstaBalanceSetupActivity. With none, a non-cancelable
    // dialog asks the user to choose and nothing else happens.
    int selectedAccountSize = list.size();
    if (selectedAccountSize > 0) {
      Bundle bf = new Bundle();
      // putSerializable needs every element, both the models and the header strings, to be
      // Serializable.
      bf.putSerializable("InstaSelectedAccountList", list);
      bf.putSerializable("base_model", accountItems);
      if (isEditAccounts) {
        bf.putBoolean("isEditAccounts", true);
      }
      ((InstaBalanceSetupActivity) fragment.getActivity()).switchFragment(4, bf);
    } else {
      AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(fragment.getActivity());
      alertDialogBuilder.setTitle("Select Accounts")
          .setMessage(
              "Please select one or more accounts you would like to preview as Insta-Balance from "
                  + "the login screen.").setCancelable(false)
          .setPositiveButton("OK",
              new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                  dialog.dismiss();
                }
              }
          );
      AlertDialog alertDialog = alertDialogBuilder.create();
      alertDialog.show();
    }
  }
}
