package com.welriren.mobilebanking.views;

/**
 * Marker interface for views that show page (or section) level error messages.
 */
public interface IPageLevelError {

}
