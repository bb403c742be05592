/*
 * Adds nothing to ViewPager.OnPageChangeListener; implementers get only its page-change callbacks.
 */
package com.welriren.mobilebanking.views;

import androidx.viewpager.widget.ViewPager;

public interface PageIndicator extends ViewPager.OnPageChangeListener {
}
