/*
 * Shows the email update screen, whose view is built from the launch intent's extras. Home hides
 * the soft keyboard and finishes; other menu items go to the base class. The keyboard is also
 * hidden on pause, so it does not stay up over the next screen.
 */
package com.welriren.mobilebanking.controllers.activities.alertsettings;

import android.os.Bundle;
import android.view.MenuItem;

import com.welriren.mobilebanking.controllers.activities.BaseActivity;
import com.welriren.mobilebanking.views.BaseView;
import com.welriren.mobilebanking.views.alertsettings.UpdateEmailActivityView;

import app.network.TraceHelper;

import app.ui.UiUtils;

public class UpdateEmailActivity extends BaseActivity {

    public UpdateEmailActivityView view;

    @Override
    public final void onCreate( final Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );
        view = new UpdateEmailActivityView( getLayoutInflater(), getIntent().getExtras() );
        setContentView( view.rootView );
    }

    @Override
    public final boolean onOptionsItemSelected( MenuItem item ) {
        // The finally block stops the trace on both the home branch and the super branch.
        TraceHelper.start( item );
        try {
            final int id = item.getItemId();
            if ( id == android.R.id.home ) {
                UiUtils.hideSoftKeyboard2( this );
                finish();
                return true;
            } else {
                return super.onOptionsItemSelected( item );
            }
        } finally {
            TraceHelper.stop();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        UiUtils.hideSoftKeyboard2( this );
    }

    @Override
    public final BaseView getBaseView() {
        return view;
    }

}
