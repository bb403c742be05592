package com.meltatec.client.android.sdk.uiFrameworks;

/**
 * Indicates whether the SDK is operating in the context of a MAUI application.
 * */
public final class MauiService {

  /**
   * Starts false; the shown code only ever sets it to true.
   */
  private boolean isMauiApp;

  public final void init() {
    this.isMauiApp = true;
  }

  public final boolean isMauiApp() {
    return this.isMauiApp;
  }
}
