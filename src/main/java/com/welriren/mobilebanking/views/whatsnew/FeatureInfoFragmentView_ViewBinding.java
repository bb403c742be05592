/*
 * Assigns the views of a FeatureInfoFragmentView from an inflated layout, and clears them again.
 * The constructor resolves each field by id through ViewFinder. unbind can run only once: it nulls
 * the target link first, so a second call throws IllegalStateException.
 */
package com.welriren.mobilebanking.views.whatsnew;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.mtb.mbanking.sc.retail.prod.R;

import binding.ViewFinder;

public class FeatureInfoFragmentView_ViewBinding implements Unbinder {
  public FeatureInfoFragmentView target;

  public FeatureInfoFragmentView_ViewBinding(FeatureInfoFragmentView target, View source) {
    this.target = target;

    // imageView uses the required lookup. The three text fields below are found with plain
    // findViewById and then passed through castView.
    target.imageView = ViewFinder.findRequiredViewAsType(source, R.id.img_content, "field "
        + "'imageView'", AppCompatImageView.class);
    target.headerText = ViewFinder.castView(source.findViewById(R.id.header), R.id.header, "field 'headerText'", AppCompatTextView.class);
    target.sub_text1 = ViewFinder.castView(source.findViewById(R.id.sub_text1), R.id.sub_text1, "field 'sub_text1'", AppCompatTextView.class);
    target.sub_text2 = ViewFinder.castView(source.findViewById(R.id.sub_text2), R.id.sub_text2, "field 'sub_text2'", AppCompatTextView.class);
  }

  @Override
  public final void unbind() {
    FeatureInfoFragmentView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The link is cleared before the fields, so a repeated unbind hits the check above.
    this.target = null;

    target.imageView = null;
    target.headerText = null;
    target.sub_text1=null;
    target.sub_text2=null;
  }
}
