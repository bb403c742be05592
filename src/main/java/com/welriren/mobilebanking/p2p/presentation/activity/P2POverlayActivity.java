package com.welriren.mobilebanking.p2p.presentation.activity;

import android.content.Intent;
import android.os.Bundle;

import com.welriren.mobilebanking.controllers.activities.BaseActivity;
import com.welriren.mobilebanking.p2p.presentation.view.P2POverlayView;
import com.welriren.mobilebanking.views.BaseView;

/**
 * Full-screen overlay on the payments flow: the "overlayHead" extra picks the analytics page name,
 * "should_finish" is read into a field, and back always returns to the landing screen.
 */
public class P2POverlayActivity extends BaseActivity {
    public P2POverlayView view;
    public boolean shouldFinish  = true;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent() != null) {
            // A missing extra reads as 0; with 0, a page name is set only when a "token" extra is
            // present, and unlisted values leave pageName unchanged.
            int flag = getIntent().getIntExtra("overlayHead", 0);
            switch (flag) {
                case 1:
                    pageName = "p2pWithdrawalMaximumReminder";
                    break;
                case 8:
                    firstPageLoad = true;
                    pageName = "p2pTokenTransferPage";
                    break;
                case 9:
                    firstPageLoad = true;
                    pageName = "p2pTokenTransferErrorPage";
                    break;
                case 0:
                    if (getIntent().hasExtra("token")) {
                        pageName = "p2pEnrollContactAlreadyInUse";
                    }
                    break;
                default:
                    break;
            }
            // Defaults to true when the extra is absent.
            shouldFinish = getIntent().getBooleanExtra("should_finish", true);
        }
        view = new P2POverlayView(getLayoutInflater());
        setContentView(view.view);
    }

    @Override
    public final void onBackPressed() {
        Intent intent = new Intent(P2POverlayActivity.this, P2PLandingActivity.class);
        // CLEAR_TOP reuses an existing landing instance and closes every screen above it.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    public final BaseView getBaseView() {
        return view;
    }
}
