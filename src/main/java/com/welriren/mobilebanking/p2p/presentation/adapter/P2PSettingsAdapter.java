/*
 * Binds a list of ListItem rows for a settings screen, using each row's kind as the view type:
 * header, token, add-token, default-account and token-label rows. Token and add-token rows share
 * one layout. Binding a kind 2 row recounts the phone or email tokens over the whole list. Binding
 * the kind 4 row stores the default account nickname. postSettingsEvent later puts both into a
 * PayeeRequest on the default EventBus. checkLimitAndSend chooses between a limit dialog and that
 * post, so it depends on counts from earlier binds and on the context that onCreateViewHolder
 * stores.
 */
package com.welriren.mobilebanking.p2p.presentation.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import app.alerts.AlertSettingsUtils;
import app.dispatch2.MultiTypeHandler;
import app.events3.PayeeRequest;
import app.p2p.ui2.ListItem;
import app.logging.Logger;
import app.ui.UiUtils;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.welriren.mobilebanking.controllers.adapter.Payments.PaymentTextUtils;
import com.welriren.mobilebanking.model.p2p.P2PCustomerDefaultAccountModel;
import com.welriren.mobilebanking.model.p2p.P2PSettingsTokenModel;
import com.welriren.mobilebanking.p2p.presentation.activity.P2PSettingsActivity;
import com.mtb.mbanking.sc.retail.prod.R;

