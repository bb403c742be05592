package app.binding.payments;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.navigation.NavigationView;

/**
 * Views of the P2P landing (activity_p2p_landing): the tiles in the order P2PLandingView wires
 * them (request, send, manage recipients, settings, activity), the pending-request badge, the
 * toolbar, the drawer's navigation view and the root layout.
 */
public abstract class LandingBaseBinding extends ViewDataBinding {
    public final NavigationView navigationView;
    public final CardView firstOption;
    public final CardView secondOption;
    public final ImageButton thirdOption;
    public final ImageButton fourthOption;
    public final LinearLayout fifthOption;
    public final LinearLayout contentLayout;
    public final Toolbar toolbar;
    public final AppCompatTextView badge;

    public LandingBaseBinding(DataBindingComponent bindingComponent, View root, NavigationView navigationView, CardView firstOption, CardView secondOption, ImageButton thirdOption, ImageButton fourthOption, LinearLayout fifthOption, LinearLayout contentLayout, Toolbar toolbar, AppCompatTextView badge) {
        super(bindingComponent, root, 0);
        this.navigationView = navigationView;
        this.firstOption = firstOption;
        this.secondOption = secondOption;
        this.thirdOption = thirdOption;
        this.fourthOption = fourthOption;
        this.fifthOption = fifthOption;
        this.contentLayout = contentLayout;
        this.toolbar = toolbar;
        this.badge = badge;
    }
}
