package com.qualtrics.digital;

/** Stand-in for the survey SDK's targeting callback (see Qualtrics). */
public interface IQualtricsCallback {
    void run(TargetingResult result);
}
