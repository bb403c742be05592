/*
 * Wires a FeatureLandingFragmentView to its inflated layout. The pager and indicator are looked up
 * as required views and cast to their types. The enroll button gets a DebouncedClickListener that
 * calls enrollAction. unbind releases all of these in one pass and refuses a second call.
 */
package com.welriren.mobilebanking.views.whatsnew;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.welriren.mobilebanking.views.CirclePageIndicator;
import com.mtb.mbanking.sc.retail.prod.R;

import binding.DebouncedClickListener;
import binding.ViewFinder;

public class FeatureLandingFragmentView_ViewBinding implements Unbinder {

  public FeatureLandingFragmentView target;

  /**
   * Kept so that unbind can detach the click listener from the button.
   */
  public View enrollButton;

  public FeatureLandingFragmentView_ViewBinding(final FeatureLandingFragmentView target,
                                                  View source) {
    this.target = target;

    target.mViewPager = ViewFinder.findRequiredViewAsType(source, R.id.pager, "field "
        + "'mViewPager'", ViewPager.class);
    target.mIndicator = ViewFinder.castView(ViewFinder.findRequiredView(source,
        R.id.indicator, "field 'mIndicator'"), R.id.indicator, "field 'mIndicator'",
        CirclePageIndicator.class);
    View view;
    view = ViewFinder.findRequiredView(source, R.id.btn_enroll, "method 'enrollAction'");
    enrollButton = view;
    // The listener captures the final target parameter, so clicks keep reaching enrollAction
    // through it until unbind removes the listener.
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View clicked) {
        target.enrollAction();
      }
    });
  }

  @Override
  public final void unbind() {
    FeatureLandingFragmentView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the link first makes a repeated unbind throw IllegalStateException at the check
    // above.
    this.target = null;

    target.mViewPager = null;
    target.mIndicator = null;
    // Removing the listener stops later clicks from calling into a view whose fields are already
    // null.
    enrollButton.setOnClickListener(null);
    enrollButton = null;
  }

}
