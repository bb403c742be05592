/*
 * Routes a click to the EditRecipientView it was built with: actionType 0 runs saveRecipient and
 * any other value runs deleteRecipient, each wrapped between ListenerCallbacks.onClickEnter and
 * onClickExit.
 */
package app.p2p.ui3;

import android.view.View;

public final class ButtonClickHandler implements View.OnClickListener {
    public final int actionType;
    public final EditRecipientView target;
    public ButtonClickHandler(EditRecipientView target, int i) {
        this.actionType = i;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        EditRecipientView editRecipientView;
        // onClickExit sits in a finally block, so it runs even when the save or delete call
        // throws.
        if (actionType != 0) {
            d6.ListenerCallbacks.onClickEnter(v);
            try {
                editRecipientView = target;
                editRecipientView.deleteRecipient();
            } finally {
                d6.ListenerCallbacks.onClickExit();
            }
        } else {
            d6.ListenerCallbacks.onClickEnter(v);
            try {
                editRecipientView = target;
                editRecipientView.saveRecipient();
            } finally {
                d6.ListenerCallbacks.onClickExit();
            }
        }
    }
}
