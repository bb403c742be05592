/*
 * Four NFC read phases; NfcStateBuilder looks up one animation for each.
 */
package com.lanlazo.misnap.workflow.fragment;

public enum NfcReadState {
    SEARCHING,
    READING,
    SUCCESS,
    FAILURE
}
