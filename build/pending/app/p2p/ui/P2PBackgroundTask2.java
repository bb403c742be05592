package app.p2p.ui;

import com.welriren.mobilebanking.views.login.LoginView;

import org.greenrobot.eventbus.EventBus;

import java.util.concurrent.Callable;

import app.events3.ErrorResponse;
import app.ui.UiUtils;

/**
 * Placeholder until its part brings the real class in (see build/prepare.py), with the kind the login screen uses:
 * 3, after a recognised fingerprint, asks for the fingerprint login (ErrorResponse 610).
 */
public final class P2PBackgroundTask2 implements Callable<Object> {
    public final int kind;
    public final Object payload;

    public P2PBackgroundTask2(int kind, final Object supplier) {
        this.kind = kind;
        this.payload = supplier;
    }

    @Override
    public Object call() {
        final LoginView view = (LoginView) payload;
        UiUtils.showProgress(view.rootView.getContext(), true, false);
        EventBus.getDefault().postSticky(new ErrorResponse(610));
        return 1;
    }
}
