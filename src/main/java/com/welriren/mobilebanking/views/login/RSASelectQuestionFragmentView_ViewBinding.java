/*
 * Connects an RSASelectQuestionFragmentView to its inflated layout. The constructor looks up three
 * question spinners, three answer fields, six error labels, the scroll view and six row layouts by
 * id and stores them in the view's fields. It then attaches click listeners to the submit and back
 * buttons that call the view's handlers. unbind reverses this by clearing every field it set and
 * detaching both listeners, and it can succeed only once per binding.
 */
package com.welriren.mobilebanking.views.login;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.welriren.mobilebanking.views.CustomEditText;
import com.mtb.mbanking.sc.retail.prod.R;

import binding.DebouncedClickListener;
import binding.ViewFinder;

public class RSASelectQuestionFragmentView_ViewBinding implements Unbinder {
    /**
     * The bound view; unbind sets it to null, and that null then marks the binding as already
     * cleared.
     */
    public RSASelectQuestionFragmentView target;
    /**
     * Kept so unbind can remove the listener set on the submit button; the back button is held the
     * same way.
     */
    public View submitButton;
    public View backButton;

    public RSASelectQuestionFragmentView_ViewBinding(final RSASelectQuestionFragmentView target, View source) {
        this.target = target;

        // The first spinner goes through findRequiredViewAsType and the others through
        // findRequiredView followed by castView; each call gets the resource id and a description
        // naming the target field, and the result is stored directly in the view's field.
        target.spinnerQuestion1 = ViewFinder.findRequiredViewAsType(source, R.id.spinner_question1, "field 'spinnerQuestion1'", AppCompatSpinner.class);
        target.spinnerQuestion2 = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.spinner_question2, "field 'spinnerQuestion2'"), R.id.spinner_question2, "field 'spinnerQuestion2'", AppCompatSpinner.class);
        target.spinnerQuestion3 = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.spinner_question3, "field 'spinnerQuestion3'"), R.id.spinner_question3, "field 'spinnerQuestion3'", AppCompatSpinner.class);

        target.editAnswer1 = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.edt_rsa_answer1, "field 'editAnswer1'"), R.id.edt_rsa_answer1, "field 'editAnswer1'", CustomEditText.class);
        target.editAnswer2 = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.edt_rsa_answer2, "field 'editAnswer2'"), R.id.edt_rsa_answer2, "field 'editAnswer2'", CustomEditText.class);
        target.editAnswer3 = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.edt_rsa_answer3, "field 'editAnswer3'"), R.id.edt_rsa_answer3, "field 'editAnswer3'", CustomEditText.class);

        target.tvQuestion1Error = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tv_question1_error, "field 'tvQuestion1Error'"), R.id.tv_question1_error, "field 'tvQuestion1Error'", AppCompatTextView.class);
        target.tvQuestion2Error = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tv_question2_error, "field 'tvQuestion2Error'"), R.id.tv_question2_error, "field 'tvQuestion2Error'", AppCompatTextView.class);
        target.tvQuestion3Error = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tv_question3_error, "field 'tvQuestion3Error'"), R.id.tv_question3_error, "field 'tvQuestion3Error'", AppCompatTextView.class);

        target.tvSpinner1Error = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tv_spinner1_error, "field 'tvSpinner1Error'"), R.id.tv_spinner1_error, "field 'tvSpinner1Error'", AppCompatTextView.class);
        target.tvSpinner2Error = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tv_spinner2_error, "field 'tvSpinner2Error'"), R.id.tv_spinner2_error, "field 'tvSpinner2Error'", AppCompatTextView.class);
        target.tvSpinner3Error = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tv_spinner3_error, "field 'tvSpinner3Error'"), R.id.tv_spinner3_error, "field 'tvSpinner3Error'", AppCompatTextView.class);

        target.scrollViewRSAQuestions = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.scrollview_rsa_select_questions, "field 'scrollViewRSAQuestions'"), R.id.scrollview_rsa_select_questions, "field 'scrollViewRSAQuestions'", ScrollView.class);

        target.layoutQuestion1 = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.layout_question1, "field 'layoutQuestion1'"),R.id.layout_question1, "field 'layoutQuestion1'", LinearLayout.class);
        target.layoutQuestion2 = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.layout_question2, "field 'layoutQuestion2'"),R.id.layout_question2, "field 'layoutQuestion2'", LinearLayout.class);
        target.layoutQuestion3 = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.layout_question3, "field 'layoutQuestion3'"),R.id.layout_question3, "field 'layoutQuestion3'", LinearLayout.class);
        target.layoutAnswer1 = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.layout_answer1, "field 'layoutAnswer1'"),R.id.layout_answer1, "field 'layoutAnswer1'", LinearLayout.class);
        target.layoutAnswer2 = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.layout_answer2, "field 'layoutAnswer2'"),R.id.layout_answer2, "field 'layoutAnswer2'", LinearLayout.class);
        target.layoutAnswer3 = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.layout_answer3, "field 'layoutAnswer3'"),R.id.layout_answer3, "field 'layoutAnswer3'", LinearLayout.class);

        // Here the description names the handler method rather than a field; the found view is
        // kept in submitButton before its listener is attached so unbind can detach it later.
        View view = ViewFinder.findRequiredView(source, R.id.btn_rsa_question_submit, "method 'handleSubmitButtonClickEvent'");
        submitButton = view;
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public final void doClick(View clickedView) {
                // The clicked view is ignored and the call goes straight to the view's submit
                // handler.
                target.handleSubmitButtonClickEvent();
            }
        });
        // The local variable is reused for the back button, which follows the same pattern as
        // submit.
        view = ViewFinder.findRequiredView(source, R.id.btn_rsa_question_back, "method 'handleBackButton'");
        backButton = view;
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public final void doClick(View clickedView) {
                target.handleBackButton();
            }
        });
    }

    @Override
    public final void unbind() {
        // target is read into a local first, because the field is nulled next while the local is
        // still needed to clear the view's fields.
        final RSASelectQuestionFragmentView target = this.target;
        // A second call finds null here and throws, so each binding unbinds only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.spinnerQuestion1 = null;
        target.spinnerQuestion2 = null;
        target.spinnerQuestion3 = null;

        target.editAnswer1 = null;
        target.editAnswer2 = null;
        target.editAnswer3 = null;

        target.tvQuestion1Error = null;
        target.tvQuestion2Error = null;
        target.tvQuestion3Error = null;

        target.tvSpinner1Error = null;
        target.tvSpinner2Error = null;
        target.tvSpinner3Error = null;

        target.scrollViewRSAQuestions = null;

        target.layoutQuestion1 = null;
        target.layoutQuestion2 = null;
        target.layoutQuestion3 = null;
        target.layoutAnswer1 = null;
        target.layoutAnswer2 = null;
        target.layoutAnswer3 = null;

        // Listeners are detached before the button references are dropped; the view never held
        // these buttons, so there is nothing to null on it.
        submitButton.setOnClickListener(null);
        submitButton = null;
        backButton.setOnClickListener(null);
        backButton = null;
    }
}
