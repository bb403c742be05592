package p2p;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.mtb.mbanking.sc.retail.prod.R;
import com.welriren.mobilebanking.p2p.presentation.activity.P2PLandingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import testsupport.App;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h3000dp")
public class P2PLandingTest {
    /** Opens P2P from the home screen's bottom bar: an enrolled customer lands on send, request and activity. */
    @Test
    public void enrolledCustomerOpensTheLanding() {
        Activity home = App.logIn("demo", "demo1234");
        ((BottomNavigationView) home.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.action_p2p);
        P2PLandingActivity landing = (P2PLandingActivity) App.follow(home);
        App.waitFor(() -> landing.landingView != null && landing.landingView.binding.badge.getVisibility() == android.view.View.VISIBLE);
        String screen = App.describe(landing.getWindow().getDecorView());
        assertTrue(screen, screen.matches("(?s).*Send Money with Zelle.*Send.*Request.*Activity.*"));
        // the demo customer has one request waiting to be paid
        assertEquals("1", landing.landingView.binding.badge.getText().toString());
    }
}
