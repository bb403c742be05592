package app.actions;

import android.os.Bundle;
import android.view.View;

import com.welriren.mobilebanking.model.p2p.P2PEnrollmentModel;
import com.welriren.mobilebanking.p2p.presentation.activity.P2PEnrollmentActivity;

import app.network.TraceHelper;

// Button click listeners for P2P enrollment flow
public final class EnrollButtonListener implements View.OnClickListener {

    // Mode to distinguish between different listener behaviors
    public final int mode;

    // Reference to owner object that contains listener logic
    public final P2PTermsFragment owner;

    // Constructor to assign owner and listener mode
    public EnrollButtonListener(P2PTermsFragment owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        // Modes 0 and 1 behave the same; any mode other than 0 or 1 takes the default branch.
        switch (mode) {
            // Listener mode 0: go back in the enrollment activity
            case 0:
                // Exit sits in finally, so every enter is paired even when navigation throws.
                TraceHelper.onClickEnter(view);
                try {
                    ((P2PEnrollmentActivity) owner.requireActivity()).goBack();
                } finally {
                    TraceHelper.onClickExit();
                }
                break;

            // Listener mode 1: go back in the enrollment activity (duplicate logic)
            case 1:
                TraceHelper.onClickEnter(view);
                try {
                    ((P2PEnrollmentActivity) owner.requireActivity()).goBack();
                } finally {
                    TraceHelper.onClickExit();
                }
                break;

            // Listener mode 2 (default): Prepare enrollment model and navigate to step 2
            default:
                TraceHelper.onClickEnter(view);
                try {
                    // Safely remove any existing serialized model from previous usage
                    if (owner.getArguments().containsKey("p2p_enrollment_model")) {

                        owner.getArguments().remove("p2p_enrollment_model");

                    }

                    // Create a new enrollment model instance with the primary token type
                    Bundle bundle = owner.getArguments();
                    // Each confirm tap builds a fresh model of the primary token type, so no
                    // earlier choices carry into step 2.
                    P2PEnrollmentModel model = new P2PEnrollmentModel();
                    model.setToken_type(P2PEnrollmentModel.TOKEN_TYPE.primary);

                    // Store model and navigate to step 2
                    bundle.putSerializable("p2p_enrollment_model", model);
                    ((P2PEnrollmentActivity) owner.requireActivity()).showStep(2, bundle);

                } finally {
                    TraceHelper.onClickExit();
                }
                break;
        }
    }
}
