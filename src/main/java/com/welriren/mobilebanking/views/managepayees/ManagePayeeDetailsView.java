/*
 * Fills a payee-details screen from a PayeeModelObject carried in the hosting activity's intent
 * extras, and turns the edit and delete buttons into EventBus requests. The constructor does all
 * the setup in one pass: it inflates the layout, binds the annotated fields through ButterKnife
 * and configures the action bar. It then copies the name, account number, nickname, delivery
 * method and a formatted address into the text views. The payee read there stays in a field for
 * the click handlers and for formatZipCode, which also writes a reformatted ZIP code back onto
 * that payee's address.
 */
package com.welriren.mobilebanking.views.managepayees;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welriren.mobilebanking.controllers.activities.managepayees.ManagePayeeDetailsActivity;
import com.welriren.mobilebanking.model.billpay.PayeeAddress;
import com.welriren.mobilebanking.model.billpay.PayeeModelObject;
import com.welriren.mobilebanking.views.BaseView;
import com.welriren.mobilebanking.views.CustomTextViewWithTooltip;
import com.welriren.mobilebanking.views.IView;
import com.mtb.mbanking.sc.retail.prod.R;

import org.greenrobot.eventbus.EventBus;

import app.events3.PayeeRequest;

import app.logging.Logger;

import unnamed.ErrorLogger;

public class ManagePayeeDetailsView extends BaseView implements IView {
    private static final Logger mLogger = Logger.initLogger("ManagePayeeDetailsView");
    @BindView(R.id.img_fav_icon)
    AppCompatImageView fabIcon;
    @BindView(R.id.payee_favorites)
    CustomTextViewWithTooltip favoritesText;
    @BindView(R.id.payeeName)
    AppCompatTextView payeeName;
    @BindView(R.id.accountNumber)
    AppCompatTextView accountNumber;
    @BindView(R.id.nickName)
    AppCompatTextView nickName;

    @BindView(R.id.deliveryMethod)
    AppCompatTextView deliveryMethod;

    @BindView(R.id.addressContainer)
    LinearLayout addressContainer;

    @BindView(R.id.zipCodeContainer)
    LinearLayout zipCodeContainer;

