package com.welriren.mobilebanking.analytics;

/** The kind of an analytics record: a page load, a user action, or neither. */
public enum AnalyticsCategory {
    PAGE_LOAD,
    ACTIONS,
    NONE
}
