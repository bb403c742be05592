/*
 * One security question exchanged through Gson: key, display text and answer, each bound to the
 * JSON key in its SerializedName. It implements Serializable so it can move between components by
 * Java serialization.
 */
package com.welriren.mobilebanking.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RSAQuestionsModel implements Serializable {

    @SerializedName("Answer")
    @Expose
    private Object answer;

    @SerializedName("QuestionKey")
    @Expose
    private String questionKey;

    @SerializedName("QuestionText")
    @Expose
    private String questionText;


    public Object getAnswer() {
        return answer;
    }

    public void setAnswer(final Object answer) {
        this.answer = answer;
    }

    public String getQuestionKey() {
        return questionKey;
    }

    public void setQuestionKey(final String questionKey) {
        this.questionKey = questionKey;
    }

    public String getQuestionText() {
        return questionText;
    }

    public void setQuestionText(final String questionText) {
        this.questionText = questionText;
    }

}
