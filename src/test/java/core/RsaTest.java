package core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.mtb.mbanking.sc.retail.prod.R;
import com.welriren.mobilebanking.controllers.activities.accounts.AccountSummaryActivity;
import com.welriren.mobilebanking.controllers.activities.login.LoginActivity;
import com.welriren.mobilebanking.controllers.activities.login.RSAChallengeActivity;
import com.welriren.mobilebanking.controllers.activities.login.RSASetUpQuestionsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.ui.UiUtils;
import testsupport.App;

/** The security question at login (40166) and the first-login set-up of the questions (40165). */
@RunWith(RobolectricTestRunner.class)
public class RsaTest {
    private static String answerFor(String question) {
        String q = question.toLowerCase();
        return q.contains("pet") ? "rex" : q.contains("city") ? "boston" : "ace";
    }

    @Test
    public void securityQuestionAnsweredCompletesTheLogin() {
        LoginActivity login = App.launch();
        Activity challenge = App.submitLogin(login, "challenge", "challenge1");
        assertEquals(RSAChallengeActivity.class, challenge.getClass());
        TextView question = challenge.findViewById(R.id.tv_rsa_question);
        App.waitFor(() -> question.getText().length() > 0);
        ((EditText) challenge.findViewById(R.id.edt_rsa_answer)).setText(answerFor(question.getText().toString()));
        challenge.findViewById(R.id.btn_rsa_next).performClick();
        App.finishedWithResult(challenge, login);
        assertEquals(AccountSummaryActivity.class, App.follow(login).getClass());
    }

    @Test
    public void answerWithSpecialCharactersIsRefused() {
        Activity challenge = App.logIn("challenge", "challenge1");
        TextView question = challenge.findViewById(R.id.tv_rsa_question);
        App.waitFor(() -> question.getText().length() > 0);
        ((EditText) challenge.findViewById(R.id.edt_rsa_answer)).setText("r&x!");
        challenge.findViewById(R.id.btn_rsa_next).performClick();
        App.idle();
        TextView error = challenge.findViewById(R.id.tv_rsa_error_mess);
        assertTrue(error.getText().toString().contains("special characters"));
    }

    @Test
    public void wrongAnswerIsToldAndTheScreenStays() {
        Activity challenge = App.logIn("challenge", "challenge1");
        TextView question = challenge.findViewById(R.id.tv_rsa_question);
        App.waitFor(() -> question.getText().length() > 0);
        ((EditText) challenge.findViewById(R.id.edt_rsa_answer)).setText("wrong answer");
        challenge.findViewById(R.id.btn_rsa_next).performClick();
        TextView error = challenge.findViewById(R.id.tv_rsa_error_mess);
        App.waitFor(() -> error.getText().length() > 0);
        assertEquals("", ((EditText) challenge.findViewById(R.id.edt_rsa_answer)).getText().toString());
    }

    /** Another call's answer (the preview team's) that comes while a wrong answer is checked is not taken for the check. */
    @Test
    public void wrongAnswerIsToldWhenAnotherCallAnswersMeanwhile() {
        Activity challenge = App.logIn("challenge", "challenge1");
        TextView question = challenge.findViewById(R.id.tv_rsa_question);
        App.waitFor(() -> question.getText().length() > 0);
        ((EditText) challenge.findViewById(R.id.edt_rsa_answer)).setText("wrong answer");
        challenge.findViewById(R.id.btn_rsa_next).performClick();
        org.greenrobot.eventbus.EventBus.getDefault().post(
                new app.events3.ServiceResult(app.events3.ResultStatus.success, "[]", 603));
        TextView error = challenge.findViewById(R.id.tv_rsa_error_mess);
        App.waitFor(() -> error.getText().length() > 0);
        assertTrue(!challenge.isFinishing());
    }

    /** The third wrong answer (40164) closes the question, and the login screen tells of the lock. */
    @Test
    public void thirdWrongAnswerLocksTheUserId() {
        LoginActivity login = App.launch();
        Activity challenge = App.submitLogin(login, "challenge", "challenge1");
        TextView question = challenge.findViewById(R.id.tv_rsa_question);
        TextView error = challenge.findViewById(R.id.tv_rsa_error_mess);
        for (int i = 1; i <= 2; i++) {
            App.waitFor(() -> question.getText().length() > 0);
            ((EditText) challenge.findViewById(R.id.edt_rsa_answer)).setText("wrong answer");
            challenge.findViewById(R.id.btn_rsa_next).performClick();
            App.waitFor(() -> error.getText().length() > 0);
            error.setText("");
        }
        ((EditText) challenge.findViewById(R.id.edt_rsa_answer)).setText("wrong answer");
        challenge.findViewById(R.id.btn_rsa_next).performClick();
        App.finishedWithResult(challenge, login);
        App.waitFor(() -> UiUtils.errorPopup != null && UiUtils.errorPopup.isShowing());
        assertTrue(((TextView) UiUtils.errorPopup.getContentView().findViewById(R.id.txt_popup_message)).getText().toString()
                .contains("exceeded the number of attempts"));
    }

