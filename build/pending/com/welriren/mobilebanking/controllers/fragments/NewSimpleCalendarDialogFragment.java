package com.welriren.mobilebanking.controllers.fragments;

/** Placeholder until its part brings the real class in (see build/prepare.py). */
public class NewSimpleCalendarDialogFragment extends androidx.fragment.app.DialogFragment {
    public NewSimpleCalendarDialogFragment(android.os.Bundle arguments, androidx.appcompat.widget.AppCompatEditText dateEditText) {
    }
}
