/*
 * Accepts a result through Android's ValueCallback and casts it to Boolean, so any other type
 * throws ClassCastException.
 */
package com.welriren.mobilebanking.views;

import android.webkit.ValueCallback;

public final class BooleanValueCallback implements ValueCallback {
  @Override // android.webkit.ValueCallback
  public final void onReceiveValue(Object obj) {
    Boolean value = (Boolean) obj;
  }
}
