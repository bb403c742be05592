package com.welriren.mobilebanking.views.alertsettings;

import android.view.View;

import binding.DebouncedClickListener;

class NicknameSaveClickListener extends DebouncedClickListener {
    public final UpdateNicknameFragmentView target;

    public NicknameSaveClickListener(UpdateNicknameFragmentView target) {
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        // Forwards a save button click, through DebouncedClickListener, to save_action on the
        // bound view.
        this.target.save_action();
    }
}
