/*
 * Connects an RSAQuestionsView to its layout by assigning the toolbar, the questions container and
 * the scroll view. It sets no click listeners, so unbind only clears those three fields, and a
 * second call to unbind throws.
 */
package com.welriren.mobilebanking.views.login;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;

import com.mtb.mbanking.sc.retail.prod.R;

import binding.ViewFinder;

public class RSAQuestionsView_ViewBinding implements Unbinder {
  public RSAQuestionsView target;

  public RSAQuestionsView_ViewBinding(RSAQuestionsView target, View source) {
    this.target = target;

    target.toolbar = ViewFinder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.layoutRSAQuestions = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.layout_rsa_questions, "field 'layoutRSAQuestions'"), R.id.layout_rsa_questions, "field 'layoutRSAQuestions'", LinearLayout.class);
    target.nestedScrollView = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.rsa_questions_scrollView, "field 'nestedScrollView'"), R.id.rsa_questions_scrollView, "field 'nestedScrollView'", NestedScrollView.class);
  }

  @Override
  public final void unbind() {
    RSAQuestionsView target = this.target;
    // target becomes null after the first unbind, so calling it again throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.layoutRSAQuestions = null;
    target.nestedScrollView = null;
  }
}
