package com.welriren.mobilebanking.p2p.presentation.activity;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import app.p2p.ui3.P2PEnrollmentView;

import com.mtb.mbanking.sc.retail.prod.R;
import com.welriren.mobilebanking.controllers.activities.BaseActivity;
import com.welriren.mobilebanking.views.BaseView;

/**
 * Adds an e-mail address or mobile number to the customer's Zelle profile, from the Zelle settings (their "add"
 * rows): the enrolment's contact, verify-code and review steps (3, 4 and 5) in P2PEnrollmentView, which the launch
 * extras (key, account_nickname, settings_token_Model) start at the contact step. A step chosen before the screen
 * is resumed is shown once it is.
 */
public class P2PAddTokenActivity extends BaseActivity {
    public P2PEnrollmentView pageState;
    /** The toolbar's close item, set once the menu is created. */
    public MenuItem menuItem;
    /** Set when the chosen contact must be verified before the review. */
    public boolean contactReset;
    /** Set once the bank has added the token. */
    public boolean tokenAdded;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pageState = new P2PEnrollmentView(getLayoutInflater());
        setContentView(pageState.rootView);
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        pageState.canCommit = true;
        if (pageState.hasPendingNav) {
            pageState.showFragment(pageState.pendingFragment, pageState.pendingTag);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        pageState.canCommit = false;
        super.onSaveInstanceState(outState);
    }

    public final void showStep(int step, Bundle extras) {
        pageState.showStep(step, extras);
    }

    public final void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_p2p, menu);
        menuItem = menu.findItem(R.id.menu_close);
        return true;
    }

    /** Back and Close leave the screen; once the token is added the settings learn it (RESULT_OK). */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home || item.getItemId() == R.id.menu_close) {
            if (tokenAdded) {
                setResult(RESULT_OK);
            }
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public BaseView getBaseView() {
        return pageState;
    }
}
