package com.welriren.mobilebanking.views.alertsettings;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.ContentLoadingProgressBar;

import butterknife.Unbinder;

import com.welriren.mobilebanking.views.CustomTextViewWithTooltip;
import com.mtb.mbanking.sc.retail.prod.R;

import binding.DebouncedClickListener;
import binding.ViewFinder;

/**
 * Wires the contact screens' fields and click handlers (UpdatePhoneFragmentView, UpdatePrimaryEmailFragmentView,
 * UpdateSecondaryEmailFragmentView) to the inflated layout. The edit link and the delete link are optional.
 */
public class UpdateContactSettingsFragmentView_ViewBinding implements Unbinder {
    public UpdateContactSettingsFragmentView target;
    public View saveButtonView;
    public View editLinkView;
    public View deleteLinkView;
    public View backButtonView;

    public UpdateContactSettingsFragmentView_ViewBinding(final UpdateContactSettingsFragmentView target, View source) {
        this.target = target;

        target.lbl_header = ViewFinder.findRequiredViewAsType(source, R.id.tv_header_phone_number, "field 'lbl_header'", AppCompatTextView.class);
        target.markPrimaryLayout = ViewFinder.findRequiredViewAsType(source, R.id.markPrimaryLayout, "field 'markPrimaryLayout'", LinearLayout.class);
        target.containerLayout = ViewFinder.findRequiredViewAsType(source, R.id.layout_container, "field 'containerLayout'", LinearLayout.class);
        target.pDialog = ViewFinder.castView(source.findViewById(R.id.progressbar), R.id.progressbar, "field 'pDialog'", ContentLoadingProgressBar.class);
        target.tvContactLabel = ViewFinder.findRequiredViewAsType(source, R.id.tv_contact_lbl, "field 'tvContactLabel'", AppCompatTextView.class);
        target.tvContactNumber = ViewFinder.findRequiredViewAsType(source, R.id.tv_contact_val, "field 'tvContactNumber'", AppCompatTextView.class);
        target.primaryContactDisclosure = ViewFinder.findRequiredViewAsType(source, R.id.primaryContactDisclosure, "field 'primaryContactDisclosure'", AppCompatTextView.class);
        target.primaryContactTooltip = ViewFinder.findRequiredViewAsType(source, R.id.primaryTooltip, "field 'primaryContactTooltip'", CustomTextViewWithTooltip.class);
        target.checkBox = ViewFinder.findRequiredViewAsType(source, R.id.chkbox, "field 'checkBox'", AppCompatCheckBox.class);
        target.tvChangePrimaryError = ViewFinder.findRequiredViewAsType(source, R.id.tv_changePrimaryError, "field 'tvChangePrimaryError'", AppCompatTextView.class);
        target.verifyLink = ViewFinder.findRequiredViewAsType(source, R.id.verifyLink, "field 'verifyLink'", AppCompatTextView.class);
        target.footerLayout = ViewFinder.findRequiredViewAsType(source, R.id.layout_footer, "field 'footerLayout'", LinearLayout.class);
        target.deleteLink = ViewFinder.castView(source.findViewById(R.id.tv_delete_link), R.id.tv_delete_link, "field 'deleteLink'", AppCompatTextView.class);

        saveButtonView = ViewFinder.findRequiredView(source, R.id.btn_save, "method 'saveButtonAction'");
        saveButtonView.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View view) {
                target.saveButtonAction();
            }
        });
        editLinkView = source.findViewById(R.id.tv_edit_link);
        if (editLinkView != null) {
            editLinkView.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void doClick(View view) {
                    target.editContactAction();
                }
            });
        }
        deleteLinkView = source.findViewById(R.id.tv_delete_link);
        if (deleteLinkView != null) {
            deleteLinkView.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void doClick(View view) {
                    target.deleteContactAction();
                }
            });
        }
        backButtonView = ViewFinder.findRequiredView(source, R.id.btn_back, "method 'backButtonAction'");
        backButtonView.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View view) {
                target.backButtonAction();
            }
        });
    }

    @Override
    public void unbind() {
        UpdateContactSettingsFragmentView t = this.target;
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        t.lbl_header = null;
        t.markPrimaryLayout = null;
        t.containerLayout = null;
        t.pDialog = null;
        t.tvContactLabel = null;
        t.tvContactNumber = null;
        t.primaryContactDisclosure = null;
        t.primaryContactTooltip = null;
        t.checkBox = null;
        t.tvChangePrimaryError = null;
        t.verifyLink = null;
        t.footerLayout = null;
        t.deleteLink = null;
        saveButtonView.setOnClickListener(null);
        if (editLinkView != null) {
            editLinkView.setOnClickListener(null);
        }
        if (deleteLinkView != null) {
            deleteLinkView.setOnClickListener(null);
        }
        backButtonView.setOnClickListener(null);
    }
}
