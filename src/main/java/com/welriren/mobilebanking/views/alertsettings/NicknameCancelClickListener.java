package com.welriren.mobilebanking.views.alertsettings;

import android.view.View;

import binding.DebouncedClickListener;

class NicknameCancelClickListener extends DebouncedClickListener {
    public final UpdateNicknameFragmentView target;

    public NicknameCancelClickListener(UpdateNicknameFragmentView target) {
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        // Forwards a back button click, through DebouncedClickListener, to cancel_action on the
        // bound view.
        this.target.cancel_action();
    }
}
