/*
 * Shows one account's details as a RecyclerView of typed items built from an AccountDetailModel,
 * with a progress indicator, footer links, a rewards balance and page-by-page loading.
 * loadAccountDetail posts the first AccountRequest (code 200, offset 0) on the default EventBus.
 * The first populateAccountDetail call must pass dataLoaded false, because that call adds the
 * header item and creates the adapter that later calls with true rely on. A scroll listener asks
 * for the next page (code 207, offset plus 50) once the last page held exactly 50 entries and the
 * user nears the end, and it appends a placeholder item that hidePaginationProgress removes.
 * onShow and onHide register and unregister this view for events such as sticky RewardsResult.
 */
package com.welriren.mobilebanking.views.accounts;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welriren.mobilebanking.controllers.activities.BaseActivity;
import com.welriren.mobilebanking.controllers.activities.accounts.AccountDetailActivity;
import com.welriren.mobilebanking.controllers.adapter.accounts.AccountDetailAdapter;
import com.welriren.mobilebanking.controllers.fragments.accounts.AccountDetailFragment;
import com.welriren.mobilebanking.model.accounts.AccDetailDrawDownHistory;
import com.welriren.mobilebanking.model.accounts.AccDetailPostedTransaction;
import com.welriren.mobilebanking.model.accounts.AccountDetailAccInfo;
import com.welriren.mobilebanking.model.accounts.AccountDetailModel;
import com.welriren.mobilebanking.views.BaseView;
import com.welriren.mobilebanking.views.IView;
import com.mtb.mbanking.sc.retail.prod.R;

import viewutil.ViewUtils;

import app.alerts.FeatureFlags;
import app.events3.AccountRequest;
import app.events3.ErrorResponse;
import app.events3.RewardsResult;
import app.logging.Logger;
import app.ui.AppUtils;
import app.ui.UiUtils;
import androidx.recyclerview.widget.DefaultItemAnimator;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import unnamed.ErrorLogger;

public class AccountDetailFragmentView extends BaseView implements IView {

    public final View rootView;
    public final Bundle arguments;
    public final RecyclerView recyclerView;
    public final LinearLayoutManager layoutManager;
    public final EventBus eventBus;
    @Nullable
    @BindView(R.id.pagination_progressbar)
    ProgressBar paginationProgressBar;
    @BindView(R.id.progress_acc_detail)
    ContentLoadingProgressBar pDialog;
    @BindView(R.id.footerLayout)
    View footerLayout;
    @BindView(R.id.tv_account_nickname)
    AppCompatTextView tvAccountNickName;
    @BindView(R.id.tv_credit_card_detail_error)
    AppCompatTextView tvCreditCardDetailError;
    @BindView(R.id.txt_copyright)
    AppCompatTextView txtCopyright;

    public final Logger logger = Logger.getLogger(this.getClass().getSimpleName());

    /**
     * Position in items of the loading placeholder; -1 means no placeholder is present.
     */
    public int paginationProgressIndex = -1;
    /**
     * These three counts are snapshots from the layout manager, refreshed on every downward
     * scroll.
     */
    public int firstVisibleItem;
    public int visibleCount;
    public int totalCount;
    public String accountIndex;
    /**
     * This list is shared with the adapter; when it is replaced during de-duplication, the
     * adapter's list is replaced as well.
     */
    public ArrayList<AccountDetailAdapter.Item> items = new ArrayList<>();
    public AccountDetailAdapter adapter;
    /**
     * pageItemCount is the number of entries the last page reported, and 50 counts as a full page.
     * pageOffset moves forward 50 per requested page, so the second page asks for offset 50 and
     * the third for 100.
     */
    public int pageItemCount, pageOffset = 0;
    /**
     * These flags make sure each section's empty-state item (view type 3) is added at most once
     * across all pages.
     */
    public boolean pendingHistoryAdded = false;
    public boolean postedHistoryAdded = false;
    public boolean drawDownHistoryAdded = false;
    /**
     * Becomes true when a full page arrives; this class never sets it back to false.
     */
    public boolean hasMorePages = false;
    /**
     * The first visible position at the last downward scroll, restored after each populate so a
     * refresh keeps the user's place.
     */
    public int scrollTarget = 0;

    @OnClick(R.id.img_fdic)
    public void fdicIV() {
        // Posts an ErrorResponse that carries a title and a link; what happens next is up to that
        // event's subscribers.
        eventBus.post(new ErrorResponse("FDIC", "https://www.bank.example/app-fdic"));
    }

    @OnClick(R.id.img_homelender)
    public void homelenderIV() {
        eventBus.post(new ErrorResponse("Equal Housing Lender", "https://www.bank.example/app-equalhousinglender"));
    }

