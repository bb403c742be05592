package com.qualtrics.digital;

/** Stand-in for the survey SDK's start-up callback (see Qualtrics). */
public interface IQualtricsInitializationCallback {
    void run(InitializationResult result);
}
