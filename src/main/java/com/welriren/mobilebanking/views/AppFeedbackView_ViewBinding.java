/*
 * Connects an AppFeedbackView to its inflated layout. It finds each required child by id, casts it
 * to the field's type and assigns it. It also wires the submit and back buttons to the view's
 * methods through debounced click listeners. unbind reverses this by clearing the fields and
 * listeners, and a second call throws.
 */
package com.welriren.mobilebanking.views;

import android.view.View;
import android.widget.Spinner;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import binding.DebouncedClickListener;
import binding.ViewFinder;

import butterknife.Unbinder;

import com.mtb.mbanking.sc.retail.prod.R;

public class AppFeedbackView_ViewBinding implements Unbinder
{
  public AppFeedbackView target;
  
  public View submitView;
  
  public View backView;
  
  public AppFeedbackView_ViewBinding(final AppFeedbackView feedbackView, View source)
  {
    target = feedbackView;
    feedbackView.toolbar = ViewFinder.findRequiredViewAsType(source, R.id.appfeedback_toolbar, "field 'toolbar'", Toolbar.class);
    feedbackView.spinnerFeedbackType = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.spinner_appfeedback_type, "field 'spinnerFeedbackType'"), R.id.spinner_appfeedback_type, "field 'spinnerFeedbackType'", Spinner.class);
    feedbackView.feedbackText = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.feedback_edittext, "field 'feedbackText'"), R.id.feedback_edittext, "field 'feedbackText'", AppCompatEditText.class);
    feedbackView.feedbackError = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tv_error, "field 'feedbackError'"), R.id.tv_error, "field 'feedbackError'", AppCompatTextView.class);
    View view = ViewFinder.findRequiredView(source, R.id.btn_appfeedback_submit, "method 'submitAppFeedback'");
    // Kept so unbind can detach the submit listener later.
    this.submitView = view;
    view.setOnClickListener(new DebouncedClickListener()
    {
      @Override
      public void onDebouncedClick(View v)
      {
        feedbackView.submitAppFeedback();
      }
    });
    // The source parameter is reused to hold the back button, so any lookup placed after this line
    // would search from that button rather than the layout root.
    source = ViewFinder.findRequiredView(source, R.id.btn_appfeedback_back, "method 'handleBackButtonClicked'");
    // Kept so unbind can detach the back listener later.
    this.backView = source;
    source.setOnClickListener(new DebouncedClickListener()
    {
      @Override
      public void onDebouncedClick(View v)
      {
        feedbackView.handleBackButtonClicked();
      }
    });
  }
  
  @Override
  public void unbind()
  {
    AppFeedbackView boundView = target;
    if (boundView == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target first makes a repeated unbind fail at the null check above.
    target = null;
    boundView.toolbar = null;
    boundView.spinnerFeedbackType = null;
    boundView.feedbackText = null;
    boundView.feedbackError = null;
    // Removing the listeners drops the buttons' references to the anonymous listeners that call
    // back into the view.
    submitView.setOnClickListener(null);
    submitView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
