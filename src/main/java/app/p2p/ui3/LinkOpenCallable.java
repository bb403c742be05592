/*
 * A Callable for BaseActivity.callService that opens one of two fixed web pages in the app's web
 * view, titled from string resources: kind 0 opens the privacy notice, and any other kind opens
 * the page titled by R.string.DSA_Title. Both branches return 1.
 */
package app.p2p.ui3;

import com.welriren.mobilebanking.controllers.activities.BaseActivity;
import com.mtb.mbanking.sc.retail.prod.R;

import androidx.databinding.ViewDataBinding;

import java.util.concurrent.Callable;

public final class LinkOpenCallable implements Callable {

    public final int kind;
    public final P2PValidateAccountView accountView;

    public LinkOpenCallable(P2PValidateAccountView p2PValidateAccountView, int i) {
        kind = i;
        accountView = p2PValidateAccountView;
    }

    @Override
    public final Object call() {
        // Both branches require the validation view's root context to be a BaseActivity and pass
        // false as the last argument to openWebViewWithTitle.
        switch (kind) {
            case 0:
                ViewDataBinding bindingHolder = accountView.binding;
                ((BaseActivity) bindingHolder.getRoot().getContext()).openWebViewWithTitle(bindingHolder.getRoot().getContext().getResources().getString(R.string.lbl_privacy_notice), "https://www.bank.example/privacy", false);
                // The result is the boxed Integer 1 in every case and does not report whether the
                // page opened.
                return 1;
            default:
                ViewDataBinding bindingHolder2 = accountView.binding;
                ((BaseActivity) bindingHolder2.getRoot().getContext()).openWebViewWithTitle(bindingHolder2.getRoot().getContext().getResources().getString(R.string.DSA_Title), "https://asset.bank.example/Documents/html/DSA.htm#ZELLE", false);
                return 1;
        }
    }
}
