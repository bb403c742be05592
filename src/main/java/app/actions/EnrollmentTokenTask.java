/*
 * Posts a P2PRequest on the default EventBus, chosen by `action`, and always returns 1. Action 0
 * posts the fragment's enrollment model only when that model and its selected account are both
 * present. It uses type 3130 when FeatureFlags.enabled is set and 3024 otherwise. Any other action
 * posts a bare 3004 request. P2PEnrollmentReviewFragment.onEvent handles the 3130 type by starting
 * a token delete.
 */
package app.actions;

import com.welriren.mobilebanking.model.p2p.P2PEnrollmentModel;

import java.util.Map;
import java.util.concurrent.Callable;

import org.greenrobot.eventbus.EventBus;

import app.alerts.FeatureFlags;
import app.events3.P2PRequest;
import app.ui.AppUtils;

public final class EnrollmentTokenTask implements Callable {
    public final int                      action;
    public final P2PSelectAccountFragment fragment;

    /**
     * The fragment is captured once into a local, so both branches read the same instance.
     */
    public final Object call() {
        final P2PSelectAccountFragment fragment = this.fragment;
        switch (this.action) {
            case 0:
                try {
                    final P2PEnrollmentModel model = fragment.mEnrollmentModel;
                    // If the model or its selected account is null, nothing is posted, yet the
                    // call still returns 1, the same as when a request is sent.
                    if (model != null && model.getSelectedAccount() != null) {
                        if (FeatureFlags.enabled) {
                            EventBus.getDefault().post(new P2PRequest(3130, fragment.mEnrollmentModel, null));
                        } else {
                            EventBus.getDefault().post(new P2PRequest(3024, fragment.mEnrollmentModel, null));
                        }
                    }
                } catch (Exception exception) {
                    final Map regionZones = AppUtils.regionZones;
                }
                return 1;
            default:
                // Every action value other than 0 lands here, not just 1.
                EventBus.getDefault().post(new P2PRequest(3004));
                return 1;
        }
    }

    public EnrollmentTokenTask(P2PSelectAccountFragment fragment, int action) {
        super();
        this.action = action;
        this.fragment = fragment;
    }
}
