/*
 * Shows the mobile check deposit history and handles sticky DepositRequest events, where each
 * event's type selects a step. Pages are loaded through LoadHistoryTask: offset 0 on create, after
 * confirmed registration or after a true 416 result, and the event's depositIndex for later pages.
 * Events are received only between onResume and onPause. Every handled event is removed from the
 * sticky store afterwards. For status 40120, enrolment errors get their trailing phone number
 * turned into a tel link before being shown in the permission state area.
 */
package com.welriren.mobilebanking.controllers.activities.deposit;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.welriren.mobilebanking.businesslogic.deposit.MCDBusinessLogic;
import com.welriren.mobilebanking.controllers.activities.BaseActivity;
import com.welriren.mobilebanking.views.BaseView;
import com.welriren.mobilebanking.views.deposit.MCDHistoryView;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import api.service.ServiceEndpoint;
import api.service.ServiceModule;

import app.adapter.CallbackAdapter;
import app.logging.Logger;
import app.network.TraceHelper;
import app.ui.AppUtils;
import app.ui.UiUtils;

import app.events3.DepositRequest;

import flags.AlertFlags;

import unnamed.ErrorLogger;

public class MCDHistoryActivity extends BaseActivity {
    public final Logger logger = Logger.initLogger(getClass().getSimpleName());
    public MCDHistoryView mcdView;
    /**
     * Offset of the first page, used on create and on each reload from the start.
     */
    public static final int INITIAL_OFFSET = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        pageName = "depositsHistory";
        super.onCreate(savedInstanceState);
        mcdView = new MCDHistoryView(getLayoutInflater());
        setContentView(mcdView.rootView);
        // Clearing the flag here stops the onResume that follows from clearing the list and
        // posting a refresh right after the first load has started.
        AlertFlags.refreshDepositHistory = false;

