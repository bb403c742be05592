package branch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.mtb.mbanking.sc.retail.prod.R;
import com.welriren.mobilebanking.controllers.activities.MNTMBWebViewActivity;
import com.welriren.mobilebanking.views.MNTMBWebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.prefs.AppSession;
import testsupport.App;

/** The side menu's Help & FAQ page opens in the app's web view, the personal or the business one; only that site may use the view's bridge. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h3000dp")
public class WebPagesTest {
    private static WebView page(Activity from, int menuItem) {
        from.findViewById(menuItem).performClick();
        Activity page = App.follow(from);
        assertEquals(MNTMBWebViewActivity.class, page.getClass());
        return findWebView(page.getWindow().getDecorView());
    }

    private static WebView findWebView(android.view.View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            WebView found = findWebView(((android.view.ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void helpAndFaqOpensInTheWebView() {
        WebView web = page(App.logIn("demo", "demo1234"), R.id.tv_help);
        App.waitFor(() -> shadowOf(web).getLastLoadedUrl() != null);
        assertEquals("https://www.lender.example/personal/personal-banking/mobile-online-banking-faq", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void businessCustomerGetsTheBusinessFaq() {
        WebView web = page(App.logIn("business", "business1"), R.id.tv_help);
        App.waitFor(() -> shadowOf(web).getLastLoadedUrl() != null);
        assertEquals("https://www.lender.example/olb-business-mobileappFAQs", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void onlyTheOpenedSiteCanUseTheBridge() {
        WebView web = page(App.logIn("demo", "demo1234"), R.id.tv_help);
        App.waitFor(() -> shadowOf(web).getLastLoadedUrl() != null);
        String faq = shadowOf(web).getLastLoadedUrl();
        String token = AppSession.getInstance().sessionToken;
        WebViewClient client = shadowOf(web).getWebViewClient();
        MNTMBWebView.SubmitPerformer bridge = (MNTMBWebView.SubmitPerformer) shadowOf(web).getJavascriptInterface("SubmitPerformer");
        // A link on the FAQ page to another site stays in the view; that page's call leaves the session alone.
        assertFalse(client.shouldOverrideUrlLoading(web, "https://www.example.org/"));
        client.onPageStarted(web, "https://www.example.org/", null);
        bridge.saveValues(AppSession.getInstance().language, "other");
        assertEquals(token, AppSession.getInstance().sessionToken);
        // Back on the FAQ site, the bridge acts as before.
        client.onPageStarted(web, faq, null);
        bridge.saveValues(AppSession.getInstance().language, token);
        assertTrue(((Activity) web.getContext()).isFinishing());
    }
}
