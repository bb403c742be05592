package p2p;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.viewpager.widget.ViewPager;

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
public class P2PEnrollTest {
    /** A customer not enrolled yet is welcomed by the carousel, which the indicator moves on, and Start opens the terms. */
    @Test
    public void unenrolledCustomerIsWelcomedThenReadsTheTerms() {
        Activity home = App.logIn("lockout", "lockout1");
        ((BottomNavigationView) home.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.action_p2p);
        P2PLandingActivity enrollment = (P2PLandingActivity) App.follow(home);
        App.waitFor(() -> App.describe(enrollment.getWindow().getDecorView()).contains("Send money fast"));
        ViewPager pager = enrollment.findViewById(R.id.vp_p2p_welcome);
        assertEquals(4, pager.getAdapter().getCount());
        enrollment.findViewById(R.id.cpi_p2p_welcome).performClick();
        assertEquals(1, pager.getCurrentItem());
        enrollment.findViewById(R.id.btn_p2p_welcome_start).performClick();
        App.waitFor(() -> App.describe(enrollment.getWindow().getDecorView()).contains("Terms and Conditions"));
        String screen = App.describe(enrollment.getWindow().getDecorView());
        assertTrue(screen, screen.contains("Terms and Conditions"));
    }
}
