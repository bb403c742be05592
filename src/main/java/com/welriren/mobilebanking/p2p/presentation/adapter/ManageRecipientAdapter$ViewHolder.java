/*
 * Backs one contact row of a recipient list: it binds its views on construction and, on a tap,
 * caches the adapter's contact copies and posts a payee request on the default event bus. A
 * contact model row sends one code together with its contact type id and address, while any other
 * row value sends a different code.
 */
package com.welriren.mobilebanking.p2p.presentation.adapter;

import com.mtb.mbanking.sc.retail.prod.R;

import app.p2p.ui.ZelleContactCache;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import app.events3.PayeeRequest;
import app.network.TraceHelper;
import app.p2p.ui2.ListItem;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welriren.mobilebanking.model.p2p.ContactsModel;

import org.greenrobot.eventbus.EventBus;

public class ManageRecipientAdapter$ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    @BindView(R.id.contact_name)
    TextView tvContactName;
    @BindView(R.id.contact_number)
    TextView tvContactNumber;
    public final RecipientListAdapter adapter;
    @BindView(R.id.name_logo)
    AppCompatTextView tvNameLogo;
    @BindView(R.id.view_foreground)
    public LinearLayoutCompat viewForeground;

    public ManageRecipientAdapter$ViewHolder(RecipientListAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        ButterKnife.bind(this, view);
        view.setOnClickListener(this);
    }

    @Override
    public final void onClick(View view) {
        // Every way out of onClick, whether an early return, the normal end or a thrown error,
        // calls exit once to pair with this enter.
        TraceHelper.enter(view);
        try {
            // This runs before the position check, so the cache is refreshed even when the click
            // is then ignored.
            ZelleContactCache.cacheZelleContacts(adapter.contactModelsCopy);
            EventBus eventBus = EventBus.getDefault();
            int position = getAdapterPosition();
            // A holder that is not tied to an adapter position, such as during a pending layout
            // change, posts nothing.
            if (position == RecyclerView.NO_POSITION) {
                TraceHelper.exit();
                return;
            }
            Object value = ((ListItem) adapter.items.get(position)).value;
            if (value instanceof ContactsModel) {
                PayeeRequest payeeRequest = new PayeeRequest(51, value);
                ContactsModel contactsModel = (ContactsModel) value;
                // The contact type id is carried in pendingCount and picks which address goes into
                // memo below.
                payeeRequest.pendingCount = contactsModel.getContact().getContactType().getContactId().intValue();
                // Contact type id 0 means the recipient is reached by e-mail
                if (payeeRequest.pendingCount == 0) {
                    payeeRequest.memo = contactsModel.getContact().getEmailAddress();
                } else {
                    payeeRequest.memo = contactsModel.getContact().getNumber();
                }
                eventBus.post(payeeRequest);
            } else {
                eventBus.post(new PayeeRequest(40, value));
            }
            TraceHelper.exit();
        } catch (Throwable th) {
            TraceHelper.exit();
            throw th;
        }
    }
}
