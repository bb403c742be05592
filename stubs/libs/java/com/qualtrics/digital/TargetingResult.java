package com.qualtrics.digital;

/** Stand-in for the survey SDK's targeting outcome (see Qualtrics). */
public final class TargetingResult {
    private final boolean passed;
    private final String message;

    public TargetingResult(boolean passed, String message) {
        this.passed = passed;
        this.message = message;
    }

    public boolean passed() {
        return passed;
    }

    public String getMessage() {
        return message;
    }
}
