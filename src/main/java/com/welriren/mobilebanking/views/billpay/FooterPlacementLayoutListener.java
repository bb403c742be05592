package com.welriren.mobilebanking.views.billpay;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import com.lanvotro.instrument.R;

import colors.ColorUtils;

/**
 * One-shot layout listener that decides where the manual-entry footer lives once the list's
 * geometry is known.
 */
class FooterPlacementLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final PayeeSelectFragmentView fragmentView;
    public final View footerView;
    public final PayeeSelectFragmentView.FooterView footerHolder;

    public FooterPlacementLayoutListener(PayeeSelectFragmentView fragmentView, final View footerView, final PayeeSelectFragmentView.FooterView footerHolder) {
        this.fragmentView = fragmentView;
        this.footerView = footerView;
        this.footerHolder = footerHolder;
    }

    @Override
    public final void onGlobalLayout() {
        int lastItemIndex = fragmentView.selectPayeeListView.getLastVisiblePosition();
        View view = fragmentView.selectPayeeListView.getChildAt(lastItemIndex);
        int lastItemYAxis = view.getBottom();
        int viewHeight = fragmentView.selectPayeeListView.getHeight();

        // When the list overflows, the footer sits below the list instead of inside it
        if (lastItemYAxis > viewHeight) {
            // Removing is harmless if the footer was never added to the list. The footer is then
            // placed in the root container, outside the scrolling area.
            fragmentView.selectPayeeListView.removeFooterView(footerView);
            LinearLayout rootLayout = fragmentView.rootView.findViewById(R.id.container);
            rootLayout.addView(footerView);
            footerHolder.manualAddPayeeLabel.setVisibility(View.VISIBLE);
            footerHolder.btnEnterManually.setBackgroundResource(com.mtb.mbanking.sc.retail.prod.R.drawable.button_white_normal);
            footerHolder.btnEnterManually.setTextColor(ColorUtils.getColor(fragmentView.rootView.getContext(), com.mtb.mbanking.sc.retail.prod.R.color.copyright_txt_bg));
        } else if (fragmentView.selectPayeeListView != null) {
            fragmentView.selectPayeeListView.addFooterView(footerView);
            footerHolder.manualAddPayeeLabel.setVisibility(View.VISIBLE);
            footerHolder.btnEnterManually.setBackgroundResource(com.mtb.mbanking.sc.retail.prod.R.drawable.button_white_normal);
            footerHolder.btnEnterManually.setTextColor(ColorUtils.getColor(fragmentView.rootView.getContext(), com.mtb.mbanking.sc.retail.prod.R.color.copyright_txt_bg));
        }
        // Removed after the first pass so the footer is placed only once; later layouts would
        // otherwise add it again.
        fragmentView.selectPayeeListView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
}
