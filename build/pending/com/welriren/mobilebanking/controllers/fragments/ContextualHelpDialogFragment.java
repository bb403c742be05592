package com.welriren.mobilebanking.controllers.fragments;

import android.app.DialogFragment;
import android.os.Bundle;

/** Placeholder until its part brings the real class in (see build/prepare.py). */
public class ContextualHelpDialogFragment extends DialogFragment {
    public static ContextualHelpDialogFragment newInstance(Bundle arguments) {
        ContextualHelpDialogFragment fragment = new ContextualHelpDialogFragment();
        fragment.setArguments(arguments);
        return fragment;
    }
}
