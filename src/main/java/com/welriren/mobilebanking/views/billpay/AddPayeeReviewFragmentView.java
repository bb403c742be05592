/*
 * Builds the add, edit and delete payee review and confirmation screen from the fragment's
 * argument Bundle, and turns button clicks into EventBus PayeeRequest events. The constructor
 * inflates the layout, binds views with ButterKnife, then picks a mode. A "confirmationData" key
 * means the confirmation screen, which also requests an ad. Otherwise it is the review screen for
 * a three-factor payload, a six-factor payload, or deletion of an existing payee. The mode is kept
 * in isConfirmation, isEditFlow, isDeleteFlow, actionType and payee, which the click handlers read
 * later. Submit events are posted inside BaseActivity.callService, and showAdSpace stores the ad
 * click URL that handleAdSpaceClick reposts.
 */
package com.welriren.mobilebanking.views.billpay;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.events3.AdSpaceRequest;
import app.events3.PayeeRequest;
import app.imagecache.AdSpaceLoader;
import app.logging.Logger;
import app.ui.UiUtils;

import com.welriren.mobilebanking.controllers.activities.BaseActivity;
import com.welriren.mobilebanking.controllers.activities.managepayees.EditDeletePayeeActivity;
import com.welriren.mobilebanking.controllers.fragments.billpay.AddPayeeReviewAndConfirmFragment;
import com.welriren.mobilebanking.model.billpay.AddPayeeDataBundle;
import com.welriren.mobilebanking.model.billpay.PayeeAddress;
import com.welriren.mobilebanking.model.billpay.PayeeModelObject;
import com.welriren.mobilebanking.views.BaseView;
import com.welriren.mobilebanking.views.CustomTextViewWithTooltip;
import com.welriren.mobilebanking.views.IView;
import com.mtb.mbanking.sc.retail.prod.R;

import viewutil.ViewUtils;

import java.util.concurrent.Callable;

import org.greenrobot.eventbus.EventBus;

import unnamed.ErrorLogger;

public class AddPayeeReviewFragmentView extends BaseView implements IView {
    public final Bundle arguments;
    public final AddPayeeReviewAndConfirmFragment fragment;
    public final View rootView;
    @BindView(R.id.review_account_number)
    AppCompatTextView accountNumber;
    @BindView(R.id.img_adspace)
    AppCompatImageView adSpace;
    @BindView(R.id.review_address)
    AppCompatTextView address;
    @BindView(R.id.review_address_container)
    LinearLayout addressContainer;
    @BindView(R.id.btn_cancel_transaction)
    AppCompatTextView cancelButton;
    @BindView(R.id.chkbox)
    AppCompatCheckBox checkBox;
    @BindView(R.id.review_confirmation_header)
    AppCompatTextView confirmationHeader;
    @BindView(R.id.review_confirmation_layout)
    RelativeLayout confirmationLayout;
    @BindView(R.id.review_delivery_method)
    AppCompatTextView deliveryMethod;
    @BindView(R.id.review_details_layout)
    LinearLayout detailsLayout;
    @BindView(R.id.edit_btn)
    AppCompatButton editButton;
    @BindView(R.id.review_fav_icon)
    AppCompatImageView fabIcon;
    @BindView(R.id.review_fav_layout)
    LinearLayout favLayout;
    @BindView(R.id.payee_favorites)
    CustomTextViewWithTooltip favoritesText;
    @BindView(R.id.next_btn)
    AppCompatButton nextButton;
    @BindView(R.id.review_nickname)
    AppCompatTextView nickName;
    @BindView(R.id.review_payee_name)
    AppCompatTextView payeeName;
    @BindView(R.id.review_zip_code)
    AppCompatTextView zipCode;
    @BindView(R.id.review_zip_container)
    LinearLayout zipCodeContainer;
    /**
     * Set true when the Bundle carries "confirmationData"; the cancel, edit and next handlers then
     * take their confirmation branches.
     */
    public boolean isConfirmation = false;
    /**
     * Stays -1 when arguments are null or on the confirmation screen. The review branches set 3
     * (three-factor, or six-factor with an "action" key), 2 (six-factor without "action") or 1 (no
     * payload key), and handleEditButton may overwrite it before posting.
     */
    public int actionType = -1;
    /**
     * Created only in the confirmation branch, so showAdSpace needs that branch to have run.
     */
    public AdSpaceLoader imageLoader;
    public boolean isThreeFactor = false;
    public PayeeModelObject payee;
    /**
     * Click URL stored by showAdSpace; while it is null or empty, ad clicks post nothing.
     */
    public String adUrl;
    public boolean isEditFlow = false;
    public boolean isDeleteFlow = false;
    /**
     * Set only in the review branch with no payload key, and sent with the code-45 request from
     * the next button.
     */
    public String payeeId;

