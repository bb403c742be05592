/*
 * Shows the feedback screen built by AppFeedbackView and reacts to sticky CodedMessage results.
 * Code 102 shows a thank-you dialog that closes the activity on OK; codes 103, 104 and 105 show
 * the message in an error popup anchored to the view's toolbar. Bus registration follows onResume
 * and onPause, so results are received only in the foreground, and sticky ones arrive on return.
 */
package com.welriren.mobilebanking.controllers.activities;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.welriren.mobilebanking.views.AppFeedbackView;
import com.welriren.mobilebanking.views.BaseView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.events3.CodedMessage;
import app.network.TraceHelper;
import app.ui.UiUtils;

public class AppFeedbackActivity extends BaseActivity {

    public AppFeedbackView feedbackView;

    @Override
    public final void onBackPressed() {
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // pageName is assigned before super.onCreate, so the base class's onCreate already runs
        // with this value set.
        pageName = "feedback";
        super.onCreate(savedInstanceState);
        feedbackView = new AppFeedbackView(getLayoutInflater());
        setContentView(feedbackView.rootView);
    }

    @Subscribe(sticky = true)
    public void onEvent(CodedMessage response) {
        int code = response.code;
        String message = response.message;
        // Every handled code hides progress first. Any other code shows nothing, yet its event is
        // still removed below.
        switch (code) {

            case 102:
                UiUtils.showProgress(AppFeedbackActivity.this, false, false);
                AlertDialog.Builder builder2 = new AlertDialog.Builder(this);
                // Because the dialog is not cancelable, OK is the only way out, and it finishes
                // the activity.
                builder2.setMessage("Thank you for your valuable feedback!")
                        .setCancelable(false)
                        .setPositiveButton("OK",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                  finish();
                                    }
                                });
                AlertDialog alert2 = builder2.create();
                alert2.show();
                break;
            case 103:
                UiUtils.showProgress(AppFeedbackActivity.this, false, false);
                UiUtils.showErrorPopup(feedbackView.activity, feedbackView.toolbar, message, "",false,false);
                break;
            case 104:
                UiUtils.showProgress(AppFeedbackActivity.this, false, false);
                UiUtils.showErrorPopup(feedbackView.activity, feedbackView.toolbar, message, "",false,false);
                break;


            case 105:
                UiUtils.showProgress(AppFeedbackActivity.this, false, false);
                UiUtils.showErrorPopup(feedbackView.activity, feedbackView.toolbar, message, "",false,false);
                break;
        }

        // Removing the event for every code stops the same message from being delivered again at
        // the next onResume registration.
        EventBus.getDefault().removeStickyEvent(response);
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Unregistering here balances the register in onResume; EventBus throws if a subscriber is
        // registered twice.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public final void onResume() {
        super.onResume();
        EventBus.getDefault().register(this);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        TraceHelper.onMenuItemSelectedEnter(item);
        try
            {
                switch (item.getItemId()) {
                    case android.R.id.home:
                        finish();
                        return true;
                    default:
                        return true;
                }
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
