/*
 * Immutable pair of a module type and a feedback comment; the constructor takes the module type
 * first.
 */
package com.welriren.mobilebanking.model;

public class AppFeedbackModel {

    private final String comment;
    private final String moduleType;

    public AppFeedbackModel(String moduleType, String comment){

        this.moduleType = moduleType;
        this.comment = comment;

    }


    public String getComment() {
        return comment;
    }

    public String getModuleType() {
        return moduleType;
    }
}
