/*
 * Connects an UpdateAlertContactSettingsFragmentView to the widgets of its inflated layout. The
 * constructor looks up each view by id, casts it and stores it in the target's fields. It then
 * attaches click listeners that forward to deleteMobileAction, backAction and saveAction. The
 * three clicked views are kept in fields so unbind can detach their listeners and null every
 * reference. unbind works once; a second call throws IllegalStateException because target is
 * already null.
 */
package com.welriren.mobilebanking.views.alertsettings;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.ContentLoadingProgressBar;

import butterknife.Unbinder;

import com.mtb.mbanking.sc.retail.prod.R;

import binding.DebouncedClickListener;
import binding.ViewFinder;

public class UpdateAlertContactSettingsFragmentView_ViewBinding implements Unbinder {
    public UpdateAlertContactSettingsFragmentView target;
    public View deleteLinkView;
    public View backButtonView;
    public View saveButtonView;

    public UpdateAlertContactSettingsFragmentView_ViewBinding(final UpdateAlertContactSettingsFragmentView target, View source) {
        this.target = target;

        target.tvPhoneLabel = ViewFinder.findRequiredViewAsType(source, R.id.tv_contact_lbl, "field 'tvPhoneLabel'", AppCompatTextView.class);
        target.tvPhoneNumber = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tv_contact_val, "field 'tvPhoneNumber'"), R.id.tv_contact_val, "field 'tvPhoneNumber'", AppCompatTextView.class);
        target.verifyLink = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.verifyLink, "field 'verifyLink'"), R.id.verifyLink, "field 'verifyLink'", AppCompatTextView.class);
        target.footerLayout = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.layout_footer, "field 'footerLayout'"), R.id.layout_footer, "field 'footerLayout'", LinearLayout.class);
        // The progress bar uses plain findViewById rather than findRequiredView, so the field may
        // be null, which matches its @Nullable binding in the view.
        target.pDialog = ViewFinder.castView(source.findViewById(R.id.progressbar), R.id.progressbar, "field 'pDialog'", ContentLoadingProgressBar.class);
        target.lbl_header = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tv_header_phone_number, "field 'lbl_header'"), R.id.tv_header_phone_number, "field 'lbl_header'", AppCompatTextView.class);

        deleteLinkView = ViewFinder.findRequiredView(source, R.id.tv_delete_link, "method 'deleteMobileAction'");
        // Each click goes through DebouncedClickListener, whose doClick forwards to the target's
        // handler.
        deleteLinkView.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View view) {
                target.deleteMobileAction();
            }
        });

        backButtonView = ViewFinder.findRequiredView(source, R.id.btn_back, "method 'backAction'");
        backButtonView.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View view) {
                target.backAction();
            }
        });

        saveButtonView = ViewFinder.findRequiredView(source, R.id.btn_save, "method 'saveAction'");
        saveButtonView.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View view) {
                target.saveAction();
            }
        });
    }

    @Override
    public void unbind() {
        UpdateAlertContactSettingsFragmentView t = this.target;
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // target is cleared first, so any later unbind call fails the null check above.
            this.target = null;
            t.tvPhoneLabel = null;
            t.tvPhoneNumber = null;
            t.verifyLink = null;
            t.footerLayout = null;
            t.pDialog = null;
            t.lbl_header = null;

            // Detaching the listeners drops the anonymous classes' hold on target, so the views no
            // longer reach the fragment view after unbind.
            deleteLinkView.setOnClickListener(null);
            deleteLinkView = null;
            backButtonView.setOnClickListener(null);
            backButtonView = null;
            saveButtonView.setOnClickListener(null);
            saveButtonView = null;
        }
    }
}
