/*
 * Shows the confirmation step of security-question setup. The constructor reads an
 * RSAAnswerSubmissionModel from the fragment's arguments under "RSA_ANSWER". It then binds the
 * three label views and fills them with the model's three question texts. Tapping Done asks the
 * hosting RSASetUpQuestionsActivity to finish with success.
 */
package com.welriren.mobilebanking.views.login;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.logging.Logger;

import com.welriren.mobilebanking.controllers.activities.login.RSASetUpQuestionsActivity;
import com.welriren.mobilebanking.controllers.fragments.RSA.RSAConfirmationFragment;
import com.welriren.mobilebanking.model.transfer.RSAAnswerSubmissionModel;
import com.welriren.mobilebanking.views.BaseView;
import com.welriren.mobilebanking.views.IView;
import com.mtb.mbanking.sc.retail.prod.R;

public class RSAConfirmationFragmentView extends BaseView implements IView {

    public final View rootView;
    public final RSAConfirmationFragment fragment;
    /**
     * Stays null when the arguments lack "RSA_ANSWER".
     */
    public RSAAnswerSubmissionModel answerSubmission;

    @BindView(R.id.lbl_rsa_confirmation_question1)
    AppCompatTextView lblRSAConfirmationQuestion1;

    @BindView(R.id.lbl_rsa_confirmation_question2)
    AppCompatTextView lblRSAConfirmationQuestion2;

    @BindView(R.id.lbl_rsa_confirmation_question3)
    AppCompatTextView lblRSAConfirmationQuestion3;


    public RSAConfirmationFragmentView(LayoutInflater inflater, ViewGroup parent, RSAConfirmationFragment fragment) {
        Logger.initLogger("RSASelectQuestionFragment");

        this.fragment = fragment;
        rootView = inflater.inflate(R.layout.fragment_rsa_confirmation_questions, parent, false);
        // The constructor needs the arguments to carry "RSA_ANSWER"; otherwise answerSubmission
        // stays null and the getter calls below throw NullPointerException.
        if(fragment.getArguments()!=null
                && fragment.getArguments().getSerializable("RSA_ANSWER")!=null)
            answerSubmission = (RSAAnswerSubmissionModel)fragment.getArguments().getSerializable("RSA_ANSWER");
        // The binding is stored in the inherited unbinder field for later release, and it must
        // happen before the labels are set below.
        unbinder = ButterKnife.bind(this, rootView);

        RSAAnswerSubmissionModel receivedAnswerData = answerSubmission;
        answerSubmission.getQuestionText1();
        answerSubmission.getQuestionText2();
        answerSubmission.getQuestionText3();
        lblRSAConfirmationQuestion1.setText(receivedAnswerData.getQuestionText1());
        lblRSAConfirmationQuestion2.setText(receivedAnswerData.getQuestionText2());
        lblRSAConfirmationQuestion3.setText(receivedAnswerData.getQuestionText3());
    }

    /**
     * The cast requires the fragment to be attached to an RSASetUpQuestionsActivity; any other
     * host throws ClassCastException.
     */
    @OnClick(R.id.btn_rsa_question_done)
    public void handleDoneButtonClick(){
        ((RSASetUpQuestionsActivity)fragment.getActivity()).finishWithSuccess();
    }

}
