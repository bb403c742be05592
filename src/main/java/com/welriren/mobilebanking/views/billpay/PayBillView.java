/*
 * Builds the bill-pay screen from activity_pay_bill and runs a step-by-step payment flow by
 * swapping fragments into paybill_container, while a ProgressFragment shows which step is current.
 * The constructor sets the toolbar from flags on the host PayBillActivity. In edit mode it loads a
 * serialized payment model and calls startFlow at once; otherwise it hands callService a callable
 * that posts a BillPayFormState event. startFlow either moves to the add-payee or manage-payee
 * screen and finishes, or installs the progress indicator and opens the first step through
 * showStep. Every access casts the view's context to PayBillActivity, so the layout must be
 * inflated with that activity's context.
 */
package com.welriren.mobilebanking.views.billpay;

import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import app.alerts.AnalyticsTracker;
import app.alerts.MeltaTecHelper;
import app.events3.BillPayFormState;
import app.logging.Logger;
import app.ui.UiUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.welriren.mobilebanking.controllers.activities.BaseActivity;
import com.welriren.mobilebanking.controllers.activities.billpay.AddPayeeActivity;
import com.welriren.mobilebanking.controllers.activities.billpay.PayBillActivity;
import com.welriren.mobilebanking.controllers.activities.managepayees.ManagePayeesActivity;
import com.welriren.mobilebanking.controllers.fragments.BaseFragment;
import com.welriren.mobilebanking.controllers.fragments.ProgressFragment;
import com.welriren.mobilebanking.controllers.fragments.billpay.PayBillDetailFragment;
import com.welriren.mobilebanking.controllers.fragments.billpay.PayBillFragment;
import com.welriren.mobilebanking.controllers.fragments.billpay.PayBillReviewFragment;
import com.welriren.mobilebanking.model.billpay.BillPayPaymentModel;
import com.welriren.mobilebanking.model.billpay.PayeeModelObject;
import com.welriren.mobilebanking.views.BaseView;
import com.welriren.mobilebanking.views.IView;
import com.mtb.mbanking.sc.retail.prod.R;

import org.greenrobot.eventbus.EventBus;

import java.util.concurrent.Callable;

public class PayBillView extends BaseView implements IView {

    /**
     * Step labels for a new payment; startFlow pairs this four-entry array with a count of 4.
     */
    public final static String[] payeeSteps = {"Payee","Details", "Review", "Confirmed"};
    /**
     * Step labels for editing an existing payment, which has no payee step; used with a count of
     * 3.
     */
    public final static String[] editSteps = {"Details", "Review", "Confirmed"};
    public final Logger logger = Logger.initLogger("PayBillView");
    public final View view;
    /**
     * Stays -1 until the first showStep call, then holds the last requested position from 0 to 3.
     */
    public int fragmentPosition =-1;
    public ProgressFragment progressFragment;
    /**
     * The fragment most recently committed into paybill_container by showStep.
     */
    public BaseFragment currentFragment;
    /**
     * 1 means an existing payment is being edited, 0 means a new one; only the constructor sets it
     * to 1.
     */
    public int editMode = 0;
    /**
     * Starts empty; in edit mode it is replaced by the model from the intent and passed to the
     * Details step.
     */
    public BillPayPaymentModel paymentModel = new BillPayPaymentModel();


    @BindView(R.id.layout_bill_pay_user_permission)
    LinearLayout layoutUserPermission;
    @BindView(R.id.img_warning)
    AppCompatImageView imgWarning;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    @BindView(R.id.btn_bill_pay_back)
    AppCompatButton btnBack;
    @BindView(R.id.tv_user_permission_msg_one)
    AppCompatTextView tvPermissionMsgOne;
    @BindView(R.id.tv_user_permission_msg_two)
    AppCompatTextView tvPermissionMsgTwo;

    @BindView(R.id.btn_bill_pay_enroll)
    AppCompatButton btnConfirm;

    @BindView(R.id.tv_user_permission_header)
    AppCompatTextView tvPermissionHeader;

    @BindView(R.id.container_acivate_transaction)
    public ScrollView layoutActivateTransaction;

    @BindView(R.id.fab)
    public FloatingActionButton fabAddPayee;

    @BindView(R.id.layout_schedule_bill_pay)
    public LinearLayout layoutBillPay;

    @BindView(R.id.paybill_scrollView)
    public ScrollView nestedScrollView;

    @BindView(R.id.activate_trans_view)
    public LinearLayout activateTransView;

