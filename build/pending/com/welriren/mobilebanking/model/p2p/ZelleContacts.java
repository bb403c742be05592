package com.welriren.mobilebanking.model.p2p;

/** Placeholder until its part brings the real class in (see build/prepare.py). */
public class ZelleContacts implements java.io.Serializable {
}