    @Test
    public void firstLoginSetsUpTheQuestions() {
        LoginActivity login = App.launch();
        Activity setup = App.submitLogin(login, "newuser", "newuser1");
        assertEquals(RSASetUpQuestionsActivity.class, setup.getClass());
        Spinner first = setup.findViewById(R.id.spinner_question1);
        App.waitFor(() -> first.getAdapter() != null && first.getAdapter().getCount() > 1);
        for (int i = 1; i <= 3; i++) {
            Spinner spinner = setup.findViewById(new int[] {0, R.id.spinner_question1, R.id.spinner_question2, R.id.spinner_question3}[i]);
            spinner.setSelection(1);
            ((EditText) setup.findViewById(new int[] {0, R.id.edt_rsa_answer1, R.id.edt_rsa_answer2, R.id.edt_rsa_answer3}[i]))
                    .setText("answer" + i);
        }
        setup.findViewById(R.id.btn_rsa_question_submit).performClick();
        App.waitFor(() -> setup.findViewById(R.id.btn_rsa_question_done) != null);
        setup.findViewById(R.id.btn_rsa_question_done).performClick();
        App.finishedWithResult(setup, login);
        assertEquals(AccountSummaryActivity.class, App.follow(login).getClass());
    }

    @Test
    public void setUpRefusesShortAndRepeatedAnswers() {
        Activity setup = App.logIn("newuser", "newuser1");
        Spinner first = setup.findViewById(R.id.spinner_question1);
        App.waitFor(() -> first.getAdapter() != null && first.getAdapter().getCount() > 1);
        for (int i = 1; i <= 3; i++) {
            ((Spinner) setup.findViewById(new int[] {0, R.id.spinner_question1, R.id.spinner_question2, R.id.spinner_question3}[i])).setSelection(1);
        }
        ((EditText) setup.findViewById(R.id.edt_rsa_answer1)).setText("abc");
        ((EditText) setup.findViewById(R.id.edt_rsa_answer2)).setText("same answer");
        ((EditText) setup.findViewById(R.id.edt_rsa_answer3)).setText("Same Answer");
        setup.findViewById(R.id.btn_rsa_question_submit).performClick();
        App.idle();
        assertEquals("Your answer must be at least 4 characters long.",
                ((TextView) setup.findViewById(R.id.tv_question1_error)).getText().toString());
        assertEquals("Each answer must be different.",
                ((TextView) setup.findViewById(R.id.tv_question3_error)).getText().toString());
    }

    /** The error popup's link puts the keyboard on the answer to correct, and a second tap leaves it open. */
    @Test
    public void setUpErrorLinkOpensTheKeyboardOnTheAnswer() {
        Activity setup = App.logIn("newuser", "newuser1");
        Spinner first = setup.findViewById(R.id.spinner_question1);
        App.waitFor(() -> first.getAdapter() != null && first.getAdapter().getCount() > 1);
        for (int i = 1; i <= 3; i++) {
            ((Spinner) setup.findViewById(new int[] {0, R.id.spinner_question1, R.id.spinner_question2, R.id.spinner_question3}[i])).setSelection(1);
        }
        EditText answer = setup.findViewById(R.id.edt_rsa_answer1);
        answer.setText("abc");
        ((EditText) setup.findViewById(R.id.edt_rsa_answer2)).setText("answer2");
        ((EditText) setup.findViewById(R.id.edt_rsa_answer3)).setText("answer3");
        // the focus the device reports while the customer types the answer (Robolectric keeps no window focus)
        shadowOf(setup).setCurrentFocus(answer);
        setup.findViewById(R.id.btn_rsa_question_submit).performClick();
        App.idle();
        View link = UiUtils.errorPopup.getContentView().findViewById(R.id.txt_popup_link);
        link.performClick();
        link.performClick();
        App.idle();
        assertTrue(answer.hasFocus());
        assertTrue(shadowOf(setup.getSystemService(InputMethodManager.class)).isSoftInputVisible());
    }
}
