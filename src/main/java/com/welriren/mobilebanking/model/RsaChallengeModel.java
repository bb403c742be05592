/*
 * One challenge question read and written by Gson, each field bound to the JSON key in its
 * SerializedName and marked @Expose so it is kept even when Gson excludes unannotated fields. The
 * question key and text are strings; the given answer, the actual answer, the answer on file, the
 * group name and the question id are typed Object, so Gson fills them with whatever JSON value
 * arrives, be it a string, number, list or map.
 */
package com.welriren.mobilebanking.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RsaChallengeModel {


    @SerializedName("QuestionKey")
    @Expose
    private String questionKey;



    @SerializedName("QuestionText")
    @Expose
    private String questionText;

    @SerializedName("Answer")
    @Expose
    private Object answer;

    /**
     * Held apart from answer; nothing in the class compares or copies between them.
     */
    @SerializedName("ActualAnswer")
    @Expose
    private Object actualAnswer;

    @SerializedName("ActualAnswerOnFile")
    @Expose
    private Object actualAnswerOnFile;

    /**
     * @return The questionKey
     */
    public String getQuestionKey() {
        return questionKey;
    }

    /**
     * @param questionKey The QuestionKey
     */
    public void setQuestionKey(String questionKey) {
        this.questionKey = questionKey;
    }



    /**
     * @return The questionText
     */
    public String getQuestionText() {
        return questionText;
    }

    /**
     * @param questionText The QuestionText
     */
    public void setQuestionText(String questionText) {
        this.questionText = questionText;
    }

    /**
     * @return The answer
     */
    public Object getAnswer() {
        return answer;
    }

    /**
     * @param answer The Answer
     */
    public void setAnswer(Object answer) {
        this.answer = answer;
    }

    /**
     * @return The actualAnswer
     */
    public Object getActualAnswer() {
        return actualAnswer;
    }

    /**
     * @param actualAnswer The ActualAnswer
     */
    public void setActualAnswer(Object actualAnswer) {
        this.actualAnswer = actualAnswer;
    }

    /**
     * @return The actualAnswerOnFile
     */
    public Object getActualAnswerOnFile() {
        return actualAnswerOnFile;
    }

    /**
     * @param actualAnswerOnFile The ActualAnswerOnFile
     */
    public void setActualAnswerOnFile(Object actualAnswerOnFile) {
        this.actualAnswerOnFile = actualAnswerOnFile;
    }


    /**
     * Gson finds fields by annotation, so placing these after the accessors does not change the
     * mapping.
     */
    @SerializedName("GroupName")
    @Expose
    private Object groupName;
    @SerializedName("QuestionId")
    @Expose
    private Object questionId;


    public Object getGroupName() {
        return groupName;
    }


    public void setGroupName(final Object groupName) {
        this.groupName = groupName;
    }

    public Object getQuestionId() {
        return questionId;
    }


    public void setQuestionId(final Object questionId) {
        this.questionId = questionId;
    }



}
