package com.welriren.mobilebanking.views.alertsettings;

import android.view.View;

import binding.DebouncedClickListener;

class UpdateNicknameFragmentView_ViewBinding$2 extends DebouncedClickListener {
    public final UpdateNicknameFragmentView target;

    public UpdateNicknameFragmentView_ViewBinding$2(UpdateNicknameFragmentView target) {
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        // Forwards a save button click, through DebouncedClickListener, to save_action on the
        // bound view.
        this.target.save_action();
    }
}
