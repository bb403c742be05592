/*
 * Connects an RSAChallengeView to its inflated layout. It assigns each widget field from the
 * source view by id. It also sets click listeners on the back and next buttons that call
 * rsaButtonBack and rsaButtonNext. It keeps its own references to the two button views, so unbind
 * can remove those listeners after the target's fields are cleared. unbind can run only once per
 * instance.
 */
package com.welriren.mobilebanking.views.login;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.welriren.mobilebanking.views.CustomEditText;
import com.welriren.mobilebanking.views.CustomTextViewWithTooltip;
import com.mtb.mbanking.sc.retail.prod.R;

import binding.DebouncedClickListener;
import binding.ViewFinder;

public class RSAChallengeView_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here is how a second unbind is detected.
   */
  public RSAChallengeView target;

  /**
   * Kept apart from target.backButton so unbind can still detach the listener after it nulls the
   * target's fields.
   */
  public View backButtonView;

  public View nextButtonView;

  public RSAChallengeView_ViewBinding(RSAChallengeView target, View source) {
    this.target = target;

    target.questionTextView = ViewFinder.findRequiredViewAsType(source, R.id.tv_rsa_question, "field 'questionTextView'", AppCompatTextView.class);
    target.answerEditText = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.edt_rsa_answer, "field 'answerEditText'"), R.id.edt_rsa_answer, "field 'answerEditText'", CustomEditText.class);
    target.errorMessageTextView = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tv_rsa_error_mess, "field 'errorMessageTextView'"), R.id.tv_rsa_error_mess, "field 'errorMessageTextView'", AppCompatTextView.class);
    View view;
    // One lookup serves both the backButton field and the click handler, so the listener sits on
    // the same view the field holds.
    view = ViewFinder.findRequiredView(source, R.id.btn_rsa_back, "field 'backButton' and method 'rsaButtonBack'");
    target.backButton = ViewFinder.castView(view, R.id.btn_rsa_back, "field 'backButton'", AppCompatButton.class);
    backButtonView = view;
    // The listener calls the target passed to the constructor, not this.target, so it keeps
    // working until unbind removes it.
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public final void doClick(View v) {
        target.rsaButtonBack();
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.btn_rsa_next, "field 'nextButton' and method 'rsaButtonNext'");
    target.nextButton = ViewFinder.castView(view, R.id.btn_rsa_next, "field 'nextButton'", AppCompatButton.class);
    nextButtonView = view;
    // Same wiring as the back button: clicks go to rsaButtonNext on the bound view.
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public final void doClick(View v) {
        target.rsaButtonNext();
      }
    });
    target.helpTextView = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.rsa_help_text, "field 'helpTextView'"), R.id.rsa_help_text, "field 'helpTextView'", CustomTextViewWithTooltip.class);
    target.toolbar = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public final void unbind() {
    RSAChallengeView target = this.target;
    // A second unbind call ends here with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the widget references lets the view tree be released while the RSAChallengeView
    // object may live on.
    target.questionTextView = null;
    target.answerEditText = null;
    target.errorMessageTextView = null;
    target.backButton = null;
    target.nextButton = null;
    target.helpTextView = null;
    target.toolbar = null;

    // The listener is removed before the reference is dropped; otherwise the button would keep
    // calling into the old target.
    backButtonView.setOnClickListener(null);
    backButtonView = null;
    nextButtonView.setOnClickListener(null);
    nextButtonView = null;
  }
}