import java.io.Serializable;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public final class P2PSettingsAdapter extends RecyclerView.Adapter {
    static {
        Logger.initLogger("P2PSettingsAdapter");
    }

    /**
     * Sent unchanged in every PayeeRequest built by postSettingsEvent; no method here changes it
     * from 0.
     */
    public int status = 0;
    /**
     * The caller's list itself, not a copy, so the caller's later edits show up in counts and
     * binds; null gives an item count of zero and so no binds.
     */
    public final ArrayList rows;
    /**
     * pageToken and pageCursor are only forwarded into PayeeRequest; defaultAccountNickname is
     * written when the default account row is bound, as an empty string if that row has no
     * account.
     */
    public String pageToken, pageCursor, defaultAccountNickname;
    public final ArrayList items = new ArrayList();
    /**
     * The row handled by the latest onBindViewHolder call, replaced on each call.
     */
    public ListItem currentItem;
    /**
     * Taken from the parent in onCreateViewHolder, so it is null until the first holder is
     * created; add-token rows and checkLimitAndSend read it.
     */
    public Context context;


    /**
     * Each counter is recounted from the kind 2 rows in the list whenever a kind 2 row is bound.
     * Binding the same row twice does not count it twice.
     */
    public int phoneTokenCount = 0, emailTokenCount = 0;
    /**
     * The key of the latest default account row bound.
     */
    public P2PCustomerDefaultAccountModel defaultAccountModel;


    public P2PSettingsAdapter(ArrayList items) {
        this.rows = items;
    }

    @Override
    public final int getItemCount() {
        return rows == null ? 0 : rows.size();
    }

    /**
     * Returns the row's kind, so onCreateViewHolder and onBindViewHolder must use the same
     * numbers; a null row yields 0, for which onCreateViewHolder returns null.
     */
    @Override
    public final int getItemViewType(int position) {
        int a = 0;
        if (items != null) {
            ListItem item = (ListItem) rows.get(position);
            if (item != null) {
                a = item.kind;
            }
        }
        return a;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

        // Each cast below assumes the holder was created by onCreateViewHolder for this row's
        // kind.
        currentItem = (ListItem) rows.get(position);
        int type = currentItem.kind;
        Serializable key = (Serializable) currentItem.key;


        // 1: header, 2: token, 3: add token, 4: default account, 5: token label
        switch (type) {

            case 1:
                P2PSettingsAdapter$HeaderViewHolder headerholder = (P2PSettingsAdapter$HeaderViewHolder) viewHolder;
                headerholder.tvHeaderLabel.setText(key.toString());
                break;

            case 2:

                P2PSettingsAdapter$TokenListViewHolder tokenholder = (P2PSettingsAdapter$TokenListViewHolder) viewHolder;
                P2PSettingsTokenModel token = (P2PSettingsTokenModel) key;

                // Any label other than Phone, ignoring case, is taken as an email token.
                if (currentItem.label.equalsIgnoreCase("Phone")) {
                    // With rows of kinds 1, 2 Phone, 2 Phone, 2 Email and 3, this sets 2 here, and
                    // binding the email row sets emailTokenCount to 1.
                    phoneTokenCount = countTokens(true);

                    tokenholder.tokenLayout.setVisibility(View.VISIBLE);
                    tokenholder.dividerView1.setVisibility(View.VISIBLE);
                    tokenholder.tvTokenLabel.setText(AlertSettingsUtils.formatPhoneNumber(token.getZelleContact().getNumber()));

                } else {
                    emailTokenCount = countTokens(false);
                    tokenholder.tokenLayout.setVisibility(View.VISIBLE);
                    tokenholder.dividerView1.setVisibility(View.VISIBLE);
                    tokenholder.tvTokenLabel.setText(token.getZelleContact().getEmailAddress());
                }

                break;

            case 3:

                P2PSettingsAdapter$TokenListViewHolder addtokenholder = (P2PSettingsAdapter$TokenListViewHolder) viewHolder;

                // The mobile variant hides the divider and the default account message; the email
                // variant shows both, so only the email add row displays them.
                if (currentItem.label.equalsIgnoreCase("Phone")) {
                    addtokenholder.tvAddToken.setText(context.getResources().getString(R.string.add_mobile_label));
                    addtokenholder.tvAddToken.setVisibility(View.VISIBLE);
                    addtokenholder.dividerView2.setVisibility(View.GONE);
                    addtokenholder.tvDefaultAccountMessage.setVisibility(View.GONE);
                } else {
                    addtokenholder.tvAddToken.setText(context.getResources().getString(R.string.add_email_label));
                    addtokenholder.tvAddToken.setVisibility(View.VISIBLE);
                    addtokenholder.dividerView2.setVisibility(View.VISIBLE);
                    addtokenholder.tvDefaultAccountMessage.setVisibility(View.VISIBLE);
                }

                break;

            case 4:
                P2PSettingsAdapter$DefaultAccountViewHolder defaultAccountholder = (P2PSettingsAdapter$DefaultAccountViewHolder) viewHolder;
                defaultAccountModel = (P2PCustomerDefaultAccountModel) key;

                // Without a default account the nickname becomes an empty string, which later
                // PayeeRequest events carry.
                if (defaultAccountModel.getDefaultAccount() != null) {
                    defaultAccountNickname = defaultAccountModel.getDefaultAccount().getAccountNickname();
                    defaultAccountholder.tvAccountName.setText(defaultAccountModel.getDefaultAccount().getAccountNickname());
                } else {
                    defaultAccountNickname = "";
                    defaultAccountholder.tvAccountName.setText("");
                }

                break;

            case 5:

                P2PSettingsAdapter$TokenListViewHolder tokenListholder = (P2PSettingsAdapter$TokenListViewHolder) viewHolder;

                tokenListholder.tokenLayout.setVisibility(View.VISIBLE);
                // Label rows show the key's string form rather than a model field.
                tokenListholder.tvTokenLabel.setText(currentItem.key.toString());

                break;


        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup objectViewGroup, int objectInt) {
        // Stored before the new holder is ever bound, which is what lets add-token rows and the
        // limit dialog use it.
        this.context = objectViewGroup.getContext();

        switch (objectInt) {

            case 1:

                View headerRow = PaymentTextUtils.inflateView(objectViewGroup, R.layout.p2p_settings_header_row, objectViewGroup, false);
                P2PSettingsAdapter$HeaderViewHolder headerHolder = new P2PSettingsAdapter$HeaderViewHolder(headerRow);
                // Only the header holder is bound with ButterKnife here; the other holders receive
                // the adapter through their constructors.
                ButterKnife.bind(headerHolder, headerRow);
                return headerHolder;

            // Kinds 2 and 3 share the token row layout and holder; onBindViewHolder decides which
            // parts are visible.
            case 2:
            case 3:

                View tokenRow = PaymentTextUtils.inflateView(objectViewGroup, R.layout.p2p_settings_token_row, objectViewGroup, false);
                return new P2PSettingsAdapter$TokenListViewHolder(this, tokenRow);

            case 5:

                View tokenLabelList = PaymentTextUtils.inflateView(objectViewGroup, R.layout.p2p_settings_token_row, objectViewGroup, false);
                return new P2PSettingsAdapter$TokenListViewHolder(this, tokenLabelList);


            case 4:

                View defaultAccountRow = PaymentTextUtils.inflateView(objectViewGroup, R.layout.p2p_settings_default_account_row, objectViewGroup, false);
                return new P2PSettingsAdapter$DefaultAccountViewHolder(this, defaultAccountRow);

        }
        // Any other type, including 0 from a null row, gets no holder.
        return null;
    }


    // With 3 or more tokens the limit alert is shown instead of posting the settings event

    public static void checkLimitAndSend(P2PSettingsAdapter adapterState, int tokenCount, String event) {

        // A tokenCount of 2 posts at once, while 3 opens the dialog. The dialog needs context to
        // be a P2PSettingsActivity, as the cast shows, and the adapter itself is handed to its
        // MultiTypeHandler.
        if (tokenCount >= 3) {
            UiUtils.showCharSequenceDialog((P2PSettingsActivity) adapterState.context, adapterState.context.getResources().getString(R.string.max_3_limit_alert_msg_header), adapterState.context.getResources().getString(R.string.max_3_limit_alert_msg_body), adapterState.context.getResources().getString(R.string.max_3_limit_alert_positive_button),
                    adapterState.context.getResources().getString(R.string.max_3_limit_alert_negative_button), new MultiTypeHandler(8, adapterState));
        } else {
            adapterState.postSettingsEvent(event);
        }
    }
    /**
     * Events go to the library's default bus, the same instance any other EventBus.getDefault()
     * caller uses.
     */
    public final EventBus eventBus = EventBus.getDefault();

    public final void postSettingsEvent(String data) {

        // The counter is the total number of tokens, e.g. 2 phone tokens plus 1 email token gives 3.
        int counter = phoneTokenCount + emailTokenCount;
        // The counts are only as current as the last bind of a token row; before any token row is
        // bound both are 0, so counter is 0.
        PayeeRequest event = new PayeeRequest(data, status, counter, pageToken, pageCursor, defaultAccountNickname);
        eventBus.post(event);
    }

    private int countTokens(boolean phone) {
        int n = 0;
        // Null rows are skipped; when phone is false, each kind 2 row whose label is not Phone is
        // counted, a null label included.
        for (Object o : rows) {
            ListItem item = (ListItem) o;
            if (item != null && item.kind == 2 && "Phone".equalsIgnoreCase(item.label) == phone) {
                n++;
            }
        }
        return n;
    }

}
