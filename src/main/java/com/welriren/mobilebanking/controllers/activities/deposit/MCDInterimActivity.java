/*
 * Shows an interim layout that closes on the first touch arriving at least one second after
 * creation; touches before that are ignored.
 */
package com.welriren.mobilebanking.controllers.activities.deposit;

import android.os.Bundle;
import android.view.MotionEvent;

import app.logging.Logger;

import com.welriren.mobilebanking.controllers.activities.BaseActivity;
import com.welriren.mobilebanking.views.BaseView;
import com.mtb.mbanking.sc.retail.prod.R;

public class MCDInterimActivity extends BaseActivity {
    public final Logger logger = Logger.initLogger(getClass().getSimpleName());
    /**
     * Creation time in milliseconds, measured by the touch check; the closing touch resets it.
     */
    public long startTime;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    	startTime = System.currentTimeMillis();
        setContentView(R.layout.activity_mcdinterim);
    }

    @Override
    public final BaseView getBaseView() {
        return null;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
    	// Ignore touches during the first second
    	if ((System.currentTimeMillis() - startTime) < 1000) {
    		return false;
    	}
    	startTime = System.currentTimeMillis();
    	// finish only schedules the close, so the touch is still passed to the base handler and
    	// its result returned.
    	finish();
		return super.onTouchEvent(event);
	}
}
