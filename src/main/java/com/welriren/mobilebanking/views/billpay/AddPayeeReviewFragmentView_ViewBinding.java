package com.welriren.mobilebanking.views.billpay;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import com.welriren.mobilebanking.views.CustomTextViewWithTooltip;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import com.mtb.mbanking.sc.retail.prod.R;

import binding.DebouncedClickListener;
import binding.ViewFinder;

/**
 * Binds the payee review and confirmation views into AddPayeeReviewFragmentView and wires its ad, cancel, edit and
 * next taps.
 */
public class AddPayeeReviewFragmentView_ViewBinding implements Unbinder {
    public AddPayeeReviewFragmentView target;

    public AddPayeeReviewFragmentView_ViewBinding(final AddPayeeReviewFragmentView target, View source) {
        this.target = target;
        target.accountNumber = ViewFinder.findRequiredViewAsType(source, R.id.review_account_number, "field 'accountNumber'", AppCompatTextView.class);
        target.adSpace = ViewFinder.findRequiredViewAsType(source, R.id.img_adspace, "field 'adSpace'", AppCompatImageView.class);
        target.address = ViewFinder.findRequiredViewAsType(source, R.id.review_address, "field 'address'", AppCompatTextView.class);
        target.addressContainer = ViewFinder.findRequiredViewAsType(source, R.id.review_address_container, "field 'addressContainer'", LinearLayout.class);
        target.cancelButton = ViewFinder.findRequiredViewAsType(source, R.id.btn_cancel_transaction, "field 'cancelButton'", AppCompatTextView.class);
        target.checkBox = ViewFinder.findRequiredViewAsType(source, R.id.chkbox, "field 'checkBox'", AppCompatCheckBox.class);
        target.confirmationHeader = ViewFinder.findRequiredViewAsType(source, R.id.review_confirmation_header, "field 'confirmationHeader'", AppCompatTextView.class);
        target.confirmationLayout = ViewFinder.findRequiredViewAsType(source, R.id.review_confirmation_layout, "field 'confirmationLayout'", RelativeLayout.class);
        target.deliveryMethod = ViewFinder.findRequiredViewAsType(source, R.id.review_delivery_method, "field 'deliveryMethod'", AppCompatTextView.class);
        target.detailsLayout = ViewFinder.findRequiredViewAsType(source, R.id.review_details_layout, "field 'detailsLayout'", LinearLayout.class);
        target.editButton = ViewFinder.findRequiredViewAsType(source, R.id.edit_btn, "field 'editButton'", AppCompatButton.class);
        target.fabIcon = ViewFinder.findRequiredViewAsType(source, R.id.review_fav_icon, "field 'fabIcon'", AppCompatImageView.class);
        target.favLayout = ViewFinder.findRequiredViewAsType(source, R.id.review_fav_layout, "field 'favLayout'", LinearLayout.class);
        target.favoritesText = ViewFinder.findRequiredViewAsType(source, R.id.payee_favorites, "field 'favoritesText'", CustomTextViewWithTooltip.class);
        target.nextButton = ViewFinder.findRequiredViewAsType(source, R.id.next_btn, "field 'nextButton'", AppCompatButton.class);
        target.nickName = ViewFinder.findRequiredViewAsType(source, R.id.review_nickname, "field 'nickName'", AppCompatTextView.class);
        target.payeeName = ViewFinder.findRequiredViewAsType(source, R.id.review_payee_name, "field 'payeeName'", AppCompatTextView.class);
        target.zipCode = ViewFinder.findRequiredViewAsType(source, R.id.review_zip_code, "field 'zipCode'", AppCompatTextView.class);
        target.zipCodeContainer = ViewFinder.findRequiredViewAsType(source, R.id.review_zip_container, "field 'zipCodeContainer'", LinearLayout.class);
        target.adSpace.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View v) {
                target.handleAdSpaceClick();
            }
        });
        target.cancelButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View v) {
                target.handleCancelButton();
            }
        });
        target.editButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View v) {
                target.handleEditButton();
            }
        });
        target.nextButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View v) {
                target.handleNextButton();
            }
        });
    }

    @Override
    public void unbind() {
        AddPayeeReviewFragmentView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.adSpace.setOnClickListener(null);
        target.cancelButton.setOnClickListener(null);
        target.editButton.setOnClickListener(null);
        target.nextButton.setOnClickListener(null);
        target.accountNumber = null;
        target.adSpace = null;
        target.address = null;
        target.addressContainer = null;
        target.cancelButton = null;
        target.checkBox = null;
        target.confirmationHeader = null;
        target.confirmationLayout = null;
        target.deliveryMethod = null;
        target.detailsLayout = null;
        target.editButton = null;
        target.fabIcon = null;
        target.favLayout = null;
        target.favoritesText = null;
        target.nextButton = null;
        target.nickName = null;
        target.payeeName = null;
        target.zipCode = null;
        target.zipCodeContainer = null;
    }
}
