package branch;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;

import com.mtb.mbanking.sc.retail.prod.R;
import com.welriren.mobilebanking.controllers.activities.MNTMBWebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import testsupport.App;

/** The side menu's Help & FAQ page opens in the app's web view, the personal or the business one. */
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
}