    public AccountDetailFragmentView(LayoutInflater inflater, ViewGroup container, Bundle args) {
        // Inflated without attaching to the container, so the caller decides where the view is
        // added.
        this.rootView = inflater.inflate(R.layout.fragment_account_detail, container, false);
        this.arguments = args;
        unbinder = ButterKnife.bind(this, rootView);
        recyclerView = rootView.findViewById(R.id.recycler_view);
        layoutManager = new LinearLayoutManager(rootView.getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        eventBus = EventBus.getDefault();

        int year = LocalDate.now().getYear();

        if (txtCopyright != null) {
            txtCopyright.setText(rootView.getContext().getString(R.string.footer_copyright, year));
            txtCopyright.setContentDescription(rootView.getContext().getString(R.string.footer_copyright_content_desc, year));
        }

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                logger.getClass();

                // Only downward scrolling can trigger a page request.
                if (dy > 0) {
                    visibleCount = layoutManager.getChildCount();
                    totalCount = layoutManager.getItemCount();
                    firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                    scrollTarget = firstVisibleItem;
                    logger.getClass();

                    // Request the next page once the list is scrolled close to its end
                    if (visibleCount + firstVisibleItem >= totalCount - 15) {
                        // For example, with 10 rows visible, first visible 30 and 55 in total, 40
                        // >= 40 passes the check above; this line still stops paging until a full
                        // page has arrived.
                        if (!hasMorePages) return;

                        Callable task;
                        // Only a page with exactly 50 entries suggests more may follow; any other
                        // count ends paging here.
                        if (pageItemCount == 50) {
                            pageOffset = pageOffset + 50;
                            // The task runs later and reads pageOffset at that point, which has
                            // already been advanced above.
                            task = () -> {
                                // Appends a view type 4 placeholder at the end and records its
                                // index as totalCount, the item count seen at scroll time.
                                items.add(new AccountDetailAdapter.Item(4, "", null, "", ""));
                                paginationProgressIndex = totalCount;
                                AccountRequest req = new AccountRequest(207, accountIndex, pageOffset);
                                eventBus.post(req);
                                adapter.notifyDataSetChanged();
                                return 1;
                            };
                            ((BaseActivity) rootView.getContext()).callService(task, false);
                            // Cleared so that scroll events during the load fail the 50 check and
                            // do not request the same page again; populateAccountDetail sets it
                            // anew.
                            pageItemCount = 0;
                            logger.getClass();
                            // The static flag shared with AccountDetailFragment is cleared each
                            // time a page request is queued.
                            AccountDetailFragment.dataLoaded = false;
                        } else {
                            logger.getClass();
                        }
                    }
                }
            }
        });
    }

    @Override
    public final void onShow() {
        EventBus busDefault = EventBus.getDefault();
        // EventBus throws if a subscriber registers twice, so registration is checked first.
        if (!busDefault.isRegistered(this)) {
            busDefault.register(this);
        }
    }

    @Override
    public final void onHide() {
        EventBus busDefault = EventBus.getDefault();
        // The matching check makes onHide a no-op when the view is not registered.
        if (busDefault.isRegistered(this)) {
            busDefault.unregister(this);
        }
    }

    public final void hidePaginationProgress() {
        try {
            logger.getClass();
            int idx = this.paginationProgressIndex;
            // When no placeholder is recorded, nothing happens; after removal the index is reset
            // so a second call does nothing.
            if (idx != -1) {
                this.items.remove(idx);
                this.paginationProgressIndex = -1;
                AccountDetailAdapter adapter = this.adapter;
                adapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            ErrorLogger.logError(e, new StringBuilder("Method:hidePaginationProgress(), Type:Generic UI update Exception: "), logger);
            Map regionZones = AppUtils.regionZones;
        }
    }

    public final void loadAccountDetail() {
        Callable fetchTask = () -> {
            // Without arguments no request is posted and the progress indicator is never shown.
            if (arguments != null) {
                showProgress(true);
                accountIndex = arguments.getString("AccountIndex");
                // Paging starts again from offset 0 for a full reload.
                pageOffset = 0;
                AccountRequest request = new AccountRequest(200, accountIndex, 0);
                eventBus.post(request);
            }
            return 1;
        };
        ((BaseActivity) rootView.getContext()).callService(fetchTask, true);
    }

    public final void showPaginationError(String msg) {
        int i = 0;
        while (i < this.items.size() - 1) {
            // Writes the message into the first view type 0 item, the header added on first load,
            // and refreshes only that position; if no such item exists, nothing changes.
            if (this.items.get(i).viewType == 0) {
                this.items.get(i).cardName = msg;
                this.items.get(i).lockedCount = 1;

                this.adapter.notifyItemRangeChanged(i, 1);
                return;
            }
            i++;
        }
    }

    /**
     * The progress indicator and the list take turns being shown.
     */
    public final void showProgress(boolean value) {
        // The progress indicator and the list are always shown opposite to each other.
        UiUtils.setProgressVisible(value, pDialog);

        if (value) {
            recyclerView.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A sticky subscription means a RewardsResult posted before registration is still delivered on
     * register.
     */
    @Subscribe(sticky = true)
    public void onEvent(RewardsResult event) {
        int code = event.type;
        View view = rootView;
        if (this.adapter == null) {
            // Delivered again from populateAccountDetail once the adapter exists.
            return;
        }
        // For 955 the balance comes from the event's message; 956 and 960 set an empty balance;
        // 958 clears rewardsText and keeps the sticky event; any other code is ignored.
        if (code == 955) {
            AccountDetailAdapter adapter = this.adapter;
            adapter.setRewardsBalance(view.getContext(), event.message);
            EventBus.getDefault().removeStickyEvent(event);
        } else if (code != 956 && code != 960) {
            if (code == 958) {
                adapter.rewardsText = "";
                adapter.notifyDataSetChanged();
            }
        } else {
            adapter.setRewardsBalance(view.getContext(), "");
            EventBus.getDefault().removeStickyEvent(event);
        }
    }

    public final void populateAccountDetail(AccountDetailModel model, boolean dataLoaded) {
        String productCode = model.getAccountInfo().getProductCode();
        String category = model.getAccountInfo().getAccountCategory().trim();
        String subCategory = "";
        // subCategory defaults to an empty string, so the CD comparison further down never sees
        // null.
        if (model.getAccountInfo().getAccountSubCategory() != null) subCategory = model.getAccountInfo().getAccountSubCategory().toString().trim();

        AccountDetailAccInfo accountInfo = model.getAccountInfo();
        // Any product code containing RCC, BCC or SCC counts as a credit card.
        boolean isCreditCard = productCode.contains("RCC") || productCode.contains("BCC") || productCode.contains("SCC");

        // A credit card without any balance data shows an error instead of the details list
        if (isCreditCard && accountInfo.getOutStandingBalance() == null && accountInfo.getAvailableBalance() == null && accountInfo.getCurrentBalance() == null && accountInfo.getMinimumPaymentDue() == null) {
            // This returns before items, pageItemCount and the adapter are touched, so no paging
            // or adapter setup happens for this account.
            recyclerView.setVisibility(View.GONE);
            tvAccountNickName.setText(AppUtils.formatParenthesizedNumber(model.getAccountInfo().getAccountNickname()));
            tvAccountNickName.setVisibility(View.VISIBLE);
            ViewUtils.setAccessibilityHeading(tvAccountNickName, true);
            tvCreditCardDetailError.setVisibility(View.VISIBLE);
            return;
        }

        // Visibility is reset here in case an earlier call showed the error state.
        recyclerView.setVisibility(View.VISIBLE);
        tvAccountNickName.setVisibility(View.GONE);
        tvCreditCardDetailError.setVisibility(View.GONE);

        List<AccDetailDrawDownHistory> drawDownHistoryList = model.getDrawDownHistory();
        List<AccDetailPostedTransaction> pendingHistoryList = model.getPendingTransactions();
        List<AccDetailPostedTransaction> postedHistoryList = model.getPostedTransactions();

        int pendingCount = model.getPendingTransactionsCounts();
        int total = pendingCount + model.getPostedTransactionsCounts();
        // For example, 20 pending, 25 posted and 5 drawdown entries give 50, a full page, which
        // allows the next page to be requested.
        pageItemCount = total + model.getdrawDownHistoryCounts();

        if (!dataLoaded) {
            // The header item (view type 0) is added only on first load.
            items.add(new AccountDetailAdapter.Item(0, productCode, model, "", category));
        }

        // The view type 5 item goes to ILN_R, or to ILN_B whose preferences mark it personal, and
        // only when the feature flag is on.
        if ((productCode.equalsIgnoreCase("ILN_R") || (productCode.equalsIgnoreCase("ILN_B") && model.getAccountInfo().getPreferences().getIsPersonal())) && FeatureFlags.isEnabled("LPEA_MBX_feature")) {
            items.add(new AccountDetailAdapter.Item(5, productCode, "", "", category));
        }

        // CLN_B lines of credit get a drawdown section; DDA, RSV, RCC, SCC_R and BCC_B get pending
        // and posted sections; other products get one history section unless the category or
        // sub-category is CD, in which case no history is shown.
        if (productCode.equals("CLN_B") && category.equalsIgnoreCase("LINEOFCREDIT")) {
            items.add(new AccountDetailAdapter.Item(1, productCode, null, "", category));

            if (drawDownHistoryList != null && drawDownHistoryList.size() > 0) {
                for (int i = 0; i < drawDownHistoryList.size(); ++i) {
                    items.add(new AccountDetailAdapter.Item(2, productCode, drawDownHistoryList.get(i), "Drawdown History", category));
                }
            } else if (!drawDownHistoryAdded) {
                drawDownHistoryAdded = true;
                items.add(new AccountDetailAdapter.Item(3, productCode, "History", "", category));
            }

        } else if (productCode.contains("DDA") || productCode.contains("RSV") || productCode.contains("RCC") || productCode.contains("SCC_R") || productCode.contains("BCC_B")) {
            items.add(new AccountDetailAdapter.Item(1, productCode, "Pending", "", category));

            if (pendingHistoryList != null && pendingHistoryList.size() > 0) {
                pendingHistoryAdded = true;
                for (int j = 0; j < pendingHistoryList.size(); ++j) {
                    // Entries with this trans code have their description replaced in the model
                    // object itself.
                    if (pendingHistoryList.get(j).getTransCode().equals("8673")) {
                        pendingHistoryList.get(j).setDescription(rootView.getContext().getString(R.string.mcd_not_available));
                    }
                    items.add(new AccountDetailAdapter.Item(2, productCode, pendingHistoryList.get(j), "Pending", category));
                }
            } else if (!pendingHistoryAdded) {
                pendingHistoryAdded = true;
                items.add(new AccountDetailAdapter.Item(3, productCode, "History", "Pending", category));
            }

            items.add(new AccountDetailAdapter.Item(1, productCode, "Posted", "", category));

            if (postedHistoryList != null && postedHistoryList.size() > 0) {
                postedHistoryAdded = true;
                for (int k = 0; k < postedHistoryList.size(); ++k) {
                    items.add(new AccountDetailAdapter.Item(2, productCode, postedHistoryList.get(k), "Posted", category));
                }
            } else if (!postedHistoryAdded) {
                postedHistoryAdded = true;
                items.add(new AccountDetailAdapter.Item(3, productCode, "History", "Posted", category));
            }
        } else if (!category.equalsIgnoreCase("CD") && !subCategory.equalsIgnoreCase("CD")) {
            items.add(new AccountDetailAdapter.Item(1, productCode, "History", "", category));

            if (postedHistoryList != null && postedHistoryList.size() > 0) {
                for (int l = 0; l < postedHistoryList.size(); ++l) {
                    items.add(new AccountDetailAdapter.Item(2, productCode, postedHistoryList.get(l), "", category));
                }
            } else if (!drawDownHistoryAdded) {
                drawDownHistoryAdded = true;
                items.add(new AccountDetailAdapter.Item(3, productCode, "History", "", category));
            }
        }

        if (!dataLoaded) {
            Object logger = AccountDetailAdapter.logger;
            ArrayList<AccountDetailAdapter.Item> itemList = items;
            AccountDetailActivity context = (AccountDetailActivity) rootView.getContext();
            // The new adapter shares the items list itself, so later additions to items reach it
            // directly.
            AccountDetailAdapter adapter2 = new AccountDetailAdapter();
            adapter2.rewardsText = "";
            adapter2.items = itemList;
            adapter = adapter2;
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            recyclerView.setAdapter(adapter);
            // A RewardsResult that arrived while the adapter was null stayed sticky; it is
            // replayed here now that the adapter exists.
            RewardsResult pendingRewards = eventBus.getStickyEvent(RewardsResult.class);
            if (pendingRewards != null) {
                onEvent(pendingRewards);
            }
        } else {
            // Drop duplicate items while keeping their order
            LinkedHashSet<AccountDetailAdapter.Item> set = new LinkedHashSet<>(items);
            ArrayList<AccountDetailAdapter.Item> uniqueList = new ArrayList<>(set);
            items = uniqueList;
            // Pointing the adapter at the new list keeps the view and the adapter on the same
            // list.
            adapter.items = uniqueList;
            adapter.notifyDataSetChanged();
        }

        // Restores the position saved by the scroll listener; it is 0 until the user has scrolled
        // down.
        layoutManager.scrollToPosition(scrollTarget);

        if (this.pageItemCount == 50) {
            // For example, a first page with 50 entries turns paging on, while 49 leaves it off.
            hasMorePages = true;
        }

        // The footer is shown only for MTG_R, MTG_B, HQL_R and HQL_B; this method never hides it.
        if (!productCode.isEmpty() && (productCode.equals("MTG_R") || productCode.equals("MTG_B") || productCode.equals("HQL_R") || productCode.equals("HQL_B"))) {
            footerLayout.setVisibility(View.VISIBLE);
        }
    }
}
