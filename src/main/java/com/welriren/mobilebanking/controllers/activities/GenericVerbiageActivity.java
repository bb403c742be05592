/*
 * Shows the GenericVerbiageView content under the page name "privacyNotice"; selecting any options
 * item closes it.
 */
package com.welriren.mobilebanking.controllers.activities;

import android.os.Bundle;
import android.view.MenuItem;

import com.welriren.mobilebanking.views.BaseView;
import com.welriren.mobilebanking.views.GenericVerbiageView;

import app.network.TraceHelper;

public class GenericVerbiageActivity extends BaseActivity {

	@Override
	public final void onCreate(Bundle savedInstanceState)
        {
		pageName = "privacyNotice";
        super.onCreate(savedInstanceState);
        GenericVerbiageView view = new GenericVerbiageView(getLayoutInflater());
        setContentView(view.rootView);
    }

	@Override
	public final boolean onOptionsItemSelected(MenuItem item)
    {
        TraceHelper.onMenuItemSelectedEnter(item);
        try
        {
        	// Every menu item finishes the activity, not only Up. The finally block still closes
        	// the trace.
        	finish();
        	return true;
        }
        finally
        {
            TraceHelper.onMenuItemSelectedExit();
        }
	}

    @Override
    public final BaseView getBaseView() {
        return null;
    }

}
