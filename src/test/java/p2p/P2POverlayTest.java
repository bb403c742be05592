package p2p;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.mtb.mbanking.sc.retail.prod.R;
import com.welriren.mobilebanking.p2p.presentation.activity.P2PLandingActivity;
import com.welriren.mobilebanking.p2p.presentation.activity.P2POverlayActivity;
import com.welriren.mobilebanking.p2p.presentation.activity.SelectRecipientActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import testsupport.App;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h3000dp")
public class P2POverlayTest {
    /** Money is not requested from a mobile number that is not enrolled with Zelle: the overlay says so, and OK closes it. */
    @Test
    public void requestFromAnUnknownNumberShowsTheOverlay() {
        Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_CONTACTS);
        P2PLandingActivity landing = P2PSendTest.openLanding();
        landing.landingView.binding.firstOption.performClick();
        SelectRecipientActivity select = (SelectRecipientActivity) App.follow(landing);
        App.waitFor(() -> App.describe(select.getWindow().getDecorView()).contains("716-555-0199"));
        androidx.recyclerview.widget.RecyclerView list = select.findViewById(R.id.rv_suggested_contacts);
        list.findViewHolderForAdapterPosition(3).itemView.performClick();
        Activity overlay = App.follow(select);
        assertTrue(overlay.getClass().getName(), overlay instanceof P2POverlayActivity);
        String screen = App.describe(overlay.getWindow().getDecorView());
        assertTrue(screen, screen.matches("(?s).*Unknown Number.*Dana.*"));
        P2PSendTest.click(overlay.findViewById(R.id.btn_p2p_overlay_ok));
        assertTrue(overlay.isFinishing());
        assertEquals(11, Shadows.shadowOf(overlay).getResultCode());
    }
}
