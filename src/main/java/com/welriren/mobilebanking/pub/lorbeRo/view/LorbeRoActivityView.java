/*
 * Drives a list screen and records bill-pay and transfer permission flags in AppSession. The
 * constructor inflates and binds the layout, sets up a vertical RecyclerView, registers on the
 * default EventBus and starts two permission requests tagged 532 (Payments) and 325 (Transfers).
 * It then clears the dispatcher's items and dispatches "endPoint0". Replies arrive as
 * ServiceResult and are re-posted as sticky BillPayFormState or TransferFormState, whose handlers
 * here write AUTHENTICATED_BILLPAY or AUTHENTICATED_TRANSFER. List and item events keep the
 * adapter in step with dispatcher.items.
 */
package com.welriren.mobilebanking.pub.lorbeRo.view;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welriren.mobilebanking.controllers.activities.BaseActivity;
import com.welriren.mobilebanking.pub.lorbeRo.activity.LorbeRoActivity;
import com.welriren.mobilebanking.pub.lorbeRo.adapter.LorbeRoActivityAdapter;
import com.welriren.mobilebanking.pub.lorbeRo.service.dialog.StringPredicate;
import com.welriren.mobilebanking.views.BaseView;
import com.welriren.mobilebanking.views.IView;
import com.mtb.mbanking.sc.retail.prod.R;

import app.prefs.AppSession;
import app.alerts.FeatureFlags;
import app.adapter.CallbackAdapter;
import app.events3.BillPayFormState;
import app.events3.ResultStatus;
import app.events3.ServiceResult;
import app.events3.TransferFormState;
import app.ui.AppUtils;
import api.service.ServiceEndpoint;
import api.service.ServiceModule;
import androidx.core.content.ContextCompat;

import lorbero.EndPointDispatcher;
import lorbero.EventMessage;
import lorbero.ItemEvent;
import lorbero.ListEvent;

import java.util.ArrayList;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

public class LorbeRoActivityView extends BaseView implements IView {

    /**
     * Its items list is replaced on the main thread by ScrollToLastTask whenever a ListEvent
     * arrives.
     */
    public final LorbeRoActivityAdapter adapter;
    @BindView(R.id.recycler_view_lorbero_activity)
    RecyclerView mRecyclerView;
    /**
     * Its items list is shared state: cleared before the first dispatch, trimmed on item events
     * and re-sent as a ListEvent.
     */
    public EndPointDispatcher dispatcher;
    public final BaseActivity activity;
    public final View rootView;
    @BindView(R.id.center_loader)
    ContentLoadingProgressBar pDialog;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    @BindView(R.id.welcome_widget_close_button)
    AppCompatImageView mCloseButton;

