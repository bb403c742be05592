/*
 * Holds one row of the recipient picker and turns a tap anywhere on the row into the next step of
 * a send or request flow. onClick caches the adapter's contact list and reads the row's value. It
 * then branches on whether that value is a ContactsModel or a DeviceContacts entry, and on the
 * transaction type in the hosting SelectRecipientActivity's "payment_model" extra. Most paths post
 * a PayeeRequest on the default EventBus; one opens P2POverlayActivity instead.
 */
package com.welriren.mobilebanking.p2p.presentation.adapter;

import app.p2p.ui.ZelleContactCache;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import app.alerts.FeatureFlags;
import app.events3.PayeeRequest;
import app.network.TraceHelper;
import app.p2p.ui2.ListItem;
import app.ui.AppUtils;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welriren.mobilebanking.model.p2p.ContactsModel;
import com.welriren.mobilebanking.model.p2p.DeviceContacts;
import com.welriren.mobilebanking.model.p2p.P2PPaymentSubmissionModel;
import com.welriren.mobilebanking.p2p.presentation.activity.P2POverlayActivity;
import com.welriren.mobilebanking.p2p.presentation.activity.SelectRecipientActivity;
import com.mtb.mbanking.sc.retail.prod.R;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class SelectRecipientAdapter$ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    @BindView(R.id.contact_name)
    TextView tvContactName;

    @BindView(R.id.contact_number)
    TextView tvContactNumber;

    @BindView(R.id.name_logo)
    AppCompatTextView tvNameLogo;

    @BindView(R.id.view_foreground)
    public LinearLayoutCompat viewForeground;

    public final RecipientListAdapter adapter;

    public SelectRecipientAdapter$ViewHolder(RecipientListAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        ButterKnife.bind(this, view);
        // The whole item view is the click target, not one child view.
        view.setOnClickListener(this);
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        RecipientListAdapter adapter = this.adapter;
        TraceHelper.onClickEnter(view);
        try {
            try {
                // Runs before the row is read, so the cache is refreshed even if the later steps
                // throw and are swallowed.
                ZelleContactCache.cacheZelleContacts(adapter.contactModelsCopy);
                EventBus bus = EventBus.getDefault();
                // The item at this position must be a ListItem. Any value that is not a
                // ContactsModel is cast to DeviceContacts.
                Object value = ((ListItem) adapter.items.get(getAdapterPosition())).value;
                if (value instanceof ContactsModel) {
                    ContactsModel contactsModel = (ContactsModel) value;
                    // A contact goes to the payment flow when the transaction is SEND or REQUEST,
                    // or when its contact type description is "email" in any case; only a
                    // non-email contact under another transaction type reaches the overlay. This
                    // needs tvContactName's context to be a SelectRecipientActivity whose intent
                    // carries a P2PPaymentSubmissionModel under "payment_model"; otherwise the
                    // casts or lookups throw and the catch below drops the click.
                    if (P2PPaymentSubmissionModel.TransactionType.SEND == ((P2PPaymentSubmissionModel) ((SelectRecipientActivity) tvContactName.getContext()).getIntent().getExtras().getSerializable("payment_model")).getTransactionType() || contactsModel.getContact().getContactType().getContactDesc().equalsIgnoreCase("email") || P2PPaymentSubmissionModel.TransactionType.REQUEST == ((P2PPaymentSubmissionModel) ((SelectRecipientActivity) tvContactName.getContext()).getIntent().getExtras().getSerializable("payment_model")).getTransactionType()) {
                        PayeeRequest payeeRequest = new PayeeRequest(28, value);
                        int intValue = contactsModel.getContact().getContactType().getContactId().intValue();
                        payeeRequest.pendingCount = intValue;
                        // The contact-type id picks the memo: 0 gives the email address, and any
                        // other id, for example 1, gives the phone number.
                        if (intValue == 0) {
                            payeeRequest.memo = contactsModel.getContact().getEmailAddress();
                        } else {
                            payeeRequest.memo = contactsModel.getContact().getNumber();
                        }
                        bus.post(payeeRequest);
                    } else {
                        Intent intent = new Intent(tvContactName.getContext(), P2POverlayActivity.class);
                        intent.putExtra("overlayHead", 2);
                        // The alert text is recorded before the overlay starts, with
                        // unknown_number as its title and the contact's nickname in the message.
                        FeatureFlags.recordAlert(view.getContext().getResources().getString(R.string.unknown_number), view.getContext().getResources().getString(R.string.request_money_from_unknown_number_alert_msg, contactsModel.getNickName()), view.getContext().getResources().getString(R.string.Ok_btn), "", "");
                        ((SelectRecipientActivity) tvContactName.getContext()).startActivityForResult(intent, 11);
                    }
                } else {
                    DeviceContacts deviceContacts = (DeviceContacts) value;
                    // The "@" test short-circuits, so for an email-like value the transaction type
                    // is never read. Both outcomes post the same PayeeRequest and differ only in
                    // the send-type flag set here.
                    if (deviceContacts.getContactValue().contains("@") || P2PPaymentSubmissionModel.TransactionType.SEND == ((P2PPaymentSubmissionModel) ((SelectRecipientActivity) tvContactName.getContext()).getIntent().getExtras().getSerializable("payment_model")).getTransactionType()) {
                        deviceContacts.setSendType(Boolean.TRUE);
                        bus.post(new PayeeRequest(40, value));
                    } else {
                        bus.post(new PayeeRequest(40, value));
                    }
                }
            } catch (Exception unused) {
                // errors while handling the selection are ignored
                Map regionZones = AppUtils.regionZones;
            }
        } finally {
            // Runs in finally so the trace exit pairs with the entry whether or not the handler
            // failed.
            TraceHelper.onClickExit();
        }
    }
}
