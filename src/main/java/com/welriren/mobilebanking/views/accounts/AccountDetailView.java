/*
 * Builds the account detail screen: it inflates the layout, reads the selected account model from
 * the hosting activity's intent, and sets up the toolbar with a tappable title and a drop-down
 * popup listing the user's accounts. populatePullDown fills that popup from the business and/or
 * retail summary models, chosen by a feature flag or the cached user type. If the popup is closed
 * it shows it, and if it is open it collapses it, so repeated calls toggle it. The scroll position
 * and open state live in fields shared by populatePullDown and collapse. The view's context must
 * be an AccountDetailActivity, since it is cast to one throughout.
 */
package com.welriren.mobilebanking.views.accounts;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.widget.ExpandableListView;
import android.widget.PopupWindow;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.welriren.mobilebanking.controllers.activities.accounts.AccountDetailActivity;
import com.welriren.mobilebanking.controllers.activities.search.SearchTransactionActivity;
import com.welriren.mobilebanking.controllers.adapter.accounts.PullDownAdapter;
import com.welriren.mobilebanking.controllers.fragments.accounts.AccountDetailFragment;
import com.welriren.mobilebanking.model.PullDownModel;
import com.welriren.mobilebanking.model.accounts.AccBaseModel;
import com.welriren.mobilebanking.model.accounts.AccountSummaryModel;
import com.welriren.mobilebanking.views.BaseView;
import com.welriren.mobilebanking.views.IView;
import com.mtb.mbanking.sc.retail.prod.R;

import viewutil.ViewUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import callbacks.ViewCallback;

import org.greenrobot.eventbus.EventBus;

import app.prefs.AppSession;
import app.alerts.FeatureFlags;
import app.logging.Logger;
import app.ui.AppUtils;
import app.ui.UiUtils;

public class AccountDetailView extends BaseView implements IView, ViewCallback {
    public static final Logger logger = Logger.initLogger("AccountDetailView");
    /**
     * First visible list row, saved by collapse and restored with setSelection on the next open;
     * it starts at 0 so the first open shows the top.
     */
    public int scrollPosition;
    public final EventBus eventBus;
    public final LayoutInflater inflater;
    public final View rootView;
    /**
     * Maps each group title to its flat list of header and account rows; it is rebuilt with
     * groupNames on every populatePullDown call.
     */
    public HashMap groupedItems;
    /**
     * True while the popup is closed: populatePullDown opens it and sets this false, and collapse
     * dismisses it and sets this back to true.
     */
    public boolean isFirstOpen = true;
    /**
     * Group titles in display order; the adapter and the expand loop use their positions as group
     * indexes.
     */
    public ArrayList groupNames;
    public final View pullDownContainer;
    public ExpandableListView listView;
    /**
     * This default instance stays in place when the intent carries no usable extras, so later
     * calls still have a non-null model.
     */
    public AccBaseModel accountModel = new AccBaseModel();
    public final PopupWindow popupWindow;

