package com.welriren.mobilebanking.controllers.activities.billpay;

import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.mtb.mbanking.sc.retail.prod.R;

import org.greenrobot.eventbus.EventBus;

import app.events3.BillPayFormState;
import app.ui.UiUtils;

/**
 * The panel that bill pay screens show in place of their content when the user may not use bill pay: the offer to
 * enrol ("NotEnrolled"), or a message saying why not. Enroll posts BillPayFormState(600), which the host activity
 * answers by calling the enrolment service.
 */
public class BillPayPermissions {
    @BindView(R.id.tv_user_permission_msg_one)
    AppCompatTextView tvPermissionMsgOne;
    @BindView(R.id.tv_user_permission_msg_subuser)
    AppCompatTextView tvSubUserPermissionMsg;
    @BindView(R.id.tv_user_permission_msg_two)
    AppCompatTextView tvPermissionMsgTwo;
    @BindView(R.id.btn_bill_pay_back)
    AppCompatButton btnBack;
    @BindView(R.id.btn_bill_pay_enroll)
    AppCompatButton btnConfirm;
    @BindView(R.id.img_warning)
    AppCompatImageView imgWarning;
    @BindView(R.id.tv_user_permission_header)
    AppCompatTextView tvPermissionHeader;
    @BindView(R.id.layout_bill_pay_user_permission)
    LinearLayout layoutUserPermission;
    @BindView(R.id.layout_schedule_bill_pay)
    LinearLayout layoutBillPay;
    @BindView(R.id.fab)
    FloatingActionButton fabAddPayee;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    public final Unbinder unbinder;

    public BillPayPermissions(View rootView) {
        unbinder = ButterKnife.bind(this, rootView);
    }

    /**
     * Hides the bill pay content and shows the panel: for "NotEnrolled" the enrolment offer (worded for adding a
     * payee when addPayee is set), for any other text that text beside the warning icon.
     */
    public void showPermissionMessage(String message, boolean addPayee) {
        boolean notEnrolled = "NotEnrolled".equals(message);
        layoutBillPay.setVisibility(View.GONE);
        layoutUserPermission.setVisibility(View.VISIBLE);
        if (fabAddPayee != null) {
            fabAddPayee.setVisibility(View.GONE);
        }
        int enrolOffer = notEnrolled ? View.VISIBLE : View.GONE;
        tvPermissionHeader.setVisibility(enrolOffer);
        tvPermissionMsgOne.setVisibility(enrolOffer);
        tvPermissionMsgTwo.setVisibility(enrolOffer);
        btnConfirm.setVisibility(enrolOffer);
        imgWarning.setVisibility(notEnrolled ? View.GONE : View.VISIBLE);
        tvSubUserPermissionMsg.setVisibility(notEnrolled ? View.GONE : View.VISIBLE);
        if (notEnrolled) {
            tvPermissionMsgOne.setText(addPayee ? R.string.bill_pay_enroll_msg_add_payee : R.string.bill_pay_enroll_msg_one);
        } else {
            tvSubUserPermissionMsg.setText(Html.fromHtml(message));
        }
        // The panel has no drawer: the toolbar's up arrow leaves the screen.
        AppCompatActivity activity = (AppCompatActivity) toolbar.getContext();
        toolbar.setNavigationIcon(null);
        activity.setSupportActionBar(toolbar);
        activity.getSupportActionBar().setDisplayShowHomeEnabled(true);
        activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @OnClick(R.id.btn_bill_pay_back)
    public void handleBillPayBack() {
        UiUtils.getActivity(btnBack).finish();
    }

    @OnClick(R.id.btn_bill_pay_enroll)
    public void handleBillPayEnroll() {
        EventBus.getDefault().post(new BillPayFormState(600));
    }
}
