/*
 * Builds the landing screen and makes the toolbar the activity's action bar, with a menu icon that
 * opens the navigation drawer. It starts a background service call and binds the five option rows
 * to click listeners. It then moves the FDIC banner down by the status bar height. The root's
 * context must be a P2PLandingActivity that is also a BaseActivity, or the casts throw
 * ClassCastException.
 */
package app.p2p.ui3;

import androidx.databinding.DataBindingUtil;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.payments.LandingBaseBinding;
import app.actions.BackgroundActionTask;
import app.actions.ClickHandler;

import com.welriren.mobilebanking.controllers.activities.BaseActivity;
import com.welriren.mobilebanking.p2p.presentation.activity.P2PLandingActivity;
import com.welriren.mobilebanking.views.BaseView;
import com.welriren.mobilebanking.views.IView;
import com.welriren.mobilebanking.views.NavigationBaseView;
import com.mtb.mbanking.sc.retail.prod.R;

import formatting.CurrencyFormatter;
import viewutil.ViewUtils;

public final class P2PLandingView extends BaseView implements IView {
    public final LandingBaseBinding binding;
    public final View root;


    public P2PLandingView(LayoutInflater inflater) {

        // With a null parent the root element's own layout attributes are dropped, and the caller
        // attaches root itself.
        binding = (LandingBaseBinding) DataBindingUtil.inflate(inflater, R.layout.activity_p2p_landing, null, false);
        root = binding.getRoot();

        String mTitle = String.valueOf(CurrencyFormatter.format(root.getContext().getResources().getString(R.string.send_money_with_zelle)));


        binding.toolbar.setTitle(mTitle);
        ((P2PLandingActivity) root.getContext()).setSupportActionBar(binding.toolbar);
        ViewUtils.setAccessibilityHeading(binding.toolbar, true);
        binding.toolbar.setNavigationIcon(R.drawable.app_icon_menu);
        new NavigationBaseView(root).setupDrawer(binding.toolbar,this);

        ((BaseActivity) (root.getContext())).callService(new BackgroundActionTask(5), false);


        binding.firstOption.setOnClickListener(new EventPostClickListener(0));

        binding.secondOption.setOnClickListener(new EventPostClickListener(1));

        binding.fifthOption.setOnClickListener(new EventPostClickListener(2));

        // Only the fourth row uses a ClickHandler bound to this view instead of posting an event.
        binding.fourthOption.setOnClickListener(new ClickHandler(15,this));

        binding.thirdOption.setOnClickListener(new EventPostClickListener(3));

        // Push the FDIC banner below the status bar
        int resourceId = root.getContext().getResources().getIdentifier("status_bar_height","dimen","android");
        // Stays 0 when the platform has no such resource, and a 0 height leaves the layout's own
        // top margin unchanged.
        int result = 0;
        if (resourceId > 0) {
            result = root.getContext().getResources().getDimensionPixelSize(resourceId);
        }
        ConstraintLayout fdicConstraintLayout = binding.contentLayout.findViewById(R.id.fdic_layout);
        ViewGroup.LayoutParams params1 = fdicConstraintLayout.getLayoutParams();
        // Only margin params carry a topMargin; any other params type leaves the banner as laid
        // out.
        if (params1 instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams marginLayout = (ViewGroup.MarginLayoutParams) params1;
            if (result > 0) {
                marginLayout.topMargin=result;
            }
            // Setting the params back requests a new layout so the changed margin takes effect.
            fdicConstraintLayout.setLayoutParams(marginLayout);
        }
    }
}
