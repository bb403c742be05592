/*
 * Hosts the screen where the user reviews a phone contact before it becomes the primary contact,
 * and drives the change through a chain of sticky EventBus events. Each step asks
 * AlertSettingsBusinessLogic to do one service call, passing a code to register, and a later case
 * of onEvent continues from it. The old primary contact id is kept in primaryContactId, so the old
 * primary is unset before the selected phone is set. Cases that end the flow show a dialog and
 * remove their sticky event, whose OK button finishes the activity with RESULT_OK.
 */
package com.welriren.mobilebanking.controllers.activities.alertsettings;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;

import com.welriren.mobilebanking.businesslogic.alertsettings.AlertSettingsBusinessLogic;
import com.welriren.mobilebanking.controllers.DialogActionListener;
import com.welriren.mobilebanking.controllers.activities.BaseActivity;
import com.welriren.mobilebanking.model.alertsettings.Alert;
import com.welriren.mobilebanking.model.alertsettings.ContactPreferencesModel;
import com.welriren.mobilebanking.model.alertsettings.MandatoryAlertModel;
import com.welriren.mobilebanking.views.BaseView;
import com.welriren.mobilebanking.views.alertsettings.ReviewPrimaryContactView;
import com.mtb.mbanking.sc.retail.prod.R;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONObject;

import app.prefs.AppSession;

import app.ui.UiUtils;

import app.alerts.AlertSettingsUtils;
import app.alerts.FeatureFlags;

import app.events3.AlertSettingsRequest;

import app.network.TraceHelper;

import app.logging.Logger;

import service.wl.HttpMethod;

import unnamed.ErrorLogger;

public class ReviewPrimaryContactActivity extends BaseActivity implements DialogActionListener {

    public ReviewPrimaryContactView view;
    public static final int DEFAULT_VALUE = 0;

    /**
     * Id of the phone that was primary when the flow began; it stays null until case 2085 or case
     * 2003 finds a primary phone in view.contactPrefs, and cases 2086, 2049 and the fallback in
     * 2090 use it.
     */
    public String primaryContactId = null;