    /**
     * The layout is inflated with no parent, and the inflater's context must be a PayBillActivity
     * because it is cast on every use.
     */
    public PayBillView(LayoutInflater inflater) {
        view = inflater.inflate(R.layout.activity_pay_bill, null);
        // Must run before any bound field is read; the lines below use layoutUserPermission and
        // toolbar.
        unbinder = ButterKnife.bind(this, view);

        layoutUserPermission.setVisibility(View.GONE);
        ((PayBillActivity) view.getContext()).setSupportActionBar(toolbar);

        // The title is chosen by priority: addPayee wins over managePayee, and the plain pay-bill
        // title is used when neither is set.
        if (((PayBillActivity) view.getContext()).addPayee) {
            ((PayBillActivity) view.getContext()).getSupportActionBar().setTitle(view.getContext().getString(R.string.add_payee_title));
        } else if (((PayBillActivity) view.getContext()).managePayee) {
            ((PayBillActivity) view.getContext()).getSupportActionBar().setTitle(view.getContext().getString(R.string.manage_payees));
        } else {
            ((PayBillActivity) view.getContext()).getSupportActionBar().setTitle(view.getContext().getString(R.string.pay_bill));
        }
        ((PayBillActivity) view.getContext()).getSupportActionBar().setDisplayShowHomeEnabled(false);
        // The close icon replaces the usual back arrow at the start of the flow.
        toolbar.setNavigationIcon(R.drawable.icon_close_button);
        toolbar.setNavigationContentDescription(view.getContext().getString(R.string.contentdesc_navigation_close));
        // A missing "Extras" value reads as 0, so edit mode starts only when the caller passes
        // exactly 7.
        boolean isEditMode = ((PayBillActivity) view.getContext()).getIntent().getIntExtra("Extras", 0) == 7;
        if (isEditMode) {
            layoutUserPermission.setVisibility(View.GONE);
            editMode = 1;
            // Edit mode requires the intent to carry a BILLPAY_MODEL extra, because getExtras is
            // read without a check.
            paymentModel = (BillPayPaymentModel) ((PayBillActivity) view.getContext()).getIntent().getExtras().getSerializable("BILLPAY_MODEL");
            startFlow();
        } else {
        ((BaseActivity)view.getContext()).callService(new Callable(
        ) {
            @Override
            public Object call() throws Exception {
                // Posts a BillPayFormState built with 531 on the default EventBus; this branch
                // does not call startFlow itself.
                EventBus.getDefault().post(new BillPayFormState(531));
                return 1;
            }
        },true);
        }
    }

