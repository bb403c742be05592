package branch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mtb.mbanking.sc.retail.prod.R;
import com.welriren.mobilebanking.controllers.adapter.location.LocationAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import testsupport.App;

/** Find a branch or ATM near me, from the login screen: the list of the nearest locations, then ATMs only. */
@RunWith(RobolectricTestRunner.class)
public class BranchFinderTest {
    /** From the login screen with the device at Buffalo's Fountain Plaza: the finder's list of the nearest locations. */
    private static Activity nearMeList() {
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
        return maps;
    }

    /** Opens the filter, sets its two boxes and taps Done; returns the list once its search is answered and it no longer shows what
     * it showed. */
    private static String filter(Activity maps, boolean branches, boolean atms) {
        App.waitFor(() -> !app.ui.UiUtils.isProgressShowing()); // an earlier Done's search answered
        String before = App.describe(maps.findViewById(R.id.rv_atm_find_location));
        maps.findViewById(R.id.btn_filter).performClick();
        App.idle();
        ((CheckBox) maps.findViewById(R.id.checkbox_branches_all)).setChecked(branches);
        ((CheckBox) maps.findViewById(R.id.checkbox_atm_all)).setChecked(atms);
        maps.findViewById(R.id.btn_filter_done).performClick();
        App.waitFor(() -> {
            RecyclerView list = maps.findViewById(R.id.rv_atm_find_location);
            return list != null && list.isShown() && list.getAdapter() != null && !App.describe(list).equals(before)
                    && !app.ui.UiUtils.isProgressShowing();
        });
        return App.describe(maps.findViewById(R.id.rv_atm_find_location));
    }

    @Test
    public void nearMeListsTheNearestLocationsAndTheFilterKeepsATMs() {
        Activity maps = nearMeList();
        RecyclerView list = maps.findViewById(R.id.rv_atm_find_location);
        String shown = App.describe(list);
        assertTrue(shown, shown.contains("Fountain Plaza") && shown.indexOf("Fountain Plaza") < shown.indexOf("Canalside"));

        // The filter: ATMs only
        shown = filter(maps, false, true);
        assertTrue(shown, shown.contains("Canalside") && shown.indexOf("Canalside") < shown.indexOf("University Station"));
    }

    /**
     * The rows are nearest first (their distances from here grow down the list); branches only leaves the ATMs out, and
     * the filter keeps that choice when reopened; neither box lists everything again, and reopened both are ticked.
     */
    @Test
    @Config(qualifiers = "h3000dp")
    public void rowsAreNearestFirstAndTheFilterCombinations() {
        Activity maps = nearMeList();
        RecyclerView list = maps.findViewById(R.id.rv_atm_find_location);
        double last = -1;
        for (int i = 0; i < list.getChildCount(); i++) {
            String distance = ((TextView) list.getChildAt(i).findViewById(R.id.tv_branch_distance)).getText().toString();
            double miles = Double.parseDouble(distance.replace("mi", ""));
            assertTrue(App.describe(list), miles >= last);
            last = miles;
        }
        assertTrue(App.describe(list), list.getChildCount() > 2 && last > 0);

        String shown = filter(maps, true, false);
        assertTrue(shown, shown.contains("Fountain Plaza") && shown.contains("Elmwood Village") && !shown.contains("Canalside"));
        maps.findViewById(R.id.btn_filter).performClick();
        App.idle();
        assertTrue(((CheckBox) maps.findViewById(R.id.checkbox_branches_all)).isChecked());
        assertFalse(((CheckBox) maps.findViewById(R.id.checkbox_atm_all)).isChecked());
        maps.findViewById(R.id.btn_filter_done).performClick();
        App.idle();

        shown = filter(maps, false, false);
        assertTrue(shown, shown.contains("Fountain Plaza") && shown.contains("Canalside"));
        maps.findViewById(R.id.btn_filter).performClick();
        App.idle();
        assertTrue(((CheckBox) maps.findViewById(R.id.checkbox_branches_all)).isChecked()
                && ((CheckBox) maps.findViewById(R.id.checkbox_atm_all)).isChecked());
    }

    /** A list longer than 61 rows (the answer's locations over again, 70 in all) numbers its rows past the 61st too. */
    @Test
    public void rowsPastTheSixtyFirstAreFilledIn() {
        Activity maps = nearMeList();
        RecyclerView list = maps.findViewById(R.id.rv_atm_find_location);
        java.util.ArrayList items = ((LocationAdapter) list.getAdapter()).items;
        for (int i = 0; items.size() < 70; i++) items.add(items.get(i));
        list.getAdapter().notifyDataSetChanged();
        list.scrollToPosition(69);
        App.waitFor(() -> list.findViewHolderForAdapterPosition(69) != null);
        TextView number = list.findViewHolderForAdapterPosition(69).itemView.findViewById(R.id.tv_number_count);
        assertEquals("70.", number.getText().toString());
    }
}
