/*
 * Drives the security-question setup screen: three spinners each list one group of questions,
 * three text fields take the answers, and a submit handler checks everything before handing the
 * chosen keys, texts and answers on over the default EventBus. populateSpinners fills the spinners
 * and the text-to-key maps, and must run before submit or any spinner selection, because both look
 * the selected text up in those maps. Validation state lives in two shared fields, valid and
 * errorCount, which the validators, the text watchers and the selection listener all write. Copy
 * and paste on the answer fields is blocked by an action-mode callback that refuses to start.
 */
package com.welriren.mobilebanking.views.login;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welriren.mobilebanking.controllers.activities.login.RSASetUpQuestionsActivity;
import com.welriren.mobilebanking.controllers.adapter.FrequencyAdapter;
import com.welriren.mobilebanking.controllers.fragments.RSA.RSASelectQuestionFragment;
import com.welriren.mobilebanking.model.RSAQuestionsModel;
import com.welriren.mobilebanking.model.transfer.RSAAnswerSubmissionModel;
import com.welriren.mobilebanking.views.BaseView;
import com.welriren.mobilebanking.views.CustomEditText;
import com.welriren.mobilebanking.views.IView;
import com.mtb.mbanking.sc.retail.prod.R;

import app.events3.ErrorResponse;
import app.logging.Logger;
import app.network.TraceHelper;
import app.alerts.FeatureFlags;
import app.ui.UiUtils;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

import unnamed.ErrorLogger;

/**
 * The view points for RSASelectQuestion
 */
public class RSASelectQuestionFragmentView extends BaseView implements IView, AdapterView.OnItemSelectedListener, View.OnFocusChangeListener {

    public static final Logger logger = Logger.initLogger("RSASelectQuestionFragmentView");
    /**
     * Inflated layout root; every bound view, resource lookup and popup context comes from it.
     */
    public final View rootView;
    /**
     * Owning fragment; its activity is used to hide the keyboard, finish the screen and reach the
     * toolbar the error popup is anchored to.
     */
    public final RSASelectQuestionFragment fragment;
    /**
     * Default bus for the process; results leave this view as sticky posts, so a subscriber that
     * registers later still receives the last one.
     */
    public final EventBus eventBus;

    /**
     * Slot n pairs spinnerQuestionn with questionKeysn, editAnswern and the error views numbered n
     * throughout the class.
     */
    @BindView(R.id.spinner_question1)
    AppCompatSpinner spinnerQuestion1;
    @BindView(R.id.spinner_question2)
    AppCompatSpinner spinnerQuestion2;
    @BindView(R.id.spinner_question3)
    AppCompatSpinner spinnerQuestion3;
    @BindView(R.id.edt_rsa_answer1)
    CustomEditText editAnswer1;
    @BindView(R.id.edt_rsa_answer2)
    CustomEditText editAnswer2;
    @BindView(R.id.edt_rsa_answer3)
    CustomEditText editAnswer3;
    /**
     * Per-answer error text, written by validateAnswer and the duplicate-answer checks and hidden
     * again by the text watchers.
     */
    @BindView(R.id.tv_question1_error)
    AppCompatTextView tvQuestion1Error;
    @BindView(R.id.tv_question2_error)
    AppCompatTextView tvQuestion2Error;
    @BindView(R.id.tv_question3_error)
    AppCompatTextView tvQuestion3Error;
    /**
     * The container layouts are not changed in this class; they are only handed out through the
     * getters below.
     */
    @BindView(R.id.layout_answer1)
    LinearLayout layoutAnswer1;
    @BindView(R.id.layout_answer2)
    LinearLayout layoutAnswer2;
    @BindView(R.id.layout_answer3)
    LinearLayout layoutAnswer3;
    @BindView(R.id.layout_question1)
    LinearLayout layoutQuestion1;
    @BindView(R.id.layout_question2)
    LinearLayout layoutQuestion2;
    @BindView(R.id.layout_question3)
    LinearLayout layoutQuestion3;
    /**
     * Shown by validateSpinner when a slot is left on the placeholder, hidden again by
     * onItemSelected once a real question is picked.
     */
    @BindView(R.id.tv_spinner1_error)
    AppCompatTextView tvSpinner1Error;
    @BindView(R.id.tv_spinner2_error)
    AppCompatTextView tvSpinner2Error;
    @BindView(R.id.tv_spinner3_error)
    AppCompatTextView tvSpinner3Error;

