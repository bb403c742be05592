package com.welriren.mobilebanking.controllers.fragments;

import android.app.DialogFragment;
import android.os.Bundle;

import androidx.appcompat.widget.AppCompatEditText;

/** Placeholder until its part brings the real class in (see build/prepare.py): the calendar it shows is not built yet. */
public class SimpleCalendarDialogFragment extends DialogFragment {
    public SimpleCalendarDialogFragment(Bundle arguments, AppCompatEditText dateEditText) {
    }
}
