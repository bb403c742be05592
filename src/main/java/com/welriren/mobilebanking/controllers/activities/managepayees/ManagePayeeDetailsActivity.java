/*
 * Shows one payee's details and relays results to the screen that opened it. EventBus PayeeRequest
 * events of type 42 or 43 reuse this activity's own intent to start EditDeletePayeeActivity in
 * edit or delete mode with request code 3. onActivityResult turns that child's outcome into a
 * finish, a refresh flag, a returned PayeeModel, or a hop to PayBillActivity. Registration with
 * the bus happens in onCreate, is dropped in onPause and is restored in onResume.
 */
package com.welriren.mobilebanking.controllers.activities.managepayees;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import com.welriren.mobilebanking.controllers.activities.BaseActivity;
import com.welriren.mobilebanking.controllers.activities.billpay.PayBillActivity;
import com.welriren.mobilebanking.model.billpay.PayeeModelObject;
import com.welriren.mobilebanking.views.BaseView;
import com.welriren.mobilebanking.views.managepayees.ManagePayeeDetailsView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.events3.PayeeRequest;

import app.logging.Logger;

import app.network.TraceHelper;

public class ManagePayeeDetailsActivity extends BaseActivity
{
    public static final Logger logger = Logger.initLogger("ManagePayeeDetailsActivity");

    public ManagePayeeDetailsView view;


    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK)
        {
            // Request code 3 covers both EditDeletePayeeActivity and PayBillActivity, since both
            // are started with it from here.
            switch (requestCode)
            {
            case 3:
                // With null extras none of the branches match, and the result is ignored without
                // finishing.
                Bundle bundle = data.getExtras();
                // Branch order matters: a true payBillCancel wins over refresh_payeesList, which
                // wins over PayeeModel.
                if (bundle != null && bundle.getBoolean("payBillCancel"))
                {
                    finish();
                }
                else if (bundle != null && bundle.containsKey("refresh_payeesList"))
                {
                    Intent intentdata = (new Intent().putExtra("refresh_payeesList", true));
                    this.setResult(Activity.RESULT_OK, intentdata);
                    this.finish();
                }
                else if (bundle != null && bundle.containsKey("PayeeModel"))
                {
                    if (bundle.containsKey("gotoPayBillDetail"))
                    {// This is now in Review Screen & come from Manage Payee
                     // to Pay Bill.
                        data.removeExtra("gotoPayBillDetail");
                        data.getExtras();
                        data.replaceExtras(data);
                        // The returned intent is retargeted at PayBillActivity with the
                        // gotoPayBillDetail flag removed. Code 3 routes its result back through
                        // this same switch.
                        data.setClass(this, PayBillActivity.class);
                        startActivityForResult(data, 3);
                    }
                    else
                    {

                        PayeeModelObject payeeModelObject =
                            (PayeeModelObject) bundle.getSerializable("PayeeModel");

                        // Only the PayeeModel extra is passed up, and any other extras in the
                        // child's result are dropped.
                        setResult(Activity.RESULT_OK, new Intent().putExtra("PayeeModel",
                            payeeModelObject));
                        finish();
                    }
                }
                else if (bundle != null && bundle.getBoolean("payBillCancel"))
                {
                    finish();
                }
                break;
            default:
                // For any other request code the child's data is passed up unchanged as an OK
                // result.
                setResult(Activity.RESULT_OK, data);
                finish();
                break;
            }
        }
        else if (resultCode == Activity.RESULT_CANCELED)
        {
            if (requestCode == 3)
            {
                // A cancelled child that carries fromManageOrAddPayee is reported upward as
                // RESULT_OK with its data, and every code-3 cancel closes this screen.
                if (data != null && data.getExtras() != null && data.getExtras().containsKey(
                    "fromManageOrAddPayee"))
                {
                    setResult(Activity.RESULT_OK, data);
                }
                finish();
            }
        }
    }


    @Override
    public final void onBackPressed()
    {
        // getIntent returns the same object onEvent edits, so after an edit or delete launch this
        // result carries the extras added there.
        setResult(Activity.RESULT_OK, getIntent());
        finish();
    }


    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        pageName = "managePayeeDetail";

        super.onCreate(savedInstanceState);

        // Registering here and guarding in onResume keeps the bus from seeing a second register
        // call for this object. greenrobot EventBus throws on a duplicate register.
        EventBus.getDefault().register(this);

        view = new ManagePayeeDetailsView(this.getLayoutInflater());
        setContentView(view.rootView);
    }


    @Subscribe
    public void onEvent(PayeeRequest event)
    {
        // Type 42 opens edit mode and also passes event.sequence as "flag". Type 43 opens delete
        // mode, and any other type is ignored. The payload must be a PayeeModelObject or the cast
        // throws.
        switch (event.type)
        {
        case 42:
            Intent intentedit = getIntent();
            // The launching intent itself is retargeted, so its original extras travel to
            // EditDeletePayeeActivity along with payee_list and action.
            getIntent().setClass(this, EditDeletePayeeActivity.class);
            Bundle extrasedit = new Bundle();
            extrasedit.putSerializable("payee_list", (PayeeModelObject) event.payload);
            intentedit.putExtra("action", "edit");
            intentedit.putExtra("flag", event.sequence);
            intentedit.putExtras(extrasedit);
            startActivityForResult(intentedit, 3);
            break;
        case 43:
            Intent intentdel = getIntent();
            getIntent().setClass(this, EditDeletePayeeActivity.class);
            Bundle extrasdel = new Bundle();
            extrasdel.putSerializable("payee_list", (PayeeModelObject) event.payload);
            intentdel.putExtra("action", "delete");
            intentdel.putExtras(extrasdel);
            startActivityForResult(intentdel, 3);
            break;
        }
    }


    @Override
    public final boolean onOptionsItemSelected(MenuItem item)
    {
        TraceHelper.onMenuItemSelectedEnter(item);
        try {
            switch (item.getItemId()) {
            case android.R.id.home:
        	// The home arrow follows the back path, returning RESULT_OK with the launching intent.
        	onBackPressed();
                return true;
            }
            return super.onOptionsItemSelected(item);
        }finally{
            TraceHelper.onMenuItemSelectedExit();
	  }
    }


    @Override
    public final void onPause()
    {
        super.onPause();
        // Unregistering here means PayeeRequest events posted while paused are not delivered to
        // this screen.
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
        return view;
    }
}
