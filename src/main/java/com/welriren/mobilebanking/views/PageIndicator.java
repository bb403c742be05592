package com.welriren.mobilebanking.views;

import app.ui.ordering.g;

/**
 * Adds no members of its own beyond those of g.
 */
public interface PageIndicator extends g {
}
