package com.welriren.mobilebanking.model.deposit;

/** Placeholder until its part brings the real class in (see build/prepare.py). */
public class MCDCache {
    public static MCDCache getInstance() {
        return new MCDCache();
    }

    public void clear() {
    }
}