        LoadHistoryTask task = new LoadHistoryTask(this);
        task.offset = INITIAL_OFFSET;
        callService(task, true);
    }

    @Override
    public final BaseView getBaseView() {
        return mcdView;
    }

    /**
     * Expects the text to end with a 14-character phone number followed by one more character. The
     * number is taken from indices length-15 to length-2, and the last 15 characters are replaced
     * by an anchor followed by a period. For example, in text of length 40, indices 25 to 38 form
     * the number. Text shorter than 15 characters makes substring throw; the exception is logged
     * and the text is returned unchanged.
     */
    public final String appendAnchorTag(String error) {
        try {
            int number = error.length();
            String phoneNo = error.substring(number - 15, number - 1);
            String anchorTag = "<a href='tel:" + phoneNo + "'>" + phoneNo + "</a>.";
            error = error.replace(error.substring(number - 15, number), anchorTag);
        } catch (Exception ex) {
            ErrorLogger.logError(ex, new StringBuilder("Method:appendAnchorTag(), Type:Incorrect index for substring: "), logger);
            Map properties = AppUtils.regionZones;
        }
        return error;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // requestCode is not passed on, so results from every request are handled the same way.
        handleActivityResult(intent, resultCode);
    }

    /**
     * With sticky delivery, an event posted while the activity was unregistered still arrives when
     * onResume registers it again.
     */
    @Subscribe(sticky = true)
    public void onEvent(DepositRequest  result) {
        String message = "";
        int type = result.type;
        switch (type) {
            // A confirmed and submitted result reloads the first page. A confirmed result that was
            // not submitted shows the NotEnrolled state. An unconfirmed result only hides the
            // progress indicator.
            case 401:
                boolean isConfirmed = result.confirmed;
                if (isConfirmed) {
                    boolean isRegistered = result.submitted;
                    if (isRegistered) {
                        LoadHistoryTask task = new LoadHistoryTask(this);
                        task.offset = INITIAL_OFFSET;
                        callService(task, true);
                    } else {
                        mcdView.showPermissionState("NotEnrolled");
                    }
                }
                UiUtils.showProgress(this, false, false);
                break;
            case 402:
                // For 402 the event's fields carry error data: depositId holds the message,
                // accountNumber the error code and frequency the numeric status.
                String errMessage = result.depositId;
                String errCode = "";
                int code = result.frequency;
                errCode = result.accountNumber;
                message = "Method:onEvent(), Type:MCD Failed: null";
                logger.logMessage(message);
                // Only status 40120 gets the phone link. The message is preferred over the code,
                // and when both are null or empty a fixed unavailability text is shown instead.
                if (code == 40120) {
                    if (errMessage != null && !errMessage.isEmpty()) {
                        errMessage = appendAnchorTag(errMessage);
                        mcdView.showPermissionState(errMessage);
                    } else if (errCode != null && !errCode.isEmpty()) {
                        errCode = appendAnchorTag(errCode);
                        mcdView.showPermissionState(errCode);
                    } else {
                        errMessage = "Mobile Banking is temporarily unavailable. We're sorry for the inconvenience.";
                        mcdView.showPermissionState(errMessage);
                    }
                } else {
                    if (errMessage != null && !errMessage.isEmpty()) {
                        mcdView.showPermissionState(errMessage);
                    } else if (errCode != null && !errCode.isEmpty()) {
                        mcdView.showPermissionState(errCode);
                    } else {
                        errMessage = "Mobile Banking is temporarily unavailable. We're sorry for the inconvenience.";
                        mcdView.showPermissionState(errMessage);
                    }
                }
                UiUtils.showProgress(this, false, false);
                break;
            case 403:
                message = "Method:onEvent(), Type:MCD error: null";
                logger.logMessage(message);
                Toolbar toolbar = mcdView.toolbar;
                // For 403, depositId carries the popup text.
                UiUtils.showErrorPopup(mcdView.rootView.getContext(), toolbar, result.depositId, "", false, false);
                UiUtils.showProgress(this, false, false);
                break;
            case 417:
                //MCD History response
                mcdView.hidePaginationProgress();
                mcdView.showHistory();
                UiUtils.showProgress(this, false, false);
                break;

            case 420:
                // 420 loads the next page using depositIndex as the offset. For example, an index
                // of 50 asks for entries from 50 on, which matches the page size of 50.
                int index = result.depositIndex;
                LoadHistoryTask nextPageTask = new LoadHistoryTask(this);
                nextPageTask.offset = index;
                callService(nextPageTask, true);
                break;

            case 416:
                String param = result.depositId;
                // Reloads only when the parameter is exactly the string true; null, empty and any
                // other value are ignored.
                if(!TextUtils.isEmpty(param) && param.equals("true")) {
                    LoadHistoryTask task = new LoadHistoryTask(this);
                    task.offset = INITIAL_OFFSET;
                    callService(task, true);
                }
                break;

            case 419:
                MCDBusinessLogic businessLogic = MCDBusinessLogic.getInstance();
                // 419 starts the enrolment request with request code 416, the same number as the
                // case above that reloads history.
                businessLogic.beginRequest(416);
                ErrorLogger.sendRequest(new CallbackAdapter(ServiceModule.Mcd, ServiceEndpoint.enroll), businessLogic.requestCode);
                break;
        }
        // Runs for every type, including ones no case handles, so the event is not redelivered
        // when the activity registers again.
        EventBus.getDefault().removeStickyEvent(result);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // EventBus rejects a second registration of the same subscriber, so registration is
        // checked first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // When the refresh flag is set, the list is emptied and the adapter notified before the
        // request is posted. The flag is then cleared so the refresh happens once.
        if (AlertFlags.refreshDepositHistory) {
            mcdView.historyItems.clear();
            if (mcdView.adapter != null) {
                mcdView.adapter.notifyDataSetChanged();
            }
            EventBus.getDefault().post(new DepositRequest(0,0));
            AlertFlags.refreshDepositHistory = false;
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Pairs with the register in onResume, so events are handled only while the activity is
        // resumed, and sticky ones wait for the next resume.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The finally block makes TraceHelper.exit run on both return paths and when an exception
        // is thrown.
        TraceHelper.enter(item);
        try{
            if (item.getItemId() == android.R.id.home) {
                finish();
                return true;
            }
            boolean result = super.onOptionsItemSelected(item);
            return result;

        } finally {
            TraceHelper.exit();
        }
    }
}