    @BindView(R.id.view_header_account)
    public View viewHeader;
    @BindView(R.id.tv_acc_detail_custom_title)
    AppCompatTextView customTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.bottom_navigation)
    BottomNavigationView bottomNavigationView;

    public AccountDetailView(LayoutInflater inflater) {
        scrollPosition = 0;
        this.inflater = inflater;
        rootView = inflater.inflate(R.layout.activity_account_detail, null);
        // Resets the fragment's shared loaded flag each time a new detail view is built.
        AccountDetailFragment.dataLoaded = false;

        // Any failure reading the extras, such as a missing bundle or a value of another type, is
        // caught and leaves accountModel at its default.
        try {
            String productCode = ((AccountDetailActivity) rootView.getContext()).getIntent().getExtras().getString("product_code");
            accountModel = (AccBaseModel) ((AccountDetailActivity) rootView.getContext()).getIntent().getExtras().getSerializable("DetailModel");
        } catch (Exception e) {
            Map accountDetailsMap = AppUtils.errorMap;
        }

        // Binding must happen before the toolbar and title are used below, since those fields stay
        // null until then.
        unbinder = ButterKnife.bind(this, rootView);

        eventBus = EventBus.getDefault();


        toolbar.setFitsSystemWindows(false);
        ((AccountDetailActivity) rootView.getContext()).setSupportActionBar(toolbar);
        ((AccountDetailActivity) rootView.getContext()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((AccountDetailActivity) rootView.getContext()).getSupportActionBar().setDisplayShowHomeEnabled(true);
        ((AccountDetailActivity) rootView.getContext()).getSupportActionBar().setDisplayShowTitleEnabled(false);
        customTitle.setVisibility(View.VISIBLE);
        customTitle.setFocusable(true);
        ViewUtils.setAccessibilityHeading(customTitle, true);
        customTitle.setOnClickListener(new PullDownTitleClickListener(this));

        pullDownContainer = inflater.inflate(R.layout.pull_down_container, null);
        // getPopupHeight reads rootView's context, so rootView must already be assigned, which the
        // inflate above ensures.
        popupWindow = new PopupWindow(pullDownContainer, ViewGroup.LayoutParams.MATCH_PARENT, getPopupHeight());
        popupWindow.setFocusable(true);
        pullDownContainer.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);

        BottomNavigationViewHelper.disableShiftMode(bottomNavigationView);
        BottomNavigationViewHelper.setupNavigation(bottomNavigationView, rootView.getContext(), null);

    }

    public static void populatePullDown(AccountDetailView detailView) {
        // Closes any other open popup first, so only this one is shown.
        UiUtils.closePopup();
        detailView.listView = detailView.pullDownContainer.findViewById(R.id.exp_list_pull_down);
        HashMap map = new HashMap();
        detailView.groupNames = new ArrayList();
        AccBaseModel accountModel = detailView.accountModel;
        View rootView = detailView.rootView;

        if (FeatureFlags.isEnabled("PAI_USER")) {

            // setCurrentModel works as a cursor here: after this branch the current model is left
            // as the retail model, because it is set last.
            accountModel.setCurrentModel(accountModel.getBusModel());
            String groupName = rootView.getContext().getString(R.string.chevron_title_business);
            map.put(groupName, buildPullDownList(accountModel.getCurrentModel()));

            accountModel.setCurrentModel(accountModel.getRetModel());
            groupName = rootView.getContext().getString(R.string.chevron_title_retail);
            map.put(groupName, buildPullDownList(accountModel.getCurrentModel()));

            // Business is added before retail, so it becomes group 0 and is listed first.
            detailView.groupNames.add(rootView.getContext().getString(R.string.chevron_title_business));
            detailView.groupNames.add(rootView.getContext().getString(R.string.chevron_title_retail));

        } else {
            // With the flag off, only one group is built: "B" picks business and "R" picks retail,
            // both case-insensitively; any other value leaves the map and groupNames empty.
            String cachedUserType = AppSession.getInstance().getString("USER_TYPE");

            if (cachedUserType.equalsIgnoreCase("B")) {

                accountModel.setCurrentModel(accountModel.getBusModel());

                String groupName = rootView.getContext().getString(R.string.chevron_title_business);
                map.put(groupName, buildPullDownList(accountModel.getCurrentModel()));
                detailView.groupNames.add(rootView.getContext().getString(R.string.chevron_title_business));
            } else if (cachedUserType.equalsIgnoreCase("R")) {
                accountModel.setCurrentModel(accountModel.getRetModel());
                String groupName = rootView.getContext().getString(R.string.chevron_title_retail);
                map.put(groupName, buildPullDownList(accountModel.getCurrentModel()));
                detailView.groupNames.add(rootView.getContext().getString(R.string.chevron_title_retail));

            }

        }
        detailView.groupedItems = map;
        PullDownAdapter adapter = new PullDownAdapter(detailView.groupedItems, detailView.groupNames, detailView.inflater);
        detailView.listView.setAdapter(adapter);
        detailView.listView.setItemsCanFocus(true);
        // Every group is expanded so the list reads as one continuous scroll of headers and
        // accounts.
        for (int i = 0; i < detailView.groupNames.size(); i++) {
            detailView.listView.expandGroup(i);

        }

        // A call while the popup is open collapses it instead, which makes the title act as a
        // toggle.
        if (detailView.isFirstOpen) {
            detailView.isFirstOpen = false;
            detailView.customTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.summary_icon_uparrow_cust, 0);
            detailView.listView.setSelection(detailView.scrollPosition);

            // Setting a background drawable and making the popup outside-touchable lets a tap
            // outside dismiss it, which fires the dismiss listener.
            detailView.popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            detailView.popupWindow.setFocusable(true);
            detailView.popupWindow.setOutsideTouchable(true);

            detailView.popupWindow.showAsDropDown(detailView.toolbar);
            detailView.pullDownContainer.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);

            detailView.pullDownContainer.post(new PullDownAnimationTask(detailView));
            detailView.popupWindow.setOnDismissListener(new PullDownDismissListener(detailView));
        } else {
            detailView.collapse();
        }

        detailView.listView.setOnChildClickListener(new PullDownChildClickListener(detailView));
        detailView.listView.setOnGroupClickListener(new PullDownGroupClickListener());
    }


    /**
     * Flattens one summary model into rows. For each category with a positive count it adds a
     * header row (child type 0, index "0") followed by one row per account (child type 1) holding
     * its nickname, account index and product code. For example, two checking accounts and one
     * credit card give five rows: a header, two accounts, a header, one account. The result lists
     * must hold at least as many entries as the counts report.
     */
    public static ArrayList buildPullDownList(AccountSummaryModel model) {
        ArrayList childList = new ArrayList();
        ArrayList children = new ArrayList();
        ArrayList subHeaders = new ArrayList();
        if (model.getCheckingAccountCounts() > 0) {
            subHeaders.add("Checking, Savings, and CDs");

        }

        if (model.getCreditAccountCounts() > 0) {
            subHeaders.add("Credit Cards and Lines of Credit");
        }


        // Headers are compared case-insensitively against the same text used to add them, and that
        // match decides which account list follows each header.
        for (int i = 0; i < subHeaders.size(); i++) {
            PullDownModel variant = new PullDownModel();
            variant.setSubHeader(subHeaders.get(i).toString());
            variant.setChildType(0);
            variant.setChildIndex("0");
            childList.add(variant);


            if (subHeaders.get(i).toString().equalsIgnoreCase("Checking, Savings, and CDs")) {
                for (int z = 0; z < model.getCheckingAccountCounts(); z++) {
                    PullDownModel variantChilden = new PullDownModel();
                    variantChilden.setChildItem(model.getCheckingAccountsResults().get(z).getAccountNickname());
                    variantChilden.setChildIndex(String.valueOf(model.getCheckingAccountsResults().get(z).getAccountIndex()));
                    variantChilden.setChildType(1);
                    variantChilden.setProductCode(model.getCheckingAccountsResults().get(z).getProductCode());
                    childList.add(variantChilden);
                }
            }
            if (subHeaders.get(i).toString().equalsIgnoreCase("Credit Cards and Lines of Credit")) {
                for (int z = 0; z < model.getCreditAccountCounts(); z++) {
                    PullDownModel variantChilden = new PullDownModel();
                    variantChilden.setChildItem(model.getCreditAccountsResults().get(z).getAccountNickname());
                    variantChilden.setChildIndex(String.valueOf(model.getCreditAccountsResults().get(z).getAccountIndex()));
                    variantChilden.setChildType(1);
                    variantChilden.setProductCode(model.getCreditAccountsResults().get(z).getProductCode());
                    childList.add(variantChilden);
                }
            }

            if (subHeaders.get(i).toString().equalsIgnoreCase("Loans and Leases") ||
                    subHeaders.get(i).toString().equalsIgnoreCase("Loans")) {

                for (int z = 0; z < model.getLoanAccountsCounts(); z++) {
                    PullDownModel variantChilden = new PullDownModel();
                    variantChilden.setChildItem(model.getLoanAccountsResults().get(z).getAccountNickname());
                    variantChilden.setChildIndex(String.valueOf(model.getLoanAccountsResults().get(z).getAccountIndex()));
                    variantChilden.setChildType(1);
                    variantChilden.setProductCode(model.getLoanAccountsResults().get(z).getProductCode());
                    childList.add(variantChilden);
                }
            }

        }

        return childList;
    }

    @OnClick(R.id.search_icon)
    public void handleSearchTransactionClick() {
        // Taps are ignored until the activity reports the page as loaded; the account's index is
        // passed so the search screen knows which account to query.
        if (((AccountDetailActivity) rootView.getContext()).pageLoaded) {
            Intent searchTransactionIntent = new Intent((AccountDetailActivity) rootView.getContext(), SearchTransactionActivity.class);
            searchTransactionIntent.putExtra("accountIndex", ((AccountDetailActivity) rootView.getContext()).accDetailsIndex);
            ((AccountDetailActivity) rootView.getContext()).startActivity(searchTransactionIntent);
        }
    }

    // Screen height minus three action bar heights.
    public final int getPopupHeight() {
        // For example, a 1920-pixel-high screen with a 168-pixel action bar gives 1920 - 504 =
        // 1416; if the theme has no actionBarSize, the bar height stays 0 and the full screen
        // height is used.
        Point size = new Point();
        ((AccountDetailActivity) rootView.getContext()).getWindowManager().getDefaultDisplay().getSize(size);
        int screenHeight = size.y;
        int actionBarHeight = 0;
        TypedValue tv = new TypedValue();
        if (((AccountDetailActivity) rootView.getContext()).getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true))
            actionBarHeight = TypedValue.complexToDimensionPixelSize(tv.data, rootView.getContext().getResources().getDisplayMetrics());
        return screenHeight - actionBarHeight * 3;
    }

    public final void collapse() {
        if (popupWindow != null) {
            // customTitle is null after the binding is cleared, so nothing happens then; listView
            // must already have been set by populatePullDown, since its position is read here.
            if (customTitle != null) {
                popupWindow.dismiss();
                isFirstOpen = true;
                // Kept so the next open restores the list scroll position.
                scrollPosition = listView.getFirstVisiblePosition();
                customTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.summary_icon_downarrow, 0);
                // The arrow and description return to the collapsed state, which populatePullDown
                // reverses on its next open.
                customTitle.setContentDescription("Expand");
            }
        }
    }
}
