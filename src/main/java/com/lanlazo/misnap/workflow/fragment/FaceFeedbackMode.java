/*
 * Four feedback modes for face capture; FaceGuideFactory always picks WARNINGS.
 */
package com.lanlazo.misnap.workflow.fragment;

public enum FaceFeedbackMode {
    ALWAYS,
    NEVER,
    MANUAL,
    WARNINGS
}
