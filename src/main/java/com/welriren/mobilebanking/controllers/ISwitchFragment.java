package com.welriren.mobilebanking.controllers;

import android.os.Bundle;

/** A screen made of steps: shows the step with the given index and arguments. */
public interface ISwitchFragment {
    void switchFragment(int index, Bundle arguments);
}
