package com.welriren.mobilebanking.views;

import java.io.Serializable;

/**
 * One page of a feature carousel (the P2P welcome, what's new): the page's layout, its picture,
 * its header, its two texts (string resources; 0 for none) and the page name for analytics.
 */
public class FeatureContent implements Serializable {
    private final int layoutResId;
    private final int imageResId;
    private final int headerResId;
    private final int subText1;
    private final int subText2;
    private final String pageName;

    public FeatureContent(int layoutResId, int imageResId, int headerResId, int subText1, int subText2, String pageName) {
        this.layoutResId = layoutResId;
        this.imageResId = imageResId;
        this.headerResId = headerResId;
        this.subText1 = subText1;
        this.subText2 = subText2;
        this.pageName = pageName;
    }

    public int getLayoutResId() {
        return layoutResId;
    }

    public int getImageResId() {
        return imageResId;
    }

    public int getHeaderResId() {
        return headerResId;
    }

    public int getSubText1() {
        return subText1;
    }

    public int getSubText2() {
        return subText2;
    }

    public String getPageName() {
        return pageName;
    }

    public String getAdobePageName() {
        return pageName;
    }
}
