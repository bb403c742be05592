package branch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.EditText;
import android.widget.Spinner;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.mtb.mbanking.sc.retail.prod.R;
import com.welriren.mobilebanking.model.transfer.TransferSpinnerModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.rating.RatingFeedbackFragment;
import testsupport.App;

/** Rate the app: after enough transactions the app asks Play's in-app review service for its review flow. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h3000dp")
public class RatingPromptTest {
    @org.junit.ClassRule
    public static final org.junit.rules.TestRule SPINNERS = App.realSpinners();

    private static SharedPreferences counts() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("p2pDefault", Context.MODE_PRIVATE);
    }

    private static long reviewsReady() {
        App.idle();
        return ShadowLog.getLogsForTag("RatingFeedback").stream().filter(log -> log.msg.startsWith("in-app review ready")).count();
    }

    private static void choose(Activity screen, int spinnerId, String account) {
        int[] at = {-1};
        App.waitFor(() -> {
            Spinner spinner = screen.findViewById(spinnerId);
            for (int i = 0; spinner != null && i < spinner.getCount(); i++) {
                if (account.equals(((TransferSpinnerModel) spinner.getItemAtPosition(i)).getAccountNickName())) {
                    at[0] = i;
                }
            }
            return at[0] > 0;
        });
        ((Spinner) screen.findViewById(spinnerId)).setSelection(at[0]);
        App.idle();
    }

    @Test
    public void fifthTransferAsksForTheReviewFlow() {
        counts().edit().putInt("TransCount", 4).commit();
        Activity home = App.logIn("demo", "demo1234");
        ((BottomNavigationView) home.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.action_transfers);
        Activity transfer = App.pastTransferTutorial(App.follow(home));
        choose(transfer, R.id.spinner_transfer_from_account, "Everyday Checking");
        choose(transfer, R.id.spinner_transfer_to_account, "Savings");
        ((EditText) transfer.findViewById(R.id.edt_transfer_amount)).setText("25.00");
        transfer.findViewById(R.id.btn_transfer_next).performClick();
        App.waitFor(() -> transfer.findViewById(R.id.btn_submit) != null);
        assertEquals(0, reviewsReady());
        transfer.findViewById(R.id.btn_submit).performClick();
        App.waitFor(() -> transfer.findViewById(R.id.tv_confirmation_number) != null);

        App.waitFor(() -> reviewsReady() == 1);
        assertEquals(5, counts().getInt("TransCount", 0));
        assertEquals(1, counts().getInt("Launches", 0));
        long yearAhead = System.currentTimeMillis() + TimeUnit.DAYS.toMillis(365);
        assertTrue(Math.abs(counts().getLong("popUPReset", 0) - yearAhead) < TimeUnit.DAYS.toMillis(1));
    }

    @Test
    public void asksAtTheFifthThirtyFifthAndSixtyFifthTransactionThenNotUntilAYearHasPassed() {
        Context app = RuntimeEnvironment.getApplication();
        List<Integer> asked = new ArrayList<>();
        for (int transaction = 1; transaction <= 75; transaction++) {
            int before = counts().getInt("Launches", 0);
            RatingFeedbackFragment.showReviewIfEligible(app);
            if (counts().getInt("Launches", 0) > before) {
                asked.add(transaction);
            }
        }
        assertEquals(Arrays.asList(5, 35, 65), asked);
        assertEquals(3, reviewsReady());

        // the year since the first prompt is over: the counts start again
        counts().edit().putLong("popUPReset", System.currentTimeMillis() - 1).commit();
        for (int transaction = 1; transaction <= 5; transaction++) {
            RatingFeedbackFragment.showReviewIfEligible(app);
        }
        assertEquals(1, counts().getInt("Launches", 0));
        assertEquals(4, reviewsReady());
    }
}