    @Override
    public final void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );
        pageName = "reviewPrimaryMobilePhone";
        view = new ReviewPrimaryContactView( getLayoutInflater() );
        setContentView( view.rootView );
        // Registered here and again in onResume only if absent, because onPause unregisters;
        // sticky events posted while paused are then delivered on resume.
        EventBus.getDefault().register( this );
    }

    /**
     * Sticky delivery means the last event of each type is replayed on each registration, so every
     * branch that ends the flow removes its event to keep it from running again after a pause.
     */
    @Subscribe( sticky = true )
    public void onEvent( final AlertSettingsRequest data ) {
        switch ( data.code ) {
            case 2001: {
                AlertSettingsBusinessLogic businessLogic = AlertSettingsBusinessLogic.getInstance();
                businessLogic.register( data.code );
                businessLogic.fetchAlertPreferences();
                break;
            }
            case 2010: {
                UiUtils.showProgress( this, false, false );
                String errorMessage = data.message;
                // Two priorities show the message through the alert-settings helper, four are
                // forwarded as a non-sticky code 2037 event for other subscribers, and any other
                // priority gets a plain alert.
                if ( data.priority == 40186 || data.priority == 40185 ) {
                    AlertSettingsUtils.showAlertMessage( this, data.message );
                } else if ( data.priority == 40035
                        || data.priority == 40039 || data.priority == 40042
                        || data.priority == 40044 ) {
                    EventBus.getDefault().post( new AlertSettingsRequest( 2037, errorMessage ) );
                } else {
                    UiUtils.showAlert( "", data.message, this );
                }
                EventBus.getDefault().removeStickyEvent( data );
                break;
            }
            case 2011:
                UiUtils.showProgress( this, false, false );
                UiUtils.showAlert( "", data.message, this );
                EventBus.getDefault().removeStickyEvent( data );
                break;
            case 2035:
                UiUtils.showProgress( this, false, false );
                // The popup is closed and the spinner shown inside the callable, so they run only
                // when callService invokes it.
                callService( new Callable<Object>() {
                    @Override
                    public Object call() throws Exception {
                        UiUtils.closePopup2();
                        UiUtils.showProgress( ReviewPrimaryContactActivity.this, true, false );
                        AlertSettingsBusinessLogic businessLogic = AlertSettingsBusinessLogic.getInstance();
                        businessLogic.register( data.code );
                        businessLogic.enrollContact( data.message, data.alertId, pageName );
                        return 1;
                    }
                }, false );
                break;

            case 2036: {
                UiUtils.showProgress( this, false, false );
                // The activity's own launch intent is reused and retargeted, so these extras stay
                // on it and also come back through setResult(getIntent()) later.
                Intent intent = getIntent();
                intent.putExtra( "profile", "phone" );
                intent.putExtra( "phone_number", AlertSettingsUtils.formatPhoneNumber( data.message ) );
                intent.putExtra( "verify", true );
                intent.putExtra( "show_suspicious_enroll_check", false );
                intent.putExtra( "fromInterstitial", true );
                intent.putExtra( "isSuspiciousEnrollChecked", true );
                intent.putExtra( "contact_prefs_model", view.contactPrefs );
                intent.setClass( this, AddContactActivity.class );
                // The model has already been put in the intent; the view reference is cleared
                // here.
                view.contactPrefs = null;
                // Request code 11 is the one onActivityResult checks for.
                startActivityForResult( intent, 11 );
                break;
            }
            // Second half of the swap: with the old primary unset, the selected phone is set
            // primary under code 2080, whose case shows the success dialog.
            case 2082:
                runContactAction( 2080, view.selectedPhone.getId(), "Set_Primary" );
                break;
            // Unsets the old primary under code 2082, whose case then sets the selected phone.
            case 2049:
                runContactAction( 2082, primaryContactId, "UnSet_Primary" );
                break;

            case 2086:
                // Nothing to unset when the selected phone is already primary, no primary was
                // found, or the ids match ignoring case, so the flow ends with the success dialog.
                if ( view.selectedPhone.isPrimary() || TextUtils.isEmpty( primaryContactId ) || primaryContactId
                        .equalsIgnoreCase( view.selectedPhone.getId() ) ) {
                    UiUtils.showProgress( this, false, false );
                    UiUtils.showDialogWithButton( this, "", getResources().getString( R.string.msg_success_primary_update ), getResources().getString( R.string.ok ), this );
                    EventBus.getDefault().removeStickyEvent( data );
                } else {
                    // With the flag on, mobile contact alerts are deleted first under code 2090,
                    // whose case rebuilds the account alerts before the unset; with it off, the
                    // old primary is unset straight away.
                    if ( FeatureFlags.isFeatureEnabled( "SuspiciousActivity2wayDebitAlert" ) ) {
                        callService( new Callable<Object>() {
                            @Override
                            public Object call() throws Exception {
                                final ArrayList<MandatoryAlertModel> list = ( ArrayList<MandatoryAlertModel> ) AppSession.getInstance().getObject( "mandatoryAlertSettings" );
                                AlertSettingsBusinessLogic businessLogic = AlertSettingsBusinessLogic.getInstance();
                                businessLogic.register( 2090 );
                                businessLogic.deleteMobileContactAlerts( list );
                                return 1;
                            }
                        }, false );
                    } else {
                        runContactAction( 2082, primaryContactId, "UnSet_Primary" );
                    }

                }
                break;

            case 2085: {

                // Remembers the first primary phone; if none is primary, primaryContactId keeps
                // its prior value.
                for ( ContactPreferencesModel.Phone phone : view.contactPrefs.getPhoneList() ) {
                    if ( phone.isPrimary() ) {
                        primaryContactId = phone.getId();
                        break;
                    }
                }

                if ( TextUtils.isEmpty( primaryContactId ) ) {

                    // No existing primary, so there is nothing to unset and the selected phone is
                    // set directly.
                    runContactAction( 2080, view.selectedPhone.getId(), "Set_Primary" );
                } else {

                    final String id = view.selectedPhone.getId();
                    // The list is read before the callable runs, so the call uses the session
                    // value as it stood at this point.
                    final ArrayList<MandatoryAlertModel> list = ( ArrayList<MandatoryAlertModel> ) AppSession.getInstance().getObject( "mandatoryAlertSettings" );

                    callService( new Callable<Object>() {
                        @Override
                        public Object call() throws Exception {
                            AlertSettingsBusinessLogic businessLogic = AlertSettingsBusinessLogic.getInstance();
                            businessLogic.register( 2086 );
                            businessLogic.updateSuspiciousAlertContacts( list, primaryContactId, id, true );
                            return 1;
                        }
                    }, false );
                }

                break;
            }

            case 2003:
                // For this priority the failure is not shown; the current primary is looked up
                // again and the unset/set chain continues as in case 2049.
                if ( data.priority == 40041 ) {
                    for ( ContactPreferencesModel.Phone phone : view.contactPrefs.getPhoneList() ) {
                        if ( phone.isPrimary() ) {
                            primaryContactId = phone.getId();
                            break;
                        }
                    }
                    runContactAction( 2082, primaryContactId, "UnSet_Primary" );
                } else {
                    UiUtils.showProgress( this, false, false );
                    UiUtils.showDialog( this, "", data.message, this );
                    EventBus.getDefault().removeStickyEvent( data );
                }

                break;
            case 2090:
                // Any exception is logged and ends the flow with the failure dialog.
                try {
                    // Builds one JSON entry per mandatory-alert account that has at least one
                    // alert of type id 10; each such alert becomes an AlertType 48 object listing
                    // the selected phone, or an empty Contacts array when no phone is selected or
                    // its id is empty.
                    final ArrayList<MandatoryAlertModel> list = ( ArrayList<MandatoryAlertModel> ) AppSession.getInstance().getObject( "mandatoryAlertSettings" );
                    if ( list != null && list.size() > 0 ) {

                        JSONArray jsonArray = new JSONArray();
                        for ( MandatoryAlertModel model : list ) {

                            JSONObject accountKeyObj = new JSONObject();
                            accountKeyObj.put( "AccountIndex", String.valueOf( model.getAccountIndex() ) );
                            JSONObject accountObj = new JSONObject();
                            accountObj.put( "AccountKey", accountKeyObj );
                            JSONArray alertArray = new JSONArray();
                            for ( Alert alert : model.getAlertsList() ) {

                                if ( alert.getAlertType().getId() == 10 ) {
                                    JSONObject alertObj = new JSONObject();
                                    JSONObject alertTypeObj = new JSONObject();
                                    alertTypeObj.put( "Id", 48 );

                                    alertObj.put( "AlertType", alertTypeObj );
                                    JSONArray contactsArray = new JSONArray();
                                    if ( view.selectedPhone != null ) {
                                        if ( !TextUtils.isEmpty( view.selectedPhone.getId() ) ) {
                                            JSONObject contactObj = new JSONObject();
                                            JSONObject contactTypeObj = new JSONObject();
                                            contactTypeObj.put( "Id", view.selectedPhone.getContactType().getContactId() );
                                            contactObj.put( "Id", view.selectedPhone.getId() );
                                            contactObj.put( "ContactType", contactTypeObj );
                                            contactsArray.put( contactObj );
                                        }
                                    }

                                    alertObj.put( "Contacts", contactsArray );
                                    alertArray.put( alertObj );
                                }
                            }
                            // Accounts with no matching alert are skipped, so two accounts where
                            // only one has a type-10 alert give a one-element array.
                            if ( alertArray.length() > 0 ) {
                                accountObj.put( "Alerts", alertArray );
                                jsonArray.put( accountObj );
                            }
                        }

                        // If no account produced an entry there is nothing to save and the unset
                        // step runs directly; otherwise the save is registered under 2049, whose
                        // case does the unset.
                        if ( jsonArray.length() > 0 ) {
                            AlertSettingsBusinessLogic businessLogic = AlertSettingsBusinessLogic.getInstance();
                            businessLogic.register( 2049 );
                            businessLogic.saveOrUpdateAccountAlerts( HttpMethod.post, jsonArray );
                        } else {
                            runContactAction( 2082, primaryContactId, "UnSet_Primary" );
                        }
                    } else {
                        // A missing or empty list skips the save by posting code 2049 as a sticky
                        // event, so this handler moves on to the unset step itself.
                        EventBus.getDefault().postSticky( new AlertSettingsRequest( 2049, "" ) );
                    }
                } catch ( Exception e ) {
                    Logger.initLogger( this.getClass().getName() );
                    Logger.logMessage( e.getMessage() );
                    UiUtils.showProgress( this, false, false );
                    UiUtils.showDialogWithButton( this, "", getResources().getString( R.string.err_msg_primary_failed ), getResources().getString( R.string.ok ), this );
                    EventBus.getDefault().removeStickyEvent( data );
                }

                break;

            case 2080:
                UiUtils.showProgress( this, false, false );
                UiUtils.showDialogWithButton( this, "", getResources().getString( R.string.msg_success_primary_update ), getResources().getString( R.string.ok ), this );
                EventBus.getDefault().removeStickyEvent( data );
                break;

            // Primary contact update failed
            case 2081:
            case 2083:
            case 2088:
            case 2091:
            case 2092:
                UiUtils.showProgress( this, false, false );
                UiUtils.showDialogWithButton( this, "", getResources().getString( R.string.err_msg_primary_failed ), getResources().getString( R.string.ok ), this );
                EventBus.getDefault().removeStickyEvent( data );
                break;

        }
    }

    /**
     * Runs updatePrimaryIndicator for one contact through callService, passing code to register so
     * the matching case above handles the next step; action is "Set_Primary" or "UnSet_Primary" in
     * this class.
     */
    public final void runContactAction( final int code, final String contactId, final String action ) {
        callService( new Callable<Object>() {
            @Override
            public Object call() throws Exception {
                AlertSettingsBusinessLogic businessLogic = AlertSettingsBusinessLogic.getInstance();
                businessLogic.register( code );
                businessLogic.updatePrimaryIndicator( contactId, action, pageName );
                return 1;
            }
        }, false );
    }

    @Override
    public final boolean onOptionsItemSelected( MenuItem item ) {
        // Every menu item is consumed (returns true); only the home button logs the back event and
        // closes the screen.
        TraceHelper.start( item );
        try {
            int id = item.getItemId();
            if ( id == android.R.id.home ) {
                logAnalytics( "reviewPrimaryBack", pageName );
                finish();
            }
            return true;
        } finally {
            TraceHelper.stop();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        EventBus.getDefault().unregister( this );
    }

    @Override
    public final void onResume() {
        super.onResume();
        if ( !EventBus.getDefault().isRegistered( this ) ) {
            EventBus.getDefault().register( this );
        }
    }

    @Override
    public final void onActivityResult( int requestCode, int resultCode, final Intent data ) {
        super.onActivityResult( requestCode, resultCode, data );
        // On RESULT_OK from the add-contact screen, contact preferences are fetched again under
        // code 2005; a cancel still finishes with RESULT_OK, and any other code is passed back to
        // the caller as it is.
        if ( requestCode == 11 ) {
            if ( resultCode == RESULT_OK ) {
                callService( new Callable<Object>() {
                    @Override
                    public Object call() {
                        UiUtils.showProgress( ReviewPrimaryContactActivity.this, true, false );
                        AlertSettingsBusinessLogic businessLogic = AlertSettingsBusinessLogic.getInstance();
                        businessLogic.register( 2005 );
                        businessLogic.fetchContactPreferences();
                        return 1;
                    }
                }, true );
            } else if ( resultCode == RESULT_CANCELED ) {
                setResult( RESULT_OK, getIntent() );
                finish();
            } else {
                setResult( resultCode, getIntent() );
                finish();

            }
        }
    }

    @Override
    public final void onPositiveAction() {
        setResult( RESULT_OK, getIntent() );
        finish();
    }

    @Override
    public final void onNegativeAction() {

    }

    @Override
    public final BaseView getBaseView() {
        return view;
    }
}