    public final void startFlow() {

        // With addPayee set, the flow hands off to AddPayeeActivity, marking the launch with
        // addPayeeHamburger, and closes this activity.
        if (((PayBillActivity) view.getContext()).addPayee) {
            Intent intent = new Intent(((PayBillActivity) view.getContext()), AddPayeeActivity.class);
            intent.putExtra("addPayeeHamburger", true);
            ((PayBillActivity) view.getContext()).startActivityForResult(intent, 0);

            ((PayBillActivity) view.getContext()).finish();
        } else if (((PayBillActivity) view.getContext()).managePayee) {
            Intent intent = new Intent(((PayBillActivity) view.getContext()), ManagePayeesActivity.class);
            intent.putExtra("managePayeeHamburger", true);
            ((PayBillActivity) view.getContext()).startActivityForResult(intent, 0);
            ((PayBillActivity) view.getContext()).finish();
        } else {
            // Resets the title only when it differs from the pay-bill string; getTitle must be
            // non-null here.
            if (!((PayBillActivity) view.getContext()).getSupportActionBar().getTitle().equals(view.getContext().getString(R.string.pay_bill))) {
                ((PayBillActivity) view.getContext()).getSupportActionBar().setTitle(view.getContext().getString(R.string.pay_bill));
            }
            layoutUserPermission.setVisibility(View.GONE);
            layoutBillPay.setVisibility(View.VISIBLE);

            if (editMode == 1) {
                // The step count must match the label array: 3 for editSteps, 4 for payeeSteps.
                progressFragment = ProgressFragment.newInstance(3, editSteps);
            } else {
                progressFragment = ProgressFragment.newInstance(4, payeeSteps);
            }

            FragmentTransaction progressFragmentTransaction = ((PayBillActivity) view.getContext()).getFragmentManager().beginTransaction();
            progressFragmentTransaction.replace(R.id.progress_fragment_container, progressFragment);
            // commit is asynchronous, so the progress fragment may not be added yet when showStep
            // runs next; this is why steps 0 and 1 check isAdded before updating indicators.
            progressFragmentTransaction.commit();

            PayBillActivity payActivity = ((PayBillActivity) view.getContext());
            // When editing, the flow skips payee choice and opens Details at position 1 with the
            // stored model.
            if (editMode == 1) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("BILLPAY_MODEL", paymentModel);
                showStep(1, bundle);
            } else if (payActivity.addPayeeHamburger || payActivity.managePayeeHamburger) {
                PayeeModelObject payee = payActivity.payee;

                if (payee != null) {
                    Bundle bundle = new Bundle();
                    // Tells the Details step that the payee came from the add-payee route.
                    bundle.putBoolean("fromAddPayee", true);

                    String payeeActNo = payee.getAccountNumber();
                    String payeeName = payee.getNickName();

                    // Show only the last four digits of the account number
                    if (!TextUtils.isEmpty(payeeActNo) && payeeActNo.length() >= 4) {
                        // Keeps the last four characters only; for example "123456789" becomes
                        // "6789".
                        payeeActNo = payeeActNo.substring(payeeActNo.length() - 4, payeeActNo.length());
                    } else if (payeeActNo != null && payeeActNo.contains("-")) {
                        // An account value shorter than four characters that contains a dash is
                        // dropped, so the label shows only the nickname.
                        payeeActNo = "";
                    }

                    // Builds a label such as "Rent (6789)". With an empty account value, only the
                    // nickname is used.
                    bundle.putString("PayeeName", !TextUtils.isEmpty(payeeActNo) ? (payeeName + " (" + payeeActNo + ")") : payeeName);
                    // The payee's own name is passed as well as the nickname-based label.
                    bundle.putString("PayeeNameFromWS", payee.getName());
                    bundle.putSerializable("PayeeModel", payee);
                    showStep(1, bundle);
                    payActivity.payee = payee;
                } else {
                    // A hamburger launch with no payee starts at payee selection with no
                    // arguments.
                    showStep(0, null);
                }
            } else {
                showStep(0, null);
            }
        }
    }

    /**
     * Request code 3 sets this launch apart from the 0 used for the hand-offs in startFlow.
     */
    @OnClick(R.id.fab)
    public void showAlertPopUp() {
        ((PayBillActivity) view.getContext()).startActivityForResult(new Intent(view.getContext(), AddPayeeActivity.class), 3);
    }

    /**
     * Positions 0 to 3 map to Payee, Details, Review and Confirmed. Other values only record the
     * position, scroll and hide the keyboard. Positions 1 to 3 write pageName into the bundle, so
     * callers must pass a non-null bundle there; position 0 accepts null.
     */
    public final void showStep(final int position, final Bundle bundle) {
        Logger.initLogger("FragmentPosition" + position);
        fragmentPosition = position;
        // Each step opens scrolled to the top of the shared scroll view.
        nestedScrollView.fullScroll(View.FOCUS_UP);
        UiUtils.hideSoftKeyboard2((PayBillActivity) view.getContext());
        switch (position) {
            // The first step shows a close icon and no up arrow, as the constructor does.
            case 0:
                ((PayBillActivity) view.getContext()).getSupportActionBar().setDisplayHomeAsUpEnabled(false);
                toolbar.setNavigationIcon(R.drawable.icon_close_button);
                toolbar.setNavigationContentDescription(view.getContext().getString(R.string.contentdesc_navigation_close));
                PayBillFragment f = new PayBillFragment(0);
                f.setArguments(bundle);
                currentFragment = f;
                // Guards against the progress fragment not yet being attached right after
                // startFlow's commit.
                if(progressFragment.isAdded()){
                    progressFragment.updateStepIndicators(0);
                }
                FragmentTransaction transaction = ((PayBillActivity) view.getContext()).getFragmentManager().beginTransaction();
                // The "PayeeView" tag identifies the payee-selection fragment in the fragment
                // manager.
                transaction.replace(R.id.paybill_container, f, "PayeeView");
                transaction.commit();
                // Every step hides the add-payee button.
                fabAddPayee.hide();
                break;
            case 1:
                ((PayBillActivity) view.getContext()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                ((PayBillActivity) view.getContext()).getSupportActionBar().setDisplayShowHomeEnabled(true);
                // Indicator indexes shift by one between modes: editing Details is indicator 0,
                // while new-payment Details is indicator 1, after Payee.
                if (editMode == 1) {
                    bundle.putString("pageName","payBillEditDetailsStep1");
                    if(progressFragment.isAdded()){
                        progressFragment.updateStepIndicators(0);
                    }
                } else if (((PayBillActivity) view.getContext()).addPayeeHamburger || ((PayBillActivity) view.getContext()).managePayeeHamburger) {
                    bundle.putString("pageName","payBillDetailsStep2");
                    // Analytics page names get the "MB:" prefix, and the same name is passed to
                    // MeltaTecHelper as the context.
                    AnalyticsTracker.trackPageView(AnalyticsTracker.singleEntryMap("pageName", "MB:" + "payBillDetailsStep2"));
                    MeltaTecHelper.changeContext("payBillDetailsStep2");
                    if (progressFragment.isAdded()) {
                        progressFragment.updateStepIndicators(1);
                    }
                } else {
                    bundle.putString("pageName","payBillDetailsStep2");
                    AnalyticsTracker.trackPageView(AnalyticsTracker.singleEntryMap("pageName", "MB:" + "payBillDetailsStep2"));
                    MeltaTecHelper.changeContext("payBillDetailsStep2");
                    progressFragment.updateStepIndicators(1);
                }
                PayBillDetailFragment detailFragment = new PayBillDetailFragment();
                detailFragment.setArguments(bundle);
                currentFragment = detailFragment;
                FragmentTransaction detailTransaction = ((PayBillActivity) view.getContext()).getFragmentManager().beginTransaction();
                detailTransaction.replace(R.id.paybill_container, detailFragment, "PayeeDetail");
                detailTransaction.commit();
                fabAddPayee.hide();
                break;
            case 2:
                ((PayBillActivity) view.getContext()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                ((PayBillActivity) view.getContext()).getSupportActionBar().setDisplayShowHomeEnabled(true);

                // Review is indicator 1 when editing and 2 for a new payment. Edit mode records a
                // page name but sends no page-view event.
                if (editMode == 1) {
                    bundle.putString("pageName","payBillEditReviewStep2");
                    progressFragment.updateStepIndicators(1);
                } else {
                    bundle.putString("pageName","payBillReviewStep3");
                    AnalyticsTracker.trackPageView(AnalyticsTracker.singleEntryMap("pageName", "MB:"+"payBillReviewStep3"));
                    MeltaTecHelper.changeContext("payBillReviewStep3");
                    progressFragment.updateStepIndicators(2);
                }
                PayBillReviewFragment reviewFragment = new PayBillReviewFragment(0);
                reviewFragment.setArguments(bundle);
                // The Review and Confirmed steps use the same fragment class, told apart only by
                // this static field. Because it is static, it is shared by every
                // PayBillReviewFragment and must be set before each commit.
                PayBillReviewFragment.viewMode = 2;
                currentFragment = reviewFragment;
                FragmentTransaction reviewTransaction = ((PayBillActivity) view.getContext()).getFragmentManager().beginTransaction();
                reviewTransaction.replace(R.id.paybill_container, reviewFragment, "PayeeReview");
                reviewTransaction.commit();
                fabAddPayee.hide();
                break;
            case 3:
                ((PayBillActivity) view.getContext()).getSupportActionBar().setDisplayHomeAsUpEnabled(false);
                // The confirmation screen goes back to the close icon and hides the up arrow,
                // unlike Details and Review.
                toolbar.setNavigationIcon(R.drawable.icon_close_button);
                toolbar.setNavigationContentDescription(view.getContext().getString(R.string.contentdesc_navigation_close));
                if (editMode == 1) {
                    bundle.putString("pageName","payBillEditConfirmedStep3");
                    // Confirmed is indicator 2 when editing and 3 for a new payment, the last
                    // entry in each label array.
                    progressFragment.updateStepIndicators(2);
                } else {
                    bundle.putString("pageName","payBillConfirmedStep4");
                   AnalyticsTracker.trackPageView(AnalyticsTracker.singleEntryMap("pageName", "MB:"+"payBillConfirmedStep4"));
                    MeltaTecHelper.changeContext("payBillConfirmedStep4");
                    progressFragment.updateStepIndicators(3);
                }
                PayBillReviewFragment submitFragment = new PayBillReviewFragment(0);
                submitFragment.setArguments(bundle);
                PayBillReviewFragment.viewMode = 3;
                currentFragment = submitFragment;
                FragmentTransaction submitTransaction = ((PayBillActivity) view.getContext()).getFragmentManager().beginTransaction();
                // This reuses the "PayeeReview" tag, so the Review and Confirmed fragments share
                // one tag.
                submitTransaction.replace(R.id.paybill_container, submitFragment, "PayeeReview");
                submitTransaction.commit();
                fabAddPayee.hide();
                break;
        }
    }
}
