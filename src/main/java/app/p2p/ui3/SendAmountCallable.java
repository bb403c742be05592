/*
 * Posts one `P2PRequest` to the default `EventBus` when called, with code 3004 for action 0 and
 * 3139 for any other action.
 */
package app.p2p.ui3;

import com.welriren.mobilebanking.p2p.presentation.view.P2PSendEnterAmountView;
import app.events3.P2PRequest;

import java.util.concurrent.Callable;

import org.greenrobot.eventbus.EventBus;

public final class SendAmountCallable implements Callable {

    public final P2PSendEnterAmountView view;
    public final int action;

    public SendAmountCallable(P2PSendEnterAmountView view, int action) {
        this.action = action;
        this.view = view;
    }

    @Override
    public final Object call() {

        switch (action) {
            case 0:
                view.logger.getClass();
                EventBus.getDefault().post(new P2PRequest(3004));
                break;

            default:
                view.logger.getClass();
                EventBus.getDefault().post(new P2PRequest(3139));
                break;
        }

        // The result is always 1, whichever request was posted.
        return 1;
    }
}
