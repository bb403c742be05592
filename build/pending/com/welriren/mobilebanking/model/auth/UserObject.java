package com.welriren.mobilebanking.model.auth;

import java.io.Serializable;
import java.util.List;

/** Placeholder until its part brings the real class in (see build/prepare.py). */
public class UserObject implements Serializable {
    public List<String> products;

    public List<String> getProducts() {
        return products;
    }

    public boolean isPUBUser() {
        return false;
    }
}