    @BindView(R.id.img_ad_space)
    AppCompatImageView adSpace;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.back_btn)
    AppCompatButton backButton;

    @BindView(R.id.edit_btn)
    AppCompatButton editButton;

    @BindView(R.id.delete_btn)
    AppCompatButton deleteButton;

    @BindView(R.id.payeeAddress)
    AppCompatTextView address;

    @BindView(R.id.zipCode)
    AppCompatTextView zipCode;

    @BindView(R.id.chkbox)
    AppCompatCheckBox checkBox;

    @BindView(R.id.favLayout)
    LinearLayout favLayout;

    public final View rootView;
    public final EventBus eventBus;

    /**
     * Null until the constructor finds a "payee_list" extra; the edit and delete handlers post
     * whatever it holds at click time.
     */
    public PayeeModelObject payee;

    public ManagePayeeDetailsView(LayoutInflater layoutInflater) {

        // The layout is inflated without a parent, and rootView's context is then cast to
        // ManagePayeeDetailsActivity. This view must therefore be built with that activity's
        // inflater, or the casts throw ClassCastException.
        rootView = layoutInflater.inflate(R.layout.activity_manage_payee_details, null);
        unbinder = ButterKnife.bind(this, rootView);
        eventBus = EventBus.getDefault();

        // Extras are null when the activity was started without any, and then every text view
        // keeps its layout default.
        Bundle bundle = ((ManagePayeeDetailsActivity) rootView.getContext()).getIntent().getExtras();

        ((ManagePayeeDetailsActivity) rootView.getContext()).setSupportActionBar(toolbar);
        ((ManagePayeeDetailsActivity) rootView.getContext()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((ManagePayeeDetailsActivity) rootView.getContext()).getSupportActionBar().setDisplayShowHomeEnabled(true);
        ((ManagePayeeDetailsActivity) rootView.getContext()).getSupportActionBar().setTitle(rootView.getContext().getString(R.string.payee_details));

        checkBox.setVisibility(View.GONE);
        fabIcon.setVisibility(View.VISIBLE);
        favoritesText.setText(rootView.getContext().getResources().getString(R.string.payee_added_to_favorites));
        favoritesText.setmTooltipKey("AddPayeeDetailsFavorite");
        favoritesText.setTitleEnabled(true);
        if (bundle != null) {
            payee = (PayeeModelObject) bundle.getSerializable("payee_list");

            if (payee != null) {
                if (!TextUtils.isEmpty(payee.getName()))
                    payeeName.setText(payee.getName());
                if (!TextUtils.isEmpty(payee.getAccountNumber()))
                    accountNumber.setText(payee.getAccountNumber());
                // An empty nickname falls back to the payee name, so the field shows the name
                // instead of staying blank.
                if (TextUtils.isEmpty(payee.getNickName()))
                    nickName.setText(payee.getName());
                else
                    nickName.setText(payee.getNickName());

                if (!payee.getIsFavorite())
                    favLayout.setVisibility(View.GONE);

                // Only daysToPay values 4 and 2 choose a string resource; any other value leaves
                // deliveryMethod with its layout text.
                if (payee.getDaysToPay() == 4)
                    ErrorLogger.setStringResource(rootView, R.string.six_factor_delivery_method, deliveryMethod);
                if (payee.getDaysToPay() == 2)
                    ErrorLogger.setStringResource(rootView, R.string.three_factor_delivery_method, deliveryMethod);
                PayeeAddress payeeAddress = payee.getPayeeAddress();
                // The address has three lines when there is a second address line and two lines
                // otherwise. The digits in each %Ns are minimum widths, not argument positions, so
                // values print in argument order. Example: "1 Main St", "Springfield", "IL" and
                // "627011234" give "1 Main St", a line break, then "Springfield,IL 62701-1234".
                if (!TextUtils.isEmpty(payeeAddress.getAddress2())) {
                    address.setText(String.format("%1s%n%2s%n%3s,%4s %5s", payeeAddress.getAddress1(), payeeAddress.getAddress2(), payeeAddress.getCity(), payeeAddress.getState(), formatZipCode(payeeAddress.getZipCode())));
                } else {
                    address.setText(String.format("%1s%n%2s,%3s %4s", payeeAddress.getAddress1(), payeeAddress.getCity(), payeeAddress.getState(), formatZipCode(payeeAddress.getZipCode())));
                }

                // Edit and delete appear only when the payee can be managed; otherwise both are
                // GONE and take no space.
                if(payee.isCanManagePayee()) {
                    editButton.setVisibility(View.VISIBLE);
                    deleteButton.setVisibility(View.VISIBLE);
                } else {
                    editButton.setVisibility(View.GONE);
                    deleteButton.setVisibility(View.GONE);
                }

            }
        }
    }

    @OnClick(R.id.back_btn)
    public void handleBackButton() {
        ((ManagePayeeDetailsActivity) rootView.getContext()).onBackPressed();
    }

    @OnClick(R.id.delete_btn)
    public void handleDeleteButton() {
        // Delete posts code 43 and edit posts code 42, each in a PayeeRequest carrying the current
        // payee. That number is the only thing telling the two requests apart.
        PayeeRequest payeeRequest = new PayeeRequest(43, payee);
        eventBus.post(payeeRequest);
    }

    @OnClick(R.id.edit_btn)
    public void handleEditButton() {
        PayeeRequest payeeRequest = new PayeeRequest(42, payee);
        eventBus.post(payeeRequest);
    }

    // Turns a nine-digit ZIP code into ZIP+4 form and stores it back on the payee address
    public final String formatZipCode(String data) {
        // Only a value exactly nine characters long with no hyphen is changed, so "123456789"
        // becomes "12345-6789". Values such as "12345", "12345-6789", null or empty come back
        // unchanged, and the address is left alone.
        if (!TextUtils.isEmpty(data) && !data.contains("-") && (data.length() > 5 && data.length() == 9)) {
            data = new StringBuilder(data).insert(5, "-").toString();
            // Because of this write-back, a later call sees the hyphen and returns the value as it
            // is. The payee posted by edit or delete also carries the hyphenated form.
            payee.getPayeeAddress().setZipCode(data);
        } else {
            return data;
        }
        return data;
    }
}
