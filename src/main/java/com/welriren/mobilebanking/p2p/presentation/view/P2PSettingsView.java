/*
 * Builds the P2P settings screen: it inflates and binds the layout, sets up the action bar, shows
 * the loader and starts a PendingRequestsLoader. populateSettings turns token and default-account
 * models into a flat list of ListItem rows for a P2PSettingsAdapter, and clearSettings empties
 * that list again. Between onShow and onHide the view is registered on the default EventBus, where
 * a sticky P2PRequest of type 3090 switches between the loader and the list. The hosting context
 * must be a P2PSettingsActivity, because the constructor casts to it.
 */
package com.welriren.mobilebanking.p2p.presentation.view;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.p2p.ui.PendingRequestsLoader;
import app.p2p.ui2.ListItem;
import androidx.recyclerview.widget.DefaultItemAnimator;
import app.events3.P2PRequest;
import app.ui.AppUtils;
import app.ui.UiUtils;
import viewutil.ViewUtils;
import callbacks.SettingsCallback;

import com.welriren.mobilebanking.controllers.activities.BaseActivity;
import com.welriren.mobilebanking.model.p2p.P2PCustomerDefaultAccountModel;
import com.welriren.mobilebanking.model.p2p.P2PSettingsTokenModel;
import com.welriren.mobilebanking.p2p.presentation.activity.P2PSettingsActivity;
import com.welriren.mobilebanking.p2p.presentation.adapter.P2PSettingsAdapter;
import com.welriren.mobilebanking.views.BaseView;
import com.welriren.mobilebanking.views.IView;
import com.mtb.mbanking.sc.retail.prod.R;

import java.util.ArrayList;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class P2PSettingsView extends BaseView implements IView, SettingsCallback {

    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.recycler_view_p2p_settings)
    RecyclerView rvP2PSettings;
    /**
     * Loader that is shown from construction until a type 3090 event says otherwise.
     */
    @BindView(R.id.center_loader)
    ContentLoadingProgressBar pDialog;
    public final View rootView;


    /**
     * Shared row list: populateSettings appends to it and hands it to the adapter, so call
     * clearSettings first or every section appears twice.
     */
    public final ArrayList<ListItem> settingsItems = new ArrayList<>();
    public P2PSettingsAdapter adapter;

    /**
     * setSupportActionBar runs before the getSupportActionBar calls, which configure the bar it
     * installs; fromHtml lets markup in the title string render.
     */
    public P2PSettingsView(LayoutInflater inflater) {
        rootView = inflater.inflate(R.layout.content_p2p_settings_token_list, null);
        unbinder = ButterKnife.bind(this, rootView);

        ((P2PSettingsActivity) rootView.getContext()).setSupportActionBar(toolbar);
        ((P2PSettingsActivity) rootView.getContext()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((P2PSettingsActivity) rootView.getContext()).getSupportActionBar().setTitle(Html
                .fromHtml(rootView.getContext().getString(R.string.zelle_settings_label)));
        ViewUtils.enableBackButton(toolbar, true);

        UiUtils.setProgressVisible(true, pDialog);

        ((BaseActivity) rootView.getContext()).runService(new PendingRequestsLoader(1), false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(rootView.getContext());
        // Orientation 1 is LinearLayoutManager.VERTICAL.
        layoutManager.setOrientation(1);
        rvP2PSettings.setLayoutManager(layoutManager);
        rvP2PSettings.setItemAnimator(new DefaultItemAnimator());
    }

    /**
     * Registration is guarded because EventBus rejects registering the same subscriber twice; on
     * registering, the latest sticky P2PRequest is delivered to onEvent at once.
     */
    @Override
    public void onShow() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onHide() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Hides the list and, if populateSettings has already created an adapter, tells it the rows
     * are gone.
     */
    public void clearSettings() {
        settingsItems.clear();
        rvP2PSettings.setVisibility(View.GONE);
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public ContentLoadingProgressBar getProgressDialog() {
        return pDialog;
    }

    /**
     * Rows go in a fixed order: a title row, tokens with contact id 1 tagged Phone, a type 3 Phone
     * row, the same again for contact id 0 tagged Email, then the default-account and block
     * sections. A null response still yields every title and type 3 row, and null entries are
     * skipped. For example, with token A (id 1) and token B (id 0) the list has 10 rows.
     */
    public void populateSettings(P2PSettingsTokenModel[] response, P2PCustomerDefaultAccountModel defaultAccountModel) {

        try {
            rvP2PSettings.setVisibility(View.VISIBLE);
            settingsItems.add(new ListItem(1, "MOBILE NUMBER", ""));

            if (response != null) {
                for (P2PSettingsTokenModel tokenEntity : response) {
                    if (tokenEntity != null) {
                        // A token without a contact or contact type throws here, and the catch
                        // below means this call sets no adapter.
                        if (tokenEntity.getZelleContact().getContactType().getContactId() == 1) {

                            settingsItems.add(new ListItem(2, tokenEntity, "Phone"));
                        }
                    }
                }

            }

            settingsItems.add(new ListItem(3, "", "Phone"));

            settingsItems.add(new ListItem(1, "EMAIL ADDRESS", ""));
            if (response != null) {
                for (P2PSettingsTokenModel tokenEntity: response) {
                    if (tokenEntity != null) {
                        if (tokenEntity.getZelleContact().getContactType().getContactId() == 0) {
                            settingsItems.add(new ListItem(2, tokenEntity, "Email"));
                        }
                    }
                }
            }

            settingsItems.add(new ListItem(3, "", "Email"));

            settingsItems.add(new ListItem(1, "DEFAULT ACCOUNT", ""));

            // A missing default account still gets a row, backed by an empty model.
            if (defaultAccountModel != null) {
                settingsItems.add(new ListItem(4, defaultAccountModel, ""));
            } else {
                settingsItems.add(new ListItem(4, new P2PCustomerDefaultAccountModel(), ""));
            }

            settingsItems.add(new ListItem(1, "BLOCK REQUESTS", ""));
            settingsItems.add(new ListItem(5, rootView.getResources().getString(R.string.block_unblock_label), ""));

            // Each call builds a new adapter, so the list is rebound to the current rows.
            adapter = new P2PSettingsAdapter(settingsItems);
            rvP2PSettings.setAdapter(adapter);

        } catch (Exception e) {
            // Only reads the shared map; the value is not used
            Map zones = AppUtils.regionZones;
        }
    }

    /**
     * Sticky, so a 3090 event posted before onShow still reaches this view once it registers;
     * other types are ignored and stay sticky.
     */
    @Subscribe(sticky = true)
    public void onEvent(P2PRequest p2PRequest) {
        switch (p2PRequest.type) {
            case 3090:

                UiUtils.setProgressVisible(p2PRequest.registered, pDialog);

                // registered true shows the loader and hides the list, and false does the reverse.
                if (p2PRequest.registered) {
                    rvP2PSettings.setVisibility(View.GONE);
                } else {
                    rvP2PSettings.setVisibility(View.VISIBLE);
                }
                // Removing the event stops it being delivered again the next time onShow
                // registers.
                EventBus.getDefault().removeStickyEvent(p2PRequest);
                break;
        }
    }
}
