package com.welriren.mobilebanking.model.sso;

import java.io.Serializable;

/** Placeholder until its part brings the real class in (see build/prepare.py). */
public class SSODataModel implements Serializable {
    public void setSsoType(String ssoType) {
    }

    public void setSsoInitPage(String page) {
    }

    public void setAccountIndex(int accountIndex) {
    }
}
