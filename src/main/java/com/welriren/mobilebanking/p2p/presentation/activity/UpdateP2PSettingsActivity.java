/*
 * Hosts the P2P settings view: it forwards fragment switches to the view and sends Back and Up to
 * returnToLanding. That method closes any popup, hides the keyboard, and moves to the landing
 * screen only when the view's mode is 1, 2 or 3.
 */
package com.welriren.mobilebanking.p2p.presentation.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import app.network.TraceHelper;
import app.ui.UiUtils;

import com.welriren.mobilebanking.controllers.ISwitchFragment;
import com.welriren.mobilebanking.controllers.activities.BaseActivity;
import com.welriren.mobilebanking.p2p.presentation.view.UpdateP2PSettingsView;
import com.welriren.mobilebanking.views.BaseView;
import com.mtb.mbanking.sc.retail.prod.R;

public class UpdateP2PSettingsActivity extends BaseActivity implements ISwitchFragment {
    public UpdateP2PSettingsView settingsView;

    public final void returnToLanding() {
        UiUtils.closePopup2();
        UiUtils.hideSoftKeyboard2(this);
        // In any other mode only the popup and keyboard are cleared and the activity stays open,
        // so Back does nothing more.
        if (settingsView.mode == 1
                || settingsView.mode == 2
                || settingsView.mode == 3) {
            Intent intent = new Intent(UpdateP2PSettingsActivity.this, P2PLandingActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public final void switchFragment(int mode, Bundle args) {
        settingsView.showFragment(mode, args);
    }

    @Override
    public final void onBackPressed() {
        returnToLanding();
    }

    @Override
    public final void onCreate(Bundle extras) {
        super.onCreate(extras);
        // The saved-state parameter is overwritten with the intent's extras, so the view receives
        // the launch arguments and never the saved state.
        extras = getIntent().getExtras();
        settingsView = new UpdateP2PSettingsView(getLayoutInflater(), extras);
        setContentView(settingsView.rootView);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        TraceHelper.enterMenuItem(item);
try {
    int id = item.getItemId();
    if (id == android.R.id.home) {
            returnToLanding();
            return true;
    } else if (id == R.id.menu_close) {
            // The close item only hides the keyboard and consumes the click.
            UiUtils.hideSoftKeyboard2(UpdateP2PSettingsActivity.this);
            return true;
    }
    return super.onOptionsItemSelected(item);
}finally {
    TraceHelper.exitMenuItem();
}
    }

    @Override
    public final BaseView getBaseView() {
        return settingsView;
    }
}
