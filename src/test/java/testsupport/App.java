package testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.mtb.mbanking.sc.retail.prod.R;
import com.welriren.mobilebanking.controllers.activities.SplashActivity;
import com.welriren.mobilebanking.controllers.activities.login.LoginActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.net.BindException;
import java.util.function.BooleanSupplier;

import stubs.StubServer;
import stubs.bank.BankServer;

/**
 * Test support for every part: the app as a person uses it, under Robolectric, against the stand-in servers.
 * <pre>
 *   LoginActivity login = App.launch();                 // stand-ins up, launcher, MobileFirst start-up, login screen
 *   Activity home = App.logIn("demo", "demo1234");     // ... and logged in: the screen that follows the login
 *   Activity next = App.follow(home);                   // the screen an activity started, created and resumed
 *   App.waitFor(() -> ...);                             // runs the main looper until the condition holds
 * </pre>
 * The stand-in server (stubs.StubServer, port 10080 or STUBS_PORT, which the app's settings name) is started once per JVM; the
 * bank's demo data is reset at each launch. Each test method runs in a fresh app (Robolectric), so start from
 * launch() or logIn() in each test.
 */
public final class App {
    private static final long TIMEOUT_MS = 20000;
    private static StubServer server;
    /** The activities this class created, to move them through their lifecycle as Android does. */
    private static final java.util.Map<Activity, ActivityController<? extends Activity>> controllers = new java.util.WeakHashMap<>();

    private App() {
    }