    @BindView(R.id.scrollview_rsa_select_questions)
    ScrollView scrollViewRSAQuestions;


    /**
     * Each map turns a displayed question text back into its key for one slot; null until
     * populateSpinners runs. Because HashMap.put replaces, two questions with identical text in
     * one slot share a single entry and the later key wins.
     */
    public HashMap questionKeys1;
    public HashMap questionKeys2;
    public HashMap questionKeys3;
    /**
     * Validity flag written by many paths, where each later write replaces the earlier one; submit
     * therefore also requires errorCount to be zero.
     */
    public boolean valid = true;
    /**
     * Number of failed checks in the current submit; reset at the start of each submit and used
     * both as the success gate and in the popup message.
     */
    public int errorCount;

    public RSASelectQuestionFragmentView(LayoutInflater inflater,
                                  ViewGroup container, RSASelectQuestionFragment fragment) {
        this.fragment = fragment;
        rootView = inflater.inflate(R.layout.fragment_rsa_select_questions, container, false);
        this.eventBus = EventBus.getDefault();
        unbinder = ButterKnife.bind(this, rootView);
        // Posts a sticky ErrorResponse built from a fixed code when the view is created; being
        // sticky, it stays on the bus for subscribers that register later.
        eventBus.postSticky(new ErrorResponse(606));
        // Each watcher keeps its own field so afterTextChanged can tell, by view id, which error
        // view to hide.
        editAnswer1.addTextChangedListener(new CustomTextWatcher(editAnswer1));
        editAnswer2.addTextChangedListener(new CustomTextWatcher(editAnswer2));
        editAnswer3.addTextChangedListener(new CustomTextWatcher(editAnswer3));
        // This object handles selection and focus for all three spinners and tells them apart by
        // view id.
        spinnerQuestion1.setOnItemSelectedListener(this);
        spinnerQuestion2.setOnItemSelectedListener(this);
        spinnerQuestion3.setOnItemSelectedListener(this);
        spinnerQuestion1.setOnFocusChangeListener(this);
        spinnerQuestion2.setOnFocusChangeListener(this);
        spinnerQuestion3.setOnFocusChangeListener(this);

        // Returning false from onCreateActionMode stops the text-selection action mode from
        // starting, so no cut, copy or paste menu appears on this field.
        editAnswer1.setCustomSelectionActionModeCallback(new ActionMode.Callback() {
            @Override
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                return false;
            }

            @Override
            public void onDestroyActionMode(ActionMode mode) {

            }
        });
        // Long press is disabled as well, removing the other gesture that would start selection.
        editAnswer1.setLongClickable(false);

