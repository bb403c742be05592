/*
 * Attaches debounced click listeners to six text items of a LegalInfoView, each calling the
 * matching handler on target. It keeps every clicked view so unbind can detach its listener. No
 * fields on target are set, so unbind only clears listeners and references.
 */
package com.welriren.mobilebanking.views.login;

import android.view.View;

import butterknife.Unbinder;

import com.mtb.mbanking.sc.retail.prod.R;

import binding.DebouncedClickListener;
import binding.ViewFinder;

public class LegalInfoView_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as cleared.
   */
  public LegalInfoView target;

  /**
   * This and the five fields after it hold one view per item, used only by unbind.
   */
  public View dsaView;

  public View esignView;

  public View securityAssuranceView;

  public View protectInfoView;

  public View accessibilityView;

  public View privacyNoticeView;

  public LegalInfoView_ViewBinding(final LegalInfoView target, View source) {
    this.target = target;

    View view;
    // The description names the handler method, because this view is bound for its click and not
    // as a field.
    view = ViewFinder.findRequiredView(source, R.id.tv_dsa, "method 'digitalSignTV'");
    dsaView = view;
    // The listener captures the final target, so clicks reach the view until unbind removes the
    // listener.
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public final void doClick(View v) {
        target.digitalSignTV();
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.tv_esign, "method 'eSignTV'");
    esignView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public final void doClick(View v) {
        target.eSignTV();
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.tv_securityassurance, "method 'securityAssuranceTV'");
    securityAssuranceView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public final void doClick(View v) {
        target.securityAssuranceTV();
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.tv_protectInfo, "method 'protectInfoTV'");
    protectInfoView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public final void doClick(View v) {
        target.protectInfoTV();
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.tv_accessibilty, "method 'accessibilityTV'");
    accessibilityView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public final void doClick(View v) {
        target.accessibilityTV();
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.tv_privacyNotice, "method 'mobilePrivacyTV'");
    privacyNoticeView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public final void doClick(View v) {
        target.mobilePrivacyTV();
      }
    });
  }

  @Override
  public final void unbind() {
    // Unlike the other bindings there is no local copy, because no target fields need clearing
    // after target is nulled. A second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Each listener is removed before its reference is dropped, which releases the anonymous
    // listener's hold on the view.
    dsaView.setOnClickListener(null);
    dsaView = null;
    esignView.setOnClickListener(null);
    esignView = null;
    securityAssuranceView.setOnClickListener(null);
    securityAssuranceView = null;
    protectInfoView.setOnClickListener(null);
    protectInfoView = null;
    accessibilityView.setOnClickListener(null);
    accessibilityView = null;
    privacyNoticeView.setOnClickListener(null);
    privacyNoticeView = null;
  }
}
