/*
 * Lists the user's payees and refreshes that list from service events and results of child
 * screens. Sticky BillPayFormState events drive the list. Type 500 starts the payee-list service
 * call, 501 binds the returned payee data, and 502 and 504 report errors. Results with request
 * code 3 from add, edit, delete or pay screens trigger resetPayeeList, which clears and reloads
 * the list. The subscriber is registered in onCreate and onResume and unregistered in onPause.
 */
package com.welriren.mobilebanking.controllers.activities.managepayees;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import com.welriren.mobilebanking.businesslogic.billpay.BillPayBusinessLogic;
import com.welriren.mobilebanking.controllers.activities.BaseActivity;
import com.welriren.mobilebanking.model.billpay.PayeeModelObject;
import com.welriren.mobilebanking.views.BaseView;
import com.welriren.mobilebanking.views.managepayees.ManagePayeesView;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.adapter.CallbackAdapter;

import api.service.ServiceModule;
import api.service.ServiceEndpoint;
import api.service.ServiceDispatcher;

import app.ui.UiUtils;
import app.ui.AppUtils;

import app.events3.BillPayFormState;

import app.logging.Logger;

import app.network.TraceHelper;

import unnamed.ErrorLogger;

public class ManagePayeesActivity extends BaseActivity
{
    public static final Logger logger = Logger.initLogger("ManagePayeesActivity");

    public ManagePayeesView view;


    /**
     * Clears the shown payees and reloads the list when any activity to manage payee (add,edit,delete) is completed
     * successfully.
     */
    public final void resetPayeeList(boolean flag)
    {
        // A false flag leaves the shown list and the no-payee layout untouched.
        if (flag)
        {
            if (view.layoutNoPayee.getVisibility() == View.VISIBLE)
            {
                // The empty-state layout is hidden and the old rows are cleared, with the adapter
                // told of the change, before loadPayees runs. This way stale rows and the empty
                // message disappear at once.
                view.layoutNoPayee.setVisibility(View.GONE);
            }
            if (view.items != null)
            {
                view.items.clear();
            }
            if (view.adapter != null)
            {
                view.adapter.notifyDataSetChanged();
            }
            view.loadPayees();
        }
    }


    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Only RESULT_OK is handled, so cancelled children leave the list as it is.
        if (resultCode == Activity.RESULT_OK)
        {
            switch (requestCode)
            {
            case 2:
                Intent intent = this.getIntent();
                // The launching intent is returned upward with an extra "result" holding
                // RESULT_OK.
                intent.putExtra("result", Activity.RESULT_OK);
                setResult(Activity.RESULT_OK, intent);
                finish();
                break;

            case 3:
                Bundle bundle = data.getExtras();
                if (bundle != null && bundle.containsKey("refresh_payeesList"))
                {
                    // The search text is cleared even when the flag is false. For example,
                    // refresh_payeesList=false makes resetPayeeList do nothing, but
                    // clearSearchText still runs.
                    resetPayeeList(bundle.getBoolean("refresh_payeesList"));
                    view.clearSearchText();
                }
                else if (bundle != null && bundle.containsKey("PayeeModel"))
                {
                    PayeeModelObject payeeModelObject =
                        (PayeeModelObject) bundle.getSerializable("PayeeModel");
                    // Any returned PayeeModel causes a full reload instead of updating a single
                    // row.
                    resetPayeeList(true);
                }
                else if (bundle != null && bundle.getBoolean("payBillCancel"))
                {
                    // Reached only when the extras have neither refresh_payeesList nor PayeeModel.
                    finish();
                }
                break;
            }

        }
    }


    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        pageName = "managePayees";
        super.onCreate(savedInstanceState);

        if (!EventBus.getDefault().isRegistered(this))
        {
            EventBus.getDefault().register(this);
        }

        view = new ManagePayeesView(this.getLayoutInflater(), getIntent().getExtras());
        setContentView(view.rootView);
    }

/**
     * Handles UI Events on receiving Message
     */
    @Subscribe(sticky = true)
    public void onEvent(BillPayFormState event)
    {
        String message = event.message;
        switch (event.type)
        {
        case 501:
            UiUtils.showProgress(this, false, false);
            view.bindPayeeModel(event.payee);
            EventBus.getDefault().removeStickyEvent(event);
            break;

        case 500:
            // Progress is shown and any open popup closed before the payee-list request starts.
            UiUtils.showProgress(this, true, false);
            UiUtils.closePopup2();
            try
            {
                // *****Trigger Payee List
                BillPayBusinessLogic billPayBusinessLogic = BillPayBusinessLogic.getInstance();
                // The singleton is initialized with 501, and its requestCode is attached to the
                // payee-list callback. Its pendingRequests count goes up just before the
                // dispatcher executes.
                billPayBusinessLogic.initialize(501);
                CallbackAdapter callbackAdapter =
                    new CallbackAdapter(ServiceModule.BillPay, ServiceEndpoint.payeeList);
                callbackAdapter.setRequestCode(billPayBusinessLogic.requestCode);
                ServiceDispatcher serviceDispatcher = callbackAdapter.createHolder();
                ++billPayBusinessLogic.pendingRequests;
                serviceDispatcher.execute();
            }
            catch (Exception exception)
            {
                // A failure while building or sending the request is only logged, and no other
                // state changes here.
                ErrorLogger.logException(exception, ErrorLogger.buildMessage("ManagePayeesActivity",
                    "Method:callPayeeListWS(), Type:Service Exception: "));
                Map regionZones = AppUtils.regionZones;
            }
            break;
        case 502:
            UiUtils.showProgress(this, false, false);

            // Event code 40400 shows the no-payee layout; every other code shows the event message
            // in a popup anchored to the toolbar.
            if (event.code == 40400)
            {
                view.layoutNoPayee.setVisibility(View.VISIBLE);
            }
            else
            {
                UiUtils.showOrUpdatePopup(this, message, this.view.toolbar);
            }
            EventBus.getDefault().removeStickyEvent(event);
            break;

        case 504:
            UiUtils.showProgress(this, false, false);
            UiUtils.showOrUpdatePopup(this, message, this.view.toolbar);
            EventBus.getDefault().removeStickyEvent(event);
            break;

        default:
            break;
        }
    }


    @Override
    public final boolean onOptionsItemSelected(MenuItem item)
    {
        TraceHelper.onMenuItemSelectedEnter(item);
        try {
            // Every item returns true. The home arrow finishes without setting a result, and other
            // items are consumed with no action.
            switch (item.getItemId()) {
            case android.R.id.home:
        	finish();
                break;
            default:
        	break;
            }
		return true;
	}finally{
                TraceHelper.onMenuItemSelectedExit();
	  }
    }


    @Override
    public final void onPause()
    {
        super.onPause();
        // While paused, BillPayFormState events are not delivered. Sticky ones wait until onResume
        // registers again.
        EventBus.getDefault().unregister(this);
    }


    @Override
    public final void onResume()
    {
        super.onResume();
        if (!EventBus.getDefault().isRegistered(this))
        {
            EventBus.getDefault().register(this);
        }
    }


    @Override
    public final BaseView getBaseView()
    {
        return (BaseView) view;
    }
}