    public AddPayeeReviewFragmentView(LayoutInflater inflater, ViewGroup container, AddPayeeReviewAndConfirmFragment fragment) {
        Logger.initLogger(getClass().getSimpleName());
        rootView = inflater.inflate(R.layout.add_payee_review_confirm, container, false);
        this.fragment = fragment;
        // Binding has to happen before any @BindView field is used below; the returned Unbinder is
        // kept in unbinder.
        unbinder = ButterKnife.bind(this, rootView);
        arguments = fragment.getArguments();
        checkBox.setVisibility(View.GONE);
        fabIcon.setVisibility(View.VISIBLE);
        favoritesText.setText(rootView.getContext().getResources().getString(R.string.payee_added_to_favorites));
        favoritesText.setmTooltipKey("AddPayeeDetailsFavorite");
        favoritesText.setTitleEnabled(true);
        // With a null Bundle none of the mode setup runs, and the inflated layout keeps its
        // defaults.
        if ((arguments != null)) {
            if (arguments.containsKey("confirmationData")) {
                isConfirmation = true;
                imageLoader = new AdSpaceLoader(rootView.getContext());
                // Posted sticky so a subscriber that registers later still receives the ad
                // request.
                EventBus.getDefault().postSticky(new AdSpaceRequest());
                confirmationLayout.setVisibility(View.VISIBLE);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Converts 32 dp to pixels using the display density, e.g. 64 px at density 2.0,
                // to push the details below the confirmation header.
                lp.topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32, rootView.getContext().getResources().getDisplayMetrics());
                detailsLayout.setLayoutParams(lp);
                ViewUtils.setHeading(confirmationHeader, true);
                // Any "flow" value other than "edit" (compared case-insensitively) is handled as a
                // delete confirmation, which hides the edit and cancel buttons.
                if (arguments.containsKey("flow")) {
                    if (arguments.getString("flow").equalsIgnoreCase("edit")) {
                        isEditFlow = true;
                        nextButton.setText(rootView.getContext().getResources().getString(R.string.done));
                        editButton.setText(rootView.getContext().getResources().getString(R.string.add_payee_confirmation_button));
                        ErrorLogger.setText(rootView, R.string.tv_link_manage_payees, cancelButton);
                        ErrorLogger.setText(rootView, R.string.edit_payee_confirmation_text, confirmationHeader);
                    } else {
                        isDeleteFlow = true;
                        nextButton.setText(rootView.getContext().getResources().getString(R.string.done));
                        editButton.setVisibility(View.GONE);
                        cancelButton.setVisibility(View.GONE);
                        ErrorLogger.setText(rootView, R.string.delete_payee_confirmation_text, confirmationHeader);
                    }
                } else {
                    // Without a "flow" key the confirmation is for a newly added payee, and the
                    // cancel button is labelled with the add-another string.
                    isEditFlow = false;
                    isDeleteFlow = false;
                    nextButton.setText(rootView.getContext().getResources().getString(R.string.done));
                    editButton.setText(rootView.getContext().getResources().getString(R.string.add_payee_confirmation_button));
                    ErrorLogger.setText(rootView, R.string.add_payee_add_another, cancelButton);
                }
                payee = (PayeeModelObject) arguments.getSerializable("confirmationData");
                // Each field is set only when non-empty, so an empty value leaves that view's
                // existing text. The shared block after the mode branches fills these fields again
                // for every mode.
                if (payee != null) {
                    if (!TextUtils.isEmpty(payee.getName())) {
                        payeeName.setText(payee.getName());
                    }
                    if (!TextUtils.isEmpty(payee.getAccountNumber())) {
                        accountNumber.setText(payee.getAccountNumber());
                    }
                    if (!TextUtils.isEmpty(payee.getNickName())) {
                        nickName.setText(payee.getNickName());
                    }
                    if (!payee.getIsFavorite()) {
                        favLayout.setVisibility(View.GONE);
                    }
                    if (arguments.containsKey("paymentMethod")) {
                        deliveryMethod.setText(arguments.getString("paymentMethod"));
                    }
                    // getBoolean returns false for a missing key, so only an explicit true hides
                    // the street address and shows the zip. The address-level zip is checked
                    // second and replaces the payee-level zip when both are set.
                    if (arguments.getBoolean("threeFactorPayload")) {
                        addressContainer.setVisibility(View.GONE);
                        if (!TextUtils.isEmpty(payee.getZipCode())) {
                            zipCodeContainer.setVisibility(View.VISIBLE);
                            zipCode.setText(payee.getZipCode());
                        }
                        if (!TextUtils.isEmpty(payee.getPayeeAddress().getZipCode())) {
                            zipCodeContainer.setVisibility(View.VISIBLE);
                            zipCode.setText(payee.getPayeeAddress().getZipCode());
                        }
                    } else {
                        showAddress(payee.getPayeeAddress());
                        zipCodeContainer.setVisibility(View.GONE);
                    }
                }
            } else {
                // Review mode: the payload key decides the delivery text, whether an address or a
                // zip is shown, and actionType.
                editButton.setText(rootView.getContext().getResources().getString(R.string.edit));
                nextButton.setText(rootView.getContext().getResources().getString(R.string.submit));
                if (arguments.containsKey("threeFactorPayload")) {
                    isThreeFactor = true;
                    actionType = 3;
                    // Three-factor data carries only a zip code, so a new PayeeAddress holding
                    // just that zip is attached and the payee is marked not private before it is
                    // shown or submitted.
                    payee = ((AddPayeeDataBundle) arguments.getSerializable("payeeData")).getThreeFactorPayloadData();
                    PayeeAddress payeeAddress = new PayeeAddress();
                    payeeAddress.setZipCode(payee.getZipCode());
                    payee.setPrivatePayee(false);
                    payee.setPayeeAddress(payeeAddress);
                    ErrorLogger.setText(rootView, R.string.three_factor_delivery_method, deliveryMethod);
                    addressContainer.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(payee.getZipCode())) {
                        zipCodeContainer.setVisibility(View.VISIBLE);
                        zipCode.setText(payee.getZipCode());
                    }
                } else if (arguments.containsKey("sixFactorPayload")) {
                    if (arguments.containsKey("action")) {
                        actionType = 3;
                    } else {
                        actionType = 2;
                    }
                    // Six-factor data has a full PayeeAddress, so the street address is shown and
                    // the separate zip row is hidden.
                    payee = ((AddPayeeDataBundle) arguments.getSerializable("payeeData")).getSixFactorPayloadData();
                    ErrorLogger.setText(rootView, R.string.six_factor_delivery_method, deliveryMethod);
                    showAddress(payee.getPayeeAddress());
                    zipCodeContainer.setVisibility(View.GONE);
                } else {
                    ((EditDeletePayeeActivity) rootView.getContext()).setSupportActionBar(AddPayeeHelper.toolbar);
                    ((EditDeletePayeeActivity) rootView.getContext()).getSupportActionBar().setTitle(rootView.getContext().getString(R.string.delete_payee));
                    // With neither payload key, the payee comes from "payee_list". The context
                    // must be an EditDeletePayeeActivity for the toolbar calls above, and the
                    // shared AddPayeeHelper.viewMode is set to 1.
                    editButton.setText(rootView.getContext().getResources().getString(R.string.back));
                    actionType = 1;
                    AddPayeeHelper.viewMode = 1;
                    payee = (PayeeModelObject) arguments.getSerializable("payee_list");
                    showAddress(payee.getPayeeAddress());
                    zipCodeContainer.setVisibility(View.GONE);
                    // Concatenating with an empty string gives the id's text form, e.g. 123
                    // becomes "123".
                    payeeId = payee.getPayeeId() + "";
                    cancelButton.setVisibility(View.GONE);
                }
            }
            // Runs after every mode. Unlike the confirmation block, an empty nickname falls back
            // to the payee name.
            if (payee != null) {
                if (!TextUtils.isEmpty(payee.getName())) {
                    payeeName.setText(payee.getName());
                }
                if (!TextUtils.isEmpty(payee.getAccountNumber())) {
                    accountNumber.setText(payee.getAccountNumber());
                }
                if (TextUtils.isEmpty(payee.getNickName()))
                    nickName.setText(payee.getName());
                else
                    nickName.setText(payee.getNickName());
                if (!payee.getIsFavorite()) {
                    favLayout.setVisibility(View.GONE);
                }
                // Days-to-pay overrides the delivery text chosen earlier: 4 selects the six-factor
                // string, 2 the three-factor string, and any other value keeps the text already
                // set.
                if (payee.getDaysToPay() == 4) {
                    ErrorLogger.setText(rootView, R.string.six_factor_delivery_method, deliveryMethod);
                }
                if (payee.getDaysToPay() == 2) {
                    ErrorLogger.setText(rootView, R.string.three_factor_delivery_method, deliveryMethod);
                }
            }
        }
    }

    @OnClick(R.id.img_adspace)
    public void handleAdSpaceClick() {
        Drawable drawable = adSpace.getDrawable();
        // Reposts only when an ad image is loaded and a click URL was stored; this request carries
        // that URL.
        if ((drawable != null && !TextUtils.isEmpty(adUrl))) {
            final AdSpaceRequest event = new AdSpaceRequest(adUrl);
            EventBus.getDefault().postSticky(event);
        }
    }

    @OnClick(R.id.btn_cancel_transaction)
    public void handleCancelButton() {
        // In edit confirmations cancel posts (25, 5), the same event the next button posts for
        // edit and delete confirmations. Other confirmations post 21. On the review screen cancel
        // only opens a yes/no dialog, whose title depends on whether "action" is "edit".
        if (isConfirmation) {
            if ((arguments.containsKey("flow") && arguments.getString("flow").equalsIgnoreCase("edit"))) {
                final PayeeRequest event = new PayeeRequest(25, 5, null);
                EventBus.getDefault().post(event);
            } else {
                final PayeeRequest event = new PayeeRequest(21);
                EventBus.getDefault().post(event);
            }
        } else {

            if (arguments.containsKey("action") && arguments.getString("action").equalsIgnoreCase("edit")) {
                UiUtils.showYesNoDialog((BaseActivity) rootView.getContext(),
                        ErrorLogger.getString(rootView, R.string.edit_payee_cancel_alert_title), rootView.getContext().getResources().getString(R.string.edit_payee_cancel_alert_message));
            } else {
                UiUtils.showYesNoDialog((BaseActivity) rootView.getContext(), ErrorLogger.getString(rootView, R.string.add_payee_cancel_alert_title), rootView.getContext().getResources().getString(R.string.add_payee_cancel_alert_message));
            }
        }
    }

    @OnClick(R.id.edit_btn)
    public void handleEditButton() {
        UiUtils.closePopup2();
        if (isConfirmation) {
            // New-payee confirmations send sub-code 7, and edit or delete confirmations send 6;
            // both carry the payee.
            if (!isEditFlow && !isDeleteFlow) {
                final PayeeRequest event = new PayeeRequest(26, 7, payee);
                EventBus.getDefault().post(event);
            } else {
                final PayeeRequest event = new PayeeRequest(26, 6, payee);
                EventBus.getDefault().post(event);
            }
        } else {
            // When an "action" key exists, actionType is recomputed from the payload key
            // (three-factor 2, six-factor 1, neither 5). Otherwise the value chosen in the
            // constructor is sent, along with the fragment's arguments, under code 13.
            if (arguments != null && arguments.containsKey("action")) {
                if (arguments.containsKey("threeFactorPayload")) {
                    actionType = 2;
                } else if (arguments.containsKey("sixFactorPayload")) {
                    actionType = 1;
                } else {
                    actionType = 5;
                }
            }
            Bundle bundle = fragment.getArguments();
            final PayeeRequest event = new PayeeRequest(13, actionType, bundle);
            EventBus.getDefault().post(event);
        }
    }

    @OnClick(R.id.next_btn)
    public void handleNextButton() {
        UiUtils.closePopup2();
        // Stops here when isRapidClick reports true; the popup above is closed either way.
        if (isRapidClick()) return;
        if (isConfirmation) {
            if (!isEditFlow && !isDeleteFlow) {
                final PayeeRequest event = new PayeeRequest(25, 6, null);
                EventBus.getDefault().post(event);
            } else {
                final PayeeRequest event = new PayeeRequest(25, 5, null);
                EventBus.getDefault().post(event);
            }
        } else {
            // On the review screen, "action" decides the request: "edit" posts code 44, "delete"
            // posts code 45, and no "action" posts code 24 for a new payee.
            if (arguments.containsKey("action")) {
                if (arguments.getString("action").equalsIgnoreCase("edit")) {

                    // The delivery text on screen is copied into the payee so the request carries
                    // the method that was displayed.
                    payee.setPaymentMethod(deliveryMethod.getText().toString());

                    ((BaseActivity) rootView.getContext()).callService(new Callable<Object>() {
                        public Object call() {
                            // The payload key chooses the "3factor" or "6factor" tag sent with the
                            // edit request.
                            if (arguments.containsKey("threeFactorPayload")) {
                                PayeeRequest r = new PayeeRequest("3factor", 44, payee);
                                EventBus.getDefault().post(r);
                            } else {
                                PayeeRequest r = new PayeeRequest("6factor", 44, payee);
                                EventBus.getDefault().post(r);
                            }
                            return 1;
                        }
                    }, false);
                }
                //Delete Payee Event
                if (arguments.getString("action").equalsIgnoreCase("delete")) {

                    // A delete request sends the id string captured in the constructor together
                    // with the payee.
                    payee.setPaymentMethod(deliveryMethod.getText().toString());

                    ((BaseActivity) rootView.getContext()).callService(new Callable<Object>() {
                        public Object call() {
                            PayeeRequest r = new PayeeRequest(payeeId, 45, payee);
                            EventBus.getDefault().post(r);
                            return 1;
                        }
                    }, false);
                }
            } else {

                // With no "action" key the payee is submitted as a new payee under code 24.
                payee.setPaymentMethod(deliveryMethod.getText().toString());

                ((BaseActivity) rootView.getContext()).callService(new Callable<Object>() {
                    public Object call() {
                        EventBus.getDefault().post(new PayeeRequest(24, payee));
                        return 1;
                    }
                }, false);
            }
        }
    }

    public final void hideAdSpace() {
        adSpace.setVisibility(View.GONE);
    }

    public final void showAdSpace(String imageUrl, String clickUrl) {
        adSpace.setVisibility(View.VISIBLE);
        // imageLoader exists only after the confirmation setup, so this call needs the view to be
        // in confirmation mode.
        imageLoader.loadAdSpace(imageUrl, adSpace, null);
        adUrl = clickUrl;
    }

    /**
     * The "%1s" style specs are minimum widths rather than positions, so arguments fill in order,
     * and %n inserts the platform line separator. For example, address1 "1 Main St", an empty
     * address2, "Springfield", "ST" and "12345" give "1 Main St", then "Springfield,ST 12345" on a
     * second line.
     */
    public final void showAddress(PayeeAddress address) {
        if (!TextUtils.isEmpty(address.getAddress2())) {
            this.address.setText(String.format("%1s%n%2s%n%3s,%4s %5s", address.getAddress1(),
                    address.getAddress2(), address.getCity(), address.getState(), address.getZipCode()));
        } else {
            this.address.setText(String.format("%1s%n%2s,%3s %4s", address.getAddress1(),
                    address.getCity(), address.getState(), address.getZipCode()));
        }
    }
}
