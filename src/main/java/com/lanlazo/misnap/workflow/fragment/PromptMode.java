/*
 * Prompt settings; ViewConfigFactory always chooses WARNINGS.
 */
package com.lanlazo.misnap.workflow.fragment;

public enum PromptMode {
    ALWAYS,
    NEVER,
    MANUAL,
    WARNINGS
}
