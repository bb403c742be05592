/*
 * Connects the view's layout-bound fields and its three click handlers to the views found under a
 * given source root, and undoes all of it in unbind. The constructor assigns each field on target
 * from a required lookup by id. The delete, save and back views are kept so that unbind can detach
 * their listeners. Once unbind has run, target is null and any further unbind call fails.
 */
package com.welriren.mobilebanking.views.alertsettings;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.welriren.mobilebanking.views.CustomTextViewWithTooltip;
import com.mtb.mbanking.sc.retail.prod.R;

import binding.ViewFinder;

public class UpdateNicknameFragmentView_ViewBinding implements Unbinder {
    /**
     * Null after unbind; this is how unbind detects a second call.
     */
    public UpdateNicknameFragmentView target;

    /**
     * The back, save and delete views are held only so that unbind can clear their click
     * listeners.
     */
    public View backView;

    public View saveView;

    public View deleteView;

    public UpdateNicknameFragmentView_ViewBinding(UpdateNicknameFragmentView target, View source) {
        this.target = target;

        View view;
        target.nickName = ViewFinder.findRequiredViewAsType(source, R.id.edt_nickname, "field 'nickName'", AppCompatEditText.class);
        target.tvCurrentDevice = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tv_current_device, "field 'tvCurrentDevice'"), R.id.tv_current_device, "field 'tvCurrentDevice'", AppCompatTextView.class);
        target.deviceNicknameError = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tv_deviceNameError, "field 'deviceNicknameError'"), R.id.tv_deviceNameError, "field 'deviceNicknameError'", AppCompatTextView.class);
        target.editDeviceNickname = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.lbl_edit_device_nickname, "field 'editDeviceNickname'"), R.id.lbl_edit_device_nickname, "field 'editDeviceNickname'", CustomTextViewWithTooltip.class);
        target.deviceDNDError = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tv_deviceDNDError, "field 'deviceDNDError'"), R.id.tv_deviceDNDError, "field 'deviceDNDError'", AppCompatTextView.class);
        target.markPrimaryLayout = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.markPrimaryLayout, "field 'markPrimaryLayout'"), R.id.markPrimaryLayout, "field 'markPrimaryLayout'", LinearLayout.class);
        target.primaryContactDisclosure = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.primaryContactDisclosure, "field 'primaryContactDisclosure'"), R.id.primaryContactDisclosure, "field 'primaryContactDisclosure'", AppCompatTextView.class);
        target.primaryContactTooltip = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.primaryTooltip, "field 'primaryContactTooltip'"), R.id.primaryTooltip, "field 'primaryContactTooltip'", CustomTextViewWithTooltip.class);
        target.checkBox = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.chkbox, "field 'checkBox'"), R.id.chkbox, "field 'checkBox'", AppCompatCheckBox.class);
        // The btn_delete view is looked up once and serves both as the deleteLink field and as the
        // host of the delete click listener.
        view = ViewFinder.findRequiredView(source, R.id.btn_delete, "field 'deleteLink' and method 'delete_action'");
        target.deleteLink = ViewFinder.castView(view, R.id.btn_delete, "field 'deleteLink'", AppCompatTextView.class);
        deleteView = view;
        // Each click listener receives target, so the view keeps a reference to target until
        // unbind clears the listener.
        view.setOnClickListener(new NicknameDeleteClickListener(target));
        target.tvChangePrimaryError = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tv_changePrimaryError, "field 'tvChangePrimaryError'"), R.id.tv_changePrimaryError, "field 'tvChangePrimaryError'", AppCompatTextView.class);
        // Save and back are bound only for clicks; no field on target holds these views.
        view = ViewFinder.findRequiredView(source, R.id.btn_save, "method 'save_action'");
        saveView = view;
        view.setOnClickListener(new NicknameSaveClickListener(target));
        view = ViewFinder.findRequiredView(source, R.id.btn_back, "method 'cancel_action'");
        backView = view;
        view.setOnClickListener(new NicknameCancelClickListener(target));
    }

    @Override
    public void unbind() {
        UpdateNicknameFragmentView target = this.target;
        // A second unbind throws instead of silently clearing bindings that are already gone.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields are nulled, so even a call that fails partway
        // cannot run twice.
        this.target = null;

        target.nickName = null;
        target.tvCurrentDevice = null;
        target.deviceNicknameError = null;
        target.editDeviceNickname = null;
        target.deviceDNDError = null;
        target.markPrimaryLayout = null;
        target.primaryContactDisclosure = null;
        target.primaryContactTooltip = null;
        target.checkBox = null;
        target.deleteLink = null;
        target.tvChangePrimaryError = null;

        // Clearing each listener drops the view's path back to target before the stored view
        // reference itself is released.
        deleteView.setOnClickListener(null);
        deleteView = null;
        saveView.setOnClickListener(null);
        saveView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
