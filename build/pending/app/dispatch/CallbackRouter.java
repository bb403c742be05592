package app.dispatch;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.graphics.Insets;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.qualtrics.digital.IQualtricsCallback;
import com.qualtrics.digital.TargetingResult;
import com.welriren.mobilebanking.views.accounts.AccountsFragmentView;

/**
 * Placeholder until its part brings the real class in (see build/prepare.py), with the one kind the login and
 * session screens use: 22, which keeps a layout (the FDIC banner) below the status bar; 12, the account summary's
 * survey targeting (no survey here); 13, the account summary's pull to refresh, which reloads the accounts.
 */
public class CallbackRouter implements OnApplyWindowInsetsListener, IQualtricsCallback,
        SwipeRefreshLayout.OnRefreshListener {
    public final Object target;

    public CallbackRouter(int kind, Object target) {
        this.target = target;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        Insets statusBarInsets = insets.getInsets(WindowInsetsCompat.Type.statusBars());
        View layout = (View) target;
        if (layout.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) layout.getLayoutParams();
            layoutParams.topMargin = statusBarInsets.top;
            layout.setLayoutParams(layoutParams);
        }
        return insets;
    }

    @Override
    public void run(TargetingResult result) {
    }

    @Override
    public void onRefresh() {
        ((AccountsFragmentView) target).reloadAccounts(false);
    }
}
