package branch;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.mtb.mbanking.sc.retail.prod.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.App;

/** Find a branch or ATM near me, from the login screen: the list of the nearest locations, then ATMs only. */
@RunWith(RobolectricTestRunner.class)
public class BranchFinderTest {
    @Test
    public void nearMeListsTheNearestLocationsAndTheFilterKeepsATMs() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        Location here = new Location(LocationManager.NETWORK_PROVIDER);
        here.setLatitude(42.8870);
        here.setLongitude(-78.8790);
        here.setTime(System.currentTimeMillis());
        here.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf(locations).simulateLocation(here);

        Activity login = App.launch();
        login.findViewById(R.id.layout_location).performClick();
        Activity maps = App.follow(login);
        App.waitFor(() -> maps.findViewById(R.id.tv_listview) != null);
        maps.findViewById(R.id.tv_listview).performClick();
        App.waitFor(() -> {
            RecyclerView list = maps.findViewById(R.id.rv_atm_find_location);
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() > 0;
        });
        RecyclerView list = maps.findViewById(R.id.rv_atm_find_location);
        String shown = App.describe(list);
        assertTrue(shown, shown.contains("Fountain Plaza") && shown.indexOf("Fountain Plaza") < shown.indexOf("Canalside"));

        // The filter: ATMs only
        maps.findViewById(R.id.btn_filter).performClick();
        App.idle();
        ((CheckBox) maps.findViewById(R.id.checkbox_branches_all)).setChecked(false);
        ((CheckBox) maps.findViewById(R.id.checkbox_atm_all)).setChecked(true);
        maps.findViewById(R.id.btn_filter_done).performClick();
        App.waitFor(() -> {
            RecyclerView atms = maps.findViewById(R.id.rv_atm_find_location);
            return atms != null && atms.isShown() && atms.getAdapter() != null && !App.describe(atms).contains("Fountain Plaza");
        });
        shown = App.describe(maps.findViewById(R.id.rv_atm_find_location));
        assertTrue(shown, shown.contains("Canalside") && shown.indexOf("Canalside") < shown.indexOf("University Station"));
    }
}
