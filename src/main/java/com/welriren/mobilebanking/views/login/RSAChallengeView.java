/*
 * Builds the screen that asks one security-challenge question and checks the typed answer. The
 * constructor inflates the layout, binds the widgets with ButterKnife, and sets up the toolbar and
 * help tooltip. The activity calls showQuestion to load a question and reset the form.
 * rsaButtonNext validates the answer and, if it passes, posts an RsaRequest on the default
 * EventBus through the activity's callService. rsaButtonBack hides popups and the keyboard, then
 * goes back.
 */
package com.welriren.mobilebanking.views.login;

import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import app.events3.RsaRequest;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welriren.mobilebanking.controllers.activities.BaseActivity;
import com.welriren.mobilebanking.controllers.activities.login.RSAChallengeActivity;
import com.welriren.mobilebanking.views.BaseView;
import com.welriren.mobilebanking.views.CustomEditText;
import com.welriren.mobilebanking.views.CustomTextViewWithTooltip;
import com.welriren.mobilebanking.views.IView;
import com.mtb.mbanking.sc.retail.prod.R;

import org.greenrobot.eventbus.EventBus;

import app.ui.UiUtils;

import colors.ColorUtils;

public class RSAChallengeView extends BaseView implements IView {

    public final View rootView;
    public final RSAChallengeActivity activity;
    public final EventBus eventBus;
    /**
     * Holds the field text read at the last Next click; the posted lambda reads this field when
     * callService runs it, not a captured copy.
     */
    public String answer;

    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    @BindView(R.id.tv_rsa_error_mess)
    AppCompatTextView errorMessageTextView;

    @BindView(R.id.tv_rsa_question)
    AppCompatTextView questionTextView;

    @BindView(R.id.edt_rsa_answer)
    public CustomEditText answerEditText;

    @BindView(R.id.btn_rsa_back)
    AppCompatButton backButton;

    @BindView(R.id.btn_rsa_next)
    AppCompatButton nextButton;

    @BindView(R.id.rsa_help_text)
    CustomTextViewWithTooltip helpTextView;


    public RSAChallengeView(LayoutInflater inflater) {
        // The view is inflated with no parent, so whoever owns this view must attach rootView
        // itself.
        rootView = inflater.inflate(R.layout.activity_rsa_challenge, null, false);
        // Throws ClassCastException unless the inflated view's context is an RSAChallengeActivity.
        activity = (RSAChallengeActivity) rootView.getContext();
        // Must run before the toolbar and help view are used below, or those fields are still
        // null.
        ButterKnife.bind(this, rootView);

        eventBus = EventBus.getDefault();

        activity.setSupportActionBar(toolbar);
        // getSupportActionBar returns the toolbar only because setSupportActionBar ran on the line
        // before.
        activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        activity.getSupportActionBar().setTitle(
                activity.getResources().getString(R.string.rsa_activity_header)
        );

        helpTextView.setmTooltipKey("MASelfServiceHelp");
        helpTextView.setAutoLink(false);
        helpTextView.setTitleEnabled(true);


    }

    /**
     * With showError true, shows the message and tints the answer underline red. With false, hides
     * and empties the message and restores the accent tint, so calling ("", false) resets the
     * form's error state.
     */
    public final void showError(String message, boolean showError) {
        RSAChallengeActivity activity = this.activity;
        if (showError) {
            errorMessageTextView.setVisibility(View.VISIBLE);
            errorMessageTextView.setText(message);
            answerEditText.setSupportBackgroundTintList(ColorStateList.valueOf(
                    ColorUtils.getColor(activity, android.R.color.holo_red_dark)
                    ));
        } else {
            errorMessageTextView.setVisibility(View.GONE);
            errorMessageTextView.setText("");
            answerEditText.setSupportBackgroundTintList(ColorStateList.valueOf(
                    ColorUtils.getColor(activity, R.color.colorAccent)
            ));
        }
    }

    /**
     * Clears the previous answer and any error, so each new question starts blank.
     */
    public final void showQuestion(String question){
        questionTextView.setText(question);
        answerEditText.setText("");
        showError("",false);
    }

    @OnClick(R.id.btn_rsa_back)
    public void rsaButtonBack() {
        UiUtils.closePopup2();
        UiUtils.hideSoftKeyboard2(activity);
        activity.onBackPressed();
    }

    @OnClick(R.id.btn_rsa_next)
    public void rsaButtonNext() {
        // Clears any earlier error first, so only the result of this check is shown.
        showError("", false);
        UiUtils.hideSoftKeyboard2(activity);
        answer = answerEditText.getText().toString();

        // An empty field shows "Please enter your Answer." For example, "blue car?" passes the
        // pattern below, while "it's" fails because of the apostrophe.
        if (answer != null && answer.length() != 0) {
            // Only letters, digits, spaces, '.' and '?' are accepted
            if (answer.matches("[a-zA-Z0-9.? ]*")) {
                ((BaseActivity) rootView.getContext()).callService(() -> {
                    eventBus.post(new RsaRequest(answer, 0));
                    return 1;
                },false);
            } else {
                showError("Your Answer cannot contain special characters. Please re-enter your Answer.", true);
            }
        } else {
            showError("Please enter your Answer.", true);
        }
    }

}
