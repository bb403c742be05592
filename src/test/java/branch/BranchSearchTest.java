package branch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.mtb.mbanking.sc.retail.prod.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubs.geo.GeoServer;
import testsupport.App;

/** Search by address, city or ZIP code (an unknown place finds none), then a branch's details: call it, get directions. */
@RunWith(RobolectricTestRunner.class)
public class BranchSearchTest {
    /** From the login screen: the finder's list, with no location of the device. */
    private static Activity openList() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Activity login = App.launch();
        login.findViewById(R.id.layout_location).performClick();
        Activity maps = App.follow(login);
        App.waitFor(() -> maps.findViewById(R.id.tv_listview) != null);
        maps.findViewById(R.id.tv_listview).performClick();
        App.idle();
        return maps;
    }

    /** Waits for the search's message dialog (its progress dialog shows first) and returns its text, closing it. */
    private static String message() {
        App.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(android.R.id.message) != null
                && ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().length() > 0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        String text = ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
        dialog.dismiss();
        return text;
    }

    @Test
    public void searchByPlaceListsItsLocationsAndABranchCanBeCalledAndFound() {
        Activity maps = openList();
        SearchView search = maps.findViewById(R.id.tv_Search_Text);

        search.setQuery("Atlantis", true);
        assertEquals(maps.getString(R.string.Google_Maps_Geocode_No_Results_Error_Message), message());

        search.setQuery("Rochester", true);
        App.waitFor(() -> {
            RecyclerView list = maps.findViewById(R.id.rv_atm_find_location);
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() > 0 && list.getChildCount() > 0;
        });
        RecyclerView list = maps.findViewById(R.id.rv_atm_find_location);
        String shown = App.describe(list);
        assertTrue(shown, shown.contains("East Avenue") && !shown.contains("Fountain Plaza"));

        // The branch's details: call it, get directions to it
        list.getChildAt(0).performClick();
        App.waitFor(() -> maps.findViewById(R.id.ib_phone_call) != null);
        maps.findViewById(R.id.ib_phone_call).performClick();
        App.idle();
        Intent dial = shadowOf(maps).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:585-555-0100", dial.getDataString());
        maps.findViewById(R.id.ib_directions).performClick();
        Intent directions = shadowOf(maps).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, directions.getAction());
        assertTrue(directions.getDataString(), directions.getDataString().endsWith("daddr=255+East+Avenue+Rochester+NY+14604"));
    }

    /**
     * Typing while the filter is open closes it; the text is searched trimmed, spaces and commas sent encoded; a place
     * the geocoder knows but with no location within the search's radius finds none.
     */
    @Test
    public void searchTextRulesAndAPlaceWithNoLocationsNear() {
        Activity maps = openList();
        maps.findViewById(R.id.btn_filter).performClick();
        App.idle();
        assertTrue(maps.findViewById(R.id.btn_filter_done).isShown());
        SearchView search = maps.findViewById(R.id.tv_Search_Text);
        search.setQuery("  Syracuse, NY ", false);
        App.idle();
        assertTrue(maps.findViewById(R.id.btn_filter_done) == null || !maps.findViewById(R.id.btn_filter_done).isShown());

        search.setQuery("  Syracuse, NY ", true);
        App.waitFor(() -> {
            RecyclerView list = maps.findViewById(R.id.rv_atm_find_location);
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() > 0 && list.getChildCount() > 0;
        });
        String shown = App.describe(maps.findViewById(R.id.rv_atm_find_location));
        assertTrue(shown, shown.contains("Armory Square") && !shown.contains("East Avenue"));
        assertTrue(GeoServer.requests().toString(), GeoServer.requests().stream().anyMatch(r -> r.contains("address=Syracuse%2C%20NY&")));

        search.setQuery("Albany", true);
        assertEquals(maps.getString(R.string.Google_Maps_Geocode_No_Results_Error_Message), message());
    }
}
