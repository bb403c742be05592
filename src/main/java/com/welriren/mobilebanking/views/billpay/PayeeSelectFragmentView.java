/*
 * Builds the payee selection screen from the hosting fragment's arguments and keeps its list in
 * step with later pages of results. The constructor inflates the main layout, a footer with a
 * manual-entry button and a pagination progress footer, binds the views, and reads the
 * AddPayeeDataBundle stored under "payeeData". With at least one company payee, the list gets a
 * SelectPayeeAdapter, a layout listener that places the footer and a pagination scroll listener,
 * and both listeners are handed this view. Otherwise the list is swapped for a no-result message.
 * updatePayeeList refreshes the list when a page arrives, and FooterView's button posts the bundle
 * on the EventBus.
 */
package com.welriren.mobilebanking.views.billpay;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welriren.mobilebanking.controllers.adapter.billpay.SelectPayeeAdapter;
import com.welriren.mobilebanking.controllers.fragments.billpay.AddPayeeSelectFragment;
import com.welriren.mobilebanking.model.billpay.AddPayeeDataBundle;
import com.welriren.mobilebanking.model.billpay.PayeeModel;
import com.welriren.mobilebanking.model.billpay.PayeeModelObject;
import com.welriren.mobilebanking.views.BaseView;
import com.welriren.mobilebanking.views.IView;
import com.mtb.mbanking.sc.retail.prod.R;
import com.tealium.library.InstrumentationHooks;

import analytics.AnalyticsHelper;

import org.greenrobot.eventbus.EventBus;

import app.events3.PayeeRequest;

public class PayeeSelectFragmentView extends BaseView implements IView  {

    @BindView(R.id.select_payee_list)
    ListView selectPayeeListView;

    @BindView(R.id.no_search_result)
    AppCompatTextView noResultTextView;

    public final View rootView;
    public final View paginationFooter;
    public SelectPayeeAdapter payeeAdapter;
    public int payeeCount;
    /**
     * Row that setSelection restores after each updatePayeeList refresh; this class only reads it.
     */
    public int firstVisiblePosition;
    public int pageOffset = 0;
    /**
     * Only ever set to true here, when a page of exactly 50 payees arrives.
     */
    public boolean hasMorePages = false;
    public PayeeModel companyPayees = null;
    public PayeeModelObject payeeSearchDetails;

    public AddPayeeDataBundle payeeDataBundle = null;
    public PayeeSelectFragmentView(final LayoutInflater inflater, final ViewGroup container, final AddPayeeSelectFragment selectPayeeFragment) {
        rootView = inflater.inflate(R.layout.payee_select_fragment_view, container, false);
        // Inflated without a parent so the footer can be attached later, either by the layout
        // listener or directly to the container in the empty case.
        View footerView = inflater.inflate(R.layout.select_payee_footer, null);
        FooterView holder = new FooterView(footerView);
        paginationFooter = inflater.inflate(R.layout.account_detail_pagination_progress_footer, null);
        // Binding must come before the branch below, which uses selectPayeeListView and
        // noResultTextView.
        unbinder = ButterKnife.bind(this, rootView);
        Bundle bundle = selectPayeeFragment.getArguments();
        // Without arguments or the "payeeData" key, payeeDataBundle and companyPayees stay null
        // and the no-result branch runs.
        if (bundle != null && bundle.containsKey("payeeData")) {
            payeeDataBundle = (AddPayeeDataBundle) bundle.getSerializable("payeeData");
            if (payeeDataBundle != null) {
                payeeSearchDetails = payeeDataBundle.getPayeeSearchDetails();
                companyPayees = payeeDataBundle.getCompanyPayees();
            }
        }

        // An empty payee list takes the same path as a missing one: a model with 0 objects shows
        // the no-result text.
        if ((companyPayees != null) && ((companyPayees.getObject()).size() > 0)) {
            payeeAdapter = new SelectPayeeAdapter(rootView.getContext(),payeeDataBundle);
            InstrumentationHooks.setAdapter(selectPayeeListView, payeeAdapter);
            selectPayeeListView.setAdapter(payeeAdapter);
            // The footer and its holder are passed on, so the footer is attached from a layout
            // callback rather than here.
            selectPayeeListView.getViewTreeObserver().addOnGlobalLayoutListener(new FooterPlacementLayoutListener(this, footerView, holder));
            ListView payeeListView = selectPayeeListView;
            PayeePaginationScrollListener onScrollListener = new PayeePaginationScrollListener(this);
            AnalyticsHelper.INSTANCE.setOnScrollListener(payeeListView, onScrollListener);
        } else {
            selectPayeeListView.setVisibility(View.GONE);
            noResultTextView.setVisibility(View.VISIBLE);
            LinearLayout rootLayout = rootView.findViewById(com.lanvotro.instrument.R.id.container);
            rootLayout.addView(footerView);
            // With no list shown, the manual-add label is hidden while the rest of the footer
            // stays.
            holder.manualAddPayeeLabel.setVisibility(View.GONE);
        }

    }

    public final void updatePayeeList(PayeeModel payeeDetails) {
        // payeeCount is the size of the model just passed, not a running total: a page of 50 sets
        // hasMorePages, while 30 leaves it unchanged.
        payeeCount = payeeDetails.getObject().size();
        companyPayees = payeeDetails;
        // Drops the progress footer shown while the page loaded; ListView.removeFooterView just
        // returns false if it is not attached.
        selectPayeeListView.removeFooterView(paginationFooter);
        payeeAdapter.notifyDataSetChanged();
        // Restores the saved row after the adapter refresh so the user keeps their place.
        selectPayeeListView.setSelection(firstVisiblePosition);
        // A full page means more payees may follow
        if (payeeCount == 50) {
            hasMorePages = true;
        }

    }

    /**
     * Inner class so that enterManuallyFlow reads and edits the outer view's payeeDataBundle
     * directly.
     */
    public class FooterView {
        @BindView(R.id.enter_manually_btn)
        @Nullable
        AppCompatButton btnEnterManually;

        @BindView(R.id.maunal_payee_label)
        AppCompatTextView manualAddPayeeLabel;

        public FooterView(View view) {
            ButterKnife.bind(this, view);
        }

        /**
         * Clears any account number, nickname, zip code and favorite flag left in the bundle, then
         * posts the bundle in a PayeeRequest on the default EventBus. payeeDataBundle may be
         * null here, in which case nothing is cleared.
         */
        @OnClick(R.id.enter_manually_btn)
        public void enterManuallyFlow() {
            if (payeeDataBundle != null && payeeDataBundle.getThreeFactorPayloadData() != null) {
                if (!TextUtils.isEmpty(payeeDataBundle.getThreeFactorPayloadData().getAccountNumber())) {
                    payeeDataBundle.getThreeFactorPayloadData().setAccountNumber("");
                }
                if (!TextUtils.isEmpty(payeeDataBundle.getThreeFactorPayloadData().getNickName())) {
                    payeeDataBundle.getThreeFactorPayloadData().setNickName("");
                }

                if (!TextUtils.isEmpty(payeeDataBundle.getThreeFactorPayloadData().getZipCode())) {
                    payeeDataBundle.getThreeFactorPayloadData().setZipCode("");
                }
                if (payeeDataBundle.getThreeFactorPayloadData().getIsFavorite()) {
                    payeeDataBundle.getThreeFactorPayloadData().setIsFavorite(false);
                }
            }
            // The request carries payeeDataBundle as it stands after the clearing above, null
            // included.
            PayeeRequest payeeRequest = new PayeeRequest(20, payeeDataBundle);
            EventBus.getDefault().post(payeeRequest);
        }
    }
}
