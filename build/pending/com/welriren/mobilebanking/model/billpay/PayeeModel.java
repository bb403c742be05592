package com.welriren.mobilebanking.model.billpay;

/** Placeholder until its part brings the real class in (see build/prepare.py). */
public class PayeeModel implements java.io.Serializable {
}
