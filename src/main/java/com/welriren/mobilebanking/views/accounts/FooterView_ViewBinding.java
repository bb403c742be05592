/*
 * Connects a FooterView to its layout: six text and widget fields are looked up as required views,
 * and six clickable views each get a DebouncedClickListener whose doClick calls the matching
 * handler on the target. The clickable views are kept in fields so unbind can detach their
 * listeners later. The constructor must run for a target before any click arrives, and unbind may
 * run only once, since a second call throws.
 */
package com.welriren.mobilebanking.views.accounts;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.welriren.mobilebanking.views.MoneyManagementMiniWidgetView;
import com.mtb.mbanking.sc.retail.prod.R;

import binding.DebouncedClickListener;
import binding.ViewFinder;

/**
 * Generated views of Footer View.
 */
public class FooterView_ViewBinding implements Unbinder {
    /**
	 * FooterView class.
	 */
    public FooterView target;
    /**
	 * View for term View.
	 */
    public View termsView;
    /**
	 * View for fullSite View.
	 */
    public View fullSiteView;
    /**
	 * View for security View.
	 */
    public View securityView;
    /**
	 * View for privacy View.
	 */
    public View privacyView;
    /**
	 * View for fdic View.
	 */
    public View fdicView;
    /**
	 * View for homeLender View.
	 */
    public View homeLenderView;

    /**
	 * Footer View find by view.
	 */
    public FooterView_ViewBinding(FooterView target, View source) {
        this.target = target;

        // Unlike the fields below, tvDisclosure1 uses the single findRequiredViewAsType call
        // rather than findRequiredView followed by castView.
        target.tvDisclosure1 = ViewFinder.findRequiredViewAsType(source, R.id.lbl_disclosure_1, "field 'tvDisclosure1'", AppCompatTextView.class);
        target.tvLastSeen = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.lbl_acc_summ_last_seen, "field 'tvLastSeen'"), R.id.lbl_acc_summ_last_seen, "field 'tvLastSeen'", AppCompatTextView.class);
        target.tvDisclosure2 = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.lbl_disclosure_2, "field 'tvDisclosure2'"), R.id.lbl_disclosure_2, "field 'tvDisclosure2'", AppCompatTextView.class);
        target.tvDisclosure3 = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.lbl_disclosure_3, "field 'tvDisclosure3'"), R.id.lbl_disclosure_3, "field 'tvDisclosure3'", AppCompatTextView.class);
        target.txtCopyright = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.txt_copyright, "field 'txtCopyright'"), R.id.txt_copyright, "field 'txtCopyright'", AppCompatTextView.class);
        target.moneyManagementMiniWidgetView = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.accountSummaryWidget, "field 'moneyManagementMiniWidgetView'"), R.id.accountSummaryWidget, "field 'moneyManagementMiniWidgetView'", MoneyManagementMiniWidgetView.class);
        // One local view variable is reused for all six clickable views. Each is copied into its
        // own field right after lookup, because unbind needs it after the local is gone.
        View view;
        view = ViewFinder.findRequiredView(source, R.id.txt_terms, "method 'termsTV'");
        termsView = view;
        // Each click listener calls the matching handler on the target.
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.termsTV();
            }
        });

        view = ViewFinder.findRequiredView(source, R.id.txt_fullsite, "method 'fullsiteTV'");
        fullSiteView = view;
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.fullsiteTV();
            }
        });

        view = ViewFinder.findRequiredView(source, R.id.txt_security, "method 'securityTV'");
        securityView = view;
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.securityTV();
            }
        });

        view = ViewFinder.findRequiredView(source, R.id.txt_privacy, "method 'privacyTV'");
        privacyView = view;
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.privacyTV();
            }
        });
        // The two image views, img_fdic and img_homelender, are wired the same way as the four
        // text views above.
        view = ViewFinder.findRequiredView(source, R.id.img_fdic, "method 'fdicIV'");
        fdicView = view;
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.fdicIV();
            }
        });

        view = ViewFinder.findRequiredView(source, R.id.img_homelender, "method 'homelenderIV'");
        homeLenderView = view;
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.homelenderIV();
            }
        });
    }

    /**
	 * Footer View unbind.
	 */
    @Override
    public final void unbind() {
        FooterView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Clearing the reference first makes a repeated unbind reach the exception above rather
        // than calling into the already-nulled view fields below.
        this.target = null;

        // Only the six fields this binding set are cleared; the FooterView's context and view
        // fields stay as they were.
        target.tvDisclosure1 = null;
        target.tvLastSeen = null;
        target.tvDisclosure2 = null;
        target.tvDisclosure3 = null;
        target.txtCopyright = null;
        target.moneyManagementMiniWidgetView = null;

        // Each listener is removed before its field is nulled. The listeners hold the captured
        // target, so leaving them attached would keep routing clicks into the FooterView after its
        // fields were cleared.
        termsView.setOnClickListener(null);
        termsView = null;
        fullSiteView.setOnClickListener(null);
        fullSiteView = null;
        securityView.setOnClickListener(null);
        securityView = null;
        privacyView.setOnClickListener(null);
        privacyView = null;
        fdicView.setOnClickListener(null);
        fdicView = null;
        homeLenderView.setOnClickListener(null);
        homeLenderView = null;
    }
}
