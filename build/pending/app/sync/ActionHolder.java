package app.sync;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.welriren.mobilebanking.controllers.DialogActionListener;
import com.welriren.mobilebanking.controllers.activities.alertsettings.AlertSettingsActivity;
import com.welriren.mobilebanking.p2p.presentation.view.P2PContactInformationFragmentView;

import app.ui.Refreshable;

/**
 * Placeholder until its part brings the real class in (see build/prepare.py), with the kinds the P2P enrolment
 * uses: 8, a dialog whose negative button closes the fragment's screen; 18, the contact step's "Alert Settings"
 * link (back to the alert settings the screen came from, else opened).
 */
public class ActionHolder implements DialogActionListener, Refreshable {
    public final int kind;
    public final Object value;

    public ActionHolder(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public void onPositiveAction() {
    }

    @Override
    public void onNegativeAction() {
        ((Fragment) value).requireActivity().finish();
    }

    @Override
    public void refresh() {
        FragmentActivity activity = ((P2PContactInformationFragmentView) value).host.requireActivity();
        if (activity.getIntent().getBooleanExtra("fromAlerts", false)) {
            activity.getIntent().putExtra("fromZelleSettings", true);
            activity.setResult(11, activity.getIntent());
        } else {
            activity.startActivity(new Intent(activity, AlertSettingsActivity.class).putExtra("fromZelleSettings", true));
        }
        activity.finish();
    }
}
