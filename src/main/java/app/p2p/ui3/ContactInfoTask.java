/*
 * Deferred action for the contact-information screen whose effect depends on a mode fixed at
 * construction: mode 0 posts a P2PRequest with code 3114 on the default EventBus, mode 1 opens the
 * privacy notice in a titled web view, and every other mode opens the DSA page the same way. Every
 * branch returns 1, so a caller cannot tell from the result which path ran.
 */
package app.p2p.ui3;

import app.events3.P2PRequest;

import com.welriren.mobilebanking.controllers.activities.BaseActivity;
import com.welriren.mobilebanking.p2p.presentation.view.P2PContactInformationFragmentView;
import com.mtb.mbanking.sc.retail.prod.R;

import java.util.concurrent.Callable;

import org.greenrobot.eventbus.EventBus;

public final class ContactInfoTask implements Callable
{
    public final int mode;
    public final P2PContactInformationFragmentView view;
    
    public ContactInfoTask(final P2PContactInformationFragmentView view, final int mode) {
        this.mode = mode;
        this.view = view;
    }
    
    @Override
    public final Object call() {
        switch (this.mode) {
            case 0: {
                // Fails fast when the logger is missing
                this.view.logger.getClass();
                EventBus.getDefault().post(new P2PRequest(3114));
                return 1;
            }
            case 1: {
                // The root view's context must be a BaseActivity, or this cast throws
                // ClassCastException; the default branch relies on the same cast.
                final P2PContactInformationFragmentView view = this.view;
                ((BaseActivity)view.rootView.getContext()).openWebViewWithTitle(view.rootView.getContext().getResources().getString(R.string.lbl_privacy_notice), "https://www.bank.example/privacy", false);
                return 1;
            }
            default: {
                final P2PContactInformationFragmentView view2 = this.view;
                ((BaseActivity)view2.rootView.getContext()).openWebViewWithTitle(view2.rootView.getContext().getResources().getString(R.string.DSA_Title), "https://asset.bank.example/Documents/html/DSA.htm#ZELLE", false);
                return 1;
            }
        }
    }
}