    /** Starts the stand-in server once for this JVM and resets the bank's demo data. */
    public static synchronized void startServer() {
        if (server == null) {
            try {
                server = StubServer.start(StubServer.DEFAULT_PORT);
            } catch (BindException e) {
                // already listening (another test class of this JVM started it)
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        BankServer.reset();
    }

    /**
     * Forgets what the app kept in static fields (UiUtils' popups are forgotten once the app has started): Robolectric runs each test in a new Application but keeps the
     * classes loaded, so singletons and the EventBus would otherwise carry over from the previous test.
     */
    public static void resetApp() {
        awaitMobileFirstIdle();
        String[][] statics = {
                {"org.greenrobot.eventbus.EventBus", "defaultInstance"},
                {"core.AppContext", "instance"},
                {"app.prefs.AppSession", "instance"},
                {"app.ui.SessionTimer", "instance"},
                {"app.session4.SessionTimer", "sessionTimer"},
                {"app.session4.MemoryTrimmer", "memoryTrimmer"},
                {"app.network2.ServiceHelper", "instance"},
                {"app.network2.ServiceHelper", "accessToken"},
                {"app.imagecache.AdSpaceLoader", "instance"},
                {"api.service.CallbackAdapter", "instance"},
                {"com.welriren.mobilebanking.businesslogic.LoginBusinessLogic", "instance"},
                {"com.welriren.mobilebanking.controllers.RSACallBackNotifier", "instance"},
                {"otp.OtpBusinessLogic", "instance"},
                // counts the alert calls still unanswered, which a test that ended before their answers left raised
                {"com.welriren.mobilebanking.businesslogic.alertsettings.AlertSettingsBusinessLogic", "instance"},
                // Material's snackbar queue: a message a test left showing would hold the next test's back (queued, it is held only weakly)
                {"com.google.android.material.snackbar.SnackbarManager", "snackbarManager"},
        };
        try {
            for (String[] field : statics) {
                java.lang.reflect.Field f = Class.forName(field[0]).getDeclaredField(field[1]);
                f.setAccessible(true);
                f.set(null, null);
            }
            for (String map : new String[] {"stringValues", "booleanValues", "pendingValues", "objectValues", "campaignValues", "extraValues"}) {
                ((java.util.Map<?, ?>) Class.forName("app.prefs.AppSession").getField(map).get(null)).clear();
            }
            Class.forName("app.network2.ServiceHelper").getField("tokenTimestamp").setLong(null, 0L);
            com.welriren.mobilebanking.controllers.activities.DummyAlertActivity.launchedFromAlert = false; // set by the app's start
            config.ConfigStore.putValue("remoteConfig", null); // each app start loads the flags itself
            ((config.ConfigStore) app.holder.TaggedHolder.getInstance().second).remove("previewTeamConfig");
            // ButterKnife's click listeners take no click until a task they post runs; a test that ended right after a
            // click had that task dropped with its looper's queue, which would leave every later test's taps ignored
            java.lang.reflect.Field clicks = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
            clicks.setAccessible(true);
            clicks.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Waits (up to 5 s) until the MobileFirst client has no authorization under way, so that a previous test's last
     * request (a token for the push registration, say) does not run into the next test's.
     */
    private static void awaitMobileFirstIdle() {
        try {
            Object manager = Class.forName("com.worklight.wlclient.auth.WLAuthorizationManagerInternal").getMethod("getInstance").invoke(null);
            java.lang.reflect.Field busy = manager.getClass().getDeclaredField("authorizationInProgress");
            busy.setAccessible(true);
            long end = System.currentTimeMillis() + 5000;
            while (busy.getBoolean(manager) && System.currentTimeMillis() < end) {
                Thread.sleep(20);
            }
        } catch (Exception e) {
            // no client yet
        }
    }

    /** Waits (up to 5 s) until the MobileFirst client's calls are answered, so that no answer reaches the next test's screens. */
    static void awaitAnswers() {
        awaitMobileFirstIdle();
        try {
            java.lang.reflect.Field pool = Class.forName("com.worklight.wlclient.AsynchronousRequestSender").getDeclaredField("pool");
            pool.setAccessible(true);
            java.util.concurrent.ThreadPoolExecutor requests = (java.util.concurrent.ThreadPoolExecutor) pool.get(null);
            okhttp3.Dispatcher calls = com.worklight.wlclient.HttpClientManager.getInstance().getOkHttpClient().dispatcher();
            long end = System.currentTimeMillis() + 5000;
            while (calls.runningCallsCount() + calls.queuedCallsCount() + requests.getActiveCount() > 0 && System.currentTimeMillis() < end) {
                Thread.sleep(20);
            }
        } catch (Exception e) {
            // no client yet
        }
    }

    /**
     * Waits until a log-out has been answered: the MobileFirst stand-in has ended the session's token and the app's
     * MobileFirst client has forgotten it, so the login screen that follows asks for a new one (a person taps Log In
     * later than a test does).
     */
    public static void awaitLoggedOut(String token) {
        waitFor(() -> !stubs.mfp.MobileFirstServer.isValidToken(token) && !token.equals(mobileFirstClientToken()));
    }

    /** The access token the MobileFirst client holds for the app's scope (null once its log-out has been answered). */
    private static String mobileFirstClientToken() {
        try {
            Object manager = Class.forName("com.worklight.wlclient.auth.WLAuthorizationManagerInternal").getMethod("getInstance").invoke(null);
            java.lang.reflect.Field tokens = manager.getClass().getDeclaredField("scopeToToken");
            tokens.setAccessible(true);
            for (Object held : ((java.util.Map<?, ?>) tokens.get(manager)).values()) {
                return ((com.worklight.wlclient.auth.AccessToken) held).getValue();
            }
            return null;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Waits while the login screen asks the bank for the remote feature flags (601) and then the preview team (603), as
     * a person reads the screen meanwhile.
     */
    public static void awaitFeatureFlags() {
        waitFor(() -> config.ConfigStore.getValue("remoteConfig") != null
                && ((config.ConfigStore) app.holder.TaggedHolder.getInstance().second).get("previewTeamConfig") != null);
    }

    /** Starts the app from its launcher and returns the login screen it opens. */
    public static LoginActivity launch() {
        startServer();
        // the customer allowed notifications when the system asked (the account summary asks for them on API 33+)
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions("android.permission.POST_NOTIFICATIONS");
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        controllers.put(controller.get(), controller);
        Activity splash = controller.get();
        LoginActivity login = (LoginActivity) follow(splash);
        awaitFeatureFlags();
        return login;
    }

    /** Launches the app, logs in as the given demo customer through the login screen, and returns the next screen. */
    public static Activity logIn(String userId, String passcode) {
        LoginActivity login = launch();
        return submitLogin(login, userId, passcode);
    }

    /** Types the user id and passcode into the login screen, taps Log In, and returns the screen that follows. */
    public static Activity submitLogin(LoginActivity login, String userId, String passcode) {
        ((EditText) login.findViewById(R.id.edt_userid)).setText(userId);
        ((EditText) login.findViewById(R.id.edt_password)).setText(passcode);
        login.loginView.lastClickTime = 0;
        login.findViewById(R.id.btn_login).performClick();
        return follow(login);
    }

    /**
     * Waits for the given activity to start another one, then creates, starts and resumes that one; the first is
     * paused before and stopped after (destroyed when it finished), as Android does, so the app never looks
     * backgrounded in between.
     */
    public static Activity follow(Activity from) {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        ActivityController<? extends Activity> controller = controllers.get(from);
        boolean live = controller != null && !from.isDestroyed();
        if (live) {
            controller.pause();
        }
        Activity started = start(next[0]);
        if (live) {
            controller.stop();
            if (from.isFinishing()) {
                controller.destroy();
            }
            idle();
        }
        return started;
    }

    /**
     * For a test class (its @ClassRule): spinners report a selection as Android does, after layout and only when it
     * changes. The setting is the JVM's, so it is cleared after the class, whichever class runs next.
     */
    public static org.junit.rules.TestRule realSpinners() {
        return new org.junit.rules.ExternalResource() {
            @Override
            protected void before() {
                System.setProperty("robolectric.useRealSpinnerSelection", "true");
            }

            @Override
            protected void after() {
                System.clearProperty("robolectric.useRealSpinnerSelection");
            }
        };
    }

    /** From the transfer tutorial that a first visit to Transfers shows, on to the transfer screen (its "Make transfer"). */
    public static Activity pastTransferTutorial(Activity tutorial) {
        tutorial.findViewById(R.id.btn_make_transfer).performClick();
        return follow(tutorial);
    }

    private static void leave(Activity activity) {
        ActivityController<? extends Activity> controller = controllers.get(activity);
        if (controller != null && !activity.isDestroyed()) {
            controller.pause().stop();
            if (activity.isFinishing()) {
                controller.destroy();
            }
        }
        idle();
    }

    /** Waits for an activity started for a result to finish, and hands its result to the one that started it. */
    public static void finishedWithResult(Activity started, Activity starter) {
        waitFor(started::isFinishing);
        leave(started);
        org.robolectric.shadows.ShadowActivity shadow = shadowOf(started);
        shadowOf(starter).receiveResult(started.getIntent(), shadow.getResultCode(), shadow.getResultIntent());
        ActivityController<? extends Activity> controller = controllers.get(starter);
        if (controller != null && !starter.isFinishing()) {
            controller.restart().resume();
        }
        idle();
    }

    /** Recreates the activity as Android does when the screen turns, and returns the new one. */
    public static Activity recreate(Activity activity) {
        ActivityController<? extends Activity> controller = controllers.get(activity);
        controller.recreate();
        controllers.put(controller.get(), controller);
        idle();
        return controller.get();
    }

    /** Creates, starts and resumes the activity the intent names. */
    @SuppressWarnings("unchecked")
    public static Activity start(Intent intent) {
        try {
            Class<? extends Activity> type =
                    (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            controllers.put(controller.get(), controller);
            idle();
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper (and lets the app's background calls answer) until the condition holds. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + TIMEOUT_MS;
        while (true) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                android.widget.PopupWindow popup = app.ui.UiUtils.errorPopup;
                throw new AssertionError("timed out waiting on the app" + (popup != null && popup.isShowing()
                        ? "; its error popup shows:\n" + describe(popup.getContentView()) : ""));
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** The texts and hints a screen shows, one visible view a line, indented as nested. */
    public static String describe(android.view.View view) {
        StringBuilder out = new StringBuilder();
        describe(view, "", out);
        return out.toString();
    }

    private static void describe(android.view.View view, String indent, StringBuilder out) {
        if (view.getVisibility() != android.view.View.VISIBLE) {
            return;
        }
        if (view instanceof android.widget.TextView) {
            android.widget.TextView text = (android.widget.TextView) view;
            CharSequence shown = text.getText().length() > 0 ? text.getText() : text.getHint();
            if (shown != null && shown.length() > 0) {
                out.append(indent).append(view.getClass().getSimpleName()).append(": ").append(shown).append('\n');
            }
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                describe(group.getChildAt(i), indent + "  ", out);
            }
        }
    }

    /** Runs what is due on the main looper. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
