package com.welriren.mobilebanking.controllers;

/** The answer chosen in one of the app's two-button dialogs. */
public interface DialogActionListener {
    void onPositiveAction();

    void onNegativeAction();
}
