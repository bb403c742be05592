package com.welriren.mobilebanking.views.transfer;

import android.view.View;
import android.widget.PopupWindow;

import app.network.TraceHelper;

class DismissPopupClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        TraceHelper.onClickEnter(view);
        try {
            // The popup is a static shared by all instances; clearing it leaves it null even when
            // it already was.
            PopupWindow popupWindow = TransferDetailsFragmentView.popupWindow;
            if (popupWindow != null) {
                popupWindow.dismiss();
            }
            TransferDetailsFragmentView.popupWindow = null;
        } finally {
            TraceHelper.onClickExit();
        }
    }

    public DismissPopupClickListener() {
    }
}
