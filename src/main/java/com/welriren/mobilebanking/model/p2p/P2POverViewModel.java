/*
 * Holds the texts for an overview screen message: a title, a description and labels for the
 * action, OK and skip buttons. The fields are public, so they can be read or set directly as well
 * as through the accessors, and the empty constructor leaves all five null.
 */
package com.welriren.mobilebanking.model.p2p;

/**
 * Holds all view oriented data's to display on overview page ;)
 */
public class P2POverViewModel {

  /**
   * The accessor names drop the m prefix these fields carry.
   */
  public String mActionButton;
  public String mErrorDesc;
  public String mErrorTitle;
  public String mOkButton;
  public String skipButton;

  public P2POverViewModel() {
    //empty constructor
  }

  public String getActionButton() {
    return mActionButton;
  }

  public String getErrorDesc() {
    return mErrorDesc;
  }

  public String getErrorTitle() {
    return mErrorTitle;
  }

  public String getOkButton() {
    return mOkButton;
  }

  public String getSkipButton() {
    return skipButton;
  }

  public void setActionButton(String mActionButton) {
    this.mActionButton = mActionButton;
  }

  public void setErrorDesc(String mErrorDesc) {
    this.mErrorDesc = mErrorDesc;
  }

  public void setErrorTitle(String mErrorTitle) {
    this.mErrorTitle = mErrorTitle;
  }

  public void setOkButton(String mOkButton) {
    this.mOkButton = mOkButton;
  }

  public void setSkipButton(String skipButton) {
    this.skipButton = skipButton;
  }
}