    /**
     * Order matters: binding must precede any use of the bound fields, and onShow registers before
     * the requests run, so a non-sticky ServiceResult posted for them finds a subscriber.
     */
    public LorbeRoActivityView(LayoutInflater layoutInflater, LorbeRoActivity activity) {

        this.activity = activity;
        dispatcher = new EndPointDispatcher(activity);
        // Inflated with no parent, so the root carries no parent layout params.
        this.rootView = layoutInflater.inflate(R.layout.lorbero_activity_view, null);
        // Binding fills the @BindView fields; mCloseButton and mRecyclerView are used immediately
        // after.
        this.unbinder = ButterKnife.bind(this, rootView);

        mCloseButton.setOnClickListener(v -> activity.onBackPressed());

        adapter = new LorbeRoActivityAdapter();
        // The adapter starts with an empty list and shows nothing until the first ListEvent is
        // handled.
        adapter.items = new ArrayList<>();
        adapter.lastAnimatedPosition = -1;
        final LinearLayoutManager linearlayout = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setLayoutManager(linearlayout);


        onShow();


        // Request code 532 is what routes the reply to the bill-pay branch of
        // onEvent(ServiceResult).
        CallbackAdapter callbackAdapter = new CallbackAdapter(ServiceModule.BillPay, ServiceEndpoint.permissions);
        callbackAdapter.setRequestCode(532);
        callbackAdapter.setRequestParam("Module", "Payments");
        // A sub-user session or the HAS_SUB_USERS flag asks for Detailed permissions; otherwise
        // Global is used.
        if (AppSession.getInstance().getBoolean("sub_user") || FeatureFlags.isEnabled("HAS_SUB_USERS")) {
            callbackAdapter
                    .setRequestParam("PermissionType", "Detailed");
        } else {
            callbackAdapter.setRequestParam("PermissionType", "Global");
        }

        callbackAdapter.createHolder().execute();


        // Code 325 routes the transfer reply to the TransferFormState path; this request is sent
        // with Global permissions whatever the user type.
        CallbackAdapter callbackAdapter1 = new CallbackAdapter(ServiceModule.Transfer, ServiceEndpoint.permissions);
        callbackAdapter1.setRequestCode(325);
        callbackAdapter1.setRequestParam("Module", "Transfers");
        callbackAdapter1.setRequestParam("PermissionType", "Global");

        callbackAdapter1.createHolder().execute();

        // Cleared first so the dispatch starts from an empty list rather than leftovers from an
        // earlier run.
        dispatcher.items.clear();
        dispatcher.dispatch("endPoint0", "");

    }

    /**
     * Being sticky, events posted before registration are still delivered when onShow registers.
     */
    @Subscribe(sticky = true)
    public void onEvent(EventMessage item) {
        if (item instanceof ListEvent) {
            // Adapter and scroll changes must happen on the main thread, so the work is handed to
            // ScrollToLastTask.
            ContextCompat.getMainExecutor(activity).execute(new ScrollToLastTask(this, item));
        }
        if (item instanceof ItemEvent) {
            EndPointDispatcher dispatcher = this.dispatcher;
            ItemEvent itemClickEvent = (ItemEvent) item;
            // drop the matching item, republish the list and load the next widget
            dispatcher.items.removeIf(new StringPredicate(itemClickEvent.itemId, 3));
            // The new sticky ListEvent comes back into this same handler, which then schedules
            // ScrollToLastTask to refresh the adapter.
            EventBus.getDefault()
                    .postSticky(new ListEvent(dispatcher.items));
            dispatcher.loadWidget(itemClickEvent.widgetKey, itemClickEvent.widgetValue);
        }
        // Removing the sticky copy stops the same event being replayed after the next
        // onHide/onShow cycle.
        EventBus.getDefault()
                .removeStickyEvent(item);
    }

    @Override
    public final void onShow() {
        // The check avoids registering twice when onShow is called again, which EventBus rejects.
        if (!EventBus.getDefault()
                .isRegistered(this)) {
            EventBus.getDefault()
                    .register(this);
        }
    }

    @Override
    public final void onHide() {
        // The check skips unregistering when the view was never registered or is already
        // unregistered.
        if (EventBus.getDefault()
                .isRegistered(this)
        ) {
            EventBus.getDefault()
                    .unregister(this);
        }
    }



    /**
     * Example: type 532 with the sub_user flag stores firstFlag; without it, USER_TYPE "R" stores
     * secondFlag and any other user type stores true. Any type other than 532 stores false.
     */
    @Subscribe(sticky = true)
    public void onEvent(BillPayFormState billPayAccess) {
        if (billPayAccess.type == 532) {
            if (FeatureFlags.isEnabled("sub_user")) {
                AppSession.getInstance()
                        .putBoolean("AUTHENTICATED_BILLPAY", billPayAccess.firstFlag);
            } else {
                final String userType = AppSession.getInstance()
                        .getString("USER_TYPE");

                if (userType.equals("R")) {
                    AppSession.getInstance()
                            .putBoolean("AUTHENTICATED_BILLPAY", billPayAccess.secondFlag);
                } else {
                    AppSession.getInstance()
                            .putBoolean("AUTHENTICATED_BILLPAY", true);
                }
            }
        } else {
            AppSession.getInstance()
                    .putBoolean("AUTHENTICATED_BILLPAY", false);

        }
        EventBus.getDefault()
                .removeStickyEvent(billPayAccess);

    }


