package app.p2p.ui3;

import android.view.View;
import android.widget.PopupWindow;

import app.ui.UiUtils;

/**
 * Placeholder until its part brings the real class in (see build/prepare.py), with the action the error popup's
 * close icon uses: any value above 3 dismisses the shared error popup.
 */
public final class EventPostClickListener implements View.OnClickListener {
    public final int action;

    public EventPostClickListener(int type) {
        this.action = type;
    }

    @Override
    public void onClick(View view) {
        PopupWindow popupWindow = UiUtils.errorPopup;
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        UiUtils.errorPopup = null;
    }
}
