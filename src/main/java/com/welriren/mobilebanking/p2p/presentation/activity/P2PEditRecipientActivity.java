package com.welriren.mobilebanking.p2p.presentation.activity;

import app.events3.P2PRequest;
import app.p2p.ui.DialogClickListener;
import app.p2p.ui.RecipientActionTask;
import app.p2p.ui3.EditRecipientView;
import app.ui.UiUtils;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import com.welriren.mobilebanking.businesslogic.p2p.P2PServiceManager;
import com.welriren.mobilebanking.controllers.DialogActionListener;
import com.welriren.mobilebanking.controllers.activities.BaseActivity;
import com.welriren.mobilebanking.views.BaseView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;

/**
 * Edit-recipient screen, opened from a recipient's details (the class is missing from the tree; written from its view,
 * its dialog listener and the recipient task). Save sends the changed name and contact as the recipient (3040, with
 * its PayeeId) and Delete removes it (3118); once the bank has answered, the screen returns to the P2P landing.
 */
public class P2PEditRecipientActivity extends BaseActivity implements DialogActionListener {
    public static final int DEFAULT_VALUE = 0;
    public EditRecipientView editView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        pageName = "p2pEditRecipient";
        super.onCreate(savedInstanceState);
        editView = new EditRecipientView(getLayoutInflater(), (ViewGroup) findViewById(android.R.id.content));
        setContentView(editView.rootView);
    }

    @Override
    public BaseView getBaseView() {
        return editView;
    }

    @Subscribe(sticky = true)
    public void onEvent(P2PRequest event) {
        EventBus.getDefault().removeStickyEvent(event);
        switch (event.type) {
            case 3040:
                UiUtils.showProgress(this, true, false);
                try {
                    event.responseJson.put("PayeeId", editView.payeeId);
                } catch (JSONException e) {
                    // sent without the id, the bank adds the recipient anew
                }
                P2PServiceManager.getInstance().register(3041);
                P2PServiceManager.getInstance().addPayee(event.responseJson);
                break;
            case 3118:
                callService(new RecipientActionTask(this, 1, event.contactToken), false);
                break;
            case 3041:
            case 3119:
                UiUtils.showProgress(getApplicationContext(), false, false);
                finishToLanding();
                break;
            case 3042:
            case 3043:
            case 3120:
            case 3121:
                UiUtils.showProgress(getApplicationContext(), false, false);
                new AlertDialog.Builder(this).setMessage(event.contactToken).setCancelable(false)
                        .setPositiveButton("OK", new DialogClickListener(1, this)).create().show();
                break;
            default:
        }
    }

    /** Back to the P2P landing; the details screen that opened this one is closed too (result 20). */
    public final void finishToLanding() {
        UiUtils.hideSoftKeyboard2(this);
        setResult(20);
        Intent intent = new Intent(this, P2PLandingActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    public void onPositiveAction() {
        finishToLanding();
    }

    @Override
    public void onNegativeAction() {
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }
}
