/*
 * Shows the profile update screen, building its view from the launch intent's extras. When
 * contactPreference has been set, both the back key and the home button return it to the caller
 * under "contactPreference" with RESULT_OK. When it is still null, back falls through to the
 * default handling, and home finishes without setting a result. The soft keyboard is hidden on
 * home and on pause.
 */
package com.welriren.mobilebanking.controllers.activities.alertsettings;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import com.welriren.mobilebanking.controllers.activities.BaseActivity;
import com.welriren.mobilebanking.model.alertsettings.ContactPreferencesModel;
import com.welriren.mobilebanking.views.BaseView;
import com.welriren.mobilebanking.views.alertsettings.UpdateProfileActivityView;

import app.network.TraceHelper;

import app.ui.UiUtils;

public class UpdateProfileActivity extends BaseActivity {

    /**
     * Returned to the caller only when non-null; nothing in this class assigns it.
     */
    public ContactPreferencesModel contactPreference;
    public UpdateProfileActivityView view;

    @Override
    public final void onBackPressed() {
        // Checked before finishing so the caller gets the changed preferences; with none, the
        // default back behaviour is used.
        if ( contactPreference != null ) {
            Intent intent = new Intent();
            intent.putExtra( "contactPreference", contactPreference );
            setResult( RESULT_OK, intent );
            finish();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final void onCreate( final Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );
        view = new UpdateProfileActivityView( getLayoutInflater(), getIntent().getExtras() );
        setContentView( view.rootView );
    }

    @Override
    public final boolean onOptionsItemSelected( MenuItem item ) {
        // The trace is stopped in finally on both the home and the super branch.
        TraceHelper.start( item );
        try {
            final int id = item.getItemId();
            if ( id == android.R.id.home ) {
                UiUtils.hideSoftKeyboard2( this );
                // Unlike onBackPressed, home always finishes; without a preference no result is
                // set, so the caller gets whatever result the activity already had.
                if ( contactPreference != null ) {
                    Intent intent = new Intent();
                    intent.putExtra( "contactPreference", contactPreference );
                    setResult( RESULT_OK, intent );
                }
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
