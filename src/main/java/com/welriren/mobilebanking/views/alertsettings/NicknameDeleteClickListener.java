package com.welriren.mobilebanking.views.alertsettings;

import android.view.View;

import binding.DebouncedClickListener;

class NicknameDeleteClickListener extends DebouncedClickListener {
    public final UpdateNicknameFragmentView target;

    public NicknameDeleteClickListener(UpdateNicknameFragmentView target) {
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        // Forwards a delete button click, through DebouncedClickListener, to delete_action on the
        // bound view.
        this.target.delete_action();
    }
}
