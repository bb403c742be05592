/*
 * Empty marker interface with no methods, implemented by OTPSelectTokenFragmentView.
 */
package com.welriren.mobilebanking.views.otp;

public interface ContactSelectedListener {
}