    /**
     * Code 532 is the bill-pay reply. Success is parsed into a sticky BillPayFormState, while
     * failure or bad JSON stores AUTHENTICATED_BILLPAY false. Other codes go to the transfer
     * branch.
     */
    @Subscribe
    public void onEvent(ServiceResult result) {
        final int requestCode = result.code;
        final String jsonString = result.message;
        final ResultStatus status = result.status;
        if (requestCode == 532) {
            if (status == ResultStatus.success) {
                if (requestCode == 532) {
                    try {
                        // getBoolean throws JSONException when a key is missing or not boolean,
                        // which sends the flow to the catch block.
                        final JSONObject response = new JSONObject(jsonString);
                        final BillPayFormState keys = new BillPayFormState(result.code, response.getBoolean("HasAccess"), response.getBoolean("IsTransAuthenticated"), response.getBoolean("CanCreateTransaction"), response.getBoolean("CanApproveTransaction"));
                        EventBus.getDefault()
                                .postSticky(keys);
                    } catch (JSONException exception) {
                        AppSession.getInstance()
                                .putBoolean("AUTHENTICATED_BILLPAY", false);

                        final Map regionZones = AppUtils.regionZones;
                    }
                }
            } else {
                AppSession.getInstance()
                        .putBoolean("AUTHENTICATED_BILLPAY", false);

            }
            EventBus.getDefault()
                    .removeStickyEvent(result);

        } else {
            // A successful reply with a code other than 325, 1325 or 1332 changes no session
            // value; it only has its sticky copy removed.
            if (status == ResultStatus.success) {
                if (requestCode == 325 || requestCode == 1325 || requestCode == 1332) {
                    try {
                        final JSONObject response2 = new JSONObject(jsonString);
                        final boolean bilHasAccess = response2.getBoolean("HasAccess");
                        final boolean bilCanCreate = response2.getBoolean("CanCreateTransaction");
                        final boolean bilIsPending = response2.getBoolean("IsTransAuthenticated");
                        // The constructor arguments are has-access, can-create and
                        // is-authenticated, in that order.
                        final TransferFormState transferPermissions = new TransferFormState(result.code, bilHasAccess, bilCanCreate, bilIsPending);
                        EventBus.getDefault()
                                .postSticky(transferPermissions);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        AppSession.getInstance()
                                .putBoolean("AUTHENTICATED_TRANSFER", false);

                    }
                }
            } else {
                AppSession.getInstance()
                        .putBoolean("AUTHENTICATED_TRANSFER", false);

            }
            EventBus.getDefault()
                    .removeStickyEvent(result);

        }
    }


    /**
     * Example: code 303 or 305 stores false, and code 325 stores firstFlag if thirdFlag is set,
     * otherwise false. Codes such as 1325 or 1332 leave AUTHENTICATED_TRANSFER as it was.
     */
    @Subscribe(sticky = true)
    public void onEvent(final TransferFormState transferPermissions) {
        final int code = transferPermissions.type;
        if (code == 303 || code == 305) {
            AppSession.getInstance()
                    .putBoolean("AUTHENTICATED_TRANSFER", false);
        } else if (code == 325) {
            if (transferPermissions.thirdFlag) {
                AppSession.getInstance()
                        .putBoolean("AUTHENTICATED_TRANSFER", transferPermissions.firstFlag);
            } else {
                AppSession.getInstance()
                        .putBoolean("AUTHENTICATED_TRANSFER", false);
            }
        }
        EventBus.getDefault()
                .removeStickyEvent(transferPermissions);

    }
}
