/*
 * Four feedback modes for barcode capture; BarcodeGuideFactory always chooses WARNINGS.
 */
package com.lanlazo.misnap.workflow.fragment;

public enum BarcodeFeedbackMode {
    ALWAYS,
    NEVER,
    MANUAL,
    WARNINGS
}
