package com.welriren.mobilebanking.model.transfer;

import java.io.Serializable;

/** The three security questions chosen at set-up, with their keys and the answers given. */
public class RSAAnswerSubmissionModel implements Serializable {
    private String questionKey1;
    private String questionText1;
    private String answer1;
    private String questionKey2;
    private String questionText2;
    private String answer2;
    private String questionKey3;
    private String questionText3;
    private String answer3;

    public String getQuestionKey1() {
        return questionKey1;
    }

    public void setQuestionKey1(String value) {
        questionKey1 = value;
    }

    public String getQuestionText1() {
        return questionText1;
    }

    public void setQuestionText1(String value) {
        questionText1 = value;
    }

    public String getAnswer1() {
        return answer1;
    }

    public void setAnswer1(String value) {
        answer1 = value;
    }

    public String getQuestionKey2() {
        return questionKey2;
    }

    public void setQuestionKey2(String value) {
        questionKey2 = value;
    }

    public String getQuestionText2() {
        return questionText2;
    }

    public void setQuestionText2(String value) {
        questionText2 = value;
    }

    public String getAnswer2() {
        return answer2;
    }

    public void setAnswer2(String value) {
        answer2 = value;
    }

    public String getQuestionKey3() {
        return questionKey3;
    }

    public void setQuestionKey3(String value) {
        questionKey3 = value;
    }

    public String getQuestionText3() {
        return questionText3;
    }

    public void setQuestionText3(String value) {
        questionText3 = value;
    }

    public String getAnswer3() {
        return answer3;
    }

    public void setAnswer3(String value) {
        answer3 = value;
    }
}
