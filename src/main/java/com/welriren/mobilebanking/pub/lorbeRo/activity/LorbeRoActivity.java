/*
 * Hosts a LorbeRoActivityView: it builds the view in onCreate and forwards pause and resume to
 * onHide and onShow. In onDestroy it tears down the view's EndPointDispatcher by taking it off the
 * default EventBus, clearing its activity reference and items, and then dropping both references.
 * Pressing the home item acts as back.
 */
package com.welriren.mobilebanking.pub.lorbeRo.activity;

import android.os.Bundle;
import android.view.MenuItem;

import com.welriren.mobilebanking.controllers.activities.BaseActivity;
import com.welriren.mobilebanking.pub.lorbeRo.view.LorbeRoActivityView;
import com.welriren.mobilebanking.views.BaseView;

import app.network.TraceHelper;

import lorbero.EndPointDispatcher;

import org.greenrobot.eventbus.EventBus;

public class LorbeRoActivity extends BaseActivity {
    public LorbeRoActivityView widgetView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view receives this activity, and the dispatcher's activity field is later cleared in
        // onDestroy.
        this.widgetView = new LorbeRoActivityView(this.getLayoutInflater(), this);
        this.setContentView(this.widgetView.rootView);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        // Destroy datastore
        LorbeRoActivityView widgetView = this.widgetView;
        EndPointDispatcher dataStore = widgetView.dispatcher;
        // Unregistering is attempted only when the dispatcher is actually subscribed.
        if (EventBus.getDefault().isRegistered(dataStore))
            EventBus.getDefault().unregister(dataStore);

        // Once this runs, the dispatcher no longer refers to this destroyed activity or keeps its
        // items.
        dataStore.activity = null;
        dataStore.items.clear();

        widgetView.dispatcher = null;

        // From here widgetView is null, so onPause and onResume depend on the lifecycle never
        // calling them after onDestroy.
        this.widgetView = null;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The enter and exit calls are paired through finally, so the exit trace runs even if back
        // handling throws.
        TraceHelper.enterItemSelected(item);
        try {
            int itemId = item.getItemId();
            if (itemId == android.R.id.home) {
                this.onBackPressed();
            }

            // The home item still falls through to the superclass, and its result is what gets
            // returned.
            return super.onOptionsItemSelected(item);
        } finally {
            TraceHelper.exitItemSelected();
        }
    }

    @Override
    public final BaseView getBaseView() {
        // This activity gives no BaseView to callers of getBaseView.
        return null;
    }

    @Override
    public final void onPause() {
        super.onPause();
        this.widgetView.onHide();
    }

    @Override
    public final void onResume() {
        super.onResume();
        this.widgetView.onShow();
    }

}