        // Same copy and paste block as the first answer field.
        editAnswer2.setCustomSelectionActionModeCallback(new ActionMode.Callback() {
            @Override
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                return false;
            }

            @Override
            public void onDestroyActionMode(ActionMode mode) {

            }
        });
        editAnswer2.setLongClickable(false);

        // Same copy and paste block as the first answer field.
        editAnswer3.setCustomSelectionActionModeCallback(new ActionMode.Callback() {
            @Override
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                return false;
            }

            @Override
            public void onDestroyActionMode(ActionMode mode) {

            }
        });
        editAnswer3.setLongClickable(false);

    }



    /**
     * Expects response to hold one list of RSAQuestionsModel per slot, in slot order. Lists past
     * the third are read but reach no spinner or map, and fewer than three leave the remaining
     * spinners without an adapter. Each spinner list starts with the placeholder, so a group of
     * five questions yields six items, with item 0 being the placeholder.
     */
    public final void populateSpinners(final ArrayList response) {
        // The question area becomes visible only once question data has arrived.
        scrollViewRSAQuestions.setVisibility(View.VISIBLE);
        // The maps are rebuilt on every call, so repopulating drops all earlier entries.
        questionKeys1 = new HashMap();
        questionKeys2 = new HashMap();
        questionKeys3 = new HashMap();
        // "0" is the key of the placeholder entry
        questionKeys1.put("Select a question", "0");
        questionKeys2.put("Select a question", "0");
        questionKeys3.put("Select a question", "0");
        for (int i = 0; i < response.size(); i++) {
            // Unchecked cast: an element that is not an ArrayList of RSAQuestionsModel fails here
            // or when its items are read.
            ArrayList<RSAQuestionsModel> rsaQuestions = (ArrayList<RSAQuestionsModel>) response.get(i);
            ArrayList keyValues = new ArrayList();
            keyValues.add("Select a question");
            for (int j = 0; j < rsaQuestions.size(); j++) {
                if (i == 0) {
                    questionKeys1.put(rsaQuestions.get(j).getQuestionText(), rsaQuestions.get(j).getQuestionKey());
                } else if (i == 1) {
                    questionKeys2.put(rsaQuestions.get(j).getQuestionText(), rsaQuestions.get(j).getQuestionKey());
                } else if (i == 2) {
                    questionKeys3.put(rsaQuestions.get(j).getQuestionText(), rsaQuestions.get(j).getQuestionKey());
                }
                keyValues.add(rsaQuestions.get(j).getQuestionText());

            }
            // The adapter receives texts only; keys stay in the slot's map and are recovered by
            // text at submit time.
            FrequencyAdapter adapter = new FrequencyAdapter(rootView.getContext(), keyValues);

            if (i == 0) {
                spinnerQuestion1.setAdapter(adapter);
            } else if (i == 1) {
                spinnerQuestion2.setAdapter(adapter);
            } else if (i == 2) {
                spinnerQuestion3.setAdapter(adapter);
            }
        }
    }

    /**
     * Shows text in an error popup anchored to the host activity's toolbar, with a link string
     * read from resources; the host must be an RSASetUpQuestionsActivity or the cast throws.
     */
    public final void showErrorSnackbar(String text, boolean bTrackEvent, boolean bIsPopupOnly) {
        String link = ErrorLogger.getErrorString(rootView, R.string.link_first_error);
        UiUtils.showErrorPopup(rootView.getContext(), ((RSASetUpQuestionsActivity) fragment.getActivity()).questionsView.toolbar, text, link, bTrackEvent, bIsPopupOnly);
    }

    /**
     * Tests the trimmed answer in order: empty, shorter than four characters, then any character
     * other than ASCII letters, digits and space. Only the first failing test applies; it sets the
     * message, adds one to errorCount and clears valid. For example " ab " trims to "ab" and fails
     * on length, while "abc!" passes length and fails the character test. A passing answer leaves
     * the error view and the shared state unchanged.
     */
    public final void validateAnswer(CustomEditText editAnswer, AppCompatTextView tvAnswerError) {
        String answer = String.valueOf(editAnswer.getText()).trim();
        if (TextUtils.isEmpty(answer)) {
            tvAnswerError.setVisibility(View.VISIBLE);
            tvAnswerError.setText(rootView.getContext().getResources().getString(R.string.rsa_empty_error));
            errorCount = errorCount + 1;
            valid = false;
        } else if (answer.length() < 4) {
            tvAnswerError.setVisibility(View.VISIBLE);
            tvAnswerError.setText(rootView.getContext().getResources().getString(R.string.rsa_minimum_lenght_error));
            errorCount = errorCount + 1;
            valid = false;
        } else if (answer.length() > 0 && !answer.matches("[a-zA-Z0-9 ]*")) {

            tvAnswerError.setVisibility(View.VISIBLE);
            tvAnswerError.setText(rootView.getContext().getResources().getString(R.string.rsa_special_character_error));
            errorCount = errorCount + 1;
            valid = false;
        }
    }

    /**
     * Turns the selected text back into its key; the placeholder key "0" means no choice, which
     * shows the spinner error and adds one to errorCount, while any other key sets valid to true.
     */
    public final void validateSpinner(AppCompatSpinner spinnerQuestion, HashMap questionKeys, AppCompatTextView tvSpinnerError) {
        String questionKey = (String) questionKeys.get(spinnerQuestion.getSelectedItem().toString());
        if (questionKey.equalsIgnoreCase("0")) {
            questionKey = (String) questionKeys.get(spinnerQuestion.getSelectedItem().toString());
            tvSpinnerError.setVisibility(View.VISIBLE);
            ErrorLogger.showErrorText(rootView, R.string.rsa_spinner_empty_error, tvSpinnerError);
            errorCount = errorCount + 1;
            valid = false;
        } else {
            valid = true;
        }
    }

    /**
     * Leaves the screen by finishing the host activity, after closing any popup and hiding the
     * keyboard.
     */
    @OnClick(R.id.btn_rsa_question_back)
    public void handleBackButton() {
        UiUtils.closePopup2();
        UiUtils.hideSoftKeyboard2(fragment.getActivity());
        fragment.getActivity().finish();
    }

    /**
     * Clears all six error views and the error count, runs the per-field checks and then the
     * duplicate-answer checks, and either posts the submission or shows an error popup that
     * includes the count.
     */
    @OnClick(R.id.btn_rsa_question_submit)
    public void handleSubmitButtonClickEvent() {
        UiUtils.hideSoftKeyboard2(fragment.getActivity());
        UiUtils.closePopup2();
        tvQuestion1Error.setVisibility(View.GONE);
        tvQuestion2Error.setVisibility(View.GONE);
        tvQuestion3Error.setVisibility(View.GONE);
        tvSpinner1Error.setVisibility(View.GONE);
        tvSpinner2Error.setVisibility(View.GONE);
        tvSpinner3Error.setVisibility(View.GONE);
        errorCount = 0;

        RSAAnswerSubmissionModel data = new RSAAnswerSubmissionModel();

        // Spinners are checked before answers; a successful spinner sets valid to true, so valid
        // afterwards reflects only the later checks, while errorCount keeps every failure.
        validateSpinner(spinnerQuestion1, questionKeys1, tvSpinner1Error);
        validateSpinner(spinnerQuestion2, questionKeys2, tvSpinner2Error);
        validateSpinner(spinnerQuestion3, questionKeys3, tvSpinner3Error);
        validateAnswer(editAnswer1, tvQuestion1Error);
        validateAnswer(editAnswer2, tvQuestion2Error);
        validateAnswer(editAnswer3, tvQuestion3Error);

        // Trimmed copies used only for comparison; the answers actually submitted are read again
        // from the fields untrimmed.
        String editAnswer1String = String.valueOf(editAnswer1.getText()).trim();
        String editAnswer2String = String.valueOf(editAnswer2.getText()).trim();
        String editAnswer3String = String.valueOf(editAnswer3.getText()).trim();

        // Answers are compared trimmed and case-insensitively, so "Blue" and " blue" count as the
        // same. The three-way check runs only when all three fields are non-empty after trimming.
        // Because it runs after validateAnswer, its message replaces any per-field message on
        // those error views.
        boolean isSameAnswers = false;
        if (!TextUtils.isEmpty(editAnswer1String) && !TextUtils.isEmpty(editAnswer2String) && !TextUtils.isEmpty(editAnswer3String)) {
            editAnswer1String = editAnswer1String.trim();
            editAnswer2String = editAnswer2String.trim();
            editAnswer3String = editAnswer3String.trim();
            if (editAnswer1String.equalsIgnoreCase(editAnswer2String) && editAnswer1String.equalsIgnoreCase(editAnswer3String)) {
                isSameAnswers = true;
                tvQuestion1Error.setVisibility(View.VISIBLE);
                tvQuestion2Error.setVisibility(View.VISIBLE);
                tvQuestion3Error.setVisibility(View.VISIBLE);
                ErrorLogger.showErrorText(rootView, R.string.rsa_same_answer_error, tvQuestion1Error);
                ErrorLogger.showErrorText(rootView, R.string.rsa_same_answer_error, tvQuestion2Error);
                ErrorLogger.showErrorText(rootView, R.string.rsa_same_answer_error, tvQuestion3Error);
                valid = false;
            }
        }
        // Pairwise checks run only when the three-way match did not fire, so three equal answers
        // are counted once as a three-field error rather than as three pairs.
        boolean firstTwoSameAnswers = false;
        boolean firstAndLastSameAnswers = false;
        boolean secondAndThirdSameAnswers = false;
        if (isSameAnswers == false) {
            if (!TextUtils.isEmpty(editAnswer1String) && !TextUtils.isEmpty(editAnswer2String)) {
                editAnswer1String = editAnswer1String.trim();
                editAnswer2String = editAnswer2String.trim();
                if (editAnswer1String.equalsIgnoreCase(editAnswer2String)) {
                    firstTwoSameAnswers = true;
                    tvQuestion1Error.setVisibility(View.VISIBLE);
                    tvQuestion2Error.setVisibility(View.VISIBLE);
                    ErrorLogger.showErrorText(rootView, R.string.rsa_same_answer_error, tvQuestion1Error);
                    ErrorLogger.showErrorText(rootView, R.string.rsa_same_answer_error, tvQuestion2Error);
                    valid = false;

                }
            }
            if (!TextUtils.isEmpty(editAnswer1String) && !TextUtils.isEmpty(editAnswer3String)) {
                editAnswer1String = editAnswer1String.trim();
                editAnswer3String = editAnswer3String.trim();
                if (editAnswer1String.equalsIgnoreCase(editAnswer3String)) {
                    firstAndLastSameAnswers = true;
                    tvQuestion1Error.setVisibility(View.VISIBLE);
                    tvQuestion3Error.setVisibility(View.VISIBLE);
                    ErrorLogger.showErrorText(rootView, R.string.rsa_same_answer_error, tvQuestion1Error);
                    ErrorLogger.showErrorText(rootView, R.string.rsa_same_answer_error, tvQuestion3Error);
                    valid = false;

                }
            }
            if (!TextUtils.isEmpty(editAnswer2String) && !TextUtils.isEmpty(editAnswer3String)) {
                editAnswer2String = editAnswer2String.trim();
                editAnswer3String = editAnswer3String.trim();
                if (editAnswer2String.equalsIgnoreCase(editAnswer3String)) {
                    secondAndThirdSameAnswers = true;
                    tvQuestion3Error.setVisibility(View.VISIBLE);
                    tvQuestion2Error.setVisibility(View.VISIBLE);
                    ErrorLogger.showErrorText(rootView, R.string.rsa_same_answer_error, tvQuestion3Error);
                    ErrorLogger.showErrorText(rootView, R.string.rsa_same_answer_error, tvQuestion2Error);
                    valid = false;

                }
            }
        }


        // Duplicates add to errorCount per group, not per pair: three equal answers add 3, and any
        // pairwise match adds 2, even if two pairs match. For example "blue", "Blue " and "green"
        // each pass the field checks, and the first two match after trimming, giving errorCount 2.
        if (isSameAnswers) {
            errorCount = errorCount + 3;
        } else if (firstTwoSameAnswers || firstAndLastSameAnswers || secondAndThirdSameAnswers) {
            errorCount = errorCount + 2;
        }
        UiUtils.hideSoftKeyboard2(fragment.getActivity());
        // Success needs both the flag and a zero count; the sticky post wraps the submission model
        // in an ErrorResponse, so a subscriber registering after this call still receives it.
        if (valid && errorCount == 0) {
            // Each key is recovered by looking the selected text up in that slot's map.
            data.setQuestionKey1((String) questionKeys1.get(spinnerQuestion1.getSelectedItem().toString()));
            data.setQuestionKey2((String) questionKeys2.get(spinnerQuestion2.getSelectedItem().toString()));
            data.setQuestionKey3((String) questionKeys3.get(spinnerQuestion3.getSelectedItem().toString()));
            data.setQuestionText1(spinnerQuestion1.getSelectedItem().toString());
            data.setQuestionText2(spinnerQuestion2.getSelectedItem().toString());
            data.setQuestionText3(spinnerQuestion3.getSelectedItem().toString());
            // Answers are sent as typed, without the trimming used during validation.
            data.setAnswer1(String.valueOf(editAnswer1.getText()));
            data.setAnswer2(String.valueOf(editAnswer2.getText()));
            data.setAnswer3(String.valueOf(editAnswer3.getText()));
            ErrorResponse errorResponse = new ErrorResponse(data);
            eventBus.postSticky(errorResponse);
        } else {
            // More than one error takes the plural wording with a "There are" prefix; otherwise
            // the singular wording with "There is" is used.
            if (errorCount > 1) {
                showErrorSnackbar(FeatureFlags.buildErrorMessage(errorCount, " errors that need to be fixed before you can proceed to the next step.", new StringBuilder("There are ")), true, false);
            } else {
                showErrorSnackbar(FeatureFlags.buildErrorMessage(errorCount, " error that needs to be fixed before you can proceed to the next step.", new StringBuilder("There is ")), true, false);
            }

        }
    }

    /**
     * Position 0 is the placeholder, so only a real pick hides that slot's spinner error and sets
     * valid to true; the key lookup repeats the placeholder test on the selected text. The body
     * runs between the TraceHelper enter and exit calls, with exit in finally so it runs even if a
     * lookup throws.
     */
    @Override
    public final void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        TraceHelper.enterCallback(view);
        try {
            if (i > 0) {
                int id = adapterView.getId();
                switch (id) {
                    case R.id.spinner_question1:
                        if (!((String) questionKeys1.get(spinnerQuestion1.getSelectedItem().toString())).equalsIgnoreCase("0")) {
                            valid = true;
                            tvSpinner1Error.setVisibility(View.GONE);
                        }
                        break;
                    case R.id.spinner_question2:
                        if (!((String) questionKeys2.get(spinnerQuestion2.getSelectedItem().toString())).equalsIgnoreCase("0")) {
                            valid = true;
                            tvSpinner2Error.setVisibility(View.GONE);
                        }
                        break;


                    case R.id.spinner_question3:
                        if (!((String) questionKeys3.get(spinnerQuestion3.getSelectedItem().toString())).equalsIgnoreCase("0")) {
                            valid = true;
                            tvSpinner3Error.setVisibility(View.GONE);
                        }
                        break;


                }
            }
        } finally {
            TraceHelper.exitCallback();
        }
    }

    /**
     * Nothing to do when a spinner loses its selection.
     */
    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {

    }

    /**
     * When any question spinner gains focus, whichever answer field holds focus is made
     * unfocusable, which takes focus away from it; losing focus changes nothing. The spinner cases
     * fall through into the default break.
     */
    @Override
    public final void onFocusChange(View view, boolean i) {

        switch (view.getId()) {
            case R.id.spinner_question1:
            case R.id.spinner_question2:
            case R.id.spinner_question3:
                if (i) {
                    if (editAnswer1.hasFocus()) {
                        editAnswer1.setFocusable(false);
                    } else if (editAnswer2.hasFocus()) {
                        editAnswer2.setFocusable(false);
                    } else if (editAnswer3.hasFocus()) {
                        editAnswer3.setFocusable(false);
                    }
                }
            default:
                break;
        }
    }

    /**
     * Accessors for the bound views; each returns the field ButterKnife filled in the constructor.
     */
    public final AppCompatTextView getTvSpinner1Error() {
        return tvSpinner1Error;
    }

    public final AppCompatTextView getTvSpinner2Error() {
        return tvSpinner2Error;
    }

    public final AppCompatTextView getTvSpinner3Error() {
        return tvSpinner3Error;
    }

    public final CustomEditText getEditAnswer1() {
        return editAnswer1;
    }

    public final CustomEditText getEditAnswer2() {
        return editAnswer2;
    }

    public final CustomEditText getEditAnswer3() {
        return editAnswer3;
    }

    public final LinearLayout getLayoutAnswer1() {
        return layoutAnswer1;
    }

    public final LinearLayout getLayoutAnswer2() {
        return layoutAnswer2;
    }

    public final LinearLayout getLayoutAnswer3() {
        return layoutAnswer3;
    }

    public final LinearLayout getLayoutQuestion1() {
        return layoutQuestion1;
    }

    public final LinearLayout getLayoutQuestion2() {
        return layoutQuestion2;
    }

    public final LinearLayout getLayoutQuestion3() {
        return layoutQuestion3;
    }

    public final AppCompatSpinner getSpinnerQuestion1() {
        return spinnerQuestion1;
    }

    public final AppCompatSpinner getSpinnerQuestion2() {
        return spinnerQuestion2;
    }

    public final AppCompatSpinner getSpinnerQuestion3() {
        return spinnerQuestion3;
    }

    public final AppCompatTextView getTvQuestion1Error() {
        return tvQuestion1Error;
    }

    public final AppCompatTextView getTvQuestion3Error() {
        return tvQuestion3Error;
    }

    public final AppCompatTextView getTvQuestion2Error() {
        return tvQuestion2Error;
    }

    /**
     * Hides an answer's error view and sets valid to true as soon as its field holds any text;
     * clearing the field leaves everything unchanged.
     */
    public class CustomTextWatcher implements TextWatcher {

        public final AppCompatEditText editText;

        public CustomTextWatcher(AppCompatEditText editText) {
            this.editText = editText;
        }

        public void afterTextChanged(Editable editable) {
            // Any non-empty text counts, even text that will later fail validation: typing "ab"
            // hides the error until the next submit shows it again.
            if (editable.length() > 0) {
                if (editText.getId() == R.id.edt_rsa_answer1) {
                    tvQuestion1Error.setVisibility(View.GONE);
                    valid = true;
                } else if (editText.getId() == R.id.edt_rsa_answer2) {
                    tvQuestion2Error.setVisibility(View.GONE);
                    valid = true;
                } else if (editText.getId() == R.id.edt_rsa_answer3) {
                    tvQuestion3Error.setVisibility(View.GONE);
                    valid = true;
                }
            }
        }

        /**
         * The before and during callbacks are not needed; only the final text matters.
         */
        public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {
        }

        public void onTextChanged(CharSequence s, int i, int i1, int i2) {

        }
    }


}
