/*
 * Wires a P2PReviewInfoFragmentView to its inflated layout. The constructor looks up each required
 * view by resource id, casts it to the field's widget type and assigns it into the target. It also
 * attaches click listeners to three of those views. The views that carry listeners are kept in
 * this object as well. That lets unbind, which may run only once, detach the listeners, null every
 * bound field on the target and drop its reference to the target.
 */
package com.welriren.mobilebanking.p2p.presentation.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.mtb.mbanking.sc.retail.prod.R;

import app.p2p.ui3.ReviewInfoClickListener;

import binding.ViewFinder;

public class P2PReviewInfoFragmentView_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses a null here to detect a second call.
     */
    public P2PReviewInfoFragmentView target;
    /**
     * This view and the two below are kept only so unbind can remove the click listeners the
     * constructor set on them.
     */
    public View activityLinkView;
    public View addTokenView;
    public View allDoneView;

    public P2PReviewInfoFragmentView_ViewBinding(P2PReviewInfoFragmentView target, View source) {
        this.target = target;

        // Each lookup passes a description naming the field it fills and, for clickable views, the
        // method the click is meant to reach; the result is cast to the field's declared widget
        // class.
        target.layoutMobile = ViewFinder.findRequiredViewAsType(source, R.id.layout_contacts_mobile, "field 'layoutMobile'", LinearLayout.class);
        target.layoutEmail = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.layout_contacts_email, "field 'layoutEmail'"), R.id.layout_contacts_email, "field 'layoutEmail'", LinearLayout.class);
        target.tvMobileNumber = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tv_mobile_number, "field 'tvMobileNumber'"), R.id.tv_mobile_number, "field 'tvMobileNumber'", AppCompatTextView.class);
        target.tvAccountReceivedPayment = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tv_account_received_payment, "field 'tvAccountReceivedPayment'"), R.id.tv_account_received_payment, "field 'tvAccountReceivedPayment'", AppCompatTextView.class);
        target.tvPaymentReceived = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tv_payment_received, "field 'tvPaymentReceived'"), R.id.tv_payment_received, "field 'tvPaymentReceived'", AppCompatTextView.class);
        target.tvPaymentReceivedFrom = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tv_amount_from, "field 'tvPaymentReceivedFrom'"), R.id.tv_amount_from, "field 'tvPaymentReceivedFrom'", AppCompatTextView.class);
        target.tvNoPendingTransactions = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tv_no_pending_trans, "field 'tvNoPendingTransactions'"), R.id.tv_no_pending_trans, "field 'tvNoPendingTransactions'", AppCompatTextView.class);
        target.tvNoThirdPartyZelle = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tv_zelle_third_party_message, "field 'tvNoThirdPartyZelle'"), R.id.tv_zelle_third_party_message, "field 'tvNoThirdPartyZelle'", AppCompatTextView.class);
        target.tvEmailAddress = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tv_email, "field 'tvEmailAddress'"), R.id.tv_email, "field 'tvEmailAddress'", AppCompatTextView.class);
        target.tvAccountInfo = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tv_account_info, "field 'tvAccountInfo'"), R.id.tv_account_info, "field 'tvAccountInfo'", AppCompatTextView.class);
        target.tvMobileNumberConfirmation = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tv_mobile_number_value, "field 'tvMobileNumberConfirmation'"), R.id.tv_mobile_number_value, "field 'tvMobileNumberConfirmation'", AppCompatTextView.class);
        target.tvEmailConfirmation = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tv_email_value, "field 'tvEmailConfirmation'"), R.id.tv_email_value, "field 'tvEmailConfirmation'", AppCompatTextView.class);
        // One lookup serves both the field and the listener, so the field, the stored view and the
        // view being listened to are the same object.
        View view = ViewFinder.findRequiredView(source, R.id.tv_activity_link, "field 'tvActivityLink' and method 'activityClick'");
        target.tvActivityLink = ViewFinder.castView(view, R.id.tv_activity_link, "field 'tvActivityLink'", AppCompatTextView.class);
        activityLinkView = view;
        // ReviewInfoClickListener gets the target plus an index of 0, 1 or 2, one per clickable
        // view; the description strings pair those indices with activityClick, onAddButtonClick
        // and onAllDoneClick.
        view.setOnClickListener(new ReviewInfoClickListener(target, 0));
        view = ViewFinder.findRequiredView(source, R.id.add_button, "field 'tvAddToken' and method 'onAddButtonClick'");
        target.tvAddToken = ViewFinder.castView(view, R.id.add_button, "field 'tvAddToken'", AppCompatTextView.class);
        addTokenView = view;
        view.setOnClickListener(new ReviewInfoClickListener(target, 1));
        target.tvInitialText = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tv_initial, "field 'tvInitialText'"), R.id.tv_initial, "field 'tvInitialText'", AppCompatTextView.class);
        target.layoutReview = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.layout_review_info, "field 'layoutReview'"), R.id.layout_review_info, "field 'layoutReview'", LinearLayout.class);
        target.layoutEnrollment = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.layout_enrollment_complete, "field 'layoutEnrollment'"), R.id.layout_enrollment_complete, "field 'layoutEnrollment'", LinearLayout.class);
        target.layoutPendingTransactions = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.layout_pending_transactions, "field 'layoutPendingTransactions'"), R.id.layout_pending_transactions, "field 'layoutPendingTransactions'", LinearLayout.class);
        view = ViewFinder.findRequiredView(source, R.id.btn_p2p_review_all_done, "field 'btnAllDone' and method 'onAllDoneClick'");
        target.btnAllDone = ViewFinder.castView(view, R.id.btn_p2p_review_all_done, "field 'btnAllDone'", AppCompatButton.class);
        allDoneView = view;
        view.setOnClickListener(new ReviewInfoClickListener(target, 2));
        target.scrollReview = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.scroll_review_info, "field 'scrollReview'"), R.id.scroll_review_info, "field 'scrollReview'", ScrollView.class);
    }

    @Override
    public final void unbind() {
        // Reads the target into a local before the field is cleared, so the fields below can still
        // be reached after this.target is nulled.
        P2PReviewInfoFragmentView target = this.target;
        // A second unbind finds target null and throws instead of silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        // Nulls every field the constructor assigned, so the fragment view keeps no reference to
        // views from this layout after unbinding.
        target.layoutMobile = null;
        target.layoutEmail = null;
        target.tvMobileNumber = null;
        target.tvAccountReceivedPayment = null;
        target.tvPaymentReceived = null;
        target.tvPaymentReceivedFrom = null;
        target.tvNoPendingTransactions = null;
        target.tvNoThirdPartyZelle = null;
        target.tvEmailAddress = null;
        target.tvAccountInfo = null;
        target.tvMobileNumberConfirmation = null;
        target.tvEmailConfirmation = null;
        target.tvActivityLink = null;
        target.tvAddToken = null;
        target.tvInitialText = null;
        target.layoutReview = null;
        target.layoutEnrollment = null;
        target.layoutPendingTransactions = null;
        target.btnAllDone = null;
        target.scrollReview = null;

        // Each listener was built with the target, so it is removed from its stored view before
        // that view reference is dropped.
        activityLinkView.setOnClickListener(null);
        activityLinkView = null;
        addTokenView.setOnClickListener(null);
        addTokenView = null;
        allDoneView.setOnClickListener(null);
        allDoneView = null;
    }
}
