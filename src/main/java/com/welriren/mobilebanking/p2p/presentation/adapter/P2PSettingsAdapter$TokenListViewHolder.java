/*
 * Handles a token row in the P2P settings list, where one layout serves as a block/unblock entry,
 * an email or phone token, or an add-token action. onClick picks the case first by view id, then
 * by the label text shown. For token rows it copies the row model's contact id, contact-type id
 * and account index into the shared adapter before asking the adapter to post a settings event.
 */
package com.welriren.mobilebanking.p2p.presentation.adapter;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;

import app.network.TraceHelper;
import app.p2p.ui2.ListItem;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welriren.mobilebanking.model.p2p.P2PSettingsTokenModel;
import com.mtb.mbanking.sc.retail.prod.R;

public class P2PSettingsAdapter$TokenListViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    @BindView(R.id.token_label)
    AppCompatTextView tvTokenLabel;

    @BindView(R.id.add_token)
    AppCompatTextView tvAddToken;

    @BindView(R.id.divider_view_1)
    View dividerView1;

    @BindView(R.id.divider_view_2)
    View dividerView2;

    @BindView(R.id.default_account_message)
    AppCompatTextView tvDefaultAccountMessage;

    @BindView(R.id.token_layout)
    RelativeLayout tokenLayout;

    public final P2PSettingsAdapter adapter;

    public P2PSettingsAdapter$TokenListViewHolder(P2PSettingsAdapter p2PSettingsAdapter, View view) {
        super(view);
        this.adapter = p2PSettingsAdapter;
        ButterKnife.bind(this, view);
        // Both the row layout and the add-token text use this holder as their listener, and
        // onClick tells them apart by view id.
        tokenLayout.setOnClickListener(this);
        tvAddToken.setOnClickListener(this);
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        P2PSettingsAdapter p2PSettingsAdapter = this.adapter;
        TraceHelper.onClickEnter(view);
        try {
            int id = view.getId();
            if (id != R.id.token_layout) {
                if (view.getId() == R.id.add_token) {
                    // The add button's role comes from its text. A case-insensitive match with
                    // add_mobile_label checks the phone token count with "add_token_mobile"; any
                    // other text falls to the email count with "add_token_email".
                    if (tvAddToken.getText().toString().equalsIgnoreCase(p2PSettingsAdapter.context.getResources().getString(R.string.add_mobile_label))) {
                        P2PSettingsAdapter.checkLimitAndSend(p2PSettingsAdapter, p2PSettingsAdapter.phoneTokenCount, "add_token_mobile");
                    } else {
                        P2PSettingsAdapter.checkLimitAndSend(p2PSettingsAdapter, p2PSettingsAdapter.emailTokenCount, "add_token_email");
                    }
                }
            } else if (tvTokenLabel.getText().toString().equalsIgnoreCase(p2PSettingsAdapter.context.getResources().getString(R.string.block_unblock_label))) {
                p2PSettingsAdapter.postSettingsEvent("block");
            } else if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                // The row is being removed or re-laid out, so it has no item to read.
                return;
            } else if (tvTokenLabel.getText().toString().contains("@")) {
                P2PSettingsTokenModel p2PSettingsTokenModel = (P2PSettingsTokenModel) ((ListItem) p2PSettingsAdapter.rows.get(getAdapterPosition())).item;
                p2PSettingsAdapter.pageToken = p2PSettingsTokenModel.getZelleContact().getId().toString();
                // String concatenation turns the contact-type id into text: for example 1 becomes
                // "1" and null becomes "null".
                p2PSettingsAdapter.pageCursor = "" + p2PSettingsTokenModel.getZelleContact().getContactType().getContactId();
                if (p2PSettingsTokenModel.getAccountKey() != null) {
                    // Without an account key, status keeps whatever an earlier click left there.
                    p2PSettingsAdapter.status = p2PSettingsTokenModel.getAccountKey().getAccountIndex();
                }
                // The adapter fields are set before posting, so they already hold this row's
                // values when postSettingsEvent runs; the event name is the label text itself.
                p2PSettingsAdapter.postSettingsEvent(tvTokenLabel.getText().toString());
            } else {
                P2PSettingsTokenModel p2PSettingsTokenModel2 = (P2PSettingsTokenModel) ((ListItem) p2PSettingsAdapter.rows.get(getAdapterPosition())).item;
                p2PSettingsAdapter.pageToken = p2PSettingsTokenModel2.getZelleContact().getId().toString();
                p2PSettingsAdapter.pageCursor = "" + p2PSettingsTokenModel2.getZelleContact().getContactType().getContactId();
                if (p2PSettingsTokenModel2.getAccountKey() != null) {
                    p2PSettingsAdapter.status = p2PSettingsTokenModel2.getAccountKey().getAccountIndex();
                }
                p2PSettingsAdapter.postSettingsEvent(tvTokenLabel.getText().toString());
            }
        } finally {
            TraceHelper.onClickExit();
        }
    }
}
