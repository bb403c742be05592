/*
 * Shows one account's detail screen and drives its loading over the default EventBus. onCreateView
 * reads the account index, product code and card filter from the arguments, then builds the view,
 * and sticky AccountRequest events carry the later steps. A 200 or 207 request goes through the
 * shared ProgressHelper, a 201 result is shown by showAccountDetail, codes 202 to 204 open an
 * error popup, and 205 replaces this fragment with one for another account. After a result, and on
 * resume when the cssRefresh argument is set, a card status list runs through the shared
 * CardSelfServiceHandler. ErrorInfo events update the first list item of view type 0.
 */
package com.welriren.mobilebanking.controllers.fragments.accounts;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.accountsummary.ProgressHelper;
import flags.AlertFlags;
import app.cardservice.CardSelfServiceHandler;
import com.welriren.mobilebanking.controllers.activities.accounts.AccountDetailActivity;
import com.welriren.mobilebanking.controllers.adapter.accounts.AccountDetailAdapter;
import com.welriren.mobilebanking.controllers.fragments.BaseFragment;
import com.welriren.mobilebanking.model.accounts.AccountDetailModel;
import com.welriren.mobilebanking.model.cardselfservice.CardStatusList;
import com.welriren.mobilebanking.model.cardselfservice.CardStatusListFactory;
import com.welriren.mobilebanking.views.BaseView;
import com.welriren.mobilebanking.views.accounts.AccountDetailFragmentView;
import com.mtb.mbanking.sc.retail.prod.R;
import app.events3.AccountRequest;
import app.events3.ErrorInfo;
import app.events3.RewardsResult;
import app.alerts.FeatureFlags;
import app.logging.Logger;
import rewards.CardRewardsBusinessLogic;
import app.prefs.AppSession;
import app.ui.AppUtils;
import app.ui.UiUtils;
import unnamed.ErrorLogger;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class AccountDetailFragment extends BaseFragment {
   public String accountIndex;
   /**
    * Shared by every instance. The first result to populate the view sets it, and a refresh
    * argument clears it, so later results skip populateAccountDetail until then.
    */
   public static boolean dataLoaded = false;
   public static final Logger LOG = Logger.getLogger("AccountDetailFragment");
   public AccountDetailFragmentView fragmentView;
   public String productCode;
   /**
    * When false, detail requests pass accountNumber as the card filter; when true, they pass an
    * empty string.
    */
   public boolean allCards = true;
   public String accountNumber = "";
   /**
    * Detail model passed in the arguments under accDetailsObj. A 201 result flagged includeClosed
    * copies its transactions into this model and shows it instead of the new one.
    */
   public AccountDetailModel cachedDetailModel;
   /**
    * Model from the last 201 result; onResume reads its account number for the card status
    * refresh.
    */
   public AccountDetailModel accountDetailModel;

   public AccountDetailFragment() {
      this.cachedDetailModel = null;
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Registered here and again in onResume, because onPause unregisters; the isRegistered check
      // in onResume prevents a second registration.
      EventBus.getDefault().register(this);
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      super.onCreateView(inflater, container, savedInstanceState);
      Bundle args = this.getArguments();
      this.accountIndex = args.getString("AccountIndex");
      this.productCode = args.getString("product_code");
      // Reset each time the view is built, so a view without ifAllCards falls back to all cards
      // and an empty number; the activity's storedString is cleared to match.
      this.allCards = true;
      this.accountNumber = "";
      ((AccountDetailActivity)this.getActivity()).storedString = "";
      // isRefreshData clears the shared dataLoaded flag so the next result populates the view
      // again.
      if (this.getArguments() != null && this.getArguments().getBoolean("isRefreshData")) {
         dataLoaded = false;
      }

      // ifAllCards marks a filtered view: the account number is kept here and on the activity, and
      // the model it carries is cached for 201 results.
      if (this.getArguments() != null && this.getArguments().containsKey("ifAllCards")) {
         this.allCards = this.getArguments().getBoolean("ifAllCards");
         this.accountNumber = this.getArguments().getString("accountNumber");
         ((AccountDetailActivity)this.getActivity()).storedString = this.accountNumber;
         this.cachedDetailModel = (AccountDetailModel)this.getArguments().getSerializable("accDetailsObj");
      }

      this.fragmentView = new AccountDetailFragmentView(inflater, container, args);
      this.fragmentView.loadAccountDetail();
      return this.fragmentView.rootView;
   }

   @Override
   public final void onResume() {
      super.onResume();
      if (!EventBus.getDefault().isRegistered(this)) {
         EventBus.getDefault().register(this);
      }

      UiUtils.closePopup2();
      // A pending rewards refresh posts RewardsResult 958 and refetches the rewards summary, but
      // only when a view exists; the flag is cleared either way, so the refresh runs once.
      if (AlertFlags.refreshPending) {
         if (this.fragmentView != null) {
            EventBus.getDefault().post(new RewardsResult(958));
            CardRewardsBusinessLogic cardRewardsLogic = CardRewardsBusinessLogic.getInstance();
            cardRewardsLogic.registerForEvents(955);
            // String.valueOf turns a missing AccountIndex argument into the text "null" rather
            // than throwing.
            cardRewardsLogic.fetchRewardsSummary(String.valueOf(this.getArguments().getString("AccountIndex")));
         }

         AlertFlags.refreshPending = false;
      }

      Bundle bundle = this.getArguments();
      // cssRefresh is cleared in the arguments before the run, so each time it is set it triggers
      // one status refresh. The retail lock/unlock check must also pass.
      boolean cssRefresh = bundle.getBoolean("cssRefresh", false);
      if (cssRefresh && AppUtils.canLockOrUnlockCardRetail()) {
         bundle.putBoolean("cssRefresh", false);
         UiUtils.showProgress(this.getActivity(), true, false);
         String productCode = this.productCode;
         // Takes the account number from the model that the last 201 result stored.
         String accountNumber = this.accountDetailModel.getAccountInfo().getAccountNumber();
         boolean subUser = AppSession.getInstance().getBoolean("sub_user");
         CardStatusList cardStatusList = CardStatusListFactory.createCardStatusList(productCode, accountNumber, subUser);
         CardSelfServiceHandler cardSelfServiceHandler = CardSelfServiceHandler.INSTANCE;
         // The handler instance is created lazily and shared. Each run replaces its status list
         // and bus, and it is registered on the default bus only if it is not already.
         if (cardSelfServiceHandler == null) {
            cardSelfServiceHandler = new CardSelfServiceHandler();
            CardSelfServiceHandler.INSTANCE = cardSelfServiceHandler;
         }
         cardSelfServiceHandler.statusList = cardStatusList;
         cardSelfServiceHandler.bus = EventBus.getDefault();
         if (!cardSelfServiceHandler.bus.isRegistered(cardSelfServiceHandler)) {
            cardSelfServiceHandler.bus.register(cardSelfServiceHandler);
         }
         String cardIndex = this.accountIndex;
         cardSelfServiceHandler.statusList.execute(9000, cardIndex);
      }

   }

   @Override
   public final BaseView getBaseView() {
      return this.fragmentView;
   }

   @Override
   public final void onPause() {
      super.onPause();
      // Paired with the re-registration in onResume; sticky events posted while paused are
      // delivered once the fragment registers again.
      EventBus.getDefault().unregister(this);
   }

   @Subscribe(
      sticky = true
   )
   public void onEvent(AccountRequest event) {
      int id = event.code;
      String detail = event.accountNumber;
      switch(id) {
      case 200:
      case 207:
         ((AccountDetailActivity)this.getActivity()).pageLoaded = false;
         if (this.fragmentView != null) {
            int offset = event.count;
            // Only a count of 0 shows the full progress indicator; any other offset starts its
            // request without it.
            if (offset == 0) {
               this.fragmentView.showProgress(true);
            }

            // The ProgressHelper is created lazily and shared. It stores the event's own code (200
            // or 207) before the request is made.
            if (ProgressHelper.instance == null) {
               ProgressHelper.instance = new ProgressHelper();
            }

            ProgressHelper.instance.setRequestCode(event.code);
            if (this.allCards) {
               ProgressHelper.instance.requestAccountDetail(offset, detail, "");
            } else {
               ProgressHelper.instance.requestAccountDetail(offset, detail, this.accountNumber);
            }
         }
         break;
      case 201:
         // includeClosed is read as the pagination flag. When it is set, only the new pending and
         // posted transactions are copied into the cached model, which then becomes the shown
         // model.
         boolean isPaginationError = event.includeClosed;
         // index carries the request code that showAccountDetail compares with 200.
         int req = event.index;
         AccountDetailModel finalOutput = event.detail;
         if (isPaginationError) {
            this.cachedDetailModel.setPendingTransactions(finalOutput.getPendingTransactions());
            this.cachedDetailModel.setPostedTransactions(finalOutput.getPostedTransactions());
            this.accountDetailModel = this.cachedDetailModel;
            this.showAccountDetail(req, this.accountDetailModel);
         } else {
            this.accountDetailModel = finalOutput;
            this.showAccountDetail(req, finalOutput);
         }
         break;
      case 202:
      case 203:
      case 204:
         try {
            // The popup anchors to the activity's header view. Any exception while building it is
            // logged, and the pagination progress below is still hidden.
            if (this.fragmentView != null && ((AccountDetailActivity)this.getActivity()).accountDetailView != null) {
               this.fragmentView.showProgress(false);
               // A null or blank message falls back to the generic unavailable text.
               if (detail != null && !detail.trim().equals("")) {
                  UiUtils.showErrorPopup(((AccountDetailActivity)this.getActivity()).accountDetailView.rootView.getContext(), ((AccountDetailActivity)this.getActivity()).accountDetailView.viewHeader, detail, "", false, false);
               } else {
                  UiUtils.showErrorPopup(((AccountDetailActivity)this.getActivity()).accountDetailView.rootView.getContext(), ((AccountDetailActivity)this.getActivity()).accountDetailView.viewHeader, "Mobile Banking is temporarily unavailable. We're sorry for the inconvenience.", "", false, false);
               }
            }
         } catch (Exception e) {
            ErrorLogger.logError(e, new StringBuilder("Method:accountDetailErrorOrCancelled(), Type:UI update error: "), LOG);
            Map regionZones = AppUtils.regionZones;
         }

         if (this.fragmentView != null) {
            this.fragmentView.hidePaginationProgress();
         }
         break;
      case 205:
         // Switching accounts builds a new fragment on the activity's shared argument bundle. The
         // filtered-view keys are removed so the new fragment starts in all-cards mode, and the
         // new model and index go under DetailModel and AccountIndex.
         FragmentManager fragmentManager = this.getFragmentManager();
         FragmentTransaction transaction = fragmentManager.beginTransaction();
         AccountDetailFragment accountDetailFragment = new AccountDetailFragment();
         AccountDetailActivity activity = (AccountDetailActivity)this.getActivity();
         activity.fragmentArguments.remove("accDetailsObj");
         activity.fragmentArguments.remove("accountNumber");
         activity.fragmentArguments.remove("ifAllCards");
         Bundle bundle3 = activity.fragmentArguments;
         bundle3.putSerializable("DetailModel", event.baseAccount);
         bundle3.putString("AccountIndex", detail);
         accountDetailFragment.setArguments(bundle3);
         int id2 = R.id.container;
         // Replacing the fragment in R.id.container swaps this one out; the sticky event is still
         // removed afterwards.
         transaction.replace(id2, accountDetailFragment);
         transaction.commit();
         break;
      case 206:
         break;
      }

      // Reached for every code, including unmatched ones, so no handled request is replayed.
      EventBus.getDefault().removeStickyEvent(event);
   }

   /**
    * Stores the product code and populates the view once per load. It then marks the activity's
    * page loaded and starts a card status run. Request code 200 may also fetch rewards and
    * populates with false; any other code populates with true. For example, a 200 result for a
    * rewards card, with a non-sub user, the feature on and canViewRewards true, fetches the
    * rewards summary before populating.
    */
   public final void showAccountDetail(int req, AccountDetailModel finalOutput) {
      this.productCode = finalOutput.getAccountInfo().getProductCode();
      // dataLoaded is set before populating. A second result before a refresh skips this block but
      // still updates the activity and the status run below.
      if (!dataLoaded && this.fragmentView != null) {
         dataLoaded = true;
         if (req == 200) {
            // Rewards are fetched only when every condition holds: it is a rewards card, the user
            // is not a sub user or is the primary holder, MobileCreditCardRewards is enabled, and
            // card options exist and allow viewing.
            if (finalOutput.getAccountInfo().isRewardsCard() && (!AppSession.getBoolean("sub_user") || finalOutput.getAccountInfo().isPrimary()) && FeatureFlags.isEnabled("MobileCreditCardRewards") && finalOutput.getAccountInfo().getCreditCardOptions() != null && finalOutput.getAccountInfo().getCreditCardOptions().isCanViewRewards()) {
               CardRewardsBusinessLogic cardRewardsLogic = CardRewardsBusinessLogic.getInstance();
               cardRewardsLogic.registerForEvents(955);
               cardRewardsLogic.fetchRewardsSummary(String.valueOf(finalOutput.getAccountInfo().getAccountKey().getAccountIndex()));
            }

            if (this.fragmentView != null) {
               this.fragmentView.showProgress(false);
               this.fragmentView.hidePaginationProgress();
               this.fragmentView.populateAccountDetail(finalOutput, false);
            }
         } else {
            this.fragmentView.showProgress(false);
            this.fragmentView.hidePaginationProgress();
            this.fragmentView.populateAccountDetail(finalOutput, true);
         }
      }

      ((AccountDetailActivity)this.getActivity()).accDetailsIndex = finalOutput.getAccountInfo().getAccountIndex();
      ((AccountDetailActivity)this.getActivity()).pageLoaded = true;
      // Same card status run as in onResume, but it uses the account number from this result.
      if (AppUtils.canLockOrUnlockCardRetail()) {
         UiUtils.showProgress(this.getActivity(), true, false);
         String productCode = this.productCode;
         String accountNumber = finalOutput.getAccountInfo().getAccountNumber();
         boolean subUser = AppSession.getInstance().getBoolean("sub_user");
         CardStatusList cardStatusList = CardStatusListFactory.createCardStatusList(productCode, accountNumber, subUser);
         CardSelfServiceHandler cardSelfServiceHandler = CardSelfServiceHandler.INSTANCE;
         if (cardSelfServiceHandler == null) {
            cardSelfServiceHandler = new CardSelfServiceHandler();
            CardSelfServiceHandler.INSTANCE = cardSelfServiceHandler;
         }
         cardSelfServiceHandler.statusList = cardStatusList;
         cardSelfServiceHandler.bus = EventBus.getDefault();
         if (!cardSelfServiceHandler.bus.isRegistered(cardSelfServiceHandler)) {
            cardSelfServiceHandler.bus.register(cardSelfServiceHandler);
         }
         cardSelfServiceHandler.statusList.execute(9000, this.accountIndex);
      }

   }

   @Subscribe
   public void onEvent(ErrorInfo event) {
      switch(event.type) {
      case 9001:
         String errorMessage = event.detail;
         // The code is read as a locked count. A count of 0 resets the item's count, 1 shows a
         // pagination error with the message instead, and any other value is stored on the item.
         int lockedCount = event.code;

         try {
            AccountDetailAdapter.Item itemKey;
            if (lockedCount == 0) {
               // Each search covers every item but the last, stops at the first match and notifies
               // only that position.
               for(int itemIndex = 0; itemIndex < this.fragmentView.items.size() - 1; ++itemIndex) {
                  if (this.fragmentView.items.get(itemIndex).viewType == 0) {
                     itemKey = this.fragmentView.items.get(itemIndex);
                     itemKey.lockedCount = 0;
                     this.fragmentView.adapter.notifyItemChanged(itemIndex);
                     break;
                  }
               }
            } else if (lockedCount == 1) {
               this.fragmentView.showPaginationError(errorMessage);
            } else if (lockedCount != 1) {
               for(int itemIndex = 0; itemIndex < this.fragmentView.items.size() - 1; ++itemIndex) {
                  if (this.fragmentView.items.get(itemIndex).viewType == 0) {
                     itemKey = this.fragmentView.items.get(itemIndex);
                     itemKey.lockedCount = lockedCount;
                     this.fragmentView.adapter.notifyItemChanged(itemIndex);
                     break;
                  }
               }
            }

            // A positive subCode or extraCode sets cardCount to 1, otherwise to 0. This step does
            // not depend on the locked-count branch above.
            if (event.subCode > 0 || event.extraCode > 0) {
               for(int itemIndex = 0; itemIndex < this.fragmentView.items.size() - 1; ++itemIndex) {
                  if (this.fragmentView.items.get(itemIndex).viewType == 0) {
                     itemKey = this.fragmentView.items.get(itemIndex);
                     itemKey.cardCount = 1;
                     this.fragmentView.adapter.notifyItemChanged(itemIndex);
                     break;
                  }
               }
            } else {
               for(int itemIndex = 0; itemIndex < this.fragmentView.items.size() - 1; ++itemIndex) {
                  if (this.fragmentView.items.get(itemIndex).viewType == 0) {
                     itemKey = this.fragmentView.items.get(itemIndex);
                     itemKey.cardCount = 0;
                     this.fragmentView.adapter.notifyItemChanged(itemIndex);
                     break;
                  }
               }
            }
         } catch (Exception e) {
            // An exception from a missing view or list is logged as a crash and not rethrown.
            ErrorLogger.logCrash(e, ErrorLogger.formatMessage("AccountDetailFragment", "CRASH: AccountDetailsFragment.handleSuccess mAccountDetailFragmentView was null: "));
         }
         break;
      default:
         break;
      case 9002:
      case 9004:
         if (this.fragmentView != null) {
            this.fragmentView.showProgress(false);
            this.fragmentView.hidePaginationProgress();
         }
      }

      // Runs after every type, including unmatched ones.
      UiUtils.showProgress(this.getActivity(), false, false);
   }
}
