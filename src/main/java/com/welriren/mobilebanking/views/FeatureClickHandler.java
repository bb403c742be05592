package com.welriren.mobilebanking.views;

/** A view of a feature carousel that acts on its pages' buttons (what's new). */
public interface FeatureClickHandler {
}
