package branch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.mtb.mbanking.sc.retail.prod.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import testsupport.App;

/** View a check image from the account's history and share it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h3000dp")
public class CheckImageShareTest {
    @Test
    public void depositImageIsSharedAsItsPdf() throws Exception {
        Activity detail = Screens.openAccount("Everyday Checking");
        Screens.tap(detail, "View Check(s)");
        Activity images = App.follow(detail);
        App.waitFor(() -> App.describe(images.getWindow().getDecorView()).contains("Deposit Image(s)"));
        // the image has come: its PDF is saved in the app's files
        App.waitFor(() -> new java.io.File(images.getFilesDir(), "checkimages.pdf").exists());

        assertTrue(shadowOf(images).clickMenuItem(R.id.action_share));
        Intent chooser = shadowOf(images).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("application/pdf", send.getType());
        Uri shared = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(images.getPackageName() + ".fileprovider", shared.getAuthority());
        // it names the PDF the screen shows, saved in the app's files
        assertEquals("checkimages.pdf", shared.getLastPathSegment());
        byte[] pdf = java.nio.file.Files.readAllBytes(new java.io.File(images.getFilesDir(), "checkimages.pdf").toPath());
        assertEquals("%PDF", new String(pdf, 0, 4, "US-ASCII"));
    }
}
