/*
 * Holds two array resource ids as static finals assigned in the static block, so callers read them
 * at run time instead of inlining them.
 */
package com.lanlazo.misnap.workflow;

public abstract class ArrayResources {
    public static final int misnapWorkflowFaceAnalysisFragmentCountdownTimerViewLabels;
    public static final int misnapWorkflowVoicePhraseSelectionFragmentPhrases;

    static {
        misnapWorkflowFaceAnalysisFragmentCountdownTimerViewLabels = 2130903056;
        misnapWorkflowVoicePhraseSelectionFragmentPhrases = 2130903057;
    }
}
