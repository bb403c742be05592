package com.meltatec.client.android.sdk.common.collection.focusManager;

/** The element that has the input focus; clipboard and element events are tied to it. */
public interface IFocusManager {
    void clearCurrentFocus();

    FocusElement getCurrentFocus();

    void setCurrentFocus(FocusElement focusElement);
}
