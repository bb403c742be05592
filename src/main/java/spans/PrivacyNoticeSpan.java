package spans;

import android.view.View;

import com.welriren.mobilebanking.controllers.activities.BaseActivity;

import app.ui.Refreshable;
import app.ui.UiUtils;

/** The "Privacy Notice" link of a text: opens the bank's privacy notice in the app's web view. */
public final class PrivacyNoticeSpan implements Refreshable {
    public final View view;

    public PrivacyNoticeSpan(View view) {
        this.view = view;
    }

    @Override
    public void refresh() {
        ((BaseActivity) UiUtils.getActivity(view)).openWebViewWithTitle("Privacy Notice", "https://www.bank.example/privacy", false);
    }
}
