/*
 * Binds P2PRecipientDetailsView's toolbar and three text fields to the inflated layout. It also
 * attaches click listeners to the send, request and edit buttons, which have no fields on the
 * target. The button views are kept in this binding only so unbind can detach their listeners.
 * unbind clears everything once and throws IllegalStateException on a second call, since the
 * nulled target marks the binding as cleared.
 */
package com.welriren.mobilebanking.p2p.presentation.view;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.mtb.mbanking.sc.retail.prod.R;

import app.p2p.ui3.P2PRecipientClickListener;

import binding.ViewFinder;

public class P2PRecipientDetailsView_ViewBinding implements Unbinder
{

    public P2PRecipientDetailsView target;
    public View sendButtonView;
    public View requestButtonView;
    public View editButtonView;

    public P2PRecipientDetailsView_ViewBinding(final P2PRecipientDetailsView target, View view) {
        this.target = target;

        target.toolbar = ViewFinder.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvRecipientShortName = ViewFinder.castView(ViewFinder.findRequiredView(view, R.id.tv_recipient_short_name, "field 'tvRecipientShortName'"), R.id.tv_recipient_short_name, "field 'tvRecipientShortName'", AppCompatTextView.class);
        target.tvRecipientName = ViewFinder.castView(ViewFinder.findRequiredView(view, R.id.tv_recipient_name, "field 'tvRecipientName'"), R.id.tv_recipient_name, "field 'tvRecipientName'", AppCompatTextView.class);
        target.tvRecipientEmailPhone = ViewFinder.castView(ViewFinder.findRequiredView(view, R.id.tv_recipient_email_phone, "field 'tvRecipientEmailPhone'"), R.id.tv_recipient_email_phone, "field 'tvRecipientEmailPhone'", AppCompatTextView.class);
        // Send, request and edit are looked up only for their click listeners and are stored in
        // this binding, not on the target.
        View viewSendButton = ViewFinder.findRequiredView(view, R.id.btn_recipient_send, "method 'recipientSendClick'");

        sendButtonView = viewSendButton;
        // The index passed to P2PRecipientClickListener is what differs between the three
        // listeners: 0 for send, 1 for request, 2 for edit.
        viewSendButton.setOnClickListener(new P2PRecipientClickListener(target, 0));

        View viewRequestButton = ViewFinder.findRequiredView(view, R.id.btn_recipient_request, "method 'recipientRequestClick'");

        requestButtonView = viewRequestButton;
        viewRequestButton.setOnClickListener(new P2PRecipientClickListener(target, 1));

        View viewEditButton = ViewFinder.findRequiredView(view, R.id.btn_recipient_edit, "method 'editRecipientClick'");

        editButtonView = viewEditButton;
        viewEditButton.setOnClickListener(new P2PRecipientClickListener(target, 2));
    }

    @Override
    public final void unbind()
    {
        P2PRecipientDetailsView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Nulling target first sends any later call into the IllegalStateException branch.
            this.target = null;

            target.toolbar = null;
            target.tvRecipientShortName = null;
            target.tvRecipientName = null;
            target.tvRecipientEmailPhone = null;
            // The button views stay in the layout, so clearing their listeners makes them drop the
            // listener objects that were built with the target.
            sendButtonView.setOnClickListener(null);
            sendButtonView = null;
            requestButtonView.setOnClickListener(null);
            requestButtonView = null;
            editButtonView.setOnClickListener(null);
            editButtonView = null;
        }
    }
}
