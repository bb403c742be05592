package com.welriren.mobilebanking.views;

/**
 * Marker interface for views that show page (or section) level error messages.
 */
public interface IPageLevelError {

    /** Moves the focus to the first field in error (the popup's "first error" link); nothing by default. */
    default void focusFirstError() {
    }
}
