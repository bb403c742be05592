package testsupport;

import com.welriren.mobilebanking.controllers.MNTMBApplication;

import stubs.device.AndroidKeyStore;
import stubs.mfp.AndroidPlatform;

/**
 * The app's Application as every Robolectric test creates it (robolectric.properties): the static state a previous
 * test left is forgotten, and the device parts the MobileFirst client reads are set up (stubs.mfp.AndroidPlatform),
 * with the device's key store (stubs.device.AndroidKeyStore), as a device has them, before the app's own start.
 */
public class HostApplication extends MNTMBApplication {
    @Override
    public void onCreate() {
        App.resetApp();
        AndroidPlatform.prepare(this);
        AndroidKeyStore.install();
        super.onCreate();
        app.ui.UiUtils.errorPopup = null;
        app.ui.UiUtils.progressDialog = null;
        app.emulator.DetectorConfigurator.sInstance = null;
    }

    /** Robolectric ends each test's app here: the bank's answers under way are awaited, and a later one finds no screen to reach. */
    @Override
    public void onTerminate() {
        App.awaitAnswers();
        core.AppContext.instance = null;
        super.onTerminate();
    }
}
