/*
 * Modes 0 to 3 post a PayeeRequest, built from a fixed code per mode, to the default EventBus for
 * its subscribers; any higher mode dismisses the shared error popup. P2PLandingView wires modes 0
 * to 3 to its option rows. Every branch brackets its work between TraceHelper.onClickEnter and
 * onClickExit. The exit sits in a finally block, so it runs even when posting throws.
 */
package app.p2p.ui3;

import android.view.View;
import android.widget.PopupWindow;

import app.events3.PayeeRequest;
import app.network.TraceHelper;
import app.ui.UiUtils;

import org.greenrobot.eventbus.EventBus;

public final class EventPostClickListener implements View.OnClickListener {
    public final int action;

    public EventPostClickListener(int type) {
        this.action = type;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                TraceHelper.onClickEnter(view);
                try {
                    // Mode 0 posts code 48, mode 1 code 47, mode 2 code 49 and mode 3 code 50. The
                    // return still runs the finally block before leaving.
                    EventBus eventBus = EventBus.getDefault();
                    PayeeRequest payeeRequest = new PayeeRequest(48);
                    eventBus.post(payeeRequest);
                    return;
                } finally {
                    TraceHelper.onClickExit();
                }
            case 1:
                TraceHelper.onClickEnter(view);
                try {
                    EventBus eventBus2 = EventBus.getDefault();
                    PayeeRequest payeeRequest2 = new PayeeRequest(47);
                    eventBus2.post(payeeRequest2);
                    return;
                } finally {
                    TraceHelper.onClickExit();
                }
            case 2:
                TraceHelper.onClickEnter(view);
                try {
                    EventBus eventBus3 = EventBus.getDefault();
                    PayeeRequest payeeRequest3 = new PayeeRequest(49);
                    eventBus3.post(payeeRequest3);
                    return;
                } finally {
                    TraceHelper.onClickExit();
                }
            case 3:
                TraceHelper.onClickEnter(view);
                try {
                    EventBus eventBus4 = EventBus.getDefault();
                    PayeeRequest payeeRequest4 = new PayeeRequest(50);
                    eventBus4.post(payeeRequest4);
                    return;
                } finally {
                    TraceHelper.onClickExit();
                }
            default:
                TraceHelper.onClickEnter(view);
                try {
                    // UiUtils.errorPopup is static state shared across screens. It is cleared even
                    // when already null, so later code sees no popup open.
                    PopupWindow popupWindow = UiUtils.errorPopup;
                    if (popupWindow != null) {
                        popupWindow.dismiss();
                    }
                    UiUtils.errorPopup = null;
                    return;
                } finally {
                    TraceHelper.onClickExit();
                }
        }
    }
}
