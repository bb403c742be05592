/*
 * Abstract base that fixes a UserActionSerializers value at construction. The value is exposed
 * both as a public final field and through getResult.
 */
package com.lanlazo.misnap.controller.analysis;

import com.lanlazo.misnap.core.UserActionSerializers;

public abstract class ResultHolder {
    public final UserActionSerializers result;

    public ResultHolder(UserActionSerializers result) {
        this.result = result;
    }

    public final UserActionSerializers getResult() {
        return this.result;
    }
}
