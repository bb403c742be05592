package branch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.KeyguardManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ServiceInfo;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.welriren.mobilebanking.controllers.activities.DummyAlertActivity;
import com.welriren.mobilebanking.controllers.activities.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.App;

/** A push notification arrives while the app is out of sight; tapping it opens the app (DummyAlertActivity). */
@RunWith(RobolectricTestRunner.class)
public class PushNotificationTest {
    @Test
    public void notificationIsShownAndItsTapOpensTheApp() throws Exception {
        App.startServer();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions("android.permission.POST_NOTIFICATIONS");
        // the device is locked: the app is not in the foreground
        shadowOf((KeyguardManager) app.getSystemService(Context.KEYGUARD_SERVICE)).setinRestrictedInputMode(true);

        // the messaging service the manifest registers gets the message
        ServiceInfo registered = app.getPackageManager().resolveService(
                new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName()), 0).serviceInfo;
        FirebaseMessagingService service = (FirebaseMessagingService) Robolectric.buildService(
                Class.forName(registered.name).asSubclass(FirebaseMessagingService.class)).create().get();
        Intent received = new RemoteMessage.Builder("alerts@fcm.googleapis.com")
                .addData("gcm.n.e", "1")
                .addData("gcm.n.title", "Balance alert")
                .addData("gcm.n.body", "Your checking balance is below $100.00")
                .addData("gcm.n.click_action", app.getPackageName() + ".IBMPushNotification")
                .build().toIntent().setAction("com.google.android.c2dm.intent.RECEIVE");
        service.handleIntent(received);

        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(notifications).size());
        Notification shown = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("Balance alert", shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Your checking balance is below $100.00", shown.extras.getString(Notification.EXTRA_TEXT));

        // the tap: the notification's intent names the screen opened from an alert
        shown.contentIntent.send();
        Intent tap = shadowOf(app).getNextStartedActivity();
        ActivityInfo target = app.getPackageManager().resolveActivity(tap, 0).activityInfo;
        assertEquals(DummyAlertActivity.class.getName(), target.targetActivity);
        Activity alert = App.start(tap.setClassName(app, target.targetActivity));
        // it clears the notifications and, the app not running, starts it: the splash, then the login screen
        assertEquals(0, shadowOf(notifications).size());
        assertTrue(alert.isFinishing());
        assertTrue(App.follow(App.follow(alert)) instanceof LoginActivity);
    }
}
