/*
 * Connects FilterSubUserView's fields and click handlers to the views in its inflated layout, and
 * undoes that connection in unbind. The constructor assigns each field by id and wires the back
 * and apply buttons to debounced listeners that call backClick and applyClick. unbind clears the
 * same fields and listeners, and it can run only once per binding.
 */
package com.welriren.mobilebanking.views.bcc;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.ContentLoadingProgressBar;

import butterknife.Unbinder;

import com.mtb.mbanking.sc.retail.prod.R;

import binding.DebouncedClickListener;
import binding.ViewFinder;

public class FilterSubUserView_ViewBinding implements Unbinder {
  public FilterSubUserView target;

  /**
   * The clicked views are kept so that unbind can detach their listeners.
   */
  public View backClickView;

  public View applyClickView;

  public FilterSubUserView_ViewBinding(FilterSubUserView target, View source) {
    this.target = target;

    View view;
    // The toolbar goes through the optional lookup, while every other field uses the required
    // lookup followed by a cast to the field's declared type.
    target.toolbar = ViewFinder.findOptionalViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.radioGroup = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tv_filter_radio_group, "field \'radioGroup\'"), R.id.tv_filter_radio_group, "field \'radioGroup\'", RadioGroup.class);
    target.progressBar = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.progress_filter_activity, "field \'progressBar\'"), R.id.progress_filter_activity, "field \'progressBar\'", ContentLoadingProgressBar.class);
    target.relativeLayout = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.filter_activity_rl, "field \'relativeLayout\'"), R.id.filter_activity_rl, "field \'relativeLayout\'", RelativeLayout.class);
    target.scrollView = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.filter_activity_scroll_view, "field \'scrollView\'"), R.id.filter_activity_scroll_view, "field \'scrollView\'", ScrollView.class);
    view = ViewFinder.findRequiredView(source, R.id.btn_filter_back, "method 'backClick'");
    backClickView = view;
    // DebouncedClickListener wraps the handler, so the view method runs through doClick rather
    // than through onClick directly.
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.backClick();
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.btn_filter_apply, "method 'applyClick'");
    applyClickView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.applyClick();
      }
    });
  }

  @Override
  public final void unbind() {
    FilterSubUserView target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of silently clearing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields means the view must not touch its bound widgets after unbind.
    target.toolbar = null;
    target.radioGroup = null;
    target.progressBar = null;
    target.relativeLayout = null;
    target.scrollView = null;

    // Removing the listeners stops the buttons from keeping references back to this view.
    backClickView.setOnClickListener(null);
    backClickView = null;
    applyClickView.setOnClickListener(null);
    applyClickView = null;
  }
}
