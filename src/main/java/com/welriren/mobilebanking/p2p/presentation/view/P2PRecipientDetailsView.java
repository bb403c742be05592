/*
 * Shows the details of one P2P recipient and turns the send, request and edit buttons into
 * EventBus requests. The constructor makes the toolbar the activity's action bar. It then reads a
 * serialized P2PManageRecipientModel from the intent extras under recipientModel and fills the
 * initials, name and email or phone from its selected contact. Each click handler re-reads that
 * model from the extras, overwriting the recipient field, and posts a PayeeRequest. Send and
 * request post code 28 with the transaction type set on the model; edit posts 52.
 */
package com.welriren.mobilebanking.p2p.presentation.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welriren.mobilebanking.model.p2p.ContactsModel;
import com.welriren.mobilebanking.model.p2p.P2PManageRecipientModel;
import com.welriren.mobilebanking.model.p2p.P2PPaymentSubmissionModel;
import com.welriren.mobilebanking.views.BaseView;
import com.welriren.mobilebanking.views.IView;
import com.mtb.mbanking.sc.retail.prod.R;

import viewutil.ViewUtils;

import base.ActivityContext;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.alerts.AlertSettingsUtils;

import app.events3.PayeeRequest;
import app.events3.P2PRequest;

public class P2PRecipientDetailsView extends BaseView implements IView {

    public final View view;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.tv_recipient_short_name)
    AppCompatTextView tvRecipientShortName;
    @BindView(R.id.tv_recipient_name)
    AppCompatTextView tvRecipientName;
    @BindView(R.id.tv_recipient_email_phone)
    AppCompatTextView tvRecipientEmailPhone;
    public P2PManageRecipientModel recipient;

    public P2PRecipientDetailsView(LayoutInflater inflater) {
        view = inflater.inflate(R.layout.activity_p2p_recipient_details, null);
        unbinder = ButterKnife.bind(this, view);

        ((ActivityContext) view.getContext()).setSupportActionBar(toolbar);
        ((ActivityContext) view.getContext()).getSupportActionBar().setDisplayShowTitleEnabled(true);

        ((ActivityContext) view.getContext()).setSupportActionBar(toolbar);
        ((ActivityContext) view.getContext()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((ActivityContext) view.getContext()).getSupportActionBar().setDisplayShowHomeEnabled(true);
        ViewUtils.setViewFlag(toolbar, true);

        // The view's context must be an ActivityContext. Its launch extras may be null, which
        // leaves every text at its layout default.
        Bundle bundle = ((ActivityContext) view.getContext()).getIntent().getExtras();

        //recipients
        if (bundle != null && bundle.containsKey("recipientModel")) {
            recipient = (P2PManageRecipientModel) bundle.getSerializable("recipientModel");
            if (recipient != null) {
                // A recipient with no selected contact also leaves the three texts unfilled.
                if (recipient.getSelectedZelleContact() != null) {
                    ContactsModel contact = recipient.getSelectedZelleContact();
                    tvRecipientShortName.setText(contact != null ? contact.getNameForInitials().trim() : null);
                    tvRecipientName.setText(contact != null ? contact.getName().trim() : null);
                    // Only a contact type described exactly as EMAIL shows the trimmed email
                    // address. Any other type, including a null description, takes the phone
                    // branch, which formats the trimmed number.
                    if (contact != null && "EMAIL".equals(contact.getContact().getContactType().getContactDesc())) {
                        tvRecipientEmailPhone.setText(contact.getContact().getEmailAddress().trim());
                    } else if (contact != null) {
                        tvRecipientEmailPhone.setText(AlertSettingsUtils.formatPhoneNumber(contact.getContact().getNumber().trim()));
                    }
                }
            }
        }
    }

    @OnClick(R.id.btn_recipient_send)
    public void recipientSendClick() {

        // A null bundle ends the click quietly, with nothing posted.
        Bundle bundle = ((ActivityContext) view.getContext()).getIntent().getExtras();
        if (bundle == null) {
            return;
        }


        // A missing recipientModel key gives null here; the PayeeRequest is then still posted,
        // with a null recipient and no transaction type set.
        recipient = (P2PManageRecipientModel) bundle.getSerializable("recipientModel");
        if (recipient != null) {
            recipient.setTransactionType(P2PPaymentSubmissionModel.TransactionType.SEND);
        }
        // Send and request share request code 28; the transaction type set just above is what
        // differs between them.
        EventBus.getDefault().post(new PayeeRequest(28, recipient));

    }

    @OnClick(R.id.btn_recipient_request)
    public void recipientRequestClick() {
        Bundle bundle = ((ActivityContext) view.getContext()).getIntent().getExtras();
        if (bundle == null) {
            return;
        }
        recipient = (P2PManageRecipientModel) bundle.getSerializable("recipientModel");
        if (recipient != null) {
            recipient.setTransactionType(P2PPaymentSubmissionModel.TransactionType.REQUEST);
        }
        EventBus.getDefault().post(new PayeeRequest(28, recipient));

    }

    @OnClick(R.id.btn_recipient_edit)
    public void editRecipientClick() {
        Bundle bundle = ((ActivityContext) view.getContext()).getIntent().getExtras();
        if (bundle == null) {
            return;
        }
        recipient = (P2PManageRecipientModel) bundle.getSerializable("recipientModel");
        // Edit posts code 52 and leaves the model's transaction type as it was.
        EventBus.getDefault().post(new PayeeRequest(52, recipient));

    }

    @Subscribe(sticky = true)
    public void onEvent(P2PRequest request) {
        // Because the subscription is sticky, the last posted P2PRequest is delivered as soon as
        // this view registers. Removing it right away keeps it from being delivered again to later
        // sticky subscribers.
        EventBus.getDefault().removeStickyEvent(request);
    }
}
