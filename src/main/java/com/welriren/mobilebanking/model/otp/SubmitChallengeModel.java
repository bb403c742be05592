/*
 * Holds an answer, a question key and text, and an OTP; only the OTP has accessors.
 */
package com.welriren.mobilebanking.model.otp;

public class SubmitChallengeModel {
    private String answer;
    private String otp;
    private String questionKey;
    private String questionText;

    public String getOtp() {
        return otp;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }
}
