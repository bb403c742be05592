package com.welriren.mobilebanking.views.alertsettings;

import android.content.res.Resources;
import android.widget.CompoundButton;

import com.welriren.mobilebanking.controllers.fragments.alertsettings.UpdateNicknameFragment;
import com.mtb.mbanking.sc.retail.prod.R;

import app.ui.UiUtils;

class PrimaryContactCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final UpdateNicknameFragmentView view;
    public final UpdateNicknameFragment fragment;

    public PrimaryContactCheckedListener(UpdateNicknameFragmentView view, UpdateNicknameFragment updateNicknameFragment) {
        this.view = view;
        this.fragment = updateNicknameFragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton view, boolean b) {
        // Only the transition to checked opens the dialog. Unchecking, by the user or by code,
        // does nothing here.
        if (b) {
            UpdateNicknameFragmentView.logAnalytics(this.view, "alertsUpdatePrimaryContact");
            Resources r = fragment.getActivity().getResources();
            UiUtils.showCharSequenceDialog(fragment.getActivity(), r.getString(R.string.alerts_update_primary_title), r.getString(R.string.alerts_update_primary_message), r.getString(R.string.btn_text_yes), r.getString(R.string.btn_text_no), new PrimaryContactDialogListener(this));
        }
    }


}
