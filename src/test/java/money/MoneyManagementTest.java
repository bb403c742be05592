package money;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.app.AlertDialog;
import android.webkit.WebView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.mtb.mbanking.sc.retail.prod.R;
import com.welriren.mobilebanking.controllers.activities.moneymanagement.MoneyManagementActivity;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import app.prefs.AppSession;
import app.ui.UiUtils;
import stubs.bank.BankServer;
import testsupport.App;

/** Money management (Money Smart) from the side menu: enrolment through the feature carousel and the terms, the widget. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h3000dp", shadows = MoneyManagementTest.PageLoadingWebView.class)
public class MoneyManagementTest {
    /** Robolectric's web view loads no page: here each page it is given finishes loading, as on a device. */
    @Implements(WebView.class)
    public static class PageLoadingWebView extends ShadowWebView {
        String page;

        @Implementation
        @Override
        protected void loadUrl(String url) {
            if (url.startsWith("javascript:")) {
                performNoPageLoadClientCallbacks(); // a script run in the page loaded
            } else {
                page = url;
                performSuccessfulPageLoadClientCallbacks();
            }
            super.loadUrl(url);
        }
    }

    private static Activity moneySmart(String userId, String passcode) {
        Activity summary = App.logIn(userId, passcode);
        summary.findViewById(R.id.tv_money_management).performClick();
        Activity money = App.follow(summary);
        assertEquals(MoneyManagementActivity.class, money.getClass());
        return money;
    }

    /** From the carousel's Enroll on to the terms. */
    private static void toTerms(Activity money) {
        App.waitFor(() -> money.findViewById(R.id.btn_enroll) != null);
        ViewPager pager = money.findViewById(R.id.pager);
        assertEquals(4, pager.getAdapter().getCount());
        App.waitFor(() -> money.findViewById(R.id.sub_text1) != null);
        assertEquals(money.getString(R.string.mx_enroll_page1_text1), ((TextView) money.findViewById(R.id.sub_text1)).getText().toString());
        money.findViewById(R.id.btn_enroll).performClick();
        App.waitFor(() -> money.findViewById(R.id.agree_btn) != null);
    }

    static WebView webView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            WebView found = webView(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    static String page(WebView web) {
        return ((PageLoadingWebView) shadowOf(web)).page;
    }

    /** The page the screen's widget web view was given, as the stand-in serves it. */
    static String widgetPage(Activity screen) {
        WebView[] web = new WebView[1];
        App.waitFor(() -> (web[0] = webView(screen.getWindow().getDecorView())) != null && page(web[0]) != null);
        try (InputStream in = new URL(page(web[0])).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void enrolThroughTheCarouselAndTermsThenTheWidget() {
        Activity money = moneySmart("demo", "demo1234");
        toTerms(money);
        money.findViewById(R.id.agree_btn).performClick();
        String page = widgetPage(money);
        assertTrue(page, page.contains("Money Smart") && page.contains("Everyday Checking"));
        assertTrue(AppSession.getBoolean("mx_user_enrolled"));
    }

    @Test
    public void declineClosesWithoutEnrolling() {
        Activity money = moneySmart("demo", "demo1234");
        toTerms(money);
        money.findViewById(R.id.cancel_btn).performClick();
        App.waitFor(money::isFinishing);
        assertFalse(AppSession.getBoolean("mx_user_enrolled"));
        assertTrue(webView(money.getWindow().getDecorView()) == null);
    }

    @Test
    public void enrolledCustomerSeesTheWidget() {
        Activity money = moneySmart("money", "money123");
        String page = widgetPage(money);
        assertTrue(page, page.contains("<td>Checking</td><td>2237.60</td>") && page.contains("Net worth: 5337.60"));
        // the page's "Connect another account" link loads the connect widget in its place
        WebView web = webView(money.getWindow().getDecorView());
        String link = page.replaceAll("(?s).*<a href=\"([^\"]+)\">Connect another account.*", "$1");
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, link));
        App.waitFor(() -> webView(money.getWindow().getDecorView()) != web);
        page = widgetPage(money);
        assertTrue(page, page.contains("Connect an account"));
    }

    private static String dialogMessage() {
        App.waitFor(() -> !(ShadowDialog.getLatestDialog() instanceof android.app.ProgressDialog) && ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void enrolmentRefusedIsToldOnTheTerms() {
        Activity money = moneySmart("demo", "demo1234");
        toTerms(money);
        BankServer.moneyManagementDown();
        money.findViewById(R.id.agree_btn).performClick();
        assertEquals("Money Smart is not available right now. Please try again later.", dialogMessage());
        assertFalse(money.isFinishing());
        assertFalse(AppSession.getBoolean("mx_user_enrolled"));
        assertTrue(money.findViewById(R.id.agree_btn).isShown());
    }

    @Test
    public void widgetRefusedClosesForTheSummaryToTell() {
        Activity summary = App.logIn("money", "money123");
        // the summary's mini widget has its page first
        App.waitFor(() -> { WebView mini = webView(summary.getWindow().getDecorView()); return mini != null && page(mini) != null; });
        BankServer.moneyManagementDown();
        summary.findViewById(R.id.tv_money_management).performClick();
        Activity money = App.follow(summary);
        App.waitFor(money::isFinishing);
        assertEquals("Money Smart is not available right now. Please try again later.", dialogMessage());
        android.content.Context owner = ShadowDialog.getLatestDialog().getContext();
        while (!(owner instanceof Activity) && owner instanceof android.content.ContextWrapper) {
            owner = ((android.content.ContextWrapper) owner).getBaseContext();
        }
        assertEquals(summary, owner);
    }

    @Test
    public void summaryMiniWidgetOpensThePulseWidget() {
        Activity summary = App.logIn("money", "money123");
        String mini = widgetPage(summary);
        assertTrue(mini, mini.contains("data-widget=\"mini_pulse_carousel_widget\"") && mini.contains("Net worth: 5337.60"));
        WebView web = webView(summary.getWindow().getDecorView());
        String link = mini.replaceAll("(?s).*<a href=\"([^\"]+)\">See more.*", "$1");
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, link));
        Activity money = App.follow(summary);
        assertEquals(MoneyManagementActivity.class, money.getClass());
        String page = widgetPage(money);
        assertTrue(page, page.contains("data-widget=\"pulse_widget\""));
    }

    /** App Settings for the enrolled customer: its Money Management switch, on. */
    private static Switch appSettingsSwitch() {
        Activity summary = App.logIn("money", "money123");
        summary.findViewById(R.id.tv_settings).performClick();
        Activity settings = App.follow(summary);
        Switch mx = settings.findViewById(R.id.mx_toggle);
        // on once the settings have loaded (the device looked up), with the enrolled flag of the login
        App.waitFor(() -> mx.isShown() && mx.isChecked());
        return mx;
    }

    /** The switch turned off, and Yes to the question. */
    private static void turnOff(Switch mx) {
        mx.setChecked(false);
        App.idle();
        AlertDialog question = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Are you sure you want to turn off Money Management?", ((TextView) question.findViewById(android.R.id.message)).getText().toString());
        question.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void turnedOffInAppSettings() {
        Switch mx = appSettingsSwitch();
        turnOff(mx);
        App.waitFor(() -> !AppSession.getBoolean("mx_user_enrolled"));
        App.idle();
        assertFalse(mx.isChecked());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void turningOffRefusedIsToldAndLeavesItOn() {
        Switch mx = appSettingsSwitch();
        BankServer.moneyManagementDown();
        turnOff(mx);
        App.waitFor(() -> UiUtils.errorPopup != null && UiUtils.errorPopup.isShowing());
        assertTrue(App.describe(UiUtils.errorPopup.getContentView()).contains("Money Smart is not available right now. Please try again later."));
        assertTrue(mx.isChecked() && AppSession.getBoolean("mx_user_enrolled"));
    }
}
