/*
 * Attaches a CheckImageView to its layout. Each required child is found by id, cast and stored.
 * The previous and next buttons are both fields and click targets, wired to onPreviousClick and
 * onNextClick through debounced listeners. unbind nulls the fields, detaches both listeners and
 * clears target, so it can run only once; a later call throws IllegalStateException.
 */
package com.welriren.mobilebanking.views;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import binding.DebouncedClickListener;
import binding.ViewFinder;

import butterknife.Unbinder;

import com.mtb.mbanking.sc.retail.prod.R;

public class CheckImageView_ViewBinding implements Unbinder
{
  public CheckImageView target;
  
  public View previousView;
  
  public View nextView;
  
  public CheckImageView_ViewBinding(final CheckImageView checkImageView, View source)
  {
    target = checkImageView;
    checkImageView.toolbar = ViewFinder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    checkImageView.lbl_Error_Msg = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tv_error_msg, "field 'lbl_Error_Msg'"), R.id.tv_error_msg, "field 'lbl_Error_Msg'", AppCompatTextView.class);
    checkImageView.mImageView = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.image, "field 'mImageView'"), R.id.image, "field 'mImageView'", MNTImageView.class);
    // One lookup serves both the field and the click handler, so the same view object is cast,
    // stored and given the listener.
    View view = ViewFinder.findRequiredView(source, R.id.previous, "field 'mButtonPrevious' and method 'onPreviousClick'");
    checkImageView.mButtonPrevious = ViewFinder.castView(view, R.id.previous, "field 'mButtonPrevious'", Button.class);
    // Kept so unbind can detach the listener after the field itself is nulled.
    previousView = view;
    view.setOnClickListener(new DebouncedClickListener()
    {
      @Override
      public void doClick(View v)
      {
        checkImageView.onPreviousClick();
      }
    });
    // The local is reused for the next button; previousView already holds the earlier view.
    view = ViewFinder.findRequiredView(source, R.id.next, "field 'mButtonNext' and method 'onNextClick'");
    checkImageView.mButtonNext = ViewFinder.castView(view, R.id.next, "field 'mButtonNext'", Button.class);
    nextView = view;
    view.setOnClickListener(new DebouncedClickListener()
    {
      @Override
      public void doClick(View v)
      {
        checkImageView.onNextClick();
      }
    });
    // The bottom button row is bound last; showError and onPdfReceived toggle its visibility.
    checkImageView.layout_buttons = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.layout_bottom_buttons, "field 'layout_buttons'"), R.id.layout_bottom_buttons, "field 'layout_buttons'", LinearLayout.class);
  }
  
  @Override
  public void unbind()
  {
    CheckImageView boundView = target;
    if (boundView == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulling target first makes a second unbind hit the check above.
    target = null;
    boundView.toolbar = null;
    boundView.lbl_Error_Msg = null;
    boundView.mImageView = null;
    boundView.mButtonPrevious = null;
    boundView.mButtonNext = null;
    boundView.layout_buttons = null;
    // Detaching the listeners drops the buttons' references back to the CheckImageView.
    previousView.setOnClickListener(null);
    previousView = null;
    nextView.setOnClickListener(null);
    nextView = null;
  }
}
