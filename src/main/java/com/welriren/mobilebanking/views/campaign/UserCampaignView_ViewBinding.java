/*
 * Binds a UserCampaignView to its inflated layout. The constructor looks up nine views and stores
 * them in the target's fields, and puts click listeners on the get-started, remind-later,
 * don't-show and close views that call the target's matching action methods. Views that carry both
 * a field and a handler are looked up once and cast for the field. unbind clears the fields,
 * detaches the four listeners and can run only once.
 */
package com.welriren.mobilebanking.views.campaign;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.ContentLoadingProgressBar;

import butterknife.Unbinder;

import com.mtb.mbanking.sc.retail.prod.R;

import binding.DebouncedClickListener;
import binding.ViewFinder;

public class UserCampaignView_ViewBinding implements Unbinder {
	/**
	 * Null after unbind; unbind checks it to reject a second call.
	 */
	public UserCampaignView target;

	/**
	 * Held only so unbind can remove listeners; the close view is kept here too even though the
	 * target has no field for it.
	 */
	public View getStartedView;

	public View closeView;

	public View dontShowView;

	public View remindLaterView;

	public UserCampaignView_ViewBinding(final UserCampaignView target, View source) {
		this.target = target;

		View view;
		target.campaignImage = ViewFinder.findRequiredViewAsType(source, R.id.interstitial_bg, "field 'campaignImage'", AppCompatImageView.class);
		// One lookup serves both the btnGetStarted field and its click handler, so the same view
		// object gets the cast and the listener.
		view = ViewFinder.findRequiredView(source, R.id.btn_get_started_zelle, "field 'btnGetStarted' and method 'btnActionGetStarted'");
		target.btnGetStarted = ViewFinder.castView(view, R.id.btn_get_started_zelle, "field 'btnGetStarted'", AppCompatButton.class);
		getStartedView = view;
		view.setOnClickListener(new DebouncedClickListener() {
			@Override
			public void doClick(View v) {
				target.btnActionGetStarted();
			}
		});
		view = ViewFinder.findRequiredView(source, R.id.txt_remind_later, "field 'txtRemindLater' and method 'btnActionRemindLater'");
		target.txtRemindLater = ViewFinder.castView(view, R.id.txt_remind_later, "field 'txtRemindLater'", AppCompatTextView.class);
		remindLaterView = view;
		view.setOnClickListener(new DebouncedClickListener() {
			@Override
			public void doClick(View v) {
				target.btnActionRemindLater();
			}
		});
		view = ViewFinder.findRequiredView(source, R.id.txt_dont_show_again, "field 'txtDontShow' and method 'btnActionDontShow'");
		target.txtDontShow = ViewFinder.castView(view, R.id.txt_dont_show_again, "field 'txtDontShow'", AppCompatTextView.class);
		dontShowView = view;
		view.setOnClickListener(new DebouncedClickListener() {
			@Override
			public void doClick(View v) {
				target.btnActionDontShow();
			}
		});
		target.campaignDisclosureText = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.footer_text2, "field 'campaignDisclosureText'"), R.id.footer_text2, "field 'campaignDisclosureText'", AppCompatTextView.class);
		target.copyrightText = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.footer_text1, "field 'copyrightText'"), R.id.footer_text1, "field 'copyrightText'", AppCompatTextView.class);
		// divider is stored as a plain View, so it needs no cast.
		target.divider = ViewFinder.findRequiredView(source, R.id.divider, "field 'divider'");
		target.pDialog = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.progressbar, "field 'pDialog'"), R.id.progressbar, "field 'pDialog'", ContentLoadingProgressBar.class);
		target.layoutLinks = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.layout_links, "field 'layoutLinks'"), R.id.layout_links, "field 'layoutLinks'", LinearLayout.class);
		// The close image is bound only for its click handler.
		view = ViewFinder.findRequiredView(source, R.id.img_close, "method 'btnActionClose'");
		closeView = view;
		view.setOnClickListener(new DebouncedClickListener() {
			@Override
			public void doClick(View v) {
				target.btnActionClose();
			}
		});
	}

	@Override
	public final void unbind() {
		UserCampaignView target = this.target;
		// A second unbind fails here because the first has already nulled this.target.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.campaignImage = null;
		target.btnGetStarted = null;
		target.txtRemindLater = null;
		target.txtDontShow = null;
		target.campaignDisclosureText = null;
		target.copyrightText = null;
		target.divider = null;
		target.pDialog = null;
		target.layoutLinks = null;

		// Detaching listeners drops each anonymous listener, which holds the final target, from
		// its view.
		getStartedView.setOnClickListener(null);
		getStartedView = null;
		remindLaterView.setOnClickListener(null);
		remindLaterView = null;
		dontShowView.setOnClickListener(null);
		dontShowView = null;
		closeView.setOnClickListener(null);
		closeView = null;
	}
}
