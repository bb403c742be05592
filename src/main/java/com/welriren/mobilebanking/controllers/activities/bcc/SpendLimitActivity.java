/*
 * Loads and displays the spend limits of a card account and its sub cards. onCreate, and
 * onActivityResult after an edit returns result 1001, both post the same spend-limit request with
 * request code 903 and an AccountIndex taken from the accountNo extra. The response comes back as
 * a sticky event-bus payload. On 900 the payload data becomes a SpendLimitViewModel that is
 * flattened into recycler rows: a header row, one row per sub card, or an empty-state row. On 901
 * and 902 the payload text is shown in a popup. Event delivery is tied to the resumed state
 * through onResume and onPause.
 */
package com.welriren.mobilebanking.controllers.activities.bcc;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.welriren.mobilebanking.businesslogic.bcc.BccBusinessLogic;
import com.welriren.mobilebanking.controllers.activities.BaseActivity;
import com.welriren.mobilebanking.controllers.adapter.bcc.SpendLimitAdapter;
import com.welriren.mobilebanking.model.bcc.SpendLimitRecycleAdapterModel;
import com.welriren.mobilebanking.model.bcc.SpendLimitViewListModel;
import com.welriren.mobilebanking.model.bcc.SpendLimitViewModel;
import com.welriren.mobilebanking.views.BaseView;
import com.welriren.mobilebanking.views.bcc.SpendLimitView;

