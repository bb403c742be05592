package com.qualtrics.digital;

/** Stand-in for the survey SDK's start-up outcome (see Qualtrics). */
public final class InitializationResult {
    private final boolean passed;
    private final String message;

    public InitializationResult(boolean passed, String message) {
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
