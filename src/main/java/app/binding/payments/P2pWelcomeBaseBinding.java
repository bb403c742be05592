/*
 * Holds the welcome screen's start button, page indicator and view pager for callers. The 0 passed
 * to the base constructor reserves no observed-field slots.
 */
package app.binding.payments;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.viewpager.widget.ViewPager;

import com.welriren.mobilebanking.views.CirclePageIndicator;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class P2pWelcomeBaseBinding extends ViewDataBinding {
    public final AppCompatButton btnP2pWelcomeStart;

    public final CirclePageIndicator cpiP2pWelcome;

    public final ViewPager vpP2pWelcome;

    /**
     * The three parameters have different types, so a misordered call fails to compile instead of
     * storing a view in the wrong field.
     */
    public P2pWelcomeBaseBinding(DataBindingComponent bindingComponent, View _root, AppCompatButton btnP2pWelcomeStart, CirclePageIndicator cpiP2pWelcome, ViewPager vpP2pWelcome) {
        super(bindingComponent, _root, 0);
        this.btnP2pWelcomeStart = btnP2pWelcomeStart;
        this.cpiP2pWelcome = cpiP2pWelcome;
        this.vpP2pWelcome = vpP2pWelcome;
    }
}