import api.service.ServiceEndpoint;
import api.service.ServiceModule;
import app.adapter.CallbackAdapter;
import app.events3.Payload;
import app.network.TraceHelper;
import app.ui.UiUtils;
import app.alerts.FeatureFlags;
import androidx.recyclerview.widget.DefaultItemAnimator;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SpendLimitActivity extends BaseActivity {
    public SpendLimitView spendLimitView;
    public String accountNickName;
    public String accountNo;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        pageName = "spendLimit";
        super.onCreate(savedInstanceState);
        SpendLimitView spendLimitView = new SpendLimitView(getLayoutInflater());
        this.spendLimitView = spendLimitView;
        setContentView(spendLimitView.rootView);
        this.accountNickName = getIntent().getStringExtra("accountNickName");
        this.accountNo = getIntent().getStringExtra("accountNo");
        // The callable creates a fresh BccBusinessLogic, registers it on the default bus, and tags
        // both it and the request with code 903 before executing the call. Its return value of 1
        // carries no data.
        callService(new Callable<Object>() {
            @Override
            public Object call() {
                String str = SpendLimitActivity.this.accountNo;
                BccBusinessLogic bccBusinessLogic = new BccBusinessLogic();
                bccBusinessLogic.eventBus = EventBus.getDefault();
                if (!bccBusinessLogic.eventBus.isRegistered(bccBusinessLogic)) {
                    bccBusinessLogic.eventBus.register(bccBusinessLogic);
                }
                bccBusinessLogic.requestCode = 903;
                CallbackAdapter callbackAdapter = new CallbackAdapter(ServiceModule.Bcc, ServiceEndpoint.getSpendLimit);
                callbackAdapter.setRequestCode(bccBusinessLogic.requestCode);
                // AccountIndex is sent as the accountNo extra turned into a string.
                callbackAdapter.setRequestParam("AccountIndex", str + "");
                callbackAdapter.createHolder().execute();
                return 1;
            }
        }, true);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // SpendLimitEditActivity sets 1001 after a successful save. Only then is the list hidden,
        // the progress bar shown and the limits fetched again.
        if (resultCode == 1001) {
            SpendLimitView spendLimitView = this.spendLimitView;
            spendLimitView.recyclerView.setVisibility(8);
            spendLimitView.progressBar.setVisibility(0);
            // This is the same request as in onCreate; the refreshed data arrives through onEvent,
            // which rebuilds the adapter.
            callService(new Callable<Object>() {
                @Override
                public Object call() {
                    String str = SpendLimitActivity.this.accountNo;
                    BccBusinessLogic bccBusinessLogic = new BccBusinessLogic();
                    bccBusinessLogic.eventBus = EventBus.getDefault();
                    if (!bccBusinessLogic.eventBus.isRegistered(bccBusinessLogic)) {
                        bccBusinessLogic.eventBus.register(bccBusinessLogic);
                    }
                    bccBusinessLogic.requestCode = 903;
                    CallbackAdapter callbackAdapter = new CallbackAdapter(ServiceModule.Bcc, ServiceEndpoint.getSpendLimit);
                    callbackAdapter.setRequestCode(bccBusinessLogic.requestCode);
                    callbackAdapter.setRequestParam("AccountIndex", str + "");
                    callbackAdapter.createHolder().execute();
                    return 1;
                }
            }, true);
        }
    }

    @Subscribe(sticky = true)
    public void onEvent(Payload payload) {
        switch (payload.code) {
            case 900: {
                // The model is built from the payload data and the nickname from the intent; its
                // first constructor argument is an empty string.
                SpendLimitViewModel model = new SpendLimitViewModel("", this.accountNickName, payload.data);
                SpendLimitView spendLimitView = this.spendLimitView;
                spendLimitView.progressBar.setVisibility(8);
                ArrayList list = new ArrayList<>();
                // The sub_user flag is read once per payload and copied into every row model.
                boolean isSubUser = FeatureFlags.getBoolean("sub_user");
                // First row shows the primary card summary
                list.add(new SpendLimitRecycleAdapterModel(0, model, null, isSubUser));
                int subCardCount;
                if (model.getSpendLimitViewList().size() != 0) {
                    double primaryLimit = 0.0;
                    subCardCount = 0;
                    // Each entry is visited once. A primary entry sets primaryLimit, with later
                    // primaries overwriting earlier ones, and each non-primary entry adds one
                    // type-1 row. For example, a primary with limit 5000 and two sub cards gives
                    // rows of types [0, 1, 1] and a subCardCount of 2.
                    for (int i = 0; model.getSpendLimitViewList().size() > i; i++) {
                        if (model.getSpendLimitViewList().get(i).getIsPrimary()) {
                            if (model.getSpendLimitViewList().get(i) != null) {
                                primaryLimit = model.getSpendLimitViewList().get(i)
                                        .getSpendLimitAmount();
                            }
                        } else {
                            subCardCount++;
                            SpendLimitViewListModel subCard = model.getSpendLimitViewList()
                                    .get(i);
                            list.add(new SpendLimitRecycleAdapterModel(1, null, subCard, isSubUser));
                        }
                    }
                    ((SpendLimitRecycleAdapterModel) list.get(0)).getSpendLimitViewModel()
                            .setTotalCreditLimit("" + primaryLimit);
                    // The header's total credit limit was just set by string concatenation, so
                    // 5000 becomes "5000.0", or "0.0" when no primary entry exists. Each
                    // decoration is removed before being added, so a repeated 900 payload, such as
                    // after an edit refresh, does not stack duplicate spacing and dividers.
                    spendLimitView.recyclerView.removeItemDecoration(spendLimitView.verticalSpaceDecoration);
                    spendLimitView.recyclerView.removeItemDecoration(spendLimitView.dividerDecoration);
                    spendLimitView.recyclerView.addItemDecoration(spendLimitView.verticalSpaceDecoration);
                    spendLimitView.recyclerView.addItemDecoration(spendLimitView.dividerDecoration);
                } else {
                    // An empty entry list leaves only the header row, and the empty-state row is
                    // added below.
                    subCardCount = 0;
                }
                // No sub cards: show the empty row instead
                if (subCardCount == 0) {
                    // Type 2 is the empty row. This branch also covers a list that holds only
                    // primary entries: a single primary yields rows [0, 2], and both decorations
                    // are stripped.
                    list.add(new SpendLimitRecycleAdapterModel(2, null, null, isSubUser));
                    spendLimitView.recyclerView.removeItemDecoration(spendLimitView.verticalSpaceDecoration);
                    spendLimitView.recyclerView.removeItemDecoration(spendLimitView.dividerDecoration);
                }
                // A new adapter replaces any previous one on every 900 payload, rather than
                // updating rows in place.
                spendLimitView.adapter = new SpendLimitAdapter(list,
                        (SpendLimitActivity) spendLimitView.rootView.getContext());
                spendLimitView.recyclerView.setItemAnimator(new DefaultItemAnimator());
                spendLimitView.recyclerView.setAdapter(spendLimitView.adapter);
                spendLimitView.recyclerView.setVisibility(0);
                break;
            }
            case 901:
            // 901 and 902 hide the progress bar and any progress overlay, then show the payload
            // text in a toolbar popup. Other codes do nothing here but are still removed from the
            // sticky store below.
            case 902: {
                SpendLimitView spendLimitView = this.spendLimitView;
                spendLimitView.progressBar.setVisibility(8);
                UiUtils.showProgress(this, false, false);
                Toolbar toolbar = spendLimitView.toolbar;
                UiUtils.showOrUpdatePopup(this, payload.text, toolbar);
                break;
            }
            default:
                break;
        }
        // Every handled or ignored payload is cleared from the sticky store, so it is not replayed
        // when onResume registers again.
        EventBus.getDefault().removeStickyEvent(payload);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        TraceHelper.enter(item);
        try {
            // Only this menu id navigates back, but every item is reported as handled.
            if (item.getItemId() == 16908332) {
                onBackPressed();
            }
            return true;
        } finally {
            TraceHelper.exit();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Paired with the registration in onResume, so payloads reach only the resumed screen and
        // sticky ones wait until then.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The check avoids a second registration, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public final BaseView getBaseView() {
        return this.spendLimitView;
    }
}
