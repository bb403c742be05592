/*
 * In mode 0, gives the amount field focus on press and otherwise lets touches pass through; any
 * other mode swallows every touch.
 */
package app.p2p.ui3;

import android.view.MotionEvent;
import android.view.View;

import com.mtb.mbanking.sc.retail.prod.R;

public final class EditAmountTouchListener implements android.view.View.OnTouchListener {
    public final int mode;

    public EditAmountTouchListener(int mode) {
        this.mode = mode;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.mode) {
            case 0:
                // On touch down, let the amount field take focus without consuming the event
                if (motionEvent.getAction() != 0) {
                    return false;
                }
                if (!(view.getId() == R.id.edit_amount)) {
                    return false;
                }
                // This must come first, since requestFocus fails on a view that is not focusable
                // in touch mode.
                view.setFocusableInTouchMode(true);
                view.requestFocus();
                return false;
            default:
                // Returning true consumes the event, so the view gets no touch handling of its
                // own.
                return true;
        }
    }
}
